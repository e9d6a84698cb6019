/*
 * Runs a withdrawal screen with three independent requests. They fetch the user's balance and
 * pay-password flag, the user's profile, and the first dictionary entry of type 14, and each
 * result is kept in a field that the submit handler reads later. onClick checks, in order, that
 * the profile has loaded, that a WeChat openId is bound, that an amount was entered, that the
 * amount lies inside the dictionary limits, and that it does not exceed the balance. It then
 * either asks for the pay password and posts the withdrawal, or offers to set a password first.
 * Binding WeChat, setting a password, or an EventRefresh with flag 296 all rerun the loads.
 */
package com.cyreto.compass.petapp.ui.mineshop.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.umeng.login.LoginAuthManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TixianAct extends BaseAppActivity {

    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    EditTextWithDel etContent;
    TextView tvSubmit;
    /**
     * bean holds the balance response; beanDict holds the first type-14 dictionary entry, whose
     * remark is used as the maximum amount and whose value as the minimum. beanDict stays null if
     * the list is empty or the request fails, and onClick then skips the range checks.
     */
    private SuperBean bean, beanDict;
    /**
     * Available balance kept as the server's string; it is parsed with stringToDouble each time
     * onClick compares it.
     */
    private String moneyMax;
    /**
     * Becomes true when the balance response's payPassword parses to an integer of at least 1; it
     * decides whether submit asks for the password or offers to set one.
     */
    private boolean isPsdSetted;
    // 个人信息
    private UserBean userBean;

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected int[] getLayoutResource() {
        // Passes the act_tixian layout and a second value of 1 to the base activity.
        return new int[]{R.layout.act_tixian, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("提现");
        znzToolBar.setNavRightText("说明");
        // The right toolbar text opens TixianIntroAct, which shows the withdrawal explanation.
        znzToolBar.setOnNavRightClickListener(v -> gotoActivity(TixianIntroAct.class));

        // Makes the status bar white and transparent with dark text.
        ImmersionBar.with(TixianAct.this)
                .statusBarColor(R.color.white)
                .transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initializeView() {
        // Logs out of WeChat whenever the view is set up; onBackPressed does the same when the
        // user leaves.
        LoginAuthManager.getInstance(activity).logoutWeChat(activity);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        // bean is replaced on each success, so a reload refreshes moneyMax and isPsdSetted.
        mModel.request(apiService.requestMineMoney(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                bean = JSON.parseObject(jsonObject.getString("object"), SuperBean.class);
                moneyMax = bean.getUserBalance().getBalance();
                // Example: payPassword "1" parses to 1 and marks the password as set, while "0"
                // leaves isPsdSetted unchanged.
                if (ZStringUtil.stringToInt(bean.getUserBalance().getPayPassword())>=1) {
                    isPsdSetted = true;
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);

        HashMap<String, Object> map1 = new HashMap<>();
        mModel.request(apiService.requestMineInfo(map1), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                // userBean stays null until this returns, and until then onClick returns without
                // doing anything.
                userBean = JSON.parseObject(jsonObject.getString("object"), UserBean.class);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);

        Map<String, String> map2 = new HashMap<>();
        // The first entry of this type-14 list supplies the limits that onClick checks.
        map2.put("type", "14");
        mModel.request(apiService.requestDictSystemList(JSON.toJSON(map2)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                String jsonArrayStr = jsonObject.getString("object");
                List<SuperBean> bean = JSON.parseArray(jsonArrayStr, SuperBean.class);
                // Only the first entry is kept; an empty list leaves beanDict as it was.
                if (!bean.isEmpty()) {
                    beanDict = bean.get(0);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LoginAuthManager.getInstance(activity).logoutWeChat(activity);
    }

    /**
     * The bound submit view calls this method. Each check ends with a toast, a dialog or a silent
     * return, so the withdrawal request is sent only when every check passes.
     */
    public void onClick() {
        if (userBean==null) {
            return;
        }
        // A blank openId means no WeChat account is bound. Confirming the dialog checks that
        // WeChat is installed, authorises with it, and sends the returned unionid and openid to
        // requestUpdateUserInfo.
        if (ZStringUtil.isBlank(userBean.getOpenId())) {
            new UIAlertDialog(activity).builder()
                    .setMsg("您还未绑定微信，请先绑定微信")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v -> {
                        UMShareAPI mShareAPI = UMShareAPI.get(activity);
                        boolean authorize = mShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN);
                        if (authorize == false) {
                            mDataManager.showToast("您未安装微信，请先安装微信");
                            return;
                        }
                        LoginAuthManager.getInstance(activity).loginWeChat(activity, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }
                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                // This loop only logs the keys of the authorisation result and
                                // changes nothing.
                                List<String> list = new ArrayList<String>(map.keySet());
                                for (int i1 = 0; i1 < list.size(); i1++) {
                                    String key = list.get(i1);
                                    KLog.e("tagtag", key);
                                }
                                Map<String, Object> nameValuePairsMap = new HashMap<>();
                                nameValuePairsMap.put("unId", map.get("unionid"));// 第三方登录唯一标识符
                                nameValuePairsMap.put("openId", map.get("openid"));//微信openId
                                mModel.request(apiService.requestUpdateUserInfo(nameValuePairsMap), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject jsonObject) {
                                        // Reloading refetches the profile, so the next tap sees
                                        // the newly bound openId.
                                        loadDataFromServer();
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                // Hides the progress display and tells the user that WeChat
                                // authorisation failed.
                                hidePd();
                                mDataManager.showToast("微信授权失败");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {
                                hidePd();
                            }
                        });
                    })
                    .show();
            // Stops here after showing the dialog; the amount checks run only on a later tap.
            return;
        }

        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
            mDataManager.showToast("请输入提现金额");
            return;
        }
        if (beanDict!=null) {
            // Example: with remark "5000" and value "10", an input of "20000" fails the maximum
            // check, "5" fails the minimum check and "100" passes both. The input is read and
            // parsed again for each comparison.
            if (ZStringUtil.stringToDouble(mDataManager.getValueFromView(etContent))>ZStringUtil.stringToDouble(beanDict.getRemark())) {
                mDataManager.showToast("提现金额不能大于系统最大金额");
                return;
            }
            if (ZStringUtil.stringToDouble(mDataManager.getValueFromView(etContent))<ZStringUtil.stringToDouble(beanDict.getValue())) {
                mDataManager.showToast("提现金额不能小于系统最小金额");
                return;
            }
        }
        // This check runs even when beanDict is missing; for example, a balance of "50.00" rejects
        // an input of "60".
        if (ZStringUtil.stringToDouble(mDataManager.getValueFromView(etContent)) > (ZStringUtil.stringToDouble(moneyMax))) {
            mDataManager.showToast("提现金额不能大于可提现金额");
            return;
        }
        if (isPsdSetted) {
            // The popup is anchored on tvSubmit and shows the amount; params[0] from its callback
            // is sent as payPassword.
            PopupWindowManager.getInstance(activity).showPopPsd(tvSubmit, mDataManager.getValueFromView(etContent), new PopupWindowManager.OnPopupWindowClickListener() {
                @Override
                public void onPopupWindowClick(String text, String[] params) {
                    Map<String, Object> map = new HashMap<>();
                    // The amount is read from etContent again when the password is confirmed, so
                    // it reflects the field at that moment.
                    map.put("totalMoney", mDataManager.getValueFromView(etContent));
                    map.put("payPassword", params[0]);
                    mModel.request(apiService.requestTixian(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            super.onSuccess(jsonObject);
                            mDataManager.showToast("提现成功");
                            // Posts an EventRefresh with flag 257 for other subscribers, then
                            // closes the screen; this screen's own subscriber reacts only to 296.
                            EventBus.getDefault().post(new EventRefresh<>(257));
                            finish();
                        }
                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    }, 2);
                }
            });
        } else {
            // No password has been set yet. Once one is saved, the data reloads so that
            // isPsdSetted becomes true, and the user must tap submit again to withdraw.
            new UIAlertDialog(activity).builder()
                    .setMsg("您还没有设置提现密码，请先设置提现密码")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v -> PopupWindowManager.getInstance(activity).showPopPsdSeting(tvSubmit, new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String text, String[] params) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("payPassword", params[0]);
                            mModel.request(apiService.requestPayPsdSetting(map), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    super.onSuccess(jsonObject);
                                    mDataManager.showToast("设置成功，请重新提现");
                                    loadDataFromServer();
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            }, 2);
                        }
                    }))
                    .show();
        }
    }

    /////-------------------------EventBus------------------------------/////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to the activity's
        // lifetime.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Runs on the main thread; only flag 296 triggers a reload, and other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        //区分不同事件
        switch (event.getFlag()) {
            case 296:
                loadDataFromServer();
                break;
        }
    }
    ////---------------------EventBus-----------------///////
}
