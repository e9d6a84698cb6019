/*
 * Collects the remark for a deposit appeal and sends it for the record in id. onClick is the only
 * action: it checks that the remark is not blank, then posts id and remark in one request. On
 * success it shows a dialog that cannot be cancelled, and its button closes the screen. On failure
 * the form stays open with the text still in it.
 */
package com.cyreto.compass.petapp.ui.mine.yang;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Deposit appeal form. It sends the typed remark for the record in id.
 */
public class YajinApplyAct extends BaseAppActivity {

    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    EditText etRemark;
    TextView tvSubmit;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_yajin_apply, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("押金申诉");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    public void onClick() {
        // A blank remark shows a toast and sends nothing.
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etRemark))) {
            mDataManager.showToast("请输入申诉内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // id is filled by the base class; FeedbackListAct opens this screen with the adoption id
        // under the key "id".
        params.put("id", id);
        params.put("amountAppealRemarks", mDataManager.getValueFromView(etRemark));


        mModel.request(apiService.requestYajinApply(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                // With setCancelable(false), back and outside taps do not close the dialog, so the
                // button that calls finish is the only way to leave it.
                new UIAlertDialog(YajinApplyAct.this.activity).builder()
                        .setMsg("您的申诉已提交，我们会尽快审核")
                        .setCancelable(false)
                        .setPositiveButton("知道了", v -> finish()).show();
            }

            @Override
            public void onFail(String errMsg) {
                // After a failure nothing else happens, so the typed remark stays in etRemark and
                // the user can tap submit again.
                super.onFail(errMsg);

            }
        }, 2);
    }
}
