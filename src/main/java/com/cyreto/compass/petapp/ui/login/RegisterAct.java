/*
 * Registration screen that collects a phone number, an SMS code, an optional name, a password
 * entered twice and an account type, then posts them to the server. A referral id is taken from a
 * stored share value or, if that is blank, from OpenInstall install data, and is sent only when
 * present. Tapping tvCode requests an SMS code and starts a 60-second countdown that locks the
 * button. Tapping tvLogin runs the checks in order and stops at the first failure with a toast. On
 * success the user data and token are stored, the activity stack is cleared, and the home tabs
 * open with the pet-adding screen on top.
 */
package com.cyreto.compass.petapp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.common.ConstantsAPP;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.ui.mine.pet.PetAddAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

public class RegisterAct extends BaseAppActivity {

    /**
     * RegisterAct$$ViewBinder assigns these fields, which is why they are package-visible; they
     * stay null until ButterKnife.bind runs in onCreate.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    EditTextWithDel etPhone;
    EditTextWithDel etCode;
    TextView tvCode;
    EditTextWithDel etName;
    EditTextWithDel etPsd;
    EditTextWithDel etPsdSure;
    TextView tvLogin;
    RadioButton rbUser;
    RadioButton rbCoach;
    RadioGroup rbType;

    /**
     * Created in initializeVariate, started only after a code request succeeds, and cancelled in
     * onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Account type sent with the registration: "1" for rbUser and "2" for rbCoach. It starts at
     * "1", so an untouched group registers the user type.
     */
    private String type="1";
    /**
     * Optional referral id; it stays null when neither source supplies one, and is then left out
     * of the request.
     */
    private String recommender;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_register,1};
    }

    @Override
    protected void initializeVariate() {
        // 60000 ms in total with 1000 ms ticks. With 42,500 ms left, integer division gives 42, so
        // the label reads 42s.
        timer = new CountDownTimer(60000, 1000) {// 60s，间隔1s计时
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check keeps a tick that arrives after the views are unbound from
                // failing.
                if (tvCode!=null){
                    tvCode.setClickable(false);
                    mDataManager.setValueToView(tvCode, millisUntilFinished / 1000 + "s后重新发送");
                }
            }

            @Override
            public void onFinish() {
                if (tvCode!=null){
                    // Re-enables the button at the end so a new code can be requested.
                    tvCode.setClickable(true);
                    mDataManager.setValueToView(tvCode, "重新发送");
                }
            }
        };
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("注册");
    }

    @Override
    protected void initializeView() {
        // Any other checked id leaves type unchanged.
        rbType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbUser:
                        type = "1";
                        break;
                    case R.id.rbCoach:
                        type = "2";
                        break;
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // A non-blank stored share value takes priority; OpenInstall is queried only when it is
        // blank.
        if (!ZStringUtil.isBlank(ConstantsAPP.AppShare_recommend)){
            recommender=ConstantsAPP.AppShare_recommend;
        }else {
            //获取安装参数
            OpenInstall.getInstall(new AppInstallAdapter() {
                // The callback arrives asynchronously, so recommender can still be null if the
                // user registers before it runs.
                @Override
                public void onInstall(AppData appData) {
                    //获取渠道数据
                    appData.getChannel();
                    //获取自定义数据
                    String bindData = appData.getData();
                    if (!ZStringUtil.isBlank(bindData)) {
                        // bindData is parsed as a JSON object; if the "recommend" key is absent,
                        // recommender stays null.
                        JSONObject jsonObject = JSONObject.parseObject(bindData);
                        recommender = jsonObject.getString("recommend");
                    }
                }
            });
        }
    }


    public void onClick(View view) {
        // A fresh map is built on each click, so the code request and the registration never share
        // parameters.
        Map map = new HashMap<>();
        switch (view.getId()) {
            case R.id.tvCode:
                // Each check shows a toast and returns before any request is made.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号码");
                    return;
                }
                if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号码");
                    return;
                }

                map.put("phone", mDataManager.getValueFromView(etPhone));
                // The code request always sends type "1", whichever account type is selected.
                map.put("type", "1");
                mModel.request(apiService.requestCode(map), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        mDataManager.showToast("短信验证码已发送到您的手机，请注意查收");
                        JSONObject jsonObject = JSON.parseObject(json.getString("object"));
                        // The countdown starts only after the server confirms the request, so a
                        // failed request leaves the button clickable.
                        timer.start();
                        try {
                            String vcode = jsonObject.getString("vstatus");
                            mDataManager.setValueToView(etCode, vcode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });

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
                // The length is checked on the raw string: "abc12" (5 characters) is rejected and
                // "abc123" (6) is accepted. The letter-and-digit rule is checked only after this.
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
                // The confirmation gets its own length check before the equality test, so two
                // entries of valid length that differ produce the mismatch toast.
                if (mDataManager.getValueFromView(etPsdSure).length() < 6 || mDataManager.getValueFromView(etPsdSure).length() > 12) {
                    mDataManager.showToast("请输入6-12位确认密码");
                    return;
                }
                if (!mDataManager.getValueFromView(etPsd).equals(mDataManager.getValueFromView(etPsdSure))) {
                    mDataManager.showToast("两次密码输入不一致");
                    return;
                }

                map.put("phone", mDataManager.getValueFromView(etPhone));
                map.put("password", mDataManager.getValueFromView(etPsd));
                map.put("repeatPassword", mDataManager.getValueFromView(etPsdSure));
                map.put("vstatus", mDataManager.getValueFromView(etCode));
                // The name is optional, and a blank value is left out of the map.
                if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etName))){
                    map.put("name", mDataManager.getValueFromView(etName));
                }
                map.put("type", type);
                // The referral is sent only if one of the sources in loadDataFromServer has
                // supplied it by the time of the click.
                if (!ZStringUtil.isBlank(recommender)){
                    map.put("recommender", recommender);
                }
                mModel.request(apiService.requestRegister(map), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        if (!ZStringUtil.isBlank(recommender)){
                            mDataManager.showToast("欢迎成为宠物之家的忠实会员");
                        }
                        // The "object" field is parsed into a UserBean. Its user id drives the
                        // push login and its auth token is stored under "token_znz", next to the
                        // phone as "account" and the is_login flag.
                        UserBean userBean = JSON.parseObject(json.getString("object"), UserBean.class);
                        appUtils.saveUserData(userBean);
                        appUtils.jpushLogin(activity, userBean.getUserId());
                        String value_token = userBean.getAuthToken();
                        mDataManager.saveTempData("token_znz", value_token);
                        mDataManager.saveTempData("account", mDataManager.getValueFromView(etPhone));
                        mDataManager.saveBooleanTempData("is_login", true);
                        Intent tab=new Intent(context,TabHomeAct.class);
                        tab.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent pet=new Intent(context,PetAddAct.class);
                        pet.putExtra("from","注册");
                        pet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The existing activities are cleared first, then both intents are started
                        // together; the last intent in the array ends up on top, so leaving
                        // PetAddAct lands on TabHomeAct.
                        ActivityStackManager.getInstance().killAllActivity();
                        context.startActivities(new Intent[]{tab,pet});
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        // On failure the screen stays open for the user to correct the input.
                        hidePd();
                    }
                },2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled so no further ticks run after the activity is destroyed.
        if (timer!=null){
            timer.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the view fields and click listeners through RegisterAct$$ViewBinder. The
        // required lookups succeed only if the layout is already the content view at this point.
        ButterKnife.bind(this);
    }
}
