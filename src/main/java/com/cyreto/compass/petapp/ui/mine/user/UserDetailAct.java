/*
 * The screen binds its views in onCreate, sets up the pet list in initializeView, and loads data
 * in loadDataFromServer. Loading makes two independent requests. The profile request fills the
 * header, stores the result in bean, and decides whether the chat button and the toolbar's
 * more-options button appear. The pet-list request replaces listData, which is shared with the
 * adapter. onClick reads bean, so it relies on the profile request having succeeded.
 */
package com.cyreto.compass.petapp.ui.mine.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.PetMineAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.huanxin.ui.ChatAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile of the user in id. It shows the header, name and sign, that user's pets, and a chat
 * button. A more-options entry appears only when the profile is not your own.
 */
public class UserDetailAct extends BaseAppActivity {

    ImageView ivBg;
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    HttpImageView ivImage;
    TextView tvName;
    TextView tvSign;
    LinearLayout llUser;
    RecyclerView rvRecycler;
    TextView tvSubmit;
    LinearLayout llNo;

    /**
     * Shared with the adapter and refreshed in place, so the adapter always shows this same list.
     */
    private List<SuperBean> listData = new ArrayList<>();
    private PetMineAdapter adapter;
    /**
     * Stays null until the profile request succeeds; onClick reads it.
     */
    private SuperBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_user_detail, 4};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        mDataManager.setViewFrameLayoutParams(ivBg, mDataManager.getDeviceWidth(activity), 1125, 462);
        adapter = new PetMineAdapter(listData);
        adapter.setFrom("用户");
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
        // Nested scrolling is turned off so the list does not take scroll gestures as a nested
        // scrolling child.
        rvRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, which must already have set the content view for the ids to
        // be found.
        ButterKnife.bind(this);
    }

    @Override
    protected void initializeNavigation() {
        // The 0.2f is the status bar alpha that ImmersionBar applies when the device cannot show a
        // dark status bar font.
        ImmersionBar.with(this).statusBarColor(R.color.white).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
        setTitleName("");
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", id);
        mModel.request(apiService.requestUserInfo(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                super.onSuccess(responseObject);
                // The profile is carried as a JSON string under "object".
                bean = JSON.parseObject(responseObject.getString("object"), SuperBean.class);
                ivImage.loadHeaderImage(bean.getPhoto());
                mDataManager.setValueToView(tvName, bean.getName(), "未填写");
                mDataManager.setValueToView(tvSign, bean.getRemark(), "未填写");
                // On your own profile the chat button is hidden. On anyone else's it is shown, and
                // a right toolbar button opens UserOptionAct with the same id.
                if (appUtils.isMine(bean.getUserId())) {
                    mDataManager.setViewVisibility(tvSubmit, false);
                }else {
                    mDataManager.setViewVisibility(tvSubmit, true);
                    znzToolBar.setNavRightImg(R.mipmap.gengduo);
                    znzToolBar.setOnNavRightClickListener(view -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        gotoActivity(UserOptionAct.class, bundle);
                    });
                }
            }

            @Override
            public void onFail(String result) {
                super.onFail(result);
            }
        }, 3);

        // Only the first page of at most 100 pets is requested, so any further pets are not shown.
        // All values are passed as strings.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("limit", "100");
        map1.put("page", "1");
        map1.put("listType", "1");
        map1.put("userId", id);
        mModel.request(apiService.requestPetList(JSON.toJSON(map1)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                super.onSuccess(responseObject);
                listData.clear();
                // "page" holds a JSON string whose "list" field is the array of pets, so the
                // response is parsed twice.
                listData.addAll(JSON.parseArray(JSON.parseObject(responseObject.getString("page")).getString("list"), SuperBean.class));
                adapter.notifyDataSetChanged();
                // An empty list shows the llNo placeholder in place of the RecyclerView.
                if (listData.isEmpty()) {
                    mDataManager.setViewVisibility(llNo, true);
                    mDataManager.setViewVisibility(rvRecycler, false);
                }else {
                    mDataManager.setViewVisibility(llNo, false);
                    mDataManager.setViewVisibility(rvRecycler, true);
                }
            }

            @Override
            public void onFail(String result) {
                super.onFail(result);
            }
        });
    }

    /**
     * Opens a one-to-one chat with the viewed user, passing their id, name and photo from bean. A
     * null bean, meaning the profile has not loaded, fails here.
     */
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getUserId());
        //聊天类型
        bundle.putString("from", "single");
        bundle.putString("name", bean.getName());
        bundle.putString("headImg", bean.getPhoto());
        gotoActivity(ChatAct.class, bundle);
    }
}
