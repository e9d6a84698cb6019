package com.cyreto.compass.petapp;

import android.app.Activity;
import android.content.Intent;

import com.cyreto.compass.petapp.ui.login.SplashAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of "Run the app" (README): starts the manifest's launcher activity in
 * Robolectric against the backend stand-in with its sample data, agrees to the consent panel and
 * prints what each screen reached shows. Not a test: surefire runs it only when named
 * (mvn -B test -Dtest=AppHost).
 */
public class AppHost extends JobTestBase {
    @Test
    public void run() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(Robolectric.buildActivity(SplashAct.class, launch));
        screen.findViewById(R.id.tvSubmit).performClick();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null && next.getComponent() != null) {
            try {
                screen = show(Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        if (next != null) {
            System.out.println("=== (outside the app) " + next);
        }
    }

    private Activity show(ActivityController<? extends Activity> controller) {
        Activity activity = controller.setup().get();
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        System.out.println("=== " + activity.getClass().getName());
        System.out.println(texts(activity));
        return activity;
    }
}
