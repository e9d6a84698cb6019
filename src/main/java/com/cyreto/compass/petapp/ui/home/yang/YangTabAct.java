/*
 * Hosts the adoption and foster tabs: a ViewPager with a YangListFrag for "领养专区" and a JiListFrag
 * for "寄养专区", a toolbar publish button and an area picker. loadDataFromServer fills listCity with
 * areas for the user's city. Tapping tvOption shows those areas, stores the choice in area and
 * broadcasts it as an EventRefresh with flag 305, which YangListFrag uses as its area filter. Each
 * page change reconfigures the toolbar button for the new tab and broadcasts the stored area
 * again.
 */
package com.cyreto.compass.petapp.ui.home.yang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.ViewPageAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.common.search.SearchCommonAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：领养寄养
 */
public class YangTabAct extends BaseAppActivity {


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_yang_tab, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("领养寄养");
        // Shop accounts get no publish button at this point. For everyone else, the button opens
        // YangAddAct on the first tab and JiAddAct on the other.
        if (!appUtils.isShop()) {
            znzToolBar.setNavRightImg(R.mipmap.fabu);
            znzToolBar.setOnNavRightClickListener(v -> {
                if (commonViewPager.getCurrentItem() == 0) {
                    gotoActivity(YangAddAct.class);
                } else {
                    gotoActivity(JiAddAct.class);
                }
            });
        }

    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        tabNames.add("领养专区");
        tabNames.add("寄养专区");
        // Index 0 is the adoption list and index 1 is the foster list. onClick, the toolbar
        // listeners and onPageSelected all depend on this order.
        fragmentList.add(YangListFrag.newInstance("领养专区"));
        fragmentList.add(JiListFrag.newInstance("寄养专区"));
        ViewPageAdapter adapter = new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList);
        commonViewPager.setAdapter(adapter);
        commonTabLayout.setupWithViewPager(commonViewPager);
        // A limit equal to the page count (2) keeps both pages loaded while the user swipes
        // between them.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        commonViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Whether the button shows depends on the tab and the account type: the adoption
                // tab shows it to non-shop users, the foster tab shows it to shop users, and it is
                // hidden otherwise. These listeners open JiAddAct only if
                // appUtils.doShopStateJudge passes.
                if (position == 0) {
                    if (!appUtils.isShop()) {
                        znzToolBar.setNavRightImg(R.mipmap.fabu);
                        znzToolBar.setOnNavRightClickListener(v -> {
                            if (commonViewPager.getCurrentItem() == 0) {
                                gotoActivity(YangAddAct.class);
                            } else {
                                if (!appUtils.doShopStateJudge(activity)){
                                    return;
                                }
                                gotoActivity(JiAddAct.class);
                            }
                        });
                    } else {
                        znzToolBar.setNavRightGone();
                    }

                } else {
                    if (appUtils.isShop()) {
                        znzToolBar.setNavRightImg(R.mipmap.fabu);
                        znzToolBar.setOnNavRightClickListener(v -> {
                            if (commonViewPager.getCurrentItem() == 0) {
                                gotoActivity(YangAddAct.class);
                            } else {
                                if (!appUtils.doShopStateJudge(activity)){
                                    return;
                                }
                                gotoActivity(JiAddAct.class);
                            }
                        });
                    } else {
                        znzToolBar.setNavRightGone();
                    }
                }

                // The chosen area is broadcast again on every page change so the list now shown
                // receives it. A blank value means no area has been picked yet.
                if (!ZStringUtil.isBlank(area)) {
                    EventBus.getDefault().post(new EventRefresh(305,area));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        // Areas are requested for the logged-in user's city, with 北京市 used when no city is stored.
        if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_CITY"))) {//登录用户所在城市
            params.put("parentName", mDataManager.readTempData("USER_CITY"));
        } else {
            params.put("parentName", "北京市");
        }
        params.put("level", "3");
        mModel.request(apiService.requestCityList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                // The list is rebuilt on each success with "全部" first, so index 0 in the picker is
                // "全部", which YangListFrag treats as no area filter.
                listCity.clear();
                SuperBean superBean = new SuperBean();
                superBean.setName("全部");
                listCity.add(superBean);
                listCity.addAll(JSON.parseArray(response.getString("list"), SuperBean.class));

            }

            @Override
            public void onFail(String failMessage) {
                // On failure listCity keeps its previous content, which is empty if no request has
                // succeeded; the picker then shows no items.
                super.onFail(failMessage);
            }
        });
    }

    // ==============================================================================================
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    ZnzTabLayout commonTabLayout;
    ZnzViewPager commonViewPager;
    LinearLayout llSearch;
    LinearLayout llSearchCommon;
    TextView tvOption;
    HttpImageView ivImage;
    BGAProgressBar bgaProgress;
    LinearLayout llProgess;

    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<SuperBean> listCity = new ArrayList<>();
    private String area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the ids in the activity's current content, and YangTabAct$$ViewBinder
        // throws if any of them is missing.
        ButterKnife.bind(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSearchCommon:
                Bundle bundle = new Bundle();
                // The search type follows the current tab: 领养 for tab 0 and 寄养 otherwise.
                if (commonViewPager.getCurrentItem()==0){
                    bundle.putString("type", "领养");
                }else {
                    bundle.putString("type", "寄养");
                }

                gotoActivity(SearchCommonAct.class, bundle);
                break;
            case R.id.tvOption:

                List<String> list = new ArrayList();
                // Names are copied in listCity order, so the index passed to the sheet callback
                // maps back to the same entry.
                for (SuperBean superBean : listCity) {
                    list.add(superBean.getName());
                }
                new UIActionSheetDialog(activity).builder()
                        .addSheetItemList(list,
                                null, which -> {
                                    // The area is stored before the event is posted so that a
                                    // later page change sends the same value again.
                                    area = list.get(which);
                                    mDataManager.setValueToView(tvOption, list.get(which));
                                    EventBus.getDefault().post(new EventRefresh(305,list.get(which)));
                                })
                        .show();
                break;
        }
    }

}
