/*
 * Plays one video whose URL arrives in the "videoUrl" intent extra. The base-class hooks share
 * state: initializeVariate stores the URL and sets up the orientation helper and fullscreen
 * button. initializeView builds the player from that URL and starts it on its own only on Wi-Fi.
 * Rotation stays off until the video is prepared, is switched off while the screen is locked, and
 * reverts to portrait when fullscreen ends. The lifecycle overrides pause, resume and release the
 * player and register the activity with the event bus.
 */
package com.cyreto.compass.petapp.ui.state;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network_status.NetUtils;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.libvideo.listener.SampleListener;
import com.cyreto.libvideo.videoplayer.builder.GSYVideoOptionBuilder;
import com.cyreto.libvideo.videoplayer.listener.LockClickListener;
import com.cyreto.libvideo.videoplayer.utils.Debuger;
import com.cyreto.libvideo.videoplayer.utils.OrientationUtils;
import com.cyreto.libvideo.videoplayer.video.StandardGSYVideoPlayer;
import com.cyreto.libvideo.videoplayer.video.base.GSYVideoPlayer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayAct extends BaseAppActivity {

    /**
     * Filled by the generated view binder, which is why these fields are package-private and not
     * private.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    StandardGSYVideoPlayer detailPlayer;

    private SuperBean bean;
    private OrientationUtils orientationUtils;
    private String videoUrl;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_video_local, 4};
    }

    @Override
    protected void initializeVariate() {
        // Without the extra, videoUrl stays null and is still passed to the thumbnail and the
        // player.
        if (getIntent().hasExtra("videoUrl")) {
            videoUrl = getIntent().getStringExtra("videoUrl");
        }
        // Rotation starts disabled; onPrepared turns it on once playback has begun.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);
        //设置旋转
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates first, then moves the player into a fullscreen window over this
                // activity.
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(activity, true, true);
            }
        });
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initializeView() {
        // The thumbnail view loads its image from the same URL as the video.
        HttpImageView imageView = new HttpImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.loadRectImage(videoUrl);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Auto-rotation, landscape lock, fullscreen animation and caching during playback are off;
        // the lock button is shown in fullscreen.
        gsyVideoOption.setThumbImageView(imageView)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setStandardVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Reads objects[0] and objects[1], so the player must pass at least two
                        // extra arguments here.
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        // Leaving fullscreen returns the screen to portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // A locked screen disables rotation and unlocking enables it, so
                        // onConfigurationChanged does not switch to fullscreen while locked.
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }
                }).build(detailPlayer);
        // On other networks the video loads but waits for the user to press start.
        if (NetUtils.isWifiConnected(activity)) {
            detailPlayer.startPlayLogic();
        }
    }

    /**
     * Empty, so the refresh event handled below has no effect.
     */
    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (detailPlayer != null) {
            detailPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (detailPlayer != null) {
            detailPlayer.onVideoResume();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the event bus here; onDestroy unregisters, keeping the pair balanced.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销eventBus
        EventManager.unregister(this);
        // Releases every player, not only this activity's, then detaches the orientation listener.
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * 处理来自eventBus的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 258 is handled; any other flag is ignored.
        if (event.getFlag() == 258) {
            loadDataFromServer();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
    }

}
