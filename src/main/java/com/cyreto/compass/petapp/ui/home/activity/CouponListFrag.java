/*
 * Shows coupons in a refreshable list and lets the user buy one through WeChat Pay. The list is
 * fetched with requestCouponList, and each response is parsed into SuperBean items that are
 * appended to dataList. Tapping a row's llBuy view chains two requests: the first turns the coupon
 * id into an order code, and the second turns that code into payment parameters for startWXPay.
 * Payment outcomes and refresh requests arrive as event-bus events. The fragment registers for
 * them in onCreate and unregisters in onDestroy, and it binds its views in onCreateView and
 * unbinds them in onDestroyView.
 */
package com.cyreto.compass.petapp.ui.home.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.CouponAdapter;
import com.cyreto.compass.petapp.base.BaseAppListFragment;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventPay;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.mine.MineCouponAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzpay.bean.WeixinBean;
import com.cyreto.compass.znzpay.wxpay.WXPayUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class CouponListFrag extends BaseAppListFragment{
    /**
     * Package-private so CouponListFrag$$ViewBinder can assign them.
     */
    RecyclerView rvCommonRefresh;
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // The adapter shares dataList, so appending to that list and calling notifyDataSetChanged
        // updates the rows.
        adapter = new CouponAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, and each element is cast to SuperBean
                // because onRefreshSuccess fills the list with SuperBean objects.
                final SuperBean bean = (SuperBean) dataList.get(position);
                // Only llBuy child clicks start a purchase; clicks on other child views do
                // nothing.
                if (view.getId() == R.id.llBuy){
                    Map<String, String> params = new HashMap<>();
                    params.put("couponId", bean.getCouponId());
                    // The first request sends only the coupon id. The order code used by the next
                    // request comes from its success response.
                    mModel.request(apiService.requestCouponBuy(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject josn) {
                            super.onSuccess(josn);
                            Map<String, String> params = new HashMap<>();
                            params.put("order_res", "COUPON_ORDER");
                            // The order code is the string under the response's object key.
                            params.put("order_code", josn.getString("object"));
                            params.put("t", "APP");
                            // The second request pairs the order code with fixed order_res and t
                            // values.
                            mModel.request(apiService.requestWeixinPayParams(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject josn) {
                                    super.onSuccess(josn);
                                    // Here object holds a JSON string that is parsed into
                                    // WeixinBean. Its fields are then copied into a map under the
                                    // keys given to startWXPay; getTimestamp is stored under
                                    // timeStamp.
                                    WeixinBean weixinBean = JSONObject.parseObject(josn.getString("object"), WeixinBean.class);
                                    Map<String, String> params = new HashMap<>();
                                    params.put("appid", weixinBean.getAppid());
                                    params.put("partnerid", weixinBean.getPartnerid());
                                    params.put("prepayid", weixinBean.getPrepayid());
                                    params.put("packageStr", weixinBean.getPackageStr());
                                    params.put("nonceStr", weixinBean.getNonceStr());
                                    params.put("timeStamp", weixinBean.getTimestamp());
                                    params.put("paySign", weixinBean.getPaySign());
                                    // No payment result is handled here. This fragment reacts to
                                    // outcomes only through the EventPay subscriber below.
                                    WXPayUtil.getInstance(activity).startWXPay(params);
                                }

                                @Override
                                public void onFail(String msg) {
                                    super.onFail(msg);
                                }
                            });
                        }

                        @Override
                        public void onFail(String msg) {
                            // Either failure is handed to the base listener only, so no later step
                            // runs and the list is left unchanged.
                            super.onFail(msg);
                        }
                    }, 2);
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Sends the inherited params map, converted to JSON by fastjson, as the list request body.
        return apiService.requestCouponList(JSON.toJSON(params));
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void onRefreshFail(String errMsg) {

    }

    @Override
    protected void onRefreshSuccess(String josn) {
        // Parses the response string as a JSON array of SuperBean, appends the result to dataList,
        // and redraws the whole list.
        dataList.addAll(JSON.parseArray(josn, SuperBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding targets rootView because a fragment's views live in the view it returns, not in
        // an activity window.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so events are received for the fragment's
        // whole life rather than only the life of its view.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh refresh) {
        // Only flag 0x115 reloads the list; any other EventRefresh flag is ignored.
        if (refresh.getFlag() == 0x115) {
            resetRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPay pay) {
        // The three checks are independent. 0x1400 shows a toast, opens MineCouponAct and reloads
        // the list; 0x1401 and 0x1402 only show a toast; other flags do nothing. ThreadMode.MAIN
        // delivers the event on the UI thread, where these toasts and the reload run.
        if (pay.getFlag() == 0x1400) {
            mDataManager.showToast("购买成功");
            gotoActivity(MineCouponAct.class);
            resetRefresh();
        }
        if (pay.getFlag() == 0x1401) {
            mDataManager.showToast("支付失败");
        }
        if (pay.getFlag() == 0x1402) {
            mDataManager.showToast("支付取消");
        }
    }

}
