/*
 * Shows the profile returned by requestMine and that user's pets, with an empty state when there
 * are none. loadDataFromServer makes two chained requests. The first fetches the user, saves it
 * and fills the header, and only its success callback requests the pet list using that user's id.
 * The pet response refills listData in place, notifies the adapter, switches between the list
 * container and the empty-state view, and sets the title. An EventRefresh with flag 290 reruns the
 * whole chain, and both the empty-state view and the submit button open PetAddAct.
 */
package com.cyreto.compass.petapp.ui.mine.pet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.PetMineAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.bean.UserBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：宠物列表
 */
public class PetListAct extends BaseAppActivity {

    /**
     * These view fields are package-private so the binder class in the same package can assign
     * them. They are null until binding and again after unbind.
     */
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    ImageView ivBg;
    HttpImageView ivImage;
    TextView tvName;
    TextView tvSign;
    LinearLayout llUser;
    RecyclerView rvRecycler;
    TextView tvSubmit;
    ZnzToolBar znzToolBar;
    View lineNav;
    LinearLayout llNo;
    LinearLayout llContainer;
    TextView tvAdd;

    /**
     * bean holds the user parsed from the last profile response, and its user id becomes the
     * createUser filter for the pet request.
     */
    private PetMineAdapter adapter;
    private List<SuperBean> listData = new ArrayList<>();
    private UserBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_pet_list, 4};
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
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        // The adapter is given listData, and the callbacks below clear and refill that same
        // instance instead of reassigning it. The success callback also uses adapter, so this has
        // to run before a response arrives.
        adapter = new PetMineAdapter(listData);
        adapter.setFrom("自己");
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
        rvRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected void loadDataFromServer() {
        // The profile request sends an empty query map. The pet request is nested in its success
        // callback because it needs the user id, so a failed profile request means no pet request
        // is made.
        HashMap<String, Object> queryMap = new HashMap<>();
        mModel.request(apiService.requestMine(queryMap), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonData) {
                super.onSuccess(jsonData);
                bean = JSON.parseObject(jsonData.getString("object"), UserBean.class);
                // The parsed user is saved through appUtils before the header is filled, and
                // tvName and tvSign are given 未填写 as their fallback text.
                appUtils.saveUserData(bean);
                ivImage.loadHeaderImage(bean.getPhoto());
                mDataManager.setValueToView(tvName, bean.getName(), "未填写");
                mDataManager.setValueToView(tvSign, bean.getRemark(), "未填写");
                Map<String, Object> map = new HashMap<>();
                map.put("createUser", bean.getUserId());
                mModel.request(apiService.requestMinePetList(JSON.toJSON(map)), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jsonData) {
                        super.onSuccess(jsonData);
                        listData.clear();
                        // The pet array sits under page and then list, with page read as a string
                        // and parsed again. Clearing first makes a refresh replace the old rows
                        // rather than append to them.
                        listData.addAll(JSON.parseArray(JSON.parseObject(jsonData.getString("page")).getString("list"), SuperBean.class));
                        adapter.notifyDataSetChanged();
                        // Empty result: show llNo, hide llContainer and set the title to 我的宠物.
                        // Otherwise the reverse, with an empty title.
                        if (listData.isEmpty()) {
                            mDataManager.setViewVisibility(llNo, true);
                            mDataManager.setViewVisibility(llContainer, false);
                            setTitleName("我的宠物");
                        } else {
                            mDataManager.setViewVisibility(llNo, false);
                            mDataManager.setViewVisibility(llContainer, true);
                            setTitleName("");
                        }
                    }

                    @Override
                    public void onFail(String fail) {
                        super.onFail(fail);
                    }
                });
            }

            @Override
            public void onFail(String fail) {
                super.onFail(fail);

            }
        }, 3);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to this activity's
        // lifetime. Without the unregister, the bus would keep calling a destroyed activity.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Runs on the main thread. Flag 290 reruns both requests, and every other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh message) {
        switch (message.getFlag()) {
            case 290:
                loadDataFromServer();
                break;
        }
    }

    /**
     * Called through the binder's debounced listeners. llNo and tvSubmit fall through to the same
     * case, so both open PetAddAct, and ids without a case do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llNo:
            case R.id.tvSubmit:
                gotoActivity(PetAddAct.class);
                break;
        }
    }
}
