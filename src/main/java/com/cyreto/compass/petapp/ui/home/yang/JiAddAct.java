/*
 * Keeps the form state in fields: the pet type id from the sheet, and the region and coordinates
 * from event-bus flags 265 and 295. On submit, onClick checks each field in turn, then splits the
 * pictures into already-uploaded URLs and local files. Local files are compressed on a worker
 * thread and sent in one multi-file upload. requsetUpload then posts the whole form, with the
 * picture list made of the remote URLs followed by the uploaded ones. The progress dialog shown at
 * submit is hidden on every outcome: save success, save failure, upload failure or compression
 * error.
 */
package com.cyreto.compass.petapp.ui.home.yang;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.LocationBean;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.bean.UploadFileBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.common.LocationAct;
import com.cyreto.compass.petapp.ui.home.map.MapChangeAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.SheetItem;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布寄养: a shop's foster-care listing (title, price range per day, pet type, place, details,
 * pictures), sent with foster/save; the lists reload on flag 279.
 */
public class JiAddAct extends BaseAppActivity {

    private EditText etTitle;
    private EditText etPriceMin;
    private EditText etPriceMax;
    private TextView tvType;
    private TextView tvLocation;
    private EditText etAddress;
    private EditText etRemark;
    private UploadImageLayout uploadImageLayout;

    /**
     * Null until a flag 265 event fills them. A flag 295 event later replaces only lng and lat.
     */
    private String area, city, province, lng, lat;
    /**
     * Id of the pet type chosen in the sheet. Null until a choice is made, which submit requires.
     */
    private String onetypeids;

