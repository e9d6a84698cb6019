/*
 * Wraps a Retrofit Observable of raw bodies: request moves the call to the io thread, turns the
 * body into a fastjson JSONObject there, then switches to the main thread, where one Subscriber
 * sorts the reply by its code and calls the listener. Mode 2 shows one ProgressDialog shared by
 * all pending mode-2 requests of the same model. dialogCount, touched only on the main thread,
 * decides when that dialog closes. The show is queued before subscribing, and each reply or error
 * hides once, so the counts stay paired.
 */
package com.cyreto.compass.znzlibray.base_znz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.eventbus.BaseEvent;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import org.greenrobot.eventbus.EventBus;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a request on the io thread and hands the reply to the listener on the main thread. Every
 * reply is a JSON object with "code" and "msg": code "500" is a refused request (toast and
 * onFail), code "401" a missing or stale token (BaseEvent 0x90000, then onFail); any other reply
 * goes whole to onSuccess. A failed call or a body that is not JSON goes to onFail.
 */
public class BaseModel<V> {
    /**
     * Public so BaseEvent subscribers can compare getFlag() against it.
     */
    public static final int FLAG_TOKEN_INVALID = 0x90000;

    protected Context context;
    protected V view;
    private ProgressDialog progressDialog;
    /**
     * Counts the pending mode-2 requests of this model. Two overlapping requests raise it to 2;
     * the first reply drops it to 1 and the dialog stays, and the second drops it to 0 and closes
     * it.
     */
    private int dialogCount;

    public BaseModel(Context context) {
        this(context, null);
    }

    public BaseModel(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    public void request(Observable<ResponseBody> observable, ZnzHttpListener listener) {
        request(observable, listener, 0);
    }

    /**
     * mode 2 is a user action: a progress dialog shows until the reply is handled.
     */
    public void request(Observable<ResponseBody> observable, final ZnzHttpListener listener, int mode) {
        // A ProgressDialog needs an Activity window, so an application context gets no dialog even
        // in mode 2.
        final boolean dialog = mode == 2 && context instanceof Activity;
        if (dialog) {
            // request may run off the main thread, but the dialog must be built and shown on it.
            onMain(this::showDialog);
        }
        observable.subscribeOn(Schedulers.io())
                .map(body -> {
                    try {
                        return JSON.parseObject(body.string());
                    } catch (java.io.IOException e) {
                        // IOException is checked and cannot leave the lambda, so it is wrapped and
                        // reaches onError with its message. A body that is not JSON throws from
                        // fastjson and takes the same path.
                        throw new RuntimeException(e.getMessage(), e);
                    } finally {
                        // Closing in finally releases the response even when reading fails.
                        body.close();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject json) {
                        // The dialog is hidden before any branch, so the early return below still
                        // lowers the count.
                        if (dialog) {
                            hideDialog();
                        }
                        if (json == null) {
                            listener.onFail("服务器无响应");
                            return;
                        }
                        // Comparing from the literal side lets a reply without a code (null) pass
                        // to onSuccess instead of throwing.
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if ("500".equals(code)) {
                            DataManager.getInstance(context).showToast(msg);
                            listener.onFail(msg);
                        } else if ("401".equals(code)) {
                            EventBus.getDefault().post(new BaseEvent(FLAG_TOKEN_INVALID));
                            listener.onFail(msg);
                        } else {
                            listener.onSuccess(json);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dialog) {
                            hideDialog();
                        }
                        // A throwable without a message still gives the listener some text.
                        String message = e.getMessage();
                        listener.onFail(message == null ? "网络连接失败" : message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * The request is counted even when the activity is finishing, so the matching hideDialog still
     * balances the count.
     */
    private void showDialog() {
        Activity activity = (Activity) context;
        dialogCount++;
        if (activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("加载中...");
            // Back cannot close the dialog; only hideDialog does.
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideDialog() {
        // The guard keeps the count from going negative.
        if (dialogCount > 0) {
            dialogCount--;
        }
        if (dialogCount == 0 && progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window is already gone with its activity
            }
        }
    }
}
