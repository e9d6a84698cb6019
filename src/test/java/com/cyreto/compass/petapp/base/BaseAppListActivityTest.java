/*
 * Runs a minimal list screen on the real list base against a local HTTP server that serves 13
 * string rows in pages. The server records each request body, so the test can check both the
 * params sent and how many rows the screen holds after each step. awaitRequests drives the main
 * looper until both counts match and then asserts them. The single test walks through first load,
 * scrolling to the end and refresh in that order, because each step's expected request count
 * builds on the one before.
 */
package com.cyreto.compass.petapp.base;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paging of the list base: page 1 first, the next page when the list is scrolled to its end,
 * page 1 again (replacing the rows) on refresh, and params starting empty for every request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZnzApplication.class)
public class BaseAppListActivityTest {
    /**
     * Posts the params as the JSON body to the /list context served below.
     */
    interface Api {
        @POST("list")
        Observable<ResponseBody> list(@Body Object params);
    }

    /** A list screen as the app writes them; it adds a filter named after the page it asks for. */
    public static class ListAct extends BaseAppListActivity<String> {
        @Override
        protected int[] getLayoutResource() {
            return new int[]{R.layout.common_list_layout_withnav, 1};
        }

        @Override
        protected void initializeVariate() {
        }

        @Override
        protected void initializeNavigation() {
        }

        @Override
        protected void initializeView() {
            // The adapter is bound to dataList, so rows appended in onRefreshSuccess appear after
            // notifyDataSetChanged.
            adapter = new BaseAppAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, dataList) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    ((TextView) helper.itemView).setText(item);
                }
            };
            rvRefresh.setAdapter(adapter);
        }

        @Override
        protected void loadDataFromServer() {
        }

        @Override
        protected RecyclerView.LayoutManager getLayoutManager() {
            return null;
        }

        @Override
        protected Observable<ResponseBody> requestCustomeRefreshObservable() {
            // Marks the params with the page being asked for, e.g. seen1 on the first request.
            // Later asserts check that the next request lacks the previous mark, which shows the
            // params start empty each time.
            params.put("seen" + params.get("page"), "1");
            return ZnzRetrofitUtil.getInstance().createService(Api.class).list(JSON.toJSON(params));
        }

        @Override
        protected void onRefreshSuccess(String listJson) {
            // Appends rather than replaces; the row count of 10 after resetRefresh shows that the
            // base clears the old rows for a page-1 refresh.
            dataList.addAll(JSON.parseArray(listJson, String.class));
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onRefreshFail(String msg) {
        }
    }

    private HttpServer server;
    /**
     * A copy-on-write list, because the server's handler thread adds entries while the test thread
     * reads them.
     */
    private final List<JSONObject> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The port is the app's base_url; another test run on this machine may hold it a while.
        for (long end = System.currentTimeMillis() + 120000; server == null; Thread.sleep(200)) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8085), 0);
            } catch (java.net.BindException busy) {
                // After 120 seconds of retrying every 200 ms, the bind failure is rethrown and
                // setUp fails.
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
            }
        }
        server.createContext("/list", exchange -> {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] b = new byte[4096];
                // Reads the whole body; read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            JSONObject params = JSON.parseObject(buf.toString("UTF-8"));
            int page = params.getIntValue("page");
            int limit = params.getIntValue("limit");
            // 13 rows in all
            JSONArray rows = new JSONArray();
            // With limit 10, page 1 yields row0 to row9 and page 2 runs i from 10 to min(13, 20),
            // giving row10 to row12.
            for (int i = (page - 1) * limit; i < Math.min(13, page * limit); i++) {
                rows.add("row" + i);
            }
            JSONObject reply = new JSONObject();
            reply.put("code", "0");
            // The page payload is nested as a JSON string, not an object, inside the reply.
            reply.put("page", new JSONObject().fluentPut("list", rows).fluentPut("totalCount", 13).toJSONString());
            byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            // The request is recorded before the response is sent, so the count has already risen
            // by the time the screen can handle the reply.
            requests.add(params);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void awaitRequests(ListAct act, int count, int rows) throws InterruptedException {
        // Polls up to 500 times at 10 ms each, idling the main looper each time so the reply
        // posted to the UI thread gets delivered.
        for (int i = 0; i < 500 && (requests.size() < count || act.dataList.size() != rows); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, requests.size());
        assertEquals(rows, act.dataList.size());
    }

    @Test
    public void pagesAppendAndRefreshStartsOver() throws Exception {
        ListAct act = Robolectric.buildActivity(ListAct.class).setup().get();
        awaitRequests(act, 1, 10);
        assertEquals("1", requests.get(0).getString("page"));
        assertEquals("10", requests.get(0).getString("limit"));

        // Gives the RecyclerView a real size so scrollBy can reach the last row and the base asks
        // for the next page.
        act.rvRefresh.measure(0, 0);
        act.rvRefresh.layout(0, 0, 480, 300);
        act.rvRefresh.scrollBy(0, 5000);
        awaitRequests(act, 2, 13);
        assertEquals("2", requests.get(1).getString("page"));
        // seen1 was put during the page-1 request; its absence shows the params were emptied
        // before page 2.
        assertFalse(requests.get(1).containsKey("seen1"));
        assertEquals("row12", act.dataList.get(12));

        act.resetRefresh();
        // Three requests and 10 rows: the refresh asked for page 1 again, and row0 to row9
        // replaced the 13 earlier rows.
        awaitRequests(act, 3, 10);
        assertEquals("1", requests.get(2).getString("page"));
        assertFalse(requests.get(2).containsKey("seen2"));
        assertEquals("row0", act.dataList.get(0));
    }
}
