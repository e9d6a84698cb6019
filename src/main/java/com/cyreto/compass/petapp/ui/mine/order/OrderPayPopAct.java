/*
 * Full-screen pay-way chooser that re-pays a goods order. Tapping a pay-way row changes type and
 * swaps the checkbox images. Submit sends a re-pay request for the order in id and, on code "1",
 * stores the returned pay order code and calls handleAliPay or handleWeixinPay. onPayResult then
 * maps the base class's result code to navigation or a failure toast and posts the same refresh
 * events as the order list.
 */
package com.cyreto.compass.petapp.ui.mine.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppPayActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 重新支付界面
 */

public class OrderPayPopAct extends BaseAppPayActivity {
    /**
     * Full-screen pay-way chooser that re-pays the order held in id.
     */
    View darkView;
    ImageView ivClose;
    ImageView ivAli;
    LinearLayout llAli;
    ImageView ivWechat;
    LinearLayout llWeChat;
    TextView tvSubmit;
    LinearLayout llParent;
    /**
     * Starts as "1", the value that llAli sets, so a submit without choosing a row takes the
     * handleAliPay path.
     */
    private String type = "1";

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.pop_pay_way};
    }

    @Override
    protected void initializeNavigation() {
        setTitle(null);
        // Makes the window fill the screen so the pop_pay_way layout, including darkView, covers
        // everything behind it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setSwipeBackEnable(false);
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onPayResult(int code) {
        // Codes 1, 3 and 7 go to OrderTabAct with a cleared stack; codes 2, 4 and 8 hide the
        // progress and toast "支付失败". For example, code 4 hides the progress, shows the toast and
        // finishes.
        switch (code) {
            case 1:
            case 3:
            case 7:
                gotoActivityWithClearStack(OrderTabAct.class);
                finish();
                break;
            case 2:
                hidePd();
                mDataManager.showToast("支付失败");
                finish();
                break;
            case 4:
                hidePd();
                mDataManager.showToast("支付失败");
                finish();
                break;
            case 8:
                hidePd();
                mDataManager.showToast("支付失败");
                finish();
                break;
            default:
                hidePd();
                finish();
                break;
        }
        // These posts run after every branch, default included, so the order lists reload whatever
        // the outcome.
        EventBus.getDefault().post(new EventRefresh(263));
        EventBus.getDefault().post(new EventRefresh(289));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping outside the panel or the close icon finishes the screen without sending any
            // request.
            case R.id.darkView:
            case R.id.ivClose:
                finish();
                break;
            case R.id.llAli:
                // Only the images and type change here; nothing is sent until tvSubmit is tapped.
                ivAli.setImageResource(R.mipmap.cb_p);
                ivWechat.setImageResource(R.mipmap.cb_n);
                type = "1";
                break;
            case R.id.llWeChat:
                ivAli.setImageResource(R.mipmap.cb_n);
                ivWechat.setImageResource(R.mipmap.cb_p);
                type = "2";
                break;
            case R.id.tvSubmit:
                //商城订单
                Map map = new HashMap<>();
                List list = new ArrayList<>();
                SuperBean bean = new SuperBean();
                // The code held in id is sent as orderCode, giving the same request body that
                // OrderListFrag builds for a row.
                bean.setOrderCode(id);
                list.add(bean);
                map.put("goodsOrderList", list);
                mModel.request(apiService.requestOrderRePay(map), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        super.onSuccess(object);
                        if (ZStringUtil.isBlank(responseObject.getString("code"))) {
                            return;
                        }
                        switch (responseObject.getString("code")) {
                            case "1"://成功
                                JSONObject payOrderInfo = JSON.parseObject(responseObject.getString("payOrderInfo"));
                                // handleAliPay and handleWeixinPay take no arguments, so any order
                                // data they use comes from this activity's state, which is set
                                // here before either is called.
                                currentOrderCode = payOrderInfo.getString("payOrderCode");
                                order_res = "GOODS_ORDER";
                                if (type.equals("1")) {
                                    handleAliPay();
                                } else {
                                    handleWeixinPay();
                                }
                                break;
                            default:
                                mDataManager.showToast(responseObject.getString("msg"));
                                break;
                        }
                        // Runs after both the success branch and the toast branch; a blank code
                        // returns above and leaves the screen open.
                        finish();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                });


                break;
        }
    }
}
