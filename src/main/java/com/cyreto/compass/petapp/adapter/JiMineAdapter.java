/*
 * Shows one parent SuperBean with its title wrapped in 【】 and, beneath it, a nested list of its
 * getAdoptInfoList children rendered by JiMineChildAdapter.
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

/**
 * 我的寄养
 */

public class JiMineAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    TextView tvTitle;
    RecyclerView rvRecycler;

    public JiMineAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_ji_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SuperBean item) {
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTitle, "【" + item.getTitle() + "】");
        // Each child is stamped with the parent's id as its fkId before the child adapter sees it;
        // the list must be non-null, or the loop throws NullPointerException.
        for (SuperBean childBean : item.getAdoptInfoList()) {
            childBean.setFkId(item.getId());
        }
        // A fresh child adapter and layout manager are built on every convert.
        JiMineChildAdapter adapter = new JiMineChildAdapter(item.getAdoptInfoList());
        rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycler.setAdapter(adapter);
        // Turning nested scrolling off keeps the inner RecyclerView from taking part in nested
        // scrolling with its parent.
        rvRecycler.setNestedScrollingEnabled(false);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
