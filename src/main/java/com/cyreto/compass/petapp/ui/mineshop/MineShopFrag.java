/*
 * Builds a user profile page: a header with name, avatar and code image, three counters, a
 * five-entry order menu grid, and a list of rows that each open another screen. initializeView
 * first fills the header from locally stored values and builds the menu and row lists.
 * loadDataFromServer then fetches the user record and, only after that succeeds, the shop record,
 * overwriting the header and saving the shop's review state. Views exist only between onCreateView
 * and onDestroyView, while the event subscription lasts from onCreate to onDestroy. For that
 * reason network replies and refresh events can arrive when the view fields are null, and the
 * callbacks check for that.
 */
package com.cyreto.compass.petapp.ui.mineshop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.MenuAdapter;
import com.cyreto.compass.petapp.base.BaseAppFragment;
import com.cyreto.compass.petapp.bean.MenuBean;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.home.shangwu.ShangFuwushangAct;
import com.cyreto.compass.petapp.ui.mine.FeedbackAct;
import com.cyreto.compass.petapp.ui.mine.MineFocusAct;
import com.cyreto.compass.petapp.ui.mine.MinePublishTabAct;
import com.cyreto.compass.petapp.ui.mine.SettingAct;
import com.cyreto.compass.petapp.ui.mine.address.AddressListAct;
import com.cyreto.compass.petapp.ui.mine.fav.FavTabAct;
import com.cyreto.compass.petapp.ui.mine.order.OrderTabAct;
import com.cyreto.compass.petapp.ui.mine.pet.PetListAct;
import com.cyreto.compass.petapp.ui.mine.ticket.TicketListAct;
import com.cyreto.compass.petapp.ui.mineshop.pay.MineMoneyAct;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：我的服务商
 */
public class MineShopFrag extends BaseAppFragment {
    /**
     * These fields are package-visible so MineShopFrag$$ViewBinder can assign them. They are null
     * before bind and after unbind.
     */
    ImageView ivBg;
    TextView navTitle;
    HttpImageView ivImage;
    TextView tvName;
    TextView tvState;
    HttpImageView ivCode;
    LinearLayout llUser;
    TextView tvCount1;
    LinearLayout llMenu1;
    TextView tvCount2;
    LinearLayout llMenu2;
    TextView tvCount3;
    LinearLayout llMenu3;
    RecyclerView rvMenu;
    LinearLayout llMiddle;
    ZnzRowGroupView commonRowGroup;
    LinearLayout llBottom;

    /**
     * Holds the last user record parsed from the mine request and is replaced on each successful
     * load.
     */
    private UserBean bean;
    /**
     * Stays null until the shop request succeeds, which onClick checks before previewing the code
     * image.
     */
    private SuperBean beanShop;
    private MenuAdapter menuAdapter;
    /**
     * The backing list handed to MenuAdapter. initializeView clears it before refilling it.
     */
    private List<MenuBean> menuList = new ArrayList<>();

    public MineShopFrag() {
    }

