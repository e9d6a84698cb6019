/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, introduction, phone and
 * birthday. loadDataFromServer fetches the user, saves it and rebuilds the row list, one clickable
 * row per field. Each row opens its own editor and sends an update request holding only that field
 * plus the user id. After a successful update the activity posts two EventRefresh events and calls
 * loadDataFromServer again, so the rows always show what the server returned. The avatar goes
 * through a separate upload step before its update. Every edit reads bean, so edits work only
 * after a load has succeeded.
 */
package com.cyreto.compass.petapp.ui.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.UploadFileBean;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.mine.account.UpdatePhoneAct;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;
import com.cyreto.compass.znzlibray.views.time.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息
 */
public class MineInfoAct extends BaseAppActivity {


    /**
     * Set by the generated view binder, which is why these fields are package-private and not
     * private; they are null again after unbind.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    HttpImageView ivHeader;
    LinearLayout llHeader;
    ZnzRowGroupView commonRowGroup;

    /**
     * 用户头像地址
     */
    private String img_path;
    private String area;
    private String province;
    private String city;
    /**
     * Rebuilt from scratch on every successful load and then handed to commonRowGroup.
     */
    ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<ZnzRowDescription>();
    /**
     * Last user returned by the server; each update request takes its id from here.
     */
    UserBean bean;
    /**
     * Gender code as sent to the server, "1" or "2". It is set from the loaded user or from the
     * action sheet choice.
     */
    String user_sex;
    /**
     * Becomes true after the first successful load. Reloads that follow an edit then refresh
     * without showing the loading indicator again.
     */
    boolean isLoaded;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine_info, 1};
    }


    @Override
    protected void initializeNavigation() {
        setTitleName("个人信息");
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {


    }

    /**
     * Fetches the profile and, inside the success callback, builds every row together with its
     * click handler. Every edit path ends by calling this method again, so the whole list is
     * rebuilt each time.
     */
    @Override
    protected void loadDataFromServer() {
        // Only the first load shows the indicator. hideLoding is still called on every response.
        if (!isLoaded) {
            showLoding();
        }
        HashMap<String, Object> param = new HashMap<>();
        mModel.request(apiService.requestMineInfo(param), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                super.onSuccess(obj);
                hideLoding();
                isLoaded = true;
                // The user record sits under the "object" key of the response. It is saved through
                // appUtils before the UI is updated, so other screens can read the newest copy.
                bean = JSON.parseObject(obj.getString("object"), UserBean.class);
                appUtils.saveUserData(bean);
                ivHeader.loadHeaderImage(bean.getPhoto());
                // Without this clear, each reload would append a second set of five rows.
                rowDescriptionList.clear();
                rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("昵称")
                        .withValue(bean.getName())
                        .withHint("请输入用户昵称")
                        .withEnableArraw(true)
                        .withTitleColor(mDataManager.getColor(R.color.text_color))
                        .withValueColor(mDataManager.getColor(R.color.text_gray))
                        .withOnClickListener(v -> {
                            PopupWindowManager.getInstance(activity).showPopEdit(v, new String[]{"请输入用户昵称"}, new PopupWindowManager.OnPopupWindowClickListener() {
                                @Override
                                public void onPopupWindowClick(String funcName, String[] strings) {
                                    // Nicknames of more than 8 characters are refused with a toast
                                    // and no request. For example, a 9-character name stops here,
                                    // while an 8-character name is sent.
                                    if (strings[0].length() > 8) {
                                        mDataManager.showToast("用户昵称过长");
                                        return;
                                    }
                                    // The update carries only the changed field and the id, so the
                                    // other profile fields are not sent.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("name", strings[0]);
                                    map.put("id", bean.getId());
                                    mModel.request(apiService.requestUpdateUserInfo(map), new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject obj) {
                                            // Two refresh events go to other listeners, then a
                                            // reload replaces the row values with the server's
                                            // copy.
                                            EventBus.getDefault().post(new EventRefresh(257));
                                            EventBus.getDefault().post(new EventRefresh(258));
                                            loadDataFromServer();
                                        }

                                        @Override
                                        public void onFail(String msg) {
                                            super.onFail(msg);
                                        }
                                    });
                                }
                            });
                        })
                        .build());
                // A blank sex leaves the value empty, so the hint "请选择性别" shows. "1" maps to 男
                // with code "1". Any other non-blank value, such as "0", maps to 女 with code "2".
                String sex = "";
                if (!ZStringUtil.isBlank(bean.getSex())) {
                    if (bean.getSex().equals("1")) {
                        sex = "男";
                        user_sex = "1";
                    } else {
                        sex = "女";
                        user_sex = "2";
                    }
                }
                rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("性别")
                        .withEnableArraw(true)
                        .withHint("请选择性别")
                        .withValue(sex)
                        .withTag("sex")
                        .withTitleColor(mDataManager.getColor(R.color.text_color))
                        .withValueColor(mDataManager.getColor(R.color.text_gray))
                        .withOnClickListener(v -> {
                            // The action sheet reports the chosen index, and the code uses that
                            // index to read from this list, so the order of the two entries sets
                            // which label is picked.
                            List<String> datas = new ArrayList<>();//底部弹出选项列表
                            datas.add("男");
                            datas.add("女");

                            new UIActionSheetDialog(activity)
                                    .builder()
                                    .addSheetItemList(datas, null, (which) -> {
                                        // The row is updated locally straight away, before the
                                        // request. The reload after a successful update rebuilds
                                        // it from the server's value.
                                        commonRowGroup.setDataByTag("sex", datas.get(which));

                                        // Turns the chosen label back into the code the server
                                        // takes. Both labels come from datas, so one of the two
                                        // cases always matches.
                                        switch (datas.get(which)) {
                                            case "男":
                                                user_sex = "1";
                                                break;
                                            case "女":
                                                user_sex = "2";
                                                break;
                                        }
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("sex", user_sex);
                                        map.put("id", bean.getId());
                                        mModel.request(apiService.requestUpdateUserInfo(map), new ZnzHttpListener() {
                                            @Override
                                            public void onSuccess(JSONObject obj) {
                                                EventBus.getDefault().post(new EventRefresh(257));
                                                EventBus.getDefault().post(new EventRefresh(258));
                                                loadDataFromServer();
                                            }

                                            @Override
                                            public void onFail(String msg) {
                                                super.onFail(msg);
                                            }
                                        });
                                    })
                                    .show();
                        })
                        .build());
                // Unlike the nickname row, the introduction has no length check before it is sent.
                rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("个人介绍")
                        .withValue(bean.getRemark())
                        .withHint("请输入")
                        .withEnableArraw(true)
                        .withTitleColor(mDataManager.getColor(R.color.text_color))
                        .withValueColor(mDataManager.getColor(R.color.text_gray))
                        .withOnClickListener(v -> {
                            PopupWindowManager.getInstance(activity).showPopEdit(v, new String[]{"请输入个人介绍"}, new PopupWindowManager.OnPopupWindowClickListener() {
                                @Override
                                public void onPopupWindowClick(String funcName, String[] strings) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("remark", strings[0]);
                                    map.put("id", bean.getId());
                                    mModel.request(apiService.requestUpdateUserInfo(map), new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject obj) {
                                            EventBus.getDefault().post(new EventRefresh(257));
                                            EventBus.getDefault().post(new EventRefresh(258));
                                            loadDataFromServer();
                                        }

                                        @Override
                                        public void onFail(String msg) {
                                            super.onFail(msg);
                                        }
                                    });
                                }
                            });
                        })
                        .build());

                // The phone number is not edited inline; tapping opens UpdatePhoneAct.
                rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("手机号")
                        .withValue(bean.getUserTel())
                        .withTitleColor(mDataManager.getColor(R.color.text_color))
                        .withValueColor(mDataManager.getColor(R.color.text_gray))
                        .withEnableArraw(true)
                        .withOnClickListener(v -> {
                            gotoActivity(UpdatePhoneAct.class);
                        })
                        .build());
                rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("出生日期")
                        .withValue(bean.getBirthday())
                        .withHint("请选择")
                        .withTag("address")
                        .withEnableArraw(true)
                        .withTitleColor(mDataManager.getColor(R.color.text_color))
                        .withValueColor(mDataManager.getColor(R.color.text_gray))
                        .withOnClickListener(v -> {
                            // The selectable range runs from the value of
                            // TimeUtils.getBeforeYear(60) up to the fixed upper bound string. The
                            // handler gets a result string, and only a result other than "error"
                            // is sent as the new birthday.
                            TimeSelector timeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                                @Override
                                public void handle(String timeString) {
                                    if (!timeString.equals("error")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("birthday", timeString);
                                        map.put("id", bean.getId());
                                        mModel.request(apiService.requestUpdateUserInfo(map), new ZnzHttpListener() {
                                            @Override
                                            public void onSuccess(JSONObject obj) {
                                                EventBus.getDefault().post(new EventRefresh(257));
                                                EventBus.getDefault().post(new EventRefresh(258));
                                                loadDataFromServer();
                                            }

                                            @Override
                                            public void onFail(String msg) {
                                                super.onFail(msg);
                                            }
                                        });
                                    }
                                }
                            }, TimeUtils.getBeforeYear(60), "2100-12-12 23:59:59");
                            timeSelector.setTitle("");
                            timeSelector.setTVSelect("确定", Color.parseColor("#0076ff"));
                            // Year-month-day mode, together with the yyyy-MM-dd output format set
                            // below, makes the sent value look like "1990-05-01".
                            timeSelector.setMode(TimeSelector.MODE.YMD);
                            timeSelector.setFormatYMDH();
                            timeSelector.setBirthdayMode(true);
                            timeSelector.setIsLoop(false);
                            // Set to false, so dates after now are not offered, which keeps
                            // birthdays in the past.
                            timeSelector.setIsAfterNow(false);
                            timeSelector.setDefaultTimeNow(true);
                            timeSelector.setFormatOut("yyyy-MM-dd");
                            timeSelector.show();
                        })
                        .build());

                // Runs after all five rows are added, so the group view takes the complete list in
                // one pass.
                commonRowGroup.notifyDataChanged(rowDescriptionList);
            }

            @Override
            public void onFail(String msg) {
                // isLoaded stays unchanged here, so if the first load fails, the next attempt
                // shows the loading indicator again.
                super.onFail(msg);
                hideLoding();
            }
        });
    }

    /**
     * The view binder calls this for llHeader taps. The switch acts only on that id, so other
     * views passed in do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llHeader:
                // Opens a single-photo picker. Of its callbacks, only onSuccess acts; start,
                // cancel, error and finish do nothing.
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> list, boolean isOriPhoto) {
                        // An empty selection starts no upload and shows no progress dialog.
                        if (!list.isEmpty()) {
                            // The progress dialog stays up across both the upload and the profile
                            // update. It is hidden when the update succeeds or when either request
                            // fails.
                            showPd();
                            uploadImageSingle(list.get(0), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject obj) {
                                    super.onSuccess(obj);
                                    // The upload response lists the stored files under "fileList",
                                    // and only the first entry's path is used as the new avatar.
                                    List<UploadFileBean> uploadFileBeanList = JSONArray.parseArray(obj.getString("fileList"), UploadFileBean.class);
                                    if (!uploadFileBeanList.isEmpty()) {
                                        img_path = uploadFileBeanList.get(0).getPath();
                                        // The header shows the local file straight away, not the
                                        // uploaded path. The reload after the update then loads
                                        // the server's photo.
                                        ivHeader.loadHeaderImage(list.get(0));
                                    }

                                    // The photo update sends the path from the upload response,
                                    // not the local file path, along with the user id.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("photo", img_path);
                                    map.put("id", bean.getId());
                                    mModel.request(apiService.requestUpdateUserInfo(map), new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject obj) {
                                            hidePd();
                                            EventBus.getDefault().post(new EventRefresh(257));
                                            EventBus.getDefault().post(new EventRefresh(258));
                                            // As with the other fields, a successful photo update
                                            // posts both refresh events and reloads the profile.
                                            loadDataFromServer();
                                        }

                                        @Override
                                        public void onFail(String msg) {
                                            super.onFail(msg);
                                            hidePd();
                                        }
                                    });
                                }

                                @Override
                                public void onFail(String msg) {
                                    super.onFail(msg);
                                    hidePd();
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }, true);
                break;
        }

    }
}
