/*
 * Shows a business-cooperation screen with two menu rows that open further screens and four
 * contact entries whose values come from the server. loadDataFromServer requests the dictionary
 * list with type 5. For each entry whose code is qq, wechat, phone or email, it stores the value
 * in a field and shows it in the matching TextView. onClick, wired by the view binder, then uses
 * those stored fields: QQ and WeChat values go to the clipboard with a toast, the phone value
 * starts a call and the email value opens mail. Until the response arrives the four value fields
 * stay null.
 */
package com.cyreto.compass.petapp.ui.home.shangwu;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商务合作
public class ShangwuAct extends BaseAppActivity {


    /**
     * These view fields are package-visible, not private, so ShangwuAct$$ViewBinder can assign and
     * clear them directly.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    LinearLayout llMenu1;
    LinearLayout llMenu2;
    TextView tvWx;
    TextView tvQQ;
    TextView tvPhone;
    TextView tvEmail;
    /**
     * These are set only from the server response, and onClick reads them rather than the text
     * shown in the TextViews.
     */
    private String qq;
    private String wechat;
    private String phone;
    private String email;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_shangwu, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("商务合作");
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        // setFlags replaces the paint's whole flag set with just the underline, so the
        // setAntiAlias call after it is what turns anti-aliasing back on.
        tvQQ.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvQQ.getPaint().setAntiAlias(true);
        tvWx.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvWx.getPaint().setAntiAlias(true);
        tvEmail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvEmail.getPaint().setAntiAlias(true);
        tvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvPhone.getPaint().setAntiAlias(true);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> map = new HashMap<>();
        // The request body is this map converted by fastjson, holding a single type entry with the
        // value 5.
        map.put("type", "5");
        mModel.request(apiService.requestDictSystemList(JSON.toJSON(map)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject superBean) {
                super.onSuccess(superBean);
                // The entry list arrives as a JSON string under object. Entries with other codes
                // are skipped, and if a code repeats, the later entry overwrites the field and the
                // view, so the last one wins.
                List<SuperBean> datas = JSON.parseArray(superBean.getString("object"), SuperBean.class);
                for (SuperBean bean : datas) {
                    if (bean.getCode().equals("qq")) {
                        qq = bean.getValue();
                        mDataManager.setValueToView(tvQQ, qq);
                    } else if (bean.getCode().equals("wechat")) {
                        wechat = bean.getValue();
                        mDataManager.setValueToView(tvWx, wechat);
                    } else if (bean.getCode().equals("phone")) {
                        phone = bean.getValue();
                        mDataManager.setValueToView(tvPhone, phone);
                    } else if (bean.getCode().equals("email")) {
                        email = bean.getValue();
                        mDataManager.setValueToView(tvEmail, email);
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        });
    }


    /**
     * This is called by the binder's debounced listeners with the clicked view; dispatch is by
     * view id, and an id not listed here does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llMenu1:
                gotoActivity(ShangFuwushangAct.class);
                break;
            case R.id.llMenu2:
                gotoActivity(ShangJoinAct.class);
                break;
            case R.id.tvQQ:
                mDataManager.copyToClipboard(qq);
                mDataManager.showToast("QQ已复制");
                break;
            case R.id.tvWx:
                mDataManager.copyToClipboard(wechat);
                mDataManager.showToast("微信已复制");
                break;
            case R.id.tvPhone:
                mDataManager.callPhone(activity, phone);
                break;
            case R.id.tvEmail:
                mDataManager.openMail(email);
                break;
        }
    }

}
