/*
 * Hosts the app's tabbed main screen: bottom radio buttons swap fragments into main_container
 * through FragmentUtil, and currentIndex remembers the tab last shown so a click refused by the
 * login check can re-check the right button. At start it asks once for storage permissions,
 * handles install wake-up data and replays share links saved before login. loadDataFromServer
 * caches the category menu, user profile and shop review state. EventBus events switch tabs, log
 * out on an invalid token, or start a video upload whose progress returns through onReceiveResult,
 * while a chat listener saves sender details and triggers notifications.
 */
package com.cyreto.compass.petapp.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.bean.UploadStateBean;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.common.ConstantsAPP;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.huanxin.DemoHelper;
import com.cyreto.compass.petapp.huanxin.db.DbManagerChatUser;
import com.cyreto.compass.petapp.huanxin.domain.ChatUserBean;
import com.cyreto.compass.petapp.ui.common.PublishAct;
import com.cyreto.compass.petapp.ui.common.PublishShopAct;
import com.cyreto.compass.petapp.ui.home.HomeFrag;
import com.cyreto.compass.petapp.ui.home.train.TrainDetailAct;
import com.cyreto.compass.petapp.ui.home.yang.JiDetailAct;
import com.cyreto.compass.petapp.ui.home.yang.YangDetailAct;
import com.cyreto.compass.petapp.ui.mine.MineFrag;
import com.cyreto.compass.petapp.ui.mineshop.MineShopFrag;
import com.cyreto.compass.petapp.ui.shop.GoodsDetailAct;
import com.cyreto.compass.petapp.ui.shop.ShopTabFrag;
import com.cyreto.compass.petapp.ui.state.StateFrag;
import com.cyreto.compass.petapp.ui.state.UploadResultReceiver;
import com.cyreto.compass.petapp.ui.state.UploadVideoService;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.eventbus.BaseEvent;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class TabHomeAct extends BaseAppActivity implements UploadResultReceiver.Receiver {
    /**
     * The view fields are package-private because TabHomeAct$$ViewBinder assigns them directly;
     * they are null before bind and after unbind.
     */
    LinearLayout mainContainer;
    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioButton radioButton3;
    LinearLayout llMiddle;
    RadioButton radioButton4;
    RadioButton radioButton5;
    RadioGroup radioGroup;
    HttpImageView ivImage;
    BGAProgressBar bgaProgress;
    LinearLayout llProgess;
    private FragmentUtil fragmentUtil;
    private FragmentManager fragmentManager;
    private HomeFrag homeFrag;
    private ShopTabFrag shopFrag;
    private StateFrag stateFrag;
    private MineFrag mineFrag;
    private MineShopFrag mineShopFrag;
    /**
     * Tab number 1 to 5 matching radioButton1 to radioButton5; starts at 1 for the home tab and
     * changes only together with a fragment switch, never for the middle button.
     */
    private int currentIndex = 1;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * press.
     */
    private long mExitTime;
    private UploadResultReceiver mReceiver;
    /**
     * Last parsed bind data from an install wake-up; only read inside wakeUpAdapter.
     */
    private JSONObject jsonFromDownload;

    @Override
    protected void initializeVariate() {
        // The prompt runs only while no answer is stored: granting saves "1" and denying saves
        // "0", so either result stops later prompts. The 2-second timer delays the request after
        // start, and observeOn moves it onto the main thread.
        if (ZStringUtil.isBlank(mDataManager.readTempData("PERMISSION_Read"))) {
            Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> {
                        new RxPermissions(activity)
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(b -> {
                                    if (b)
                                        mDataManager.saveTempData("PERMISSION_Read", "1");
                                    else
                                        mDataManager.saveTempData("PERMISSION_Read", "0");
                                });
                    }).subscribe();
        }
        // Passes the launch intent to OpenInstall, which reports any wake-up data to wakeUpAdapter
        // below.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
    }

    @Override
    protected void initializeNavigation() {
        setSwipeBackEnable(false);
    }

    @Override
    protected void initializeView() {
        fragmentUtil = new FragmentUtil();
        fragmentManager = getSupportFragmentManager();
        // A non-blank from value chooses the starting tab: "pingtuan" adds the shop fragment and
        // checks only radioButton2, while a blank value adds the home fragment.
        if (!ZStringUtil.isBlank(from)) {
            switch (from) {
                case "pingtuan":
                    if (shopFrag == null) shopFrag = new ShopTabFrag();
                    fragmentManager.beginTransaction().add(R.id.main_container, shopFrag).commit();
                    // mContent records which fragment is showing, so later switchContent calls
                    // start from the fragment added here.
                    fragmentUtil.mContent = shopFrag;
                    // Setting currentIndex to 2 keeps doCurrentIndex in step with the shop tab if
                    // a later tab click is refused.
                    currentIndex = 2;
                    radioButton1.setChecked(false);
                    radioButton2.setChecked(true);
                    radioButton3.setChecked(false);
                    radioButton4.setChecked(false);
                    radioButton5.setChecked(false);
                    break;
            }
        } else {
            if (homeFrag == null) homeFrag = new HomeFrag();
            fragmentManager.beginTransaction().add(R.id.main_container, homeFrag).commit();
            fragmentUtil.mContent = homeFrag;
            radioButton1.setChecked(true);
        }
        // The share fields are filled by wakeUpAdapter when a wake-up arrives before login. Once
        // logged in, the link is opened after a 1-second delay on the main thread, and the four
        // fields are then cleared so it is not handled again.
        if (mDataManager.isLogin() && !ZStringUtil.isBlank(ConstantsAPP.AppShare_type)) {//登录后延时处理分享
            Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> {
                        doHandleShare(ConstantsAPP.AppShare_type, ConstantsAPP.AppShare_id, ConstantsAPP.AppShare_pId, ConstantsAPP.AppShare_recommend);
                        ConstantsAPP.AppShare_type = null;
                        ConstantsAPP.AppShare_id = null;
                        ConstantsAPP.AppShare_pId = null;
                        ConstantsAPP.AppShare_recommend = null;
                    }).subscribe();
        }
    }

    /**
     * Opens the screen a share link points to: the type string is first mapped to a number, then
     * each number opens its detail activity with id in the bundle. An unknown type stays -1 and
     * matches no case, so nothing happens. Example: type "train" with id "42" maps to 2 and starts
     * TrainDetailAct with id "42".
     */
    private void doHandleShare(String type, String id, String pId, String recommend) {
        Bundle bundle = new Bundle();
        int typeInt = -1;
        // A switch on a null String throws, so callers must pass a non-blank type; both callers
        // here check it first.
        switch (type) {
            case "goods":
                typeInt = 0;
                break;
            case "song":
                typeInt = 1;
                break;
            case "train":
                typeInt = 2;
                break;
            case "yang":
                typeInt = 3;
                break;
            case "expand":
                typeInt = 4;
                break;
        }
        switch (typeInt) {
            case 0:
                bundle.putString("id", id);
                // pId is added only for goods links and only when non-blank, so the goods screen
                // sees the key only when the link carried one.
                if (!ZStringUtil.isBlank(pId))
                    bundle.putString("pIdFromShare", pId);
                gotoActivity(GoodsDetailAct.class, bundle);
                break;
            case 1:
                bundle.putString("id", id);
                gotoActivity(JiDetailAct.class, bundle);
                break;
            case 2:
                bundle.putString("id", id);
                gotoActivity(TrainDetailAct.class, bundle);
                break;
            case 3:
                bundle.putString("id", id);
                gotoActivity(YangDetailAct.class, bundle);
                break;
            case 4:
                // The member prompt is skipped when there is no recommender or when
                // mDataManager.isMine reports the recommender as the current user.
                if (ZStringUtil.isBlank(recommend)) return;
                if (mDataManager.isMine(recommend)) return;
                new UIAlertDialog(activity).builder().setMsg("成为四季逗的忠实会员?")
                        .setNegativeButton("取消", (view) -> {
                        })
                        .setPositiveButton("确定", v -> {
                            // Only confirming sends the bind request with the recommender's id;
                            // cancelling does nothing, and a failure goes only to the base
                            // listener's handling.
                            Map<String, Object> map = new HashMap<>();
                            map.put("recommender", recommend);//推荐人id
                            mModel.request(apiService.requestScanBind(map), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject object) {
                                    super.onSuccess(object);
                                    new UIAlertDialog(activity).builder().setMsg("欢迎成为新会员")
                                            .setCancelable(false)
                                            .setPositiveButton("知道了", (view) -> {
                                            }).show();
                                }

                                @Override
                                public void onFail(String errMsg) {
                                    super.onFail(errMsg);
                                }
                            }, 2);
                        }).show();
                break;
        }
    }

    /**
     * Sends separate requests: the category list always, the profile only when logged in, and the
     * shop state only when the user is also a shop.
     */
    @Override
    protected void loadDataFromServer() {
        appUtils.doCheckVersion(activity);
        HashMap<String, Object> map = new HashMap<>();
        mModel.request(apiService.requestTypeOneList(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                List<SuperBean> list = new ArrayList<>();
                // An entry named 全部 with only its type name set is placed first. A server list of
                // 3 types is therefore cached as 4 entries, with that catch-all entry at index 0.
                SuperBean allBean = new SuperBean();
                allBean.setTypeName("全部");
                list.add(allBean);
                list.addAll(JSON.parseArray(object.getString("list"), SuperBean.class));
                mDataManager.saveTempDataList("PET_MENU_LIST", list);
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }
        });
        if (mDataManager.isLogin()) {
            HashMap<String, Object> map2 = new HashMap<>();
            mModel.request(apiService.requestMine(map2), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject object) {
                    super.onSuccess(object);
                    // The parsed profile both replaces the stored user data and is passed to
                    // EMLogin for the chat login.
                    UserBean userBean = JSON.parseObject(object.getString("object"), UserBean.class);
                    appUtils.saveUserData(userBean);
                    appUtils.EMLogin(activity, userBean);
                }

                @Override
                public void onFail(String errMsg) {
                    super.onFail(errMsg);
                }
            });
            if (appUtils.isShop()) {
                HashMap<String, Object> map1 = new HashMap<>();
                mModel.request(apiService.requestMineShop(map1), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        super.onSuccess(object);
                        SuperBean bean = JSON.parseObject(object.getString("object"), SuperBean.class);
                        // Caches the shop's review state and its remark text as temp data under
                        // the SHOP_STATE keys.
                        mDataManager.saveTempData("SHOP_STATE", bean.getExaState());
                        mDataManager.saveTempData("SHOP_STATE_REMARK", bean.getExaRemakr());
                    }

                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                    }
                });
            }
        }
    }

    /**
     * Receives the bind data attached to an install or wake-up link as a JSON string; blank data
     * is ignored. When doLoginJudge returns false, the link fields are parked in ConstantsAPP for
     * initializeView to replay after login. Otherwise the link is opened at once, provided it has
     * a type.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            //获取渠道数据
            appData.getChannel();
            //获取绑定数据
            String bindData = appData.getData();

            if (!ZStringUtil.isBlank(bindData)) {
                jsonFromDownload = JSONObject.parseObject(bindData);

                if (!appUtils.doLoginJudge(activity)) {//没有登陆,先登录处理
                    ConstantsAPP.AppShare_type = jsonFromDownload.getString("type");
                    ConstantsAPP.AppShare_id = jsonFromDownload.getString("id");
                    // pId and recommend are copied only when non-blank, so a link without them
                    // leaves those fields as they were.
                    if (!ZStringUtil.isBlank(jsonFromDownload.getString("pId")))
                        ConstantsAPP.AppShare_pId = jsonFromDownload.getString("pId");
                    if (!ZStringUtil.isBlank(jsonFromDownload.getString("recommend")))
                        ConstantsAPP.AppShare_recommend = jsonFromDownload.getString("recommend");
                    return;
                }

                String type = jsonFromDownload.getString("type");
                if (!ZStringUtil.isBlank(type)) {
                    doHandleShare(type, jsonFromDownload.getString("id"), jsonFromDownload.getString("pId"), jsonFromDownload.getString("recommend"));
                }

            }
        }
    };

    /**
     * Requires two back presses within 2000 ms to close. With mExitTime at 0, the first press
     * always shows the toast and stamps the time. A second press 1500 ms later finishes the
     * activity, while one 2500 ms later only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            DataManager.getInstance(this).showToast(R.string.app_exit_again);
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Re-checks the button for the tab last shown; used when a login check refuses a tab. Without
     * it the RadioGroup would stay on the refused button while the old fragment is still
     * displayed.
     */
    private void doCurrentIndex() {
        switch (currentIndex) {
            case 1:
                radioButton1.setChecked(true);
                break;
            case 2:
                radioButton2.setChecked(true);
                break;
            case 3:
                radioButton3.setChecked(true);
                break;
            case 4:
                radioButton4.setChecked(true);
                break;
            case 5:
                radioButton5.setChecked(true);
                break;
        }
    }

    /**
     * Handles incoming chat messages. For each one it stores the sender's id, nickname and avatar
     * as a single-chat user, then plays the notification. After the whole batch it posts
     * EventRefresh(771) once.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            for (EMMessage msg : messages) {
                try {
                    // getStringAttribute can throw HyphenateException. If the ChatId or Nickname
                    // lookup throws, the outer catch skips saving this sender, but the message
                    // still reaches the notifier below.
                    msg.getStringAttribute("ChatId");
                    String headImg = null;
                    // The avatar has its own catch, so a message without one is still saved with
                    // its nickname.
                    try {
                        headImg = msg.getStringAttribute("Avatar");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    String nickName = msg.getStringAttribute("Nickname");

                    ChatUserBean chat = new ChatUserBean();
                    chat.setId(msg.getFrom());
                    if (!ZStringUtil.isBlank(nickName))
                        chat.setNickName(nickName);
                    if (!ZStringUtil.isBlank(headImg))
                        chat.setHeadImg(headImg);
                    chat.setType("single");
                    DbManagerChatUser.getInstance(activity).addSingleToDB(chat);//保存聊天用户信息

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs outside the try, so every message in the batch triggers the notifier even
                // when saving its sender failed.
                DemoHelper.getInstance().getNotifier().vibrateAndPlayTone(msg);

            }
            EventBus.getDefault().post(new EventRefresh(771));
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregistration and listener removal in onDestroy; without that pairing,
        // the event subscriptions and the chat listener would outlive the activity.
        EventManager.register(this);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        if (wakeUpAdapter != null)
            wakeUpAdapter = null;
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * A token-invalid event logs the user out; other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        switch (event.getFlag()) {
            case BaseModel.FLAG_TOKEN_INVALID:
                appUtils.appLogout(activity);
                break;
        }
    }

    /**
     * Lets other code switch tabs or start an upload: 274 shows the shop tab, 276 the state tab,
     * and 297 starts the upload service. setChecked does not fire the click listener, so each tab
     * case swaps the fragment and sets currentIndex itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 274:
                if (shopFrag == null) shopFrag = new ShopTabFrag();
                fragmentUtil.switchContent(shopFrag, R.id.main_container, fragmentManager);
                currentIndex = 2;
                radioButton2.setChecked(true);
                break;
            case 276:
                if (stateFrag == null) stateFrag = new StateFrag();
                fragmentUtil.switchContent(stateFrag, R.id.main_container, fragmentManager);
                currentIndex = 4;
                radioButton4.setChecked(true);
                break;
            case 297:
                UploadStateBean bean = (UploadStateBean) event.getBean();
                // A fresh receiver is made per upload and replaces mReceiver; the service reports
                // back to this activity through it.
                mReceiver = new UploadResultReceiver(new Handler());
                mReceiver.setReceiver(this);
                // The bean and the receiver travel as intent extras, so both must be parcelable or
                // serializable.
                Intent intent = new Intent(Intent.ACTION_SYNC, null, activity, UploadVideoService.class);
                intent.putExtra("bean", bean);
                intent.putExtra("receiver", mReceiver);
                activity.startService(intent);
                // The progress bar stays visible until onReceiveResult gets code 1 or 2.
                mDataManager.setViewVisibility(llProgess, true);
                // Loads the bean's video URL as a rounded image into ivImage while the upload
                // runs.
                ivImage.loadRoundImage(bean.getVideoUrl());
                break;
        }
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_tab};
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不保存实例状态
    }

    /**
     * Dispatches every bound click by view id. Tabs 4 and 5 and the middle button need login; when
     * doLoginJudge refuses, doCurrentIndex restores the previous check and nothing else changes.
     * The middle button opens a publish screen, the shop version when appUtils.isShop() is true,
     * and keeps currentIndex because no fragment changes.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radioButton1:
                if (homeFrag == null) homeFrag = new HomeFrag();
                fragmentUtil.switchContent(homeFrag, R.id.main_container, fragmentManager);
                currentIndex = 1;
                break;
            case R.id.radioButton2:
                if (shopFrag == null) shopFrag = new ShopTabFrag();
                fragmentUtil.switchContent(shopFrag, R.id.main_container, fragmentManager);
                currentIndex = 2;
                break;
            case R.id.llMiddle:
                if (!appUtils.doLoginJudge(activity)) {
                    doCurrentIndex();
                    return;
                }
                if (appUtils.isShop()) {
                    gotoActivity(PublishShopAct.class);
                } else {
                    gotoActivity(PublishAct.class);
                }
                break;
            case R.id.radioButton4:
                if (!appUtils.doLoginJudge(activity)) {
                    doCurrentIndex();
                    return;
                }
                if (stateFrag == null) stateFrag = new StateFrag();
                fragmentUtil.switchContent(stateFrag, R.id.main_container, fragmentManager);
                currentIndex = 4;
                break;
            case R.id.radioButton5:
                if (!appUtils.doLoginJudge(activity)) {
                    doCurrentIndex();
                    return;
                }
                // The mine tab shows a different fragment for shop users, but both count as tab 5.
                if (appUtils.isShop()) {
                    if (mineShopFrag == null) mineShopFrag = new MineShopFrag();
                    fragmentUtil.switchContent(mineShopFrag, R.id.main_container, fragmentManager);
                } else {
                    if (mineFrag == null) mineFrag = new MineFrag();
                    fragmentUtil.switchContent(mineFrag, R.id.main_container, fragmentManager);
                }
                currentIndex = 5;
                // EventRefresh(257) is posted after every switch to tab 5, including a return to a
                // fragment that already exists.
                EventBus.getDefault().post(new EventRefresh(257));
                break;
        }
    }

    /**
     * Code 1 means the upload is finished: hide the progress and post a refresh. Code 2 means it
     * failed: hide the progress. Code 0 carries the progress value under "result".
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case UploadVideoService.STATUS_FINISHED:
                EventBus.getDefault().post(new EventRefresh(258));
                mDataManager.setViewVisibility(llProgess, false);
                mDataManager.showToast("发布成功");
                break;
            case UploadVideoService.STATUS_ERROR:
                mDataManager.setViewVisibility(llProgess, false);
                break;
            case UploadVideoService.STATUS_RUNNING:
                // Bundle.getInt returns 0 when "result" is missing, so a running report without a
                // value sets the bar to 0.
                int progress = resultData.getInt("result");
                KLog.e("result---->" + progress);
                bgaProgress.setProgress(progress);
                break;
        }
    }
}
