/*
 * Lists service providers as rows with a rounded picture, service name, joined address and opening
 * hours. Tapping a row opens OtherDetailAct with the provider's userId as the "id" extra.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.mine.user.OtherDetailAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Service provider row of the map: picture, name, address and opening hours. A tap opens the
 * provider's page, as the marker card does.
 */
public class ShopAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public ShopAdapter(List<SuperBean> data) {
        super(R.layout.item_new_shop, data);
        // Registers itself as the item listener, so every list using this adapter gets the same
        // tap behaviour.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperBean item) {
        HttpImageView ivImage = helper.getView(R.id.ivImage);
        ivImage.loadRoundImage(item.getStorePic());
        mDataManager.setValueToView(helper.getView(R.id.tvTitle), item.getServiceName());
        String address = "";
        // Joins the four parts in this order with no separator, skipping blank ones; for example
        // "A", "B", "" and "D" give "ABD", and four blank parts give "".
        for (String part : new String[]{item.getProvince(), item.getCity(), item.getArea(), item.getAddress()}) {
            if (!ZStringUtil.isBlank(part)) {
                address += part;
            }
        }
        mDataManager.setValueToView(helper.getView(R.id.tvAddress), address);
        mDataManager.setValueToView(helper.getView(R.id.tvTime), "营业时间：" + item.getLicenseTime());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // bean is the tapped row's item, set by BaseAppAdapter before this listener runs; "id" is
        // the extra that BaseAppActivity.onCreate reads into its id field.
        bundle.putString("id", bean.getUserId());
        gotoActivity(OtherDetailAct.class, bundle);
    }
}
