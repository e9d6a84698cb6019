package com.cyreto.compass.petapp.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.MenuBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Rows of the map filter popup; the checked row is highlighted. Taps are handled by the popup's
 * own item listener.
 */
public class MapItemAdapter extends BaseAppAdapter<MenuBean, BaseViewHolder> {

    public MapItemAdapter(List<MenuBean> data) {
        super(R.layout.item_new_map_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        mDataManager.setValueToView(tvTitle, item.getName());
        tvTitle.setTextColor(item.isChecked() ? 0xFFFF4D4F : 0xFF333333);
        tvTitle.setTypeface(Typeface.DEFAULT, item.isChecked() ? Typeface.BOLD : Typeface.NORMAL);
    }
}
