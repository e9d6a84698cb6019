/*
 * Shows one post in detail and lets the user open the author's profile, like or collect the post,
 * or write a comment. loadDataFromServer fetches the post by the id field, parses it into the bean
 * field and fills the header views. The first successful load also builds the single comment tab,
 * and isLoaded stops later reloads from repeating that setup or showing the spinner again. Like
 * and collect clicks send requests keyed by the post's community id and, on success, post an
 * EventRefresh flag that onMessageEvent reloads on, which refreshes the icons and counts.
 * onDestroy undoes the registration made in onCreate and releases video and orientation resources.
 */
package com.cyreto.compass.petapp.ui.state;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.ViewPageAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.common.CommentPopAct;
import com.cyreto.compass.petapp.ui.mine.user.OtherDetailAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.nine.NineGridView;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;
import com.cyreto.libvideo.videoplayer.utils.OrientationUtils;
import com.cyreto.libvideo.videoplayer.video.StandardGSYVideoPlayer;
import com.cyreto.libvideo.videoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen for one post: author, text, images or video, like/comment/collect counts, and a
 * single comment tab. The post is loaded by id, and from selects the request type codes.
 */
public class StateDetailAct extends BaseAppActivity {
    /**
     * The view fields are package-visible rather than private because the view binder in the same
     * package assigns and clears them directly.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    HttpImageView ivImage;
    TextView tvName;
    ExpandableTextView tvContent;
    NineGridView nineGird;
    StandardGSYVideoPlayer detailPlayer;
    HttpImageView ivVideo;
    ImageView ivPlay;
    FrameLayout flVideo;
    TextView tvTime;
    ImageView ivZan;
    TextView tvCountZan;
    LinearLayout llZan;
    TextView tvCountComment;
    LinearLayout llComment;
    CollapsingToolbarLayout collapsBarLayout;
    ZnzTabLayout commonTabLayout;
    TextView tvCount;
    AppBarLayout appBarLayout;
    ZnzViewPager commonViewPager;
    CoordinatorLayout znzCoordinator;
    TextView tvComment;
    ImageView ivFav;
    TextView tvCountFav;
    LinearLayout llFav;
    LinearLayout llBottom;

    /**
     * tabNames and fragmentList go into ViewPageAdapter together, so they must keep the same
     * length and order. After the first load each holds exactly one entry.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds the last parsed post and stays null until the first successful load, which is why
     * onClick returns early for the views that read it.
     */
    private SuperBean bean;
    /**
     * Becomes true after the first successful response and is never reset. It suppresses both the
     * spinner and the tab setup on every reload.
     */
    private boolean isLoaded;
    private boolean isVideo;
    /**
     * Created in initializeVariate, used on fullscreen and configuration changes, and has its
     * listener released in onDestroy.
     */
    private OrientationUtils orientationUtils;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_state_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        // Built around detailPlayer, so this method assumes the views have already been bound.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //是否旋转
        orientationUtils.setEnable(false);

