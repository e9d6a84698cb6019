// Stand-in for the Qiniu upload SDK (com.qiniu.android): how an upload ended.
package com.qiniu.android.http;

public class ResponseInfo {
    /** No reply: the token could not be read, or the connection failed. */
    public static final int INVALID_TOKEN = -5;
    public static final int NETWORK_ERROR = -1;
    public static final int CANCELLED = -2;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + "}";
    }
}