    @Override
    protected void initializeNavigation() {
        ImmersionBar.with(this).statusBarColor(R.color.white).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_mine_shop};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        appUtils.setShadow(llMiddle);
        appUtils.setShadow(llBottom);
        mDataManager.setViewFrameLayoutParams(ivBg, mDataManager.getDeviceWidth(activity), 1125, 462);
        // Shows the cached name and head image right away, with a fallback label when no name is
        // stored. loadDataFromServer later replaces them with the server values.
        mDataManager.setValueToView(tvName, mDataManager.readTempData("NICK_NAME"), "未填写");
        ivImage.loadHeaderImage(mDataManager.readTempData("HEAD_IMAGE"));
        // Clearing first keeps the five entries from doubling if the view is built again.
        menuList.clear();
        // Each entry opens OrderTabAct with its own label under "from". The label text itself is
        // the value sent, so editing a label changes what OrderTabAct receives.
        menuList.add(new MenuBean("待付款", R.mipmap.mt2, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from","待付款");
            gotoActivity(OrderTabAct.class,bundle);
        }));
        menuList.add(new MenuBean("待分享", R.mipmap.mtfenxiang, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from","待分享");
            gotoActivity(OrderTabAct.class,bundle);
        }));
        menuList.add(new MenuBean("待发货", R.mipmap.mtfahuo, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from","待发货");
            gotoActivity(OrderTabAct.class,bundle);
        }));
        menuList.add(new MenuBean("待收货", R.mipmap.mt3, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from","待收货");
            gotoActivity(OrderTabAct.class,bundle);
        }));
        menuList.add(new MenuBean("评价", R.mipmap.mt4, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from","评价");
            gotoActivity(OrderTabAct.class,bundle);
        }));
        menuAdapter = new MenuAdapter(menuList);
        // Five columns for five entries place the whole menu in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
        rvMenu.setLayoutManager(gridLayoutManager);
        rvMenu.setAdapter(menuAdapter);
        // With nested scrolling off, the grid does not take scroll gestures itself.
        rvMenu.setNestedScrollingEnabled(false);

        // rowDescriptionList is a field declared further down. It is cleared for the same reason
        // as menuList.
        rowDescriptionList.clear();
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的佣金")
                .withIconResId(R.mipmap.mineyongjin)
                .withEnableArraw(true)
                .withOnClickListener(view -> gotoActivity(MineMoneyAct.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的宠物")
                .withIconResId(R.mipmap.mine1)
                .withEnableArraw(true)
                .withOnClickListener(view -> gotoActivity(PetListAct.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的地址")
                .withIconResId(R.mipmap.mine2)
                .withEnableArraw(true)
                .withOnClickListener(view -> gotoActivity(AddressListAct.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("邀请好友")
                .withIconResId(R.mipmap.mineshare)
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    // With a non-blank USER_ID of 42, the share URL becomes base +
                    // "/pages/share/share?recommend=42&type=expand". Without one it becomes base +
                    // "/pages/share/share?&type=expand".
                    String url = appUtils.getShareUrl() + "/pages/share/share?";
                    ShareBean bean = new ShareBean();
                    if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_ID"))) {
                        String shareUrlUUID = url + "recommend=" + mDataManager.readTempData("USER_ID");
                        bean.setUrl(shareUrlUUID + "&type=expand");
                    } else {
                        bean.setUrl(url + "&type=expand");
                    }
                    bean.setTitle("四季逗");
                    // The share popup is anchored to llUser.
                    PopupWindowManager.getInstance(activity).showPopShare(activity, llUser, bean, null);
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的发票")
                .withIconResId(R.mipmap.mine5)
                .withEnableArraw(true)
                .withOnClickListener(view -> gotoActivity(TicketListAct.class))
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("投诉建议")
                .withIconResId(R.mipmap.mine6)
                .withEnableArraw(true)
                .withOnClickListener(view -> gotoActivity(FeedbackAct.class))
                .build());
        // This is the only row that hides its line, which marks it as the end of the list.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("设置")
                .withIconResId(R.mipmap.mine8)
                .withEnableArraw(true)
                .withEnableHideLine(true)
                .withOnClickListener(view -> gotoActivity(SettingAct.class))
                .build());
        // Hands the finished list to the row group, which draws one row for each description.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }

    @Override
    protected void loadDataFromServer() {
        HashMap<String, Object> map = new HashMap<>();
        // The shop request starts only from this success callback, so shop state is not loaded
        // when the user request fails. The same nesting runs again on each refresh event.
        mModel.request(apiService.requestMine(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jo) {
                super.onSuccess(jo);
                // Parses the "object" field into UserBean and saves it through appUtils before
                // touching any view. The saved user data is therefore updated even if the page's
                // views are already gone.
                bean = JSON.parseObject(jo.getString("object"), UserBean.class);
                appUtils.saveUserData(bean);
                // unbind clears all view fields together, so tvCount1 being null means the views
                // are unbound and none of the header views may be used. Each count falls back to
                // "0" when the server value is missing.
                if (tvCount1 != null) {
                    mDataManager.setValueToView(tvCount1, MineShopFrag.this.bean.getMyFbCount(), "0");
                    mDataManager.setValueToView(tvCount2, MineShopFrag.this.bean.getMyFollowCount(), "0");
                    mDataManager.setValueToView(tvCount3, MineShopFrag.this.bean.getMyCollectCount(), "0");
                    ivImage.loadHeaderImage(MineShopFrag.this.bean.getPhoto());
                    mDataManager.setValueToView(tvName, MineShopFrag.this.bean.getName(), "未填写");
                }
                HashMap<String, Object> map = new HashMap<>();
                mModel.request(apiService.requestMineShop(map), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jo) {
                        super.onSuccess(jo);

                        // Replacing beanShop here is what enables the code-image preview in
                        // onClick.
                        beanShop = JSON.parseObject(jo.getString("object"), SuperBean.class);
                        // The null check stops the code image from loading into a view that was
                        // unbound before the reply arrived.
                        if (ivCode != null) {
                            ivCode.loadRoundImage(beanShop.getEcodeUrl());
                        }
                        // Only "0", "1" and "2" change the label, to in review, passed or not
                        // passed. A blank state or any other value leaves the label as it was.
                        if (tvState != null && !ZStringUtil.isBlank(beanShop.getExaState())) {
                            switch (beanShop.getExaState()) {
                                case "0":
                                    tvState.setText("审核中");
                                    break;
                                case "1":
                                    tvState.setText("已通过");
                                    break;
                                case "2":
                                    tvState.setText("未通过");
                                    break;
                            }
                        }
                        // The state and its remark are saved whether or not the views are bound,
                        // and also when the state is blank.
                        mDataManager.saveTempData("SHOP_STATE", beanShop.getExaState());
                        mDataManager.saveTempData("SHOP_STATE_REMARK", beanShop.getExaRemakr());
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);

                    }
                }, 3);

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);

            }
        }, 3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view returned by the base class, so it must come after
        // super.onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the view fields are null, so any later network reply or event relies on
        // the null checks in loadDataFromServer.
        ButterKnife.unbind(this);
    }

    /**
     * Handles clicks from all bound views by id. One Bundle is created up front for the branches
     * that pass "from".
     */
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivCode:
                // A tap before the shop request has succeeded does nothing, because there is no
                // image URL yet.
                if (beanShop == null) {
                    break;
                }
                mDataManager.showImagePreviewSingle(activity,beanShop.getEcodeUrl(),view);
                break;
            case R.id.llUser:
                // When appUtils.doShopStateJudge returns false, the edit screen is not opened and
                // the method ends here.
                if (!appUtils.doShopStateJudge(activity)){
                    return;
                }
                bundle.putString("from","编辑");
                gotoActivity(ShangFuwushangAct.class,bundle);
                break;
            case R.id.llMenu1:
                gotoActivity(MinePublishTabAct.class);
                break;
            case R.id.llMenu2:
                gotoActivity(MineFocusAct.class);
                break;
            case R.id.llMenu3:
                gotoActivity(FavTabAct.class);
                break;
            // llAll opens the same OrderTabAct as the menu grid, but with the label for all
            // orders.
            case R.id.llAll:
                bundle.putString("from","全部");
                gotoActivity(OrderTabAct.class,bundle);
                break;
        }
    }

    /**
     * Holds the rows for commonRowGroup. initializeView rebuilds it, and the row group reads it on
     * notifyDataChanged.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows the fragment's lifetime, not its view's, so events can arrive while
        // the view fields are null.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Events are delivered on the main thread, so the reload and any view updates it causes start
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventData) {
        // Each of the flags 257, 258, 260, 261 and 279 triggers one full reload, and any other
        // flag is ignored. Each flag matches at most one of these checks, so one event never
        // reloads twice.
        if (eventData.getFlag() == 258) {
            loadDataFromServer();
        }
        if (eventData.getFlag() == 257) {
            loadDataFromServer();
        }
        if (eventData.getFlag() == 260) {
            loadDataFromServer();
        }
        if (eventData.getFlag() == 261) {
            loadDataFromServer();
        }
        if (eventData.getFlag() == 279) {
            loadDataFromServer();
        }
    }
}
