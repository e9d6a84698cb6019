/*
 * Screen where the user asks for an invoice on one order. loadDataFromServer fetches the order
 * detail for the incoming id, keeps it in bean and shows the order code, price and first goods
 * image. The user picks an invoice kind from an action sheet, stored in invoiceType. The radio
 * group sets the title kind in vbrkType and also shows or hides the company block. On submit,
 * onClick checks the required fields and builds the request map from both values and the form. On
 * success it posts a refresh event and closes once the user confirms a dialog.
 */
package com.cyreto.compass.petapp.ui.mine.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.SheetItem;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TicketAddAct extends BaseAppActivity {

    /**
     * TicketAddAct$$ViewBinder fills these fields during ButterKnife.bind; they are
     * package-private so the binder in this package can assign them.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    TextView tvType;
    LinearLayout llType;
    RadioButton rb1;
    RadioButton rb2;
    RadioGroup rbType;
    EditTextWithDel etName;
    EditTextWithDel etShuihao;
    EditTextWithDel etAddressCompany;
    EditTextWithDel etPhone;
    EditTextWithDel etBank;
    EditTextWithDel etBankAccount;
    LinearLayout llCompany;
    EditTextWithDel etEmail;
    TextView tvSubmit;
    HttpImageView ivImage;
    TextView tvOrderCode;
    TextView tvPrice;
    /**
     * Holds the order detail from loadDataFromServer and stays null until that request succeeds;
     * submit falls back to id for the order number while it is null.
     */
    private SuperBean bean;
    /**
     * Holds the id of the chosen sheet item. It starts as "1", the id of the second item, so it
     * has a value even before the sheet is opened.
     */
    private String invoiceType="1";
    // "1" shows the company fields and requires a tax number, "2" hides them
    private String vbrkType="1";

    @Override
    protected void initializeNavigation() {
        setTitleName("开具发票");
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_ticket_add, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeView() {
        // Only the two known radio ids change anything; any other checked id leaves vbrkType and
        // the company block as they were.
        rbType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb1:
                        vbrkType = "1";
                        mDataManager.setViewVisibility(llCompany, true);
                        break;
                    case R.id.rb2:
                        vbrkType = "2";
                        mDataManager.setViewVisibility(llCompany, false);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        // The order code arrives in id and keys the detail request.
        params.put("orderCode", id);
        mModel.request(apiService.requestOrderDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);
                // The detail is stored as a JSON string under the "object" key and parsed into
                // SuperBean; the order code and pay price are then shown after fixed prefixes.
                bean = JSON.parseObject(json.getString("object"), SuperBean.class);
                mDataManager.setValueToView(tvOrderCode,"订单号："+bean.getOrderCode());
                mDataManager.setValueToView(tvPrice,"¥"+bean.getPayPrice());
                // Only the first goods line's image is shown; an empty list leaves ivImage as it
                // was.
                if (!bean.getGoodsOrderDetailList().isEmpty()) {
                    ivImage.loadRoundImage(bean.getGoodsOrderDetailList().get(0).getGoodsImgPath());
                }

            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        },3);
    }


    /**
     * Handles both clicks that the binder forwards and tells them apart by view id.
     */
    public void onClick(final View view) {
        List<SheetItem> list=new ArrayList<>();
        // This local id hides the activity's id field, which is why the order-number fallback
        // below is written as this.id.
        int id=view.getId();
        switch (id) {
            case R.id.llType:
                list.clear();
                list.add(new SheetItem("增值税发票","0"));
                list.add(new SheetItem("普通发票","1"));
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(list, position -> {
                            mDataManager.setValueToView(tvType,list.get(position).getName());
                            invoiceType = list.get(position).getId();
                        })
                        .show();
                break;
            case R.id.tvSubmit:
                // The checks run in this order and each stops at its first failure with a toast,
                // so the user sees one missing field at a time: invoice kind, title, tax number
                // when vbrkType is "1", then the invoice address from etEmail.
                if (ZStringUtil.isBlank(invoiceType)) {
                    mDataManager.showToast("请选择发票类型");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etName))) {
                    mDataManager.showToast("请输入发票抬头");
                    return;
                }
                if (vbrkType.equals("1") && ZStringUtil.isBlank(mDataManager.getValueFromView(etShuihao))) {
                    mDataManager.showToast("请输入公司税号");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etEmail))) {
                    mDataManager.showToast("请输入发票收货地址");
                    return;
                }
                Map<String,Object> params=new HashMap<>();
                params.put("vbrk",mDataManager.getValueFromView(etName));
                // taxNumber goes out only when vbrkType is "1", so text left in etShuihao after
                // switching to rb2 is not sent.
                if (vbrkType.equals("1")) {
                    params.put("taxNumber",mDataManager.getValueFromView(etShuihao));
                }
                // Optional fields are added only when they are not blank, so an empty field leaves
                // its key out of the request instead of sending an empty value. Note that etBank
                // is sent as bankAccount and etBankAccount as accountNumber.
                if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etAddressCompany))) {
                    params.put("address",mDataManager.getValueFromView(etAddressCompany));
                }
                if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    params.put("tel",mDataManager.getValueFromView(etPhone));
                }
                if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etBank))) {
                    params.put("bankAccount",mDataManager.getValueFromView(etBank));
                }
                if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etBankAccount))) {
                    params.put("accountNumber",mDataManager.getValueFromView(etBankAccount));
                }
                params.put("vbrkType",vbrkType);
                params.put("invoiceType",invoiceType);
                params.put("orderNumber",bean != null ? bean.getOrderCode() : this.id);
                params.put("invoiceAddress",mDataManager.getValueFromView(etEmail));
                mModel.request(apiService.requestTicketAdd(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        // Posts an EventRefresh carrying 263 on the default bus before the dialog
                        // opens, so any subscriber can reload while this screen waits for the
                        // user.
                        EventBus.getDefault().post(new EventRefresh<>(263));
                        // The dialog cannot be cancelled, so the screen closes only through its
                        // button.
                        new UIAlertDialog(activity).builder().setMsg("您的开票申请已提交，请等待后台审核").setCancelable(false).setPositiveButton("知道了", v -> {
                            finish();
                        }).show();

                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                },2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs TicketAddAct$$ViewBinder.bind to assign every view field; the fields stay null
        // until this call returns.
        ButterKnife.bind(this);
    }
}
