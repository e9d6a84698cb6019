/*
 * Adds a new pet or edits an existing one. When a SuperBean arrives under the "bean" extra, the
 * form is prefilled and submit sends an edit request; otherwise submit sends an add request.
 * Choices made in action sheets are kept as ids in the pet* string fields, while name, birth date
 * and remark are read back from their views at submit time. The first-level type list comes from
 * cached temp data or the server in loadDataFromServer, and each chosen first level triggers a
 * request that refills listTypeTwo for the second-level sheet. A successful submit posts
 * EventRefresh and closes the screen.
 */
package com.cyreto.compass.petapp.ui.mine.pet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.SheetItem;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.time.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料->我的宠物 -> 添加、编辑 页面<br/>
 */
public class PetAddAct extends BaseAppActivity {
    /**
     * These view fields are filled by PetAddAct$$ViewBinder during ButterKnife.bind in onCreate,
     * and are null again after unbind.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    EditTextWithDel etName;
    TextView tvSex;
    LinearLayout llSex;
    TextView tvType;
    LinearLayout llType;
    TextView tvType2;
    LinearLayout llType2;
    TextView tvYear;
    LinearLayout llYear;
    TextView tvJueyu;
    LinearLayout llJueyu;
    EditText etRemark;
    TextView tvSubmit;

    /**
     * First-level types offered by the llType sheet, filled in loadDataFromServer.
     */
    private List<SuperBean> listType = new ArrayList<>();
    /**
     * Second-level types for the current petOnetypeid. Each requestTypeTwoList response replaces
     * the list, and it stays empty until the first response arrives.
     */
    List<SuperBean> listTypeTwo = new ArrayList<>();
    /**
     * The pet being edited, or null when adding. It decides the title, the prefill and which
     * request submit sends.
     */
    private SuperBean bean;
    /**
     * These hold ids picked from sheets, such as "1" or "2" for sex, not display text. A blank
     * value means not chosen yet and stops submit.
     */
    private String petSex;
    private String petOnetypeid;
    private String petTwotypeid;
    private String petBear;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_pet_add, 1};
    }

    @Override
    protected void initializeVariate() {
        // Without the extra, bean stays null and the screen works in add mode.
        if (getIntent().hasExtra("bean")) {
            bean = (SuperBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        // isBlank is checked first, so from.equals is never called on a blank value. When from
        // matches this literal, the back navigation is hidden and a right-side action that only
        // calls finish is shown instead.
        if (!ZStringUtil.isBlank(from) && from.equals("注册")) {
            setTitleName("我的宠物");
            setNavLeftGone();
            znzToolBar.setNavRightText("跳过");
            znzToolBar.setOnNavRightClickListener(v -> {
                finish();
            });
        } else if (bean != null) {
            setTitleName("编辑宠物");
        } else {
            setTitleName("添加宠物");
        }
    }

    @Override
    protected void initializeView() {
        // Edit mode only. The bean is copied into both the views and the pet* fields, so an
        // unchanged form passes every check in submit.
        if (bean != null) {
            mDataManager.setValueToView(etName, bean.getPetName());
            petSex = bean.getPetSex();
            // Any sex value other than "1" shows the second label; for example "2" does.
            if (petSex.equals("1")) {
                mDataManager.setValueToView(tvSex, "雄性");
            } else {
                mDataManager.setValueToView(tvSex, "雌性");
            }
            mDataManager.setValueToView(tvType, bean.getOneTypeName());
            petOnetypeid = bean.getOneType();
            // 宠物分类2级
            mModel.request(apiService.requestTypeTwoList(petOnetypeid), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                    listTypeTwo.clear();
                    listTypeTwo.addAll(JSON.parseArray(jsonObject.getString("list"), SuperBean.class));
                }

                @Override
                public void onFail(String resultInfo) {
                    super.onFail(resultInfo);
                }
            });
            // The second-level name comes from the bean, not from listTypeTwo, so it shows even
            // before that request completes.
            mDataManager.setValueToView(tvType2, bean.getTwoTypeName());
            petTwotypeid = bean.getTwoType();
            mDataManager.setValueToView(tvYear, bean.getPetAge());
            mDataManager.setValueToView(etRemark, bean.getPetRemark());
            petBear = bean.getPetBear();
            // Same rule as sex: only "1" shows the first label, and any other value shows the
            // second.
            if (petBear.equals("1")) {
                mDataManager.setValueToView(tvJueyu, "已绝育");
            } else {
                mDataManager.setValueToView(tvJueyu, "未绝育");
            }
        }
    }

    @Override
    protected void loadDataFromServer() {
        // 宠物分类1级
        listType.clear();
        // The cached list stored under PET_MENU_LIST is tried first. The server is asked only when
        // that cache is empty.
        listType.addAll(mDataManager.readTempDataList("PET_MENU_LIST", SuperBean.class));
        if (listType.isEmpty()) {
            HashMap<String, Object> map = new HashMap<>();
            // The request is sent with an empty parameter map, and the "list" array in the
            // response replaces listType.
            mModel.request(apiService.requestTypeOneList(map), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                    listType.clear();
                    listType.addAll(JSON.parseArray(jsonObject.getString("list"), SuperBean.class));
                }

                @Override
                public void onFail(String resultInfo) {
                    super.onFail(resultInfo);
                }
            });
        } else {
            // The cached list's first entry is dropped, so the sheet shows every cached entry
            // except index 0. A list fetched from the server keeps all of its entries.
            listType.remove(0);
        }
    }

    /**
     * Shared handler for all six clickable views, chosen by view id. The sheet cases build
     * SheetItem(name, id) pairs; on a pick they write the name to the TextView and the id to a
     * pet* field.
     */
    public void onClick(View view) {
        // The sheet lambdas capture this list, so pos indexes the same list the sheet displayed.
        List<SheetItem> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.llSex:
                list.clear();
                list.add(new SheetItem("雄性", "1"));
                list.add(new SheetItem("雌性", "2"));
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(list, (pos) -> {
                            mDataManager.setValueToView(tvSex, list.get(pos).getName());
                            petSex = (list.get(pos).getId());
                        })
                        .show();
                break;
            case R.id.llType:
                list.clear();
                // Entry ids come from getOneTypeId. If listType is still empty because the server
                // request hasn't returned, the sheet has no entries.
                for (SuperBean bean : listType) {
                    list.add(new SheetItem(bean.getTypeName(), bean.getOneTypeId()));
                }
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(list, (pos) -> {
                            mDataManager.setValueToView(tvType, list.get(pos).getName());
                            petOnetypeid = (list.get(pos).getId());
                            // A new first level invalidates the previous second-level pick, so its
                            // id and label are cleared and submit asks for it again. For example,
                            // switching to a different first level forces a fresh second-level
                            // choice.
                            petTwotypeid = "";
                            tvType2.setText("");
                            // 宠物分类2级
                            mModel.request(apiService.requestTypeTwoList(petOnetypeid), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    super.onSuccess(jsonObject);
                                    listTypeTwo.clear();
                                    listTypeTwo.addAll(JSON.parseArray(jsonObject.getString("list"), SuperBean.class));
                                }

                                @Override
                                public void onFail(String resultInfo) {
                                    super.onFail(resultInfo);
                                }
                            });
                        })
                        .show();
                break;
            case R.id.llType2:
                // Without a first level there is nothing to list, so the user gets a toast and no
                // sheet opens.
                if (ZStringUtil.isBlank(petOnetypeid)) {
                    mDataManager.showToast("请选择宠物分类");
                    return;
                }
                list.clear();
                for (SuperBean bean : listTypeTwo) {
                    list.add(new SheetItem(bean.getTypeName(), bean.getTwoTypeId()));
                }
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(list, (pos) -> {
                            mDataManager.setValueToView(tvType2, list.get(pos).getName());
                            petTwotypeid = (list.get(pos).getId());
                        })
                        .show();
                break;
            case R.id.llYear:
                // The range runs from 60 years before now up to now. The handler skips the "error"
                // result and otherwise writes the picked date to tvYear, which submit reads back
                // as petAge.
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
                // This output format alone decides the text that tvYear holds and that is sent as
                // petAge.
                timeSelector.setFormatOut("yyyy-MM-dd");
                timeSelector.show();
                break;
            case R.id.llJueyu:
                list.clear();
                list.add(new SheetItem("已绝育", "1"));
                list.add(new SheetItem("未绝育", "2"));
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(list, (pos) -> {
                            mDataManager.setValueToView(tvJueyu, list.get(pos).getName());
                            // petBear gets "1" or "2" from the entry picked, which matches the
                            // values initializeView tests.
                            petBear = (list.get(pos).getId());
                        })
                        .show();
                break;
            case R.id.tvSubmit:
                // Checks run in form order and stop at the first blank value, each with its own
                // toast. The remark is required as well.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etName))) {
                    mDataManager.showToast("请输入宠物名称");
                    return;
                }
                if (ZStringUtil.isBlank(petSex)) {
                    mDataManager.showToast("请选择宠物性别");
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
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(tvYear))) {
                    mDataManager.showToast("请选择宠物出生日期");
                    return;
                }
                if (ZStringUtil.isBlank(petBear)) {
                    mDataManager.showToast("请选择宠物绝育状况");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etRemark))) {
                    mDataManager.showToast("请输入您宠物的各种优点");
                    return;
                }
                // Edit sends flat fields plus petId. Add wraps a single SuperBean in a petList
                // array.
                Map<String, Object> map = new HashMap<>();
                if (bean != null) {
                    map.put("petId", bean.getPetId());
                    map.put("petName", mDataManager.getValueFromView(etName));
                    map.put("petSex", petSex);
                    map.put("petAge", mDataManager.getValueFromView(tvYear));
                    map.put("oneType", petOnetypeid);
                    map.put("twoType", petTwotypeid);
                    map.put("petBear", petBear);
                    map.put("petRemark", mDataManager.getValueFromView(etRemark));
                    mModel.request(apiService.requestPetEdit(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            super.onSuccess(jsonObject);
                            mDataManager.showToast("编辑成功");
                            // Subscribers must match code 290 to refresh. The screen closes only
                            // after the server confirms, so on failure the form stays filled for
                            // another try.
                            EventBus.getDefault().post(new EventRefresh<>(290));
                            finish();
                        }

                        @Override
                        public void onFail(String resultInfo) {
                            super.onFail(resultInfo);
                        }
                    }, 2);
                } else {
                    List<SuperBean> beanList = new ArrayList<>();
                    SuperBean superBean = new SuperBean();
                    superBean.setPetName(mDataManager.getValueFromView(etName));
                    superBean.setPetSex(petSex);
                    superBean.setPetBear(petBear);
                    superBean.setOneType(petOnetypeid + "");
                    superBean.setTwoType(petTwotypeid + "");
                    superBean.setPetRemark(mDataManager.getValueFromView(etRemark));
                    superBean.setPetAge(mDataManager.getValueFromView(tvYear));
                    beanList.add(superBean);
                    // Serializing the list and parsing it back turns the bean list into a
                    // JSONArray of objects keyed by the bean's property names, and that array
                    // becomes the petList value.
                    map.put("petList", JSONArray.parseArray(JSON.toJSONString(beanList)));
                    mModel.request(apiService.requestPetAdd(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            super.onSuccess(jsonObject);
                            mDataManager.showToast("添加成功");
                            EventBus.getDefault().post(new EventRefresh<>(290));
                            finish();
                        }

                        @Override
                        public void onFail(String resultInfo) {
                            super.onFail(resultInfo);
                        }
                    }, 2);
                }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after super.onCreate. The binder requires every listed view id to be
        // present in the activity's content, so binding before that content exists would fail.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
