package com.cyreto.compass.petapp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.utils.AppUtils;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.stubserver.StubServer;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in runs on the base_url port with the sample data, and
 * the helpers act on the app's screens the way a user does, idling the main looper until the
 * replies are handled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected StubServer server;
    protected Application app;
    protected DataManager dm;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test has a new Application; AppUtils and PopupWindowManager keep the one they first saw.
        for (Class<?> singleton : new Class<?>[]{AppUtils.class, PopupWindowManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Screens of earlier tests are never destroyed: a new default bus keeps them (and their
        // sticky events) out of this test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(
                Paths.get("stubs/server/sample-data.json")), StandardCharsets.UTF_8));
        // The port is the app's base_url; another test run on this machine may hold it a while.
        for (long end = System.currentTimeMillis() + 120000; server == null; Thread.sleep(200)) {
            try {
                server = new StubServer(data).start(8085);
            } catch (IllegalStateException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
            }
        }
        dm = DataManager.getInstance(app);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts a screen as the app does, with string extras given as key, value pairs. */
    protected <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent(app, cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Starts the screen that the app asked for last, checking its class; a reply may start it, so
     * this waits for it. A permission request (no component, as the home tab's delayed prompt
     * starts) is not a screen and is passed over.
     */
    protected <T extends Activity> T follow(Class<T> cls) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            do {
                next[0] = shadowOf(app).getNextStartedActivity();
            } while (next[0] != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
            return next[0] != null;
        });
        Intent intent = next[0];
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The home tab as the app opens it once the user has agreed (the SDKs start with the process). */
    protected TabHomeAct agreedHome() {
        dm.saveBooleanTempData("IS_ARGEE_XIEYI", true);
        app.onCreate();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return start(TabHomeAct.class);
    }

    /** Opens the home tab and taps its menu item that shows this name. */
    protected void openMenu(String name) {
        View root = agreedHome().getWindow().getDecorView();
        waitFor(() -> byText(root, name) != null);
        clickable(byText(root, name)).performClick();
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: replies arrive from other threads. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Every visible text on the screen, one after another. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    out.append(texts(group.getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /** The first view in the tree that shows exactly this text, or null. */
    protected static View byText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest ancestor (or the view) that handles clicks. */
    protected static View clickable(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The code last texted to phone, as its owner reads it off the phone. */
    protected String smsCode(String phone) {
        String code = null;
        for (JSONObject sms : server.records("sms")) {
            if (phone.equals(sms.getString("phone"))) {
                code = sms.getString("code");
            }
        }
        return code;
    }

    /** Registers a user on the backend and keeps the login as the app's login screens do. */
    protected UserBean login(String phone) throws Exception {
        post("userinfo/sendSMS", null, "phone", phone, "type", "1");
        String code = smsCode(phone);
        JSONObject reply = post("userinfo/register", null, "phone", phone, "password", "abc123",
                "repeatPassword", "abc123", "vstatus", code, "type", "1");
        UserBean user = JSON.parseObject(reply.getString("object"), UserBean.class);
        AppUtils.getInstance(app).saveUserData(user);
        dm.saveTempData("token_znz", user.getAuthToken());
        dm.saveTempData("account", phone);
        dm.saveBooleanTempData("is_login", true);
        return user;
    }

    /** A request to the backend stand-in as another client would make it. */
    protected JSONObject post(String path, String token, Object... kv) throws Exception {
        JSONObject body = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            body.put((String) kv[i], kv[i + 1]);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
    }
}
