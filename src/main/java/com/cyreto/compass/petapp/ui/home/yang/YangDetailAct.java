/*
 * Shows one adoptable pet's detail page, fetched by id, and lets the viewer share it, favourite
 * it, chat with its poster, apply to adopt it or navigate to its address. loadDataFromServer fires
 * two independent requests. The first returns the detail, which is stored in bean and drives every
 * text, the picture banner, the favourite icon and the state of the bottom action bar; the second
 * returns a dictionary entry shown in wvHtmlIntro. onClick reads bean, so most taps do nothing
 * until the detail has loaded. A favourite change, or an EventRefresh with flag 288 received while
 * registered, runs loadDataFromServer again, which rebuilds the whole page from the fresh bean.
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
import com.cyreto.compass.petapp.ui.mine.yang.MineSongAct;
import com.cyreto.compass.petapp.ui.mine.yang.MineYangAct;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收养
 */
public class YangDetailAct extends BaseAppActivity {

    /**
     * These fields are filled by the binder from the layout ids of the same names and set back to
     * null on unbind, so they are usable only between those two calls.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    BGABanner banner;
    TextView tvTitle;
    TextView tvTagType;
    TextView tvTagTime;
    TextView tvTime;
    TextView tvAddress;
    LinearLayout llAddress;
    WebViewWithProgress wvHtml;
    TextView tvIntroYajin;
    ImageView ivFav;
    LinearLayout llFav;
    LinearLayout llChat;
    TextView tvSubmit;
    TextView tvTagSex;
    LinearLayout llBottom;
    TextView tvSubmitMine;
    LinearLayout llBottomMine;
    WebViewWithProgress wvHtmlIntro;

    /**
     * Holds the latest parsed detail. It stays null until the first detail request succeeds and is
     * replaced as a whole on each reload.
     */
    private SuperBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_yang_detail, 1};
    }

    @Override
    protected void initializeNavigation() {
        // The title is left empty; the toolbar's right image opens sharing.
        setTitleName("");
        znzToolBar.setNavRightImg(R.mipmap.sharetop);
        znzToolBar.setOnNavRightClickListener(v -> {
            // Shares a link built from id, with the current user's id appended when one is
            // stored. Example: id=5 and user 9 give "...?id=5&recommend=9&type=yang".
            String urlShare = appUtils.getShareUrl() + "/pages/adoptDetail/adoptDetail?";
            ShareBean shareBean = new ShareBean();
            urlShare += "id=" + id;
            // 拼接自己的用户id
            if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_ID"))) {
                urlShare += "&recommend=" + mDataManager.readTempData("USER_ID");
            }
            urlShare += "&type=yang";
            shareBean.setUrl(urlShare);
            // Picture and title are added only once the detail has loaded, so sharing before then
            // sends the link alone. Only the first picture of the list is used.
            if (bean != null && bean.getPicList() != null && !bean.getPicList().isEmpty())
                shareBean.setImageUrl(bean.getPicList().get(0).getPath());
            if (bean != null)
                shareBean.setTitle(bean.getTitle());
            PopupWindowManager.getInstance(activity).showPopShare(activity, znzToolBar, shareBean, null);
        });
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeView() {
        // Sizes the banner from the device width when the view is set up, whether or not pictures
        // arrive later.
        mDataManager.setViewLinearLayoutParams(banner, mDataManager.getDeviceWidth(activity), 1, 1);
    }

    @Override
    protected void loadDataFromServer() {
        // The loading indicator appears only until a first success sets isLoaded, so reloads after
        // a favourite toggle or a refresh event update without it. A failure hides it but leaves
        // isLoaded false, so the next call shows it again.
        if (!isLoaded)
            showLoding();
        mModel.request(apiService.requestYangDetail(id)
                , new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        hideLoding();
                        isLoaded = true;

                        // 详情
                        bean = JSON.parseObject(jsonObject.getString("object"), SuperBean.class);
                        // bean has just been replaced by the parsed detail, so the click handlers
                        // and the banner delegate now read this load's data.
                        mDataManager.setValueToView(tvTitle, bean.getTitle());
                        mDataManager.setValueToView(tvTime, TimeUtils.getFormatTime(bean.getCreateTime(), "yyyy-MM-dd"));

                        // The second-level type name wins; the first-level one is shown only when
                        // the second is blank.
                        if (!ZStringUtil.isBlank(bean.getTwoTypeName())) {
                            mDataManager.setValueToView(tvTagType, bean.getTwoTypeName());
                        } else {
                            mDataManager.setValueToView(tvTagType, bean.getOneTypeName());
                        }
                        // Non-blank parts are joined with no separator in province, city, area,
                        // address order. For example, province A, city B, a blank area and address
                        // C give ABC. The same text is later passed to map navigation.
                        String strAddress = "";
                        if (!ZStringUtil.isBlank(bean.getProvince())) {
                            strAddress += bean.getProvince();
                        }
                        if (!ZStringUtil.isBlank(bean.getCity())) {
                            strAddress += bean.getCity();
                        }
                        if (!ZStringUtil.isBlank(bean.getArea())) {
                            strAddress += bean.getArea();
                        }
                        if (!ZStringUtil.isBlank(bean.getAddress()))
                            strAddress += bean.getAddress();
                        mDataManager.setValueToView(tvAddress, strAddress);
                        mDataManager.setValueToView(tvTagTime, appUtils.getYearFormat(bean.getPetAge()));
                        // Only a petSex of exactly 1 shows the male label; any other value, blank
                        // included, shows the female label.
                        if (!ZStringUtil.isBlank(bean.getPetSex()) && bean.getPetSex().equals("1")) {
                            mDataManager.setValueToView(tvTagSex, "雄性");
                        } else {
                            mDataManager.setValueToView(tvTagSex, "雌性");
                        }
                        wvHtml.loadContent(bean.getDetails());
                        // An isCollect of 2 shows the favdap icon and anything else shows favdan.
                        // onClick uses the same test to choose between cancelling and adding the
                        // favourite.
                        if (!ZStringUtil.isBlank(bean.getIsCollect()) && bean.getIsCollect().equals("2")) {
                            ivFav.setImageResource(R.mipmap.favdap);
                        } else {
                            ivFav.setImageResource(R.mipmap.favdan);
                        }

                        // With no pictures the banner is left untouched, so a reload whose detail
                        // has no pictures keeps showing the earlier ones.
                        if (bean.getPicList() != null && !bean.getPicList().isEmpty()) {
                            banner.setData(R.layout.banner_home, bean.getPicList(), null);
                            banner.setAdapter(new BGABanner.Adapter<FrameLayout, SuperBean>() {
                                @Override
                                public void fillBannerItem(BGABanner banner, FrameLayout itemView, SuperBean model, int position) {
                                    LinearLayout llContainer = itemView.findViewById(R.id.llContainer);
                                    int width = mDataManager.getDeviceWidth(activity);
                                    // Each item frame is made square at the device width; for
                                    // example, 1080 wide gives 1080 by 1080.
                                    llContainer.setLayoutParams(new FrameLayout.LayoutParams(width, (int) (width * 1 / 1F)));
                                    HttpImageView ivImage = itemView.findViewById(R.id.ivImage);
                                    ivImage.loadRectImage(model.getPath());
                                }
                            });
                            banner.setDelegate(new BGABanner.Delegate<FrameLayout, SuperBean>() {
                                @Override
                                public void onBannerItemClick(BGABanner banner, FrameLayout itemView, SuperBean model, int position) {
                                    List<String> mDatas = new ArrayList<>();
                                    // The loop's bean shadows the field only inside the loop body.
                                    // The list expression reads the field, so the preview uses the
                                    // pictures of the most recent load.
                                    for (SuperBean bean : bean.getPicList()) {
                                        mDatas.add(bean.getPath());
                                    }
                                    // position opens the preview at the tapped picture.
                                    mDataManager.showImagePreviewMulti(activity, mDatas, position, banner);
                                }
                            });
                            // A single picture turns auto-play off; with two or more pictures it
                            // stays at the banner's own setting.
                            if (!bean.getPicList().isEmpty() && bean.getPicList().size() == 1) {
                                banner.setAutoPlayAble(false);
                            }
                        }

                        // Branches are checked in a fixed order: isAdopt 2, then isLy 2, then
                        // isdeposit 1 split by isPay 2, then the default. The tvSubmit case in
                        // onClick uses the same order, so the label and the result of a tap stay
                        // matched; reorder both together. The chat entry is hidden when isLy is 2
                        // and when a deposit is required but unpaid, and shown otherwise.
                        if (!ZStringUtil.isBlank(bean.getIsAdopt()) && bean.getIsAdopt().equals("2")) {
                            mDataManager.setViewVisibility(llChat, true);
                            tvSubmit.setText("已领养");
                            tvSubmit.setBackgroundResource(R.drawable.bg_round_gray_50);
                            tvSubmit.setTextColor(mDataManager.getColor(R.color.text_color));
                        } else if (!ZStringUtil.isBlank(bean.getIsLy()) && bean.getIsLy().equals("2")) {
                            mDataManager.setViewVisibility(llChat, false);
                            tvSubmit.setText("已领养");
                            tvSubmit.setBackgroundResource(R.drawable.bg_round_gray_50);
                            tvSubmit.setTextColor(mDataManager.getColor(R.color.text_color));
                        } else if (!ZStringUtil.isBlank(bean.getIsdeposit()) && bean.getIsdeposit().equals("1")) {
                            // 需要缴纳押金才能领养
                            if (!ZStringUtil.isBlank(bean.getIsPay()) && bean.getIsPay().equals("2")) {
                                mDataManager.setViewVisibility(llChat, true);
                                tvSubmit.setText("已支付押金");
                                tvSubmit.setBackgroundResource(R.drawable.bg_round_gray_50);
                                tvSubmit.setTextColor(mDataManager.getColor(R.color.text_color));
                            } else {
                                mDataManager.setViewVisibility(llChat, false);
                                tvSubmit.setText("我想领养");
                                tvSubmit.setBackgroundResource(R.drawable.bg_round_red_50);
                                tvSubmit.setTextColor(mDataManager.getColor(R.color.white));
                            }
                        } else {
                            mDataManager.setViewVisibility(llChat, true);
                            tvSubmit.setText("我想领养");
                            tvSubmit.setBackgroundResource(R.drawable.bg_round_red_50);
                            tvSubmit.setTextColor(mDataManager.getColor(R.color.white));
                        }
                        // Exactly one bottom bar is shown: the owner's bar when isMine accepts
                        // createUser, and the viewer's bar otherwise.
                        if (mDataManager.isMine(bean.getCreateUser())) {
                            mDataManager.setViewVisibility(llBottom, false);
                            mDataManager.setViewVisibility(llBottomMine, true);
                        } else {
                            mDataManager.setViewVisibility(llBottom, true);
                            mDataManager.setViewVisibility(llBottomMine, false);
                        }
                    }

                    // On failure the loading indicator is cleared and the content from any earlier
                    // load stays.
                    @Override
                    public void onFail(String errString) {
                        super.onFail(errString);
                        hideLoding();
                    }
                });
        // This request runs alongside the detail request with no ordering between them. It does
        // not use bean, so either one may finish first.
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        mModel.request(apiService.requestDictSystemList(JSON.toJSON(map))
                , new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        List<SuperBean> mBeans = JSON.parseArray(jsonObject.getString("object"), SuperBean.class);
                        // Only the first entry is shown; an empty list leaves wvHtmlIntro as it
                        // was.
                        if (!mBeans.isEmpty()) {
                            SuperBean dictBean = mBeans.get(0);
                            wvHtmlIntro.loadContent(dictBean.getValue());
                        }
                    }

                    @Override
                    public void onFail(String errString) {
                        super.onFail(errString);
                    }
                });
    }

    /**
     * Shared handler for the five bound clickable views, which it tells apart by id.
     */
    public void onClick(View v) {
        // A tap that comes too fast is rejected with a toast before anything else, the bean check
        // included.
        if (mDataManager.isFastClick()) {
            mDataManager.showToast(getString(R.string.remind_pinfan));
            return;
        }
        Bundle bundle = new Bundle();
        // Before the detail loads, every tap except tvSubmitMine is dropped, since only that case
        // does not read bean.
        if (bean == null && v.getId() != R.id.tvSubmitMine) {
            return;
        }
        switch (v.getId()) {
            case R.id.llFav:
                // Both branches send type 2 and the bean's id as fkId. On success they post
                // EventRefresh 260 and reload, so the icon is set from the server's isCollect
                // rather than flipped locally. Flag 260 matches no case in onMessageEvent here, so
                // this page reloads once per change.
                if (!ZStringUtil.isBlank(bean.getIsCollect()) && bean.getIsCollect().equals("2")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "2");
                    map.put("fkId", bean.getId());
                    mModel.request(apiService.requestFavCancel(map)
                            , new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    super.onSuccess(jsonObject);
                                    EventBus.getDefault().post(new EventRefresh<>(260));
                                    loadDataFromServer();
                                }

                                @Override
                                public void onFail(String errString) {
                                    // A failed request leaves the icon and bean unchanged.
                                    super.onFail(errString);
                                }
                            });
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "2");
                    map.put("fkId", bean.getId());
                    mModel.request(apiService.requestFav(map)
                            , new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    super.onSuccess(jsonObject);
                                    EventBus.getDefault().post(new EventRefresh<>(260));
                                    loadDataFromServer();
                                }

                                @Override
                                public void onFail(String errString) {
                                    super.onFail(errString);
                                }
                            });
                }
                break;
            case R.id.llChat:
                // Opens a single chat keyed by the poster's createUser, passing the poster's name
                // and picture along.
                bundle.putString("id", bean.getCreateUser());
                bundle.putString("from", "single");
                bundle.putString("name", bean.getName());
                bundle.putString("headImg", bean.getUserPic());
                gotoActivity(ChatAct.class, bundle);
                break;
            case R.id.tvSubmit:
                // Each branch matches a label set in onSuccess. The dialogs cover adopted, taken
                // and deposit-paid states, and the positive button of the first one opens
                // MineYangAct. Only the last two branches reach YangApplyAct with the pet's id:
                // when no deposit is required, or when one is required and not yet paid.
                if (!ZStringUtil.isBlank(bean.getIsAdopt()) && bean.getIsAdopt().equals("2")) {
                    new UIAlertDialog(activity).builder()
                            .setMsg("您已经领养该宠物")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("查看领养信息", dialogView -> {
                                gotoActivity(MineYangAct.class);
                            }).show();
                } else if (!ZStringUtil.isBlank(bean.getIsLy()) && bean.getIsLy().equals("2")) {
                    new UIAlertDialog(activity).builder()
                            .setMsg("该宠物已经被领养了，看看其他宠物吧")
                            .setPositiveButton("知道了", dialogView -> {
                            }).show();
                } else if (!ZStringUtil.isBlank(bean.getIsdeposit()) && bean.getIsdeposit().equals("1")) {
                    // 需要缴纳押金才能领养
                    if (!ZStringUtil.isBlank(bean.getIsPay()) && bean.getIsPay().equals("2")) {
                        new UIAlertDialog(activity).builder()
                                .setMsg("您已经支付了押金，请耐心等待该宠物主人审核")
                                .setPositiveButton("知道了", dialogView -> {
                                }).show();
                    } else {
                        bundle.putString("id", bean.getId());
                        gotoActivity(YangApplyAct.class, bundle);
                    }
                } else {
                    bundle.putString("id", bean.getId());
                    gotoActivity(YangApplyAct.class, bundle);
                }
                break;
            case R.id.llAddress:
                // Only lat is checked for blank. lng is passed as stored, together with the
                // address text currently shown.
                if (ZStringUtil.isBlank(bean.getLat())) {
                    mDataManager.showToast("未设置定位信息");
                } else {
                    appUtils.gotoMapNav(activity, bean.getLat(), bean.getLng(), mDataManager.getValueFromView(tvAddress));
                }
                break;
            case R.id.tvSubmitMine:
                gotoActivity(MineSongAct.class);
                break;
        }
    }

    /**
     * Registration follows super.onCreate and is undone in onDestroy, so refresh events reach this
     * page only between those two calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Runs on the main thread, so it may touch views directly. Flag 288 triggers a reload without
     * the loading indicator once the page has loaded, and any other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 288:
                loadDataFromServer();
                break;
        }
    }
}
