/*
 * Requests the invoice detail for the incoming id, parses the "object" entry into bean, and writes
 * the status, title, tax number, amount, creation time and invoice address into the bound views.
 */
package com.cyreto.compass.petapp.ui.mine.ticket;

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
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

/**
 * Read-only invoice detail screen for the invoice whose id arrives in id.
 */
public class TicketDetailAct extends BaseAppActivity {
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    TextView tvState;
    TextView tvNameCompany;
    TextView tvShuihao;
    LinearLayout llShuihao;
    TextView tvMoney;
    TextView tvTime;
    TextView tvEmail;
    /**
     * Holds the parsed detail once the request succeeds and is null before that.
     */
    private SuperBean bean;

    @Override
    protected void initializeNavigation() {
        setTitleName("发票详情");
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_ticket_detail, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void loadDataFromServer() {
        mModel.request(apiService.requestTicketDetail(id), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);
                bean = JSON.parseObject(json.getString("object"), SuperBean.class);
                // Status "1" shows the issued text, and any other value, including a null or blank
                // status, shows the pending text. The isBlank check runs first, so equals is never
                // called on null.
                if (!ZStringUtil.isBlank(bean.getStatus()) && bean.getStatus().equals("1")) {
                    tvState.setText("已开票");
                }else{
                    tvState.setText("待开票");
                }
                mDataManager.setValueToView(tvNameCompany,bean.getVbrk());
                mDataManager.setValueToView(tvShuihao,bean.getTaxNumber());
                // The tax number row is hidden when the value is blank, for example for an invoice
                // sent without a tax number.
                mDataManager.setViewVisibility(llShuihao,!ZStringUtil.isBlank(bean.getTaxNumber()));
                mDataManager.setValueToView(tvMoney,bean.getPayAmount());
                mDataManager.setValueToView(tvTime,bean.getCreateTime());
                mDataManager.setValueToView(tvEmail,bean.getInvoiceAddress());
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        },3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields through TicketDetailAct$$ViewBinder; they stay null until this
        // call returns.
        ButterKnife.bind(this);
    }
}
