/*
 * Shows the withdrawal explanation. loadDataFromServer requests the type 7 dictionary list and
 * hands the value of its first entry to the web view. If the list is empty or the request fails,
 * the view is left empty.
 */
package com.cyreto.compass.petapp.ui.mineshop.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TixianIntroAct extends BaseAppActivity {

    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    WebViewWithProgress wvHtml;

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected int[] getLayoutResource() {
        // Uses the act_feedback layout, which must contain wvHtml and the other ids bound in
        // TixianIntroAct$$ViewBinder.
        return new int[]{R.layout.act_feedback, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("提现说明");
    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "7");
        mModel.request(apiService.requestDictSystemList(JSON.toJSON(map)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                String jsonArrayStr = jsonObject.getString("object");
                List<SuperBean> infoBeens = JSON.parseArray(jsonArrayStr, SuperBean.class);
                // Only the first entry is shown; any further entries are ignored.
                if (!infoBeens.isEmpty()) {
                    SuperBean bean = infoBeens.get(0);
                    // The entry's value string is passed to loadContent as it is.
                    wvHtml.loadContent(bean.getValue());
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through TixianIntroAct$$ViewBinder after the base activity's own
        // setup.
        ButterKnife.bind(this);
    }
}
