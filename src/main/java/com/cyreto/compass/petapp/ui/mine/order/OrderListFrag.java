/*
 * Shows one tab of the user's goods orders and handles the action button on each row. newInstance
 * stores a tab label, initializeVariate reads it back into from, and
 * requestCustomeRefreshObservable turns it into filter parameters for the order-list request. A
 * row's action depends on its state: "1" re-pays through a chosen pay way, "4" confirms receipt,
 * and "5" or "20" open the scoring screen. Payment and receipt outcomes are broadcast on EventBus
 * as EventRefresh 263, which every registered instance of this fragment answers by reloading its
 * list.
 */
package com.cyreto.compass.petapp.ui.mine.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.OrderAdapter;
import com.cyreto.compass.petapp.base.BaseAppListFragment;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventPay;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzpay.alipay.AliPayUtil;
import com.cyreto.compass.znzpay.bean.WeixinBean;
import com.cyreto.compass.znzpay.wxpay.WXPayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 订单列表
 */

public class OrderListFrag extends BaseAppListFragment {
    /**
     * The label passed here is the only input that selects the tab's filter; it is kept in the
     * "from" argument so initializeVariate can copy it into from before the first refresh.
     */
    public static OrderListFrag newInstance(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        OrderListFrag fragment = new OrderListFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    /**
     * Set from the payOrderCode of the last successful re-pay response and overwritten by each
     * later one; read only by the pay-parameter requests that follow it.
     */
    String currentOrderCode;
    String order_res;

    @Override
    protected void initializeVariate() {
        // Without arguments, from is left as it was, and requestCustomeRefreshObservable switches
        // on that value.
        if (getArguments() != null) {
            from = getArguments().getString("from");
        }
    }

    @Override
    protected void initializeView() {
        // The adapter shares dataList with this fragment, so onRefreshSuccess only has to fill the
        // list and notify.
        adapter = new OrderAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // The click position indexes dataList directly, so a row's bean is the one that
            // onRefreshSuccess appended at that index.
            SuperBean bean = (SuperBean) dataList.get(position);
            switch (view.getId()) {
                case R.id.tvSubmit:
                    //订单状态：1->待付款；3->待发货；4->待收货
                    if (ZStringUtil.isBlank(bean.getState())) {
                        return;
                    }
                    switch (bean.getState()) {
                        case "1"://待付款
                            // The popup reports the chosen pay way as type; "1" takes the
                            // AliPayUtil path below, and any other value takes the WXPayUtil path.
                            PopupWindowManager.getInstance(activity).showPopPayWay(view, (type, values) -> {
                                // The re-pay body is a goodsOrderList holding one bean that
                                // carries only this row's order code.
                                Map map = new HashMap<>();
                                List list = new ArrayList<>();
                                SuperBean orderBean = new SuperBean();
                                orderBean.setOrderCode(bean.getOrderCode());
                                list.add(orderBean);
                                map.put("goodsOrderList", list);
                                mModel.request(apiService.requestOrderRePay(map), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject object) {
                                        super.onSuccess(object);
                                        // The code is read from responseObject, not from the
                                        // object argument; a blank code ends the callback without
                                        // a toast.
                                        if (ZStringUtil.isBlank(responseObject.getString("code"))) {
                                            return;
                                        }
                                        switch (responseObject.getString("code")) {
                                            case "1"://成功
                                                // The pay request that follows uses the payOrderCode
                                                // from the server's payOrderInfo, not the row's own
                                                // order code.
                                                JSONObject payOrderInfo = JSON.parseObject(responseObject.getString("payOrderInfo"));
                                                currentOrderCode = payOrderInfo.getString("payOrderCode");
                                                order_res = "GOODS_ORDER";
                                                if (type.equals("1")) {
                                                    final Map params2 = new HashMap<>();
                                                    // order_res was set just above, so this request
                                                    // carries order_code, order_res and t.
                                                    if (!ZStringUtil.isBlank(order_res)) {
                                                        params2.put("order_code", currentOrderCode);
                                                        params2.put("order_res", order_res);
                                                    } else {
                                                        params2.put("order_code", currentOrderCode);
                                                    }
                                                    params2.put("t", "APP");
                                                    mModel.request(apiService.requestPayParams(params2), new ZnzHttpListener() {
                                                        @Override
                                                        public void onSuccess(JSONObject object) {
                                                            super.onSuccess(object);
                                                            // The "object" string of the response goes to
                                                            // AliPayUtil as is; whatever the result, the
                                                            // callback only calls doHandlePayResult to refresh
                                                            // the lists.
                                                            AliPayUtil.getInstance(activity).startAliPay(object.getString("object"), result -> {
                                                                doHandlePayResult();
                                                            });
                                                        }

                                                        @Override
                                                        public void onFail(String message) {
                                                            super.onFail(message);
                                                        }
                                                    }, 2);
                                                } else {
                                                    final Map params2 = new HashMap<>();
                                                    params2.put("order_res", order_res);
                                                    params2.put("order_code", currentOrderCode);
                                                    params2.put("t", "APP");
                                                    // This path starts WXPayUtil but has no completion
                                                    // callback of its own; the outcome comes back later
                                                    // as an EventPay that onMessageEvent handles.
                                                    mModel.request(apiService.requestWeixinPayParams(params2), new ZnzHttpListener() {
                                                        @Override
                                                        public void onSuccess(JSONObject object) {
                                                            super.onSuccess(object);
                                                            // Each WeixinBean field is copied under the key
                                                            // WXPayUtil reads; timeStamp comes from
                                                            // getTimestamp.
                                                            WeixinBean weixinBean = JSONObject.parseObject(object.getString("object"), WeixinBean.class);
                                                            Map<String, String> payParams = new HashMap<>();
                                                            payParams.put("appid", weixinBean.getAppid());
                                                            payParams.put("partnerid", weixinBean.getPartnerid());
                                                            payParams.put("prepayid", weixinBean.getPrepayid());
                                                            payParams.put("packageStr", weixinBean.getPackageStr());
                                                            payParams.put("nonceStr", weixinBean.getNonceStr());
                                                            payParams.put("timeStamp", weixinBean.getTimestamp());
                                                            payParams.put("paySign", weixinBean.getPaySign());
                                                            WXPayUtil.getInstance(activity).startWXPay(payParams);
                                                        }

                                                        @Override
                                                        public void onFail(String message) {
                                                            super.onFail(message);
                                                        }
                                                    });
                                                }
                                                break;
                                            default:
                                                // Any code other than "1" shows the server's msg and
                                                // starts no payment.
                                                mDataManager.showToast(responseObject.getString("msg"));
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        super.onFail(message);
                                    }
                                });
                            });
                            break;
                        case "2":
                            break;
                        // States "5" and "20" open OrderScoreAct keyed by the order id, whereas
                        // the other actions send the order code.
                        case "5":
                        case "20":
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getOrderId());
                            gotoActivity(OrderScoreAct.class, bundle);
                            break;
                        case "4"://待收货
                            // Receipt is confirmed only after the user taps the positive button;
                            // "取消" has no listener and just closes the dialog.
                            new UIAlertDialog(activity).builder()
                                    .setMsg("是否确认收货？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", v -> {
                                        Map map = new HashMap<>();
                                        map.put("orderCode", bean.getOrderCode());
                                        mModel.request(apiService.requestOrderSure(map), new ZnzHttpListener() {
                                            @Override
                                            public void onSuccess(JSONObject object) {
                                                super.onSuccess(object);
                                                // Flag 263 makes every registered OrderListFrag call
                                                // resetRefresh, so the confirmed order moves to its
                                                // new tab.
                                                EventBus.getDefault().post(new EventRefresh(263));
                                            }

                                            @Override
                                            public void onFail(String message) {
                                                super.onFail(message);
                                            }
                                        }, 2);
                                    }).show();
                            break;
                    }
                    break;
            }

        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Each known label adds one filter key to params; "全部" and any label not listed here add
        // none, so the request is sent unfiltered.
        switch (from) {
            case "全部":
                break;
            case "待付款":
                // The state values match the ones the row buttons test: "1" awaits payment and "4"
                // awaits receipt.
                params.put("state", "1");
                break;
            case "待发货":
                //这里接口是增加params
                params.put("state", "3");
                break;
            case "待收货":
                //这里接口是增加params
                params.put("state", "4");
                break;
            case "评价":
                //这里接口是增加params
                params.put("dpjType", "1");
                break;
            case "待分享":
                //这里接口是增加params
                params.put("tgGroupState", "1");
                break;
            case "售后服务":
                //这里接口是增加params
                params.put("shType", "1");
                break;
        }


