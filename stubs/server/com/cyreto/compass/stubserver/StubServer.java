/*
 * Stand-in for the app's backend (not the real server): a small HTTP server on 127.0.0.1 that keeps
 * its records in memory, loads operator content from a JSON data file at start, and answers the
 * endpoints the app calls with replies computed from its store and the request.
 *
 * Files: uploads, the pages of the page table, and files/qr-<userId>.png (the user's QR code).
 *
 * Start: StubServer --port N (default 8085) --data FILE (a JSON object of tables; {} works too).
 * Replies: {"code":"0","msg":..., ...}; "500" refused (msg says why), "401" no or stale `token`
 * header. Paged lists: `page`,`limit` -> "page":{"list":[...],"totalCount":N}.
 *
 * Tables (each a JSON array of records in the data file; ids are strings):
 *   operator content, from the data file:
 *     onetype (id,typeName)  twotype (id,oneTypeId,typeName)  type (id,fkId,name,code,picUrl)
 *     sysdict (type,code,value,remark)  banner (openType,bannerImg,bannerName,type,ntype,fkId,url,content)
 *     information (news: type,title,subTitle,picUrl,contents)  goods (type 1/2/3,name,imageUrl,
 *     firstLevelClassify,secoundLevelClassify,isHot,personNumber,endTime,details,picList,
 *     favorableRate (share of good reviews as a fraction, "0.75"), specsInfoEntities [id,specsTypeName
 *     "k:v|k:v|" (each pair ends with "|"),price,servicePrice,goodsPrice,collagePrice,seckillPrice,stock,
 *     maxNumber,startBuyNum,specsImage])  commodityType (id,name,icon)
 *     kf (service staff: userId,name,photo)  appversion  aboutus  area (name,parentName,level)
 *     page (name,html: a web page served as files/<name>, e.g. the banners' url)
 *     coupon (couponId,couponName,couponType,money,fullMoney,discount,isFree,payMoney,restrictions)
 *     express (orderCode,state,wlList), service (providers; exaState "1" approved), coachclass
 *     (coachClassId,coachClassState) and userclassinfo (userClassInfoId,userClassInfoState) may be given too.
 *   made by requests:
 *     user  sms  address  cart  orders  tggroup  couponinfo  couponorder  invoice  adopt  adoptorder
 *     feedback  foster  train  community  evaluate  collect  likes  follow  black  pet  service
 *     putinfo  report  contribute  kfly  info (messages)  bill  cashout
 */
