/*
 * Shows each SuperBean's type name as a cell of a multi-select grid. A tap flips that item's
 * checked flag and redraws its cell. The selection is kept in the data items themselves, so a
 * caller reads the chosen types back from the list it passed in.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Multi-select grid of pet types: a tap toggles the item's checked flag.
 */
public class SelectMultiAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public SelectMultiAdapter(List<SuperBean> data) {
        super(R.layout.item_new_select_multi, data);
        // The adapter listens to its own taps, so a screen only has to build it and hand over the
        // list.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        mDataManager.setValueToView(tvTitle, item.getTypeName());
        // A checked cell shows white text on orange-red, and an unchecked one dark grey on light
        // grey; both colours are set on every bind, because recycled views keep whatever was set
        // last.
        tvTitle.setTextColor(item.isChecked() ? 0xFFFFFFFF : 0xFF333333);
        tvTitle.setBackgroundColor(item.isChecked() ? 0xFFFF6A3D : 0xFFF2F2F2);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // bean is the tapped row's item, which BaseAppAdapter.setOnItemClick sets just before this
        // listener runs.
        bean.setChecked(!bean.isChecked());
        // notifyItemChanged makes convert run again for this position only, repainting the new
        // state.
        notifyItemChanged(position);
    }
}
