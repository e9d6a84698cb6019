/*
 * Lists MenuBean names as selectable labels, styled by each bean's checked flag. A checked item
 * gets a filled orange background with white text. An unchecked item gets an orange outline with
 * orange text.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.MenuBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 列表适配器
 */
public class CarTypeAdapter extends BaseAppAdapter<MenuBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.tvName)
    TextView tvName;

    public CarTypeAdapter(List<MenuBean> data) {
        super(R.layout.item_lv_car_type, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final MenuBean item) {

        mDataManager.setValueToView(tvName, item.getName());
        // Both branches set the background and the text colour, so a reused row never keeps the
        // other state's look. Changing the selection needs the bean's flag updated and the row
        // rebound.
        if (item.isChecked()){
            tvName.setBackgroundResource(R.drawable.bg_round_orange_8);
            tvName.setTextColor(mDataManager.getColor(R.color.white));
        }else{
            tvName.setBackgroundResource(R.drawable.bg_border_orange_8);
            tvName.setTextColor(mDataManager.getColor(R.color.orange));
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
