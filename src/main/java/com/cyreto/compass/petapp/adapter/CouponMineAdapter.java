/*
 * Lists the coupons the user already holds, always in the threshold-style layout. convert hides
 * the other three type panels, shows llCouponMan, and fills in the amount, the name and a rule
 * line built from the name. The views are single adapter fields set by
 * CouponMineAdapter$$ViewBinder.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class CouponMineAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    TextView tvPriceCar;
    LinearLayout llCouponCar;
    TextView tvPriceZhe;
    LinearLayout llCouponZhe;
    TextView tvPriceMan;
    TextView tvPriceFull;
    LinearLayout llCouponMan;
    LinearLayout llCouponTiyan;
    TextView tvRul;
    LinearLayout llUse;

    public CouponMineAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_coupon_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperBean item) {
        // Unlike CouponAdapter there is no switch on coupon type. Every held coupon uses the
        // llCouponMan panel, whatever its kind.
        mDataManager.setViewVisibility(llCouponCar, false);
        mDataManager.setViewVisibility(llCouponZhe, false);
        mDataManager.setViewVisibility(llCouponMan, true);
        mDataManager.setViewVisibility(llCouponTiyan, false);
        mDataManager.setValueToView(tvPriceMan, item.getCouponAmount());
        mDataManager.setValueToView(tvPriceFull, item.getCouponName());
            // The rule line repeats couponName after the "使用规则：" (usage rule) prefix, so a name X
            // gives "使用规则：X".
            mDataManager.setValueToView(tvRul, "使用规则：" + item.getCouponName());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
