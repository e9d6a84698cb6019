/*
 * Gathers account, chat, push, navigation, update and request-signing helpers behind one
 * process-wide instance built from the application context. Most methods read or write keyed
 * strings through the shared DataManager, so values stored by saveUserData (such as USER_ID and
 * USER_TYPE) later drive isMine, isShop and appLogout. Chat login runs as a chain of SDK
 * callbacks: an optional logout, a second logout, then the login itself, with local chat-user
 * caching on success. Request signing merges common parameters with the caller's, sorts and
 * URL-encodes them, appends a fixed key pair and returns an uppercase MD5 hex digest.
 */
package com.cyreto.compass.petapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.baidu.location.BDLocation;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.exceptions.HyphenateException;
import com.socks.library.KLog;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.api.ApiService;
import com.cyreto.compass.petapp.bean.BannerBean;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.bean.UpdateBean;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.common.ConstantsAPP;
import com.cyreto.compass.petapp.huanxin.DemoHelper;
import com.cyreto.compass.petapp.huanxin.db.DbManagerChatUser;
import com.cyreto.compass.petapp.huanxin.domain.ChatUserBean;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.ui.common.WebContentViewAct;
import com.cyreto.compass.petapp.ui.common.WebViewAct;
import com.cyreto.compass.petapp.ui.home.news.NewsDetailAct;
import com.cyreto.compass.petapp.ui.home.shangwu.ShangFuwushangAct;
import com.cyreto.compass.petapp.ui.home.train.TrainDetailAct;
import com.cyreto.compass.petapp.ui.home.yang.JiDetailAct;
import com.cyreto.compass.petapp.ui.home.yang.YangDetailAct;
import com.cyreto.compass.petapp.ui.login.LoginCodeAct;
import com.cyreto.compass.petapp.ui.mine.yang.MineSongAct;
import com.cyreto.compass.petapp.ui.shop.GoodsDetailAct;
import com.cyreto.compass.umeng.login.LoginAuthManager;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.utils.ZnzLog;
import com.cyreto.compass.znzlibray.views.ShadowDrawable;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AppUtils {

    /**
     * Lazily created single instance; whatever context reaches the first getInstance call decides
     * which context the object keeps for the life of the process.
     */
    private static AppUtils instance;
    /**
     * Shared store used for every keyed read and write, for toasts and for activity navigation in
     * this class.
     */
    private DataManager mDataManager;
    /**
     * Always the application context, never an activity, because getInstance converts its argument
     * before construction.
     */
    private Context mContext;

    private AppUtils(Context context) {
        mDataManager = DataManager.getInstance(context);
        this.mContext = context;
    }

    public static AppUtils getInstance(Context context) {
        if (instance == null) {
            // Only the first call builds the object; later calls ignore their context argument and
            // return the cached instance.
            instance = new AppUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 保存登录时用户数据
     */
    public void saveUserData(UserBean model) {
        mDataManager.saveTempData("USER_ID", model.getUserId()); // 用户ID
        mDataManager.saveTempData("NICK_NAME", model.getName()); // 用户昵称
        mDataManager.saveTempData("USER_TYPE", model.getType()); // 用户角色
        mDataManager.saveTempData("HEAD_IMAGE", model.getPhoto()); // 用户头像地址
        mDataManager.saveTempData("STATE", model.getState()); // 用户状态
        mDataManager.saveTempData("REMARK", model.getRemark()); // 备注（用户提交审核时未通过理由）
        // 保存环信聊天用户信息
        if (!ZStringUtil.isBlank(model.getUserId())) {
            // The chat-user record is only cached when there is a user ID, and the nickname and
            // avatar are copied only when non-blank, so blank values do not overwrite a record's
            // existing fields.
            ChatUserBean chatUserBean = new ChatUserBean();
            chatUserBean.setId(model.getUserId());
            if (!ZStringUtil.isBlank(model.getName()))
                chatUserBean.setNickName(model.getName());
            if (!ZStringUtil.isBlank(model.getPhoto()))
                chatUserBean.setHeadImg(model.getPhoto());
            chatUserBean.setType("single");
            // 保存用户数据
            DbManagerChatUser.getInstance(mContext).addSingleToDB(chatUserBean);
            // 设置当前登录用户的环信ID
            DemoHelper.getInstance().setCurrentUserName(model.getUserId());
            // The current chat user name is set on the line above, so the asynchronous profile
            // fetch starts after the user name is known.
            DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
        }
    }

    /**
     * 获取分享地址
     */
    public String getShareUrl() {
        String shareUrl;
        // The debug flag alone chooses between the two base addresses; both end in '#', so callers
        // append a route fragment.
        if (mDataManager.isAppDebug()) {
            shareUrl = "https://test-api.example/index.html#";
        } else {
            shareUrl = "https://api.example/index.html#";
        }
        return shareUrl;
    }

    /**
     * 判断当前用户是否是当前数据的用户
     *
     * @return true:是；false:不是
     */
    public boolean isMine(String userID) {
        if (ZStringUtil.isBlank(userID))
            return false;
        // Comparison is exact and case-sensitive against the stored login ID; a blank argument
        // returns false before the stored value is read.
        String currentUserID = mDataManager.readTempData("USER_ID");
        if (currentUserID.equals(userID))
            return true;
        return false;
    }

    /***
     * 判断是否是服务商
     */
    public boolean isShop() {
        // Only the exact stored value "2" counts; a blank or any other type yields false.
        String USER_TYPE = mDataManager.readTempData("USER_TYPE");
        if (!ZStringUtil.isBlank(USER_TYPE)) {
            if (USER_TYPE.equals("2"))
                return true;
        }
        return false;
    }

    /***
     * 获取当前登录用户经度
     */
    public String getLng() {
        // Falls back to the fixed string "11" when no longitude has been stored, so callers always
        // get a non-blank value.
        String Lng = mDataManager.readTempData("Longitude");
        if (!ZStringUtil.isBlank(Lng)) {
            return Lng;
        }
        return "11";
    }

    /***
     * 获取当前登录用户纬度
     */
    public String getLat() {
        // Same fallback as getLng: "11" when no latitude has been stored.
        String Lat = mDataManager.readTempData("Latitude");
        if (!ZStringUtil.isBlank(Lat)) {
            return Lat;
        }
        return "11";
    }

    /**
     * 设置当前城市/定位城市
     *
     * @param tvCityName 城市名称控件
     */
    public void setCityName(TextView tvCityName) {
        // A city the user picked manually wins over the located city; if neither is stored the
        // view shows a placeholder while location is still pending.
        if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_CITY_SELECT")))
            mDataManager.setValueToView(tvCityName, mDataManager.readTempData("USER_CITY_SELECT"));
        else if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_CITY_DINGWEI")))
            mDataManager.setValueToView(tvCityName, mDataManager.readTempData("USER_CITY_DINGWEI"));
        else
            tvCityName.setText("定位中");
    }

    /***
     * 推送绑定用户信息
     *
     * @param activity
     */
    public void jpushLogin(Activity activity, String alias) {
        // Observable.empty() completes at once, and observeOn moves that completion to the main
        // thread, so the alias call inside doOnCompleted runs on the main thread whatever thread
        // calls this.
        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnCompleted(() -> {
            // Debug and release builds prefix the alias differently, so the same user ID maps to
            // separate aliases in the two environments; the sequence value passed here is the same
            // one jpushLogout passes.
            if (mDataManager.isAppDebug())
                JPushInterface.setAlias(activity, 819, "test" + alias);
            else
                JPushInterface.setAlias(activity, 819, "pet" + alias);
        }).subscribe();
    }

    /***
     * 推送解绑
     *
     * @param activity
     */
    public void jpushLogout(Activity activity) {
        // Deletes the alias on the main thread by the same empty-observable trick as jpushLogin.
        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnCompleted(() -> JPushInterface.deleteAlias(activity, 819)).subscribe();
    }

    /**
     * 根据生日获取年纪
     *
     * @param birthday
     */
    public String getYearFormat(String birthday) {
        if (ZStringUtil.isBlank(birthday)) {
            return "未知";
        }
        // Only strings containing '-' are parsed as yyyy-MM-dd dates; any other non-blank input is
        // returned unchanged, and a parse failure returns an empty string.
        if (birthday.contains("-")) {
            try {
                //获取生日时间
                Date birthdayDate = TimeUtils.string2Date(birthday, "yyyy-MM-dd");
                //获取当前时间
                Date nowTimeDate = TimeUtils.getNowTimeDate();//封装现在时间的Date对象
                int month = TimeUtils.getFitMonth(birthdayDate, nowTimeDate);
                // Under a year is shown in months, with 0 raised to 1 so a newborn reads as one
                // month; from 12 months up, integer division gives whole years, e.g. 30 months
                // becomes 30 / 12 = 2, shown as 2 years.
                if (month < 12) {
                    if (month == 0) {
                        month = 1;
                    }
                    birthday = month + "个月";
                } else {
                    month = month / 12;
                    birthday = month + "岁";
                }
            } catch (Exception e) {
                e.printStackTrace();
                birthday = "";
            }
        }

        return birthday;
    }

    /**
     * 环信登录
     *
     * @param userBean 用户信息
     */
    public void EMLogin(final Activity activity, final UserBean userBean) {
        try {
            // If a session already exists it is logged out first; both success and failure then
            // continue to EMLoginGo, so a failed logout never blocks the new login.
            if (EMClient.getInstance().isLoggedInBefore()) {
                EMClient.getInstance().logout(true, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        EMLoginGo(activity, userBean);
                    }

                    @Override
                    public void onError(int code, String error) {
                        EMLoginGo(activity, userBean);
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
            } else {
                EMLoginGo(activity, userBean);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always starts with a logout and then logs in with the user's ID; because onError forwards to
     * onSuccess, the login is attempted whether the logout succeeded or not.
     */
    public void EMLoginGo(final Activity activity, final UserBean userBean) {
        try {
            EMClient.getInstance().logout(true, new EMCallBack() {

                @Override
                public void onSuccess() {

                    EMClient.getInstance().login(userBean.getUserId(), "EM_LOGIN_PASSWORD", new EMCallBack() {

                        @Override
                        public void onSuccess() {
                            // 获取群组列表
                            // 需异步处理
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            KLog.e("main", "登录聊天服务器成功！");
                            // 设置当前登录用户的环信ID
                            DemoHelper.getInstance().setCurrentUserName(userBean.getUserId());
                            // Caches the logged-in user's chat profile the same way saveUserData
                            // does, but through the activity handed to this method.
                            if (userBean != null) {
                                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                                ChatUserBean chatUserBean = new ChatUserBean();
                                chatUserBean.setId(userBean.getUserId());
                                if (!ZStringUtil.isBlank(userBean.getName()))
                                    chatUserBean.setNickName(userBean.getName());
                                if (!ZStringUtil.isBlank(userBean.getPhoto()))
                                    chatUserBean.setHeadImg(userBean.getPhoto());
                                chatUserBean.setType("single");
                                // 保存用户数据
                                DbManagerChatUser.getInstance(activity).addSingleToDB(chatUserBean);
                            }
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String message) {
                            // A failed login is only logged with its error code; nothing is
                            // retried and the caller is not told.
                            KLog.e("main", "登录聊天服务器失败！");
                            KLog.e("code---->" + code);
                        }
                    });
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String error) {
                    // Calls this callback's own onSuccess, which contains the login request, so a
                    // logout error still leads to login.
                    onSuccess();
                }
            });

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 环信注册
     *
     * @param activity 当前页面
     * @param userName 用户名
     */
    public void EMRegister(final Activity activity, String userName) {
        try {
            // createAccount is a blocking call that throws HyphenateException on failure; the
            // failure is only logged, so callers cannot tell whether registration succeeded.
            EMClient.getInstance().createAccount(userName, "EM_REGISTER_PASSWORD");
        } catch (HyphenateException e) {
            KLog.e("main", "注册失败！");
            KLog.e("code---->" + e.getErrorCode());
            KLog.e("message---->" + e.getDescription());
        }
    }

    /**
     * Whether a location result is a failed fix: a server error, a network or a criteria exception.
     */
    public boolean isLocationFailed(BDLocation location) {
        // Any location type other than these three counts as not failed.
        return location.getLocType() == BDLocation.TypeServerError
                || location.getLocType() == BDLocation.TypeNetWorkException
                || location.getLocType() == BDLocation.TypeCriteriaException;
    }

    /***
     * 调用百度，高德地图进行导航
     *
     * @param activity
     * @param lat
     * @param lng
     * @param address
     */
    public void gotoMapNav(Activity activity, String lat, String lng, String address) {
        // '%' is escaped first so the '%25' sequences added by the later replacements are not
        // escaped again; for example "A&B" becomes "A%26B" and cannot split the query string.
        address = address.replace("%", "%25").replace("&", "%26").replace("#", "%23");
        // The first installed map app wins: the one checked here is preferred over the second, and
        // a toast is shown when neither package is present.
        if (isAvilible(activity, "com.baidu.BaiduMap")) {//传入指定应用包名
            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + address + "&mode=driving");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } else if (isAvilible(activity, "com.autonavi.minimap")) {
            Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + address + "&dev=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } else {
            mDataManager.showToast("请安装第三方地图方可导航");
        }
    }

    /**
     * 检查app是否安装
     *
     * @param context
     * @param packageName 包名
     * @return true为已安装，false为未安装
     */
    private boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        //从packageInfos中将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            // Collects every installed package name and then does a list lookup; flags 0 asks for
            // no extra package details.
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有true，没有false
        return packageNames.contains(packageName);
    }

    /**
     * 判断是否登录
     */
    public boolean doLoginJudge(Context context) {
        // Returns false as soon as the dialog is shown; moving to the login page happens later,
        // only if the user taps the positive button.
        if (mDataManager.isLogin())
            return true;
        else {
            new UIAlertDialog(context).builder().setMsg("您还没有登录，请先登录")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去登录", v -> mDataManager.gotoActivity(LoginCodeAct.class))
                    .show();
            return false;
        }
    }

    /**
     * 判断是否服务商
     */
    public boolean doShopStateJudge(Context context) {
        // Only state "1" returns true. States "0" and "2" show a dialog and return false; any
        // other non-blank value falls through to the final false with no dialog.
        String SHOP_STATE = mDataManager.readTempData("SHOP_STATE");
        if (!ZStringUtil.isBlank(SHOP_STATE)) {
            switch (SHOP_STATE) {
                case "0": // 审核中
                    new UIAlertDialog(context).builder().setMsg("您的服务商申请正在审核中，请耐心等待")
                            .setPositiveButton("知道了", v -> {})
                            .show();
                    return false;
                case "1": // 通过
                    return true;
                case "2": // 未通过
                    // The rejection reason is read from its own stored key and shown inline;
                    // confirming reopens the application page in edit mode via the "from" extra.
                    new UIAlertDialog(context).builder().setMsg("您的服务商申请审核未通过，理由：" + mDataManager.readTempData("SHOP_STATE_REMARK"))
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", v -> {
                                Bundle mBundle = new Bundle();
                                mBundle.putString("from", "编辑");
                                mDataManager.gotoActivity(ShangFuwushangAct.class, mBundle);
                            })
                            .show();
                    return false;
            }
        } else {
            // A blank state means no application was submitted, so the dialog offers to start one.
            new UIAlertDialog(context).builder().setMsg("您还未提交服务商申请")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("申请", v -> mDataManager.gotoActivity(ShangFuwushangAct.class))
                    .show();
            return false;
        }
        return false;
    }

    /**
     * APP退出登录
     */
    public void appLogout(Activity activity) {
        // Reads USER_ID before mDataManager.logout runs at the end, so the alias removal uses the
        // account being logged out.
        mDataManager.removeAlias(mDataManager.readTempData("USER_ID"), ConstantsAPP.PUSH_TYPE);
        LoginAuthManager.getInstance(activity).logoutWeChat(activity);
        // Deletes every local chat conversation together with its messages, so the next account
        // does not see the previous user's chats.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
        }
        jpushLogout(activity);
        // Session teardown and navigation to TabHomeAct come last, after the push, social and chat
        // cleanup above.
        mDataManager.logout(activity, TabHomeAct.class);
    }

    public String getUserName() {
        // Always returns an empty string.
        return "";
    }

    /**
     * 处理系统消息点击
     *
     * @param context
     * @param bean
     */
    public void doSystemMsgClick(Context context, SuperBean bean) {
        // Only details containing the given phrase lead anywhere (the mine page for sent pets); a
        // blank detail or any other text does nothing.
        if (!ZStringUtil.isBlank(bean.getDetail())) {
            if (bean.getDetail().contains("领养人反馈到啦")) {
                mDataManager.gotoActivity(MineSongAct.class);
            }
        } else {
            return;
        }
    }

    /**
     * 处理轮播图点击
     *
     * @param context
     * @param bean
     */
    public void doBannerClick(Activity context, BannerBean bean) {
        // Every banner tap requires login; when logged out the method stops after doLoginJudge
        // shows its dialog.
        if (!doLoginJudge(context))
            return;
        Bundle mBundle = new Bundle();
        if (!ZStringUtil.isBlank(bean.getType())) {
            switch (bean.getType()) {
                // Content banners pass the whole bean as a Serializable so the page can render its
                // content; they open only when that content is non-blank.
                case "0":// 内容
                    if (!ZStringUtil.isBlank(bean.getContent())) {
                        mBundle.putSerializable("bean", bean);
                        mDataManager.gotoActivity(WebContentViewAct.class, mBundle);
                    }
                    break;
                case "1":// 跳转
                    // Jump banners route by ntype to a detail page, each receiving fkId under
                    // "id"; an unknown or blank ntype does nothing.
                    if (!ZStringUtil.isBlank(bean.getNtype())) {
                        switch (bean.getNtype()) {
                            case "0":// 商品详情
                                mBundle.putString("id", bean.getFkId());
                                mDataManager.gotoActivity(GoodsDetailAct.class, mBundle);
                                break;
                            case "1":// 辑详情
                                mBundle.putString("id", bean.getFkId());
                                mDataManager.gotoActivity(JiDetailAct.class, mBundle);
                                break;
                            case "2":// 养详情
                                mBundle.putString("id", bean.getFkId());
                                mDataManager.gotoActivity(YangDetailAct.class, mBundle);
                                break;
                            case "3":// 资讯详情
                                mBundle.putString("id", bean.getFkId());
                                mDataManager.gotoActivity(NewsDetailAct.class, mBundle);
                                break;
                            case "4":// 课程详情
                                mBundle.putString("id", bean.getFkId());
                                mDataManager.gotoActivity(TrainDetailAct.class, mBundle);
                                break;
                        }
                    }
                    break;
                case "2":// 网页
                    // Web banners pass the raw URL and the banner name as the page title; URL and
                    // title are not checked for blank.
                    mBundle.putString("url", bean.getUrl());
                    mBundle.putString("title", bean.getBannerName());
                    mDataManager.gotoActivity(WebViewAct.class, mBundle);
                    break;
            }
        }
    }

    public void doCheckVersion(Activity activity) {
        new BaseModel<>(activity).request(ZnzRetrofitUtil.getInstance().createService(ApiService.class).requestUpdate(), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                // The payload sits under "object" as a JSON string and is parsed into UpdateBean;
                // a null parse result skips the check.
                String object = data.getString("object");
                UpdateBean mBean = JSON.parseObject(object, UpdateBean.class);
                if (mBean != null) {
                    // Versions are compared by removing the dots and parsing the digits, e.g.
                    // "1.2.3" becomes 123, then comparing with the installed version code
                    // converted by stringToInt.
                    int newVersinCode = ZStringUtil.stringToInt(mBean.getVersionNo().replaceAll("\\.", ""));
                    int currentVesionCode = ZStringUtil.stringToInt(ZStringUtil.getVersionCode(activity));
                    if (newVersinCode > currentVesionCode) {
                        // A newer version starts a download only when its state is "2";
                        // isForceUpdate "2" turns on forced upgrade.
                        if (mBean.getState().equals("2")) {
                            boolean forcedUpgrade = mBean.getIsForceUpdate().equals("2");
                            UpdateConfiguration configuration = new UpdateConfiguration()
                                    .setJumpInstallPage(true)
                                    .setShowNotification(true)
                                    .setShowBgdToast(true)
                                    .setForcedUpgrade(forcedUpgrade);
                            DownloadManager manager = DownloadManager.getInstance(activity);
                            // The APK version code uses the same dot-stripped number as the
                            // comparison above, so both sides of the check agree.
                            manager.setApkName("sijidou.apk")
                                    .setApkUrl(mBean.getPath())
                                    .setSmallIcon(R.mipmap.logo)
                                    .setShowNewerToast(false)
                                    .setApkVersionCode(ZStringUtil.stringToInt(mBean.getVersionNo().replaceAll("\\.", "")))
                                    .setApkVersionName(mBean.getVersionNo())
                                    .setConfiguration(configuration)
                                    .setApkDescription(mBean.getContent())
                                    .download();
                        }
                    }
                }
            }
        });
    }


    /**
     * 获取MD5加密后的签名
     */
    public String getSign(Map<String, String> map) {
        String sign = null;
        try {
            // Common parameters go in first and the caller's map is merged over them, so a caller
            // key with the same name replaces the common value.
            Map<String, String> reqParams = new HashMap<String, String>();
            reqParams.put("access_token", mDataManager.getAccessToken());
            reqParams.put("version_no", ZStringUtil.getVersionName(ZnzApplication.getContext()));
            reqParams.put("vt", "2");
            reqParams.put("res", "3");
            // 合并公共请求参数
            reqParams.putAll(map);
            sign = getReqParam(reqParams);
            // On either checked exception the method returns null instead of a signature.
            sign = sign(sign);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * Builds key=value pairs in sorted key order, skipping the "sign" key and null or empty
     * values, with values URL-encoded as UTF-8 and keys left as they are; for example {b=2, a=1,
     * c=""} gives "a=1&b=2".
     */
    private String getReqParam(Map<String, String> paramsMap) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        StringBuilder reqParam = new StringBuilder();
        Object[] keys = paramsMap.keySet().toArray();
        Arrays.sort(keys);
        for (Object key : keys) {
            if (!key.equals("sign")) {
                Object value = paramsMap.get(key);
                if (value != null && !"".equals(value)) {
                    // The separator is added only once the builder holds text, so the first pair
                    // has no leading '&'.
                    if (reqParam.toString().length() > 1) {
                        reqParam.append("&").append(key).append("=").append(URLEncoder.encode(value != null ? value.toString() : "", "UTF-8"));
                    } else {
                        reqParam.append(key).append("=").append(URLEncoder.encode(value != null ? value.toString() : "", "UTF-8"));
                    }
                }
            }
        }
        // The log line is written before the key pair is appended, so that pair never appears in
        // the log.
        ZnzLog.e("sign:" + reqParam.toString());
        reqParam.append("&key=YOUR_SIGN_KEY");
        return reqParam.toString();
    }

    /**
     * 签名算法
     */
    private String sign(String reqParam) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // MD5加密
        byte[] digest = md.digest(reqParam.toString().getBytes("utf-8"));
        // 加密变成字符串
        return byte2hex(digest);
    }

    private String byte2hex(byte[] b) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF makes negative bytes positive, and single-digit results get a
            // leading zero, so each byte is exactly two uppercase hex characters: -1 becomes "FF"
            // and 10 becomes "0A", giving 32 characters in all.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase());
        }
        return sign.toString();
    }

    /**
     * 默认画阴影
     *
     * @param view
     */
    public void setShadow(View view) {
        // Draws a white background with a 6dp corner radius, a 6dp shadow radius and the shared
        // shadow color, offset only on the y axis.
        ShadowDrawable.setShadowDrawable(view, mDataManager.getColor(R.color.white), DipUtil.dip2px(6), Color.parseColor("#0F000000"), DipUtil.dip2px(6), 0, 4);
    }

    /**
     * 指定圆角画阴影
     *
     * @param view
     */
    public void setShadow(View view, float radiu) {
        // Same as the default shadow, but the caller's corner radius, in dp, replaces the fixed
        // 6dp.
        ShadowDrawable.setShadowDrawable(view, mDataManager.getColor(R.color.white), DipUtil.dip2px(radiu), Color.parseColor("#0F000000"), DipUtil.dip2px(6), 0, 4);
    }

    /**
     * 跳转商品详情
     * @param bean
     */
    public void gotoGoodsDetail(SuperBean bean) {
        Bundle mBundle = new Bundle();
        // Uses the bean's own id under the "id" key, the key GoodsDetailAct also gets from banner
        // jumps.
        mBundle.putString("id", bean.getId());
        mDataManager.gotoActivity(GoodsDetailAct.class, mBundle);
    }
}
