/*
 * Runs a form for posting a pet: sheets and pickers set the type, a second-level type fetched for
 * that choice, sex, a date, the deposit choice and the guarantee period, while location data
 * arrives through EventBus events. On submit, onClick checks the required fields in order, then
 * keeps remote images as they are and compresses local ones with Luban before uploading them in
 * one request. Both paths end in requsetUpload, which posts the form and closes the screen on
 * success. Fields carry state between the click handlers, the event handler and the upload
 * callbacks.
 */
package com.cyreto.compass.petapp.ui.home.yang;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.LocationBean;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.bean.UploadFileBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.common.LocationAct;
import com.cyreto.compass.petapp.ui.home.map.MapChangeAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.SheetItem;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.time.TimeSelector;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.Bind;
import butterknife.OnClick;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class YangAddAct extends BaseAppActivity {


    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etTitle)
    EditTextWithDel etTitle;
    @Bind(R.id.etName)
    EditTextWithDel etName;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.llType)
    LinearLayout llType;
    @Bind(R.id.tvType2)
    TextView tvType2;
    @Bind(R.id.llType2)
    LinearLayout llType2;
    @Bind(R.id.tvYear)
    TextView tvYear;
    @Bind(R.id.llYear)
    LinearLayout llYear;
    @Bind(R.id.tvSex)
    TextView tvSex;
    @Bind(R.id.llSex)
    LinearLayout llSex;
    @Bind(R.id.uploadImageLayout)
    UploadImageLayout uploadImageLayout;
    @Bind(R.id.tvLocation)
    TextView tvLocation;
    @Bind(R.id.llLocation)
    LinearLayout llLocation;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.llMap)
    LinearLayout llMap;
    @Bind(R.id.etPhone)
    EditTextWithDel etPhone;
    @Bind(R.id.etRemark)
    EditText etRemark;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.rb2)
    RadioButton rb2;
    @Bind(R.id.rbGroup)
    RadioGroup rbGroup;
    @Bind(R.id.etYajin)
    EditTextWithDel etYajin;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.llTime)
    LinearLayout llTime;
    @Bind(R.id.llYajin)
    LinearLayout llYajin;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;


    /**
     * These are filled only by onMessageEvent. lng and lat can be overwritten later by a point
     * picked on the map, while the other four keep the values of the chosen location.
     */
    private String area, city, province, location, lng, lat;
    //type拿一级，二级
    private String petOnetypeid, petTwotypeid, petSex, guaranteePeriod;
    //1需要押金 2不需要押金
    private String isdeposit = "1";

    /**
     * Picture entries sent as picList. The list is cleared on each submit, then filled with the
     * remote paths first and the uploaded results after them.
     */
    private List<UploadFileBean> urls = new ArrayList<>();
    /**
     * First-level types from the cached menu, minus its first entry; they feed the llType sheet.
     */
    private List<SuperBean> listType = new ArrayList<>();
    /**
     * Second-level types for the current first-level choice. The list is replaced on each
     * successful fetch and emptied when a fetch fails, in which case the llType2 sheet shows no
     * items.
     */
    List<SuperBean> listTypeTwo = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_yang_add, 1};
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void initializeVariate() {
        // Clearing first keeps a repeated call from duplicating entries. Index 0 of the cached
        // list is then dropped, so the cached list must hold at least one element or remove(0)
        // throws.
        listType.clear();
        listType.addAll(mDataManager.readTempDataList("PET_MENU_LIST", SuperBean.class));
        listType.remove(0);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我要送养");
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initializeView() {
        // Keeps isdeposit and the deposit block in step with the radio choice. isdeposit starts as
        // "1", so until the user switches, submit checks the deposit amount and the period.
        rbGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb1:
                    isdeposit = "1";
                    mDataManager.setViewVisibility(llYajin, true);
                    break;
                case R.id.rb2:
                    isdeposit = "2";
                    mDataManager.setViewVisibility(llYajin, false);
                    break;
            }
        });
    }

    @SuppressLint({"CheckResult", "NonConstantResourceId", "NotifyDataSetChanged"})
    @OnClick({R.id.llLocation, R.id.llMap, R.id.llSex, R.id.llTime, R.id.llType, R.id.llType2, R.id.llYear, R.id.tvSubmit})
    public void onClick(View view) {
        // A new list is made for each click. The sheet callbacks below read the chosen item from
        // this same list by the index which, so the list must not change while a sheet is open.
        ArrayList<SheetItem> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.llLocation:
                // Location permission is requested on every tap. If it is granted, the location
                // screen opens; if it is refused, a dialog appears whose positive button opens the
                // app's permission settings.
                RxPermissions rxPermissions = new RxPermissions(activity);
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).
                        subscribe(granted -> {
                            if (granted) {
                                // 用户已经同意该权限
                                gotoActivity(LocationAct.class);
                            } else {
                                new AlertDialog.Builder(activity)
                                        .setTitle("权限申请")
                                        .setMessage("该操作需要获取地理位置权限，请在设置中打开该应用的权限")
                                        .setCancelable(false)
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("去设置", (dialog, which) -> {
                                            // 前去设置
                                            mDataManager.openSettingPermissions(activity);
                                        }).show();
                            }
                        });
                break;
            case R.id.llMap:
                // Adjusting the map needs a starting point, so it is blocked until lng is set,
                // which happens only in onMessageEvent. The current lng and lat are handed to the
                // map screen.
                if (ZStringUtil.isBlank(lng)) {
                    mDataManager.showToast("请先选择地址");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("lng", lng);
                bundle.putString("lat", lat);
                gotoActivity(MapChangeAct.class, bundle);
                break;
            case R.id.llSex:
                list.clear();
                // The sheet ids are what gets stored and sent: choosing the second item puts "2"
                // into petSex.
                list.add(new SheetItem("雄性", "1"));
                list.add(new SheetItem("雌性", "2"));
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(list, (which) -> {
                            mDataManager.setValueToView(tvSex, list.get(which).getName());
                            petSex = list.get(which).getId();
                        })
                        .show();
                break;
            case R.id.llTime:
                list.clear();
                // Ids "1" to "3" match the one-to-three month labels and become guaranteePeriod.
                // Submit requires this value only when a deposit is asked for.
                list.add(new SheetItem("一个月", "1"));
                list.add(new SheetItem("二个月", "2"));
                list.add(new SheetItem("三个月", "3"));
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(list, (which) -> {
                            mDataManager.setValueToView(tvTime, list.get(which).getName());
                            guaranteePeriod = list.get(which).getId();
                        })
                        .show();
                break;
            case R.id.llType:
                list.clear();
                // The sheet ids are first-level type ids taken in listType order, so which maps
                // straight back to the chosen entry.
                for (SuperBean superBean : listType) {
                    list.add(new SheetItem(superBean.getTypeName(), superBean.getOneTypeId()));
                }
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(list, (which) -> {
                            mDataManager.setValueToView(tvType, list.get(which).getName());
                            petOnetypeid = list.get(which).getId();
                            // Picking a first-level type clears the earlier second-level id and
                            // its text, so a second-level choice from another type cannot be
                            // submitted. The matching second-level list is then fetched.
                            petTwotypeid = "";
                            tvType2.setText("");
                            mModel.request(apiService.requestTypeTwoList(petOnetypeid), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject json) {
                                    super.onSuccess(json);
                                    listTypeTwo.clear();
                                    // The list is read from the response's list field. listTypeTwo
                                    // is replaced only when this reply arrives.
                                    listTypeTwo.addAll(JSON.parseArray(json.getString("list"), SuperBean.class));
                                }

                                @Override
                                public void onFail(String errorCode) {
                                    super.onFail(errorCode);
                                    listTypeTwo.clear();
                                }
                            });
                        })
                        .show();
                break;
            case R.id.llType2:
                // Second-level types depend on a first-level choice, so the sheet is refused until
                // petOnetypeid is set.
                if (ZStringUtil.isBlank(petOnetypeid)) {
                    mDataManager.showToast("请选择宠物分类");
                    return;
                }
                list.clear();
                for (SuperBean superBean : listTypeTwo) {
                    list.add(new SheetItem(superBean.getTypeName(), superBean.getTwoTypeId()));
                }
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(list, (which) -> {
                            mDataManager.setValueToView(tvType2, list.get(which).getName());
                            petTwotypeid = list.get(which).getId();
                        })
                        .show();
                break;
            case R.id.llYear:
                // Offers dates from TimeUtils.getBeforeYear(60) up to
                // TimeUtils.getNowTimeString(). The handler leaves tvYear unchanged when the
                // result is the string "error". The shown text, in the yyyy-MM-dd form set below,
                // is later sent as petAge only if it is not blank.
                TimeSelector timeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        if (!time.equals("error")) {
                            tvYear.setText(time);
                        }
                    }
                }, TimeUtils.getBeforeYear(60), TimeUtils.getNowTimeString());
                timeSelector.setTitle("");
                timeSelector.setTVSelect("确定", Color.parseColor("#0076ff"));
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.setFormatYMDH();
                timeSelector.setBirthdayMode(true);
                timeSelector.setIsLoop(false);
                timeSelector.setIsAfterNow(false);
                timeSelector.setDefaultTimeNow(true);
                timeSelector.setFormatOut("yyyy-MM-dd");
                timeSelector.show();
                break;
            case R.id.tvSubmit:
                // Checks run in the order of the form and stop at the first failure, each with its
                // own toast. The image check needs at least one picture, and tvLocation gets text
                // only from a location event.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etTitle))) {
                    mDataManager.showToast("请输入标题");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etName))) {
                    mDataManager.showToast("请输入宠物名称");
                    return;
                }
                if (ZStringUtil.isBlank(petOnetypeid)) {
                    mDataManager.showToast("请选择宠物分类");
                    return;
                }
                if (ZStringUtil.isBlank(petTwotypeid)) {
                    mDataManager.showToast("请选择宠物品种");
                    return;
                }
                if (ZStringUtil.isBlank(petSex)) {
                    mDataManager.showToast("请选择宠物性别");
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
                    mDataManager.showToast("请输入宠物详情");
                    return;
                }
                // Deposit fields count only when isdeposit is "1". The amount must parse to more
                // than 0 and at most 2000: for example, 1500 passes, while 0 and 2500 get the same
                // toast. A guarantee period must also be chosen.
                if (isdeposit.equals("1")) {
                    if (ZStringUtil.isBlank(mDataManager.getValueFromView(etYajin))) {
                        mDataManager.showToast("请输入押金金额");
                        return;
                    }
                    if (ZStringUtil.stringToDouble(mDataManager.getValueFromView(etYajin)) <= 0) {
                        mDataManager.showToast("请输入正确的押金金额");
                        return;
                    }
                    if (ZStringUtil.stringToDouble(mDataManager.getValueFromView(etYajin)) > 2000) {
                        mDataManager.showToast("请输入正确的押金金额");
                        return;
                    }
                    if (ZStringUtil.isBlank(guaranteePeriod)) {
                        mDataManager.showToast("请选择担保期限");
                        return;
                    }
                }

                // The progress dialog stays up until requsetUpload gets its reply or an image
                // upload or compression fails; each of these paths calls hidePd.
                runOnUiThread(() -> showPd("上传中"));

                List<String> list1 = uploadImageLayout.getImageList();
                final List<String> listUploadOld = new ArrayList<>();
                final List<String> listUploadNew = new ArrayList<>();
                // Paths starting with "http" are already on the server and are kept as they are;
                // other paths are local files that get compressed and uploaded. With one remote
                // and one local image, urls first gets the remote one, and the uploaded result is
                // appended after it.
                for (String path : list1) {
                    if (path.startsWith("http")) {
                        listUploadOld.add(path);
                    } else {
                        listUploadNew.add(path);
                    }
                }
                urls.clear();
                if (!listUploadOld.isEmpty()) {
                    for (String path : listUploadOld) {
                        UploadFileBean bean = new UploadFileBean();
                        bean.setPath(path);
                        urls.add(bean);
                    }
                }
                // With nothing local to send, the form goes out at once with only the remote
                // entries.
                if (listUploadNew.isEmpty()) {
                    requsetUpload();
                    return;
                }

                // The compression loop runs on a new thread instead of the UI thread, launching
                // Luban once per local path.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final List<File> fileList = new ArrayList<>();
                        for (String filePath : listUploadNew) {
                            // ignoreBy(100) tells Luban to leave files under about 100 KB
                            // uncompressed.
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
                                            // The upload waits until every local image has
                                            // produced a file. With three local paths, the third
                                            // successful callback makes the sizes equal and sends
                                            // all three in one request. If any compression fails,
                                            // the count never reaches three and nothing is
                                            // uploaded.
                                            if (fileList.size() == listUploadNew.size()) {
                                                Map<String, String> upImageParam = new HashMap<>();
                                                uploadImageMulti(upImageParam, fileList, new ZnzHttpListener() {
                                                    @Override
                                                    public void onSuccess(JSONObject json) {
                                                        super.onSuccess(json);
                                                        // The server's fileList entries are appended after
                                                        // the remote ones already in urls, and then the form
                                                        // is sent.
                                                        urls.addAll(JSONArray.parseArray(json.getString("fileList"), UploadFileBean.class));
                                                        requsetUpload();
                                                    }

                                                    @Override
                                                    public void onFail(String errorCode) {
                                                        super.onFail(errorCode);
                                                        hidePd();
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Switches to the UI thread before hiding the dialog
                                            // and showing the toast, since this callback comes
                                            // from the compression work.
                                            runOnUiThread(() -> {
                                                hidePd();
                                                mDataManager.showToast("图片压缩失败");
                                            });
                                        }
                                    }).launch();
                        }
                    }
                }).start();


                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from fields and the current view text. picList is a JSON array made from
     * urls and is left out when urls is empty. petAge is added only when tvYear has text, and
     * depositAmount plus guaranteePeriod only when isdeposit is "1".
     */
    private void requsetUpload() {
        Map<String, Object> map = new HashMap<>();
        if (!urls.isEmpty()) {
            map.put("picList", JSONArray.parseArray(JSON.toJSONString(urls)));
        }
        map.put("title", mDataManager.getValueFromView(etTitle));
        map.put("petName", mDataManager.getValueFromView(etName));
        if (!ZStringUtil.isBlank(mDataManager.getValueFromView(tvYear))) {
            map.put("petAge", mDataManager.getValueFromView(tvYear));
        }
        map.put("petSex", petSex);
        map.put("petOnetypeid", petOnetypeid);
        map.put("petTwotypeid", petTwotypeid);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", mDataManager.getValueFromView(etAddress));
        map.put("details", mDataManager.getValueFromView(etRemark));
        // When no location or map point was picked, the coordinates fall back to the appUtils
        // values, so the lng and lat keys are always put into the map.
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
        map.put("isdeposit", isdeposit);
        if (isdeposit.equals("1")) {
            map.put("depositAmount", mDataManager.getValueFromView(etYajin));
            map.put("guaranteePeriod", guaranteePeriod);
        }
        mModel.request(apiService.requestYangAdd(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);

                hidePd();
                // On success, the progress dialog closes, an EventRefresh with flag 288 is posted
                // on the default EventBus and the activity finishes. On failure, only the dialog
                // closes and the form stays filled in.
                EventBus.getDefault().post(new EventRefresh(288));
                finish();
            }

            @Override
            public void onFail(String errorCode) {
                super.onFail(errorCode);
                hidePd();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy bound the period in which onMessageEvent
        // receives events.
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
            // A flag-265 event must carry a LocationBean, since the bean is cast without a check.
            // Its POI supplies the province, city, area, place name and coordinates.
            LocationBean bean = (LocationBean) refresh.getBean();
            KLog.e("bean.getInfo().toString()---->" + bean.getPoiInfo().toString());
            city = bean.getPoiInfo().getCity();
            area = bean.getPoiInfo().getArea();
            province = bean.getPoiInfo().getProvince();
            location = bean.getPoiInfo().getName();
            lat = bean.getPoiInfo().getLocation().latitude + "";
            lng = bean.getPoiInfo().getLocation().longitude + "";
            // The region line joins province, city and area with no separator and skips blank
            // parts, so with a blank city it is just the province followed by the area. The POI
            // name goes into the editable address box.
            String address = "";
            if (!ZStringUtil.isBlank(province)) {
                address += (province);
            }
            if (!ZStringUtil.isBlank(city)) {
                address += (city);
            }
            if (!ZStringUtil.isBlank(area)) {
                address += (area);
            }
            mDataManager.setValueToView(tvLocation, address);
            mDataManager.setValueToView(etAddress, location);
        }
        // 地图上选定的坐标点
        if (refresh.getFlag() == 295) {
            // A flag-295 event carries a SuperBean whose lng and lat replace only the coordinates,
            // leaving the region text and the address untouched.
            SuperBean bean = (SuperBean) refresh.getBean();
            lng = bean.getLng();
            lat = bean.getLat();
        }
    }
}
