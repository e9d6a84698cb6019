/*
 * Shows the About screen. On load it requests the about-us record, writes the record's name
 * together with the installed app version into tvVer, and loads the record's detail into wvHtml.
 * Clicks on tvYinsi and tvXiyi arrive through AboutUsAct$$ViewBinder and open ProtocolCommonAct,
 * with a from value naming which document to show.
 */
package com.cyreto.compass.petapp.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.common.ProtocolCommonAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于我们页面
 */
public class AboutUsAct extends BaseAppActivity {

    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    TextView tvVer;
    TextView tvYinsi;
    HttpImageView ivLogo;
    TextView tvXiyi;
    WebViewWithProgress wvHtml;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_about_us,
                1,
        };
    }

    /**
     * Nothing to prepare here; all displayed state comes from the server response.
     */
    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("关于我们");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        // The request is sent with an empty parameter map.
        mModel.request(apiService.requestAbountUs(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                // The record is read from the aboutUs key of the response.
                SuperBean bean = JSON.parseObject(data.getString("aboutUs"),SuperBean.class);
                // For a name A and version name 2.1.0, the label reads "A V2.1.0".
                mDataManager.setValueToView(tvVer, bean.getName() + " V" + ZStringUtil.getVersionName(context));
                wvHtml.loadContent(bean.getDetail());
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        }, 3);
    }

    /**
     * 创建activity并配置
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the fields and wires the two click listeners.
        ButterKnife.bind(this);
    }

    /**
     * Both cases reuse one Bundle and differ only in the from value; a click from any other view
     * id does nothing.
     */
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.tvXiyi:
                bundle.putString("from", "服务协议");
                gotoActivity(ProtocolCommonAct.class,bundle);
                break;
            case R.id.tvYinsi:
                bundle.putString("from", "隐私政策");
                gotoActivity(ProtocolCommonAct.class,bundle);
                break;
        }
    }
}
