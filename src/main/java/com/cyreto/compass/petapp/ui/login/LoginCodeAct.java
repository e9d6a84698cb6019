/*
 * Runs the phone-and-SMS-code login screen, which also offers password login, password reset,
 * registration and WeChat login. The base activity calls its initialize hooks and
 * loadDataFromServer, and onCreate binds the views. Clicks all go to onClick, which switches on
 * the view id. Every action except registration and the agreement toggle is blocked until
 * isXieyiAgree has been set by tapping the agreement row. A successful code login or WeChat login
 * stores the user data, token and account, then clears the activity stack and opens TabHomeAct. A
 * WeChat account the server does not know (code "300") goes to BindAct instead.
 */
package com.cyreto.compass.petapp.ui.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.gyf.immersionbar.ImmersionBar;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.common.ConstantsAPP;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.ui.common.ProtocolCommonAct;
import com.cyreto.compass.petapp.utils.SerializableMap;
import com.cyreto.compass.umeng.login.LoginAuthManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginCodeAct extends BaseAppActivity {
    EditTextWithDel etPhone;
    EditTextWithDel etCode;
    TextView tvCode;
    TextView tvPsd;
    TextView tvForget;
    TextView tvLogin;
    LinearLayout llWechat;
    TextView tvRegister;
    ImageView ivXieyi;
    TextView tvXieyi;
    LinearLayout llXieyi;
    /**
     * recommender is filled by loadDataFromServer, from the shared constant or from install data,
     * and is sent with the code login only when it is not blank.
     */
    private String recommender;
    private JSONObject jsonFromDownload;
    /**
     * isXieyiAgree starts false every time the screen is created, so the user must tick the
     * agreement row before any gated action in onClick will run.
     */
    private boolean isXieyiAgree;
    /**
     * The timer is created in initializeVariate, started only after a code request succeeds, and
     * cancelled in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected void initializeVariate() {
        // The countdown runs for 60 000 ms and ticks every 1000 ms. For example, a tick with 45
        // 000 ms left shows "45s后重新发送" and keeps the button unclickable. onFinish then makes it
        // clickable again.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // tvCode can already be null here, because unbind clears it, so both callbacks
                // check it before touching it.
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
        setSwipeBackEnable(false);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initializeView() {
        // This prefills the phone field with the account saved by the last successful login.
        if (!ZStringUtil.isBlank(mDataManager.readTempData("account"))) {
            mDataManager.setValueToView(etPhone, mDataManager.readTempData("account"));
        }
        tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvRegister.getPaint().setAntiAlias(true);//抗锯齿

        //设置TextView一栏中的富文本
        String string = "仔细阅读并同意四季逗" + "《隐私政策》" + "和" + "《服务协议》";
        // The text splits into four ranges: characters 0–10 are the lead-in, 10–16 are "《隐私政策》",
        // 16–17 are "和" and 17–23 are "《服务协议》". Each span below uses these offsets, so changing
        // the text means recomputing them.
        SpannableStringBuilder ssb = new SpannableStringBuilder(string);
        // 设置字体色
        ssb.setSpan(new ForegroundColorSpan(mDataManager.getColor(R.color.text_gray)), 0, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(mDataManager.getColor(R.color.text_color)), 10, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Tapping the first bracketed title opens ProtocolCommonAct with "from" set to that title.
        // That screen receives only this string to tell the two documents apart.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mDataManager.getColor(R.color.orange));  //设置文字颜色
                ds.setUnderlineText(false);   //不显示下划线
            }

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "隐私政策");
                mDataManager.gotoActivity(ProtocolCommonAct.class, bundle);
            }
        }, 10, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(mDataManager.getColor(R.color.text_gray)), 16, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(mDataManager.getColor(R.color.text_color)), 17, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The second clickable span works the same way, but for range 17–23 and with the
        // service-agreement title as "from".
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mDataManager.getColor(R.color.orange));  //设置文字颜色
                ds.setUnderlineText(false);   //不显示下划线
            }

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "服务协议");
                mDataManager.gotoActivity(ProtocolCommonAct.class, bundle);
            }
        }, 17, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvXieyi.setText(ssb);
        // A TextView with no movement method or touch handler does not pass taps to its
        // ClickableSpans. This listener, borrowed from LoginAct, supplies that routing.
        tvXieyi.setOnTouchListener(new LoginAct.ClickableSpanTouchListener());
    }

    @Override
    protected void loadDataFromServer() {
        // The version check runs before the recommender lookup on each load.
        appUtils.doCheckVersion(activity);
        // A recommender already held in ConstantsAPP takes priority. OpenInstall is asked only
        // when that value is blank.
        if (!ZStringUtil.isBlank(ConstantsAPP.AppShare_recommend)) {
            recommender = ConstantsAPP.AppShare_recommend;
        } else {
            // The install data arrives through a callback, so recommender stays unset until
            // onInstall runs. A login before then is sent without it.
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    //获取渠道数据
                    appData.getChannel();
                    //获取自定义数据
                    String bindData = appData.getData();
                    // The install data is parsed only when it is present, and the JSON is expected
                    // to hold a "recommend" key.
                    if (!ZStringUtil.isBlank(bindData)) {
                        jsonFromDownload = JSONObject.parseObject(bindData);
                        recommender = jsonFromDownload.getString("recommend");
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * All clickable views route here, and the switch picks the action by view id. param is built
     * fresh on each click and filled only by the request branches.
     */
    public void onClick(View v) {
        Map<String, String> param = new HashMap();
        switch (v.getId()) {
            case R.id.tvPsd:
                if (!isXieyiAgree) {
                    mDataManager.showToast("请先阅读并同意下方隐私政策和服务协议");
                    return;
                }
                gotoActivity(LoginAct.class);
                break;
            case R.id.tvCode:
                if (!isXieyiAgree) {
                    mDataManager.showToast("请先阅读并同意下方隐私政策和服务协议");
                    return;
                }
                // The phone is checked first for blank and then for format, and the first failure
                // shows its toast and stops. No request is sent.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号码");
                    return;
                } else if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号码");
                    return;
                }
                param.put("phone", mDataManager.getValueFromView(etPhone));
                param.put("type", "6");
                mModel.request(apiService.requestCode(param), new ZnzHttpListener() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        mDataManager.showToast("短信验证码已发送到您的手机，请注意查收");
                        // The timer starts only in onSuccess, so a failed request leaves the
                        // button clickable for an immediate retry.
                        JSONObject json = JSON.parseObject(jsonObject.getString("object"));
                        timer.start();
                        try {
                            String code = json.getString("vstatus");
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
            case R.id.tvForget:
                if (!isXieyiAgree) {
                    mDataManager.showToast("请先阅读并同意下方隐私政策和服务协议");
                    return;
                }
                gotoActivity(Forget1Act.class);
                break;
            case R.id.tvLogin:
                if (!isXieyiAgree) {
                    mDataManager.showToast("请先阅读并同意下方隐私政策和服务协议");
                    return;
                }
                // The checks run in this order: phone blank, phone format, code blank. Only the
                // first failing check is reported.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                } else if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    mDataManager.showToast("请输入验证码");
                    return;
                }
                param.put("phone", mDataManager.getValueFromView(etPhone));
                param.put("vstatus", mDataManager.getValueFromView(etCode));
                // recommender is added only when it is not blank, so the server sees no key rather
                // than an empty value.
                if (!ZStringUtil.isBlank(recommender)) {
                    param.put("recommender", recommender);
                }
                mModel.request(apiService.requestLoginCode(param), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        // The user is parsed from the "object" field and saved, then push login
                        // runs with the user id. After that, the token, account and login flag are
                        // stored.
                        UserBean userBean = JSON.parseObject(jsonObject.getString("object"), UserBean.class);
                        appUtils.saveUserData(userBean);
                        appUtils.jpushLogin(activity, userBean.getUserId());
                        String token = userBean.getAuthToken();
                        mDataManager.saveTempData("token_znz", token);
                        mDataManager.saveTempData("account", mDataManager.getValueFromView(etPhone));
                        mDataManager.saveBooleanTempData("is_login", true);
                        // This opens the home tab with a cleared stack, kills all tracked
                        // activities and finishes this one, so back cannot return to the login
                        // screens.
                        mDataManager.gotoActivityWithClearStack(TabHomeAct.class);
                        ActivityStackManager.getInstance().killAllActivity();
                        activity.finish();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                    }
                }, 2);
                break;
            case R.id.llWechat:
                if (!isXieyiAgree) {
                    mDataManager.showToast("请先阅读并同意下方隐私政策和服务协议");
                    return;
                }
                // The WeChat install check runs before authorization, so the UMeng flow starts
                // only when the app is present.
                if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    mDataManager.showToast("您未安装微信，请先安装微信");
                    return;
                }
                LoginAuthManager.getInstance(activity).loginWeChat(activity, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
                        List<String> mKeys;
                        // The returned keys are only logged here and nothing else reads them.
                        mKeys = new ArrayList<String>(data.keySet());
                        for (int keyI = 0; keyI < mKeys.size(); keyI++) {
                            String key = mKeys.get(keyI);
                            KLog.e("tagtag", key);
                        }
                        Map<String, String> param1 = new HashMap();
                        // The server login uses only unionid and openid from the authorization
                        // data.
                        param1.put("unId", data.get("unionid"));
                        param1.put("openId", data.get("openid"));
                        mModel.request(apiService.requestLoginWx(param1), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                super.onSuccess(jsonObject);
                                // Code "300" sends the user to BindAct with the full authorization
                                // map wrapped in a SerializableMap. The return skips saving any
                                // login state.
                                if (jsonObject.getString("code").equals("300")) {
                                    SerializableMap serializableMap = new SerializableMap();  //将map数据添加到封装的SerializableMap中
                                    serializableMap.setMap(data);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", serializableMap);
                                    gotoActivity(BindAct.class, bundle);
                                    return;
                                }
                                // Any other result takes the same path as code login: save the
                                // user, push login, store the token and flags, then clear the
                                // stack.
                                UserBean userBean = JSON.parseObject(jsonObject.getString("object"), UserBean.class);
                                appUtils.saveUserData(userBean);
                                appUtils.jpushLogin(activity, userBean.getUserId());
                                String token = userBean.getAuthToken();
                                mDataManager.saveTempData("token_znz", token);
                                mDataManager.saveTempData("account", mDataManager.getValueFromView(etPhone));
                                mDataManager.saveBooleanTempData("is_login", true);
                                mDataManager.gotoActivityWithClearStack(TabHomeAct.class);
                                ActivityStackManager.getInstance().killAllActivity();
                                activity.finish();
                            }

                            @Override
                            public void onFail(String errMsg) {
                                super.onFail(errMsg);
                            }
                        }, 2);

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        // Both error and cancel call hidePd. Only error also shows a toast.
                        hidePd();
                        mDataManager.showToast("微信授权失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        hidePd();
                    }
                });
                break;
            case R.id.tvRegister:
                // Registration is the one gated-free action here: it opens without agreement.
                gotoActivity(RegisterAct.class);
                break;
            case R.id.llXieyi:
                // The image is chosen from the old state before the flag flips. Tapping while
                // agreed shows the unchecked image and sets the flag false.
                if (isXieyiAgree) {
                    ivXieyi.setImageResource(R.mipmap.xy_xuanzhong_n);
                } else {
                    ivXieyi.setImageResource(R.mipmap.xy_xuanzhong_p);
                }
                isXieyiAgree = !isXieyiAgree;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks after the activity is gone. The null check covers the case
        // where initializeVariate never ran.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected int[] getLayoutResource() {
        // The screen uses a single layout, and its ids must match the ones the view binder looks
        // up.
        return new int[]{R.layout.act_login_code};
    }
}
