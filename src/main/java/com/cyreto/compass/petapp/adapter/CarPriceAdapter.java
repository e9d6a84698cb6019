/*
 * Shows each car model's name and its price range in an item_lv_car_price row.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 列表适配器
 */
public class CarPriceAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Written by CarPriceAdapter$$ViewBinder before convert reads them.
     */
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPrice)
    TextView tvPrice;

    public CarPriceAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_car_price, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final SuperBean item) {

        setOnItemClickListener(this);
        mDataManager.setValueToView(tvName, item.getModelName());
        // The range is start, a hyphen, end, then 万, with no spaces. Start 10 and end 15 give
        // 10-15万, and a null bound prints as null.
        mDataManager.setValueToView(tvPrice, item.getPriceStart()+"-"+item.getPriceEnd()+"万");

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
