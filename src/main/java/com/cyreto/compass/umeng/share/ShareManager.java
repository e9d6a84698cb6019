/*
 * Wraps a link with its title, description and thumbnail into a Umeng web share and sends it to
 * the chosen platform from the given activity.
 */
package com.cyreto.compass.umeng.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares web links through Umeng.
 */
public class ShareManager {
    private static ShareManager instance;
    private final Context context;

    private ShareManager(Context context) {
        // Only the application context is kept, so the singleton holds no activity, and the first
        // caller's context is the one used.
        this.context = context.getApplicationContext();
    }

    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager(context);
        }
        return instance;
    }

    public void shareWeb(Activity activity, ShareBean bean, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(bean.getUrl());
        web.setTitle(bean.getTitle());
        web.setDescription(bean.getDescription());
        // A null or empty imageUrl falls back to the drawable resource in iconUrl.
        web.setThumb(TextUtils.isEmpty(bean.getImageUrl())
                ? new UMImage(context, bean.getIconUrl()) : new UMImage(context, bean.getImageUrl()));
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }
}