package com.cyreto.compass.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class StubServer {

    /** A refused request: replied with code "500" (or the given code) and msg. */
    static class Refused extends RuntimeException {
        final String code;

        Refused(String msg) {
            this("500", msg);
        }

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        JSONObject handle(Req q);
    }

    /** One request: path id, merged params (query, JSON object body, multipart fields), user. */
    class Req {
        String id;
        Object body;
        final JSONObject p = new JSONObject();
        final List<Object[]> files = new ArrayList<>(); // {fileName, bytes}
        JSONObject user;

        String str(String key) {
            Object v = p.get(key);
            return v == null ? "" : (v instanceof String ? (String) v : JSON.toJSONString(v)).trim();
        }

        String need(String key, String msg) {
            String v = str(key);
            if (v.isEmpty()) {
                throw new Refused(msg);
            }
            return v;
        }

        JSONObject user() {
            if (user == null) {
                throw new Refused("401", "登录已过期，请重新登录");
            }
            return user;
        }

        String uid() {
            return user().getString("userId");
        }

        String optUid() {
            return user == null ? "" : user.getString("userId");
        }
    }

    AccountApi account;
    ContentApi content;
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final AtomicLong seq = new AtomicLong(1000);
    final String secret = UUID.randomUUID().toString();
    private HttpServer http;
    private int port;

    public StubServer(JSONObject data) {
        if (data != null) {
            for (String name : data.keySet()) {
                JSONArray rows = data.getJSONArray(name);
                for (int i = 0; i < rows.size(); i++) {
                    JSONObject r = rows.getJSONObject(i);
                    if (!r.containsKey("id")) {
                        r.put("id", String.valueOf(seq.incrementAndGet()));
                    }
                    table(name).add(r);
                }
            }
        }
        for (JSONObject p : table("page")) {
            files.put(p.getString("name"), p.getString("html").getBytes(StandardCharsets.UTF_8));
        }
        account = new AccountApi(this);
        account.register();
        content = new ContentApi(this);
        content.register();
        new ShopApi(this).register();
        new PostApi(this).register();
    }

    public static void main(String[] args) throws IOException {
        int port = 8085;
        JSONObject data = new JSONObject();
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--data")) {
                data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(args[i + 1])), StandardCharsets.UTF_8));
            }
        }
        StubServer server = new StubServer(data).start(port);
        System.out.println("Backend stand-in listening on " + server.url());
    }

    public StubServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        this.port = http.getAddress().getPort();
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Live view of a table (tests assert on what was stored). */
    public synchronized List<JSONObject> records(String table) {
        return table(table);
    }

    // ------------------------------------------------------------------ routing and envelope

    /** Registers a handler for a path; "x/{id}" paths are registered as "x/*". */
    void on(String path, Handler h) {
        routes.put(path, h);
    }

    Handler route(String path) {
        return routes.get(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] in = readAll(ex.getRequestBody());
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        try {
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                byte[] f;
                synchronized (this) {
                    f = files.get(path.substring(6));
                    if (f == null) {
                        f = account.qrImage(path.substring(6));
                    }
                }
                send(ex, f == null ? 404 : 200, f == null ? new byte[0] : f, contentType(path));
                return;
            }
            if (path.equals("qiniu/upload")) {
                JSONObject r;
                int status = 200;
                synchronized (this) {
                    Req q = parse(ex, in);
                    try {
                        r = qiniuUpload(q);
                    } catch (Refused e) {
                        status = 401;
                        r = new JSONObject();
                        r.put("error", e.getMessage());
                    }
                }
                sendJson(ex, status, r);
                return;
            }
            JSONObject reply;
            synchronized (this) {
                Handler h = routes.get(path);
                Req q = parse(ex, in);
                if (h == null && path.contains("/")) {
                    h = routes.get(path.substring(0, path.lastIndexOf('/')) + "/*");
                    q.id = path.substring(path.lastIndexOf('/') + 1);
                }
                if (h == null) {
                    reply = new JSONObject();
                    reply.put("code", "404");
                    reply.put("msg", "没有这个接口: " + path);
                    sendJson(ex, 404, reply);
                    return;
                }
                try {
                    reply = h.handle(q);
                    if (!reply.containsKey("code")) {
                        reply.put("code", "0");
                    }
                    if (!reply.containsKey("msg")) {
                        reply.put("msg", "操作成功");
                    }
                } catch (Refused e) {
                    reply = new JSONObject();
                    reply.put("code", e.code);
                    reply.put("msg", e.getMessage());
                }
            }
            sendJson(ex, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JSONObject r = new JSONObject();
            r.put("code", "500");
            r.put("msg", "服务器错误: " + e);
            sendJson(ex, 500, r);
        }
    }

    private Req parse(HttpExchange ex, byte[] in) {
        Req q = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    q.p.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                }
            }
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(q, in, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (in.length > 0) {
            String text = new String(in, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                q.body = JSON.parse(text);
                if (q.body instanceof JSONObject) {
                    q.p.putAll((JSONObject) q.body);
                }
            } else if (text.contains("=")) {
                for (String kv : text.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        q.p.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                    }
                }
            }
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (token != null && !token.isEmpty()) {
            q.user = first("user", u -> token.equals(u.getString("authToken")));
        }
        return q;
    }

    private void multipart(Req q, byte[] in, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(in, mark, 0);
        while (at >= 0) {
            int start = at + mark.length;
            if (start + 1 < in.length && in[start] == '-' && in[start + 1] == '-') {
                break;
            }
            int next = indexOf(in, mark, start);
            if (next < 0) {
                break;
            }
            String part = new String(in, start, next - start, StandardCharsets.ISO_8859_1);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String head = part.substring(0, split);
                int bodyStart = start + split + 4;
                int bodyEnd = next - 2; // drop the CRLF before the boundary
                byte[] body = java.util.Arrays.copyOfRange(in, bodyStart, Math.max(bodyStart, bodyEnd));
                String name = headerParam(head, "name");
                String fileName = headerParam(head, "filename");
                if (fileName != null) {
                    q.files.add(new Object[]{name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), body});
                } else if (name != null) {
                    q.p.put(name, new String(body, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, JSONObject body) throws IOException {
        send(ex, status, JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".gif")) {
            return "image/gif";
        }
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (n.endsWith(".html")) {
            return "text/html;charset=utf-8";
        }
        return "application/octet-stream";
    }

    // ------------------------------------------------------------------ files and Qiniu

    /** Stores an uploaded file under a new name and returns its URL on this server. */
    String storeFile(String fileName, byte[] bytes) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String name = nextId() + "-" + Long.toHexString(System.nanoTime()) + ext;
        files.put(name, bytes);
        return url() + "files/" + name;
    }

    static String sha1(String s) {
        return sha1(s.getBytes(StandardCharsets.UTF_8));
    }

    static String sha1(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(b)) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu-style upload token: "stub:" + signature + ":" + base64url(putPolicy JSON). */
    String qiniuToken(String scope) {
        JSONObject policy = new JSONObject(true);
        policy.put("scope", scope);
        policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
        policy.put("uploadUrl", url() + "qiniu/upload");
        String encoded = java.util.Base64.getUrlEncoder().encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The token keeps Qiniu's three colon-separated parts, but its middle part is a hex SHA-1
        // of this server's random secret followed by the encoded policy. Qiniu instead signs the
        // encoded policy with HMAC-SHA1 under the secret key and encodes that signature as
        // URL-safe base64. So qiniuUpload refuses tokens made by a Qiniu SDK or with real keys. A
        // token from here works only while this process runs, because the secret is a new UUID at
        // each start.
        return "stub:" + sha1(secret + encoded) + ":" + encoded;
    }

    private JSONObject qiniuUpload(Req q) {
        String[] t = q.str("token").split(":");
        if (t.length != 3 || !t[0].equals("stub") || !t[1].equals(sha1(secret + t[2]))) {
            throw new Refused("bad token");
        }
        JSONObject policy = JSON.parseObject(new String(java.util.Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8));
        if (policy.getLongValue("deadline") < System.currentTimeMillis() / 1000) {
            throw new Refused("expired token");
        }
        Object[] file = null;
        for (Object[] f : q.files) {
            if ("file".equals(f[0])) {
                file = f;
            }
        }
        if (file == null) {
            throw new Refused("no file");
        }
        // With no key param, the stored name is the hex SHA-1 of the bytes, and the same value
        // comes back as "hash". Qiniu's hash is its own URL-safe base64 etag, not a plain hex
        // digest, so clients comparing hashes or default keys against Qiniu's format will see
        // different strings here.
        String key = q.str("key").isEmpty() ? sha1((byte[]) file[2]) : q.str("key");
        files.put(key, (byte[]) file[2]);
        JSONObject r = new JSONObject();
        r.put("key", key);
        r.put("hash", sha1((byte[]) file[2]));
        return r;
    }

    // ------------------------------------------------------------------ store helpers shared by the APIs

    List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    String nextId() {
        return String.valueOf(seq.incrementAndGet());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    JSONObject first(String table, Predicate<JSONObject> test) {
        for (JSONObject r : table(table)) {
            if (test.test(r)) {
                return r;
            }
        }
        return null;
    }

    /** The record whose key equals value, or a refusal with msg. */
    JSONObject get(String table, String key, String value, String msg) {
        JSONObject r = value == null || value.isEmpty() ? null : first(table, x -> value.equals(x.getString(key)));
        if (r == null) {
            throw new Refused(msg);
        }
        return r;
    }

    List<JSONObject> where(String table, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : table(table)) {
            if (test.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Rows whose fields equal every given param that the request holds (blank params are ignored). */
    List<JSONObject> filter(String table, Req q, String... keys) {
        return where(table, r -> {
            for (String k : keys) {
                String[] pk = k.split("=");
                String v = q.str(pk[0]);
                if (!v.isEmpty() && !v.equals(r.getString(pk.length > 1 ? pk[1] : pk[0]))) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Keeps rows whose text fields contain the search word of the request (title/name/queryText/keyword). */
    static List<JSONObject> search(List<JSONObject> rows, Req q) {
        String word = "";
        for (String k : new String[]{"title", "name", "queryText", "keyword", "serviceName"}) {
            if (!q.str(k).isEmpty()) {
                word = q.str(k);
            }
        }
        if (word.isEmpty()) {
            return rows;
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows) {
            for (String f : new String[]{"title", "name", "remark", "details", "serviceName", "subTitle"}) {
                if (r.getString(f) != null && r.getString(f).contains(word)) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /** Inserts a copy of rec with a new id (also under each alias key), createTime and createUser. */
    JSONObject insert(String table, JSONObject rec, Req q, String... idKeys) {
        String id = nextId();
        rec.put("id", id);
        for (String k : idKeys) {
            rec.put(k, id);
        }
        rec.put("createTime", now());
        if (q != null && q.user != null && !rec.containsKey("createUser")) {
            rec.put("createUser", q.user.getString("userId"));
        }
        table(table).add(rec);
        return rec;
    }

    /** Copies the given params of the request into rec (only those present). */
    static JSONObject copy(JSONObject rec, Req q, String... keys) {
        for (String k : keys) {
            if (q.p.containsKey(k)) {
                rec.put(k, q.p.get(k));
            }
        }
        return rec;
    }

    /** A shallow copy (new JSONObject(map) would share the map). */
    static JSONObject copyOf(JSONObject r) {
        return new JSONObject(new java.util.LinkedHashMap<>(r));
    }

    static JSONObject ok() {
        return new JSONObject();
    }

    static JSONObject ok(String key, Object value) {
        JSONObject r = new JSONObject();
        r.put(key, value);
        return r;
    }

    /** A page of rows: `page`/`limit` from the request (no limit: all), newest first unless sorted. */
    static JSONObject page(Req q, List<JSONObject> rows) {
        int limit = q.str("limit").isEmpty() ? Integer.MAX_VALUE : Math.max(1, Integer.parseInt(q.str("limit")));
        int page = q.str("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(q.str("page")));
        JSONArray list = new JSONArray();
        long from = (long) (page - 1) * limit;
        for (long i = from; i < rows.size() && i < from + limit; i++) {
            list.add(rows.get((int) i));
        }
        JSONObject pg = new JSONObject();
        pg.put("list", list);
        pg.put("totalCount", rows.size());
        pg.put("currPage", page);
        return ok("page", pg);
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        Collections.sort(out, Comparator.comparingLong((JSONObject r) -> num(r.getString("id"))).reversed());
        return out;
    }

    static double dec(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long num(String s) {
        return (long) dec(s);
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    /** Distance in metres between two lng/lat points (great circle). */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double r = Math.PI / 180;
        double a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    /** A message to a user (system notices: info/list, info/unReadCount). */
    void notify(String userId, String title, String detail) {
        JSONObject m = new JSONObject();
        m.put("userId", userId);
        m.put("title", title);
        m.put("detail", detail);
        m.put("isRead", "0");
        insert("info", m, null);
    }

    /** Public view of a user (no secrets). */
    JSONObject userView(JSONObject u) {
        JSONObject v = StubServer.copyOf(u);
        v.remove("password");
        v.remove("payPassword");
        return v;
    }

    JSONObject userById(String userId) {
        return userId == null ? null : first("user", u -> userId.equals(u.getString("userId")));
    }

    /** Adds createUser's name/photo to a copy of a post, as the lists show them. */
    JSONObject withAuthor(JSONObject r) {
        JSONObject v = StubServer.copyOf(r);
        JSONObject u = userById(r.getString("createUser"));
        if (u != null) {
            v.put("name", u.getString("name"));
            v.put("photo", u.getString("photo"));
            v.put("userPic", u.getString("photo"));
        }
        return v;
    }

    /** picList as sent (JSON array or its string) -> array of {path}. */
    static JSONArray pics(Object v) {
        if (v == null || "".equals(v)) {
            return new JSONArray();
        }
        Object a = v instanceof String ? JSON.parse((String) v) : v;
        JSONArray out = new JSONArray();
        for (Object o : (List<?>) a) {
            JSONObject p = new JSONObject();
            p.put("path", o instanceof Map ? ((Map<?, ?>) o).get("path") : String.valueOf(o));
            out.add(p);
        }
        return out;
    }

    static String firstPic(JSONArray pics) {
        return pics.isEmpty() ? "" : pics.getJSONObject(0).getString("path");
    }
}
