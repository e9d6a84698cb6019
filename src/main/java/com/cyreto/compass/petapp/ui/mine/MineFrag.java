/*
 * Runs the user's "mine" profile screen: it shows the user header, three count fields, a
 * five-entry order-status grid and a list of navigation rows. It first fills the header from
 * locally cached temporary data. It then asks the server for the user record every time the
 * fragment resumes, and again when certain refresh events arrive. A successful response replaces
 * the cached values, is saved through appUtils and is handed to the menu adapter. The view fields
 * are set by MineFrag$$ViewBinder in onCreateView and cleared in onDestroyView. The event
 * subscription spans onCreate to onDestroy, so a reload can finish while no views are bound.
 */
package com.cyreto.compass.petapp.ui.mine;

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
import com.cyreto.compass.petapp.adapter.MenuMineAdapter;
import com.cyreto.compass.petapp.base.BaseAppFragment;
import com.cyreto.compass.petapp.bean.MenuBean;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.mine.address.AddressListAct;
import com.cyreto.compass.petapp.ui.mine.fav.FavTabAct;
import com.cyreto.compass.petapp.ui.mine.order.OrderTabAct;
import com.cyreto.compass.petapp.ui.mine.pet.PetListAct;
import com.cyreto.compass.petapp.ui.mine.ticket.TicketListAct;
import com.cyreto.compass.petapp.ui.mine.yang.MineSongAct;
import com.cyreto.compass.petapp.ui.mine.yang.MineYangAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 我的
 */
public class MineFrag extends BaseAppFragment {
    /**
     * These fields are package-private so that MineFrag$$ViewBinder, in the same package, can
     * assign them on bind and reset them to null on unbind.
     */
    ImageView ivBg;
    TextView navTitle;
    HttpImageView ivImage;
    TextView tvName;
    TextView tvSign;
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
    HttpImageView ivCode;
    /**
     * Stays null until the first successful server response, which is why the ivCode click checks
     * it before using it.
     */
    private UserBean bean;

