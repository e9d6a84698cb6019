/*
 * Shows one part of a course in its parent's nested list: the subject label, the remaining class
 * hours, and a further nested list of class records built with CourseChildThreeAdapter.
 * CourseAdapter creates one of these adapters for each course row. Its view fields are set by
 * CourseChildAdapter$$ViewBinder.
 */
package com.cyreto.compass.petapp.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class CourseChildAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    TextView tvKemu;
    TextView tvTime;
    TextView tvApply;
    RecyclerView rvRecycler;

    public CourseChildAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_course_child, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperBean item) {
        // Subjects "2" and "3" get the labels for subject two and subject three, and "9" gets the
        // full-course label. Any other value writes nothing, so tvKemu keeps its previous text.
        switch (item.getSubjectType()) {
            case "2":
                mDataManager.setValueToView(tvKemu, "科目二");
                break;
            case "3":
                mDataManager.setValueToView(tvKemu, "科目三");
                break;
            case "9":
                mDataManager.setValueToView(tvKemu, "全课时");
                break;
            default:
                break;
        }
        mDataManager.setValueToView(tvTime, item.getSyClassHour());
        List<SuperBean> superBeanList = item.getUserClassInfoList();
        // A null list skips building the nested adapter and clears the inner list.
        if (superBeanList != null) {
            CourseChildThreeAdapter adapter = new CourseChildThreeAdapter(item.getUserClassInfoList());
            // Each bind makes a new layout manager and adapter. Nested scrolling is turned off so
            // the outer lists handle scrolling.
            rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            rvRecycler.setAdapter(adapter);
            rvRecycler.setNestedScrollingEnabled(false);
        } else {
            rvRecycler.setAdapter(null);
        }
        tvApply.setOnClickListener(v -> {
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
