/*
 * Pays an order in two steps. First it asks the server for payment parameters for currentOrderCode
 * and order_res, with "t" set to "APP". Then it passes the reply to the Alipay or WeChat helper. A
 * progress dialog shows from the start of either flow until payResult hides it and hands a code to
 * onPayResult. Alipay answers through a callback, while WeChat answers through an EventPay on the
 * event bus, which a receiver registered just before the SDK starts picks up once.
 */
package com.cyreto.compass.petapp.base;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.event.EventPay;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzpay.alipay.AliPayUtil;
import com.cyreto.compass.znzpay.bean.WeixinBean;
import com.cyreto.compass.znzpay.wxpay.WXPayUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the screens that pay an order. The screen sets currentOrderCode and order_res, then
 * calls handleAliPay or handleWeixinPay; the outcome comes to onPayResult: 1 Alipay paid, 2 Alipay
 * failed, 5 Alipay cancelled, 3 WeChat paid, 4 WeChat failed, 6 WeChat cancelled.
 */
public abstract class BaseAppPayActivity extends BaseAppActivity {
    protected String currentOrderCode;
    protected String order_res;

    /**
     * One receiver per screen. It is registered only while a WeChat payment is pending, and it is
     * unregistered on its first event or in onDestroy.
     */
    private final PayResultReceiver payResultReceiver = new PayResultReceiver();

    protected abstract void onPayResult(int code);

    /**
     * Built fresh on each call from the two fields, so the screen must set them before calling
     * handleAliPay or handleWeixinPay.
     */
    private Map<String, String> payParams() {
        Map<String, String> params = new HashMap<>();
        params.put("order_code", currentOrderCode);
        params.put("order_res", order_res);
        params.put("t", "APP");
        return params;
    }

    protected void handleAliPay() {
        showPd();
        mModel.request(apiService.requestPayParams(payParams()), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject reply) {
                super.onSuccess(reply);
                // The reply's "object" string is passed to the Alipay helper. Its status maps
                // "9000" to 1 (paid), "6001" to 5 (cancelled), and anything else to 2 (failed).
                AliPayUtil.getInstance(activity).startAliPay(reply.getString("object"), status -> {
                    if ("9000".equals(status)) {
                        payResult(1);
                    } else if ("6001".equals(status)) {
                        payResult(5);
                    } else {
                        payResult(2);
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A failed parameter request counts as a failed Alipay payment, so the screen gets
                // 2 and the dialog is hidden.
                payResult(2);
            }
        });
    }

    protected void handleWeixinPay() {
        showPd();
        mModel.request(apiService.requestWeixinPayParams(payParams()), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject reply) {
                super.onSuccess(reply);
                // The "object" string is parsed into a WeixinBean, and its fields are copied into
                // a map under the names passed to startWXPay.
                WeixinBean bean = JSONObject.parseObject(reply.getString("object"), WeixinBean.class);
                Map<String, String> params = new HashMap<>();
                params.put("appid", bean.getAppid());
                params.put("partnerid", bean.getPartnerid());
                params.put("prepayid", bean.getPrepayid());
                params.put("packageStr", bean.getPackageStr());
                params.put("nonceStr", bean.getNonceStr());
                params.put("timeStamp", bean.getTimestamp());
                params.put("paySign", bean.getPaySign());
                // Registered before the SDK is started, so the result event cannot arrive while
                // nothing listens for it.
                EventManager.register(payResultReceiver);
                WXPayUtil.getInstance(activity).startWXPay(params);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A failed parameter request reports a WeChat failure (4); in this case the
                // receiver was never registered.
                payResult(4);
            }
        });
    }

    /**
     * Every outcome path ends here, so the dialog is hidden before the screen's handler runs.
     */
    private void payResult(int code) {
        hidePd();
        onPayResult(code);
    }

    @Override
    protected void onDestroy() {
        // Unregisters in case the screen closes while a WeChat payment is still pending.
        EventManager.unregister(payResultReceiver);
        super.onDestroy();
    }

    /**
     * Receives the WeChat outcome, which WXPayEntryActivity posts as an EventPay.
     */
    public class PayResultReceiver {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(EventPay event) {
            // Each registration serves one payment only; a later EventPay reaches this screen only
            // after handleWeixinPay registers again.
            EventManager.unregister(this);
            // One flag value reports paid (3) and another failed (4); any other flag is reported
            // as cancelled (6).
            if (event.getFlag() == 0x1400) {
                payResult(3);
            } else if (event.getFlag() == 0x1401) {
                payResult(4);
            } else {
                payResult(6);
            }
        }
    }
}
