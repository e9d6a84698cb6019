/*
 * Loads the page once the view is set up, with JavaScript and DOM storage on. A WebViewClient
 * decides which links stay in the view, and the back key walks the view's history before it leaves
 * the screen.
 */
package com.cyreto.compass.petapp.ui.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;

/**
 * Shows the page at the "url" extra, with the "title" extra as the page title. Links open in the
 * same view.
 */
public class WebViewAct extends BaseAppActivity {

    WebViewWithProgress wvHtml;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_webview, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initializeView() {
        wvHtml = findViewById(R.id.wvHtml);
        wvHtml.getSettings().setJavaScriptEnabled(true);
        wvHtml.getSettings().setDomStorageEnabled(true);
        wvHtml.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the view load http and https links itself. Any other scheme
                // returns true, so the view does not load it.
                return !(url.startsWith("http:") || url.startsWith("https:"));
            }
        });
        wvHtml.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first, and closes the screen only when there is
        // nothing left to go back to.
        if (wvHtml.canGoBack()) {
            wvHtml.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (wvHtml != null) {
            // Destroying the view releases its resources along with the screen.
            wvHtml.destroy();
        }
        super.onDestroy();
    }
}
