/*
 * Sends one feedback message from the submit button. onClick checks the content, puts it in the
 * map, adds the phone only when one was typed, and sends the request. On success a dialog that
 * cannot be cancelled thanks the user, and its only button closes the screen.
 */
package com.cyreto.compass.petapp.ui.mine;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 投诉建议: a text, with an optional phone number for a reply, sent to kf/saveLy.
 */
public class FeedbackAct extends BaseAppActivity {

    EditText etContent;
    EditText etPhone;
    TextView tvSubmit;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine_feedback, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("投诉建议");
    }

    @Override
    protected void initializeView() {
        etContent = findViewById(R.id.etContent);
        etPhone = findViewById(R.id.etPhone);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(v -> onClick());
    }

    @Override
    protected void loadDataFromServer() {

    }

    public void onClick() {
        // Blank content stops here with a toast, and no request is sent.
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
            mDataManager.showToast("请输入内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("content", mDataManager.getValueFromView(etContent));
        // A blank phone is left out of the map entirely rather than sent as an empty string.
        if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
            map.put("phone", mDataManager.getValueFromView(etPhone));
        }
        mModel.request(apiService.requestFeedback(JSON.toJSON(map)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                super.onSuccess(responseObject);
                // Because setCancelable(false) is set, the dialog can only be left through 知道了,
                // which finishes the activity.
                new UIAlertDialog(activity).builder().setMsg("提交成功，感谢您的反馈")
                        .setCancelable(false)
                        .setPositiveButton("知道了", view -> finish()).show();
            }

            // Only the listener's default failure handling runs. Nothing clears the fields, so the
            // user can tap submit again.
            @Override
            public void onFail(String result) {
                super.onFail(result);
            }
        }, 2);
    }
}
