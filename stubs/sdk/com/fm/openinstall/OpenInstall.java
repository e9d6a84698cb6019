// Stand-in for the OpenInstall SDK (the install-attribution service is not to be had here and is not
// rebuilt). getWakeUp reads the data from the query of the Intent's data URI
// (e.g. ...?type=goods&id=5 gives {"type":"goods","id":"5"}; a "channel" parameter is the channel)
// and records it as the install referrer; getInstall reports the recorded data, or none.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenInstall {
    private static AppData installData = new AppData("", "");

    public static void init(Context context) {
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || uri.isOpaque() || uri.getQuery() == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                json.put(name, uri.getQueryParameter(name));
            }
        } catch (JSONException e) {
            return;
        }
        String channel = uri.getQueryParameter("channel");
        installData = new AppData(channel == null ? "" : channel, json.toString());
        adapter.onWakeUp(installData);
    }

    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(installData);
    }
}
