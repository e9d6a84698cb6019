/*
 * A WebView that holds a horizontal ProgressBar as a child pinned to its top-left corner. The bar
 * is fed by its own WebChromeClient, which shows it while progress is under 100 and hides it at
 * 100. Setting another chrome client later replaces this one, and the bar stops updating.
 * loadContent wraps an HTML fragment in a full page whose viewport and styles shrink images and
 * videos to the width.
 */
package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebView with a thin progress bar along its top edge while a page loads.
 */
public class WebViewWithProgress extends WebView {

    private final ProgressBar progressBar;

    public WebViewWithProgress(Context context) {
        this(context, null);
    }

    public WebViewWithProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.getProgressDrawable().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.SRC_IN);
        progressBar.setMax(100);
        // The bar is at least 2 px high even at low density; for example, 0.75 gives 1.5, which
        // rounds to 2.
        int height = Math.max(2, Math.round(2 * getResources().getDisplayMetrics().density));
        // WebView's own LayoutParams take an x and y position; 0, 0 places the bar at the
        // top-left.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Renders an HTML fragment (rich text from the server) with its images fitted to the width.
     */
    public void loadContent(String html) {
        String page = "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
                + "<style>img,video{max-width:100%;height:auto;}body{margin:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
        // With a null base URL the page loads as about:blank, so relative links and image paths in
        // the fragment have nothing to resolve against.
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
