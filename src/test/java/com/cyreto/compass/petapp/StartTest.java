/*
 * Drives the first launch through the launcher intent and checks both answers to the consent
 * panel. The agree path seeds one adoption record in the stub backend before launch, then waits
 * until the home tab and its banner have loaded. The refuse path checks that the consent flag
 * stays false and that no further activity was started.
 */
package com.cyreto.compass.petapp;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.ui.login.SplashAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a user meets it: the launcher shows the consent panel; agreeing opens the home tab,
 * filled from the backend; refusing closes the app and saves nothing.
 */
public class StartTest extends JobTestBase {
    /**
     * Builds the splash from the app's own launcher intent, so the manifest's entry point is
     * exercised; every test that starts here first checks that the consent panel is showing.
     */
    private SplashAct launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashAct splash = Robolectric.buildActivity(SplashAct.class, launcher).setup().get();
        idle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.llPricy).getVisibility());
        return splash;
    }

    @Test
    public void agreeingOpensTheHomeTabFilledFromTheBackend() {
        // The record is added before launch so the home tab's first request already finds it; its
        // title is the text the later wait looks for.
        server.records("adopt").add(JSON.parseObject("{\"id\":\"9001\",\"title\":\"柯基找新家\","
                + "\"createUser\":\"0\",\"createTime\":\"2026-12-01 10:00:00\"}"));
        SplashAct splash = launch();
        click(splash, R.id.tvSubmit);
        assertTrue(dm.readBooleanTempData("IS_ARGEE_XIEYI"));
        assertTrue(splash.isFinishing());

        TabHomeAct home = follow(TabHomeAct.class);
        BGABanner banner = home.findViewById(R.id.banner);
        // Backend text and banner pages arrive asynchronously, so the wait covers all of them
        // before the plain asserts run.
        waitFor(() -> texts(home).contains("柯基找新家") && texts(home).contains("领养日活动回顾")
                && texts(home).contains("领养寄养") && banner.getItemCount() == 3);
        assertTrue(texts(home).contains("领养寄养"));
        assertEquals(3, banner.getItemCount());
    }

    @Test
    public void refusingClosesTheAppAndSavesNothing() {
        SplashAct splash = launch();
        click(splash, R.id.tvCancel);
        assertTrue(splash.isFinishing());
        assertFalse(dm.readBooleanTempData("IS_ARGEE_XIEYI"));
        // Null here means refusing started nothing, not even the home tab.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
