/*
 * Shows the user's saved addresses and handles actions on each row. Tapping a row's default or
 * delete control opens a confirmation dialog and then calls the server. Edit opens AddressAddAct
 * with that row's bean. The submit button opens AddressAddAct empty, in add mode. Every successful
 * change, here or in AddressAddAct, posts flag 280, and this screen's own subscriber answers it by
 * reloading the list.
 */
package com.cyreto.compass.petapp.ui.mine.address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.AddressAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListAct extends BaseAppActivity {

    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    RecyclerView rvRecycler;
    TextView tvSubmit;
    LinearLayout llNo;
    private AddressAdapter adapter;
    /**
     * The adapter holds this same list instance. Reloads therefore clear and refill it in place
     * rather than replacing it.
     */
    List<SuperBean> dataList = new ArrayList<>();

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_address_list, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的地址");
    }

    @Override
    protected void initializeView() {
        adapter = new AddressAdapter(dataList);
        // from is passed to the adapter before the recycler gets it.
        adapter.setFrom(from);
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly, so the list must match what the adapter
                // is showing.
                SuperBean bean = dataList.get(position);
                switch (view.getId()) {
                    case R.id.llDefault:
                        // Setting the default goes through the edit endpoint with only def and
                        // addressId. On success it posts 280, which reloads this list.
                        new UIAlertDialog(activity).builder().setMsg("是否将该地址设置为默认地址？").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("def", "1");
                                map.put("addressId", bean.getAddressId());
                                mModel.request(apiService.requestAddressEdit(map), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject obj) {
                                        super.onSuccess(obj);
                                        mDataManager.showToast("设置成功");
                                        EventBus.getDefault().post(new EventRefresh<String>(280));
                                    }

                                    @Override
                                    public void onFail(String errMessage) {
                                        super.onFail(errMessage);
                                    }
                                }, 2);
                            }
                        }).show();
                        break;
                    case R.id.tvEdit:
                        Bundle bundle = new Bundle();
                        // AddressAddAct reads this "bean" extra to enter edit mode.
                        bundle.putSerializable("bean", bean);
                        gotoActivity(AddressAddAct.class, bundle);
                        break;
                    case R.id.tvDelete:
                        new UIAlertDialog(activity).builder().setMsg("是否确定删除该地址？").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The delete endpoint takes an array of ids, so the row's string
                                // id is converted and wrapped in a one-element array.
                                int[] ids = new int[]{ZStringUtil.stringToInt(bean.getAddressId())};
                                mModel.request(apiService.requestAddressDelete(ids), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject obj) {
                                        super.onSuccess(obj);
                                        mDataManager.showToast("删除成功");
                                        // As with setting the default, the list updates only
                                        // through the flag-280 reload, not by removing the row
                                        // locally.
                                        EventBus.getDefault().post(new EventRefresh<String>(280));
                                    }

                                    @Override
                                    public void onFail(String errMessage) {
                                        super.onFail(errMessage);
                                    }
                                }, 2);
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // The request is sent with an empty parameter map.
        Map<String, Object> map = new HashMap<>();
        mModel.request(apiService.requestAddressList(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                super.onSuccess(obj);
                // The list is cleared only on success, so a failed reload keeps the rows already
                // shown.
                dataList.clear();
                List<SuperBean> list = JSON.parseArray(obj.getString("list"), SuperBean.class);
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                // Exactly one of the empty-state view and the recycler is visible after each
                // successful load.
                if (dataList.isEmpty()) {
                    mDataManager.setViewVisibility(llNo, true);
                    mDataManager.setViewVisibility(rvRecycler, false);
                }else{
                    mDataManager.setViewVisibility(llNo, false);
                    mDataManager.setViewVisibility(rvRecycler, true);
                }
            }

            @Override
            public void onFail(String errMessage) {
                super.onFail(errMessage);
            }
        });
    }

    /**
     * Opening without a bundle makes AddressAddAct run in add mode.
     */
    public void onViewClicked() {
        gotoActivity(AddressAddAct.class);
    }

    /**
     * The activity registers after super.onCreate and unregisters in onDestroy, so flag events
     * reach it only while it exists.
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

    // 280 reloads the list, 281 closes this screen
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // The two flags are checked independently rather than as else-if branches.
        if (event.getFlag() == 280) {
            loadDataFromServer();
        }
        if (event.getFlag() == 281) {
            finish();
        }
    }
}
