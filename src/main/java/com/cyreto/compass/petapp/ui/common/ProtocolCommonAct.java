package com.cyreto.compass.petapp.ui.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one agreement, named by the "from" extra (服务协议, 隐私政策 or 服务条款), which is also the
 * title. The text is the first dict entry of its type: "9" for the privacy policy, "8" for the
 * service agreement and terms. It is opened before the privacy consent too, so it uses no SDK.
 */
public class ProtocolCommonAct extends BaseAppActivity {

    WebViewWithProgress wvHtml;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_webview, 1};
    }

    @Override
    protected void initializeVariate() {
        isOpenSdk = false;
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(from);
    }

    @Override
    protected void initializeView() {
        wvHtml = findViewById(R.id.wvHtml);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "隐私政策".equals(from) ? "9" : "8");
        mModel.request(apiService.requestDictSystemList(JSON.toJSON(map)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                List<SuperBean> list = JSON.parseArray(jsonObject.getString("object"), SuperBean.class);
                if (list != null && !list.isEmpty()) {
                    wvHtml.loadContent(list.get(0).getValue());
                }
            }
        }, 3);
    }

    @Override
    protected void onDestroy() {
        if (wvHtml != null) {
            wvHtml.destroy();
        }
        super.onDestroy();
    }
}
