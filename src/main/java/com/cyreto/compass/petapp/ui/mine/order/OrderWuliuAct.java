/*
 * Shows tracking for one order. loadDataFromServer first fetches the order detail by the code in
 * id and fills the carrier and number line and the joined delivery address. It then fetches the
 * tracking data and either lists the first entry's steps or shows the empty panel. The fetched
 * order is kept in beanOrder so the copy action can put its airway bill on the clipboard, and
 * until the detail arrives that action does nothing.
 */
package com.cyreto.compass.petapp.ui.mine.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.WuliuAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the carrier, tracking number, delivery address and tracking entries for the order whose
 * code is held in id.
 */
public class OrderWuliuAct extends BaseAppActivity {

    ZnzToolBar znzToolBar; //导航

    LinearLayout llNetworkStatus;
    View lineNav, lineDown;
    ZnzShadowLayout shContainer;
    TextView tvState, tvAddress, tvCopy;
    ZnzRemind znzRemind;

    RecyclerView rvRecycler;

    LinearLayout llDetail, llNo;

    private WuliuAdapter adapter;
    /**
     * Cleared and refilled on every tracking response, so a reload replaces the entries instead of
     * appending to them.
     */
    private List<SuperBean> listWuliu = new ArrayList<>();
    /**
     * Null until the order detail request succeeds; onClick reads it.
     */
    private SuperBean beanOrder;

    @Override
    protected int[] getLayoutResource() {
        // The layout is the first element, and the second value goes to the base class unchanged.
        return new int[]{R.layout.act_order_wuliu, 1};
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("物流信息");
    }

    @Override
    protected void loadDataFromServer() {
        // Two requests run in sequence, order detail first and then logistics, and the loading
        // indicator is hidden once the logistics response succeeds or either request fails.
        showLoding();
        Map<String, String> map = new HashMap<>();
        // id is inherited and must hold the order code before this runs, because the same code
        // keys both requests.
        map.put("orderCode", id);
        mModel.request(apiService.requestOrderDetail(map), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject dataObj) {
                super.onSuccess(dataObj);
                beanOrder = JSON.parseObject(dataObj.getString("object"), SuperBean.class);
                // Only the first detail line's carrier and number are shown, separated by two
                // spaces; with no lines, tvState keeps its layout text.
                if (!beanOrder.getGoodsOrderDetailList().isEmpty()) {
                    mDataManager.setValueToView(tvState, beanOrder.getGoodsOrderDetailList().get(0).getExpressName() + "  " + beanOrder.getGoodsOrderDetailList().get(0).getExpressNo());
                }
                // Blank parts are skipped and the rest are joined with no separator, e.g. province
                // P, a blank city, area A and address 12 Main Rd give "[收货地址]PA12 Main Rd"; if all
                // parts are blank, only the prefix is shown.
                String address = "";
                if (!ZStringUtil.isBlank(beanOrder.getProvince())) {
                    address += beanOrder.getProvince();
                }
                if (!ZStringUtil.isBlank(beanOrder.getCity())) {
                    address += beanOrder.getCity();
                }
                if (!ZStringUtil.isBlank(beanOrder.getArea())) {
                    address += beanOrder.getArea();
                }
                if (!ZStringUtil.isBlank(beanOrder.getAddress())) {
                    address += beanOrder.getAddress();
                }
                mDataManager.setValueToView(tvAddress, "[收货地址]" + address);

                // Logistics tracking is requested once the order detail has arrived
                Map<String, String> map = new HashMap<>();
                map.put("orderCode", id);
                mModel.request(apiService.requestOrderWuliu(map), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject dataObj) {
                        super.onSuccess(dataObj);
                        listWuliu.clear();
                        listWuliu.addAll(JSON.parseArray(dataObj.getString("object"), SuperBean.class));
                        if (!listWuliu.isEmpty()) {
                            // Only the first tracking entry is checked: a non-blank state shows
                            // its wlList in the recycler, otherwise the empty panel llNo appears,
                            // just as when the list is empty.
                            if (!ZStringUtil.isBlank(listWuliu.get(0).getState())) {
                                mDataManager.setViewVisibility(llDetail, true);
                                mDataManager.setViewVisibility(llNo, false);
                                mDataManager.setViewVisibility(lineDown, true);
                                adapter = new WuliuAdapter(listWuliu.get(0).getWlList());
                                rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
                                rvRecycler.setAdapter(adapter);
                                // Turns off nested scrolling for this list so it does not dispatch
                                // nested scroll events.
                                rvRecycler.setNestedScrollingEnabled(false);
                            } else {
                                mDataManager.setViewVisibility(llDetail, false);
                                mDataManager.setViewVisibility(llNo, true);
                                // INVISIBLE hides the divider but keeps its space in the layout.
                                lineDown.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            mDataManager.setViewVisibility(llDetail, false);
                            mDataManager.setViewVisibility(llNo, true);
                            lineDown.setVisibility(View.INVISIBLE);
                        }
                        hideLoding();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        hideLoding();
                    }
                });

            }

            @Override
            public void onFail(String message) {
                // A failed detail request never starts the tracking request, so the tracking views
                // stay as the layout left them.
                super.onFail(message);
                hideLoding();
            }

        });

    }

    public void onClick() {
        if (beanOrder == null) {
            return;
        }
        // Copies the order's airway bill field, not the text shown in tvState.
        mDataManager.copyToClipboard(beanOrder.getAirwayBill());
        mDataManager.showToast("物流单号已复制");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this call fills them, which happens only after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }
}
