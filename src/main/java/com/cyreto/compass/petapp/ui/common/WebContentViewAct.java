/*
 * Shows the title and content of a BannerBean, passed in under the extra "bean", in a WebView.
 * initializeVariate reads the bean, initializeNavigation sets the title from it, and
 * initializeView configures the WebView, loads the content and installs link, back-key and
 * long-press handlers. Links to http or https stay inside the view, while other schemes are handed
 * to another app. A long press on an image offers to download it off the main thread and save it
 * to the gallery once storage permissions are granted. The lifecycle overrides pause, resume and
 * destroy the WebView along with the activity.
 */
package com.cyreto.compass.petapp.ui.common;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.BannerBean;
import com.cyreto.compass.znzlibray.utils.BitmapUtil;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;

import org.jsoup.helper.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WebContentViewAct extends BaseAppActivity {
    /**
     * Set only from the intent; initializeNavigation and initializeView read it without a null
     * check, so callers must pass the "bean" extra.
     */
    private BannerBean bean;

    WebViewWithProgress wvHtml;
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    TextView tvTitle;

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("bean")) {
            bean = (BannerBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_webview_content, 1};
    }

    @Override
    protected void initializeNavigation() {
        // jsoup's StringUtil.isBlank treats null, empty and whitespace-only names alike, and each
        // of these gives an empty title.
        if (!StringUtil.isBlank(bean.getBannerName())) {
            setTitleName(bean.getBannerName());
        } else {
            setTitleName("");
        }

    }

    @Override
    protected void initializeView() {
        WebSettings settings = wvHtml.getSettings();
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The wide viewport is enabled only above KITKAT, that is from API 20 on; SINGLE_COLUMN
        // and overview mode apply on every version.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // setMixedContentMode exists from LOLLIPOP and setMediaPlaybackRequiresUserGesture from
        // JELLY_BEAN_MR1, hence these version checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        wvHtml.loadContent(bean.getContent());
        wvHtml.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If no app handles the scheme, startActivity throws, and returning false lets
                    // the WebView try to load the URL itself.
                    return false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts any load that meets a certificate error instead of continuing
                // it.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        wvHtml.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Back is consumed only on ACTION_DOWN and only while there is web history.
                // Otherwise false passes the key on, so the activity's usual back handling runs.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
                    if (wvHtml.canGoBack()) {
                        wvHtml.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        wvHtml.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // For IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE results, getExtra returns the image URL
                // that the save action below uses.
                final WebView.HitTestResult hitTestResult = wvHtml.getHitTestResult();
                // 如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    final List<String> list = new ArrayList<>();
                    list.add("保存图片到相册");
                    // 弹出保存图片的对话框
                    new UIActionSheetDialog(activity)
                            .builder()
                            .addSheetItemList(list, null, index -> {
                                switch (list.get(index)) {
                                    case "保存图片到相册":
                                        String picUrl = hitTestResult.getExtra();
                                        try {
                                            // FutureTarget.get blocks until Glide has loaded the
                                            // bitmap and must not be called on the main thread, so
                                            // the download runs on a new thread; any error is only
                                            // printed.
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        FutureTarget<Bitmap> target = Glide.with(activity)
                                                                .asBitmap()
                                                                .load(picUrl)
                                                                .submit();
                                                        Bitmap bitmap = target.get();
                                                        // RxPermissions and the dialogs must run on the main
                                                        // thread, so the bitmap is handed back there before
                                                        // the storage permissions are requested.
                                                        runOnUiThread(() -> new RxPermissions(activity)
                                                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                                                .subscribe(aBoolean -> {
                                                                    // With several permissions requested, aBoolean is
                                                                    // true only when all are granted. A denial shows a
                                                                    // non-cancellable dialog that can open the app's
                                                                    // settings.
                                                                    if (aBoolean) {
                                                                        BitmapUtil.saveImageToGallery(activity, bitmap);
                                                                        mDataManager.showToast("图片已保存至相册");
                                                                    } else {
                                                                        new AlertDialog.Builder(activity)
                                                                                .setTitle("权限申请")
                                                                                .setMessage("该操作需要相册相机权限，请在设置中打开该应用的权限")
                                                                                .setCancelable(false)
                                                                                .setNegativeButton("取消", null)
                                                                                .setPositiveButton("去设置", (dialogInterface, i) -> {
                                                                                    mDataManager.openSettingPermissions(activity);
                                                                                })
                                                                                .show();
                                                                    }
                                                                }));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                }
                            })
                            .show();
                }
                // The long press is consumed for every hit type, not only images, so it is not
                // passed on to the WebView's own long-press handling.
                return true;
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through WebContentViewAct$$ViewBinder.
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a field that the view binder's unbind has cleared or that was
        // never bound.
        if (wvHtml != null) {
            wvHtml.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (wvHtml != null) {
            wvHtml.onPause();
            // Each pause also calls reload, so the current page is loaded again.
            wvHtml.reload();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wvHtml != null) {
            wvHtml.onResume();
        }
    }
}
