/*
 * Runs a camera QR scanner and handles codes that start with the expected URL and carry a query
 * value: after the user confirms, it sends that value as recommender to the scan-bind request. The
 * scanner view reports results through the QRCodeView.Delegate callbacks. Each result pauses
 * recognition, and the rejection, cancel and failure paths restart it. Camera preview follows
 * onStart and onStop, and the view is released in onDestroy.
 */
package com.cyreto.compass.petapp.ui.common;

import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class ScanAct extends BaseAppActivity implements QRCodeView.Delegate {

    ZBarView zbarview;

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{com.cyreto.compass.petapp.R.layout.act_scan, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("扫码");
    }

    @Override
    protected void initializeView() {
        zbarview.setDelegate(this);
        zbarview.showScanRect();
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs ScanAct$$ViewBinder, which fills zbarview; the lifecycle methods and callbacks
        // below dereference it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        zbarview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zbarview.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        zbarview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zbarview.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();

    }

    /**
     * A 200 ms vibration as feedback for a decoded code; the call needs the VIBRATE permission.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        Log.i("ScanAct", "result:" + result);
        // Recognition is paused first so no further results arrive while this one is checked or a
        // dialog is open; each early return below restarts it.
        zbarview.stopSpot();
        if (ZStringUtil.isBlank(result)){
            zbarview.startSpot();
            return;
        }
        if (!result.startsWith("https://api.pet-scan.example")){
            mDataManager.showToast("请扫描四季逗专用户或者商家二维码");
            zbarview.startSpot();
            return;
        }
        // split takes a regex, so the question mark is escaped. Only the value of the first query
        // parameter is used, whatever its key: prefix/x?recommender=42&y=1 gives split[1]
        // "recommender=42&y=1", then split1[0] "recommender=42", then pair[1] "42".
        String[] split = result.split("\\?");
        String recommender = null;
        if (split.length > 1 && !ZStringUtil.isBlank(split[1])){
            String[] split1 = split[1].split("&");
            if (split1.length > 0 && !ZStringUtil.isBlank(split1[0])){
                String[] pair = split1[0].split("=");
                // A parameter with no value, such as "r=", splits to one element because split
                // drops trailing empty strings, so recommender stays null and the toast below
                // follows.
                if (pair.length > 1) {
                    recommender = pair[1];
                }
            }
        }
        if (ZStringUtil.isBlank(recommender)){
            mDataManager.showToast("请扫描四季逗专用户或者商家二维码");
            zbarview.startSpot();
            return;
        }
        // The lambdas need an effectively final copy, since recommender is reassigned above.
        final String finalRecommender = recommender;
        new UIAlertDialog(activity)
                .builder()
                .setMsg("成为四季逗的忠实会员?")
                .setNegativeButton("取消", v -> {
                    zbarview.startSpot();
                })
                .setPositiveButton("确定", v -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("recommender", finalRecommender);
                    // The request is sent only after the user confirms, with the recommender as
                    // its only parameter.
                    mModel.request(apiService.requestScanBind(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject obj) {
                            super.onSuccess(obj);
                            // Recognition stays paused behind the welcome dialog. The dialog cannot be
                            // cancelled, so "知道了" is the only way out, and it closes the scanner.
                            zbarview.stopSpot();
                            new UIAlertDialog(activity)
                                    .builder()
                                    .setMsg("欢迎成为新会员")
                                    .setCancelable(false)
                                    .setPositiveButton("知道了", v -> {
                                        finish();
                                    })
                                    .show();
                        }

                        @Override
                        public void onFail(String message) {
                            super.onFail(message);
                            // On failure scanning resumes so the user can try another code.
                            zbarview.startSpot();
                        }
                    }, 2);
                })
                .show();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.i("ScanAct", "onScanQRCodeOpenCameraError");

    }
}
