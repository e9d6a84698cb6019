/*
 * Full-screen overlay whose countdown is a Runnable that reposts itself each second.
 * showSplashView attaches the view to the activity's content and posts the first tick. Each tick
 * decrements remaining and updates the skip label. dismiss, reached from the last tick or the skip
 * button, detaches the view and notifies the listener once. The preferences are read only in the
 * constructor.
 */
package com.cyreto.compass.petapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Splash overlay laid over an activity's content: the cached splash image (or a default image)
 * and a "跳过 N" button counting down. It dismisses itself when the count reaches 0 or on skip.
 * The image url and its action url are kept in SharedPreferences by updateSplashData /
 * updateSplashActUrl, so a newly fetched image shows from the next launch on.
 */
public class SplashView extends FrameLayout {

    private static final String PREFS = "splash_view";
    private static final String KEY_IMG_URL = "splash_img_url";
    private static final String KEY_ACT_URL = "splash_act_url";

    public interface OnSplashViewActionListener {
        void onSplashImageClick(String url);

        /**
         * dismissFromActivity is true when the user skipped, false when the time ran out.
         */
        void onSplashViewDismiss(boolean dismissFromActivity);
    }

    private final TextView skipButton;
    private final OnSplashViewActionListener listener;
    private int remaining;
    /**
     * Set on the first dismiss, so a skip tap and a final tick cannot both notify the listener.
     */
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With durationSec 3, the label shows 3, then 2 and 1 after one and two seconds, and
            // the third tick dismisses. A durationSec of 0 or less shows 0 and dismisses on the
            // first tick.
            remaining--;
            if (remaining <= 0) {
                dismiss(false);
            } else {
                showRemaining();
                postDelayed(this, 1000);
            }
        }
    };

    /**
     * Private because showSplashView builds the view, attaches it and starts the countdown; a bare
     * instance would do none of that.
     */
    private SplashView(Activity activity, int durationSec, int defaultImgRes, OnSplashViewActionListener listener) {
        super(activity);
        this.listener = listener;
        this.remaining = durationSec;
        setBackgroundColor(0xFFFFFFFF);
        // Clickable so touches on empty areas stop here instead of reaching the activity content
        // below.
        setClickable(true);
        SharedPreferences prefs = prefs(activity);
        String imgUrl = prefs.getString(KEY_IMG_URL, null);
        // Either value may be null if never saved; actUrl is captured as read here and passed on
        // unchanged to onSplashImageClick.
        String actUrl = prefs.getString(KEY_ACT_URL, null);

        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (defaultImgRes != 0) {
            imageView.setImageResource(defaultImgRes);
        }
        // The default resource is set first, and the cached url, when present, is loaded over it.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(activity).load(imgUrl).into(imageView);
        }
        imageView.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onSplashImageClick(actUrl);
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        skipButton = new TextView(activity);
        skipButton.setTextColor(0xFFFFFFFF);
        skipButton.setTextSize(14);
        int pad = (int) (8 * density);
        skipButton.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(20 * density);
        skipButton.setBackground(background);
        skipButton.setOnClickListener(v -> dismiss(true));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        // Places the button in the top-end corner, 32dp from the top and 16dp from the end edge.
        params.setMargins(0, (int) (32 * density), (int) (16 * density), 0);
        addView(skipButton, params);
        showRemaining();
    }

    public static void showSplashView(Activity activity, int durationSec, int defaultImgRes, OnSplashViewActionListener listener) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        SplashView splashView = new SplashView(activity, durationSec, defaultImgRes, listener);
        content.addView(splashView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The first tick is posted one second after showing, so the initial number stays up for a
        // full second.
        splashView.postDelayed(splashView.tick, 1000);
    }

    public static void updateSplashData(Activity activity, String imgUrl, String actionUrl) {
        // apply writes asynchronously. A splash that is already open has read its values, so new
        // ones take effect on the next showSplashView.
        prefs(activity).edit().putString(KEY_IMG_URL, imgUrl).putString(KEY_ACT_URL, actionUrl).apply();
    }

    public static void updateSplashActUrl(Activity activity, String actionUrl) {
        prefs(activity).edit().putString(KEY_ACT_URL, actionUrl).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown if the view leaves the window without dismiss; in that case the
        // listener is not told.
        removeCallbacks(tick);
    }

    private void showRemaining() {
        // Clamped so that a negative count is never displayed.
        skipButton.setText("跳过 " + Math.max(remaining, 0));
    }

    private void dismiss(boolean fromSkip) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        removeCallbacks(tick);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onSplashViewDismiss(fromSkip);
        }
    }
}
