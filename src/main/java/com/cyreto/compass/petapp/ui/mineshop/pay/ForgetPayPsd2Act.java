/*
 * Second step of resetting the payment password. It reads the "code" string that ForgetPayPsd1Act
 * put in the intent, takes the new password twice, and on submit sends both entries plus that code
 * to the reset endpoint. The request goes out only when neither entry is blank and the two match.
 * On success it shows a toast, posts EventRefresh(296) and finishes.
 */
package com.cyreto.compass.petapp.ui.mineshop.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.view.PasswordView;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ForgetPayPsd2Act extends BaseAppActivity {
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    PasswordView etPayPsd1;
    PasswordView etPayPsd2;
    TextView tvSubmit;
    /**
     * Stays null when the intent has no "code" extra, and is then sent unchanged as changeVstatus.
     */
    private String code;

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("code")) {
            code = getIntent().getStringExtra("code");
        }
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
        return new int[]{R.layout.act_forget_pay_psd2, 1};
    }


    public void onClick() {
        if (ZStringUtil.isBlank(etPayPsd1.getPassword())) {
            mDataManager.showToast("请输入新密码");
            return;
        }
        if (ZStringUtil.isBlank(etPayPsd2.getPassword())) {
            mDataManager.showToast("请确认新密码");
            return;
        }
        // The checks run in order and stop at the first failure, so an empty confirmation is
        // reported before any mismatch.
        if (!etPayPsd1.getPassword().equals(etPayPsd2.getPassword())) {
            mDataManager.showToast("两次密码输入不一致");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("payPassword", etPayPsd1.getPassword());
        params.put("repeatPayPassword", etPayPsd2.getPassword());
        params.put("changeVstatus", code);
        mModel.request(apiService.requestPayPsdReSet(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                mDataManager.showToast("修改成功");
                // The event is posted before finish, so subscribers are told before this screen
                // closes.
                EventBus.getDefault().post(new EventRefresh(296));
                finish();
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }
        }, 2);
    }
}
