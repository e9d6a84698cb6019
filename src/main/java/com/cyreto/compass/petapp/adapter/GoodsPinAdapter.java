/*
 * Fills group-buy product rows and sends a buy tap into the order flow. convert writes the image,
 * name, group size, group price and a struck-through original price into the view fields set by
 * the companion binder, then attaches two click listeners. The container opens goods detail after
 * a login check. The buy button refuses service-provider accounts; otherwise it fetches fresh
 * goods detail, shows the SKU popup and passes a one-item list to order confirmation. Unlike the
 * flash-sale adapter, nothing here checks an end time before ordering.
 */
package com.cyreto.compass.petapp.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.shop.OrderConfirmAct;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 拼团商品列表
 */

public class GoodsPinAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    HttpImageView ivImage;
    TextView tvName;
    TextView tvCount;
    TextView tvPrice;
    TextView tvPriceOrgain;
    TextView tvBuy;
    LinearLayout llContainer;
    ZnzShadowLayout shContainer;

    public GoodsPinAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_goods_pin, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperBean bean) {
        // Registered again on each bind, but onItemClick is empty, so this listener changes
        // nothing a user can see.
        setOnItemClickListener(this);
        ivImage.loadRoundImage(bean.getImageUrl(), 6);
        mDataManager.setValueToView(tvName, bean.getName());
        // A personNumber of 3 shows as 3人开团.
        mDataManager.setValueToView(tvCount, bean.getPersonNumber() + "人开团");
        // Both prices pass through getPriceFormat, whereas the flash-sale adapter shows its price
        // without it.
        mDataManager.setValueToView(tvPrice, "¥" + ZStringUtil.getPriceFormat(bean.getMinCollagePrice()));
        mDataManager.setValueToView(tvPriceOrgain, "原价:¥" + ZStringUtil.getPriceFormat(bean.getMinGoodsPrice()));
        // setFlags replaces every paint flag with the strikethrough alone, which drops
        // anti-aliasing. The next line turns it back on, so these two calls must stay in this
        // order.
        tvPriceOrgain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPriceOrgain.getPaint().setAntiAlias(true);

        tvBuy.setOnClickListener(v -> {
            if (appUtils.isShop()) {
                new UIAlertDialog(mContext).builder().setCancelable(false)
                        .setMsg("服务商无法参加").setPositiveButton("知道了", v1 -> {
                }).show();
            } else {
                // Fetches fresh goods detail by id, so the popup works on the server's data rather
                // than on the list bean.
                mModel.request(apiService.requestGoodsDetailNew(bean.getId()), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        SuperBean goodsBean = JSON.parseObject(response.getString("object"), SuperBean.class);
                        PopupWindowManager.getInstance(mContext)
                                .showPopSku((Activity) mContext, holder.getView(R.id.tvBuy), goodsBean,
                                        new PopupWindowManager.OnPopupWindowClickListener() {
                                            @Override
                                            public void onPopupWindowClick(String positionView, String[] dialogMapValueList) {
                                                // There is no end-time check here, so any confirmed
                                                // SKU goes straight to order confirmation.
                                                List<SuperBean> dataList = new ArrayList<>();
                                                // A count of 3 at 12.5 gives a total of 37.5 before
                                                // formatting.
                                                double totalPrice = ZStringUtil.stringToDouble(goodsBean.getCount()) * ZStringUtil.stringToDouble(goodsBean.getSelectSkuPrice());
                                                goodsBean.setTotalPrice(ZStringUtil.getPriceFormat(totalPrice + ""));
                                                dataList.add(goodsBean);
                                                Bundle bundle = new Bundle();
                                                // from marks the order as a group-buy for
                                                // OrderConfirmAct, and the one-item list travels as
                                                // Serializable.
                                                bundle.putString("from", "拼团商品");
                                                bundle.putSerializable("dataList", (Serializable) dataList);
                                                gotoActivity(OrderConfirmAct.class, bundle);
                                            }
                                        });
                    }

                    @Override
                    public void onFail(String message) {
                        // Failure handling is left to the base listener.
                        super.onFail(message);
                    }
                });
            }
        });
        // When doLoginJudge returns false, the tap stops before opening goods detail.
        shContainer.setOnClickListener(v -> {
            if (!appUtils.doLoginJudge(mContext)) {
                return;
            }
            appUtils.gotoGoodsDetail(bean);
        });
    }

    /**
     * The body is empty, so taps take effect only through the tvBuy and shContainer listeners.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
