/*
 * Fills flash-sale product rows and wires their buttons into the order flow. convert reads one
 * SuperBean and writes the name, price, remaining stock, a sold-ratio bar and a
 * days/hours/minutes/seconds countdown into the view fields that the companion binder sets.
 * Tapping the shadow container opens goods detail after a login check. Tapping buy either refuses
 * service-provider accounts with a dialog, or fetches fresh goods detail and shows the SKU popup;
 * if the sale has not ended, it then sends a one-item list to order confirmation. The countdown is
 * computed once per bind, and nothing here updates it afterwards.
 */
package com.cyreto.compass.petapp.adapter;

import android.app.Activity;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 秒杀商品列表
 */

public class GoodsMiaoshaAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    /**
     * These view fields belong to the adapter, not to the holder, and convert assumes the binder
     * has filled them before it runs.
     */
    HttpImageView ivImage;
    TextView tvDay;
    TextView tvHour;
    TextView tvMin;
    TextView tvSec;
    LinearLayout llTimeTG;
    TextView tvEnd;
    TextView tvName;
    SeekBar seekBar;
    TextView tvCount;
    TextView tvPrice;
    TextView tvBuy;
    LinearLayout llContainer;
    ZnzShadowLayout shContainer;

    /**
     * The layout id picks the row view, which must contain every id the binder looks up.
     */
    public GoodsMiaoshaAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_goods_miaosha, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperBean bean) {
        // Registers the adapter itself as item-click listener again on every bind, although its
        // onItemClick body is empty.
        setOnItemClickListener(this);
        ivImage.loadRoundImage(bean.getImageUrl(), 6);
        mDataManager.setValueToView(tvName, bean.getName());
        mDataManager.setValueToView(tvPrice, "¥" + bean.getMinSeckillPrice());

        int stock = ZStringUtil.stringToInt(bean.getStock());
        // Zero or negative stock both show 仅剩0件, while a stock of 5 shows 仅剩5件.
        if (stock > 0) {
            mDataManager.setValueToView(tvCount, "仅剩" + stock + "件");
        } else {
            mDataManager.setValueToView(tvCount, "仅剩0件");
        }
        // A sold count of 0 skips the division, which would otherwise be 0/0 when stock is also 0.
        if (ZStringUtil.stringToDouble(bean.getIsSold()) == 0) {
            seekBar.setProgress(0);
        } else {
            // Sold over sold plus remaining stock, passed through decimalsTwo and scaled by 100,
            // becomes the bar progress. The int cast truncates toward zero.
            double sold = ZStringUtil.stringToDouble(bean.getIsSold());
            // For example, sold 30 and stock 70 give 30 / 100 = 0.3, which becomes a progress of
            // about 30.
            double progress = sold / (sold + ZStringUtil.stringToDouble(bean.getStock()));
            if (seekBar != null) {
                seekBar.setProgress((int) (ZStringUtil.decimalsTwo(progress) * 100));
            }
        }
        // 设置不可拖放-----------
        seekBar.setEnabled(false);
        // A blank end time leaves tvEnd and llTimeTG at whatever visibility the layout or an
        // earlier bind gave them.
        if (!ZStringUtil.isBlank(bean.getEndTime())) {
            long TIME_MILLIS = TimeUtils.string2Millis(bean.getEndTime()) - TimeUtils.getNowTimeMills();
            // Zero or negative remaining time means the sale is over, so the ended label shows and
            // the countdown hides.
            if (TIME_MILLIS <= 0) {
                mDataManager.setViewVisibility(tvEnd, true);
                mDataManager.setViewVisibility(llTimeTG, false);
            } else {
                mDataManager.setViewVisibility(tvEnd, false);
                mDataManager.setViewVisibility(llTimeTG, true);
                // For example, 90,061,000 ms is 90,061 s, which is 1 day. Then 90,061 % 86,400 =
                // 3,661 gives 01 hour, 3,661 % 3,600 = 61 gives 01 minute, and 61 % 60 gives 01
                // second.
                long intervalSecond = TIME_MILLIS / 1000;
                long days = intervalSecond / (24 * 3600);
                String strD;
                if (days > 0) {
                    strD = days + "";
                } else {
                    strD = "0";
                }
                //计算出小时数
                long hours = intervalSecond % (24 * 3600) / 3600;
                String strH;
                // Hours, minutes and seconds are padded to two digits, so 0 to 9 get a leading
                // zero and 7 becomes 07.
                if (hours > 9) {
                    strH = hours + "";
                } else {
                    strH = 0 + "" + hours;
                }
                //计算分钟数
                long minutes = intervalSecond % 3600 / 60;
                String strM;
                if (minutes > 9) {
                    strM = minutes + "";
                } else {
                    strM = 0 + "" + minutes;
                }
                //计算秒数
                long seconds = intervalSecond % 60;
                String strS;
                if (seconds > 9) {
                    strS = seconds + "";
                } else {
                    strS = 0 + "" + seconds;
                }
                tvDay.setText(strD);
                tvHour.setText(strH);
                tvMin.setText(strM);
                tvSec.setText(strS);
            }
        }

        // When doLoginJudge returns false, the tap stops before opening goods detail.
        shContainer.setOnClickListener(v -> {
            if (!appUtils.doLoginJudge(mContext)) {
                return;
            }
            appUtils.gotoGoodsDetail(bean);
        });
        tvBuy.setOnClickListener(v -> {
            // Service-provider accounts cannot buy here, and the dialog's only button has an empty
            // handler.
            if (appUtils.isShop()) {
                new UIAlertDialog(mContext).builder().setCancelable(false)
                        .setMsg("服务商无法参加").setPositiveButton("知道了", v1 -> {
                }).show();
            } else {
                // Fetches the goods detail by id again instead of using the list bean, so the SKU
                // popup and the end-time check below use the server's response.
                mModel.request(apiService.requestGoodsDetailNew(bean.getId()), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // The payload sits under the object key and is parsed into a new
                        // SuperBean.
                        SuperBean goodsBean = JSON.parseObject(response.getString("object"), SuperBean.class);
                        // The popup is anchored at this row's buy button, and the cast requires
                        // mContext to be an Activity.
                        PopupWindowManager.getInstance(mContext)
                                .showPopSku((Activity) mContext, holder.getView(R.id.tvBuy), goodsBean,
                                        (positionView, dialogMapValueList) -> {
                                            // Checks the end time again from the fetched bean when
                                            // a SKU is confirmed, since the sale may have ended
                                            // while the popup was open.
                                            long TIME_MILLIS = TimeUtils.string2Millis(goodsBean.getEndTime()) - TimeUtils.getNowTimeMills();
                                            if (TIME_MILLIS <= 0) {
                                                mDataManager.showToast("秒杀已结束");
                                            } else {
                                                List<SuperBean> dataList = new ArrayList<>();
                                                // The total is the count times the chosen SKU price,
                                                // so a count of 2 at 9.9 gives 19.8 before
                                                // getPriceFormat.
                                                double totalPrice = ZStringUtil.stringToDouble(goodsBean.getCount()) * ZStringUtil.stringToDouble(goodsBean.getSelectSkuPrice());
                                                goodsBean.setTotalPrice(ZStringUtil.getPriceFormat("" + totalPrice));
                                                dataList.add(goodsBean);
                                                Bundle bundle = new Bundle();
                                                // from tells OrderConfirmAct what kind of purchase
                                                // this is. The list is cast to Serializable for
                                                // putSerializable, which the ArrayList built above
                                                // satisfies.
                                                bundle.putString("from", "秒杀商品");
                                                bundle.putSerializable("dataList", (Serializable) dataList);
                                                gotoActivity(OrderConfirmAct.class, bundle);
                                            }
                                        });
                    }

                    @Override
                    public void onFail(String message) {
                        // Failure handling is left entirely to the base listener.
                        super.onFail(message);
                    }
                });
            }
        });
    }

    /**
     * The body is empty, so rows react only through the shContainer and tvBuy listeners set in
     * convert.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