    /**
     * Rebuilt on each submit from the remote picture paths, then extended by the upload result.
     */
    private List<UploadFileBean> urls = new ArrayList<>();
    private List<SuperBean> listType = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_ji_add, 1};
    }

    @Override
    protected void initializeVariate() {
        // Clearing first keeps a repeated initialisation from doubling the menu.
        listType.clear();
        listType.addAll(mDataManager.readTempDataList("PET_MENU_LIST", SuperBean.class));
        // the first menu entry is the "all" filter, not a pet type
        if (!listType.isEmpty()) {
            listType.remove(0);
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("发布寄养");
    }

    @Override
    protected void initializeView() {
        etTitle = findViewById(R.id.etTitle);
        etPriceMin = findViewById(R.id.etPriceMin);
        etPriceMax = findViewById(R.id.etPriceMax);
        tvType = findViewById(R.id.tvType);
        tvLocation = findViewById(R.id.tvLocation);
        etAddress = findViewById(R.id.etAddress);
        etRemark = findViewById(R.id.etRemark);
        uploadImageLayout = findViewById(R.id.uploadImageLayout);
        // All four rows share onClick, which tells them apart by view id.
        for (int viewId : new int[]{R.id.llType, R.id.llLocation, R.id.llMap, R.id.tvSubmit}) {
            findViewById(viewId).setOnClickListener(this::onClick);
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llType:
                List<SheetItem> list = new ArrayList<>();
                for (SuperBean superBean : listType) {
                    // Each sheet item carries the type's name for display and its one-type id for
                    // the request.
                    list.add(new SheetItem(superBean.getTypeName(), superBean.getOneTypeId()));
                }
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(list, which -> {
                            // which indexes the sheet list, which was built in listType order.
                            mDataManager.setValueToView(tvType, list.get(which).getName());
                            onetypeids = list.get(which).getId();
                        })
                        .show();
                break;
            case R.id.llLocation:
                RxPermissions rxPermissions = new RxPermissions(activity);
                // The request emits true only when both location permissions are granted.
                // Otherwise the dialog offers the app's settings page.
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                    if (granted) {
                        gotoActivity(LocationAct.class);
                    } else {
                        new AlertDialog.Builder(activity)
                                .setTitle("权限申请")
                                .setMessage("该操作需要获取地理位置权限，请在设置中打开该应用的权限")
                                .setCancelable(false)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("去设置", (dialog, which) -> mDataManager.openSettingPermissions(activity))
                                .show();
                    }
                });
                break;
            case R.id.llMap:
                // Without a chosen place there is no point to show, so the map is not opened.
                if (ZStringUtil.isBlank(lng)) {
                    mDataManager.showToast("请先选择地址");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("lng", lng);
                bundle.putString("lat", lat);
                gotoActivity(MapChangeAct.class, bundle);
                break;
            case R.id.tvSubmit:
                // The checks run in this order, and the first one that fails shows its toast and
                // stops the submit. tvLocation holds only the non-blank parts of province, city
                // and area, so a place with all three blank is refused even when it has
                // coordinates.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etTitle))) {
                    mDataManager.showToast("请输入标题");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPriceMin))) {
                    mDataManager.showToast("请输入最低价格");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPriceMax))) {
                    mDataManager.showToast("请输入最高价格");
                    return;
                }
                if (ZStringUtil.isBlank(onetypeids)) {
                    mDataManager.showToast("请选择宠物分类");
                    return;
                }
                if (uploadImageLayout.getImageList().isEmpty()) {
                    mDataManager.showToast("请上传图片");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(tvLocation))) {
                    mDataManager.showToast("请选择地区信息");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etAddress))) {
                    mDataManager.showToast("请输入详细地址");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etRemark))) {
                    mDataManager.showToast("请输入寄养详情");
                    return;
                }

                // Each outcome below, including save success, save failure, upload failure and
                // compression error, ends by hiding this dialog.
                runOnUiThread(() -> showPd("上传中"));

                // remote pictures are sent as they are, local ones compressed and uploaded first
                List<String> listUploadNew = new ArrayList<>();
                // Cleared so a second submit after a failed one does not send the earlier URLs
                // twice.
                urls.clear();
                for (String path : uploadImageLayout.getImageList()) {
                    // Paths starting with "http", including https, are taken as already on the
                    // server and are kept as they are.
                    if (path.startsWith("http")) {
                        UploadFileBean bean = new UploadFileBean();
                        bean.setPath(path);
                        urls.add(bean);
                    } else {
                        listUploadNew.add(path);
                    }
                }
                // With only remote pictures there is nothing to compress, so the form is saved at
                // once.
                if (listUploadNew.isEmpty()) {
                    requsetUpload();
                    return;
                }
                // Compression runs off the UI thread.
                new Thread(() -> {
                    List<File> fileList = new ArrayList<>();
                    for (String filePath : listUploadNew) {
                        // ignoreBy(100) leaves images under 100 KB uncompressed.
                        Luban.with(activity)
                                .load(filePath)
                                .ignoreBy(100)
                                .setFocusAlpha(false)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        fileList.add(file);
                                        // The upload waits until every local file is compressed.
                                        // With three local pictures, the third success makes the
                                        // count 3 equal to 3, and all three go up in a single
                                        // request, in the order they finished compressing.
                                        if (fileList.size() == listUploadNew.size()) {
                                            uploadImageMulti(new HashMap<>(), fileList, new ZnzHttpListener() {
                                                @Override
                                                public void onSuccess(JSONObject json) {
                                                    super.onSuccess(json);
                                                    // Uploaded entries are appended after the remote
                                                    // ones, and only then is the form saved.
                                                    urls.addAll(JSONArray.parseArray(json.getString("fileList"), UploadFileBean.class));
                                                    requsetUpload();
                                                }

                                                @Override
                                                public void onFail(String error) {
                                                    super.onFail(error);
                                                    hidePd();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The compression callback may not be on the UI thread, so
                                        // the dialog and toast are handled there.
                                        runOnUiThread(() -> {
                                            hidePd();
                                            mDataManager.showToast("图片压缩失败");
                                        });
                                    }
                                }).launch();
                    }
                }).start();
                break;
        }
    }

    /**
     * Reads the form fields again at send time, so the request holds what was on screen when it
     * was sent.
     */
    private void requsetUpload() {
        Map<String, Object> map = new HashMap<>();
        if (!urls.isEmpty()) {
            // Serialising and parsing turns the beans into a JSON array of plain objects. picList
            // is left out only when urls is empty.
            map.put("picList", JSONArray.parseArray(JSON.toJSONString(urls)));
        }
        map.put("title", mDataManager.getValueFromView(etTitle));
        // Both prices are sent as typed strings, and the minimum is not compared with the maximum.
        map.put("servicePriceMin", mDataManager.getValueFromView(etPriceMin));
        map.put("servicePriceMax", mDataManager.getValueFromView(etPriceMax));
        map.put("onetypeids", onetypeids);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", mDataManager.getValueFromView(etAddress));
        map.put("details", mDataManager.getValueFromView(etRemark));
        // set together with the region (flag 265), which submit requires
        map.put("lng", lng);
        map.put("lat", lat);
        mModel.request(apiService.requestJiAdd(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);
                hidePd();
                // Other lists reload on flag 279, and only after a successful save does the form
                // close.
                EventBus.getDefault().post(new EventRefresh(279));
                finish();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                hidePd();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole life, so the place chosen in LocationAct reaches
        // this form after that screen closes.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh refresh) {
        //地址选择
        if (refresh.getFlag() == 265) {
            // The cast relies on flag 265 carrying a LocationBean, as LocationAct posts it.
            LocationBean bean = (LocationBean) refresh.getBean();
            province = bean.getPoiInfo().getProvince();
            city = bean.getPoiInfo().getCity();
            area = bean.getPoiInfo().getArea();
            // Concatenating with an empty string turns each double into text, for example 30.5
            // into "30.5".
            lat = bean.getPoiInfo().getLocation().latitude + "";
            lng = bean.getPoiInfo().getLocation().longitude + "";
            // Non-blank parts are joined with no separator, so "浙江省", "杭州市" and "西湖区" become
            // "浙江省杭州市西湖区". A blank city is simply skipped.
            String address = "";
            if (!ZStringUtil.isBlank(province)) {
                address += province;
            }
            if (!ZStringUtil.isBlank(city)) {
                address += city;
            }
            if (!ZStringUtil.isBlank(area)) {
                address += area;
            }
            mDataManager.setValueToView(tvLocation, address);
            // The detail address is prefilled with the place's name, which is the typed name or
            // else the street of the fix. The user can still edit it.
            mDataManager.setValueToView(etAddress, bean.getPoiInfo().getName());
        }
        // 地图上选定的坐标点
        if (refresh.getFlag() == 295) {
            SuperBean bean = (SuperBean) refresh.getBean();
            // Flag 295 replaces only the coordinates. The region and the address text stay as they
            // were.
            lng = bean.getLng();
            lat = bean.getLat();
        }
    }
}
