/*
 * Runs the launch screen, with the boolean stored under IS_ARGEE_XIEYI deciding which path it
 * takes. When that flag is not set, it shows a consent panel whose text links to the privacy
 * policy and the service agreement. Only after the user accepts does it save the flag, initialise
 * the third-party SDKs and open TabHomeAct. Once consent is stored, later launches hide the panel
 * and show a timed splash image, leaving for home when the splash is dismissed or one second after
 * a valid image click. In the background it fetches the first banner and caches its image URL
 * under SPLASH_IMG_URL for the splash view.
 */
package com.cyreto.compass.petapp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.fm.openinstall.OpenInstall;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.commonsdk.UMConfigure;
import com.cyreto.compass.petapp.AppApplication;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.BannerBean;
import com.cyreto.compass.petapp.huanxin.DemoHelper;
import com.cyreto.compass.petapp.ui.TabHomeAct;
import com.cyreto.compass.petapp.ui.common.ProtocolCommonAct;
import com.cyreto.compass.petapp.utils.LocationService;
import com.cyreto.compass.petapp.view.SplashView;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jsoup.helper.StringUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SplashAct extends BaseAppActivity {


    ImageView ivImage;

    /**
     * Holds the consent text with the two clickable links built in initializeView.
     */
    TextView tvXieyi;
    TextView tvCancel;
    TextView tvSubmit;
    /**
     * Consent panel: hidden when IS_ARGEE_XIEYI is true and shown when it is not.
     */
    LinearLayout llPricy;
    /**
     * Set when a splash image click has already started doLaunch, so the dismiss callback does not
     * start it a second time.
     */
    private boolean isClickImg;
    /**
     * First banner from the latest successful banner request.
     */
    private BannerBean bean;
    /**
     * True when no splash image URL was cached at view setup; splash image clicks are then
     * ignored.
     */
    private boolean isNoSplash;

    @Override
    protected int[] getLayoutResource() {
        // The full-screen flag is set as a side effect of this call, so it takes effect whenever
        // the base class asks for the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return new int[]{
                R.layout.act_splash,
        };
    }

    /**
     * 初始化变量
     */
    @Override
    protected void initializeVariate() {
        // 已有实例被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        isOpenSdk = false;
    }

    /**
     * 设置导航栏
     */
    @Override
    protected void initializeNavigation() {
        //关闭侧滑返回
        setSwipeBackEnable(false);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initializeView() {
        // A blank cached URL means no banner image has been saved by loadDataFromServer yet.
        if (StringUtil.isBlank(mDataManager.readTempData("SPLASH_IMG_URL"))) {
            isNoSplash = true;
        }
        if(mDataManager.readBooleanTempData("IS_ARGEE_XIEYI")){
            mDataManager.setViewVisibility(llPricy,false);
            // The splash view starts only when consent was already given; otherwise the screen
            // waits for tvSubmit or tvCancel.
            SplashView.showSplashView(SplashAct.this, 3, 0, new SplashView.OnSplashViewActionListener() {
                @Override
                public void onSplashImageClick(String url) {
                    if (isNoSplash){
                        return;
                    }
                    if (StringUtil.isBlank(url)) {
                        return;
                    }
                    // A url of "-1" is treated like a blank one: the click is ignored and the
                    // splash keeps running.
                    if (url.equals("-1")) {
                        return;
                    }
                    // Marked before doLaunch so that the dismiss that follows does not send the
                    // user home a second time.
                    isClickImg = true;
                    doLaunch();
                }

                @Override
                public void onSplashViewDismiss(boolean dismissFromActivity) {
                    if (!isClickImg) doLaunch();
                }
            });
        }else {
            mDataManager.setViewVisibility(llPricy,true);
        }
        // The prefix length is the base for every span offset below, so changing the suffix text
        // means changing the fixed offsets 6, 1 and 7.
        String content="我们依据最新的监管要求更新了《"+activity.getString(R.string.app_name)+"》的协议，特向您说明如下：你也可直接阅读";
        SpannableStringBuilder builder = new SpannableStringBuilder(content+"《隐私政策》和《服务协议》。");
        //设置文字的前景色
        builder.setSpan(new ForegroundColorSpan(mDataManager.getColor(R.color.text_color)),0, content .length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Offsets content.length() to +6 cover the six characters 《隐私政策》, which also get the
        // privacy link below.
        builder.setSpan(new ForegroundColorSpan(mDataManager.getColor(R.color.text_color)),content .length(), content .length()+6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "隐私政策");
                mDataManager.gotoActivity(ProtocolCommonAct.class,bundle);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // The link colour replaces the foreground span colour, and the default underline
                // is removed.
                super.updateDrawState(ds);
                ds.setColor(mDataManager.getColor(R.color.status_color));
                ds.setUnderlineText(false);
            }
        }, content .length(), content .length()+6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The single character 和 between the two titles stays plain text.
        builder.setSpan(new ForegroundColorSpan(mDataManager.getColor(R.color.text_color)),content .length()+6, content .length()+6+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The last seven characters are 《服务协议》 plus the closing 。, so the service link also covers
        // the full stop.
        builder.setSpan(new ForegroundColorSpan(mDataManager.getColor(R.color.text_color)),content .length()+6+1, content .length()+6+1+7,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "服务协议");
                mDataManager.gotoActivity(ProtocolCommonAct.class,bundle);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mDataManager.getColor(R.color.status_color));
                ds.setUnderlineText(false);
            }
        }, content .length()+6+1, content .length()+6+1+7,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvXieyi.setText(builder);
        // A TextView without a movement method does not deliver ClickableSpan clicks on its own,
        // so taps are routed through LoginAct.ClickableSpanTouchListener.
        tvXieyi.setOnTouchListener(new LoginAct.ClickableSpanTouchListener());
        // Declining does not set IS_ARGEE_XIEYI and closes the screen, so the panel appears again
        // on the next launch.
        tvCancel.setOnClickListener(v -> {
            mDataManager.setViewVisibility(llPricy,false);
            finish();
        });
        tvSubmit.setOnClickListener(v -> {
            mDataManager.setViewVisibility(llPricy,false);
            // Consent is saved before any SDK starts, so the initialisation below runs only once
            // the user has agreed.
            mDataManager.saveBooleanTempData("IS_ARGEE_XIEYI",true);
            if(mDataManager.readBooleanTempData("IS_ARGEE_XIEYI")){
                // 此处初始化SDK
                DemoHelper.getInstance().init(getApplicationContext());
                /**
                 * 进行OpenInstall初始化
                 */
                OpenInstall.init(SplashAct.this.getApplicationContext());

                UMConfigure.init(SplashAct.this.getApplicationContext(),"YOUR_UMENG_APPKEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE,"");
                // 需要在使用 SDK 任何功能之前，调用此方法，参数为用户是否同意的真实值
                LocationClient.setAgreePrivacy(true);
                // 需要在定位service初始化及使用接口之前，调用此方法，参数为用户是否同意的真实值
                SDKInitializer.setAgreePrivacy(SplashAct.this.getApplicationContext(), true);

                //初始化定位service
                ((AppApplication) getApplication()).locationService = new LocationService(getApplicationContext());
                // Map SDK failures are caught and printed, so a failed initialisation still
                // reaches doGotoHome.
                try {
                    //init方法之前调用setAgreePrivacy方法 ，否则影响地图和定位使用
                    SDKInitializer.initialize(getApplicationContext());
                    SDKInitializer.setCoordType(CoordType.BD09LL);
                }catch (Exception e){
                    e.printStackTrace();
                }

                //极光推送
                JPushInterface.setDebugMode(true);
                JPushInterface.init(activity);
            }
            // Home opens straight away after accepting; the splash image is not shown on this
            // path.
            doGotoHome();
        });
    }

    @Override
    protected void loadDataFromServer() {
        // Asks for the first page of up to ten banners; limit and page are sent as strings, and
        // openType as the number 3.
        Map<String, Object> params = new HashMap<>();
        params.put("limit",10+"");
        params.put("page",1+"");
        params.put("openType",3);
        mModel.request(apiService.requestBannerList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                // The response nests the banner list as a JSON string under page.list.
                JSONObject pageObj = JSON.parseObject(data.getString("page"));
                List<BannerBean> list = JSON.parseArray(pageObj.getString("list"), BannerBean.class);
                if (list != null && !list.isEmpty()){
                    // Only the first banner is used as the splash source.
                    bean = list.get(0);
                    // The splash data is rewritten only when the image URL has changed, so
                    // launches that return the same banner skip that update.
                    if (!bean.getBannerImg().equals(mDataManager.readTempData("SPLASH_IMG_URL"))){//目前用广告banner图作为开屏图片和闪屏页面
                        SplashView.updateSplashData(activity, bean.getBannerImg(), bean.getUrl());
                        mDataManager.saveTempData("SPLASH_IMG_URL",bean.getBannerImg());
                    }
                    // The image URL is passed on every successful response, whether it changed or
                    // not.
                    SplashView.updateSplashActUrl(activity, bean.getBannerImg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });
    }

    /**
     * Re-reads the consent flag. With consent, it hides the panel and opens home after a
     * one-second timer. Without consent, it shows the panel instead of leaving.
     */
    private void doLaunch() {
        if(mDataManager.readBooleanTempData("IS_ARGEE_XIEYI")) {
            mDataManager.setViewVisibility(llPricy, false);
            // timer emits once and then completes, so doOnCompleted runs doGotoHome once per call,
            // and observeOn moves that call to the main thread.
            Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> {
                        doGotoHome();
                    })
                    .subscribe();
        }else {
            mDataManager.setViewVisibility(llPricy,true);
        }
    }

    /**
     * Finishing after starting the next screen keeps the splash off the back stack, so Back from
     * home does not return here.
     */
    private void doGotoHome() {
        mDataManager.gotoActivity(TabHomeAct.class);
        finish();
    }

    /**
     * 创建activity并配置
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through SplashAct$$ViewBinder; the fields stay null until this
        // line runs.
        ButterKnife.bind(this);
    }
}
