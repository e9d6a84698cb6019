// Stand-in for Umeng share's UMShareAPI (the share/sign-in service is not to be had here and is not
// rebuilt). WeChat counts as installed while the system property wechat.openid is set, read at each
// call: sign-in then completes with the account from wechat.openid, wechat.unionid, wechat.name and
// wechat.iconurl, under the keys the app reads. Otherwise no platform app is installed and sign-in
// ends in onError. No authorisation is kept, so there is none to delete.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return System.getProperty("wechat.openid") != null;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (!isInstall(activity, platform)) {
            listener.onError(platform, 2, new IllegalStateException(platform + " is not installed"));
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", System.getProperty("wechat.openid"));
        data.put("unionid", System.getProperty("wechat.unionid", ""));
        data.put("name", System.getProperty("wechat.name", ""));
        data.put("profile_image_url", System.getProperty("wechat.iconurl", ""));
        listener.onStart(platform);
        listener.onComplete(platform, 2, data);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }
}
