/*
 * Sets a new password for the phone number handed over in the launching intent. onCreate binds the
 * views, initializeVariate reads the phone extra, and a tap on tvSubmit runs onClick. onClick
 * checks both password fields and sends phone, password and repeatPassword through
 * requestForgetPsd. On success it shows a toast, posts an EventRefresh carrying 273 on the default
 * EventBus and finishes.
 */
package com.cyreto.compass.petapp.ui.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class Forget2Act extends BaseAppActivity {
    EditTextWithDel etPsd;
    /**
     * Checks run in order and the first failure shows its toast and returns: new password blank,
     * length outside 6 to 12, not letters and digits, confirmation blank, confirmation length
     * outside 6 to 12, then the two values differ.
     */
    public void onClick(){
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPsd))) {
            mDataManager.showToast("请输入密码");
            return;
        }

        if (mDataManager.getValueFromView(etPsd).length()<6||mDataManager.getValueFromView(etPsd).length()>12) {
            mDataManager.showToast("请输入6-12位密码");
            return;
        }

        if (!ZStringUtil.isPsdLetterDigit(mDataManager.getValueFromView(etPsd))) {
            mDataManager.showToast("请使用数字与字母组成的密码");
            return;
        }
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPsdSure))) {
            mDataManager.showToast("请确认密码");
            return;
        }
        if (mDataManager.getValueFromView(etPsdSure).length()<6||mDataManager.getValueFromView(etPsdSure).length()>12) {
            mDataManager.showToast("请输入6-12位确认密码");
            return;
        }
        // The confirmation gets no separate letter-and-digit check because it must equal the new
        // password, which already passed one; for example "abc123" and "abc124" both pass the
        // length checks but stop here.
        if (!mDataManager.getValueFromView(etPsd).equals(mDataManager.getValueFromView(etPsdSure))) {
            mDataManager.showToast("两次密码输入不一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", mDataManager.getValueFromView(etPsd));
        map.put("repeatPassword",mDataManager.getValueFromView(etPsdSure));
        mModel.request(
                apiService.requestForgetPsd(map),
                new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject resultObj) {
                        super.onSuccess(resultObj);
                        mDataManager.showToast("密码修改成功,请重新登录");
                        EventBus.getDefault().post(new EventRefresh<>(273));
                        finish();
                    }

                    @Override
                    public void onFail(String resultString) {
                        super.onFail(resultString);
                    }
                }, 2);
    }
    EditTextWithDel etPsdSure;
    /**
     * Stays null when the launching intent has no phone extra.
     */
    private String phone;
    TextView tvSubmit;

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_forget_2, 5};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after the base onCreate has run, so the view fields are still null
        // during anything that super call does.
        ButterKnife.bind(this);
    }
}
