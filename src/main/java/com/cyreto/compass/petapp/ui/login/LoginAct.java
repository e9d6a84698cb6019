/*
 * Signs the user in either with phone and password or through WeChat authorization, and renders
 * the tappable privacy policy and service agreement text. After super.onCreate, ButterKnife binds
 * the views and routes clicks to onClick(View), which validates input and calls requestLogin, or
 * checks WeChat is installed, authorizes through LoginAuthManager and calls requestLoginWx. Both
 * login paths store the user, token, account and login flag, then open TabHomeAct on a cleared
 * stack, kill the tracked activities and finish. A WeChat reply with code 300 instead opens
 * BindAct with the authorization map.
 */
package com.cyreto.compass.petapp.ui.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.UserBean;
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

public class LoginAct extends BaseAppActivity {
    EditTextWithDel etPhone;
    EditTextWithDel etPsd;
    TextView tvCode;
    TextView tvForget;

    /**
     * Single handler for every bound clickable view; the switch on view id picks the action, and
     * an id with no case does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                // Validation stops at the first failure with a toast: empty phone, phone rejected
                // by ZStringUtil.isMobile, then empty password; password length and format are not
                // checked here.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPsd))) {
                    mDataManager.showToast("请输入密码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("userName", mDataManager.getValueFromView(etPhone));
                map.put("password", mDataManager.getValueFromView(etPsd));
                mModel.request(
                        apiService.requestLogin(map),
                        new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject resultObj) {
                                super.onSuccess(resultObj);
                                // The login payload sits as a JSON string under "object" in the
                                // reply; it is parsed into a UserBean whose user id goes to
                                // appUtils.jpushLogin and whose auth token is saved as token_znz.
                                UserBean userBean = JSON.parseObject(resultObj.getString("object"), UserBean.class);
                                appUtils.saveUserData(userBean);
                                appUtils.jpushLogin(activity, userBean.getUserId());
                                String token = userBean.getAuthToken();
                                mDataManager.saveTempData("token_znz", token);
                                // Saving the typed phone as account lets initializeView prefill
                                // etPhone on the next visit; is_login records the signed-in state.
                                mDataManager.saveTempData("account", mDataManager.getValueFromView(etPhone));
                                mDataManager.saveBooleanTempData("is_login", true);
                                // The home screen is started on a cleared stack before the stack
                                // manager kills its tracked activities, and this activity also
                                // finishes itself explicitly.
                                mDataManager.gotoActivityWithClearStack(TabHomeAct.class);
                                ActivityStackManager.getInstance().killAllActivity();
                                activity.finish();
                            }

                            @Override
                            public void onFail(String resultString) {
                                super.onFail(resultString);
                                hidePd();
                            }
                        }, 2);

                break;
            case R.id.llWechat:
                // Authorization is only attempted when UMShareAPI reports WeChat installed;
                // otherwise a toast asks the user to install it.
                if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    mDataManager.showToast("您未安装微信，请先安装微信");
                } else {
                    LoginAuthManager.getInstance(activity).loginWeChat(activity, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            // Every key and value returned by the authorization is written to the
                            // error log under tag tagtag before use.
                            List<String> keys = new ArrayList<>(map.keySet());
                            for (int k = 0; k < keys.size(); k++) {
                                String key;
                                key = keys.get(k);
                                KLog.e("tagtag", key + "||" + map.get(key));
                            }
                            // The authorization map's unionid and openid are sent as unId and
                            // openId; a missing key puts null in its place.
                            Map<String, String> param = new HashMap<>();
                            param.put("unId", map.get("unionid"));
                            param.put("openId", map.get("openid"));
                            mModel.request(
                                    apiService.requestLoginWx(param),
                                    new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject resultObj) {
                                            super.onSuccess(resultObj);
                                            // A reply code of "300" opens BindAct instead of
                                            // logging in, with the whole authorization map wrapped
                                            // in SerializableMap so it fits in the Bundle under
                                            // "data"; any other successful code is handled like a
                                            // password login.
                                            if (resultObj.getString("code").equals("300")) {
                                                SerializableMap myMap = new SerializableMap();
                                                myMap.setMap(map);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("data", myMap);
                                                gotoActivity(BindAct.class, bundle);
                                            } else {
                                                UserBean userBean = JSON.parseObject(resultObj.getString("object"), UserBean.class);
                                                appUtils.saveUserData(userBean);
                                                appUtils.jpushLogin(activity, userBean.getUserId());
                                                String token = userBean.getAuthToken();
                                                mDataManager.saveTempData("token_znz", token);
                                                // account is taken from etPhone on this path too, so
                                                // it holds whatever the phone field contains,
                                                // possibly empty.
                                                mDataManager.saveTempData("account", mDataManager.getValueFromView(etPhone));
                                                mDataManager.saveBooleanTempData("is_login", true);
                                                mDataManager.gotoActivityWithClearStack(TabHomeAct.class);
                                                ActivityStackManager.getInstance().killAllActivity();
                                                activity.finish();
                                            }
                                        }

                                        @Override
                                        public void onFail(String resultString) {
                                            super.onFail(resultString);
                                        }
                                    }, 2);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            hidePd();
                            mDataManager.showToast("微信授权失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                            // A cancel or an error hides the progress dialog. onStart does
                            // nothing.
                            hidePd();
                        }
                    });
                }
                break;
            case R.id.tvRegister:
                gotoActivity(RegisterAct.class);
                break;
            case R.id.llXieyi:
                // The icon is chosen from the state before the flip: isXieyiAgree starts false, so
                // the first tap shows xy_xuanzhong_p and sets it true, and the next shows
                // xy_xuanzhong_n and sets it false.
                if (isXieyiAgree) {
                    ivXieyi.setImageResource(R.mipmap.xy_xuanzhong_n);
                } else {
                    ivXieyi.setImageResource(R.mipmap.xy_xuanzhong_p);
                }
                isXieyiAgree = !isXieyiAgree;
                break;
            case R.id.tvForget:
                gotoActivity(Forget1Act.class);
                break;
            case R.id.tvCode:
                finish();
                break;
        }
    }

    TextView tvRegister;
    ImageView ivXieyi;
    private boolean isXieyiAgree;
    TextView tvXieyi;
    LinearLayout llXieyi;
    LinearLayout llWechat;
    TextView tvJingxiao;
    TextView tvLogin;

    @Override
    protected void initializeVariate() {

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
        // Prefills the phone field with the account saved by the last successful login, if any.
        if (!ZStringUtil.isBlank(mDataManager.readTempData("account"))) {
            mDataManager.setValueToView(etPhone, mDataManager.readTempData("account"));
        }
        // setFlags replaces all existing paint flags with the underline flag, which is why
        // anti-aliasing is switched back on right after.
        tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tvRegister.getPaint().setAntiAlias(true);//抗锯齿
        tvJingxiao.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tvJingxiao.getPaint().setAntiAlias(true);//抗锯齿
        // Span offsets are measured from yysm1's length L, the seven-character lead-in plus the
        // app name: with a four-character app name L is 11, the privacy title covers 11 to 17, the
        // joining character 17 to 18, and the service title 18 to 24, matching the six, one and
        // six characters appended after yysm1.
        String yysm1="仔细阅读并同意"+activity.getString(R.string.app_name);
        SpannableStringBuilder style = new SpannableStringBuilder(yysm1+"《隐私政策》和《服务协议》");
        style.setSpan(new ForegroundColorSpan(mDataManager.getColor(R.color.text_gray)),
                0, yysm1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(mDataManager.getColor(R.color.text_color)),
                yysm1.length(), yysm1.length()+6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The clickable span replaces the default link look, drawing the title orange without an
        // underline, and on click opens ProtocolCommonAct with from set to the privacy policy
        // title.
        style.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mDataManager.getColor(R.color.orange));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "隐私政策");
                mDataManager.gotoActivity(ProtocolCommonAct.class, bundle);
            }
        }, yysm1.length(), yysm1.length()+6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The single joining character between the two titles stays gray and has no clickable
        // span.
        style.setSpan(new ForegroundColorSpan(mDataManager.getColor(R.color.text_gray)),
                yysm1.length()+6, yysm1.length()+6+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(mDataManager.getColor(R.color.text_color)),
                yysm1.length()+6+1, yysm1.length()+6+1+6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Same as the privacy span, but passes the service agreement title as from.
        style.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mDataManager.getColor(R.color.orange));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "服务协议");
                mDataManager.gotoActivity(ProtocolCommonAct.class, bundle);
            }
        }, yysm1.length()+6+1, yysm1.length()+6+1+6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // tvXieyi gets no movement method here; taps reach the clickable spans through
        // ClickableSpanTouchListener.
        tvXieyi.setText(style);
        tvXieyi.setOnTouchListener(new ClickableSpanTouchListener());
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_login, 5};
    }

    /**
     * Consumes DOWN and UP events that land on a ClickableSpan and runs that span's onClick on UP;
     * touches off any span, non-TextView views, unspanned text and other actions return false so
     * normal handling continues.
     */
    public static class ClickableSpanTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!(v instanceof TextView)) {
                return false;
            }
            TextView widget = (TextView) v;
            // 当前TextView内容不是Spanned类型，直接返回false，不消费事件
            if (!(widget.getText() instanceof Spanned)) {
                return false;
            }
            int action = event.getAction();
            // Only DOWN and UP are examined; the span fires on UP, while a DOWN over a span is
            // just consumed.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // 获取点击区域索引
                int index = getTouchedIndex(widget, event);
                //通过索引获取点击位置的Span
                ClickableSpan span = getClickableSpanByIndex(widget, index);
                if (span != null) {
                    // 是MotionEvent.ACTION_UP时执行span的onClick
                    if (action == MotionEvent.ACTION_UP) {
                        span.onClick(widget);
                    }
                    return true; // 点击位置有span时返回true，消费该事件
                }
            }
            return false;
        }

        /**
         * 通过索引获取点击位置的ClickableSpan
         */
        public static ClickableSpan getClickableSpanByIndex(TextView widget, int index) {
            // An index of -1 from getTouchedIndex, or a null view, yields no span.
            if (widget == null || index < 0) {
                return null;
            }
            CharSequence charSequence = widget.getText();
            if (!(charSequence instanceof Spanned)) {
                return null;
            }
            // 获取该位置的ClickableSpan
            ClickableSpan[] spans = ((Spanned) charSequence).getSpans(index, index + 1, ClickableSpan.class);
            // getSpans over index to index+1 returns spans covering that character; with
            // overlapping spans only the first in the returned array is used.
            if (spans != null && spans.length > 0) {
                return spans[0];
            }
            return null;
        }

        /**
         * 点击事件索引，点击不在文字上时返回-1
         */
        public static int getTouchedIndex(TextView widget, MotionEvent event) {
            if (widget == null || event == null) {
                return -1;
            }

            // Touch coordinates are made relative to the text layout by removing the total
            // padding, which includes compound drawables, and adding the scroll offset.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            // getLineForVertical clamps to the first or last line, so the bounds check below
            // rejects touches beside, above or below that line's text.
            int line = layout.getLineForVertical(y);
            float px = (float)x;
            if (px < layout.getLineLeft(line)
                    || px > layout.getLineRight(line)
                    || y < layout.getLineTop(line)
                    || y > layout.getLineBottom(line)) {
                return -1;
            }
            // getOffsetForHorizontal gives the character boundary nearest x, which may lie to the
            // right of the touched character.
            int off = layout.getOffsetForHorizontal(line, (float) x);

            // Offsets past the visible text are rejected: a 50-character text with 10 characters
            // ellipsized on this line accepts offsets up to 40 only.
            if (off > widget.getText().length() - layout.getEllipsisCount(line)) {
                return -1;
            }

            // When the nearest boundary lies right of x, the touch is inside the preceding
            // character: with boundaries at 0, 20 and 40 pixels, x = 35 snaps to offset 2 at 40
            // and returns 1, while x = 25 snaps to offset 1 at 20 and also returns 1.
            if (layout.getPrimaryHorizontal(off) > x) {
                return off - 1;
            } else {
                return off;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after the base onCreate, so the view fields are still null during that
        // call.
        ButterKnife.bind(this);
    }
}