        // params is a shared field, so the request carries whatever keys it holds when this runs.
        return apiService.requestOrderList(params);
    }

    @Override
    protected void onRefreshFail(String errorMessage) {
    }

    @Override
    protected void onRefreshSuccess(String json) {
        // Parsed rows are appended to what dataList already holds, and the whole adapter is then
        // redrawn.
        dataList.addAll(JSON.parseArray(json, SuperBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so refresh and pay events still reach the
        // fragment while its view is gone.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 263 reloads this list; any other EventRefresh flag is ignored.
        if (event.getFlag() == 263) {
            resetRefresh();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPay event) {
        // Flags 5120, 5121 and 5122 all lead to the same refresh, so this method does not tell the
        // different pay outcomes apart.
        if (event.getFlag() == 5120) {
            doHandlePayResult();
        }

        if (event.getFlag() == 5121) {
            doHandlePayResult();
        }

        if (event.getFlag() == 5122) {
            doHandlePayResult();
        }
    }

    /**
     * Posts 263, which makes every registered list reload, followed by 289.
     */
    final void doHandlePayResult() {
        EventBus.getDefault().post(new EventRefresh(263));
        EventBus.getDefault().post(new EventRefresh(289));
    }

    @Override
    protected void initializeNavigation() {
    }
}
