/*
 * Shows the pets of one user whose id is passed in when the fragment is created. newInstance
 * stores the id in the argument Bundle, and initializeVariate copies it into the inherited id
 * field. loadDataFromServer then sends it as userId in a single list request. The response refills
 * listData in place and toggles between the list and the llNo empty-state view.
 */
package com.cyreto.compass.petapp.ui.mine.pet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.PetMineAdapter;
import com.cyreto.compass.petapp.base.BaseAppFragment;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：我的宠物/宠物列表
 */
public class PetListFrag extends BaseAppFragment {
    RecyclerView rvRecycler;
    LinearLayout llNo;

    private PetMineAdapter adapter;
    private List<SuperBean> listData = new ArrayList<>();

    /**
     * Keeping the id in the arguments rather than a field lets it survive the system recreating
     * the fragment, since arguments are restored with it.
     */
    public static PetListFrag newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        PetListFrag frag = new PetListFrag();
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_pet_list};
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeVariate() {
        // Without arguments, id is left as it was, and the request then sends that value as
        // userId.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    protected void initializeView() {
        adapter = new PetMineAdapter(listData);
        adapter.setFrom("用户");
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
        rvRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected void loadDataFromServer() {
        // All values go in as strings. Only page 1 with a limit of 100 is requested and no later
        // page is fetched, so pets beyond what that first page returns are not shown.
        Map<String, String> map = new HashMap<>();
        map.put("limit", "100");
        map.put("page", "1");
        map.put("listType", "1");
        map.put("userId", id);
        mModel.request(apiService.requestPetList(JSON.toJSON(map)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonData) {
                super.onSuccess(jsonData);
                // Same parsing as the activity: page is read as a string, parsed, and its list
                // becomes SuperBean rows. The clear keeps a reload from appending duplicates.
                listData.clear();
                listData.addAll(JSON.parseArray(JSON.parseObject(jsonData.getString("page")).getString("list"), SuperBean.class));
                adapter.notifyDataSetChanged();
                // Here the empty state swaps with rvRecycler itself, not with a surrounding
                // container as in the activity.
                if (listData.isEmpty()) {
                    mDataManager.setViewVisibility(llNo, true);
                    mDataManager.setViewVisibility(rvRecycler, false);
                } else {
                    mDataManager.setViewVisibility(llNo, false);
                    mDataManager.setViewVisibility(rvRecycler, true);
                }
            }

            @Override
            public void onFail(String fail) {
                super.onFail(fail);
            }
        });
    }
}
