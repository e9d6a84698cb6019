package com.cyreto.compass.petapp.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.JobTestBase;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.bean.BannerBean;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.ui.common.WebContentViewAct;
import com.cyreto.compass.petapp.ui.common.WebViewAct;
import com.cyreto.compass.petapp.ui.home.news.NewsDetailAct;
import com.cyreto.compass.petapp.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page jobs (issue 12): home, banners, news, search, messages, business pages, coupons. */
public class HomeJobsTest extends JobTestBase {

    private static Object field(Object target, String name) throws Exception {
        Class<?> c = target.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
    }

    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** The home tab as the app opens it once the user has agreed (the SDKs start with the process). */
    private TabHomeAct home() {
        dm.saveBooleanTempData("IS_ARGEE_XIEYI", true);
        app.onCreate();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return start(TabHomeAct.class);
    }

    @Test
    public void homePageShowsMenuCardsNewsBannersBadgeAndLocates() throws Exception {
        UserBean me = login("13800000001");
        server.records("adopt").add(JSON.parseObject("{\"id\":\"9001\",\"title\":\"柯基找新家\","
                + "\"createUser\":\"0\",\"createTime\":\"2026-12-01 10:00:00\"}"));
        JSONObject msg = JSON.parseObject("{\"userId\":\"" + me.getUserId() + "\",\"title\":\"通知\",\"detail\":\"审核通过\",\"isRead\":\"0\"}");
        server.records("info").add(msg);
        TabHomeAct home = home();
        waitFor(() -> texts(home).contains("柯基找新家") && texts(home).contains("领养日活动回顾"));
        assertTrue(texts(home).contains("热点资讯"));
        assertEquals(3, ((BGABanner) home.findViewById(R.id.banner)).getItemCount());
        Object badge = field(field(home, "homeFrag"), "badge");
        waitFor(() -> {
            try {
                return (int) field(badge, "number") == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // the location prompt comes after 2 s; the fix is saved and shown
        waitFor(() -> "1".equals(dm.readTempData("PERMISSION_Location")) && "北京市".equals(dm.readTempData("USER_CITY_DINGWEI")));
        assertTrue(texts(home).contains("北京"));
    }
}
