/*
 * Binds a phone number to an account reached through a third-party login, whose profile arrives as
 * a map in the "data" extra. The user requests an SMS code, enters it with a password twice, and
 * the form is sent together with the profile fields. A 60-second countdown on tvCode, started by a
 * successful code request, blocks repeat requests until it ends. loadDataFromServer finds a
 * recommender, either saved or from OpenInstall data, which is sent only if known by then. A
 * successful bind stores the returned user and token and opens TabHomeAct on a cleared stack;
 * pressing back logs out of WeChat.
 */
package com.cyreto.compass.petapp.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.common.ConstantsAPP;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.utils.SerializableMap;
import com.cyreto.compass.umeng.login.LoginAuthManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号
 */
public class BindAct extends BaseAppActivity {

    /**
     * Set by BindAct$$ViewBinder when ButterKnife.bind runs in onCreate and cleared by its unbind;
     * null outside that span.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    EditTextWithDel etPhone;
    EditTextWithDel etCode;
    TextView tvCode;
    EditTextWithDel etPsd;
    EditTextWithDel etPsdSure;
    RadioButton rbUser;
    RadioButton rbCoach;
    RadioGroup rbType;
    TextView tvLogin;

    /**
     * Third-party profile from the "data" extra; onClick reads unionid, openid, profile_image_url
     * and name from it. Stays null when the extra is absent.
     */
    private Map<String, String> data;
    private SerializableMap map;
    /**
     * Created in initializeVariate, started by a successful code request, cancelled in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Null until loadDataFromServer sets it; the OpenInstall path sets it later through a
     * callback, so a bind sent before that callback goes without it.
     */
    private String recommender;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_bind, 1};
    }

    @Override
    protected void initializeVariate() {
        // map keeps the SerializableMap from the intent and data holds its inner Map.
        if (getIntent().hasExtra("data")) {
            map = (SerializableMap) getIntent().getSerializableExtra("data");
            data = map.getMap();
        }
        // Counts 60000 ms down in 1000 ms steps. onTick shows the whole seconds left by integer
        // division: 45999 ms left gives 45, shown as "45s后重新发送" (resend in 45s). onFinish makes
        // tvCode clickable again with "重新发送" (resend).
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // tvCode is null once the views are unbound, and ticks then change nothing.
                if (tvCode != null) {
                    // Set on every tick, so the button stays disabled for the whole countdown.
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
        setTitleName("绑定手机号");
    }

    @Override
    protected void loadDataFromServer() {
        // 优先使用已保存的邀请人，否则从安装参数中读取
        if(!ZStringUtil.isBlank(ConstantsAPP.AppShare_recommend)) {
            recommender = ConstantsAPP.AppShare_recommend;
        }else {
            // getInstall answers through a callback; recommender is set only when the install data
            // is non-blank, and then to its "recommend" key, which stays null if that key is
            // missing.
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    //获取渠道数据
                    appData.getChannel();
                    //获取自定义数据
                    String bindData = appData.getData();
                    if (!ZStringUtil.isBlank(bindData)) {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(bindData);
                        recommender = jsonObject.getString("recommend");
                    }
                }
            });
        }
    }

    @Override
    protected void initializeView() {

    }

    /**
     * Shared handler for tvCode and tvLogin, chosen by view id, with a fresh paramsMap on every
     * click. Each check shows a toast and returns at the first failure, so invalid input never
     * reaches a request.
     */
    public void onClick(View view) {
        Map<String, String> paramsMap = new HashMap<>();
        switch (view.getId()) {
            case R.id.tvCode:
                // The phone must be non-blank and pass isMobile before a code is requested; the
                // tvLogin branch opens with the same two checks.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号码");
                    return;
                }
                if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号码");
                    return;
                }

                paramsMap.put("phone", mDataManager.getValueFromView(etPhone));
                paramsMap.put("type", "5");

                mModel.request(apiService.requestCode(paramsMap), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(com.alibaba.fastjson.JSONObject response) {
                        super.onSuccess(response);
                        mDataManager.showToast("短信验证码已发送到您的手机，请注意查收");
                        com.alibaba.fastjson.JSONObject object = JSON.parseObject(response.getString("object"));
                        // The countdown starts only on success, so a failed request leaves tvCode
                        // clickable for another try.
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
            case R.id.tvLogin:
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号码");
                    return;
                }
                if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号码");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    mDataManager.showToast("请输入验证码");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPsd))) {
                    mDataManager.showToast("请输入密码");
                    return;
                }
                // Length 6 to 12 inclusive: 5 characters are rejected, 6 and 12 pass, 13 is
                // rejected. The letter/digit rule is checked only after the length passes.
                if (mDataManager.getValueFromView(etPsd).length() < 6 || mDataManager.getValueFromView(etPsd).length() > 12) {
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
                // The confirmation gets the same length range but no letter/digit check of its
                // own; the equality test below forces it to match etPsd, which already passed that
                // check.
                if (mDataManager.getValueFromView(etPsdSure).length() < 6 || mDataManager.getValueFromView(etPsdSure).length() > 12) {
                    mDataManager.showToast("请输入6-12位确认密码");
                    return;
                }
                if (!mDataManager.getValueFromView(etPsd).equals(mDataManager.getValueFromView(etPsdSure))) {
                    mDataManager.showToast("两次密码输入不一致");
                    return;
                }

                // data comes from the intent extra and must be present here; its four profile
                // values are sent alongside the phone, code and password.
                paramsMap.put("unId", data.get("unionid"));
                paramsMap.put("openId", data.get("openid"));
                paramsMap.put("photo", data.get("profile_image_url"));
                paramsMap.put("name", data.get("name"));
                paramsMap.put("phone", mDataManager.getValueFromView(etPhone));
                paramsMap.put("vstatus", mDataManager.getValueFromView(etCode));
                paramsMap.put("password", mDataManager.getValueFromView(etPsd));
                // Left out of the request entirely when blank rather than sent empty.
                if(!ZStringUtil.isBlank(recommender)) {
                    paramsMap.put("recommender", recommender);
                }

                mModel.request(apiService.requestBind(paramsMap), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(com.alibaba.fastjson.JSONObject response) {
                        super.onSuccess(response);
                        // The response's "object" holds the user as a JSON string, parsed into
                        // UserBean; its user id goes to jpushLogin and its auth token is saved as
                        // "token_znz".
                        UserBean userBean1 = JSON.parseObject(response.getString("object"), UserBean.class);
                        appUtils.saveUserData(userBean1);
                        appUtils.jpushLogin(activity, userBean1.getUserId());
                        String token = userBean1.getAuthToken();
                        mDataManager.saveTempData("token_znz", token);
                        // The phone is saved as "account" and "is_login" is set to true before
                        // TabHomeAct opens.
                        mDataManager.saveTempData("account", mDataManager.getValueFromView(etPhone));
                        mDataManager.saveBooleanTempData("is_login", true);
                        // TabHomeAct opens on a cleared task, then the stack manager closes the
                        // activities it tracks and this one finishes.
                        mDataManager.gotoActivityWithClearStack(TabHomeAct.class);
                        ActivityStackManager.getInstance().killAllActivity();
                        activity.finish();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through BindAct$$ViewBinder and attaches its click listeners;
        // until this runs the fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from running after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Backing out abandons the bind, and LoginAuthManager is then asked to log out of WeChat.
        super.onBackPressed();
        LoginAuthManager.getInstance(activity).logoutWeChat(activity);
    }
}
