/*
 * Lets the user publish a recruitment or training post with a title, a type, images, a place, an
 * address, a phone number and details, then sends it to the server. onClick drives the screen: it
 * opens the location picker or the map, chooses the type, and on submit validates the form. It
 * then compresses local images on a worker thread and uploads them before requsetUpload sends the
 * post. The picked place arrives on the event bus in onMessageEvent, which fills province, city,
 * area, location, lat and lng; a later map event can replace lat and lng. Submit refuses to run
 * while tvLocation is blank, and in this class that view is filled only by onMessageEvent.
 */
package com.cyreto.compass.petapp.ui.home.train;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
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
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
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
 * Description：发布页
 */
public class TrainAddAct extends BaseAppActivity {

    /**
     * These view fields are assigned by the view binder and set back to null on unbind.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    TextView tvType;
    LinearLayout llType;
    UploadImageLayout uploadImageLayout;
    EditText etRemark;
    TextView tvSubmit;
    EditTextWithDel etTitle;
    TextView tvLocation;
    LinearLayout llLocation;
    EditText etAddress;
    LinearLayout llMap;
    EditTextWithDel etPhone;

    /**
     * Id of the chosen sheet item, "1" or "2". It stays null until the user picks one, and submit
     * requires it.
     */
    private String type;
    /**
     * Coordinates are kept as text. They are set by event 265, overwritten by event 295, and when
     * blank are replaced by appUtils values as the post is built.
     */
    private String lat;
    private String lng;
    /**
     * City, area and province come from the picked place and are sent as they are.
     */
    private String city;
    private String area;
    /**
     * Name of the picked place. It is prefixed to the typed detail address, unless that already
     * starts with it, when the request is built.
     */
    private String location;
    private String province;