        //设置全屏按键功能
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orientation helper handles the press before the player switches into its
                // full-screen window.
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(activity, true, true);
            }
        });
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("详情");
    }

    @Override
    protected void loadDataFromServer() {
        // Only the first load shows the spinner, so event-driven reloads update the screen
        // silently.
        if (!isLoaded) {
            showLoding();
        }
        mModel.request(apiService.requestStateDetail(id), new ZnzHttpListener() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject jsonObj) {
                super.onSuccess(jsonObj);
                hideLoding();
                // The post sits under the "object" key of the response. Parsing replaces bean
                // entirely, so each reload drops the earlier object.
                bean = JSON.parseObject(jsonObj.getString("object"), SuperBean.class);
                ivImage.loadHeaderImage(bean.getPhoto());
                mDataManager.setValueToView(tvContent, bean.getRemark());
                // The text view is hidden whenever ZStringUtil.isBlank reports the remark as
                // blank.
                mDataManager.setViewVisibility(tvContent, !ZStringUtil.isBlank(bean.getRemark()));
                mDataManager.setValueToView(tvName, bean.getName());
                mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
                mDataManager.setValueToView(tvCountZan, bean.getLikesCount(), "0");
                mDataManager.setValueToView(tvCountComment, bean.getEvaluateCount(), "0");
                mDataManager.setValueToView(tvCountFav, bean.getCollectCount(), "0");
                mDataManager.setValueToView(tvCount, "（" + bean.getEvaluateCount() + "条评论）");
                // isLike and isCollect use "2" for the active state, and any other value, blank or
                // null, selects the plain icon. For example, isLike "1" shows R.mipmap.zan.
                if (!ZStringUtil.isBlank(bean.getIsLike()) && bean.getIsLike().equals("2")) {//点赞了
                    ivZan.setImageResource(R.mipmap.zanred);
                } else {
                    ivZan.setImageResource(R.mipmap.zan);
                }
                if (!ZStringUtil.isBlank(bean.getIsCollect()) && bean.getIsCollect().equals("2")) {//收藏了
                    ivFav.setImageResource(R.mipmap.favdap);
                } else {
                    ivFav.setImageResource(R.mipmap.favdan);
                }
                // There are three layouts. An empty picture list hides both the grid and the video
                // frame, picType "1" shows only the video frame, and any other picType shows the
                // grid with every picture path in list order.
                if (!bean.getPicList().isEmpty()) {//图片
                    if (!ZStringUtil.isBlank(bean.getPicType()) && bean.getPicType().equals("1")) {//视频
                        mDataManager.setViewVisibility(nineGird, false);
                        mDataManager.setViewVisibility(flVideo, true);
                        // The cover uses the post's own path when it is set and otherwise the
                        // first list entry's path. The click, however, always plays the first
                        // entry's path.
                        if (!ZStringUtil.isBlank(bean.getPath())) {
                            ivVideo.loadRoundImage(bean.getPath());
                        } else {
                            ivVideo.loadRoundImage(bean.getPicList().get(0).getPath());
                        }
                        // The lambda reads the bean field at click time, not when it is set, so it
                        // plays the video of the most recently loaded post.
                        flVideo.setOnClickListener(view -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("videoUrl", bean.getPicList().get(0).getPath());
                            mDataManager.gotoActivity(VideoPlayAct.class, bundle);
                        });
                    } else {
                        mDataManager.setViewVisibility(nineGird, true);
                        mDataManager.setViewVisibility(flVideo, false);
                        List<String> list = new ArrayList<>();
                        for (SuperBean bean1 : bean.getPicList()) {
                            list.add(bean1.getPath());
                        }
                        nineGird.setList(list);
                    }
                } else {
                    mDataManager.setViewVisibility(nineGird, false);
                    mDataManager.setViewVisibility(flVideo, false);
                }
                // The comment fragment is created once with from and id. Reloads skip this block,
                // so the pager, its adapter and the fragment survive a like or collect refresh.
                if (!isLoaded) {
                    tabNames.clear();
                    tabNames.add("全部评论");
                    fragmentList.clear();
                    fragmentList.add(StateCommentFrag.newInstance(from,id));
                    commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
                    commonTabLayout.setupWithViewPager(commonViewPager);
                    // The offscreen limit equals the fragment count, here 1, so the only page is
                    // always kept alive.
                    commonViewPager.setOffscreenPageLimit(fragmentList.size());
                }
                // This is set only on the success path. A failed first load leaves it false, so
                // the next successful reload still shows the spinner first and builds the tabs.
                isLoaded = true;
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                hideLoding();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isVideo&&detailPlayer!=null) {
            detailPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isVideo&&detailPlayer!=null) {
            detailPlayer.onVideoResume();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, so refresh events posted while the
        // activity is paused still trigger reloads.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        // Stops any playing video when the screen goes away. The null check covers destruction
        // before initializeVariate created orientationUtils.
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flags 256, 258 and 260 each trigger the same reload, and any other flag is ignored. This
        // screen itself posts 258 after a like request and 260 after a collect request.
        if (event.getFlag() == 258) {
            loadDataFromServer();
        }
        if (event.getFlag() == 256) {
            loadDataFromServer();
        }
        if (event.getFlag() == 260) {
            loadDataFromServer();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes to the player along with orientationUtils, so this
        // dereferences detailPlayer and assumes the views are bound.
        detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
    }

    /**
     * Clicks pass two throttles: the binder's debouncing listener, then isFastClick here, which
     * shows a toast and drops the click.
     */
    public void onClick(View view) {
        if (mDataManager.isFastClick()) {
            mDataManager.showToast(getString(R.string.remind_pinfan));
            return;
        }
        Bundle bundle = new Bundle();
        // bean is null until the first load succeeds, and every case except llBottom reads it, so
        // those clicks are ignored until then. The comment bar needs only id and from.
        if (bean == null && view.getId() != R.id.llBottom) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivImage:
                // Opens the author's profile with the post's creator id under "id".
                bundle.putString("id", bean.getCreateUser());
                gotoActivity(OtherDetailAct.class, bundle);
                break;
            case R.id.llZan:
                // The like state decides between cancel and like. type is "1" when from contains
                // "寻医问诊" and "2" otherwise, including a null from. fkId is the community id, not
                // id.
                if (!ZStringUtil.isBlank(bean.getIsLike()) && bean.getIsLike().equals("2")) {//点赞了
                    // The cancel and like branches build identical maps and differ only in the
                    // endpoint they call.
                    Map<String, String> map = new HashMap<>();
                    if (!ZStringUtil.isBlank(from) && from.contains("寻医问诊")) {
                        map.put("type", "1");
                    } else {
                        map.put("type", "2");
                    }
                    map.put("fkId", bean.getCommunityId());
                    mModel.request(apiService.requestZanCancel(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(com.alibaba.fastjson.JSONObject jsonObj) {
                            super.onSuccess(jsonObj);
                            // On success this posts flag 258 instead of changing the icon. The
                            // icon and count change only when the reloaded detail arrives, and a
                            // failure leaves them as they were.
                            EventBus.getDefault().post(new EventRefresh(258));
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            super.onFail(errorMsg);
                        }
                    });
                } else {
                    Map<String, String> map = new HashMap<>();
                    if (!ZStringUtil.isBlank(from) && from.contains("寻医问诊")) {
                        map.put("type", "1");
                    } else {
                        map.put("type", "2");
                    }
                    map.put("fkId", bean.getCommunityId());
                    mModel.request(apiService.requestZan(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(com.alibaba.fastjson.JSONObject jsonObj) {
                            super.onSuccess(jsonObj);
                            EventBus.getDefault().post(new EventRefresh(258));
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            super.onFail(errorMsg);
                        }
                    });
                }
                break;
            case R.id.llFav:
                // Follows the same pattern as like with different type codes: "5" when from
                // contains "寻医问诊" and "7" otherwise, including a null or blank from. fkId is again
                // the community id, and isCollect "2" selects the cancel endpoint.
                if (!ZStringUtil.isBlank(bean.getIsCollect()) && bean.getIsCollect().equals("2")) {//收藏了
                    Map<String, String> map = new HashMap<>();
                    if (!ZStringUtil.isBlank(from) && from.contains("寻医问诊")) {
                        map.put("type", "5");
                    } else {
                        map.put("type", "7");
                    }
                    map.put("fkId", bean.getCommunityId());
                    mModel.request(apiService.requestFavCancel(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(com.alibaba.fastjson.JSONObject jsonObj) {
                            super.onSuccess(jsonObj);
                            // Collect success posts 260, one of the flags that makes
                            // onMessageEvent reload the detail.
                            EventBus.getDefault().post(new EventRefresh(260));
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            super.onFail(errorMsg);
                        }
                    });
                } else {
                    Map<String, String> map = new HashMap<>();
                    if (!ZStringUtil.isBlank(from) && from.contains("寻医问诊")) {
                        map.put("type", "5");
                    } else {
                        map.put("type", "7");
                    }
                    map.put("fkId", bean.getCommunityId());
                    mModel.request(apiService.requestFav(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(com.alibaba.fastjson.JSONObject jsonObj) {
                            super.onSuccess(jsonObj);
                            EventBus.getDefault().post(new EventRefresh(260));
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            super.onFail(errorMsg);
                        }
                    });
                }
                break;
            case R.id.llBottom:
                // Passes the post id and from to the comment screen unchanged, and from may be
                // null here.
                bundle.putString("id", id);
                bundle.putString("from", from);
                gotoActivity(CommentPopAct.class, bundle);
                break;
        }
    }
}
