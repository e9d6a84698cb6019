/*
 * Shows one news article with its title, time and HTML body, a collapsing header, a single comment
 * tab, a comment count, and a bottom bar for commenting, favouriting and sharing.
 * loadDataFromServer fetches the article by id, fills the views, builds the comment tab once, then
 * requests the comment count and posts a refresh event. A favourite toggle calls the server and
 * then reloads. An EventBus event with flag 256 also triggers a reload; such events are received
 * from registration in onCreate until removal in onDestroy. The WebView is paused, resumed and
 * destroyed along with the activity.
 */
package com.cyreto.compass.petapp.ui.home.news;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.ViewPageAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.common.CommentFrag;
import com.cyreto.compass.petapp.ui.common.CommentPopAct;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.petapp.view.NestedScrollWebView;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资讯详情
 */

public class NewsDetailAct extends BaseAppActivity {
    /**
     * View fields are filled by NewsDetailAct$$ViewBinder and set back to null by its unbind.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    TextView tvTitle;
    TextView tvTime;
    NestedScrollWebView wvHtml;
    CollapsingToolbarLayout collapsBarLayout;
    ZnzTabLayout commonTabLayout;
    TextView tvCount;
    AppBarLayout appBarLayout;
    ZnzViewPager commonViewPager;
    CoordinatorLayout znzCoordinator;
    TextView tvComment;
    LinearLayout llBottom;
    ImageView ivFav;
    LinearLayout llFav;
    LinearLayout llShare;

    /**
     * Parallel to fragmentList: index 0 holds the comment tab's title, matching its CommentFrag.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Latest article from the server. It is null until the first successful load, which is why the
     * favourite and share clicks check it.
     */
    private SuperBean bean;
    /**
     * Becomes true after the first successful load and is never set back to false.
     */
    private boolean isLoaded;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_news_detail, 1};
    }

    @Override
    protected void initializeNavigation() {
        // The toolbar title stays empty; the article title is shown in tvTitle.
        setTitleName("");
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {

    }

    /**
     * Fetches the article for id and fills the page. It runs again after flag 256 events and
     * after each favourite change. isLoaded limits the loading dialog and the comment tab setup to
     * the first successful load.
     */
    @Override
    protected void loadDataFromServer() {
        if (!isLoaded) {
            showLoding();
        }
        mModel.request(apiService.requestNewsDetail(id), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jb) {
                super.onSuccess(jb);
                // hideLoding runs on every reply, including reloads where no dialog was shown.
                hideLoding();
                // The article sits under the object key of the reply, and bean is replaced on each
                // load.
                bean = JSON.parseObject(jb.getString("object"), SuperBean.class);
                // The views may already be null when the reply arrives, so filling them is
                // skipped; bean is still updated.
                if (tvTitle == null) {
                    return;
                }
                mDataManager.setValueToView(tvTitle, bean.getTitle());
                mDataManager.setValueToView(tvTime, bean.getCreateTime());

                wvHtml.loadContent(bean.getContents());
                //添加TabLayout及TabLayout对应的fragment
                if (!isLoaded) {
                    // Building the adapter only on the first load keeps a single CommentFrag;
                    // doing it on every reload would create a new CommentFrag each time.
                    tabNames.clear();
                    tabNames.add("全部评论");
                    fragmentList.clear();
                    fragmentList.add(CommentFrag.newInstance("资讯", id));
                    commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
                    commonTabLayout.setupWithViewPager(commonViewPager);
                    // There is one page, so the limit is 1.
                    commonViewPager.setOffscreenPageLimit(fragmentList.size());
                }
                // Only the exact string 1 shows the filled icon; null, blank or any other value
                // shows the empty one, so the icon follows the server after every reload.
                if (!ZStringUtil.isBlank(bean.getIsCollect()) && bean.getIsCollect().equals("1")) {
                    ivFav.setImageResource(R.mipmap.favxinp);
                } else {
                    ivFav.setImageResource(R.mipmap.favxinn);
                }
                // Set only here, after the views are filled, so a failed first load still shows
                // the dialog and builds the tab on the next try.
                isLoaded = true;

                //获取评论数量显示
                Map<String, Object> map = new HashMap<>();
                // Only page.totalCount is read from this reply, so a page of 2 items is enough.
                map.put("limit", "2");
                map.put("page", "1");
                map.put("fkId", id);
                map.put("type", 5);
                // This request runs on its own; the event below is posted without waiting for the
                // count.
                mModel.request(apiService.requestCommentList(JSON.toJSON(map)), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jb) {
                        super.onSuccess(jb);
                        // Example: a totalCount of 12 shows 12 inside full-width brackets,
                        // followed by the fixed suffix.
                        mDataManager.setValueToView(tvCount, "（"+JSON.parseObject(jb.getString("page")).getString("totalCount")+"条评论）");
                    }

                    @Override
                    public void onFail(String errInfo) {
                        super.onFail(errInfo);
                    }
                });
                // Posted after every successful load, the first one and each reload.
                EventBus.getDefault().post(new EventRefresh(261));
            }

            @Override
            public void onFail(String errInfo) {
                super.onFail(errInfo);
                // On failure isLoaded stays false, so the next attempt shows the dialog again.
                hideLoding();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (wvHtml != null) {
            // Pauses the WebView while the activity is hidden, then reloads its current page.
            wvHtml.onPause();
            wvHtml.reload();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wvHtml != null) {
            wvHtml.onResume();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so event-driven reloads can also arrive while
        // the activity is paused.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        if (wvHtml != null) {
            // The WebView is freed after event delivery has stopped.
            wvHtml.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh refreshBean) {
        // Only flag 256 reloads; the flags this activity posts itself, 260 and 261, don't match,
        // so its own posts never loop back into a reload.
        if (refreshBean.getFlag() == 256) {
            loadDataFromServer();
        }
    }

    public void onClick(View view) {
        // A fast repeat click shows a toast and does nothing more; this check is in addition to
        // the binder's debounce.
        if (mDataManager.isFastClick()) {
            mDataManager.showToast(getString(R.string.remind_pinfan));
            return;
        }
        switch (view.getId()) {
            case R.id.tvComment://评论
                // Commenting requires a logged-in user.
                if (!appUtils.doLoginJudge(activity)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("from", "资讯");
                // CommentPopAct gets the article id and the same from label that CommentFrag
                // received for this page.
                gotoActivity(CommentPopAct.class, bundle);
                // Collapses the app bar so the pager below takes up the screen.
                appBarLayout.setExpanded(false);
                break;
            case R.id.llFav://收藏
                // Before the first load there is no isCollect state to toggle.
                if (bean == null) {
                    return;
                }
                // The branch is chosen from the last loaded bean: isCollect equal to 1 means
                // cancel, and any other value means add.
                if (!ZStringUtil.isBlank(bean.getIsCollect()) && bean.getIsCollect().equals("1")) {
                    //取消收藏
                    Map<String, Object> map = new HashMap<>();
                    // Both favourite requests send type "6" with the article's informationId, not
                    // id.
                    map.put("type", "6");
                    map.put("fkId", bean.getInformationId());
                    mModel.request(apiService.requestFavCancel(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject jb) {
                            super.onSuccess(jb);
                            // Both branches post the same two flags and then reload, and the
                            // reload redraws ivFav from the server's isCollect.
                            EventBus.getDefault().post(new EventRefresh(260));
                            EventBus.getDefault().post(new EventRefresh(261));
                            loadDataFromServer();
                        }

                        @Override
                        public void onFail(String errInfo) {
                            super.onFail(errInfo);
                        }
                    });
                } else {
                    //加入收藏
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "6");
                    map.put("fkId", bean.getInformationId());
                    mModel.request(apiService.requestFav(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject jb) {
                            super.onSuccess(jb);
                            EventBus.getDefault().post(new EventRefresh(260));
                            EventBus.getDefault().post(new EventRefresh(261));
                            loadDataFromServer();
                        }

                        @Override
                        public void onFail(String errInfo) {
                            super.onFail(errInfo);
                        }
                    });
                }
                break;

            case R.id.llShare://分享
                if (bean == null) {
                    return;
                }
                //先判断是否登录，如果没登录，跳转登录
                if (!appUtils.doLoginJudge(activity)) {
                    return;
                }
                // The share link is the base URL, a fixed path, then id, an optional recommend, an
                // optional pId, and type=news last. Example: id 42, stored user id 7 and no group
                // give base/pages/consult/consult?id=42&recommend=7&type=news.
                String pathShare = appUtils.getShareUrl() + "/pages/consult/consult?";
                ShareBean shareBean = new ShareBean();

                pathShare = pathShare + "id=" + id;
                // recommend is added only when a user id is stored.
                if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_ID"))) {
                    pathShare = pathShare + "&recommend=" + mDataManager.readTempData("USER_ID");
                }
                if (!ZStringUtil.isBlank(bean.getTgGroupId())) {
                    pathShare = pathShare + "&pId=" + bean.getTgGroupId();
                }
                pathShare = pathShare + "&type=news";
                shareBean.setUrl(pathShare);
                shareBean.setImageUrl(bean.getPath());
                shareBean.setTitle(bean.getTitle());
                // The share popup is anchored to the toolbar.
                PopupWindowManager.getInstance(activity).showPopShare(activity, znzToolBar, shareBean, null);
                break;
        }
    }
}