    /**
     * Server paths of the post's images. The list is cleared at each submit, filled first with
     * images that are already remote, then with what the multi-file upload returns, and read by
     * requsetUpload.
     */
    private List<UploadFileBean> urls = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_train_add,
                1
        };
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("发布");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * Single handler for the four views the binder wires up. It branches on the clicked view's id;
     * any other id passes through the switch without effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLocation:
                RxPermissions rxPermissions = new RxPermissions(activity);
                // Coarse and fine location are requested together, and granted is true only when
                // both are granted. On refusal the dialog offers a jump to the app's settings
                // instead of asking again.
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                    if (granted) {
                        gotoActivity(LocationAct.class);
                    } else {
                        new AlertDialog.Builder(activity)
                                .setTitle("权限申请")
                                .setMessage("该操作需要获取地理位置权限，请在设置中打开该应用的权限")
                                .setCancelable(false)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("去设置", (dialog, which) -> {
                                    mDataManager.openSettingPermissions(activity);
                                })
                                .show();
                    }
                });
                break;
            case R.id.llMap:
                // lng stays blank until a place has been picked, so the map screen is opened only
                // with coordinates to show.
                if (ZStringUtil.isBlank(lng)) {
                    mDataManager.showToast("请先选择地址");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("lng", lng);
                    bundle.putString("lat", lat);
                    gotoActivity(MapChangeAct.class, bundle);
                }
                break;
            case R.id.llType:
                List<SheetItem> list = new ArrayList<>();
                list.add(new SheetItem("招聘", "1"));
                list.add(new SheetItem("培训", "2"));
                // Picking a row shows its name in tvType and keeps its id. For example, the second
                // row shows "培训" and sets type to "2".
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(list, position -> {
                            mDataManager.setValueToView(tvType, list.get(position).getName());
                            type = list.get(position).getId();
                        })
                        .show();
                break;
            case R.id.tvSubmit:
                // Checks run in form order and stop at the first missing value with a toast,
                // before any dialog is shown or anything is uploaded.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etTitle))) {
                    mDataManager.showToast("请输入标题");
                    return;
                }
                if (ZStringUtil.isBlank(type)) {
                    mDataManager.showToast("请选择类型");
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
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入联系电话");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etRemark))) {
                    mDataManager.showToast("请输入培训/招聘详情");
                    return;
                }

                // This dialog is dismissed when requsetUpload answers or an upload step fails.
                runOnUiThread(() -> showPd("上传中"));

                List<String> selectedImages = uploadImageLayout.getImageList();

                List<String> imageList = new ArrayList<>();
                List<String> cacheUrlList = new ArrayList<>();
                // Paths starting with "http" are already on the server and are reused as they are;
                // any other path is a local file that must be compressed and uploaded. For
                // example, one "http" path and two local ones put one bean in urls and two paths
                // in imageList.
                for (String imagePath : selectedImages) {
                    if (imagePath.startsWith("http")) {
                        cacheUrlList.add(imagePath);
                    } else {
                        imageList.add(imagePath);
                    }
                }
                // Cleared here so that a second submit after a failed one doesn't send the reused
                // images twice.
                urls.clear();
                if (!cacheUrlList.isEmpty()) {
                    for (String cacheUrl : cacheUrlList) {
                        UploadFileBean fileBean = new UploadFileBean();
                        fileBean.setPath(cacheUrl);
                        urls.add(fileBean);
                    }
                }
                // With no local files, the post can be sent at once.
                if (imageList.isEmpty()) {
                    requsetUpload();
                } else {
                    // Compression runs off the main thread, and each file's result comes back
                    // through its own listener.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<File> fileList = new ArrayList<>();
                            for (String imageString : imageList) {
                                // ignoreBy(100) leaves files under 100 KB uncompressed.
                                Luban.with(activity)
                                        .load(imageString)
                                        .ignoreBy(100)
                                        .setFocusAlpha(false)
                                        .setCompressListener(new OnCompressListener() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                fileList.add(file);
                                                // The upload starts only once the count of
                                                // compressed files equals the count of local paths.
                                                // With the two local paths above, it fires on the
                                                // second success.
                                                if (fileList.size() == imageList.size()) {
                                                    HashMap<String, String> params = new HashMap<>();
                                                    uploadImageMulti(params, fileList, new ZnzHttpListener() {
                                                        @Override
                                                        public void onSuccess(JSONObject resultBean) {
                                                            super.onSuccess(resultBean);
                                                            // The server's fileList entries are appended after
                                                            // the reused remote images, so urls holds both when
                                                            // the post is built.
                                                            List<UploadFileBean> urlList = JSONArray.parseArray(resultBean.getString("fileList"), UploadFileBean.class);
                                                            urls.addAll(urlList);
                                                            requsetUpload();
                                                        }

                                                        @Override
                                                        public void onFail(String message) {
                                                            super.onFail(message);
                                                            hidePd();
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Moves back to the main thread to close the dialog
                                                // and warn the user; the post is not sent.
                                                runOnUiThread(() -> {
                                                    hidePd();
                                                    mDataManager.showToast("图片压缩失败");
                                                });
                                            }
                                        }).launch();
                            }

                        }
                    }).start();
                }
                break;
        }
    }

    /**
     * Builds the post from the form and the shared fields and sends it. On success it posts
     * refresh event 264 and closes the screen; on either outcome it closes the progress dialog.
     */
    private void requsetUpload() {
        Map<String, Object> params = new HashMap<>();
        if (!urls.isEmpty()) {
            // picList is left out when there are no images. The beans are turned into JSON text
            // and parsed back, so the request carries a JSON array of their fields.
            params.put("picList", JSONArray.parseArray(JSON.toJSONString(urls)));
        }
        params.put("title", mDataManager.getValueFromView(etTitle));
        params.put("type", type);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        // The two parts are joined with no separator. For example, location "Park" and typed "Gate
        // 2" give "ParkGate 2". Event 265 pre-fills etAddress with location, so a text that starts
        // with it is sent as it is.
        String address = mDataManager.getValueFromView(etAddress);
        params.put("address", address.startsWith(location) ? address : location + address);
        params.put("phone", mDataManager.getValueFromView(etPhone));
        params.put("details", mDataManager.getValueFromView(etRemark));
        // Coordinates from a picked place win; otherwise the values held by appUtils are sent.
        if (!ZStringUtil.isBlank(lng)) {
            params.put("lng", lng);
        } else {
            params.put("lng", appUtils.getLng());
        }
        if (!ZStringUtil.isBlank(lat)) {
            params.put("lat", lat);
        } else {
            params.put("lat", appUtils.getLat());
        }

        mModel.request(apiService.requestTrainAdd(params),
                new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject resultBean) {
                        super.onSuccess(resultBean);
                        hidePd();
                        // Posted before finish so that screens listening for flag 264 are told of
                        // the new post.
                        EventBus.getDefault().post(new EventRefresh<>(264));
                        finish();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        hidePd();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate lets onMessageEvent receive flags 265 and 295 while the
        // screen exists. The matching unregister is in onDestroy.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // 265: location picked
        if (event.getFlag() == 265) {
            // The cast expects flag 265 to always carry a LocationBean.
            LocationBean bean = (LocationBean) event.getBean();
            KLog.e("bean.getInfo().toString()---->" + bean.getPoiInfo().toString());
            city = bean.getPoiInfo().getCity();
            area = bean.getPoiInfo().getArea();
            province = bean.getPoiInfo().getProvince();

            location = bean.getPoiInfo().getName();
            lat = bean.getPoiInfo().getLocation().latitude + "";
            lng = bean.getPoiInfo().getLocation().longitude + "";
            // Blank parts are skipped and the rest are joined with no separator: province "P",
            // city "C" and a blank area give "PC".
            String addressStr = "";
            if (!ZStringUtil.isBlank(province)) {
                addressStr += province;
            }
            if (!ZStringUtil.isBlank(city)) {
                addressStr += city;
            }
            if (!ZStringUtil.isBlank(area)) {
                addressStr += area;
            }
            mDataManager.setValueToView(tvLocation, addressStr);
            // etAddress is pre-filled with the place name, which requsetUpload checks so that it
            // doesn't repeat the name.
            mDataManager.setValueToView(etAddress, location);
        }
        // 295: map position adjusted
        if (event.getFlag() == 295) {
            // Only the coordinates change; tvLocation, etAddress and location keep the values from
            // the last pick.
            SuperBean bean = (SuperBean) event.getBean();
            lng = bean.getLng();
            lat = bean.getLat();
        }
    }
}
