package com.cyreto.compass.umeng.login;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * WeChat sign-in through Umeng: loginWeChat authorises and fetches the user's info (the listener's
 * onComplete map carries "openid" and "unionid"); logoutWeChat drops that authorisation.
 */
public class LoginAuthManager {
    private static LoginAuthManager instance;
    private final UMShareAPI shareAPI;

    private LoginAuthManager(Activity activity) {
        shareAPI = UMShareAPI.get(activity);
    }

    public static synchronized LoginAuthManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new LoginAuthManager(activity);
        }
        return instance;
    }

    public void loginWeChat(Activity activity, UMAuthListener listener) {
        shareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }

    public void logoutWeChat(Activity activity) {
        shareAPI.deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
    }
}
