/*
 * Fills one grid cell from a SuperBean and opens JiDetailAct when a logged-in user taps it. Each
 * convert shades llContainer, sizes flContainer from half the screen width less 20dp, then writes
 * the image, title, joined address, distance label and price range. Taps arrive through
 * onItemClick, which the adapter registers as its own listener on every convert, and the tapped
 * item is read back from the adapter by position.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.home.yang.JiDetailAct;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 寄养
 */

public class JiGridAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    HttpImageView ivImage;
    TextView tvAddress;
    FrameLayout flContainer;
    TextView tvTitle;
    TextView tvPrice;
    TextView tvDiscount;
    LinearLayout llContainer;

    public JiGridAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_ji_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SuperBean item) {
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        // Example: on a 1080px-wide screen where 20dp is 60px, (1080 - 60) / 2 gives 510px; the
        // integer division drops any odd pixel.
        mDataManager.setViewLinearLayoutParams(flContainer, (mDataManager.getDeviceWidth(mContext) - DipUtil.dip2px(20)) / 2, 1, 1);
        ivImage.loadRoundImage(item.getPicPath(), 6);
        mDataManager.setValueToView(tvTitle, item.getTitle());
        // Non-blank address parts are concatenated in the order province, city, area, street, with
        // no separator.
        String address = "";
        if (!ZStringUtil.isBlank(item.getProvince())) {
            address += item.getProvince();
        }
        if (!ZStringUtil.isBlank(item.getCity())) {
            address += item.getCity();
        }
        if (!ZStringUtil.isBlank(item.getArea())) {
            address += item.getArea();
        }
        if (!ZStringUtil.isBlank(item.getAddress())) {
            address += item.getAddress();
        }
        mDataManager.setValueToView(tvAddress, address);
        double distance = ZStringUtil.stringToDouble(item.getDistance());
        // A value of 1000 or more is shown in km: "2345" becomes 2.345, is passed to decimals with
        // 1 and suffixed "km"; smaller values keep the raw string plus "m".
        if (distance >= 1000) {
            mDataManager.setValueToView(tvDiscount, ZStringUtil.decimals(distance / 1000.0 + "", 1) + "km", "");
        } else {
            mDataManager.setValueToView(tvDiscount, item.getDistance() + "m", "");
        }
        mDataManager.setViewVisibility(tvDiscount, !ZStringUtil.isBlank(item.getDistance()));
        mDataManager.setValueToView(tvPrice, ZStringUtil.getPriceFormat(item.getServicePriceMin()) + "-" + ZStringUtil.getPriceFormat(item.getServicePriceMax()) + "/天");

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tap is ignored unless doLoginJudge returns true.
        if (!appUtils.doLoginJudge(mContext)) {
            return;
        }
        SuperBean item = (SuperBean) adapter.getItem(position);
        //详情
        Bundle bundle = new Bundle();
        // A blank id falls back to fkId, so the detail screen still receives a key.
        if (!ZStringUtil.isBlank(item.getId())) {
            bundle.putString("id", item.getId());
        } else {
            bundle.putString("id", item.getFkId());
        }
        gotoActivity(JiDetailAct.class, bundle);
    }
}
