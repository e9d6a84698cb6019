package com.cyreto.compass.znzpay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Hands a signed order string to Alipay on a worker thread and reports Alipay's resultStatus on
 * the main thread ("9000" paid, "6001" cancelled, anything else failed).
 */
public class AliPayUtil {
    private final Activity activity;

    public interface OnAliPayListener {
        void onPayResult(String resultStatus);
    }

    private AliPayUtil(Activity activity) {
        this.activity = activity;
    }

    public static AliPayUtil getInstance(Activity activity) {
        return new AliPayUtil(activity);
    }

    public void startAliPay(final String orderInfo, final OnAliPayListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            main.post(() -> listener.onPayResult(result.get("resultStatus")));
        }).start();
    }
}
