/*
 * Renders product grid cells and runs add-to-cart from each cell. convert sizes the image frame
 * from the device width and loads a rounded image. It shows the name and a price, picked by
 * whether the app is in shop mode. Tapping the cart area requests product details by id and opens
 * a spec popup anchored on that cell's cart view. Confirming the popup posts the chosen spec and
 * count to the cart API, then broadcasts an EventRefresh over EventBus. Tapping the cell itself
 * opens product details once the login check passes.
 */
package com.cyreto.compass.petapp.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsGridAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    HttpImageView ivImage;
    TextView tvTitle;
    TextView tvPrice;
    LinearLayout llCart;
    FrameLayout flContainer;
    LinearLayout llContainer;

    public GoodsGridAdapter(List data) {
        super(R.layout.item_gv_good, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SuperBean item) {
        // Set again on every convert; the listener is this adapter, so onItemClick handles taps on
        // any cell.
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        // The width is (deviceWidth - dip2px(20)) / 2 with integer division, e.g. a 1080 px screen
        // at density 3 gives (1080 - 60) / 2 = 510 px.
        mDataManager.setViewLinearLayoutParams(flContainer, (mDataManager.getDeviceWidth(mContext) - DipUtil.dip2px(20)) / 2, 1, 1);
        ivImage.loadRoundImage(item.getImageUrl(), 6);
        mDataManager.setValueToView(tvTitle, item.getName());
        // Shop mode shows the minimum service price, otherwise the minimum price, each passed
        // through getPriceFormat behind a yen sign.
        if (appUtils.isShop()) {
            mDataManager.setValueToView(tvPrice,
                    "¥" + ZStringUtil.getPriceFormat(item.getMinServicePrice()));
        } else {
            mDataManager.setValueToView(tvPrice,
                    "¥" + ZStringUtil.getPriceFormat(item.getMinPrice()));
        }
        // The popup is fed from a fresh detail request by id rather than from the list item
        // itself.
        llCart.setOnClickListener(view -> mModel.request(apiService.requestGoodsDetailNew(item.getId()),
                    new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject jsonObj) {
                            super.onSuccess(jsonObj);
                            // The product is parsed from the "object" key of the response; the
                            // popup and the later cart request share this one bean.
                            SuperBean bean = JSON.parseObject(jsonObj.getString("object"), SuperBean.class);
                            PopupWindowManager.getInstance(mContext)
                                    .showPopSku((Activity) mContext, holder.getView(R.id.llCart), bean,
                                            new PopupWindowManager.OnPopupWindowClickListener() {
                                                @Override
                                                public void onPopupWindowClick(String selectType, String[] strings) {
                                                    // Spec id and count are read from bean, the same
                                                    // object handed to the popup; selectType and strings
                                                    // are not used.
                                                    Map maps = new HashMap<>();
                                                    maps.put("goodsId", bean.getId());
                                                    maps.put("goodsSpecsId", bean.getSelectSkuId());
                                                    maps.put("carNumber", bean.getCount());
                                                    mModel.request(apiService.requestCartAdd(maps),
                                                            new ZnzHttpListener() {
                                                                @Override
                                                                public void onSuccess(JSONObject jsonObj) {
                                                                    super.onSuccess(jsonObj);
                                                                    mDataManager.showToast("加入成功");
                                                                    // Broadcasts an EventRefresh carrying 292 so
                                                                    // EventBus subscribers learn the item was added.
                                                                    EventBus.getDefault().post(new EventRefresh<>(292));
                                                                }

                                                                @Override
                                                                public void onFail(String failInfo) {
                                                                    // Failure is left to the base listener; no UI change
                                                                    // is made here.
                                                                    super.onFail(failInfo);
                                                                }
                                                            }, 2);
                                                }
                                            });
                        }

                        @Override
                        public void onFail(String failInfo) {
                            // A failed detail request leaves the popup unshown and defers handling
                            // to the base listener.
                            super.onFail(failInfo);
                        }
                    }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A false result returns before navigation, so the detail screen opens only after the
        // login check passes.
        if (!appUtils.doLoginJudge(mContext)) {
            return;
        }
        // position indexes the adapter data, so getItem yields the SuperBean shown in the tapped
        // cell.
        appUtils.gotoGoodsDetail(getItem(position));
    }
}
