/*
 * Shows one user's profile and that user's content in tabs. onCreate binds the view fields through
 * ButterKnife. initializeView builds three fixed tabs from the id the page was opened with, and
 * loadDataFromServer fetches the profile for that same id. The profile response fills bean, which
 * onClick later reads to open a chat, and the response also decides whether the chat button and
 * the toolbar options icon appear. Every tab fragment gets the same id, so all three pages belong
 * to one user.
 */
package com.cyreto.compass.petapp.ui.mine.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.ViewPageAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.huanxin.ui.ChatAct;
import com.cyreto.compass.petapp.ui.mine.pet.PetListFrag;
import com.cyreto.compass.petapp.ui.state.StateListFrag;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Another user's page (the user in id): the header, name and sign, a chat button, and tabs with
 * that user's pets, community posts and consultations. A more-options entry appears only when the
 * page is not your own.
 */
public class OtherDetailAct extends BaseAppActivity {

    ZnzToolBar znzToolBar;
    HttpImageView ivImage;
    TextView tvName;
    TextView tvSign;
    TextView tvSubmit;
    ZnzTabLayout commonTabLayout;
    ZnzViewPager commonViewPager;

    /**
     * Titles and fragments are matched by index in ViewPageAdapter, so both lists must keep the
     * same length and order.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays null until the profile request succeeds, and onClick reads it.
     */
    private SuperBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_other_detail, 4};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        // Makes the status bar transparent and white, with dark text.
        ImmersionBar.with(this).statusBarColor(R.color.white).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
        // The title is left empty.
        setTitleName("");
    }

    @Override
    protected void initializeView() {
        tabNames.add("宠物");
        tabNames.add("社区资讯");
        tabNames.add("寻医问诊");

        // All three fragments get the page's id. The two StateListFrag instances differ only in
        // their label string.
        fragmentList.add(PetListFrag.newInstance(id));
        fragmentList.add(StateListFrag.newInstance("他的社区资讯", id));
        fragmentList.add(StateListFrag.newInstance("他的寻医问诊", id));

        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // The offscreen limit equals the tab count, which is 3, so the ViewPager keeps every tab's
        // fragment loaded.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through OtherDetailAct$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        // The profile request uses the id extra the page was opened with.
        map.put("userId", id);
        mModel.request(apiService.requestUserInfo(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                super.onSuccess(responseObject);
                // bean is replaced each time the profile loads successfully.
                bean = JSON.parseObject(responseObject.getString("object"), SuperBean.class);
                ivImage.loadHeaderImage(bean.getPhoto());
                mDataManager.setValueToView(tvName, bean.getName(), "未填写");
                mDataManager.setValueToView(tvSign, bean.getRemark(), "未填写");
                // Your own page has no chat button and no options entry.
                if (appUtils.isMine(bean.getUserId())) {
                    mDataManager.setViewVisibility(tvSubmit, false);
                } else {
                    mDataManager.setViewVisibility(tvSubmit, true);
                    // The options icon and its click listener are set only in this branch.
                    znzToolBar.setNavRightImg(R.mipmap.gengduo);
                    znzToolBar.setOnNavRightClickListener(view -> {
                        Bundle bundle = new Bundle();
                        // The options screen gets the page's id extra, not bean's userId.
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
    }

    /**
     * Opens a one-to-one chat ("single") with this user, passing their id, name and photo.
     */
    public void onClick() {
        Bundle bundle = new Bundle();
        // The chat takes its target from bean's userId, so it needs the profile to have loaded
        // first.
        bundle.putString("id", bean.getUserId());
        bundle.putString("from", "single");
        bundle.putString("name", bean.getName());
        bundle.putString("headImg", bean.getPhoto());
        gotoActivity(ChatAct.class, bundle);
    }
}
