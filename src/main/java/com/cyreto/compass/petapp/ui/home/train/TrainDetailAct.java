/*
 * Shows the detail of one record fetched by id, and lets the user share it, toggle its fav and zan
 * state, call or navigate to the provider, or open a chat. loadDataFromServer requests the detail,
 * stores the parsed SuperBean in bean, and fills the text views, web content, icons and picture
 * banner from it. The share button and every branch of onClick read bean, so they do nothing until
 * the first successful load. After a fav or zan toggle succeeds, the whole detail is fetched
 * again, so the icons and counts come from the server's reply rather than from a local change.
 */
package com.cyreto.compass.petapp.ui.home.train;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.huanxin.ui.ChatAct;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TrainDetailAct extends BaseAppActivity {

    /**
     * TrainDetailAct$$ViewBinder assigns these during ButterKnife.bind in onCreate and nulls them
     * in its unbind. They cannot be private, because the binder writes them directly from the same
     * package.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    BGABanner banner;
    TextView tvName;
    TextView tvShop;
    TextView tvTime;
    TextView tvAddress;
    LinearLayout llAddress;
    TextView tvPhone;
    LinearLayout llPhone;
    WebViewWithProgress wvHtml;
    TextView tvCountFav;
    LinearLayout llFav;
    TextView tvCountZan;
    LinearLayout llZan;
    TextView tvSubmit;
    ImageView ivFav;
    ImageView ivZan;

    /**
     * Holds the latest detail parsed from the server, or null before the first success. A failed
     * reload leaves the previous value in place.
     */
    private SuperBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_train_detail, 1};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields above. If the current content view lacks one of the
        // binder's ids, this call throws.
        ButterKnife.bind(this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("");
        znzToolBar.setNavRightImg(R.mipmap.sharetop);
        // Builds the share link as base +
        // "/pages/trainDetail/trainDetail?id=<id>[&recommend=<USER_ID>]&type=train". For
        // example, id "15" and USER_ID "8" give "...?id=15&recommend=8&type=train". The
        // recommend part is dropped when USER_ID is blank.
        znzToolBar.setOnNavRightClickListener(v -> {
            // Without a loaded detail there is no title or picture to share, so the tap is
            // ignored.
            if (bean == null) {
                return;
            }
            String shareUrl = appUtils.getShareUrl();
            shareUrl += "/pages/trainDetail/trainDetail?";
            ShareBean shareBean = new ShareBean();
            shareUrl += "id=" + id;
            if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_ID"))) {
                shareUrl += "&recommend=" + mDataManager.readTempData("USER_ID");
            }
            shareUrl += "&type=train";
            shareBean.setUrl(shareUrl);
            // The first picture, when there is one, becomes the share image. A record without
            // pictures is shared with only the URL and the title.
            if (!bean.getPicList().isEmpty()) {
                shareBean.setImageUrl(bean.getPicList().get(0).getPath());
            }
            shareBean.setTitle(bean.getTitle());
            PopupWindowManager.getInstance(activity).showPopShare(activity, znzToolBar, shareBean, null);
        });
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        // The banner's layout params are set from the device width before any pictures arrive.
        mDataManager.setViewLinearLayoutParams(banner, mDataManager.getDeviceWidth(activity), 1, 1);
    }

    @Override
    protected void loadDataFromServer() {
        // isLoaded is set only on success. The loading indicator therefore shows for the first
        // fetch and for retries after a failure, but not for the reloads that fav or zan toggles
        // trigger, since those need bean to be loaded already.
        if (!isLoaded) {
            showLoding();
        }
        mModel.request(apiService.requestTrainDetail(id), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);
                hideLoding();
                isLoaded = true;
                // The detail sits under the "object" key of the response and is parsed into
                // SuperBean with fastjson.
                String string = json.getString("object");
                bean = JSON.parseObject(string, SuperBean.class);
                mDataManager.setValueToView(tvName, bean.getTitle());
                mDataManager.setValueToView(tvTime, bean.getCreateTime());
                mDataManager.setValueToView(tvShop, bean.getServiceName());
                mDataManager.setValueToView(tvAddress, bean.getAddress());
                mDataManager.setValueToView(tvPhone, bean.getPhone());
                mDataManager.setValueToView(tvCountZan, bean.getLikesCount());
                mDataManager.setValueToView(tvCountFav, bean.getCollectCount());
                wvHtml.loadContent(bean.getDetails());
                // Only the exact string "2" shows zandap. Null, blank or any other value, such as
                // "1", falls back to zandan. The same rule picks the fav icon below and decides in
                // onClick whether a tap cancels or adds.
                if (!ZStringUtil.isBlank(bean.getIsLike()) && bean.getIsLike().equals("2")) {
                    ivZan.setImageResource(R.mipmap.zandap);
                } else {
                    ivZan.setImageResource(R.mipmap.zandan);
                }
                if (!ZStringUtil.isBlank(bean.getIsCollect()) && bean.getIsCollect().equals("2")) {
                    ivFav.setImageResource(R.mipmap.favdap);
                } else {
                    ivFav.setImageResource(R.mipmap.favdan);
                }
                // The banner is set up only when there are pictures; with none, setData is not
                // called. The adapter and delegate are registered again on every successful
                // reload.
                if (!bean.getPicList().isEmpty()) {
                    banner.setData(R.layout.banner_home, bean.getPicList(), null);
                    banner.setAdapter(new BGABanner.Adapter<FrameLayout, SuperBean>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, FrameLayout itemView, SuperBean model, int position) {
                            LinearLayout llContainer = (LinearLayout) itemView.findViewById(R.id.llContainer);
                            int deviceWidth = mDataManager.getDeviceWidth(activity);
                            // Each slide is square at the device width, because the height is
                            // width times 1 / 1f. For example, deviceWidth 1080 gives a 1080 by
                            // 1080 slide.
                            llContainer.setLayoutParams(new FrameLayout.LayoutParams
                                    (deviceWidth, (int) (deviceWidth * 1 / 1f)));
                            HttpImageView imageView = (HttpImageView) itemView.findViewById(R.id.ivImage);
                            imageView.loadRectImage(model.getPath());
                        }
                    });
                    banner.setDelegate(new BGABanner.Delegate<FrameLayout, SuperBean>() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, FrameLayout itemView, SuperBean model, int position) {
                            // The preview gets every picture path from the current bean and opens
                            // at the tapped position. With three pictures, a tap on the second
                            // opens index 1 of a three-item list.
                            List<String> images = new ArrayList<>();
                            for (SuperBean child : bean.getPicList()) {
                                images.add(child.getPath());
                            }
                            mDataManager.showImagePreviewMulti(activity, images, position, banner);
                        }
                    });
                    // A single picture turns off auto play, so the banner does not keep cycling
                    // one slide.
                    if (!bean.getPicList().isEmpty() && bean.getPicList().size() == 1) {
                        banner.setAutoPlayAble(false);
                    }
                }
            }

            @Override
            public void onFail(String resultMsg) {
                super.onFail(resultMsg);
                // On failure only the indicator is hidden. The views keep their previous content
                // and bean is unchanged.
                hideLoding();
            }
        });
    }

    /**
     * Shared handler for the five views wired by TrainDetailAct$$ViewBinder, told apart by view
     * id. It first rejects, with a toast, any tap that isFastClick reports as too quick. It then
     * ignores every tap until a detail has loaded.
     */
    public void onClick(View view) {
        if (mDataManager.isFastClick()) {
            mDataManager.showToast(getString(R.string.remind_pinfan));
            return;
        }
        if (bean == null) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.llFav:
                // Fav is a toggle driven by the server's isCollect: "2" sends the cancel request,
                // and anything else sends the add request. Both requests carry type "4" and the
                // record's id as fkId.
                if (!ZStringUtil.isBlank(bean.getIsCollect()) && bean.getIsCollect().equals("2")) {
                    Map<String, Object> fieldMap = new HashMap<>();
                    fieldMap.put("type", "4");
                    fieldMap.put("fkId", bean.getId());
                    mModel.request(apiService.requestFavCancel(fieldMap), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            super.onSuccess(json);
                            // After either fav change succeeds, an EventRefresh with flag 260 is
                            // posted over EventBus, and then the detail reloads to show the
                            // server's new state.
                            EventBus.getDefault().post(new EventRefresh(260));
                            loadDataFromServer();
                        }

                        @Override
                        public void onFail(String resultMsg) {
                            super.onFail(resultMsg);
                        }
                    });
                } else {
                    Map<String, Object> fieldMap = new HashMap<>();
                    fieldMap.put("type", "4");
                    fieldMap.put("fkId", bean.getId());
                    mModel.request(apiService.requestFav(fieldMap), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            super.onSuccess(json);
                            EventBus.getDefault().post(new EventRefresh(260));
                            loadDataFromServer();
                        }

                        @Override
                        public void onFail(String resultMsg) {
                            super.onFail(resultMsg);
                        }
                    });
                }
                break;
            case R.id.tvSubmit:
                bundle = new Bundle();
                // The chat opens with the record's creating user as the peer id, along with the
                // service name and store picture for display.
                bundle.putString("id", bean.getCreateUser());
                bundle.putString("from", "single");
                bundle.putString("name", bean.getServiceName());
                bundle.putString("headImg", bean.getStorePic());
                gotoActivity(ChatAct.class, bundle);
                break;
            case R.id.llAddress:
                // Only the latitude is checked; when it is blank, a toast is shown and no
                // navigation starts. The address passed on is read back from tvAddress, so it is
                // the text as displayed.
                if (ZStringUtil.isBlank(bean.getLat())) {
                    mDataManager.showToast("未设置定位信息");
                    return;
                }
                appUtils.gotoMapNav(activity, bean.getLat(), bean.getLng(), mDataManager.getValueFromView(tvAddress));
                break;
            case R.id.llPhone:
                mDataManager.callPhone(activity, bean.getPhone());
                break;
            case R.id.llZan:
                // Zan works like fav, with three differences: it uses type "3" and isLike as its
                // state, it passes an extra argument 2 to mModel.request, and it posts no EventBus
                // event before the reload.
                if (!ZStringUtil.isBlank(bean.getIsLike()) && bean.getIsLike().equals("2")) {
                    Map<String, Object> fieldMap = new HashMap<>();
                    fieldMap.put("type", "3");
                    fieldMap.put("fkId", bean.getId());
                    mModel.request(apiService.requestZanCancel(fieldMap), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            super.onSuccess(json);
                            loadDataFromServer();
                        }

                        @Override
                        public void onFail(String resultMsg) {
                            super.onFail(resultMsg);
                        }
                    }, 2);
                } else {
                    Map<String, Object> fieldMap = new HashMap<>();
                    fieldMap.put("type", "3");
                    fieldMap.put("fkId", bean.getId());
                    mModel.request(apiService.requestZan(fieldMap), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            super.onSuccess(json);
                            loadDataFromServer();
                        }

                        @Override
                        public void onFail(String resultMsg) {
                            super.onFail(resultMsg);
                        }
                    }, 2);
                }
                break;
        }
    }
}