    /**
     * Created in initializeView, so a server response that arrives before then skips the adapter
     * update instead of failing.
     */
    private MenuMineAdapter menuAdapter;
    private List<MenuBean> menuList = new ArrayList<>();
    /**
     * Both lists are cleared before they are refilled, so running initializeView again does not
     * add duplicate entries.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means edits made in screens opened from here show up as soon
        // as the user returns.
        loadDataFromServer();
    }

    @Override
    protected void initializeView() {
        appUtils.setShadow(llMiddle);
        appUtils.setShadow(llBottom);
        // Sizes the header background from the device width together with the pair 1125 and 462.
        mDataManager.setViewFrameLayoutParams(ivBg, mDataManager.getDeviceWidth(activity), 1125, 462);
        // Shows the locally cached name and signature straight away, with "未填写" as the fallback
        // text, until the server response replaces them.
        mDataManager.setValueToView(tvName, mDataManager.readTempData("NICK_NAME"), "未填写");
        mDataManager.setValueToView(tvSign, mDataManager.readTempData("REMARK"), "未填写");
        ivImage.loadHeaderImage(mDataManager.readTempData("HEAD_IMAGE"));

        menuList.clear();
        // Each of the five order entries opens OrderTabAct and passes its own label under the key
        // "from", so the same screen is reached with a different starting value.
        menuList.add(new MenuBean("待付款", R.mipmap.mt2, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "待付款");
            gotoActivity(OrderTabAct.class, bundle);
        }));
        menuList.add(new MenuBean("待分享", R.mipmap.mtfenxiang, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "待分享");
            gotoActivity(OrderTabAct.class, bundle);
        }));
        menuList.add(new MenuBean("待发货", R.mipmap.mtfahuo, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "待发货");
            gotoActivity(OrderTabAct.class, bundle);
        }));
        menuList.add(new MenuBean("待收货", R.mipmap.mt3, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "待收货");
            gotoActivity(OrderTabAct.class, bundle);
        }));
        menuList.add(new MenuBean("评价", R.mipmap.mt4, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "评价");
            gotoActivity(OrderTabAct.class, bundle);
        }));
        menuAdapter = new MenuMineAdapter(menuList);
        // The span count of 5 equals the five menu entries, so they sit in a single row.
        rvMenu.setLayoutManager(new GridLayoutManager(activity, 5));
        rvMenu.setAdapter(menuAdapter);
        // Turning off nested scrolling stops the grid from scrolling on its own inside the page.
        rvMenu.setNestedScrollingEnabled(false);


        rowDescriptionList.clear();
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("我的宠物").withIconResId(R.mipmap.mine1).withEnableArraw(true).withOnClickListener(view -> {
            gotoActivity(PetListAct.class);
        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("我的地址").withIconResId(R.mipmap.mine2).withEnableArraw(true).withOnClickListener(view -> {
            gotoActivity(AddressListAct.class);
        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("我的送养").withIconResId(R.mipmap.mine3).withEnableArraw(true).withOnClickListener(view -> {
            gotoActivity(MineSongAct.class);
        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("我的领养").withIconResId(R.mipmap.mine4).withEnableArraw(true).withOnClickListener(view -> {
            gotoActivity(MineYangAct.class);
        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("我的发票").withIconResId(R.mipmap.mine5).withEnableArraw(true).withOnClickListener(view -> {
            gotoActivity(TicketListAct.class);
        }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("投诉建议").withIconResId(R.mipmap.mine6).withEnableArraw(true).withOnClickListener(view -> {
            gotoActivity(FeedbackAct.class);
        }).build());
        // Only the last row, "设置", enables the hide-line option; the six rows above it leave it
        // unset.
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("设置").withIconResId(R.mipmap.mine8).withEnableArraw(true).withEnableHideLine(true).withOnClickListener(view -> {
            gotoActivity(SettingAct.class);
        }).build());
        // The whole list is handed to the row group in one call after all seven rows have been
        // built.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }


    @Override
    protected void loadDataFromServer() {
        // The request is sent with an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        mModel.request(apiService.requestMine(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                // The user record is read from the response's "object" field as a JSON string and
                // parsed into UserBean.
                bean = JSON.parseObject(object.getString("object"), UserBean.class);
                appUtils.saveUserData(bean);
                if (menuAdapter != null) {
                    menuAdapter.setUserBean(bean);
                }
                // tvCount1 is null once unbind has run, because onDestroyView clears the bound
                // fields. Returning here keeps a response that arrives after the view is gone from
                // touching released views, although the data has already been saved above.
                if (tvCount1 == null) {
                    return;
                }
                // The three counts fall back to "0", while the name and signature further down
                // fall back to "未填写".
                mDataManager.setValueToView(tvCount1, bean.getMyFbCount(), "0");
                mDataManager.setValueToView(tvCount2, bean.getMyFollowCount(), "0");
                mDataManager.setValueToView(tvCount3, bean.getMyCollectCount(), "0");
                ivImage.loadHeaderImage(bean.getPhoto());
                mDataManager.setValueToView(tvName, bean.getName(), "未填写");
                mDataManager.setValueToView(tvSign, bean.getRemark(), "未填写");
                ivCode.loadSquareImage(bean.getQrCodePath());
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        }, 3);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_mine};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding after super.onCreateView makes sure the view fields are set before anything uses
        // them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields here is what the tvCount1 check in the server callback relies on.
        ButterKnife.unbind(this);
    }

    /**
     * Called by MineFrag$$ViewBinder for six ids: ivCode, llAll, llUser and llMenu1 to llMenu3;
     * the default branch ignores any other view.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCode:
                // user data may not be loaded yet
                if (bean != null) {
                    mDataManager.showImagePreviewSingle(activity, bean.getQrCodePath(), view);
                }
                break;
            // Opens the same order screen as the menu grid, but with "全部" under the key "from".
            case R.id.llAll:
                Bundle bundle = new Bundle();
                bundle.putString("from", "全部");
                gotoActivity(OrderTabAct.class, bundle);
                break;
            case R.id.llUser:
                gotoActivity(MineInfoAct.class);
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
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than in onCreateView keeps events arriving while the view
        // is destroyed, which is another reason for the null check in the server callback.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Delivery on the main thread lets the reload and its view updates run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flags 257, 258, 260, 261 and 278 all trigger the same reload, and any other flag is
        // ignored. Each check is separate, but one event carries one flag, so at most one reload
        // runs per event.
        if (event.getFlag() == 258) {
            loadDataFromServer();
        }
        if (event.getFlag() == 257) {
            loadDataFromServer();
        }
        if (event.getFlag() == 260) {
            loadDataFromServer();
        }
        if (event.getFlag() == 261) {
            loadDataFromServer();
        }
        if (event.getFlag() == 278) {
            loadDataFromServer();
        }
    }
}
