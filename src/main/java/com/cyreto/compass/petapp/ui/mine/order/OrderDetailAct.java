/*
 * Shows one shop order fetched by its order code: a request fills a SuperBean, and the success
 * handler renders the goods list, the delivery address, a row group of amounts and times, and a
 * state label with the bottom action buttons. Button visibility comes from a fixed order of steps:
 * all are hidden, the pin and refund-status rules run, doHandleOrderState applies the order-state
 * rules, and the first goods line's express number decides the logistics button last. Cancel,
 * delete, refund and confirm-receipt requests end by posting EventRefresh flag 263, as do some
 * payment results, and onMessageEvent answers that flag by reloading the whole page. A
 * CountDownTimer shows the time left to pay and is cancelled on reload and on destroy.
 */
package com.cyreto.compass.petapp.ui.mine.order;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.OrderChildAdapter;
import com.cyreto.compass.petapp.base.BaseAppPayActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.mine.ticket.TicketAddAct;
import com.cyreto.compass.petapp.ui.mine.ticket.TicketListAct;
import com.cyreto.compass.petapp.ui.shop.GoodsDetailAct;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailAct extends BaseAppPayActivity {

    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    TextView tvState;
    TextView tvTimeLimit;
    LinearLayout llTimeLimit;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    LinearLayout llAddress;
    RecyclerView rvRecycler;
    ZnzShadowLayout shContainer;
    ZnzRowGroupView commonRowGroup;
    TextView tvMore;
    TextView tvTui;
    TextView tvWuliu;
    TextView tvCancel;
    TextView tvSubmit;
    TextView tvPin;

    /**
     * Order from the last successful request; null until then. Click listeners read it when
     * clicked, not when attached, so after a reload they act on the newest order.
     */
    SuperBean bean;

    /**
     * Reused across reloads: it is cleared before the rows are rebuilt, so a refresh does not
     * append a second set of rows.
     */
    ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();
    /**
     * Pixel height for 30 dp, computed once when the activity object is built. It is passed to
     * every row except the refund-in-progress one.
     */
    int rowHeight = DipUtil.dip2px(30);

    /**
     * Payment countdown. It is kept so that a reload or onDestroy can cancel the running timer.
     */
    private CountDownTimer timer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{ R.layout.act_order_detail, 1 };
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("订单详情");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void initializeVariate() {

    }

    /**
     * Requests the detail for the order code held in the inherited id field and rebuilds the page
     * in onSuccess. This is also the reload path called from onMessageEvent. Everything it sets up
     * therefore runs again on the same views, which is why it resets lists, adapters and
     * visibilities rather than adding to them.
     */
    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("orderCode", id);
        mModel.request(apiService.requestOrderDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                super.onSuccess(responseObject);
                // The order arrives as a JSON string under "object" and is parsed into a new
                // SuperBean, replacing the previous one before any view is touched.
                bean = JSON.parseObject(responseObject.getString("object"), SuperBean.class);
                // If the views were unbound, the new bean is still stored but nothing is drawn and
                // no listener is attached.
                if (rvRecycler == null) {
                    return;
                }
                // Each goods line gets the order's creation time copied onto it, so the adapter
                // can read it from the item itself.
                for (SuperBean ite : bean.getGoodsOrderDetailList()) {
                    ite.setCreateTime(bean.getCreateTime());
                }
                OrderChildAdapter adapter = new OrderChildAdapter(bean.getGoodsOrderDetailList());
                // A new adapter and layout manager are set on every load, replacing the previous
                // ones rather than updating them.
                rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
                rvRecycler.setAdapter(adapter);
                rvRecycler.setNestedScrollingEnabled(false);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Guards the lookup by position. The goods id of the clicked line is
                        // passed to GoodsDetailAct under the key "id".
                        if (!bean.getGoodsOrderDetailList().isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getGoodsOrderDetailList().get(position).getGoodsId());
                            mDataManager.gotoActivity(GoodsDetailAct.class, bundle);
                        }
                    }
                });
                mDataManager.setValueToView(tvName, bean.getName());
                mDataManager.setValueToView(tvPhone, bean.getPhone());
                // Province, city, area and street are joined with no separator, and blank parts
                // are skipped. For example, province "A", a blank city, area "C" and address "D"
                // give "ACD". If all four are blank, the address view gets an empty string.
                String add = "";
                if (!ZStringUtil.isBlank(bean.getProvince())) {
                    add += bean.getProvince();
                }
                if (!ZStringUtil.isBlank(bean.getCity())) {
                    add += bean.getCity();
                }
                if (!ZStringUtil.isBlank(bean.getArea())) {
                    add += bean.getArea();
                }
                if (!ZStringUtil.isBlank(bean.getAddress())) {
                    add += bean.getAddress();
                }

                mDataManager.setValueToView(tvAddress, add);

                // 普通项标题、值
                rowDescriptionList.clear();
                // The order code, goods total and freight rows are always present. The rest depend
                // on the state and on which fields are non-blank, in the order added here.
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("订单编号：").withValue(bean.getOrderCode())
                        .withTitleColor(mDataManager.getColor(R.color.text_gray)).withValueColor(mDataManager.getColor(R.color.text_color))
                        .withRowHeight(rowHeight).withEnableHideLine(true).build());
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("商品总额：").withValue(bean.getGoodsTotalPrice())
                        .withTitleColor(mDataManager.getColor(R.color.text_gray)).withValueColor(mDataManager.getColor(R.color.text_color))
                        .withRowHeight(rowHeight).withEnableHideLine(true).build());
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("运费：").withValue(bean.getFreightPrice())
                        .withTitleColor(mDataManager.getColor(R.color.text_gray)).withValueColor(mDataManager.getColor(R.color.text_color))
                        .withRowHeight(rowHeight).withEnableHideLine(true).build());
                // The paid amount appears only when the state, read as a number, is above 1.
                // States "1" and "-1" skip it, while "3" or "4" show it.
                if (ZStringUtil.stringToInt(bean.getState()) > 1) {
                    rowDescriptionList.add(new ZnzRowDescription.Builder()
                            .withTitle("实付金额：").withValue(bean.getPayPrice())
                            .withTitleColor(mDataManager.getColor(R.color.text_gray)).withValueColor(mDataManager.getColor(R.color.text_color))
                            .withRowHeight(rowHeight).withEnableHideLine(true).build());
                }
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("创建时间：").withValue(bean.getCreateTime())
                        .withTitleColor(mDataManager.getColor(R.color.text_gray)).withValueColor(mDataManager.getColor(R.color.text_color))
                        .withRowHeight(rowHeight).withEnableHideLine(true).build());
                if (!ZStringUtil.isBlank(bean.getPayTime())) {
                    rowDescriptionList.add(new ZnzRowDescription.Builder()
                            .withTitle("付款时间：").withValue(bean.getPayTime())
                            .withTitleColor(mDataManager.getColor(R.color.text_gray)).withValueColor(mDataManager.getColor(R.color.text_color))
                            .withRowHeight(rowHeight).withEnableHideLine(true).build());
                }
                if (!ZStringUtil.isBlank(bean.getPayType())) {
                    String payTypeName = "";
                    // Any non-blank pay type other than "2" is labelled 微信, so "1" or any unknown
                    // code reads as WeChat. A blank pay type adds no row at all.
                    if (!(ZStringUtil.isBlank(bean.getPayType())) && bean.getPayType().equals("2")) {
                        payTypeName = "支付宝";
                    } else {
                        payTypeName = "微信";
                    }
                    rowDescriptionList.add(new ZnzRowDescription.Builder()
                            .withTitle("支付方式：").withValue(payTypeName)
                            .withTitleColor(mDataManager.getColor(R.color.text_gray)).withValueColor(mDataManager.getColor(R.color.text_color))
                            .withRowHeight(rowHeight).withEnableHideLine(true).build());
                }
                // States "8", "9" and "10" each add one processing-status row. This row sets no
                // row height, so it uses the builder's default instead of rowHeight.
                if (!ZStringUtil.isBlank(bean.getState()) && bean.getState().equals("8")) {
                    rowDescriptionList.add(new ZnzRowDescription.Builder()
                            .withTitle("处理状态：").withValue("退款中")
                            .withTitleColor(mDataManager.getColor(R.color.text_gray)).withValueColor(mDataManager.getColor(R.color.text_color))
                            .withEnableHideLine(true).build());
                }
                if (!ZStringUtil.isBlank(bean.getState()) && bean.getState().equals("9")) {
                    rowDescriptionList.add(new ZnzRowDescription.Builder()
                            .withTitle("处理状态：").withValue("退款失败")
                            .withTitleColor(mDataManager.getColor(R.color.text_gray)).withValueColor(mDataManager.getColor(R.color.text_color))
                            .withRowHeight(rowHeight).withEnableHideLine(true).build());
                }
                if (!ZStringUtil.isBlank(bean.getState()) && bean.getState().equals("10")) {
                    rowDescriptionList.add(new ZnzRowDescription.Builder()
                            .withTitle("处理状态：").withValue("退款成功")
                            .withTitleColor(mDataManager.getColor(R.color.text_gray)).withValueColor(mDataManager.getColor(R.color.text_color))
                            .withRowHeight(rowHeight).withEnableHideLine(true).build());
                }

                // The row group is redrawn from the whole list on every load.
                commonRowGroup.notifyDataChanged(rowDescriptionList);

                // All action buttons and the countdown row start hidden. The rules below only
                // switch on what the current order needs, so a reload never keeps a button left
                // over from the previous state.
                mDataManager.setViewVisibility(tvMore, false);
                mDataManager.setViewVisibility(tvWuliu, false);
                mDataManager.setViewVisibility(tvCancel, false);
                mDataManager.setViewVisibility(tvTui, false);
                mDataManager.setViewVisibility(tvSubmit, false);
                mDataManager.setViewVisibility(tvPin, false);
                mDataManager.setViewVisibility(llTimeLimit, false);

                // The pin button shows only for order type "2" at a numeric state of 3 or above.
                // For example, type "2" with state "4" shows it, while type "1" never does.
                if (!ZStringUtil.isBlank(bean.getOrderType()) && bean.getOrderType().equals("2")) {
                    if (ZStringUtil.stringToInt(bean.getState()) >= 3) {
                        mDataManager.setViewVisibility(tvPin, true);
                    } else {
                        mDataManager.setViewVisibility(tvPin, false);
                    }
                } else {
                    mDataManager.setViewVisibility(tvPin, false);
                }

                // A non-blank isTd other than "1" takes over the label, and only the logistics
                // button is turned on. isTd "3" instead hands off to doHandleOrderState, then
                // hides tvTui again, because that method shows it for states "3" and "4". An isTd
                // outside "2" to "7" leaves tvState with its previous text. A blank isTd or "1"
                // goes to the order-state rules alone.
                if (!ZStringUtil.isBlank(bean.getIsTd()) &&  !bean.getIsTd().equals("1")) {
                    mDataManager.setViewVisibility(tvMore, false);
                    mDataManager.setViewVisibility(tvWuliu, true);
                    mDataManager.setViewVisibility(tvCancel, false);
                    mDataManager.setViewVisibility(tvTui, false);
                    mDataManager.setViewVisibility(tvSubmit, false);

                    switch (bean.getIsTd()) {
                        case "2":
                            tvState.setText("退款申请中");
                            break;
                        case "3":
                            doHandleOrderState();
                            mDataManager.setViewVisibility(tvTui, false);
                            break;
                        case "4":
                            tvState.setText("审核通过");
                            break;
                        case "5":
                            tvState.setText("第三方退单中");
                            break;
                        case "6":
                            tvState.setText("退单成功");
                            break;
                        case "7":
                            tvState.setText("退单失败");
                            break;
                        default:
                            break;
                    }
                } else {
                    doHandleOrderState();
                }

                // Runs after the state rules, so the first goods line's express number overrides
                // whatever they chose for the logistics button. With an empty goods list, their
                // choice stands.
                if (!bean.getGoodsOrderDetailList().isEmpty()) {
                    if (!ZStringUtil.isBlank(bean.getGoodsOrderDetailList().get(0).getExpressNo())) {
                        mDataManager.setViewVisibility(tvWuliu, true);
                    } else {
                        mDataManager.setViewVisibility(tvWuliu, false);
                    }
                }

                // The More menu is built at tap time from the current bean. It offers delete for
                // state "-1" and refund for order type "2" in state "4". It also always has one
                // invoice item: view when iskp is "1", otherwise apply. The list is therefore
                // never empty.
                tvMore.setOnClickListener(view -> {
                    List<String> list = new ArrayList<>();

                    if (!ZStringUtil.isBlank(bean.getState()) && bean.getState().equals("-1")) {
                        list.add("删除订单");
                    }

                    if (!(ZStringUtil.isBlank(bean.getOrderType())) && bean.getOrderType().equals("2") && ZStringUtil.stringToInt(bean.getState()) >= 3) {
                        if (!(ZStringUtil.isBlank(bean.getState())) && bean.getState().equals("4")) {
                            list.add("申请退款");
                        }
                    }

                    if (!ZStringUtil.isBlank(bean.getIskp()) && bean.getIskp().equals("1")) {
                        list.add("查看发票");
                    } else {
                        list.add("申请开票");
                    }

                    new UIActionSheetDialog(activity).builder()
                            .addSheetItemList(
                                    list,
                                    null,
                                    position -> {
                                        // Items are dispatched by their label text, so each label
                                        // added above must match a case here exactly. A label with
                                        // no case does nothing.
                                        switch (list.get(position)) {
                                            case "删除订单":
                                                new UIAlertDialog(activity).builder()
                                                        .setMsg("是否确认删除订单？")
                                                        .setNegativeButton("取消", null)
                                                        .setPositiveButton("确定", view1 -> {
                                                            Map<String, String> params1 = new HashMap<>();
                                                            params1.put("orderCode", bean.getOrderCode());
                                                            mModel.request(apiService.requestOrderDelete(params1), new ZnzHttpListener() {
                                                                @Override
                                                                public void onSuccess(JSONObject responseObject) {
                                                                    super.onSuccess(responseObject);
                                                                    // Flag 263 is the one onMessageEvent reloads on, so
                                                                    // a successful delete redraws this page with the
                                                                    // server's new data. A failure is left to the base
                                                                    // listener.
                                                                    EventBus.getDefault().post(new EventRefresh<>(263));
                                                                }

                                                                @Override
                                                                public void onFail(String message) {
                                                                    super.onFail(message);
                                                                }
                                                            }, 2);
                                                        }).show();
                                                break;
                                            case "申请开票":
                                                Bundle bundle = new Bundle();
                                                bundle.putString("id", bean.getOrderCode());
                                                // The invoice application screen receives the order
                                                // code under "id". Viewing invoices opens the list
                                                // with no argument.
                                                gotoActivity(TicketAddAct.class, bundle);
                                                break;
                                            case "查看发票":
                                                gotoActivity(TicketListAct.class);
                                                break;
                                            case "申请退款":
                                                new UIAlertDialog(activity).builder()
                                                        .setMsg("是否确认申请退款？")
                                                        .setNegativeButton("取消", null)
                                                        .setPositiveButton("确定", view1 -> {
                                                            Map<String, String> params1 = new HashMap<>();
                                                            params1.put("orderCode", bean.getOrderCode());
                                                            mModel.request(apiService.requestOrderTui(params1), new ZnzHttpListener() {
                                                                @Override
                                                                public void onSuccess(JSONObject responseObject) {
                                                                    super.onSuccess(responseObject);
                                                                    // The refresh is posted only when the non-cancelable
                                                                    // notice is acknowledged, so the page reloads after
                                                                    // the user closes it.
                                                                    new UIAlertDialog(activity).builder().setCancelable(false)
                                                                            .setMsg("已申请退款，请等待后台审核")
                                                                            .setPositiveButton("知道了", view -> {
                                                                                EventBus.getDefault().post(new EventRefresh<>(263));
                                                                            }).show();
                                                                }

                                                                @Override
                                                                public void onFail(String message) {
                                                                    super.onFail(message);
                                                                }
                                                            }, 2);
                                                        }).show();
                                                break;
                                        }
                                    })
                            .show();

                });

                // Click listeners here are set on every load. setOnClickListener replaces the
                // earlier listener, so repeated reloads do not stack handlers. The logistics
                // screen gets the order code under "id".
                tvWuliu.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getOrderCode());
                    gotoActivity(OrderWuliuAct.class, bundle);

                });

                // Cancelling asks for confirmation, then sends the order code and posts flag 263
                // on success to reload. Failures go only to the base listener.
                tvCancel.setOnClickListener(view -> new UIAlertDialog(activity).builder()
                        .setMsg("是否取消该订单？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", view1 -> {
                            Map<String, String> params1 = new HashMap<>();
                            params1.put("orderCode", bean.getOrderCode());
                            mModel.request(apiService.requestOrderCancel(params1), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseObject) {
                                    super.onSuccess(responseObject);
                                    EventBus.getDefault().post(new EventRefresh<>(263));
                                }

                                @Override
                                public void onFail(String message) {
                                    super.onFail(message);
                                }
                            }, 2);
                        }).show());

                // Uses the same request and acknowledgement flow as the refund item in the More
                // menu.
                tvTui.setOnClickListener(view -> new UIAlertDialog(activity).builder()
                        .setMsg("是否确认申请退款？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", view1 -> {
                            Map<String, String> params1 = new HashMap<>();
                            params1.put("orderCode", bean.getOrderCode());
                            mModel.request(apiService.requestOrderTui(params1), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseObject) {
                                    super.onSuccess(responseObject);
                                    new UIAlertDialog(activity).builder().setCancelable(false)
                                            .setMsg("已申请退款，请等待后台审核")
                                            .setPositiveButton("知道了", view -> {
                                                EventBus.getDefault().post(new EventRefresh<>(263));
                                            }).show();
                                }

                                @Override
                                public void onFail(String message) {
                                    super.onFail(message);
                                }
                            }, 2);
                        }).show());

                tvPin.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getOrderCode());
                    // The pin detail screen gets the order code under "id".
                    gotoActivity(OrderPinDetailAct.class, bundle);
                });
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        }, 3);
    }

    /**
     * Counts down from now to the order's payEndTime, parsed by TimeUtils.string2Millis. Any
     * earlier timer is cancelled first, so two timers never write to the same label. It is called
     * from the state "1" branch, once per load.
     */
    final void doTimeLimit() {
        long endTime = TimeUtils.string2Millis(bean.getPayEndTime());
        long now = TimeUtils.getNowTimeMills();
        long millisInFuture = endTime - now;
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long l) {
                if (l > 0L) {
                    // Remaining milliseconds are truncated to whole seconds, then split into
                    // hours, minutes and seconds, each zero-padded to two digits. For example,
                    // 3725000 ms gives 3725 s, hour 1, then 125 s gives minute 2 and second 5,
                    // shown as 01:02:05. With 999 ms left the result is 00:00:00. Hours above 99
                    // print all their digits.
                    long second = l / 1000;

                    long hour = second / 3600;
                    String hourStr = hour > 9 ? (hour + "") : ("0" + hour);

                    second = second % 3600;
                    long minute = second / 60;
                    String minuteStr = minute > 9 ? (minute + "") : ("0" + minute);

                    long miao = second % 60;
                    String miaoStr = miao > 9 ? (miao + "") : ("0" + miao);

                    tvTimeLimit.setText(hourStr + ":" + minuteStr + ":" + miaoStr);
                } else {
                    // A non-positive remaining value is shown as zeros.
                    tvTimeLimit.setText("00:00:00");
                }
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    // 根据订单状态设置状态文字和底部按钮
    private void doHandleOrderState() {
        // Switches on the exact state string, so only these literal values act. Any other value
        // leaves tvState and the buttons as the caller set them, which from loadDataFromServer
        // means mostly hidden.
        switch (bean.getState()) {
            case "-1":
                tvState.setText("已取消");
                mDataManager.setViewVisibility(tvMore, false);
                mDataManager.setViewVisibility(tvWuliu, false);
                mDataManager.setViewVisibility(tvCancel, false);
                mDataManager.setViewVisibility(tvTui, false);
                mDataManager.setViewVisibility(tvSubmit, false);
                break;
            // Awaiting payment: cancel and pay are shown and the countdown starts. The pay button
            // opens the pay-way popup, which supplies the chosen type.
            case "1":
                tvState.setText("待付款");
                mDataManager.setViewVisibility(tvMore, false);
                mDataManager.setViewVisibility(tvWuliu, false);
                mDataManager.setViewVisibility(tvCancel, true);
                mDataManager.setViewVisibility(tvTui, false);
                mDataManager.setViewVisibility(llTimeLimit, true);
                mDataManager.setViewVisibility(tvSubmit, true);
                mDataManager.setValueToView(tvSubmit, "支付");
                tvSubmit.setOnClickListener(view -> {
                    PopupWindowManager.getInstance(activity).showPopPayWay(tvSubmit, new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String type, String[] datas) {
                            // The repay request carries a goodsOrderList holding one SuperBean
                            // that has only this order's code set.
                            Map<String, Object> params = new HashMap<>();
                            List<SuperBean> lis = new ArrayList<>();
                            SuperBean superBean = new SuperBean();
                            superBean.setOrderCode(bean.getOrderCode());
                            lis.add(superBean);
                            params.put("goodsOrderList", lis);
                            mModel.request(apiService.requestOrderRePay(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject object) {
                                    super.onSuccess(object);
                                    // Only code "1" goes on to payment. Any other non-blank code
                                    // shows the server's msg as a toast, and a blank code does
                                    // nothing.
                                    if (ZStringUtil.isBlank(responseObject.getString("code"))) {
                                        return;
                                    }
                                    switch (responseObject.getString("code")) {
                                        case "1":
                                            JSONObject payOrderInfo = JSON.parseObject(responseObject.getString("payOrderInfo"));
                                            // currentOrderCode and order_res are assigned before
                                            // the pay handler is called. Pay type "1" picks
                                            // handleAliPay, and any other type picks
                                            // handleWeixinPay.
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
                                }

                                @Override
                                public void onFail(String message) {
                                    super.onFail(message);
                                }
                            });
                        }
                    });
                });
                doTimeLimit();
                break;
            // States "20" and "5" share the completed branch. isPj "1" turns the submit button
            // into 评价; otherwise the label is 已完成 and the button stays hidden.
            case "20":
            case "5":
                mDataManager.setViewVisibility(tvMore, true);
                mDataManager.setViewVisibility(tvWuliu, true);
                mDataManager.setViewVisibility(tvCancel, false);
                mDataManager.setViewVisibility(tvTui, false);
                if (!ZStringUtil.isBlank(bean.getIsPj()) && bean.getIsPj().equals("1")) {
                    tvState.setText("待评价");
                    mDataManager.setViewVisibility(tvSubmit, true);
                    mDataManager.setValueToView(tvSubmit, "评价");
                } else {
                    tvState.setText("已完成");
                    mDataManager.setViewVisibility(tvSubmit, false);
                }
                // The evaluation screen gets the order id, not the order code used everywhere
                // else. The listener is set even when the button is hidden.
                tvSubmit.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getOrderId());
                    gotoActivity(OrderScoreAct.class, bundle);
                });
                break;
            case "4":
                tvState.setText("已发货");
                mDataManager.setViewVisibility(tvMore, true);
                mDataManager.setViewVisibility(tvWuliu, true);
                mDataManager.setViewVisibility(tvCancel, false);
                // Inside this case the state is "4", so the numeric check is always at least 3.
                // Order type "2" hides the refund button, and any other type shows it.
                if (!ZStringUtil.isBlank(bean.getOrderType()) && bean.getOrderType().equals("2")) {
                    if (ZStringUtil.stringToInt(bean.getState()) >= 3) {
                        mDataManager.setViewVisibility(tvTui, false);
                    } else {
                        mDataManager.setViewVisibility(tvTui, true);
                    }
                } else {
                    mDataManager.setViewVisibility(tvTui, true);
                }
                mDataManager.setViewVisibility(tvSubmit, true);
                mDataManager.setValueToView(tvSubmit, "确认收货");
                // Confirm receipt asks first, then sends the order code and posts flag 263 on
                // success so the page reloads in its new state.
                tvSubmit.setOnClickListener(view -> new UIAlertDialog(activity).builder()
                        .setMsg("是否确认收货？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", view1 -> {
                            Map<String, String> params1 = new HashMap<>();
                            params1.put("orderCode", bean.getOrderCode());
                            mModel.request(apiService.requestOrderSure(params1), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseObject) {
                                    super.onSuccess(responseObject);
                                    EventBus.getDefault().post(new EventRefresh<>(263));
                                }

                                @Override
                                public void onFail(String message) {
                                    super.onFail(message);
                                }
                            }, 2);
                        }).show());
                break;
            case "3":
                // Paid and waiting to ship. isTd "3" changes only the label here. The refund
                // button is shown either way, and the isTd "3" caller then hides it again.
                if (!ZStringUtil.isBlank(bean.getIsTd()) && bean.getIsTd().equals("3")) {
                    tvState.setText("退款失败");
                } else {
                    tvState.setText("待发货");
                }
                mDataManager.setViewVisibility(tvMore, false);
                mDataManager.setViewVisibility(tvWuliu, false);
                mDataManager.setViewVisibility(tvCancel, false);
                mDataManager.setViewVisibility(tvTui, true);
                mDataManager.setViewVisibility(tvSubmit, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers with EventManager for the activity's lifetime. onDestroy unregisters it, so
        // the two calls must stay paired.
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        // Cancelling the timer stops its ticks from writing to tvTimeLimit after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onPayResult(int payResult) {
        // Results 1, 3 and 7 reload the order through flag 263. Results 2, 4 and 8 call hidePd and
        // show a failure toast. Any other value is ignored.
        switch (payResult) {
            case 1:
            case 3:
            case 7:
                EventBus.getDefault().post(new EventRefresh<>(263));
                break;
            case 2:
            case 4:
            case 8:
                hidePd();
                mDataManager.showToast("支付失败");
                break;
        }
    }

    /**
     * Delivered on the main thread because the reload updates views. Only flag 263 triggers
     * loadDataFromServer; other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 263:
                loadDataFromServer();
                break;
        }
    }
}
