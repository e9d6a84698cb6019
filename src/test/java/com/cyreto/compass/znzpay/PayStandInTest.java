package com.cyreto.compass.znzpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cyreto.compass.petapp.event.EventPay;
import com.cyreto.compass.petapp.wxapi.WXPayEntryActivity;
import com.cyreto.compass.znzpay.alipay.AliPayUtil;
import com.cyreto.compass.znzpay.wxpay.WXPayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Billing is not rebuilt: both pay channels answer unpaid, through the same paths as the real
 * services.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayStandInTest {
    private final List<EventPay> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventPay event) {
        events.add(event);
    }

    @Test
    public void weixinPayEndsInFailureEvent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("appid", "wx0");
        params.put("prepayid", "p1");
        WXPayUtil.getInstance(activity).startWXPay(params);

        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WXPayEntryActivity.class.getName(), started.getComponent().getClassName());

        EventBus.getDefault().register(this);
        try {
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, started).create().get();
            assertEquals(1, events.size());
            assertEquals(0x1401, events.get(0).getFlag());
            assertTrue(entry.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aliPayAnswersFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] status = new String[1];
        AliPayUtil.getInstance(activity).startAliPay("order", result -> status[0] = result);
        for (int i = 0; i < 300 && status[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("4000", status[0]);
    }
}
