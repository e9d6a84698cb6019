/*
 * Supplies a list adapter that inflates item_lv_demo for each SuperBean but binds no item data to
 * the row. convert only registers the adapter as its own item click listener, and onItemClick
 * takes no action, so each row shows its layout unchanged.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class DemoAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public DemoAdapter(List<SuperBean> list) {
        super(R.layout.item_lv_demo, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, SuperBean item) {
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
