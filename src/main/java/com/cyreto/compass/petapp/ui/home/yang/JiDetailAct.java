/*
 * Shows the details of one service listing and the actions around it. loadDataFromServer requests
 * the record for the inherited id and stores it in bean. It then fills the title, address, price
 * range, HTML details, shop info, favourite icon, follow button and picture banner from it.
 * onClick, wired by the generated view binder, turns taps into follow or favourite requests, map
 * navigation, a phone call, a chat screen or the shop's page. Follow requests post an EventRefresh
 * with flag 278 and onMessageEvent reloads on that flag, while favourite requests reload directly.
 */
package com.cyreto.compass.petapp.ui.home.yang;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.huanxin.ui.ChatAct;
import com.cyreto.compass.petapp.ui.mine.user.OtherDetailAct;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 寄养详情
 */

public class JiDetailAct extends BaseAppActivity {
    /**
     * These fields are package-private with no annotations because JiDetailAct$$ViewBinder assigns
     * them from outside the class in bind and clears them in unbind.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;

    BGABanner banner;
    TextView tvPrice;
    TextView tvTitle;
    HttpImageView ivImageShop;
    TextView tvNameShop;
    TextView tvTime;
    TextView tvFocus;
    TextView tvAddress;
    LinearLayout llAddress;
    WebViewWithProgress wvHtml;
    LinearLayout llChat;
    ImageView ivFav;
    LinearLayout llFav;
    TextView tvSubmit;
    /**
     * Holds the last record parsed in onSuccess. It is null until the first successful load, and
     * each reload replaces it, so handlers read whichever version is current when they run.
     */
    private SuperBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_ji_detail,
                1
        };
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("");
        znzToolBar.setNavRightImg(R.mipmap.sharetop);
        // Builds the share link from id, an optional recommend parameter and a fixed type.
        // Example: id "5" and USER_ID "9" give "...fosterDetail?id=5&recommend=9&type=song".
        // With a blank USER_ID the recommend part is left out. This reads bean, so it does nothing
        // before a completed load.
        znzToolBar.setOnNavRightClickListener(v -> {
            if (bean == null) {
                return;
            }
            String url = appUtils.getShareUrl() + "/pages/fosterDetail/fosterDetail?";
            ShareBean shareBean = new ShareBean();
            url += "id=" + id;
            if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_ID"))) {
                url += "&recommend=" + mDataManager.readTempData("USER_ID");
            }
            url += "&type=song";
            shareBean.setUrl(url);
            // Without pictures the share goes out with no image URL; otherwise the first picture's
            // path is used.
            if (!bean.getPicList().isEmpty()) {
                shareBean.setImageUrl(bean.getPicList().get(0).getPath());
            }
            shareBean.setTitle(bean.getTitle());
            PopupWindowManager.getInstance(activity)
                    .showPopShare(activity, znzToolBar, shareBean, null);
        });
    }

    @Override
    protected void initializeView() {
        mDataManager.setViewLinearLayoutParams(banner, mDataManager.getDeviceWidth(activity), 1, 1);
    }

    @Override
    protected void loadDataFromServer() {
        // isLoaded is set by the first success, so only the first request shows the loading
        // indicator. Reloads after a favourite change or a flag 278 event update the views without
        // it.
        if (!isLoaded) {
            showLoding();
        }
        mModel.request(apiService.requestJiDetail(id), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jo) {
                super.onSuccess(jo);
                hideLoding();
                isLoaded = true;
                // The payload sits under the key object. bean is replaced before any view is
                // updated, so the click handlers and the share button work on the same record the
                // views show.
                bean = JSON.parseObject(jo.getString("object"), SuperBean.class);
                mDataManager.setValueToView(tvTitle, bean.getTitle());
                // Parts are appended with no separator and blank parts are skipped. For example,
                // province A, city B, a blank area and address C give ABC; if all are blank the
                // text is empty.
                String address = "";
                if (!ZStringUtil.isBlank(bean.getProvince())) {
                    address += bean.getProvince();
                }
                if (!ZStringUtil.isBlank(bean.getCity())) {
                    address += bean.getCity();
                }
                if (!ZStringUtil.isBlank(bean.getArea())) {
                    address += bean.getArea();
                }
                if (!ZStringUtil.isBlank(bean.getAddress())) {
                    address += bean.getAddress();
                }
                mDataManager.setValueToView(tvAddress, address);
                // The two formatted prices are joined by a hyphen and followed by the per-day
                // suffix. If they format to 50 and 80, the text reads 50-80/天.
                mDataManager.setValueToView(tvPrice,
                        ZStringUtil.getPriceFormat(bean.getServicePriceMin())
                                + "-"
                                + ZStringUtil.getPriceFormat(bean.getServicePriceMax())
                                + "/天");
                wvHtml.loadContent(bean.getDetails());
                mDataManager.setValueToView(tvNameShop, bean.getServiceName());
                mDataManager.setValueToView(tvTime, "营业时间：" + bean.getLicenseTime());
                ivImageShop.loadRoundImage(bean.getStorePic());
                // Only an isCollect of exactly 2 selects favdap; a blank or any other value
                // selects favdan. onClick's llFav case uses the same test to choose between
                // requestFav and requestFavCancel.
                if (ZStringUtil.isBlank(bean.getIsCollect()) || !bean.getIsCollect().equals("2")) {
                    ivFav.setImageResource(R.mipmap.favdan);
                } else {
                    ivFav.setImageResource(R.mipmap.favdap);
                }
                // The same rule holds for following: only 2 gives the gray followed style.
                // onClick's tvFocus case sends requestFocusCancel under exactly this condition.
                if (!ZStringUtil.isBlank(bean.getIsFollow()) && (bean.getIsFollow().equals("2"))) {
                    tvFocus.setBackgroundResource(R.drawable.bg_round_gray_4);
                    tvFocus.setTextColor(mDataManager.getColor(R.color.text_color));
                    tvFocus.setText("已关注");
                } else {
                    tvFocus.setBackgroundResource(R.drawable.bg_round_red_4);
                    tvFocus.setTextColor(mDataManager.getColor(R.color.white));
                    tvFocus.setText("关注");
                }
                // With an empty picture list the banner is not touched, so a reload that returns
                // no pictures keeps the items from an earlier load.
                if (!bean.getPicList().isEmpty()) {
                    banner.setData(R.layout.banner_home, bean.getPicList(), null);
                    banner.setAdapter(new BGABanner.Adapter<FrameLayout, SuperBean>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, FrameLayout itemView, SuperBean imageBean, int position) {
                            // Each item is made square at the device width. A width of 1080 gives
                            // a 1080 by 1080 container, since the height is width * 1 / 1.0f
                            // truncated to int.
                            LinearLayout llContainer = (LinearLayout) itemView.findViewById(R.id.llContainer);
                            int deviceWidth = mDataManager.getDeviceWidth(activity);
                            llContainer.setLayoutParams(new FrameLayout.LayoutParams(
                                    deviceWidth, (int) (deviceWidth * 1 / 1.0f)));
                            HttpImageView ivImage = (HttpImageView) itemView.findViewById(R.id.ivImage);
                            ivImage.loadRectImage(imageBean.getPath());
                        }
                    });
                    banner.setDelegate(new BGABanner.Delegate<FrameLayout, SuperBean>() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, FrameLayout itemView, SuperBean imageBean, int position) {
                            // The path list is rebuilt from bean at click time, so it follows the
                            // latest loaded record. position picks the picture the preview opens
                            // on.
                            List<String> images = new ArrayList<>();
                            for (SuperBean bean1 :
                                    bean.getPicList()) {
                                images.add(bean1.getPath());
                            }
                            mDataManager.showImagePreviewMulti(activity, images, position, banner);
                        }
                    });
                    // A single picture has nothing to cycle to, so autoplay is turned off. With
                    // two or more pictures the banner keeps whatever autoplay setting it already
                    // has.
                    if (!bean.getPicList().isEmpty() && bean.getPicList().size() == 1) {
                        banner.setAutoPlayAble(false);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure the previous bean and views stay as they were; only the loading
                // indicator is hidden.
                super.onFail(msg);
                hideLoding();
            }
        });
    }

    /**
     * This is the shared handler for every click the view binder wires, told apart by view id. The
     * early returns run before any work: a fast click only shows a toast, and with no loaded bean
     * every tap is ignored.
     */
    public void onClick(View v) {
        if (mDataManager.isFastClick()) {
            mDataManager.showToast(getString(R.string.remind_pinfan));
            return;
        }
        if (bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tvFocus:
                // The request chosen mirrors the button state drawn in onSuccess. Nothing in the
                // view changes here; the button is redrawn only by a reload, which onMessageEvent
                // starts when a flag 278 event arrives.
                if (!ZStringUtil.isBlank(bean.getIsFollow()) && (bean.getIsFollow().equals("2"))) {
                    Map<String, String> map = new HashMap<>();
                    map.put("followUserId", bean.getCreateUser());
                    mModel.request(apiService.requestFocusCancel(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject jo) {
                            super.onSuccess(jo);
                            EventBus.getDefault().post(new EventRefresh(278));
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                        }
                    });
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("followUserId", bean.getCreateUser());
                    mModel.request(apiService.requestFocus(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject jo) {
                            super.onSuccess(jo);
                            EventBus.getDefault().post(new EventRefresh(278));
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                        }
                    });
                }
                break;
            case R.id.llAddress:
                // Only lat is checked before navigating. lng and the address text currently shown
                // in tvAddress are passed as they are.
                if (ZStringUtil.isBlank(bean.getLat())) {
                    mDataManager.showToast("未设置定位信息");
                    break;
                }
                appUtils.gotoMapNav(activity, bean.getLat(), bean.getLng(),
                        mDataManager.getValueFromView(tvAddress));
                break;
            case R.id.llChat:
                // The chat row dials serviceTel; the text chat is opened from tvSubmit instead.
                mDataManager.callPhone(activity, bean.getServiceTel());
                break;
            case R.id.llFav:
                // Both adding and removing send type 3 and the record id. Which request goes out
                // depends on the same isCollect test used for the icon.
                if (ZStringUtil.isBlank(bean.getIsCollect()) || !bean.getIsCollect().equals("2")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "3");
                    map.put("fkId", bean.getId());
                    mModel.request(apiService.requestFav(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject jo) {
                            super.onSuccess(jo);
                            // onMessageEvent ignores flag 260, so loadDataFromServer is called
                            // directly to redraw the icon.
                            EventBus.getDefault().post(new EventRefresh(260));
                            loadDataFromServer();
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                        }
                    });
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "3");
                    map.put("fkId", bean.getId());
                    mModel.request(apiService.requestFavCancel(map), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject jo) {
                            super.onSuccess(jo);
                            EventBus.getDefault().post(new EventRefresh(260));
                            loadDataFromServer();
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                        }
                    });
                }
                break;
            case R.id.tvSubmit:
                // The chat is opened with the record's creator as the peer id, the shop name and
                // picture for display, and from set to single.
                bundle.putString("id", bean.getCreateUser());
                bundle.putString("from", "single");
                bundle.putString("name", bean.getServiceName());
                bundle.putString("headImg", bean.getStorePic());
                gotoActivity(ChatAct.class, bundle);
                break;
            case R.id.llShop:// 店铺
                // The shop page is keyed by the same creator id used for following and chat.
                bundle.putString("id", bean.getCreateUser());
                gotoActivity(OtherDetailAct.class, bundle);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate and is undone in onDestroy, so onMessageEvent is
        // subscribed only between those two calls.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * This runs on the main thread, as ThreadMode.MAIN requires, because the reload touches views.
     * Every flag other than 278 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventRefresh) {
        if (eventRefresh.getFlag() == 278) {
            loadDataFromServer();
        }
    }
}
