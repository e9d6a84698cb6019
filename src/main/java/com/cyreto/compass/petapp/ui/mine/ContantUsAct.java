/*
 * Fills two groups of tappable rows from two separate requests that both start in
 * loadDataFromServer. The first turns dictionary entries into contact rows, picking a label and an
 * action by each entry's code. The second turns the staff list into rows that open a chat. Each
 * callback builds a new list and hands it to its group in one notifyDataChanged call, so a group
 * shows only the latest response. The private row helper gives every row the same look, and copy
 * pairs a clipboard write with a toast.
 */
package com.cyreto.compass.petapp.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.huanxin.ui.ChatAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系我们: the service contacts (dictionary type "5", as on 商务合作: phone dials, QQ and WeChat
 * are copied, the address opens the mail app) and the customer-service staff, each opening a
 * chat as on the goods page.
 */
public class ContantUsAct extends BaseAppActivity {

    /**
     * Both groups are assigned in initializeView, and the request callbacks in loadDataFromServer
     * write their rows into them.
     */
    ZnzRowGroupView rowContact;
    ZnzRowGroupView rowKefu;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_contant_us, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("联系我们");
    }

    @Override
    protected void initializeView() {
        rowContact = findViewById(R.id.rowContact);
        rowKefu = findViewById(R.id.rowKefu);
    }

    @Override
    protected void loadDataFromServer() {
        // The dictionary query is sent as JSON and carries only the type key.
        Map<String, String> map = new HashMap<>();
        map.put("type", "5");
        mModel.request(apiService.requestDictSystemList(JSON.toJSON(map)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                List<ZnzRowDescription> rows = new ArrayList<>();
                // Entries whose code is not phone, qq, wechat or email are skipped, and rows keep
                // the server's order. Two entries with the same code give two rows.
                for (SuperBean bean : JSON.parseArray(response.getString("object"), SuperBean.class)) {
                    // The value is read once per entry, so each click lambda keeps the value of
                    // its own row.
                    String value = bean.getValue();
                    if ("phone".equals(bean.getCode())) {
                        rows.add(row("客服电话", value, v -> mDataManager.callPhone(activity, value)));
                    } else if ("qq".equals(bean.getCode())) {
                        rows.add(row("客服QQ", value, v -> copy(value, "QQ已复制")));
                    } else if ("wechat".equals(bean.getCode())) {
                        rows.add(row("客服微信", value, v -> copy(value, "微信已复制")));
                    } else if ("email".equals(bean.getCode())) {
                        rows.add(row("客服邮箱", value, v -> mDataManager.openMail(value)));
                    }
                }
                rowContact.notifyDataChanged(rows);
            }
        });

        // Asks only for page 1 with a limit of 100, so at most the first 100 staff members are
        // listed. Nothing here asks for more pages.
        Map<String, Object> mapKefu = new HashMap<>();
        mapKefu.put("limit", "100");
        mapKefu.put("page", "1");
        mModel.request(apiService.requestKefuList(JSON.toJSON(mapKefu)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                List<ZnzRowDescription> rows = new ArrayList<>();
                // The staff array is read from page.list, not from object as in the dictionary
                // response above.
                String list = JSON.parseObject(response.getString("page")).getString("list");
                for (SuperBean bean : JSON.parseArray(list, SuperBean.class)) {
                    // Staff rows pass a null value, so only the name shows. The lambda captures
                    // this bean for the chat extras.
                    rows.add(row(bean.getName(), null, v -> {
                        Bundle bundle = new Bundle();
                        // The chat extras are the staff member's userId, the mode single, the name
                        // and the photo as headImg, the same keys OtherDetailAct.onClick uses.
                        bundle.putString("id", bean.getUserId());
                        bundle.putString("from", "single");
                        bundle.putString("name", bean.getName());
                        bundle.putString("headImg", bean.getPhoto());
                        gotoActivity(ChatAct.class, bundle);
                    }));
                }
                rowKefu.notifyDataChanged(rows);
            }
        });
    }

    private void copy(String value, String toast) {
        mDataManager.copyToClipboard(value);
        mDataManager.showToast(toast);
    }

    /**
     * Builds a 60dp row with an arrow, the title and the value in the app's text colours, and the
     * given click action. The value may be null.
     */
    private ZnzRowDescription row(String title, String value, View.OnClickListener listener) {
        return new ZnzRowDescription.Builder()
                .withTitle(title)
                .withValue(value)
                .withEnableArraw(true)
                .withRowHeight(DipUtil.dip2px(60))
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withValueColor(mDataManager.getColor(R.color.text_gray))
                .withOnClickListener(listener)
                .build();
    }
}
