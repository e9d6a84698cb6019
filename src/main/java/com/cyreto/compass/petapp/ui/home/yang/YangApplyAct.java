/*
 * Shows one adoption listing and lets the user apply for it, taking a payment first when the
 * listing asks for one. loadDataFromServer sends two requests at once: one fills the header and
 * price views from the listing detail, and one loads HTML into the web view. The parsed listing in
 * bean is shared by both steps, and onClick does nothing until the detail has arrived. When the
 * listing's isdeposit flag is "1", a tap opens a pay-way popup, creates an order, and starts the
 * chosen payment, whose outcome comes back through onPayResult. Otherwise the apply request goes
 * straight through and a confirmation dialog closes the screen.
 */
package com.cyreto.compass.petapp.ui.home.yang;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppPayActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：领养申请-领养
 */

public class YangApplyAct extends BaseAppPayActivity {
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    HttpImageView ivImage;
    TextView tvTitle;
    TextView tvAddress;
    TextView tvTagType;
    TextView tvTagTime;
    TextView tvTime;
    LinearLayout llContainer;
    TextView tvPriceYajin;
    ZnzShadowLayout shContainer;
    TextView tvIntro;
    TextView tvPriceTotal;
    TextView tvSubmit;
    LinearLayout llYajin;
    LinearLayout llYajinTotal;
    WebViewWithProgress wvHtml;

    /**
     * Listing parsed from the detail response; it stays null until that request succeeds, and
     * onClick depends on that.
     */
    private SuperBean bean;
    private boolean isNeedYajin;

    @Override
    protected int[] getLayoutResource() {
        // The layout to inflate is the first element; the second value is passed through to the
        // base class as is.
        return new int[]{R.layout.act_yang_apply, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我想领养");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void loadDataFromServer() {
        // The detail is fetched by the id held by the base class, and each view is filled inside
        // the success callback on arrival.
        mModel.request(apiService.requestYangDetail(id), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                // The listing is read from the response's "object" entry; all later steps read
                // from this bean.
                bean = JSON.parseObject(response.getString("object"), SuperBean.class);
                // Only the first picture is shown, with rounded corners; with an empty list the
                // image view keeps whatever it had.
                if (!bean.getPicList().isEmpty()) {
                    ivImage.loadRoundImage(bean.getPicList().get(0).getPath());
                }
                mDataManager.setValueToView(tvTitle, bean.getTitle());
                // Non-blank parts are joined with no separator, e.g. province "A", city "B", a
                // blank area and address "C" give "ABC".
                String address = "";
                if (!ZStringUtil.isBlank(bean.getProvince())) {
                    address += bean.getProvince();
                }
                if (!ZStringUtil.isBlank(bean.getCity())) {
                    address += bean.getCity();
                }
                if (!ZStringUtil.isBlank(bean.getArea())) {
                    address += bean.getArea();
                }
                if (!ZStringUtil.isBlank(bean.getAddress())) {
                    address += bean.getAddress();
                }
                mDataManager.setValueToView(tvAddress, address);
                // createTime is formatted as date only, in the yyyy-MM-dd pattern.
                mDataManager.setValueToView(tvTime, TimeUtils.getFormatTime(bean.getCreateTime(), "yyyy-MM-dd"));

                // The more specific second-level type name is preferred, and the first-level name
                // is shown only when it is blank.
                if (!ZStringUtil.isBlank(bean.getTwoTypeName())) {
                    mDataManager.setValueToView(tvTagType, bean.getTwoTypeName());
                } else {
                    mDataManager.setValueToView(tvTagType, bean.getOneTypeName());
                }
                mDataManager.setValueToView(tvTagTime, appUtils.getYearFormat(bean.getPetAge()));
                // The blank check runs before equals so a null flag cannot throw; only the exact
                // string "1" counts, and null, "" or "0" all take the else branch.
                if (!ZStringUtil.isBlank(bean.getIsdeposit()) && bean.getIsdeposit().equals("1")) {
                    isNeedYajin = true;
                    // The deposit amount is used as both the line price and the total, each with a
                    // currency suffix appended.
                    mDataManager.setValueToView(tvPriceYajin, bean.getDepositAmount() + "元");
                    mDataManager.setValueToView(tvPriceTotal, bean.getDepositAmount() + "元");
                    mDataManager.setValueToView(tvSubmit, "立即支付");
                    mDataManager.setViewVisibility(wvHtml, true);
                    mDataManager.setViewVisibility(tvIntro, false);
                } else {
                    mDataManager.setValueToView(tvPriceYajin, "0.00元");
                    mDataManager.setValueToView(tvPriceTotal, "0.00元");
                    mDataManager.setValueToView(tvSubmit, "立即领养");
                    mDataManager.setViewVisibility(wvHtml, false);
                    mDataManager.setViewVisibility(tvIntro, true);
                    tvIntro.setText("不需要押金");
                }
            }

            @Override
            public void onFail(String response) {
                super.onFail(response);
            }
        }, 3);

