/*
 * Lets the user enter or change one delivery address and send it to the server. When the intent
 * carries a "bean" extra, the screen runs in edit mode: it prefills the form and later calls the
 * edit endpoint with that address's id. Without the extra it calls the add endpoint. The region
 * (province, city, area) can come from the picker dialog, from the prefilled bean, or from a
 * flag-265 event carrying a location. On a successful save it posts flag 280, which makes the
 * address list reload, and then closes.
 */
package com.cyreto.compass.petapp.ui.mine.address;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.LocationBean;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.view.ZCityView;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressAddAct extends BaseAppActivity {

    /**
     * These fields are package-private so the view binder in the same package can assign them.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    EditText etName;
    EditText etPhone;
    TextView tvArea;
    LinearLayout llArea;
    EditText etAddress;
    Switch swDefault;
    TextView tvSubmit;
    /**
     * The three region parts are kept separately from the tvArea label so they can be sent as
     * separate request fields. A blank province is treated as "no region chosen" when the user
     * submits.
     */
    private String province;
    private String city;
    private String area;
    /**
     * For a new address this stays "0" until the switch is toggled, whatever state the switch
     * starts in.
     */
    private String isDefault = "0";
    /**
     * A non-null bean means edit mode. It decides the title, the prefill, the endpoint used and
     * whether addressId is sent.
     */
    private SuperBean bean;

    @Override
    protected void initializeVariate() {
        // The hasExtra check leaves bean null when the list screen opened this activity without a
        // bundle.
        if (getIntent().hasExtra("bean")) {
            bean = (SuperBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_address_add, 1};
    }

    @Override
    protected void initializeNavigation() {
        if (bean != null) {
            setTitleName("编辑收货地址");
        } else {
            setTitleName("添加收货地址");
        }
    }

    @Override
    protected void initializeView() {
        if (bean != null) {
            mDataManager.setValueToView(etName, bean.getName());
            mDataManager.setValueToView(etPhone, bean.getTel());
            mDataManager.setValueToView(etAddress, bean.getAddress());
            // The label joins the parts with no separator. For example, province "A", city "B" and
            // area "C" show as "ABC".
            mDataManager.setValueToView(tvArea, bean.getProvince() + bean.getCity() + bean.getArea());
            // The parts are stored so that an edit which never touches the region still resends
            // the original province, city and area.
            province = bean.getProvince();
            city = bean.getCity();
            area = bean.getArea();
            isDefault = bean.getIsDefault();
            // Only "0" checks the switch. Any other value leaves it unchecked.
            if (isDefault.equals("0")) {
                swDefault.setChecked(true);
            } else {
                swDefault.setChecked(false);
            }
        }

        // "0" marks the default address, "1" a regular one
        swDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDefault = "0";
                } else {
                    isDefault = "1";
                }
            }
        });
    }

    /**
     * Nothing is fetched, because the form is filled from the intent instead.
     */
    @Override
    protected void loadDataFromServer() {
    }

    /**
     * Both cases overwrite state that the submit branch reads later: the picker sets the region
     * fields, and submit reads every input.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llArea:
                // The picker callback replaces all three parts at once and refreshes the label the
                // same way the prefill does.
                new ZCityView(activity).builder().setOnPickSelectListener((p, c, a) -> {
                    province = p;
                    city = c;
                    area = a;
                    mDataManager.setValueToView(tvArea, province + city + area);
                }).show();
                break;
            case R.id.tvSubmit:
                // The checks run in order and stop at the first failure, which shows one toast and
                // sends nothing. For example, a filled name with a phone that isMobile rejects
                // shows only the phone-format toast. Only province is checked for the region, not
                // city or area.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etName))) {
                    mDataManager.showToast("请填写收货人");
                } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请填写手机号");
                } else if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请填写正确的手机号");
                } else if (ZStringUtil.isBlank(province)) {
                    mDataManager.showToast("请选择地区");
                } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etAddress))) {
                    mDataManager.showToast("请填写具体地址");
                } else {
                    // The same key set goes to both endpoints. Edit mode adds addressId on top.
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", mDataManager.getValueFromView(etName));
                    map.put("tel", mDataManager.getValueFromView(etPhone));
                    map.put("address", mDataManager.getValueFromView(etAddress));
                    map.put("isDefault", isDefault);
                    map.put("province", province);
                    map.put("city", city);
                    map.put("area", area);
                    if (bean != null) {
                        map.put("addressId", bean.getAddressId());
                        mModel.request(apiService.requestAddressEdit(map), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject obj) {
                                super.onSuccess(obj);
                                mDataManager.showToast("修改成功");
                                // Flag 280 is what AddressListAct listens for to reload. The
                                // screen closes only after success, so on failure it stays open
                                // with the user's input intact.
                                EventBus.getDefault().post(new EventRefresh<String>(280));
                                finish();
                            }

                            @Override
                            public void onFail(String errMessage) {
                                super.onFail(errMessage);
                            }
                        }, 2);
                    } else {
                        mModel.request(apiService.requestAddressAdd(map), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject obj) {
                                super.onSuccess(obj);
                                mDataManager.showToast("添加成功");
                                EventBus.getDefault().post(new EventRefresh<String>(280));
                                finish();
                            }

                            @Override
                            public void onFail(String errMessage) {
                                super.onFail(errMessage);
                            }
                        }, 2);
                    }
                }
                break;
        }
    }

    /**
     * The activity registers right after creation and unregisters on destroy. This limits
     * onMessageEvent to the activity's lifetime.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * This is set only by the location event, which also copies it into etAddress.
     */
    private String location;

    /**
     * Runs on the main thread because it writes to views. Flag-265 events are cast to
     * LocationBean, so one carrying another bean type would throw here. Unlike the picker, this
     * path skips blank parts. For example, province "P", a blank city and area "A" give "PA". The
     * event also replaces whatever the user typed in etAddress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 265) {
            LocationBean po = (LocationBean) event.getBean();
            KLog.e("bean.getInfo().toString()---->" + po.getPoiInfo().toString());
            city = po.getPoiInfo().getCity();
            area = po.getPoiInfo().getArea();
            province = po.getPoiInfo().getProvince();
            location = po.getPoiInfo().getName();
            String value = "";
            if (!ZStringUtil.isBlank(province)) {
                value += province;
            }
            if (!ZStringUtil.isBlank(city)) {
                value += city;
            }
            if (!ZStringUtil.isBlank(area)) {
                value += area;
            }
            mDataManager.setValueToView(tvArea, value);
            mDataManager.setValueToView(etAddress, location);
        }
    }
}
