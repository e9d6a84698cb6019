package com.qiniu.android.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UploadManagerTest {
    private final List<Double> progress = new ArrayList<>();
    private final ResponseInfo[] done = new ResponseInfo[1];
    private final JSONObject[] reply = new JSONObject[1];

    @Test
    public void uploadReachesPolicyUrlWithTokenKeyAndFile() throws Exception {
        byte[] content = new byte[200 * 1024];
        for (int i = 0; i < content.length; i++) content[i] = (byte) i;
        File file = File.createTempFile("clip", ".mp4");
        Files.write(file.toPath(), content);
        String[] stored = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/qiniu/upload", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) != -1; ) body.write(b, 0, n);
            }
            String text = new String(body.toByteArray(), StandardCharsets.ISO_8859_1);
            boolean ok = text.contains("name=\"token\"\r\n\r\nstub:") && text.contains("name=\"key\"\r\n\r\nv/1\r\n");
            int start = text.indexOf("\r\n\r\n", text.indexOf("name=\"file\"")) + 4;
            stored[0] = text.substring(start, text.lastIndexOf("\r\n--"));
            byte[] out = (ok ? "{\"key\":\"v/1\",\"hash\":\"h\"}" : "{\"error\":\"bad token\"}").getBytes();
            ex.sendResponseHeaders(ok ? 200 : 401, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        server.start();
        try {
            String policy = "{\"scope\":\"b\",\"deadline\":9999999999,\"uploadUrl\":\"http://127.0.0.1:"
                    + server.getAddress().getPort() + "/qiniu/upload\"}";
            String token = "stub:ab12:" + Base64.encodeToString(policy.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP);
            UploadManager manager = new UploadManager(new Configuration.Builder().connectTimeout(5).responseTimeout(5).build());
            upload(manager, file, token);
            assertTrue(done[0].isOK());
            assertEquals("h", reply[0].getString("hash"));
            assertArrayEquals(content, stored[0].getBytes(StandardCharsets.ISO_8859_1));
            assertTrue(progress.size() > 1);
            assertEquals(1.0, progress.get(progress.size() - 1), 0);

            upload(manager, file, token.replace("stub:", "xx:"));
            assertFalse(done[0].isOK());
        } finally {
            server.stop(0);
        }
    }

    private void upload(UploadManager manager, File file, String token) throws Exception {
        done[0] = null;
        manager.put(file, "v/1", token, (key, info, res) -> {
            done[0] = info;
            reply[0] = res;
        }, new UploadOptions(null, null, false, (key, percent) -> progress.add(percent), null));
        for (int i = 0; i < 500 && done[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
