/*
 * Shows one coupon per row from SuperBean data and lets the user claim it. convert hides all four
 * coupon-type panels, reveals the one that matches the coupon type, writes the usage rule, then
 * chooses between a paid-buy panel and a claim panel. Tapping the claim panel sends the coupon id
 * through mModel.request. On success it shows a toast, opens MineCouponAct and posts
 * EventRefresh(277) on the EventBus. The view fields are single adapter-level references filled by
 * CouponAdapter$$ViewBinder, so each convert writes to whichever views were last bound.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.mine.MineCouponAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * These are plain adapter fields, not holder lookups. Only CouponAdapter$$ViewBinder sets and
     * clears them, and they stay null until its bind has run.
     */
    LinearLayout llCouponCar;
    LinearLayout llCouponZhe;
    LinearLayout llCouponMan;
    LinearLayout llCouponTiyan;
    TextView tvPriceMan;
    TextView tvPriceFull;
    TextView tvRul;
    LinearLayout llLing;
    TextView tvPriceBuy;
    LinearLayout llBuy;
    TextView tvPriceCar;
    TextView tvPriceZhe;

    public CouponAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperBean item) {
        // Set inside convert, so this call runs again for every row that is bound.
        setOnItemClickListener(this);

        // All four type panels are hidden first so a reused view never keeps the panel of an
        // earlier coupon. The switch below then shows at most one.
        mDataManager.setViewVisibility(llCouponCar, false);
        mDataManager.setViewVisibility(llCouponZhe, false);
        mDataManager.setViewVisibility(llCouponMan, false);
        mDataManager.setViewVisibility(llCouponTiyan, false);
        // Type "1" is a spend-threshold coupon: money 10 and fullMoney 100 show 10 and "满100元可用"
        // (usable from 100 yuan). "2" shows its panel with no values, "3" shows the discount and
        // "4" shows the money amount. Any other type leaves all four panels hidden.
        switch (item.getCouponType()) {
            case "1":
                mDataManager.setViewVisibility(llCouponMan, true);
                mDataManager.setValueToView(tvPriceMan, item.getMoney());
                mDataManager.setValueToView(tvPriceFull, "满" + item.getFullMoney() + "元可用");
                break;
            case "2":
                mDataManager.setViewVisibility(llCouponTiyan, true);
                break;
            case "3":
                mDataManager.setViewVisibility(llCouponZhe, true);
                mDataManager.setValueToView(tvPriceZhe, item.getDiscount());
                break;
            case "4":
                mDataManager.setViewVisibility(llCouponCar, true);
                mDataManager.setValueToView(tvPriceCar, item.getMoney());
                break;
            default:
                break;
        }
        // Restriction "0" means no limit. "1" limits use to full-course purchases and "2" to
        // full-course VIP purchases. Any other value writes nothing, so tvRul keeps the text it
        // already had.
        switch (item.getRestrictions()) {
            case "0":
                mDataManager.setValueToView(tvRul, "使用规则：无限制");
                break;
            case "1":
                mDataManager.setValueToView(tvRul, "使用规则：购买全课时使用");
                break;
            case "2":
                mDataManager.setValueToView(tvRul, "使用规则：购买全课时VIP使用");
                break;
            default:
                break;
        }
        // An isFree of "1" shows the buy panel with payMoney and hides the claim panel. A blank or
        // any other value shows the claim panel instead.
        if (!ZStringUtil.isBlank(item.getIsFree())&&item.getIsFree().equals("1")){
            mDataManager.setViewVisibility(llBuy,true);
            mDataManager.setViewVisibility(llLing,false);
            mDataManager.setValueToView(tvPriceBuy,item.getPayMoney());
        }else{
            mDataManager.setViewVisibility(llBuy,false);
            mDataManager.setViewVisibility(llLing,true);
        }
        // Each bind replaces the previous listener. The new one captures the item passed to this
        // convert call, so the request uses that item's couponId.
        llLing.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("couponId", item.getCouponId());
            mModel.request(apiService.requestCouponLingqu(map), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject jo) {
                    super.onSuccess(jo);
                    mDataManager.showToast("领取成功");
                    gotoActivity(MineCouponAct.class);
                    EventBus.getDefault().post(new EventRefresh(277));
                }

                @Override
                public void onFail(String result) {
                    super.onFail(result);
                }
            },2);
        });

        // Registers llBuy as a child click target on the holder, so taps on it go to the adapter's
        // item-child click listener. Buying is not handled in this class.
        holder.addOnClickListener(R.id.llBuy);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
