/*
 * Fills a coach timetable row from a SuperBean: the time range, a subject label and a vehicle
 * model label, each mapped from a code string. Its view fields are assigned by
 * TableCoachAdapter$$ViewBinder and written directly in convert. Taps on the option button are
 * reported through the child-click callback, and onItemClick does nothing.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class TableCoachAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    TextView tvCar;
    TextView tvKemu;
    TextView tvTime;
    TextView tvOption;
    LinearLayout llContainer;
    public TableCoachAdapter(List beans) {
        super(R.layout.item_lv_table_coach, beans);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperBean bean) {
        appUtils.setShadow(llContainer);
        mDataManager.setValueToView(tvTime, bean.getStartTimeStr() + " - " + bean.getEndTimeStr());
        //科目类型 2：科目二；3：科目三;9:全部
        switch (bean.getSubjectType()){
            case "2":
                mDataManager.setValueToView(tvKemu, "科目二");
                break;
            case "3":
                mDataManager.setValueToView(tvKemu, "科目三");
                break;
            case "9":
                mDataManager.setValueToView(tvKemu, "全课时");
                break;
        }
        //模型类型 1：C1（小型汽车）；2：C2（小型自动挡汽车）；3：C3（低速载货汽车）；4：C4（三轮汽车）
        mDataManager.setValueToView(tvCar, "");
        switch (ZStringUtil.isBlank(bean.getModelType()) ? "" : bean.getModelType()){
            case "1":
                mDataManager.setValueToView(tvCar, "C1(小型汽车)");
                break;
            case "2":
                mDataManager.setValueToView(tvCar, "C2(小型自动挡汽车)");
                break;
            case "3":
                mDataManager.setValueToView(tvCar, "C3(低速载货汽车)");
                break;
            case "4":
                mDataManager.setValueToView(tvCar, "C4(三轮汽车)");
                break;
        }
        // Registers tvOption for child-click callbacks, which are separate from whole-row taps.
        holder.addOnClickListener(R.id.tvOption);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
