/*
 * Binds one order per list row. convert fills a nested list with the order's detail lines, then
 * picks the status label and action buttons from the order's isTd, state, orderType, iskp, isPj
 * and expressNo values. It attaches listeners that open detail, payment, logistics and invoice
 * screens, or that send cancel, delete, refund and confirm-receipt requests after a confirmation
 * dialog. doHandleOrderState holds the per-state rules; convert calls it for ordinary orders and
 * for isTd "3". Every request path ends by posting EventRefresh with code 263, and the refund
 * paths do so only after the user dismisses a notice.
 */
package com.cyreto.compass.petapp.adapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppAdapter;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.mine.order.OrderDetailAct;
import com.cyreto.compass.petapp.ui.mine.order.OrderPayPopAct;
import com.cyreto.compass.petapp.ui.mine.order.OrderPinDetailAct;
import com.cyreto.compass.petapp.ui.mine.order.OrderWuliuAct;
import com.cyreto.compass.petapp.ui.mine.ticket.TicketAddAct;
import com.cyreto.compass.petapp.ui.mine.ticket.TicketListAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends BaseAppAdapter<SuperBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Row views that OrderAdapter$$ViewBinder.bind assigns and unbind nulls; convert and
     * doHandleOrderState read and reconfigure them on every call.
     */
    RecyclerView rvRecycler;
    TextView tvState;
    TextView tvMore;
    TextView tvTui;
    TextView tvWuliu;
    TextView tvCancel;
    TextView tvSubmit;
    TextView tvPin;
    LinearLayout llContainer;
    ZnzShadowLayout shContainer;

    /**
     * Each row inflates item_lv_order, and the given list goes to the base adapter as the row
     * data.
     */
    public OrderAdapter(List<SuperBean> data) {
        super(R.layout.item_lv_order, data);
    }

    /**
     * Runs for each bound row. Every listener below is set again on each call because each lambda
     * captures this call's item, so a click acts on the order most recently bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, SuperBean item) {
        setOnItemClickListener(this);
        // Copies the parent order's creation time onto each detail line before the child adapter
        // receives them; the for-each requires a non-null detail list.
        for (SuperBean bean : item.getGoodsOrderDetailList()) {
            bean.setCreateTime(item.getCreateTime());
        }
        // A new child adapter is built on every bind. Tapping any detail line opens OrderDetailAct
        // with the parent's order code, not the line's own data.
        OrderChildAdapter adapter = new OrderChildAdapter(item.getGoodsOrderDetailList());
        rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycler.setAdapter(adapter);
        rvRecycler.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getOrderCode());
            gotoActivity(OrderDetailAct.class, bundle);
        });

        // All six action views start hidden, and the later rules only switch some back on, so a
        // row reused for another order keeps none of the previous order's buttons.
        mDataManager.setViewVisibility(tvMore, false);
        mDataManager.setViewVisibility(tvWuliu, false);
        mDataManager.setViewVisibility(tvCancel, false);
        mDataManager.setViewVisibility(tvTui, false);
        mDataManager.setViewVisibility(tvSubmit, false);
        mDataManager.setViewVisibility(tvPin, false);
        // tvPin shows only for orderType "2" with a numeric state of at least 3. Example: state
        // "4" parsed as 4 passes and shows it; state "1" keeps it hidden.
        if (!ZStringUtil.isBlank(item.getOrderType()) && item.getOrderType().equals("2")) {
            if (ZStringUtil.stringToInt(item.getState()) >= 3) {
                mDataManager.setViewVisibility(tvPin, true);
            } else {
                mDataManager.setViewVisibility(tvPin, false);
            }
        } else {
            mDataManager.setViewVisibility(tvPin, false);
        }
        // A blank isTd or isTd "1" follows the normal state rules. Any other isTd first hides four
        // action buttons and sets the label from isTd, so an unlisted value such as "8" leaves
        // tvState with whatever text it already had.
        if (ZStringUtil.isBlank(item.getIsTd()) || item.getIsTd().equals("1")) {
            doHandleOrderState(item);
        } else {
            mDataManager.setViewVisibility(tvMore, false);
            mDataManager.setViewVisibility(tvCancel, false);
            mDataManager.setViewVisibility(tvTui, false);
            mDataManager.setViewVisibility(tvSubmit, false);
            switch (item.getIsTd()) {
                case "2"://申请审核中
                    tvState.setText("退款申请中");
                    break;
                // isTd "3" reuses the normal state rules and then hides tvTui again. With state
                // "3", doHandleOrderState also picks the refund-failed label, so the row shows
                // that label with no refund button.
                case "3":
                    doHandleOrderState(item);
                    mDataManager.setViewVisibility(tvTui, false);
                    break;
                case "4":
                    tvState.setText("审核通过");
                    break;
                case "5":
                    tvState.setText("第三方退单中");
                    break;
                case "6"://退单成功
                    tvState.setText("退单成功");
                    break;
                case "7":
                    tvState.setText("退单失败");
                    break;
            }
        }
        // The sheet entries are built when tvMore is tapped, from this row's item. Delete appears
        // only for state "-1", and refund only for orderType "2" at state "4". Exactly one of the
        // two invoice entries is always added, depending on iskp, so the list is never empty.
        tvMore.setOnClickListener(view -> {
            List<String> mList = new ArrayList<>();
            if (!ZStringUtil.isBlank(item.getState()) && item.getState().equals("-1")) {
                mList.add("删除订单");
            }
            if (!ZStringUtil.isBlank(item.getOrderType()) && item.getOrderType().equals("2")) {
                // State "3" passes this ≥ 3 test but fails the "4" check below, so it gets no
                // refund entry.
                if (ZStringUtil.stringToInt(item.getState()) >= 3) {
                    if (!ZStringUtil.isBlank(item.getState()) && item.getState().equals("4")) {
                        mList.add("申请退款");
                    }
                }
            }
            if (!ZStringUtil.isBlank(item.getIskp()) && item.getIskp().equals("1")) {
                mList.add("查看发票");
            } else {
                mList.add("申请开票");
            }
            new UIActionSheetDialog(mContext)
                    .builder()
                    .addSheetItemList(mList, null, position -> {
                        // Dispatch compares the chosen label text, so each case string must match
                        // the text added to mList exactly; a label with no case does nothing.
                        switch (mList.get(position)) {
                            case "删除订单":
                                new UIAlertDialog(mContext).builder()
                                        .setMsg("是否确认删除订单？")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", (dialogView) -> {
                                            // Deletion is sent only after the user confirms. A
                                            // success posts the refresh event, and onFail adds
                                            // nothing beyond the base handling.
                                            Map<String, String> mMap = new HashMap<>();
                                            mMap.put("orderCode", item.getOrderCode());
                                            mModel.request(apiService.requestOrderDelete(mMap),
                                                    new ZnzHttpListener() {
                                                        @Override
                                                        public void onSuccess(JSONObject result) {
                                                            super.onSuccess(result);
                                                            EventBus.getDefault().post(new EventRefresh(263));
                                                        }

                                                        @Override
                                                        public void onFail(String msg) {
                                                            super.onFail(msg);
                                                        }
                                                    }, 2);
                                        })
                                        .show();
                                break;
                            case "申请开票":
                                // Invoice application is keyed by the order code under "id".
                                // Viewing invoices opens TicketListAct with no order id at all.
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getOrderCode());
                                gotoActivity(TicketAddAct.class, bundle);
                                break;
                            case "查看发票":
                                gotoActivity(TicketListAct.class);
                                break;
                            case "申请退款":
                                new UIAlertDialog(mContext).builder()
                                        .setMsg("是否确认申请退款？")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", (dialogView) -> {
                                            Map<String, String> mMap = new HashMap<>();
                                            mMap.put("orderCode", item.getOrderCode());
                                            mModel.request(apiService.requestOrderTui(mMap),
                                                    new ZnzHttpListener() {
                                                        @Override
                                                        public void onSuccess(JSONObject result) {
                                                            super.onSuccess(result);
                                                            // After a refund request succeeds, the user must
                                                            // acknowledge a non-cancelable notice. The refresh
                                                            // event is posted only from that notice's button,
                                                            // not directly on success.
                                                            new UIAlertDialog(mContext).builder()
                                                                    .setCancelable(false)
                                                                    .setMsg("已申请退款，请等待后台审核")
                                                                    .setPositiveButton("知道了", view2 -> {
                                                                        EventBus.getDefault().post(new EventRefresh(263));
                                                                    })
                                                                    .show();
                                                        }

                                                        @Override
                                                        public void onFail(String msg) {
                                                            super.onFail(msg);
                                                        }
                                                    }
                                                    , 2);
                                        }).show();
                                break;
                        }
                    }).show();
        });
        // tvWuliu shows only when the first detail line has an express number; an empty detail
        // list skips the check and leaves it hidden from the reset above. Example: a blank
        // expressNo on the first line hides it even if a later line has one.
        if (!item.getGoodsOrderDetailList().isEmpty()) {
            if (!ZStringUtil.isBlank(item.getGoodsOrderDetailList().get(0).getExpressNo())) {
                mDataManager.setViewVisibility(tvWuliu, true);
            } else {
                mDataManager.setViewVisibility(tvWuliu, false);
            }
        }
        // This listener is set whether or not tvWuliu is visible. It passes the order code under
        // "id", the same key every screen opened here receives.
        tvWuliu.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getOrderCode());
            gotoActivity(OrderWuliuAct.class, bundle);
        });
        // tvCancel is shown only by the state "1" case of doHandleOrderState. On confirmation it
        // sends requestOrderCancel and posts the refresh event on success.
        tvCancel.setOnClickListener(view -> {
            new UIAlertDialog(mContext).builder()
                    .setMsg("是否取消该订单？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialogView) -> {
                        Map<String, String> mMap = new HashMap<>();
                        mMap.put("orderCode", item.getOrderCode());
                        mModel.request(apiService.requestOrderCancel(mMap),
                                new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject result) {
                                        super.onSuccess(result);
                                        EventBus.getDefault().post(new EventRefresh(263));
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        super.onFail(msg);
                                    }
                                }, 2);
                    })
                    .show();
        });
        // Same refund request and acknowledgement flow as the sheet's refund entry.
        // doHandleOrderState shows this button for state "3", and for state "4" unless orderType
        // is "2".
        tvTui.setOnClickListener(view -> {
            new UIAlertDialog(mContext).builder()
                    .setMsg("是否确认申请退款？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialogView) -> {
                        Map<String, String> mMap = new HashMap<>();
                        mMap.put("orderCode", item.getOrderCode());
                        mModel.request(apiService.requestOrderTui(mMap),
                                new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject result) {
                                        super.onSuccess(result);
                                        new UIAlertDialog(mContext).builder()
                                                .setCancelable(false)
                                                .setMsg("已申请退款，请等待后台审核")
                                                .setPositiveButton("知道了", view2 -> {
                                                    EventBus.getDefault().post(new EventRefresh(263));
                                                })
                                                .show();
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        super.onFail(msg);
                                    }
                                }
                                , 2);
                    }).show();
        });
        tvPin.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getOrderCode());
            gotoActivity(OrderPinDetailAct.class, bundle);
        });
        // Tapping the row container opens the same OrderDetailAct as tapping a detail line.
        helper.getView(R.id.shContainer).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getOrderCode());
            gotoActivity(OrderDetailAct.class, bundle);
        });
        // tvSubmit is also registered with the holder's child-click handling. For states "5" and
        // "20" with isPj "1", doHandleOrderState shows the button but sets no listener of its own.
        helper.addOnClickListener(R.id.tvSubmit);
    }

    /**
     * Sets tvState and the visibility of tvMore, tvCancel, tvTui and tvSubmit from
     * item.getState(), and gives tvSubmit its label and listener where one applies. A null state
     * throws when switched on. A state with no case, such as "2", changes nothing and leaves what
     * convert set.
     */
    private void doHandleOrderState(SuperBean item) {
        switch (item.getState()) {
            case "-1":
                tvState.setText("已取消");
                // the sheet's delete entry is offered for cancelled orders only
                mDataManager.setViewVisibility(tvMore, true);
                mDataManager.setViewVisibility(tvCancel, false);
                mDataManager.setViewVisibility(tvTui, false);
                mDataManager.setViewVisibility(tvSubmit, false);
                break;
            // Pending payment shows cancel and pay, and pay opens OrderPayPopAct with the order
            // code.
            case "1"://待付款
                tvState.setText("待付款");
                mDataManager.setViewVisibility(tvMore, false);
                mDataManager.setViewVisibility(tvCancel, true);
                mDataManager.setViewVisibility(tvTui, false);
                mDataManager.setViewVisibility(tvSubmit, true);
                mDataManager.setValueToView(tvSubmit, "支付");
                tvSubmit.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getOrderCode());
                    gotoActivity(OrderPayPopAct.class, bundle);
                });
                break;
            case "3"://待发货
                // isTd "3" reaches this branch only through convert's isTd switch, which hides
                // tvTui again after this case shows it.
                if (!ZStringUtil.isBlank(item.getIsTd()) && item.getIsTd().equals("3")) {
                    tvState.setText("退款失败");
                } else {
                    tvState.setText("待发货");
                }
                mDataManager.setViewVisibility(tvMore, false);
                mDataManager.setViewVisibility(tvCancel, false);
                mDataManager.setViewVisibility(tvTui, true);
                mDataManager.setViewVisibility(tvSubmit, false);
                break;
            case "4"://已发货
                tvState.setText("已发货");
                mDataManager.setViewVisibility(tvMore, true);
                mDataManager.setViewVisibility(tvCancel, false);
                // Here state is "4", and parsed as 4 it passes the ≥ 3 test. So orderType "2"
                // hides the refund button and any other orderType shows it.
                if (!ZStringUtil.isBlank(item.getOrderType()) && item.getOrderType().equals("2")) {
                    if (ZStringUtil.stringToInt(item.getState()) >= 3) {
                        mDataManager.setViewVisibility(tvTui, false);
                    } else {
                        mDataManager.setViewVisibility(tvTui, true);
                    }
                } else {
                    mDataManager.setViewVisibility(tvTui, true);
                }
                mDataManager.setViewVisibility(tvSubmit, true);
                mDataManager.setValueToView(tvSubmit, "确认收货");
                // Confirming receipt sends requestOrderSure and posts the refresh event on
                // success; cancelling the dialog sends nothing.
                tvSubmit.setOnClickListener(view -> {
                    new UIAlertDialog(mContext).builder()
                            .setMsg("是否确认收货？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", (dialogView) -> {
                                Map<String, String> mMap = new HashMap<>();
                                mMap.put("orderCode", item.getOrderCode());
                                mModel.request(apiService.requestOrderSure(mMap),
                                        new ZnzHttpListener() {
                                            @Override
                                            public void onSuccess(JSONObject result) {
                                                super.onSuccess(result);
                                                EventBus.getDefault().post(new EventRefresh(263));
                                            }

                                            @Override
                                            public void onFail(String msg) {
                                                super.onFail(msg);
                                            }
                                        }, 2);
                            })
                            .show();
                });
                break;
            // States "5" and "20" share one rule. isPj "1" shows an evaluate button; any other
            // value, blank included, shows the completed label with no submit button.
            case "5":
            case "20":
                mDataManager.setViewVisibility(tvMore, true);
                mDataManager.setViewVisibility(tvCancel, false);
                mDataManager.setViewVisibility(tvTui, false);
                if (!ZStringUtil.isBlank(item.getIsPj()) && item.getIsPj().equals("1")) {
                    tvState.setText("待评价");
                    mDataManager.setViewVisibility(tvSubmit, true);
                    mDataManager.setValueToView(tvSubmit, "评价");
                } else {
                    tvState.setText("已完成");
                    mDataManager.setViewVisibility(tvSubmit, false);
                }
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
