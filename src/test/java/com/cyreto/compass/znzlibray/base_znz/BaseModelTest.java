package com.cyreto.compass.znzlibray.base_znz;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.eventbus.BaseEvent;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reply envelope: what reaches onSuccess, and what goes to onFail instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZnzApplication.class)
public class BaseModelTest {
    /**
     * One POST endpoint whose relative path comes from the argument, so a single interface reaches
     * every canned reply. The raw ResponseBody is handed on as it is, with no converter.
     */
    interface Api {
        @POST("{path}")
        Observable<ResponseBody> call(@Path("path") String path);
    }

    private HttpServer server;
    private final List<Object> events = new ArrayList<>();
    /**
     * These three fields are written by the listener callbacks and read by the asserts. JUnit
     * makes a new instance per test, so each test starts with null, null and false.
     */
    private JSONObject success;
    private String failure;
    private boolean done;

    @Before
    public void setUp() throws Exception {
        // The port is the app's base_url; another test run on this machine may hold it a while.
        for (long end = System.currentTimeMillis() + 120000; server == null; Thread.sleep(200)) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8085), 0);
            } catch (java.net.BindException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
            }
        }
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int status = 200;
            String body;
            // The handler matches the end of the path, so any prefix from the base URL does not
            // change the reply. ok gives code 0 with object 42, refused gives code 500, and
            // expired gives code 401, each with a msg. Any other path gets HTTP 503 with a
            // non-JSON body.
            if (path.endsWith("/ok")) {
                body = "{\"code\":\"0\",\"msg\":\"\",\"object\":\"42\"}";
            } else if (path.endsWith("/refused")) {
                body = "{\"code\":\"500\",\"msg\":\"密码错误\"}";
            } else if (path.endsWith("/expired")) {
                body = "{\"code\":\"401\",\"msg\":\"请重新登录\"}";
            } else {
                status = 503;
                body = "down";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length sent is the byte count of the UTF-8 body, not its character count; the
            // two differ for the Chinese messages.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Registration lets onEvent receive BaseEvents posted during the request. Unregistering in
        // tearDown stops finished test instances from receiving later tests' events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        events.add(event);
    }

    /**
     * Each call builds a fresh service and BaseModel around the application context. Both
     * overrides call super first, so the listener's own handling still runs before the test
     * records the outcome.
     */
    private void call(String path) throws InterruptedException {
        Api api = ZnzRetrofitUtil.getInstance().createService(Api.class);
        new BaseModel<>(ZnzApplication.getContext()).request(api.call(path), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);
                // Read after super.onSuccess, so success holds whatever the base listener left in
                // responseObject.
                success = responseObject;
                done = true;
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                failure = msg;
                done = true;
            }
        });
        // Waits up to 500 rounds of 10 ms, about five seconds, idling the main looper each round
        // so work posted to the main thread runs. The assert then fails the test if no callback
        // came.
        for (int i = 0; i < 500 && !done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no reply handled", done);
    }

    @Test
    public void successReplyReachesOnSuccessWhole() throws Exception {
        call("ok");
        assertEquals("42", success.getString("object"));
        assertNull(failure);
    }

    @Test
    public void refusedRequestToastsAndFails() throws Exception {
        call("refused");
        assertNull(success);
        assertEquals("密码错误", failure);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // Code 500 posts no event; compare the expired case, which posts exactly one.
        assertTrue(events.isEmpty());
    }

    @Test
    public void staleTokenPostsLogoutEventAndFails() throws Exception {
        call("expired");
        assertNull(success);
        assertEquals("请重新登录", failure);
        assertEquals(1, events.size());
        // Code 401 posts exactly one BaseEvent, with flag 0x90000, and still ends in onFail with
        // the server's msg.
        assertEquals(0x90000, ((BaseEvent) events.get(0)).getFlag());
    }

    @Test
    public void httpErrorFails() throws Exception {
        call("down");
        assertNull(success);
        // The failure text must carry the 503 status; passing it as the assertion message shows
        // the actual text if the check fails.
        assertTrue(failure, failure.contains("503"));
    }
}
