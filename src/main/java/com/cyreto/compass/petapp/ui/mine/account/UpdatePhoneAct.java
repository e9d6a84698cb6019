/*
 * One click handler serves both buttons and tells them apart by view id. Both paths first require
 * a non-blank phone that passes isMobile. The code button then asks for a type 4 SMS code and
 * starts a 60-second countdown. Submit also requires a code, sends phone plus vstatus, stores the
 * new number under account, and posts flag 257 before finishing. The timer is created in
 * initializeVariate and cancelled in onDestroy.
 */
package com.cyreto.compass.petapp.ui.mine.account;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号: an SMS code (type "4") to the new number, then userinfo/editPhone with the number and
 * the code. Success posts 257 so the mine page reloads the user.
 */
public class UpdatePhoneAct extends BaseAppActivity {

    EditText etPhone;
    EditText etCode;
    TextView tvCode;
    TextView tvSubmit;

    /**
     * Shared by onClick, which starts it, and onDestroy, which cancels it.
     */
    private CountDownTimer timer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_update_phone, 1};
    }

    @Override
    protected void initializeVariate() {
        // Counts down 60000 ms in 1000 ms steps. The label shows the whole seconds left; for
        // example, 45000 ms remaining gives 45s后重新发送.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling tvCode on every tick keeps it unclickable for the whole countdown, so
                // no second code request can start from it.
                tvCode.setClickable(false);
                mDataManager.setValueToView(tvCode, millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                // tvCode can be clicked again only when the countdown ends.
                tvCode.setClickable(true);
                mDataManager.setValueToView(tvCode, "重新发送");
            }
        };
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("修改手机号");
    }

    @Override
    protected void initializeView() {
        etPhone = findViewById(R.id.etPhone);
        etCode = findViewById(R.id.etCode);
        tvCode = findViewById(R.id.tvCode);
        tvSubmit = findViewById(R.id.tvSubmit);
        // Both buttons go to the same onClick, which checks the view id.
        tvCode.setOnClickListener(this::onClick);
        tvSubmit.setOnClickListener(this::onClick);
    }

    @Override
    protected void loadDataFromServer() {

    }

    public void onClick(View view) {
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
            mDataManager.showToast("请输入手机号");
            return;
        }
        // The format check runs only after the blank check, so an empty field shows the first
        // toast.
        if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
            mDataManager.showToast("请输入正确的手机号");
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", mDataManager.getValueFromView(etPhone));
        // The code-button branch returns after sending its request, so the code check below
        // applies only to submit.
        if (view.getId() == R.id.tvCode) {
            paramsMap.put("type", "4");
            mModel.request(apiService.requestCode(paramsMap), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    super.onSuccess(response);
                    mDataManager.showToast("短信验证码已发送到您的手机，请注意查收");
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the button usable.
                    timer.start();
                    // When the response carries an object, its vstatus is written into the code
                    // field.
                    JSONObject object = JSON.parseObject(response.getString("object"));
                    if (object != null) {
                        mDataManager.setValueToView(etCode, object.getString("vstatus"));
                    }
                }
            }, 2);
            return;
        }
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
            mDataManager.showToast("请输入验证码");
            return;
        }
        // The code is sent under the key vstatus.
        paramsMap.put("vstatus", mDataManager.getValueFromView(etCode));
        mModel.request(apiService.requestUpdatePhone(paramsMap), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                mDataManager.showToast("修改成功");
                // The new number is saved locally as account before the event is posted and the
                // screen closes.
                mDataManager.saveTempData("account", mDataManager.getValueFromView(etPhone));
                // Flag 257 is posted before finish.
                EventBus.getDefault().post(new EventRefresh(257));
                finish();
            }
        }, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from writing to tvCode after the activity
        // is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
