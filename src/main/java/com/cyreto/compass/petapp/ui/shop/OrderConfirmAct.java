/*
 * Runs the confirm-order screen: it lists the items passed in the intent, loads the default
 * address and a freight rule, shows item, freight and payable totals, and creates the order on the
 * server before starting payment. Startup flows from initializeVariate (intent extras) through
 * initializeView (adapter) to loadDataFromServer, which chains the address request, the dictionary
 * request and doTotalComputer. Event-bus messages swap in a new address or coupon and refresh the
 * totals. onClick opens the address list, the coupon list or a pay-way popup whose choice reaches
 * handleClick. addressBean, couponBean, the fee fields and the totals are shared by all of these,
 * and isClickPay blocks clicks while a payment is running.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.ConfirmAdapter;
import com.cyreto.compass.petapp.base.BaseAppPayActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.common.ConstantsAPP;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.mine.MineCouponAct;
import com.cyreto.compass.petapp.ui.mine.address.AddressListAct;
import com.cyreto.compass.petapp.ui.mine.order.OrderTabAct;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmAct extends BaseAppPayActivity {


    /**
     * View fields are assigned by OrderConfirmAct$$ViewBinder.bind and reset to null by unbind, so
     * they hold views only between those two calls.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    LinearLayout llAddressYes;
    LinearLayout llAddressNo;
    LinearLayout llAddress;
    ZnzShadowLayout shContainer;
    RecyclerView rvRecycler;
    TextView tvPrice;
    TextView tvPriceMan;
    TextView tvPriceFee;
    TextView tvCoupon;
    LinearLayout llCoupon;
    TextView tvPriceTotal;
    TextView tvSubmit;

	/**
	 * Items passed in under the "dataList" extra. Each item supplies getTotalPrice,
	 * getSelectSkuId, getCount and, depending on from, getGoodsId or getId.
	 */
	private List<SuperBean> dataList;
	private ConfirmAdapter adapter;
	/**
	 * Optional "tgGroupId" extra; handleClick reads it only in the "拼团商品" case.
	 */
	private String tgGroupId;
	/**
	 * Both totals restart at zero in doTotalComputer as the sum of item totals; only totalNowPrice
	 * then receives freight.
	 */
	private double totalOraginPrice;
	private double totalNowPrice;
	/**
	 * Taken from the first dictionary entry's remark and value; both stay 0.0 until loaded. With
	 * feeMan 0 the check totalNowPrice < feeMan is false for any non-negative total, so no freight
	 * is added.
	 */
	private double feeMan;
	private double feePrice;
	/**
	 * Null means no address is chosen: the no-address panel shows, submit is refused and shop-mode
	 * freight is not requested.
	 */
	private SuperBean addressBean;
	/**
	 * Set by refresh flag 293; used for the payable total and sent as couponId when the order is
	 * created.
	 */
	private SuperBean couponBean;
	/**
	 * True from the moment an order is created and payment starts until onPayResult runs; onClick
	 * ignores every click meanwhile.
	 */
	private boolean isClickPay;

    @Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.act_order_confirm, 1};
	}

	@Override
	protected void initializeVariate() {
		// Both extras are optional; the list comes back as a Serializable and is cast to
		// List<SuperBean> without a check.
		if (getIntent().hasExtra("dataList")) {
            dataList = (List<SuperBean>) getIntent().getSerializableExtra("dataList");
		}
        if (getIntent().hasExtra("tgGroupId")) {
            tgGroupId = getIntent().getStringExtra("tgGroupId");
        }
	}

	@Override
	protected void initializeNavigation() {
		setTitleName("确认订单");
	}

	@Override
	protected void initializeView() {
        // The adapter gets the same list instance that doTotalComputer and handleClick later
        // iterate.
        adapter = new ConfirmAdapter(dataList);
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
	}

	@Override
	protected void loadDataFromServer() {
        // The default-address request sends no parameters.
        HashMap<String, Object> hashMap = new HashMap<>();
        mModel.request(apiService.requestAddressDefault(hashMap),
                new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jb) {
                        super.onSuccess(jb);
                        // A blank userAddress leaves addressBean as it was: null on the first
                        // load, or the earlier choice on a reload. doSetAddress runs in both
                        // cases.
                        if (!ZStringUtil.isBlank(jb.getString("userAddress"))) {
                            addressBean = JSON.parseObject(jb.getString("userAddress"), SuperBean.class);
                        }
                        doSetAddress();

                        // The dictionary request is nested in the address success so that
                        // doTotalComputer runs with the loaded address, which the shop branch
                        // needs. If the address request fails, totals are not computed.
                        Map<String, String> map = new HashMap<>();
                        map.put("type", "1");
                        mModel.request(apiService.requestDictSystemList(JSON.toJSON(map)),
                                new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject jb) {
                                        super.onSuccess(jb);
                                        // Only the first entry of the returned list is used.
                                        List<SuperBean> list = JSON.parseArray(jb.getString("object"), SuperBean.class);
                                        // In shop mode the fixed label replaces the free-freight
                                        // rule, and feeMan and feePrice are left unchanged;
                                        // freight comes from the pre-order request in
                                        // doTotalComputer instead.
                                        if (appUtils.isShop()) {
                                            mDataManager.setValueToView(tvPriceMan, "首重费用+续重费用");
                                        } else {
                                            if (!list.isEmpty()) {
                                                // Example: remark "99" and value "10" give feeMan
                                                // 99.0 and feePrice 10.0, so orders under 99 pay 10
                                                // freight.
                                                feeMan = ZStringUtil.stringToDouble(list.get(0).getRemark());
                                                feePrice = ZStringUtil.stringToDouble(list.get(0).getValue());
                                                if (!ZStringUtil.isBlank(list.get(0).getRemark())) {
                                                    mDataManager.setValueToView(tvPriceMan, "订单金额满" + ZStringUtil.getPriceFormat(list.get(0).getRemark()) + "元免运费");
                                                }
                                            }
                                        }
                                        doTotalComputer();
                                    }

                                    @Override
                                    public void onFail(String errMsg) {
                                        super.onFail(errMsg);
                                    }
                                });
                    }

                    @Override
                    public void onFail(String errMsg) {
                        // On failure the address panel is still refreshed, so the no-address
                        // layout shows when nothing is loaded.
                        super.onFail(errMsg);
                        doSetAddress();
                    }
                }, 3);
	}

    private void doTotalComputer() {
        // Resetting first keeps repeated calls, such as after an address change, from adding to
        // the previous sums.
        totalNowPrice = 0.00;
        totalOraginPrice = 0.00;
        for (SuperBean bean :
                dataList) {
            totalNowPrice += ZStringUtil.stringToDouble(bean.getTotalPrice());
            totalOraginPrice += ZStringUtil.stringToDouble(bean.getTotalPrice());
        }
        if (appUtils.isShop()) {
            // Shop mode without an address returns before tvPrice and tvPriceTotal are written.
            if (addressBean==null){
                return;
            }
            // Builds the same item list as handleClick: the goods id comes from getGoodsId when
            // from is "购物车" and from getId otherwise.
            Map<String, Object> hashMap = new HashMap<>();
            List<SuperBean> beanList = new ArrayList<>();
            for (SuperBean bean :
                    dataList) {
                SuperBean bean1 = new SuperBean();
                bean1.setSpecsId(bean.getSelectSkuId());
                if (!ZStringUtil.isBlank(from) && from.equals("购物车")) {
                    bean1.setGoodsId(bean.getGoodsId());
                    bean1.setNum(bean.getCount());
                } else {
                    bean1.setGoodsId(bean.getId());
                    bean1.setNum(bean.getCount());
                }
                beanList.add(bean1);
            }
            // Serializing and parsing again turns the beans into a JSONArray of plain JSON objects
            // for the request map.
            hashMap.put("goodsOrderDetailList", JSONArray.parseArray(JSON.toJSONString(beanList)));
            hashMap.put("isPtType", "0");
            hashMap.put("addressId", addressBean.getAddressId());
            hashMap.put("orderType", "1");
            mModel.request(
                    apiService.requestOrderPre(hashMap),
                    new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject jb) {
                            super.onSuccess(jb);
                            try {
                                // Freight is read from payOrderInfo.freightPrice. Any exception
                                // here, such as a missing payOrderInfo, is caught and printed, and
                                // the freight label and total stay as they were.
                                JSONObject jsonObject = JSONObject.parseObject(jb.getString("payOrderInfo"));
                                double fee = ZStringUtil.stringToDouble(jsonObject.getString("freightPrice"));
                                mDataManager.setValueToView(tvPriceFee, "¥" + ZStringUtil.getPriceFormat("" + fee));
                                // The request is asynchronous, so the lines after this branch have
                                // already shown the total without freight; the total label is
                                // written again here once freight is added.
                                totalNowPrice += fee;
                                mDataManager.setValueToView(tvPriceTotal, getPayTotalText());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(String errMsg) {
                            super.onFail(errMsg);
                        }
                    });
        } else {
            // Example with feeMan 99 and feePrice 10: items summing to 80 show ¥10.00 freight and
            // an 90 total, while items summing to 120 show ¥0.00 and 120.
            if (totalNowPrice < feeMan) {
                totalNowPrice += feePrice;
                mDataManager.setValueToView(tvPriceFee, "¥" + ZStringUtil.getPriceFormat("" + feePrice));
            } else {
                mDataManager.setValueToView(tvPriceFee, "¥0.00");
            }
        }
        // tvPrice always shows the plain item sum, without freight or coupon.
        mDataManager.setValueToView(tvPrice, "¥" + ZStringUtil.getPriceFormat("" + totalOraginPrice));
        mDataManager.setValueToView(tvPriceTotal, getPayTotalText());
    }

    /**
     * Payable total text, with the selected coupon deducted only when the current total reaches
     * its threshold. For example, total 100 with threshold 99 and amount 20 shows ¥80.00. An
     * amount of 120 is clamped to ¥0.00.
     */
    private String getPayTotalText() {
        double price = totalNowPrice;
        // The threshold is checked against totalNowPrice, which already includes freight: items 90
        // plus freight 10 reach a threshold of 99.
        if (couponBean != null && totalNowPrice >= ZStringUtil.stringToDouble(couponBean.getThreshold())) {
            price = Math.max(0, price - ZStringUtil.stringToDouble(couponBean.getCouponAmount()));
        }
        return "¥" + ZStringUtil.getPriceFormat("" + price);
    }

    private void doSetAddress() {
        if (addressBean != null) {
            mDataManager.setViewVisibility(llAddressYes, true);
            mDataManager.setViewVisibility(llAddressNo, false);
            mDataManager.setValueToView(tvName, addressBean.getName());
            mDataManager.setValueToView(tvPhone, addressBean.getTel());
            // Non-blank parts are joined with no separator: province "A", a blank city, area "C"
            // and address "D" give "ACD".
            String addressStr = "";
            if (!ZStringUtil.isBlank(addressBean.getProvince())){
                addressStr += addressBean.getProvince();
            }
            if (!ZStringUtil.isBlank(addressBean.getCity())){
                addressStr += addressBean.getCity();
            }
            if (!ZStringUtil.isBlank(addressBean.getArea())){
                addressStr += addressBean.getArea();
            }
            if (!ZStringUtil.isBlank(addressBean.getAddress())){
                addressStr += addressBean.getAddress();
            }
            mDataManager.setValueToView(tvAddress, addressStr);
        } else {
            mDataManager.setViewVisibility(llAddressYes, false);
            mDataManager.setViewVisibility(llAddressNo, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to the activity's
        // lifetime.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Override
    protected void onPayResult(int resultCode) {
        // 1, 3, 7: go to the order list; 2, 4, 8: payment failed
        switch (resultCode) {
            case 1:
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
            case 3:
                gotoActivityWithClearStack(OrderTabAct.class);
                finish();
                break;
            case 7:
                gotoActivityWithClearStack(OrderTabAct.class);
                finish();
                break;
        }
        // Runs for every result code, including ones the switch does not list: posts refresh flag
        // 289 and clears isClickPay, so clicks work again if the activity is still open.
        EventBus.getDefault().post(new EventRefresh(289));
        isClickPay = false;
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh refresh) {
        // A new address can change shop-mode freight, so the panel is refreshed and the totals are
        // recomputed.
        if (refresh.getFlag() == 281) {
            addressBean = (SuperBean) refresh.getBean();
            doSetAddress();
            doTotalComputer();
        }
        // Flag 280 reloads the address, the fee rule and the totals from the server.
        if (refresh.getFlag() == 280) {
            loadDataFromServer();
        }
        // A coupon change updates only the coupon name and the payable total; freight and item
        // sums are not recomputed.
        if (refresh.getFlag() == 293) {
            couponBean = (SuperBean) refresh.getBean();
            tvCoupon.setText(couponBean.getCouponName());
            tvPriceTotal.setText(getPayTotalText());
        }
    }

    public void onClick(View view) {
        // The fast-click check comes first, then the pay-in-progress guard; either one drops the
        // click.
        if (mDataManager.isFastClick()) {
            return;
        }
        if (isClickPay) {
            return;
        }
        // Each branch puts its own "from" value in the bundle it passes to the screen it opens.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llAddress:{
                bundle.putString("from","选择地址");
                gotoActivity(AddressListAct.class,bundle);
            }break;
            case R.id.llCoupon:{
                bundle.putString("from","选择");
                gotoActivity(MineCouponAct.class,bundle);
            }break;
            case R.id.tvSubmit: {
                // Without an address a toast is shown and the pay-way popup does not open, so
                // handleClick always has a non-null addressBean.
                if (addressBean==null){
                    mDataManager.showToast("请选择地址");
                    return;
                }
                // The popup is anchored on the submit button, and its selection is handed to
                // handleClick.
                PopupWindowManager.getInstance(activity).showPopPayWay(tvSubmit,
                        new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String data, String[] type) {
                                handleClick(data, type);
                            }
                        });
            }
            break;
            default:
                break;
        }
    }

    /**
     * Builds the order-create request from the items, from, the coupon, the global PID and the
     * address. On server code "0" it starts handleAliPay when data is "1" and handleWeixinPay for
     * any other value.
     */
    private void handleClick(final String data, String[] type) {
        Map<String, Object> hashMap = new HashMap<>();

        List<SuperBean> beanList = new ArrayList<>();
        for (SuperBean bean :
                dataList) {
            SuperBean bean1 = new SuperBean();
            bean1.setSpecsId(bean.getSelectSkuId());
            if (!ZStringUtil.isBlank(from) && from.equals("购物车")) {
                bean1.setGoodsId(bean.getGoodsId());
                bean1.setNum(bean.getCount());
            } else {
                bean1.setGoodsId(bean.getId());
                bean1.setNum(bean.getCount());
            }
            beanList.add(bean1);
        }
        hashMap.put("goodsOrderDetailList", JSONArray.parseArray(JSON.toJSONString(beanList)));
        // from sets orderType: "秒杀商品" gives 2, both group cases give 3, and "商品" and "购物车" give 1;
        // any other value adds no orderType. Example: "拼团商品" with tgGroupId "g1" sends tgGroupId
        // "g1" and isPtType "2", and without a tgGroupId it sends isPtType "1".
        switch (from) {
            case "秒杀商品": {
                hashMap.put("orderType", "2");
            }
            break;
            case "拼团商品": {
                hashMap.put("orderType", "3");
                if (!ZStringUtil.isBlank(tgGroupId)){
                    hashMap.put("tgGroupId", tgGroupId);
                    hashMap.put("isPtType", "2");
                } else {
                    hashMap.put("isPtType", "1");
                }
            }
            break;
            case "拼团商品单个": {
                hashMap.put("orderType", "3");
                hashMap.put("isPtType", "0");
            }
            break;
            case "商品": {
                hashMap.put("orderType", "1");
            }
            break;
            case "购物车": {
                hashMap.put("orderType", "1");
                // In cart mode each item's getId goes into shopCarIds, while its goods id came
                // from getGoodsId; an empty list adds no shopCarIds key.
                List<String> ids = new ArrayList<>();
                for (SuperBean bean :
                        dataList) {
                    ids.add(bean.getId());
                }
                if (!ids.isEmpty()){
                    hashMap.put("shopCarIds", ids.toArray(new String[ids.size()]));
                }
            }
            break;
            default: {

            }
            break;
        }

        if (couponBean != null) {
            hashMap.put("couponId", couponBean.getCouponId());
        }

        // A non-blank ConstantsAPP.PID replaces any tgGroupId and isPtType set above, because put
        // overwrites the key: a "拼团商品" order with isPtType "1" is sent with "2".
        if (!ZStringUtil.isBlank(ConstantsAPP.PID)) {
            hashMap.put("tgGroupId", ConstantsAPP.PID);
            hashMap.put("isPtType", "2");
        }

        hashMap.put("addressId", addressBean.getAddressId());

        mModel.request(
                apiService.requestOrderAdd(hashMap),
                new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jb) {
                        super.onSuccess(jb);
                        // A blank code returns early, so PID is kept and isClickPay stays false.
                        if (ZStringUtil.isBlank(jb.getString("code"))) {
                            return;
                        }
                        // PID is cleared for any non-blank code, whether the server accepted the
                        // order or not.
                        ConstantsAPP.PID = null;
                        switch (jb.getString("code")) {
                            case "0": {
                                JSONObject jsonObject = JSON.parseObject(jb.getString("payOrderInfo"));
                                // The inherited order code and order_res are set before either
                                // payment call starts.
                                currentOrderCode = jsonObject.getString("payOrderCode");
                                order_res = "GOODS_ORDER";
                                if (data.equals("1")) {
                                    handleAliPay();
                                } else {
                                    handleWeixinPay();
                                }
                                // Set only on code "0", so the screen ignores clicks until
                                // onPayResult clears the flag.
                                isClickPay = true;
                            }
                            break;
                            default: {
                                // For any code other than "0" the server's msg is shown and no
                                // payment starts.
                                mDataManager.showToast(jb.getString("msg"));
                            }
                            break;
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                    }
                }, 2);
    }
}
