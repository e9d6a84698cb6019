/*
 * Shows one course per row: the coach photo, the names, the expiry date and the licence class,
 * with a nested list of the course's parts. When detail entries exist, convert stamps the course's
 * coachId on each one and hands them to a CourseChildAdapter inside rvRecycler. The view fields
 * are adapter-level references filled by CourseAdapter$$ViewBinder, so each convert writes to the
 * views last bound.
 */
package com.cyreto.compass.petapp.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class CourseAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    HttpImageView ivImage;
    TextView tvName;
    TextView tvSchool;
    TextView tvCar;
    RecyclerView rvRecycler;
    TextView tvTimeLimit;
    LinearLayout llContainer;

    public CourseAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_course, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperBean item) {
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        ivImage.loadHeaderImage(item.getPhoto());
        mDataManager.setValueToView(tvName, item.getCoachUserName());
        mDataManager.setValueToView(tvSchool, item.getCoachName());
        // The effective time goes through TimeUtils.getFormatTime with the pattern yyyy-MM-dd, so
        // only year, month and day follow the "课程有效期至" (course valid until) prefix.
        mDataManager.setValueToView(tvTimeLimit, "课程有效期至" + TimeUtils.getFormatTime(item.getEffectiveTime(), "yyyy-MM-dd"));
        // Model types 1 to 4 map to licence classes C1 to C4. Any other or missing value leaves
        // tvCar empty.
        mDataManager.setValueToView(tvCar, "");
        // A blank value is mapped to "" before the switch, because switching on a null String
        // throws NullPointerException.
        switch (ZStringUtil.isBlank(item.getModelType()) ? "" : item.getModelType()) {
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
            default:
                break;
        }
        // The parent's coachId is copied onto each child before the child adapter is built. A null
        // list skips this and clears the inner list.
        List<SuperBean> superBeanList = item.getDetailList();
        if (superBeanList != null) {
            for (SuperBean bean : superBeanList) {
                bean.setCoachId(item.getCoachId());
            }
            // The child adapter gets the same list just changed in place, so every child already
            // carries the copied coachId.
            CourseChildAdapter adapter = new CourseChildAdapter(item.getDetailList());
            // Each bind creates a new layout manager and child adapter instead of reusing the old
            // ones.
            rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            rvRecycler.setAdapter(adapter);
            // With nested scrolling off, the outer list handles scroll gestures and the inner list
            // lays out inside the row.
            rvRecycler.setNestedScrollingEnabled(false);
        } else {
            // Clearing the adapter keeps a reused row from showing the previous course's children.
            rvRecycler.setAdapter(null);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
