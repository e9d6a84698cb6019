/*
 * Fills each row of a goods list from a SuperBean, showing one of three layout groups inside the
 * same row according to the item's type, and wires that group's button. convert maps type "1" and
 * any unknown type to the plain group, "3" to the Miao group with a stock bar and countdown, and
 * "2" to the Pin group with a struck-through original price. Each button tap fetches the goods
 * detail again by id and shows the SKU popup. The popup's click then either opens OrderConfirmAct
 * with a one-item list or sends a cart-add request. The view fields are shared adapter state that
 * the ViewBinder fills and convert reads, so binding must come first.
 */
package com.cyreto.compass.petapp.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.shop.OrderConfirmAct;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnItemClickListener only so convert can register the adapter itself; the real tap
 * handling sits in the per-view listeners set inside convert.
 */
public class GoodsAllAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Views of the plain group, filled by convert's default branch for type "1" and unmapped
     * types.
     */
    HttpImageView ivImage;
    TextView tvName;
    TextView tvPrice;
    TextView tvBuy;
    LinearLayout llGoods;

    /**
     * Views of the Miao group. The countdown digits tvDay to tvSec sit inside llTimeTG, and tvEnd
     * replaces them once the end time has passed. seekBar serves as a read-only sold ratio.
     */
    HttpImageView ivImageMiao;
    TextView tvDay;
    TextView tvHour;
    TextView tvMin;
    TextView tvSec;
    LinearLayout llTimeTG;
    TextView tvEnd;
    TextView tvNameMiao;
    SeekBar seekBar;
    TextView tvCountMiao;
    TextView tvPriceMiao;
    TextView tvBuyMiao;
    LinearLayout llGoodsMiaosha;

    /**
     * Views of the Pin group; tvPriceOrgain holds the original price, drawn struck through.
     */
    HttpImageView ivImagePin;
    TextView tvNamePin;
    TextView tvCountPin;
    TextView tvPricePin;
    TextView tvPriceOrgain;
    TextView tvBuyPin;
    LinearLayout llGoodsPin;
    /**
     * shContainer takes the tap that opens goods detail, and llCart takes the add-to-cart tap in
     * the plain group.
     */
    ZnzShadowLayout shContainer;
    LinearLayout llCart;

    /**
     * Every row inflates item_lv_goods, which holds all three groups. The raw list must hold
     * SuperBean items, because convert receives each item as that type.
     */
    public GoodsAllAdapter(List data) {
        super(R.layout.item_lv_goods, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SuperBean item) {
        // Registered again on every convert call. onItemClick has an empty body, so row clicks act
        // only through the listeners set below.
        setOnItemClickListener(this);
        // The type string is first turned into a code: "1" gives 0, "2" gives 3, "3" gives 2, and
        // anything else keeps -1. Both 0 and -1 fall to the default branch. A null type makes the
        // string switch throw a NullPointerException.
        int viewType = -1;
        switch (item.getType()) {
            case "1":
                viewType = 0;
                break;
            case "2":
                viewType = 3;
                break;
            case "3":
                viewType = 2;
                break;
        }
        // Each branch shows exactly one of llGoods, llGoodsMiaosha and llGoodsPin and hides the
        // other two, so the row shows only the group for this item's type.
        switch (viewType) {
            case 2:
                mDataManager.setViewVisibility(llGoods, false);
                mDataManager.setViewVisibility(llGoodsMiaosha, true);
                mDataManager.setViewVisibility(llGoodsPin, false);

                ivImageMiao.loadRoundImage(item.getImageUrl(), 6);
                mDataManager.setValueToView(tvNameMiao, item.getName());
                mDataManager.setValueToView(tvPriceMiao, "¥" + item.getMinSeckillPrice());
                // A stock of zero or below shows as 0, never as a negative count.
                int stock = ZStringUtil.stringToInt(item.getStock());
                if (stock > 0) {
                    mDataManager.setValueToView(tvCountMiao, "仅剩" + stock + "件");
                } else {
                    mDataManager.setValueToView(tvCountMiao, "仅剩0件");
                }
                // Checking sold first also keeps the division below from becoming 0/0 when sold
                // and stock are both zero.
                if (ZStringUtil.stringToDouble(item.getIsSold()) == 0) {
                    seekBar.setProgress(0);
                } else {
                    // The ratio is scaled to a 0..100 progress value. For example, 3 sold with 7
                    // left in stock gives 0.3, which becomes progress 30.
                    double sold = ZStringUtil.stringToDouble(item.getIsSold());
                    double v = sold / (sold + ZStringUtil.stringToDouble(item.getStock()));
                    // The int cast truncates rather than rounds, so a scaled value of 29.99 would
                    // show as 29.
                    seekBar.setProgress((int) (ZStringUtil.decimalsTwo(v) * 100));
                }
                // Disabled so the user cannot drag the bar; it only displays the ratio.
                seekBar.setEnabled(false);
                // With a blank end time, neither tvEnd nor llTimeTG has its visibility changed
                // here, so both keep whatever state the row already had.
                if (!ZStringUtil.isBlank(item.getEndTime())) {
                    // This is the time left in milliseconds. Zero or less means the end time has
                    // passed, and the ended label then replaces the countdown.
                    long endMills = TimeUtils.string2Millis(item.getEndTime()) - TimeUtils.getNowTimeMills();
                    if (endMills <= 0) {
                        mDataManager.setViewVisibility(tvEnd, true);
                        mDataManager.setViewVisibility(llTimeTG, false);
                    } else {
                        mDataManager.setViewVisibility(tvEnd, false);
                        mDataManager.setViewVisibility(llTimeTG, true);
                        // Worked example: 90,061,000 ms left gives 90061 s, which is 1 day with
                        // 3661 s remaining. That gives hour 1, minute 1 and second 1, shown as 1,
                        // 01, 01, 01. Hours, minutes and seconds are padded to two digits; days
                        // are not.
                        long lmill = endMills / 1000;//得到秒数
                        long day = lmill / (24 * 60 * 60);//得到天数
                        String strDay = day > 0 ? "" + day : "0";//天数
                        long hour = (lmill % (24 * 60 * 60)) / (60 * 60);//得到天数之后的小时
                        String strHour = hour > 9 ? hour + "" : "0" + hour;
                        long min = ((lmill % (24 * 60 * 60)) % (60 * 60)) / 60;//得到天数，小时后的分钟数
                        String strMin = min > 9 ? "" + min : "0" + min;
                        long sec = ((lmill % (24 * 60 * 60)) % (60 * 60)) % 60;//得到天数，小时，分钟后的秒数
                        String strSec = sec > 9 ? "" + sec : "0" + sec;
                        // The digits are set once per convert call from the current time, and
                        // nothing in this method updates them later.
                        tvDay.setText(strDay);
                        tvHour.setText(strHour);
                        tvMin.setText(strMin);
                        tvSec.setText(strSec);
                    }
                }
                tvBuyMiao.setOnClickListener(v -> {
                    // When appUtils.isShop() is true, a dialog that cannot be cancelled appears
                    // and no request is sent; its button only closes it.
                    if (appUtils.isShop()) {
                        new UIAlertDialog(mContext).builder()
                                .setCancelable(false)
                                .setMsg("服务商无法参加")
                                .setPositiveButton("知道了", view -> {
                                }).show();
                        return;
                    }
                    // Fetches fresh detail by id instead of using item, so the popup and the order
                    // use server data from the moment of the tap.
                    mModel.request(apiService.requestGoodsDetailNew(item.getId())
                            , new ZnzHttpListener() {

                                @Override
                                public void onSuccess(JSONObject response) {
                                    super.onSuccess(response);
                                    // The detail is read from the response's "object" field. The
                                    // (Activity) cast below needs mContext to be an Activity, or
                                    // it throws a ClassCastException.
                                    SuperBean bean = JSON.parseObject(response.getString("object"), SuperBean.class);
                                    PopupWindowManager.getInstance(mContext)
                                            .showPopSku((Activity) mContext, holder.getView(R.id.tvBuy), bean
                                                    , new PopupWindowManager.OnPopupWindowClickListener() {
                                                        @Override
                                                        public void onPopupWindowClick(String btnName, String[] values) {
                                                            // The end time is checked again on the fetched bean
                                                            // at the moment of the popup click. An order begun
                                                            // before the end but confirmed after it stops with a
                                                            // toast.
                                                            if ((TimeUtils.string2Millis(bean.getEndTime()) - TimeUtils.getNowTimeMills()) <= 0) {
                                                                mDataManager.showToast("秒杀已结束");
                                                                return;
                                                            }
                                                            List<SuperBean> cartGoods = new ArrayList<>();
                                                            // The total is count times the selected SKU price.
                                                            // For example, a count of "2" at "9.90" gives 19.8,
                                                            // which reaches getPriceFormat as the string "19.8".
                                                            double totalPrice = ZStringUtil.stringToDouble(bean.getCount()) * ZStringUtil.stringToDouble(bean.getSelectSkuPrice());
                                                            bean.setTotalPrice(ZStringUtil.getPriceFormat(totalPrice + ""));
                                                            cartGoods.add(bean);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("from", "秒杀商品");
                                                            // OrderConfirmAct gets a list holding only this one
                                                            // bean, with "from" naming the kind of purchase.
                                                            // ArrayList implements Serializable, so the cast
                                                            // holds.
                                                            bundle.putSerializable("dataList", (Serializable) cartGoods);
                                                            gotoActivity(OrderConfirmAct.class, bundle);
                                                        }
                                                    });
                                }

                                @Override
                                public void onFail(String reqCode) {
                                    // Failure handling is left entirely to the base listener; the
                                    // same holds for the other onFail overrides here.
                                    super.onFail(reqCode);
                                }
                            });
                });
                break;
            // Type "2" items. Unlike the Miao branch, there is no stock bar, no countdown and no
            // end-time check before ordering.
            case 3:
                mDataManager.setViewVisibility(llGoods, false);
                mDataManager.setViewVisibility(llGoodsMiaosha, false);
                mDataManager.setViewVisibility(llGoodsPin, true);

                ivImagePin.loadRoundImage(item.getImageUrl(), 6);
                mDataManager.setValueToView(tvNamePin, item.getName());
                mDataManager.setValueToView(tvCountPin, item.getPersonNumber() + "人开团");
                mDataManager.setValueToView(tvPricePin, "¥" + ZStringUtil.getPriceFormat(item.getMinCollagePrice()));
                mDataManager.setValueToView(tvPriceOrgain, "原价:¥" + ZStringUtil.getPriceFormat(item.getMinGoodsPrice()));
                // setFlags replaces all paint flags with strike-through, which also clears
                // anti-aliasing. That is why setAntiAlias(true) must come after it.
                tvPriceOrgain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvPriceOrgain.getPaint().setAntiAlias(true);
                tvBuyPin.setOnClickListener(v -> {
                    if (appUtils.isShop()) {
                        new UIAlertDialog(mContext).builder()
                                .setCancelable(false)
                                .setMsg("服务商无法参加")
                                .setPositiveButton("知道了", view -> {
                                }).show();
                        return;
                    }
                    mModel.request(apiService.requestGoodsDetailNew(item.getId())
                            , new ZnzHttpListener() {

                                @Override
                                public void onSuccess(JSONObject response) {
                                    super.onSuccess(response);
                                    SuperBean bean = JSON.parseObject(response.getString("object"), SuperBean.class);
                                    // Here the popup is anchored on llGoodsPin, the group this row
                                    // shows.
                                    PopupWindowManager.getInstance(mContext)
                                            .showPopSku((Activity) mContext, holder.getView(R.id.llGoodsPin), bean
                                                    , new PopupWindowManager.OnPopupWindowClickListener() {
                                                        @Override
                                                        public void onPopupWindowClick(String btnName, String[] values) {
                                                            List<SuperBean> cartGoods = new ArrayList<>();
                                                            double totalPrice = ZStringUtil.stringToDouble(bean.getCount()) * ZStringUtil.stringToDouble(bean.getSelectSkuPrice());
                                                            bean.setTotalPrice(ZStringUtil.getPriceFormat(totalPrice + ""));
                                                            cartGoods.add(bean);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("from", "拼团商品");
                                                            bundle.putSerializable("dataList", (Serializable) cartGoods);
                                                            gotoActivity(OrderConfirmAct.class, bundle);
                                                        }
                                                    });
                                }

                                @Override
                                public void onFail(String reqCode) {
                                    super.onFail(reqCode);
                                }
                            });
                });
                break;
            // Type "1" and every type the first switch did not map end up here.
            default:
                mDataManager.setViewVisibility(llGoods, true);
                mDataManager.setViewVisibility(llGoodsMiaosha, false);
                mDataManager.setViewVisibility(llGoodsPin, false);

                ivImage.loadRoundImage(item.getImageUrl(), 6);
                mDataManager.setValueToView(tvName, item.getName());
                // When isShop() is true the service price is shown; otherwise the regular minimum
                // price is shown.
                if (appUtils.isShop()) {
                    mDataManager.setValueToView(tvPrice, "¥" + ZStringUtil.getPriceFormat(item.getMinServicePrice()));
                } else {
                    mDataManager.setValueToView(tvPrice, "¥" + ZStringUtil.getPriceFormat(item.getMinPrice()));
                }
                // Unlike the two buy buttons, the cart button has no isShop check.
                llCart.setOnClickListener(v -> {
                    mModel.request(apiService.requestGoodsDetailNew(item.getId())
                            , new ZnzHttpListener() {

                                @Override
                                public void onSuccess(JSONObject response) {
                                    super.onSuccess(response);
                                    SuperBean bean = JSON.parseObject(response.getString("object"), SuperBean.class);
                                    PopupWindowManager.getInstance(mContext)
                                            .showPopSku((Activity) mContext, holder.getView(R.id.llCart), bean
                                                    , new PopupWindowManager.OnPopupWindowClickListener() {
                                                        @Override
                                                        public void onPopupWindowClick(String btnName, String[] values) {
                                                            // The cart-add request sends the goods id, the SKU
                                                            // id chosen in the popup, and the chosen count as
                                                            // carNumber.
                                                            Map<String, Object> params = new HashMap<>();
                                                            params.put("goodsId", bean.getId());
                                                            params.put("goodsSpecsId", bean.getSelectSkuId());
                                                            params.put("carNumber", bean.getCount());
                                                            mModel.request(apiService.requestCartAdd(params), new ZnzHttpListener() {
                                                                        @Override
                                                                        public void onSuccess(JSONObject response) {
                                                                            super.onSuccess(response);
                                                                            mDataManager.showToast("加入成功");
                                                                            // After a successful add, posts EventRefresh with
                                                                            // code 292 on the default EventBus, so subscribers
                                                                            // to that code can reload.
                                                                            EventBus.getDefault().post(new EventRefresh(292));
                                                                        }

                                                                        @Override
                                                                        public void onFail(String reqCode) {
                                                                            super.onFail(reqCode);
                                                                        }
                                                                    }
                                                                    , 2);
                                                        }
                                                    });
                                }

                                @Override
                                public void onFail(String reqCode) {
                                    super.onFail(reqCode);
                                }
                            });
                });
                break;
        }

        // Set for every type after the switch. It returns early when doLoginJudge is false and
        // otherwise opens the detail for the item bound in this call.
        shContainer.setOnClickListener(view -> {
            if(!appUtils.doLoginJudge(mContext))return;
            appUtils.gotoGoodsDetail(item);
        });

    }

    /**
     * Left empty; it only satisfies the interface that convert registers.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
