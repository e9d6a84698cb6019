package com.cyreto.compass.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Starts the backend stand-in with the sample data on a free port; talks to it over HTTP. */
public abstract class ServerTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        server = new StubServer(JSON.parseObject(new String(
                Files.readAllBytes(Paths.get("stubs/server/sample-data.json")), StandardCharsets.UTF_8))).start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** POSTs a JSON body (a map given as key, value pairs) with an optional token. */
    protected JSONObject post(String path, String token, Object... kv) throws IOException {
        JSONObject body = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            body.put((String) kv[i], kv[i + 1]);
        }
        return call("POST", path, token, "application/json", body.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    protected JSONObject get(String path, String token) throws IOException {
        return call("GET", path, token, null, null);
    }

    protected JSONObject call(String verb, String path, String token, String type, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(verb);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        JSONObject r = JSON.parseObject(new String(read(in), StandardCharsets.UTF_8));
        r.put("httpStatus", c.getResponseCode());
        return r;
    }

    protected static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    protected String code(String phone, String type) throws IOException {
        return post("userinfo/sendSMS", null, "phone", phone, "type", type).getJSONObject("object").getString("vstatus");
    }

    /** Registers a user with password abc123 and returns its token. */
    protected String register(String phone) throws IOException {
        JSONObject r = post("userinfo/register", null, "phone", phone, "password", "abc123", "repeatPassword", "abc123",
                "vstatus", code(phone, "1"), "type", "1");
        return r.getJSONObject("object").getString("authToken");
    }

    protected JSONObject user(String token) throws IOException {
        return get("myUser/myInfo", token).getJSONObject("object");
    }

    protected JSONObject record(String table, String key, String value) {
        for (JSONObject r : server.records(table)) {
            if (value.equals(r.getString(key))) {
                return r;
            }
        }
        return null;
    }
}
