/*
 * Form screen that collects a shop's details, two single uploaded photos, a region with
 * coordinates, an optional foster part and a set of gallery pictures, then posts them in one
 * request. It opens in edit mode when the from extra asks for it. loadDataFromServer then fills
 * the form from the stored shop, and in both modes it loads the service-type dictionary that the
 * type picker reads. Pickers, uploads and EventBus events with flags 265 and 295 write into string
 * fields such as serviceType, licenseType, licensePic, storePic, lat, lng and the region, and the
 * submit path reads them back. Submit validates the form, compresses and uploads any local gallery
 * images, and then calls requsetUpload to send everything.
 */
package com.cyreto.compass.petapp.ui.home.shangwu;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.SelectMultiAdapter;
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
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.SheetItem;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.Bind;
import butterknife.OnClick;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description：申请服务商
 */
public class ShangFuwushangAct extends BaseAppActivity {
    /**
     * These fields are filled by the ViewBinder before the initialize methods use them, and they
     * are set back to null on unbind.
     */
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etName)
    EditTextWithDel etName;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.llType)
    LinearLayout llType;
    @Bind(R.id.ivZhizhao)
    HttpImageView ivZhizhao;
    @Bind(R.id.llZhizhao)
    LinearLayout llZhizhao;
    @Bind(R.id.ivShop)
    HttpImageView ivShop;
    @Bind(R.id.llShop)
    LinearLayout llShop;
    @Bind(R.id.etPhone)
    EditTextWithDel etPhone;
    @Bind(R.id.tvState)
    TextView tvState;
    @Bind(R.id.llState)
    LinearLayout llState;
    @Bind(R.id.etTime)
    EditTextWithDel etTime;
    @Bind(R.id.tvLocation)
    TextView tvLocation;
    @Bind(R.id.llLocation)
    LinearLayout llLocation;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.llMap)
    LinearLayout llMap;
    @Bind(R.id.etRemark)
    EditText etRemark;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.rb2)
    RadioButton rb2;
    @Bind(R.id.rbGroup)
    RadioGroup rbGroup;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.etJiTitle)
    EditTextWithDel etJiTitle;
    @Bind(R.id.etPriceMin)
    EditTextWithDel etPriceMin;
    @Bind(R.id.etPriceMax)
    EditTextWithDel etPriceMax;
    @Bind(R.id.uploadImageLayout)
    UploadImageLayout uploadImageLayout;
    @Bind(R.id.etIntro)
    EditText etIntro;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Set only in initializeVariate. It switches the title and decides whether loadDataFromServer
     * fetches the stored shop.
     */
    private boolean isEdit;
    private SelectMultiAdapter adapter;
    /**
     * Pet menu entries read from the temp cache and shown as a tickable grid. On submit their
     * checked flags become onetypeids.
     */
    private List<SuperBean> listType = new ArrayList<>();
    /**
     * Service-type options from the dictionary request. The list is empty until that request
     * succeeds, so the type sheet has no items before then.
     */
    private List<SuperBean> listTypeFuwushang = new ArrayList<>();
    private String onetypeids;
    /**
     * Business state code, one of "1", "2" or "3". These match the three sheet items and the
     * labels that edit mode sets.
     */
    private String licenseType;
    /**
     * licensePic and storePic hold the path that the upload response returns, not the local file,
     * and submit requires both to be non-blank.
     */
    private String licensePic;
    private String serviceType;
    /**
     * POI name from the last flag-265 event. On submit it is used as an address prefix.
     */
    private String location;
    /**
     * Only the flag-265 event sets these, and they stay null until one arrives.
     */
    private String area, city, province;
    /**
     * lat and lng are kept as strings. The stored shop, a flag-265 event or a flag-295 event fills
     * them, and the map row requires lng.
     */
    private String lat;
    private String lng;
    private String storePic;
    private SuperBean bean;
    /**
     * "0" goes with rb1 and a visible llJi, "1" with rb2 and a hidden llJi.
     */
    private String isFoster = "0";
    /**
     * Picture entries sent as picList: the already hosted http entries come first, then the
     * entries returned for newly uploaded files.
     */
    private List<SuperBean> urls = new ArrayList<>();
    @Bind(R.id.llJi)
    LinearLayout llJi;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_shang_fuwushang, 1};
    }

    @Override
    protected void initializeVariate() {
        // Edit mode needs the from extra to equal the exact text 编辑. Any other value, a blank
        // value or no extra leaves isEdit false.
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
            if (!ZStringUtil.isBlank(from) && from.equals("编辑")) {
                isEdit = true;
            }
        }
    }

    @Override
    protected void initializeNavigation() {
        if (isEdit) {
            setTitleName("个人信息");
        } else {
            setTitleName("申请服务商");
        }

    }

    @Override
    protected void initializeView() {
        // Clearing first means a repeated call replaces the entries instead of appending them.
        // remove(0) then drops the first cached entry, so the grid shows every entry except the
        // first.
        listType.clear();
        listType.addAll(mDataManager.readTempDataList("PET_MENU_LIST", SuperBean.class));
        listType.remove(0);
        adapter = new SelectMultiAdapter(listType);
        // The grid has four columns per row and does not take part in nested scrolling with its
        // parent.
        rvRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        rvRecycler.setAdapter(adapter);
        rvRecycler.setNestedScrollingEnabled(false);
        // rb1 shows the foster part and sets "0", and rb2 hides it and sets "1". Other ids change
        // nothing. RadioGroup also calls this listener for programmatic checks, so rb2.setChecked
        // in edit mode hides llJi as well.
        rbGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1:
                        isFoster = "0";
                        mDataManager.setViewVisibility(llJi, true);
                        break;
                    case R.id.rb2:
                        isFoster = "1";
                        mDataManager.setViewVisibility(llJi, false);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // The stored shop is fetched only in edit mode. Its values are copied both into the views
        // and into the fields that submit reads, so an unchanged form passes the submit checks.
        if (isEdit) {
            HashMap<String, Object> map = new HashMap<>();
            mModel.request(apiService.requestMineShop(map), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject object) {
                    super.onSuccess(object);
                    // The shop record sits under the object key of the response.
                    bean = JSON.parseObject(object.getString("object"), SuperBean.class);
                    mDataManager.setValueToView(etName, bean.getServiceName());
                    serviceType = bean.getServiceType();
                    mDataManager.setValueToView(tvType, bean.getServiceTypeName());
                    licensePic = bean.getLicensePic();
                    ivZhizhao.loadSquareImage(bean.getLicensePic());
                    storePic = bean.getStorePic();
                    ivShop.loadSquareImage(bean.getStorePic());
                    mDataManager.setValueToView(etPhone, bean.getServiceTel());
                    licenseType = bean.getLicenseType();
                    // A code other than 1 to 3 leaves tvState empty, but licenseType still keeps
                    // the code, so the state check on submit passes.
                    switch (bean.getLicenseType()) {
                        case "1":
                            mDataManager.setValueToView(tvState, "正在营业");
                            break;
                        case "2":
                            mDataManager.setValueToView(tvState, "尚未营业");
                            break;
                        case "3":
                            mDataManager.setValueToView(tvState, "暂停营业");
                            break;
                    }
                    mDataManager.setValueToView(etTime, bean.getLicenseTime());
                    mDataManager.setValueToView(etAddress, bean.getAddress());
                    // The label and the stored lat and lng are filled here. The province, city and
                    // area fields stay unset until a location event arrives, so the stored region
                    // is kept.
                    mDataManager.setValueToView(tvLocation, bean.getProvince() + bean.getCity() + bean.getArea());
                    lat = bean.getLat();
                    lng = bean.getLng();
                    mDataManager.setValueToView(etRemark, bean.getRemark());
                    // The stored foster part too, since submit sends it back.
                    mDataManager.setValueToView(etJiTitle, bean.getTitle());
                    mDataManager.setValueToView(etPriceMin, bean.getServicePriceMin());
                    mDataManager.setValueToView(etPriceMax, bean.getServicePriceMax());
                    mDataManager.setValueToView(etIntro, bean.getDetails());
                    // Only "1" switches to rb2. Any other value leaves the radio group and
                    // isFoster as they were.
                    if ("1".equals(bean.getIsFoster())) {
                        rb2.setChecked(true);
                    }
                    // Each grid entry is ticked exactly when its one-type id appears in the stored
                    // comma list. For example, "2,5" ticks the entries with ids 2 and 5 and
                    // unticks all others. A blank list leaves the ticks untouched.
                    if (!ZStringUtil.isBlank(bean.getOnetypeids())) {
                        List<String> typeIds = Arrays.asList(bean.getOnetypeids().split(","));
                        for (SuperBean type : listType) {
                            type.setChecked(typeIds.contains(type.getOneTypeId()));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFail(String failMsg) {
                    super.onFail(failMsg);
                }
            }, 3);
        }
        // Runs in both modes. The dictionary list is requested with fkId "3", and its entries are
        // read from page.list in the response and replace the previous listTypeFuwushang.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("fkId", "3");
        mModel.request(apiService.requestDictList(JSON.toJSON(map1)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                listTypeFuwushang.clear();
                listTypeFuwushang.addAll(JSON.parseArray(JSON.parseObject(object.getString("page")).getString("list"), SuperBean.class));
            }

            @Override
            public void onFail(String failMsg) {
                super.onFail(failMsg);
            }
        });
    }

    @OnClick({R.id.llLocation, R.id.llMap, R.id.llShop, R.id.llState, R.id.llType, R.id.llZhizhao, R.id.tvSubmit})
    public void onClick(View view) {
        // The state sheet and the type sheet share one item list. Each case clears it before
        // filling it, and the sheet callbacks index into it by the chosen position.
        List<SheetItem> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.llLocation:
                // Both coarse and fine location must be granted before the location picker opens.
                // If either is refused, a dialog that back and outside taps cannot dismiss offers
                // a route to the app settings.
                new RxPermissions(activity).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
                    if (aBoolean) {
                        gotoActivity(LocationAct.class);
                    } else {
                        //说明有权限被拒绝了
                        new AlertDialog.Builder(activity).setTitle("权限申请")
                                .setMessage("该操作需要获取地理位置权限，请在设置中打开该应用的权限")
                                .setCancelable(false)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("去设置", (dialogInterface, i) -> mDataManager.openSettingPermissions(activity))
                                .show();
                    }
                });
                break;
            case R.id.llMap:
                // The map screen needs a starting coordinate, so it opens only after lng has been
                // set by the stored shop or by a location or flag-295 event. lat is not checked.
                if (ZStringUtil.isBlank(lng)) {
                    mDataManager.showToast("请先选择地址");
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("lng", lng);
                bundle1.putString("lat", lat);
                gotoActivity(MapChangeAct.class, bundle1);
                break;
            case R.id.llShop:
                // Picks one photo and uploads it at once. On success storePic keeps the server
                // path while the preview shows the local file. A failed upload or an empty file
                // list leaves storePic with its old value.
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> list, boolean isOriginal) {
                        if (!list.isEmpty()) {
                            showPd();
                            uploadImageSingle(list.get(0), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject object) {
                                    super.onSuccess(object);
                                    hidePd();
                                    List<UploadFileBean> filelist = JSONArray.parseArray(object.getString("fileList"), UploadFileBean.class);
                                    if (!filelist.isEmpty()) {
                                        storePic = filelist.get(0).getPath();
                                        ivShop.loadSquareImage(list.get(0));

                                    }
                                }

                                @Override
                                public void onFail(String failMsg) {
                                    super.onFail(failMsg);
                                    hidePd();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }, false);
                break;
            case R.id.llState:
                // Item ids 1 to 3 become licenseType. Edit mode maps the same codes back to these
                // labels.
                list.clear();
                list.add(new SheetItem("正在营业", "1"));
                list.add(new SheetItem("尚未营业", "2"));
                list.add(new SheetItem("暂停营业", "3"));
                new UIActionSheetDialog(activity).builder()
                        .addSheetItemList(list, (int which) -> {
                            mDataManager.setValueToView(tvState, list.get(which).getName());
                            licenseType = list.get(which).getId();
                        })
                        .show();
                break;
            case R.id.llType:
                list.clear();
                // Built from the dictionary loaded in loadDataFromServer. The chosen entry's id
                // goes to serviceType and its name to tvType.
                for (SuperBean type : listTypeFuwushang) {
                    list.add(new SheetItem(type.getName(), type.getId()));
                }
                new UIActionSheetDialog(activity).builder()
                        .addSheetItemList(list, (int which) -> {
                            mDataManager.setValueToView(tvType, list.get(which).getName());
                            serviceType = list.get(which).getId();
                        })
                        .show();
                break;
            case R.id.llZhizhao:
                // Same flow as the shop photo, but the returned path is kept in licensePic and the
                // preview goes to ivZhizhao.
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> list, boolean isOriginal) {
                        if (!list.isEmpty()) {
                            showPd();
                            uploadImageSingle(list.get(0), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject object) {
                                    super.onSuccess(object);
                                    hidePd();
                                    List<UploadFileBean> filelist = JSONArray.parseArray(object.getString("fileList"), UploadFileBean.class);
                                    if (!filelist.isEmpty()) {
                                        licensePic = filelist.get(0).getPath();
                                        ivZhizhao.loadSquareImage(list.get(0));

                                    }
                                }

                                @Override
                                public void onFail(String failMsg) {
                                    super.onFail(failMsg);
                                    hidePd();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }, false);
                break;
            case R.id.tvSubmit:

                // The checks run in this order and stop at the first failure with a toast, before
                // any progress dialog or upload. The foster title, the price range, the intro and
                // the gallery are not checked.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etName))) {
                    mDataManager.showToast("请输入商户名称");
                    return;
                }
                if (ZStringUtil.isBlank(serviceType)) {
                    mDataManager.showToast("请选择类型");
                    return;
                }
                if (ZStringUtil.isBlank(licensePic)) {
                    mDataManager.showToast("请上传营业执照");
                    return;
                }
                if (ZStringUtil.isBlank(storePic)) {
                    mDataManager.showToast("请上传门头图片");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入商户电话");
                    return;
                }
                if (ZStringUtil.isBlank(licenseType)) {
                    mDataManager.showToast("请选择营业状态");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etTime))) {
                    mDataManager.showToast("请输入营业时间");
                    return;
                }
                // tvLocation is filled only by the stored shop or by a flag-265 event, so this
                // check confirms that a region was chosen.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(tvLocation))) {
                    mDataManager.showToast("请选择地区信息");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etAddress))) {
                    mDataManager.showToast("请输入详细地址");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etRemark))) {
                    mDataManager.showToast("请输入商户简介");
                    return;
                }
                // The progress dialog stays up until requsetUpload finishes, an upload fails or a
                // compression fails.
                runOnUiThread(() -> showPd("上传中"));
                List<String> imgList = uploadImageLayout.getImageList();
                List<String> httpImgs = new ArrayList<>();
                final List<String> pathImg = new ArrayList<>();
                // Entries starting with http count as already hosted and go straight into urls.
                // Every other entry is a local path to compress and upload. For example, one http
                // entry and two local paths put the first into urls and compress the other two.
                for (String url : imgList) {
                    if (url.startsWith("http")) {
                        httpImgs.add(url);
                    } else {
                        pathImg.add(url);
                    }
                }
                // urls is rebuilt on each submit, with hosted entries first, so a second submit
                // does not send pictures twice.
                urls.clear();
                if (!httpImgs.isEmpty()) {
                    for (String url : httpImgs) {
                        SuperBean bean = new SuperBean();
                        bean.setPath(url);
                        urls.add(bean);
                    }
                }
                // With no local images the form is sent at once. Otherwise compression runs on a
                // new thread and requsetUpload is called from the multi-upload callback.
                if (pathImg.isEmpty()) {
                    requsetUpload();
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<File> fileList = new ArrayList<>();
                            for (String path : pathImg) {
                                Luban.with(activity)
                                        .load(path)                                   //传入要压缩的图片
                                        .ignoreBy(100)                                  //忽略不压缩图片的大小
                                        .setFocusAlpha(false)                            //是否保留alpha通道
                                        .setCompressListener(new OnCompressListener() { //设置回调
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                fileList.add(file);
                                                // Files are counted as they finish, and the single
                                                // multi-upload starts only when the count equals the
                                                // number of local paths, e.g. after the third
                                                // success for three images. If any compression
                                                // fails, the count never reaches that number and no
                                                // upload happens.
                                                if (fileList.size() == pathImg.size()) {
                                                    HashMap<String, String> map = new HashMap<>();
                                                    uploadImageMulti(map, fileList, new ZnzHttpListener() {
                                                        @Override
                                                        public void onSuccess(JSONObject object) {
                                                            super.onSuccess(object);
                                                            // Returned entries are appended after the hosted
                                                            // ones, so picList keeps hosted pictures first.
                                                            urls.addAll(JSONArray.parseArray(object.getString("fileList"), SuperBean.class));
                                                            requsetUpload();
                                                        }

                                                        @Override
                                                        public void onFail(String failMsg) {
                                                            super.onFail(failMsg);
                                                            hidePd();
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                runOnUiThread(() -> {
                                                    hidePd();
                                                    mDataManager.showToast("图片压缩失败");
                                                });
                                            }
                                        }).launch();    //启动压缩
                            }
                        }
                    }).start();
                }

                break;
        }
    }

    /**
     * Reads every form view and picker field at call time and posts them in one request. It runs
     * only after all pictures are hosted, either directly from the submit case or from the
     * multi-upload callback.
     */
    private void requsetUpload() {
        Map<String, Object> map = new HashMap<>();
        map.put("serviceName", mDataManager.getValueFromView(etName));
        map.put("serviceTel", mDataManager.getValueFromView(etPhone));
        map.put("licenseTime", mDataManager.getValueFromView(etTime));
        map.put("remark", mDataManager.getValueFromView(etRemark));
        map.put("serviceType", serviceType);
        map.put("licensePic", licensePic);
        map.put("storePic", storePic);
        map.put("licenseType", licenseType);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        // The foster part: the pet types ticked in the grid go as comma-separated ids.
        StringBuilder typeIds = new StringBuilder();
        for (SuperBean type : listType) {
            if (type.isChecked()) {
                // A comma goes only before the second and later ids, so ticked ids 2 and 5 give
                // "2,5" and no ticks give an empty string.
                typeIds.append(typeIds.length() > 0 ? "," : "").append(type.getOneTypeId());
            }
        }
        onetypeids = typeIds.toString();
        map.put("isFoster", isFoster);
        map.put("onetypeids", onetypeids);
        map.put("title", mDataManager.getValueFromView(etJiTitle));
        map.put("servicePriceMin", mDataManager.getValueFromView(etPriceMin));
        map.put("servicePriceMax", mDataManager.getValueFromView(etPriceMax));
        map.put("details", mDataManager.getValueFromView(etIntro));
        // picList is left out when there are no pictures. urls is serialized and parsed back, so
        // the value is a JSON array of the entries' fields.
        if (!urls.isEmpty()) {
            map.put("picList", JSONArray.parseArray(JSON.toJSONString(urls)));
        }
        // The POI name goes in front of the typed address unless the address already starts with
        // it. With location "Pet Plaza", the text "Pet Plaza Gate 2" is sent unchanged, while
        // "Gate 2" becomes "Pet PlazaGate 2". With no location, as in edit mode before a new pick,
        // the text is sent as typed.
        if (!ZStringUtil.isBlank(location) && !mDataManager.getValueFromView(etAddress).startsWith(location)) {
            map.put("address", location + mDataManager.getValueFromView(etAddress));
        } else {
            map.put("address", mDataManager.getValueFromView(etAddress));
        }
        // When no coordinate is picked or stored, the coordinate from appUtils is sent in its place.
        if (!ZStringUtil.isBlank(lng)) {
            map.put("lng", lng);
        } else {
            map.put("lng", appUtils.getLng());
        }
        if (!ZStringUtil.isBlank(lat)) {
            map.put("lat", lat);
        } else {
            map.put("lat", appUtils.getLat());
        }
        // Success hides the progress dialog and shows a notice that cannot be cancelled, whose
        // button closes the screen. Failure only hides the dialog, so the form can be sent again.
        mModel.request(apiService.requestFuwushangAdd(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                hidePd();
                new UIAlertDialog(activity).builder().setMsg("您的申请已提交，我们会尽快审核")
                        .setCancelable(false)
                        .setPositiveButton("知道了", view -> finish())
                        .show();
            }

            @Override
            public void onFail(String failMsg) {
                super.onFail(failMsg);
                hidePd();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the activity so that location and map events reach
        // onMessageEvent. onDestroy unregisters it.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Runs on the main thread because it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 265 carries a LocationBean. Its POI sets the region fields, the POI name and the
        // coordinates, and the numbers are turned into strings, so a latitude of 31.2 becomes
        // "31.2".
        if (event.getFlag() == 265) {
            LocationBean bean = (LocationBean) event.getBean();
            KLog.e("bean.getInfo().toString()---->" + bean.getPoiInfo().toString());
            city = bean.getPoiInfo().getCity();
            area = bean.getPoiInfo().getArea();
            province = bean.getPoiInfo().getProvince();
            location = bean.getPoiInfo().getName();
            lat = bean.getPoiInfo().getLocation().latitude + "";
            lng = bean.getPoiInfo().getLocation().longitude + "";
            // Blank parts are skipped, so a province and an area with a blank city give the
            // province followed directly by the area.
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
            // The address field is pre-filled with the POI name. On submit, location is put in
            // front of this text unless the text already starts with it.
            mDataManager.setValueToView(etAddress, location);
        }
        // Flag 295 carries a SuperBean and replaces only the coordinates. The region, label and
        // address stay as they were.
        if (event.getFlag() == 295) {
            SuperBean bean = (SuperBean) event.getBean();
            lng = bean.getLng();
            lat = bean.getLat();
        }
    }
}
