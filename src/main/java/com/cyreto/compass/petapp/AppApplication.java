/*
 * Sets up the app's libraries once per process and keeps the instance in a static field.
 * Construction registers the WeChat key. onCreate then configures the downloader and video player
 * every time. It starts DemoHelper, install tracking, analytics, Baidu location and maps, and push
 * only when the stored IS_ARGEE_XIEYI flag is true. Last, it resets the resources configuration so
 * that the system font scale is ignored.
 */
package com.cyreto.compass.petapp;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Vibrator;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.fm.openinstall.OpenInstall;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.cyreto.compass.petapp.huanxin.DemoHelper;
import com.cyreto.compass.petapp.utils.LocationService;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.libvideo.videoplayer.GSYVideoManager;
import com.cyreto.libvideo.videoplayer.model.VideoOptionModel;
import com.cyreto.libvideo.videoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.List;

public class AppApplication extends ZnzApplication {
    public static AppApplication mInstance;
    /**
     * Stays null when the IS_ARGEE_XIEYI flag is false, so callers must check it before use.
     */
    public LocationService locationService;
    public Vibrator mVibrator;

    {
        // Instance initializer that runs during construction, before onCreate, so this
        // registration happens whatever the flag says.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance=this;
        FileDownloader.setupOnApplicationOnCreate(this);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        //播放器选项：清除DNS缓存
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(new VideoOptionModel(1, "dns_cache_clear", 1));
        list.add(new VideoOptionModel(1, "dns_cache_timeout", -1));
        GSYVideoManager.instance().setOptionModelList(list);
        if (mDataManager.readBooleanTempData("IS_ARGEE_XIEYI")) {
            DemoHelper.getInstance().init(this);
            OpenInstall.init(this);
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            // Consent is recorded before LocationService is built and the map SDK is initialized,
            // so both of those calls see it.
            com.baidu.location.LocationClient.setAgreePrivacy(true);
            com.baidu.mapapi.SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            locationService = new LocationService(getApplicationContext());
            //在使用SDK各组件之前初始化context信息，传入ApplicationContext
            try{
                // A failure here is only printed, and the push setup below still runs.
                SDKInitializer.initialize(getApplicationContext());
                //设置坐标类型为BD09LL
                SDKInitializer.setCoordType(CoordType.BD09LL);
            }catch (Exception e){
                e.printStackTrace();
            }
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);
        }
        Resources res = super.getResources();
        // setToDefaults sets font scale to 1, and updateConfiguration applies that to the
        // application resources, overriding the user's font size.
        Configuration config=new Configuration();  //Important:字体大小不跟随系统
        config.setToDefaults();  //设置默认
        res.updateConfiguration(config,res.getDisplayMetrics());
    }
}
