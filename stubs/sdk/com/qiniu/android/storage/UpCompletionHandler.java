// Stand-in for the Qiniu upload SDK (com.qiniu.android): told on the main thread when an upload ends.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    /** response is the server's JSON reply, or null when there is none. */
    void complete(String key, ResponseInfo info, JSONObject response);
}
