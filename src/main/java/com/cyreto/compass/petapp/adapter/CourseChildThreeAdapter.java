/*
 * Fills one booking row with a state label, then the booked day and time range. Both values are
 * written into the adapter's tvState and tvTime fields, which the matching ViewBinder assigns.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class CourseChildThreeAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    TextView tvState;
    TextView tvTime;

    public CourseChildThreeAdapter(List<SuperBean> list) {
        super(R.layout.item_lv_course_child_three, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, SuperBean item) {
        // The state code must not be null, because a Java switch on a null String throws
        // NullPointerException. A code outside "0" to "4" matches no case and leaves tvState with
        // whatever text it held before.
        String state = item.getUserClassInfoState();
        switch (state){
            case "0":{
                mDataManager.setValueToView(tvState,"已预约：");
                break;
            }
            case "1":{
                mDataManager.setValueToView(tvState,"已完成：");
                break;
            }
            case "2":{
                mDataManager.setValueToView(tvState,"系统确认完成：");
                break;
            }
            case "3":{
                mDataManager.setValueToView(tvState,"用户取消：");
                break;
            }
            case "4":{
                mDataManager.setValueToView(tvState,"教练取消：");
                break;
            }
        }
        // Formats the day as yyyy-MM-dd, then adds a space and the start and end strings joined by
        // a dash. For example, start "09:00" and end "10:00" give the day followed by "
        // 09:00-10:00".
        mDataManager.setValueToView(tvTime,TimeUtils.getFormatTime(item.getDayTime(), "yyyy-MM-dd")+" "+ item.getStartTimeStr() +"-"+ item.getEndTimeStr());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
