/*
 * Fills each row from a SuperBean: the selected SKU image loaded with rounding, the item's name,
 * the selected SKU name and price, and the count prefixed with "x". The views live in fields that
 * ConfirmAdapter$$ViewBinder assigns, so bind has to reach the row before convert.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class ConfirmAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    HttpImageView ivImage;
    TextView tvTitle;
    TextView tvPrice;
    TextView tvCount;
    TextView tvGuige;

    public ConfirmAdapter(List data) {
        super(R.layout.item_lv_confirm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperBean superBean) {
        setOnItemClickListener(this);
        ivImage.loadRoundImage(superBean.getSelectSkuImage());
        // The count is joined to "x" as text, so a count of 3 shows as "x3".
        mDataManager.setValueToView(tvCount,"x"+superBean.getCount());
        mDataManager.setValueToView(tvTitle,superBean.getName());
        mDataManager.setValueToView(tvGuige,superBean.getSelectSkuName());
        mDataManager.setValueToView(tvPrice,superBean.getSelectSkuPrice());
    }

    /**
     * This handler is registered on every convert but has an empty body, so tapping a row does
     * nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
