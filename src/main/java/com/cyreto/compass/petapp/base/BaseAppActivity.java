package com.cyreto.compass.petapp.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.api.ApiService;
import com.cyreto.compass.petapp.utils.AppUtils;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Base of the app's screens. onCreate asks for the layout, binds the views, reads the extras
 * "id" (into id) and "from", then runs initializeVariate, initializeNavigation, initializeView
 * and loadDataFromServer. The second element of getLayoutResource, when present, is the
 * navigation mode; the bar with id znzToolBar, where the layout has one, gets the title.
 */
public abstract class BaseAppActivity extends AppCompatActivity {
    protected DataManager mDataManager;
    protected BaseModel mModel;
    protected ApiService apiService;
    protected AppUtils appUtils;
    protected Activity activity;
    protected Context context;
    protected String from;
    protected String id;
    /** Set by the screens once a load has succeeded, so the loading view shows only once. */
    protected boolean isLoaded;
    /** False on screens shown before the user accepted the privacy terms (the splash). */
    protected boolean isOpenSdk = true;

    private ZnzToolBar navBar;
    private ProgressDialog progressDialog;
    private View loadingView;
    private boolean swipeBackEnable = true;
    private float swipeStartX = -1;

    protected abstract int[] getLayoutResource();

    protected abstract void initializeVariate();

    protected abstract void initializeNavigation();

    protected abstract void initializeView();

    protected abstract void loadDataFromServer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        ActivityStackManager.getInstance().addActivity(this);
        mDataManager = DataManager.getInstance(this);
        mModel = new BaseModel<>(this);
        apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
        appUtils = AppUtils.getInstance(this);

        int[] layout = getLayoutResource();
        setContentView(layout[0]);
        ButterKnife.bind(this);
        View bar = findViewById(R.id.znzToolBar);
        if (bar instanceof ZnzToolBar) {
            navBar = (ZnzToolBar) bar;
        }
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        from = intent.getStringExtra("from");

        initializeVariate();
        if (isFinishing()) {
            return;
        }
        initializeNavigation();
        initializeView();
        loadDataFromServer();
    }

    @Override
    protected void onDestroy() {
        hidePd();
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Opens cls as the only screen of the task.
     */
    public void gotoActivityWithClearStack(Class<?> cls) {
        mDataManager.gotoActivityWithClearStack(cls);
    }

    public void setTitleName(String title) {
        if (navBar != null) {
            navBar.setNavTitle(title);
        }
    }

    public void setNavLeftGone() {
        if (navBar != null) {
            navBar.setNavLeftGone();
        }
    }

    /**
     * Swipe back: a drag that starts at the left edge and crosses a third of the screen closes
     * the screen.
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            float density = getResources().getDisplayMetrics().density;
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                swipeStartX = ev.getX() < 20 * density ? ev.getX() : -1;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && swipeStartX >= 0) {
                boolean back = ev.getX() - swipeStartX > getResources().getDisplayMetrics().widthPixels / 3f;
                swipeStartX = -1;
                if (back) {
                    finish();
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A spinner over the page while its first load runs.
     */
    public void showLoding() {
        if (loadingView != null) {
            return;
        }
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        loadingView = new ProgressBar(this);
        content.addView(loadingView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void hideLoding() {
        if (loadingView != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            loadingView = null;
        }
    }

    public void showPd() {
        showPd("加载中...");
    }

    public void showPd(String msg) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hidePd() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Uploads one local file; the listener gets {"fileList":[{"path": url}]}.
     */
    public void uploadImageSingle(String path, ZnzHttpListener listener) {
        mModel.request(apiService.uploadImageSingle(new HashMap<>(), imagePart(new File(path))), listener);
    }

    /**
     * Uploads the files in one request with params as query values. It may be called from a
     * worker thread.
     */
    public void uploadImageMulti(Map<String, String> params, List<File> files, ZnzHttpListener listener) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(imagePart(file));
        }
        mModel.request(apiService.uploadImageMulti(params, parts), listener);
    }

    private static MultipartBody.Part imagePart(File file) {
        return MultipartBody.Part.createFormData("imgFile", file.getName(),
                RequestBody.create(MediaType.parse("image/jpg"), file));
    }
}
