/*
 * First step of password recovery: the user enters a phone number, requests an SMS code and
 * submits both. The server checks them with requestCheckCode, and on success Forget2Act opens with
 * the phone and code in its extras. A 60-second countdown on tvCode, started by a successful code
 * request, keeps that button unclickable. The screen stays open behind Forget2Act and closes when
 * an EventRefresh with flag 273 arrives over the event bus. It registers for events in onCreate
 * and unregisters in onDestroy.
 */
package com.cyreto.compass.petapp.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 忘记密码1
 */
public class Forget1Act extends BaseAppActivity {

    EditTextWithDel etPhone;
    EditTextWithDel etCode;
    TextView tvCode;
    TextView tvSubmit;

    /**
     * Created in initializeVariate, started when a code request succeeds, cancelled in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_forget_1, 5};
    }

    @Override
    protected void initializeVariate() {
        // 60000 ms in 1000 ms steps, with seconds shown by integer division, so 30500 ms left
        // shows "30s后重新发送"; onFinish restores the clickable "重新发送" label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the update once the views have been cleared.
                if (tvCode != null) {
                    tvCode.setClickable(false);
                    mDataManager.setValueToView(tvCode, millisUntilFinished / 1000 + "s后重新发送");
                }
            }

            @Override
            public void onFinish() {
                if (tvCode != null) {
                    tvCode.setClickable(true);
                    mDataManager.setValueToView(tvCode, "重新发送");
                }
            }
        };
    }

    @Override
    protected void initializeNavigation() {
        // Empty title; ImmersionBar makes the status bar transparent with a white color and dark
        // text.
        setTitleName("");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void initializeView() {

    }

    /**
     * Handles tvCode and tvSubmit by id, with a fresh parameter map on each click; any failed
     * check shows a toast and returns before a request is made.
     */
    public void onClick(View view) {
        Map<String, String> paramsMap = new HashMap<>();
        switch (view.getId()) {
            case R.id.tvCode:
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号码");
                    return;
                }
                if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号码");
                    return;
                }

                paramsMap.put("phone", mDataManager.getValueFromView(etPhone));
                paramsMap.put("type", "2");

                mModel.request(apiService.requestCode(paramsMap), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(com.alibaba.fastjson.JSONObject response) {
                        super.onSuccess(response);
                        mDataManager.showToast("短信验证码已发送到您的手机，请注意查收");
                        com.alibaba.fastjson.JSONObject object = JSON.parseObject(response.getString("object"));
                        // Starts only after a successful response, so a failed request leaves
                        // tvCode clickable.
                        timer.start();
                        try {
                            String code = object.getString("vstatus");
                            mDataManager.setValueToView(etCode, code);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        super.onFail(result);
                    }
                }, 2);
                break;
            case R.id.tvSubmit:
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                // Submit checks only that the code is non-blank; whether it is correct is left to
                // requestCheckCode.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    mDataManager.showToast("请输入验证码");
                    return;
                }
                paramsMap.put("phone", mDataManager.getValueFromView(etPhone));
                paramsMap.put("vstatus", mDataManager.getValueFromView(etCode));

                mModel.request(apiService.requestCheckCode(paramsMap), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(com.alibaba.fastjson.JSONObject response) {
                        super.onSuccess(response);
                        // The phone and code are read from the fields again when the response
                        // arrives and are passed under "phone" and "code" for Forget2Act.
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", mDataManager.getValueFromView(etPhone));
                        bundle.putString("code", mDataManager.getValueFromView(etCode));
                        // This activity is not finished here; it stays until the closing event
                        // handled in onMessageEvent.
                        gotoActivity(Forget2Act.class, bundle);
                    }

                    @Override
                    public void onFail(String result) {
                        super.onFail(result);
                    }
                }, 2);

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without it onMessageEvent never receives events.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Runs on the main thread, so finish is called on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventRefresh) {
        // 273: 关闭忘记密码流程页面
        if (eventRefresh.getFlag() == 273) {
            finish();
        }
    }
}
