/*
 * Hands the launching intent to the WeChat SDK, which calls back onResp with the payment result.
 * onResp maps the response's error code to one of three flags, posts it on the default EventBus
 * and closes the screen.
 */
package com.cyreto.compass.petapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyreto.compass.petapp.event.EventPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the outcome of a payment. It posts the outcome as an EventPay
 * (0x1400 paid, 0x1401 failed, 0x1402 cancelled) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A false return means the intent was not handled, so the screen closes instead of
        // waiting.
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest launch.
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int flag;
        if (resp.errCode == 0) {
            flag = 0x1400;
        } else if (resp.errCode == -2) {
            flag = 0x1402;
        } else {
            flag = 0x1401;
        }
        EventBus.getDefault().post(new EventPay(flag));
        finish();
    }
}
