package com.cyreto.compass.znzpay.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands an order to WeChat Pay. The outcome arrives later in the app's WXPayEntryActivity, which
 * posts it as an EventPay.
 */
public class WXPayUtil {
    private final Activity activity;

    private WXPayUtil(Activity activity) {
        this.activity = activity;
    }

    public static WXPayUtil getInstance(Activity activity) {
        return new WXPayUtil(activity);
    }

    /**
     * params: appid, partnerid, prepayid, packageStr, nonceStr, timeStamp, paySign.
     */
    public void startWXPay(Map<String, String> params) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, params.get("appid"));
        api.registerApp(params.get("appid"));
        PayReq req = new PayReq();
        req.appId = params.get("appid");
        req.partnerId = params.get("partnerid");
        req.prepayId = params.get("prepayid");
        req.packageValue = params.get("packageStr");
        req.nonceStr = params.get("nonceStr");
        req.timeStamp = params.get("timeStamp");
        req.sign = params.get("paySign");
        api.sendReq(req);
    }
}
