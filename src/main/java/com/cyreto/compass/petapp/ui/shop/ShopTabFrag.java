/*
 * Hosts the shop screen: a tab strip and pager with one page per locally cached category, a search
 * entry, and a cart button with an item-count badge. initializeVariate loads the categories, and
 * initializeView builds the pages and the badge. requestRedDot refreshes the badge count from the
 * server on load, on resume, on a visibility change and on the cart EventRefresh flag. Clicks pass
 * a login check before opening search or the cart.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.ViewPageAdapter;
import com.cyreto.compass.petapp.base.BaseAppFragment;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.common.search.SearchCommonAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class ShopTabFrag extends BaseAppFragment {
    LinearLayout llNetworkStatus;
    LinearLayout llSearchCommon;
    LinearLayout llCart;
    ZnzTabLayout commonTabLayout;
    ZnzViewPager commonViewPager;
    ZnzRemind znzRemind;
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<SuperBean> listType=new ArrayList<>();
    private Badge badge;
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_shop_tab};
    }

    @Override
    protected void initializeVariate() {
        listType.clear();
        // Categories are read from the local cache key PET_MENU_LIST rather than requested, so the
        // tabs follow whatever list was last stored there.
        listType.addAll(mDataManager.readTempDataList("PET_MENU_LIST",SuperBean.class));
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

        // tabNames and fragmentList are filled in step, so index i of each belongs to the same
        // category when ViewPageAdapter receives both. The category whose name equals the literal
        // gets a ShopHomeFrag; each other one gets a ShopListFrag built from its name and one-type
        // id.
        for (SuperBean bean : listType) {
            tabNames.add(bean.getTypeName());
            if (bean.getTypeName().equals("全部"))
                fragmentList.add(new ShopHomeFrag());
            else
                fragmentList.add(ShopListFrag.newInstance(bean.getTypeName(),bean.getOneTypeId()));
        }
        commonViewPager.setAdapter(new ViewPageAdapter(getChildFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // With the offscreen limit equal to the page count, the pager never drops a page once it
        // is created, so each ShopListFrag keeps its filter state across tab switches.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        // The badge sits at the top end corner of llCart and starts at 0. It must exist before a
        // requestRedDot response arrives, because onSuccess writes to it.
        badge = new QBadgeView(activity).bindTarget(llCart)
                .setBadgeNumber(0)
                .setShowShadow(false)
                .setBadgeTextSize(10.0f,true)
                .setBadgeTextColor(mDataManager.getColor(R.color.white))
                .setBadgeBackgroundColor(mDataManager.getColor(R.color.red))
                .setGravityOffset(6,-2,true)
                .setBadgeGravity(Gravity.TOP|Gravity.END);
    }

    @Override
    protected void loadDataFromServer() {
        requestRedDot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is hidden as well as when it is shown, so the count is also
        // requested on hiding.
        requestRedDot();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestRedDot();
    }

    private void requestRedDot() {
        HashMap<String, Object> map = new HashMap<>();
        mModel.request(apiService.requestCartCount(map), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                // The count arrives as the string under object and becomes the badge number
                // through ZStringUtil.stringToInt.
                int num = ZStringUtil.stringToInt(jsonObject.getString("object"));
                badge.setBadgeNumber(num);
            }

            @Override
            public void onFail(String resultInfo) {
                super.onFail(resultInfo);
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than its view's, so onMessageEvent can
        // run after onDestroyView. It only calls requestRedDot, which updates badge and no bound
        // view.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Delivered on the main thread, so requestRedDot and the later badge update start there;
        // every other flag is ignored.
        switch (event.getFlag()) {
            // cart contents changed
            case 292:
                requestRedDot();
                break;

            default:
                break;
        }
    }

    public void onClick(View view) {
        // Both targets need a login: when doLoginJudge returns false, nothing is opened.
        if (!appUtils.doLoginJudge(activity))
            return;
        switch (view.getId()) {
            case R.id.llSearchCommon:
                Bundle bundle = new Bundle();
                // Passes a fixed type string under the key type for SearchCommonAct to read.
                bundle.putString("type", "商品");
                gotoActivity(SearchCommonAct.class, bundle);

                break;
            case R.id.llCart:
                gotoActivity(CartAct.class);
                break;

            default:
                break;

        }
    }
}
