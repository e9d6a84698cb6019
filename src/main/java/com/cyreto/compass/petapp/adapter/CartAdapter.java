/*
 * Shows each cart item in a list row and lets the user select it and change its quantity in a
 * remote cart. convert fills the row's views from a SuperBean, then attaches click listeners that
 * capture that bean and holder: the select area toggles the checked flag, while the plus, minus
 * and count views write a new count into the bean and send it with the item ids through
 * requestCartCountEdit. On success the row's count text is rewritten and an EventRefresh with code
 * 291 is posted; on failure the bean's previous count is put back. Items that are not enabled show
 * a notice and refuse quantity edits, and shop users see the service price and may not go below
 * the starting quantity.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds rows from the item_lv_cart layout and registers itself as the item click listener, though
 * all row actions come from the view listeners set in convert.
 */
public class CartAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * View fields for one row, filled by CartAdapter$$ViewBinder; convert reads them directly, so
     * they must point at the current row's views when it runs.
     */
    ImageView ivSelect;
    LinearLayout llSelect;
    HttpImageView ivImage;
    LinearLayout llWuXiao;
    TextView tvTitle;
    TextView tvPrice;
    ImageView ivJian;
    TextView tvCount;
    ImageView ivAdd;
    TextView tvGuige;

    /**
     * The list holds the SuperBean items to show and is passed to the base adapter together with
     * the row layout.
     */
    public CartAdapter(List data) {
        super(R.layout.item_lv_cart, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SuperBean bean) {
        setOnItemClickListener(this);
        ivImage.loadRoundImage(bean.getImageUrl());
        mDataManager.setValueToView(tvTitle, bean.getGoodsName());
        // The last character is removed whatever it is, so for example "Red,Large," becomes
        // "Red,Large".
        String specsName = bean.getGoodsSpecsName();
        // drop the trailing separator of the specs name
        if (!ZStringUtil.isBlank(specsName)) {
            specsName = specsName.substring(0, specsName.length() - 1);
        }
        mDataManager.setValueToView(tvGuige, specsName);
        // Shop users see the service price; everyone else sees the regular price.
        if (appUtils.isShop()) {
            mDataManager.setValueToView(tvPrice, bean.getServicePrice());
        } else {
            mDataManager.setValueToView(tvPrice, bean.getPrice());
        }
        // The llWuXiao overlay is shown only for items that are not enabled.
        if (bean.isEnable()) {
            mDataManager.setViewVisibility(llWuXiao, false);
        } else {
            mDataManager.setViewVisibility(llWuXiao, true);
        }
        mDataManager.setValueToView(tvCount, bean.getCount());
        // The minus icon follows the count: a count of 1 or less, such as "1", shows jian, while
        // "3" shows jian2.
        if (ZStringUtil.stringToInt(bean.getCount()) <= 1) {
            ivJian.setImageResource(R.mipmap.jian);
        } else {
            ivJian.setImageResource(R.mipmap.jian2);
        }
        // The checkbox icon mirrors the checked flag, so after a toggle the list has to be redrawn
        // before the icon changes.
        if (bean.isChecked()) {
            ivSelect.setImageResource(R.mipmap.cb_p);
        } else {
            ivSelect.setImageResource(R.mipmap.cb_n);
        }
        llSelect.setOnClickListener(v -> {
            // In manage mode the flag toggles even for items that are not enabled; outside manage
            // mode, disabled items only show a notice.
            if(bean.isManage()){
                bean.setChecked(!bean.isChecked());
                // notifyDataSetChanged rebinds the rows so ivSelect picks up the new flag, and the
                // posted EventRefresh 291 lets subscribers react to the change.
                notifyDataSetChanged();
                EventBus.getDefault().post(new EventRefresh<>(291));
            }else {

                if (!bean.isEnable()) {
                    mDataManager.showToast("该商品已失效");
                    return;
                }
                bean.setChecked(!bean.isChecked());
                notifyDataSetChanged();
                EventBus.getDefault().post(new EventRefresh<>(291));
            }

        });
        ivAdd.setOnClickListener(v -> {
            if (!bean.isEnable()) {
                mDataManager.showToast("该商品已失效");
                return;
            }
            int count = ZStringUtil.stringToInt(bean.getCount());
            // Adding stops at the stock. With stock "5", a count of 5 is refused and a count of 4
            // becomes 5.
            if (count >= ZStringUtil.stringToInt(bean.getStock())) {
                mDataManager.showToast("没有库存了");
                return;
            }
            count++;
            // The bean keeps the new count unless the request fails, while tvCount is rewritten
            // only in onSuccess.
            final String oldCount = bean.getCount();
            // The new count goes into the bean first, because the request reads carNumber back
            // from the bean.
            bean.setCount(count + "");
            Map params = new HashMap();
            params.put("id", bean.getId());
            params.put("carNumber", bean.getCount());
            params.put("goodsSpecsId", bean.getGoodsSpecsId());
            params.put("goodsId", bean.getGoodsId());
            // Each of the three count edits sends the same four parameters: cart row id, new
            // carNumber, specs id and goods id.
            mModel.request(apiService.requestCartCountEdit(params), new ZnzHttpListener() {

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                    // Writes through the captured holder rather than the tvCount field, since the
                    // field holds whichever row was bound last.
                    mDataManager.setValueToView(holder.getView(R.id.tvCount), bean.getCount());
                    EventBus.getDefault().post(new EventRefresh<>(291));
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                    bean.setCount(oldCount);
                }
            }, 2);
        });
        ivJian.setOnClickListener(v -> {
            if (!bean.isEnable()) {
                mDataManager.showToast("该商品已失效");
                return;
            }
            int count = ZStringUtil.stringToInt(bean.getCount());
            // The check for a count of 1 or less runs first, so a count of 1 gets this notice even
            // for shop users.
            if (count <= 1) {
                mDataManager.showToast("购买数量不能小于1");
            } else {
                // Shop users may not go below the starting quantity. With startNum 10, a count of
                // 10 is refused and a count of 11 becomes 10.
                if (appUtils.isShop() && count <= ZStringUtil.stringToInt(bean.getStartNum())) {
                    mDataManager.showToast("服务商起购数量不能小于" + bean.getStartNum());
                    return;
                }
                count--;
                // oldCount keeps the string exactly as it was, so a failed request restores it
                // unchanged.
                final String oldCount = bean.getCount();
                bean.setCount(count + "");
                Map params = new HashMap();
                params.put("id", bean.getId());
                params.put("carNumber", bean.getCount());
                params.put("goodsSpecsId", bean.getGoodsSpecsId());
                params.put("goodsId", bean.getGoodsId());
                mModel.request(apiService.requestCartCountEdit(params), new ZnzHttpListener() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        mDataManager.setValueToView(holder.getView(R.id.tvCount), bean.getCount());
                        EventBus.getDefault().post(new EventRefresh<>(291));
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        bean.setCount(oldCount);
                    }
                }, 2);
            }
        });
        // Opens a count popup anchored on this row's count view. The chosen count arrives as
        // values[0] and is sent the same way as for plus and minus, with no stock or minimum check
        // in this class.
        tvCount.setOnClickListener(v -> {
            if (!bean.isEnable()) {
                mDataManager.showToast("该商品已失效");
                return;
            }
            PopupWindowManager.getInstance(mContext).showPopCount(holder.getView(R.id.tvCount), bean, new PopupWindowManager.OnPopupWindowClickListener() {
                @Override
                public void onPopupWindowClick(String dateStr, String[] values) {
                    final String oldCount = bean.getCount();
                    // values[0] is stored as given, not parsed, so the string the popup returns
                    // becomes carNumber as it is.
                    bean.setCount(values[0]);
                    Map params = new HashMap();
                    params.put("id", bean.getId());
                    params.put("carNumber", bean.getCount());
                    params.put("goodsSpecsId", bean.getGoodsSpecsId());
                    params.put("goodsId", bean.getGoodsId());
                    mModel.request(apiService.requestCartCountEdit(params), new ZnzHttpListener() {

                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            super.onSuccess(jsonObject);
                            mDataManager.setValueToView(holder.getView(R.id.tvCount), bean.getCount());
                            EventBus.getDefault().post(new EventRefresh<>(291));
                        }

                        @Override
                        public void onFail(String message) {
                            super.onFail(message);
                            bean.setCount(oldCount);
                        }
                    }, 2);
                }
            });
        });

    }

    /**
     * Item clicks arrive here but do nothing; the row's actions come from the view listeners set
     * in convert.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }
}
