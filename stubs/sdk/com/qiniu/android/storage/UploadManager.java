// Stand-in for the Qiniu upload SDK (com.qiniu.android): the upload goes to the backend stand-in
// instead of the Qiniu cloud. The token is "stub:<hex>:" + base64url(JSON put policy); the policy's
// "uploadUrl" receives a multipart POST of the form fields token, key (and the options' params)
// and the file part "file". Progress and completion are reported on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public class UploadManager {
    private final Configuration config;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /**
     * Always sends one multipart form POST, whatever the file's size; the real SDK uploads large
     * files in resumable chunks instead.
     */
    public void put(File file, String key, String token, UpCompletionHandler completionHandler,
                    UploadOptions options) {
        UploadOptions opts = options != null ? options : new UploadOptions(null, null, false, null, null);
        new Thread(() -> {
            ResponseInfo info;
            JSONObject response = null;
            String uploadUrl = uploadUrl(token);
            if (uploadUrl == null) {
                info = new ResponseInfo(ResponseInfo.INVALID_TOKEN, "invalid token");
            } else {
                try {
                    // Makes one attempt; the real SDK retries failed requests before reporting
                    // them.
                    HttpURLConnection connection = upload(uploadUrl, file, key, token, opts);
                    int status = connection.getResponseCode();
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    String body = in == null ? "" : read(in);
                    connection.disconnect();
                    try {
                        response = new JSONObject(body);
                    } catch (JSONException e) {
                        response = null;
                    }
                    String error = status == 200 ? null
                            : response != null ? response.optString("error", "HTTP " + status) : "HTTP " + status;
                    info = new ResponseInfo(status, error);
                } catch (CancelledException e) {
                    info = new ResponseInfo(ResponseInfo.CANCELLED, "cancelled by user");
                } catch (IOException e) {
                    info = new ResponseInfo(ResponseInfo.NETWORK_ERROR, String.valueOf(e.getMessage()));
                }
            }
            ResponseInfo result = info;
            JSONObject reply = response;
            main.post(() -> completionHandler.complete(key, result, reply));
        }, "qiniu-upload").start();
    }

    /** The put policy's uploadUrl, or null when the token can't be read. */
    private static String uploadUrl(String token) {
        // The real SDK reads a token of three colon-separated parts and takes the bucket from the
        // policy's scope; this one needs only the stub: prefix and uploadUrl.
        if (token == null || !token.startsWith("stub:") || token.lastIndexOf(':') <= 4) {
            return null;
        }
        try {
            byte[] policy = Base64.decode(token.substring(token.lastIndexOf(':') + 1), Base64.URL_SAFE | Base64.NO_WRAP);
            String url = new JSONObject(new String(policy, StandardCharsets.UTF_8)).optString("uploadUrl", "");
            return url.isEmpty() ? null : url;
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    private HttpURLConnection upload(String uploadUrl, File file, String key, String token, UploadOptions opts)
            throws IOException {
        String boundary = "----qiniu" + UUID.randomUUID().toString().replace("-", "");
        StringBuilder fields = new StringBuilder();
        field(fields, boundary, "token", token);
        field(fields, boundary, "key", key);
        // Every param is sent as given, and checkCrc is dropped; the real SDK keeps only
        // x:-prefixed params and adds a crc32 field when checkCrc is set.
        if (opts.params != null) {
            for (Map.Entry<String, String> entry : opts.params.entrySet()) {
                field(fields, boundary, entry.getKey(), entry.getValue());
            }
        }
        fields.append("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName()).append("\"\r\n")
                .append("Content-Type: ").append(opts.mimeType).append("\r\n\r\n");
        byte[] head = fields.toString().getBytes(StandardCharsets.UTF_8);
        byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        long total = file.length();

        HttpURLConnection connection = (HttpURLConnection) new URL(uploadUrl).openConnection();
        connection.setConnectTimeout(config.connectTimeout * 1000);
        connection.setReadTimeout(config.responseTimeout * 1000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        connection.setFixedLengthStreamingMode(head.length + total + tail.length);
        try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
            out.write(head);
            byte[] buffer = new byte[16 * 1024];
            long sent = 0;
            int lastPercent = -1;
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (opts.cancellationSignal != null && opts.cancellationSignal.isCancelled()) {
                    connection.disconnect();
                    throw new CancelledException();
                }
                out.write(buffer, 0, n);
                sent += n;
                int percent = (int) (sent * 100 / total);
                if (opts.progressHandler != null && percent != lastPercent) {
                    lastPercent = percent;
                    double fraction = (double) sent / total;
                    main.post(() -> opts.progressHandler.progress(key, fraction));
                }
            }
            out.write(tail);
        }
        return connection;
    }

    private static void field(StringBuilder sb, String boundary, String name, String value) {
        sb.append("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(name).append("\"\r\n\r\n")
                .append(value).append("\r\n");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }

    private static class CancelledException extends IOException {
    }
}
