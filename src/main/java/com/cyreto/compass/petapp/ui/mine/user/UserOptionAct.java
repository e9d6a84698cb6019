/*
 * Shows whether the user in id is on the current user's blacklist and lets the switch change that.
 * loadDataFromServer fetches the user's info and sets the switch from its isBlack value, with the
 * listener detached while it does so. When the user flips the switch, the listener sends an add or
 * delete request. On success it mirrors the change in the chat SDK's contact blacklist and posts
 * refresh flags on EventBus. After success or failure it reloads, so the switch ends up showing
 * what the server reports. id, mModel, apiService and isLoaded come from BaseAppActivity.
 */
package com.cyreto.compass.petapp.ui.mine.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings screen for the user whose id is in id. The switch puts that user on or off the
 * blacklist, and the complaint row opens TousuAddAct.
 */
public class UserOptionAct extends BaseAppActivity {

    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    Switch swBlack;
    LinearLayout llTousu;

    /**
     * Holds the last parsed user info; it is replaced on every successful load.
     */
    private SuperBean bean;
    /**
     * Kept in a field so that loadDataFromServer can detach this exact listener and attach it
     * again around its own setChecked calls.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_user_option, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("资料设置");
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked is the new state of the switch: true asks to block the user, false
                // asks to unblock.
                if (isChecked) {
                    Map<String, String> params = new HashMap<>();
                    // The other user's id is sent under beUserId, not userId as in the info
                    // request.
                    params.put("beUserId", id);
                    mModel.request(apiService.requestBlackAdd(params), new ZnzHttpListener() {

                        @Override
                        public void onSuccess(JSONObject object) {
                            super.onSuccess(object);
                            try {
                                // If the chat SDK throws, the exception is only printed, the
                                // refresh events after it in the try block are not posted, and the
                                // reload below still runs.
                                EMClient.getInstance().contactManager().addUserToBlackList(id, true);
                                // Other screens that subscribe to these four flags can refresh
                                // their data after the blacklist changes.
                                EventBus.getDefault().post(new EventRefresh(771));
                                EventBus.getDefault().post(new EventRefresh(260));
                                EventBus.getDefault().post(new EventRefresh(257));
                                EventBus.getDefault().post(new EventRefresh(258));
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                            // Reloading after success and after failure resets the switch to the
                            // server's value, so a failed request puts the switch back to the
                            // state it showed before the tap.
                            loadDataFromServer();
                        }

                        @Override
                        public void onFail(String errMsg) {
                            super.onFail(errMsg);
                            loadDataFromServer();
                        }
                    });
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("beUserId", id);
                    mModel.request(apiService.requestBlackDelete(params), new ZnzHttpListener() {

                        @Override
                        public void onSuccess(JSONObject object) {
                            super.onSuccess(object);
                            try {
                                // Mirrors the server-side removal in the chat SDK before the same
                                // four refresh flags are posted.
                                EMClient.getInstance().contactManager().removeUserFromBlackList(id);
                                EventBus.getDefault().post(new EventRefresh(771));
                                EventBus.getDefault().post(new EventRefresh(260));
                                EventBus.getDefault().post(new EventRefresh(257));
                                EventBus.getDefault().post(new EventRefresh(258));
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                            loadDataFromServer();
                        }

                        @Override
                        public void onFail(String errMsg) {
                            super.onFail(errMsg);
                            loadDataFromServer();
                        }
                    });
                }
            }
        };
        // From here on, any change to the switch's checked state sends a request, which is why
        // loadDataFromServer detaches the listener before it sets the state.
        swBlack.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    protected void loadDataFromServer() {
        // Only the first load shows the loading indicator; the reloads that follow each toggle run
        // without it.
        if (!isLoaded) {
            showLoding();
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", id);
        mModel.request(apiService.requestUserInfo(params), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                hideLoding();
                // The user record is nested as a JSON string under the response key "object".
                bean = JSON.parseObject(object.getString("object"), SuperBean.class);
                isLoaded = true;
                // Detach the listener so setting the state does not trigger a request
                swBlack.setOnCheckedChangeListener(null);
                // Only the exact value "2" turns the switch on; a blank value, or any other value
                // such as "1", turns it off.
                if (ZStringUtil.isBlank(bean.getIsBlack()) || !bean.getIsBlack().equals("2")) {
                    swBlack.setChecked(false);
                } else {
                    swBlack.setChecked(true);
                }
                swBlack.setOnCheckedChangeListener(onCheckedChangeListener);
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                // On failure the switch keeps whatever state it had, and isLoaded stays unchanged.
                hideLoding();
            }
        });
    }

    /**
     * Called from the complaint row through the view binder. It passes id under the key "id".
     */
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        gotoActivity(TousuAddAct.class, bundle);
    }
}