        // This request does not depend on the detail request, and the two may complete in either
        // order.
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        mModel.request(apiService.requestDictSystemList(JSON.toJSON(map)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                List<SuperBean> list = JSON.parseArray(response.getString("object"), SuperBean.class);
                // Only the first entry's value is loaded into the web view; an empty list leaves
                // it blank.
                if (!list.isEmpty()) {
                    SuperBean superBean = list.get(0);
                    wvHtml.loadContent(superBean.getValue());
                }
            }

            @Override
            public void onFail(String response) {
                super.onFail(response);
            }
        });
    }

    public void onClick() {
        // Taps that arrive before the detail response do nothing.
        if (bean == null) {
            return;
        }
        // This is the same deposit rule as in loadDataFromServer, checked again from bean at tap
        // time.
        if (!ZStringUtil.isBlank(bean.getIsdeposit()) && bean.getIsdeposit().equals("1")) {
            PopupWindowManager
                    .getInstance(activity)
                    .showPopPayWay(tvSubmit, new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String type, String[] pop) {
                            // The apply request is sent only after a pay way is picked in the
                            // popup; closing the popup sends nothing.
                            Map<String, String> map = new HashMap<>();
                            map.put("id", bean.getId());
                            mModel.request(apiService.requestYangApply(map), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject response) {
                                    super.onSuccess(response);
                                    // The order code from the response and the order kind are
                                    // stored on the inherited fields before payment starts.
                                    currentOrderCode = responseObject.getString("orderCode");
                                    order_res = "ADOPT_ORDER";
                                    // A popup type of "1" goes to handleAliPay and any other value
                                    // goes to handleWeixinPay.
                                    if (type.equals("1")) {
                                        handleAliPay();
                                    } else {
                                        handleWeixinPay();
                                    }
                                }

                                @Override
                                public void onFail(String response) {
                                    super.onFail(response);
                                }
                            }, 2);
                        }
                    });
        } else {
            // With no deposit, the apply request uses the same id-only body, and success is
            // confirmed straight away without payment.
            Map<String, String> map = new HashMap<>();
            map.put("id", bean.getId());
            mModel.request(apiService.requestYangApply(map), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    super.onSuccess(response);
                    // The dialog cannot be cancelled, so the user can leave only through its
                    // button, which fires the event and finishes.
                    new UIAlertDialog(activity).builder()
                            .setCancelable(false)
                            .setMsg("领养申请已提交，请等待宠物主人审核")
                            .setPositiveButton("知道了", v -> {
                                // Listeners on the default EventBus get a refresh event with code
                                // 288 before this screen closes.
                                EventBus.getDefault().post(new EventRefresh<>(288));
                                finish();
                            }).show();
                }

                @Override
                public void onFail(String response) {
                    super.onFail(response);
                }
            }, 2);
        }
    }

    @Override
    protected void onPayResult(int status) {
        // Called by the base class when payment ends; status values not listed in the cases below
        // leave the screen open and do nothing.
        switch (status) {
            // Statuses 2, 4 and 8 share one path: hide the progress dialog, toast a failure and
            // close the screen without posting a refresh.
            case 2:
            case 4:
            case 8:
                hidePd();
                mDataManager.showToast("支付失败");
                finish();
                break;
            // Statuses 1 and 3 both show the same submitted dialog as the no-deposit path, and
            // close the screen only from its button.
            case 1:
                new UIAlertDialog(activity).builder()
                        .setCancelable(false)
                        .setMsg("领养申请已提交，请等待宠物主人审核")
                        .setPositiveButton("知道了", v -> {
                            EventBus.getDefault().post(new EventRefresh<>(288));
                            finish();
                        }).show();
                break;
            case 3:
                new UIAlertDialog(activity).builder()
                        .setCancelable(false)
                        .setMsg("领养申请已提交，请等待宠物主人审核")
                        .setPositiveButton("知道了", v -> {
                            EventBus.getDefault().post(new EventRefresh<>(288));
                            finish();
                        }).show();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, and the generated binder looks up views by id, so
        // the layout must be in place by then or the required lookups fail.
        ButterKnife.bind(this);
    }
}
