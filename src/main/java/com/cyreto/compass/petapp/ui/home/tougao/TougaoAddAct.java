/*
 * Lets the user send a submission made of a name, a phone number and text content. onClick,
 * reached from the submit view through the view binder, checks the inputs in order and stops at
 * the first failure with a toast. If all checks pass, it posts the three values, and on success a
 * non-cancelable dialog confirms the submission and its button finishes the activity. The activity
 * registers with EventManager in onCreate and unregisters in onDestroy, so onMessageEvent receives
 * EventRefresh posts while it is registered.
 */
package com.cyreto.compass.petapp.ui.home.tougao;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我要投稿
public class TougaoAddAct extends BaseAppActivity {

    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    EditTextWithDel etTitle;
    EditTextWithDel etPhone;
    EditText etRemark;
    TextView tvSubmit;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_tougao_add, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我要投稿");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void initializeVariate() {

    }

    /**
     * Checks run top to bottom and return at the first failure. The phone is tested for blankness
     * before isMobile, so an empty field shows the enter-phone toast and only a non-blank number
     * reaches the format check. The content is checked last.
     */
    public void onClick() {
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etTitle))) {
            mDataManager.showToast("请输入姓名");
            return;
        }

        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
            mDataManager.showToast("请输入联系电话");
            return;
        }

        if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
            mDataManager.showToast("请输入正确的联系电话");
            return;
        }

        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etRemark))) {
            mDataManager.showToast("请输入投稿内容");
            return;
        }
        // Each value is read from its view again here rather than kept from the checks. The map
        // goes to requestTougaoAdd as is, whereas ShangwuAct converts its map with fastjson first.
        Map<String, String> map = new HashMap<>();
        map.put("name", mDataManager.getValueFromView(etTitle));
        map.put("userTel", mDataManager.getValueFromView(etPhone));
        map.put("content", mDataManager.getValueFromView(etRemark));
        mModel.request(apiService.requestTougaoAdd(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject superBean) {
                super.onSuccess(superBean);
                // With setCancelable(false) the dialog can only be closed through its button,
                // which finishes the activity, so the form closes only after the user acknowledges
                // the success message.
                new UIAlertDialog(activity).builder().setCancelable(false).setMsg("提交成功，工作人员会尽快回复您")
                        .setPositiveButton("知道了", v -> finish()).show();
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        }, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets EventManager deliver events to the @Subscribe method below;
        // onDestroy removes it after the base class teardown.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {

    }

}
