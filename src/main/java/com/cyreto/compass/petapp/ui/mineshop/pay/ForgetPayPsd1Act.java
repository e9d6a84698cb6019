/*
 * First step of resetting the payment password: the user enters a phone number, asks for an SMS
 * code, then submits the phone and code for checking. A successful check returns a string, which
 * is handed to ForgetPayPsd2Act as the "code" extra, and then this screen finishes. A sixty-second
 * CountDownTimer built in initializeVariate locks the resend button after each successful send,
 * and onDestroy cancels it. Between onCreate and onDestroy the activity also listens on the event
 * bus and closes itself on flag 273.
 */
package com.cyreto.compass.petapp.ui.mineshop.pay;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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

public class ForgetPayPsd1Act extends BaseAppActivity {
    EditTextWithDel etPhone;
    EditTextWithDel etCode;
    TextView tvCode;
    TextView tvSubmit;
    /**
     * Created once in initializeVariate and started only after the server accepts a code request,
     * so a failed request leaves tvCode clickable.
     */
    private CountDownTimer timer;

    @Override
    protected void initializeVariate() {
        timer = new CountDownTimer(60000, 1000) { //60秒倒计时，期间不能重复获取验证码

            @Override
            public void onTick(long millisUntilFinished) {
                // The null check keeps a tick from touching tvCode after unbind has set it to
                // null. The label counts whole seconds, so 42500 ms left shows 42.
                if (null != tvCode) {
                    tvCode.setClickable(false);
                    mDataManager.setValueToView(tvCode, millisUntilFinished / 1000 + "s后重新发送");
                }
            }

            @Override
            public void onFinish() {
                if (null != tvCode) {
                    tvCode.setClickable(true);
                    mDataManager.setValueToView(tvCode, "重新发送");
                }
            }
        };
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("忘记密码");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_forget_pay_psd1, 1};
    }

    public void onClick(View v) {
        Map<String, String> params = new HashMap<>();
        switch (v.getId()) {
            case R.id.tvCode:
                // Both guards run before any network call; a blank or badly formed number only
                // shows a toast and returns.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号码");
                    return;
                }
                if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号码");
                    return;
                }
                params.put("phone", mDataManager.getValueFromView(etPhone));
                params.put("type", "3");
                mModel.request(apiService.requestCode(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        mDataManager.showToast("短信验证码已发送到您的手机，请注意查收");
                        JSONObject object = JSON.parseObject(jsonObject.getString("object"));
                        // The timer starts before the code is read, so the countdown runs even
                        // when the response carries no code to fill in.
                        timer.start();
                        //接口返回验证码时直接填入输入框
                        try {
                            // A null object throws here and is caught, which leaves etCode as the
                            // user typed it.
                            String code = object.getString("vstatus");
                            mDataManager.setValueToView(etCode, code);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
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
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    mDataManager.showToast("请输入验证码");
                    return;
                }
                params.put("phone", mDataManager.getValueFromView(etPhone));
                params.put("vstatus", mDataManager.getValueFromView(etCode));
                mModel.request(apiService.requestCheckPayCode(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        Bundle bundle = new Bundle();
                        // The object string from the check response is the only data passed on;
                        // ForgetPayPsd2Act sends it back as changeVstatus.
                        bundle.putString("code", jsonObject.getString("object"));
                        gotoActivity(ForgetPayPsd2Act.class, bundle);
                        // Finishing removes this step from the back stack, so pressing Back on the
                        // next screen does not return here.
                        finish();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                    }
                }, 2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        if (timer != null) {
            // Cancelling stops pending ticks, so the countdown does not keep running after the
            // screen is gone.
            timer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 273 is handled; every other flag is ignored.
        switch (event.getFlag()) {
            case 273:
                finish();
                break;
        }
    }

}
