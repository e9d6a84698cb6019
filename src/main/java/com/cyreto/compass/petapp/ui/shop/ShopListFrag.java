/*
 * Shows one goods category as a two-column product grid, with a five-column row of subcategory
 * buttons and four sort tabs above it. The category id arrives through the newInstance arguments,
 * and loadDataFromServer fills the subcategory row. A subcategory tap or a sort-tab tap changes
 * the shared filter fields twotypeid, orderColumn, orderColumnSort and isTypeHot, then calls
 * resetRefresh. requestCustomeRefreshObservable turns those fields into the goods-list request,
 * and onRefreshSuccess appends the parsed goods to the grid. Views are attached in onCreateView
 * after the base class returns the layout and are detached in onDestroyView.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.GoodsGridAdapter;
import com.cyreto.compass.petapp.adapter.MenuShopAdapter;
import com.cyreto.compass.petapp.base.BaseAppListFragment;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public class ShopListFrag extends BaseAppListFragment {
    LinearLayout llMenu1;
    TextView tvMenu1;
    LinearLayout llMenu2;
    TextView tvMenu2;
    ImageView ivMenuUp2;
    ImageView ivMenuDown2;
    LinearLayout llMenu3;
    TextView tvMenu3;
    ImageView ivMenuUp3;
    ImageView ivMenuDown3;
    LinearLayout llMenu4;
    TextView tvMenu4;
    ImageView ivMenuUp4;
    ImageView ivMenuDown4;
    RecyclerView rvCommonRefresh;
    SwipeRefreshLayout mSwipeRefreshLayout;

    private MenuShopAdapter menuAdapter;

    private String oneTypeId;
    private String twotypeid;
    private String onetypeid;

    /**
     * Filter state used before any tab is tapped. orderColumnSort is shared by tabs 3 and 4, so
     * the value one tab leaves decides the next tab's first toggle direction.
     */
    private String orderColumn = "1";
    private String isTypeHot = "1";
    private String orderColumnSort = "ASC";//ASC升序DESC降序
    /**
     * Shared with menuAdapter by reference; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter always reads this same list object.
     */
    private List<SuperBean> listTypeTwo=new ArrayList<>();
    RecyclerView rvMenu;
    /**
     * Stores both values under the keys that initializeVariate reads back, so the key strings must
     * stay equal in the two methods.
     */
    public static ShopListFrag newInstance(String from, String oneTypeId) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("oneTypeId", oneTypeId);
        ShopListFrag fragment = new ShopListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            from = getArguments().getString("from");
            oneTypeId = getArguments().getString("oneTypeId");
        }
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_shop_list};
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(activity,2);
    }

    @Override
    protected void initializeView() {
        adapter = new GoodsGridAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        menuAdapter = new MenuShopAdapter(listTypeTwo);
        rvMenu.setLayoutManager(new GridLayoutManager(activity,5));
        rvMenu.setAdapter(menuAdapter);
        // Turns off nested scrolling for the menu row, so it does not act as a nested scrolling
        // child of its parent.
        rvMenu.setNestedScrollingEnabled(false);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listTypeTwo directly, which holds because menuAdapter was built
                // on that same list.
                SuperBean bean=listTypeTwo.get(position);
                twotypeid=bean.getId();
                resetRefresh();
            }
        });

    }


    @Override
    protected void loadDataFromServer() {
        HashMap<String, Object> map = new HashMap<>();
        // Requests the subcategories with an empty parameter map. The JSON array under the object
        // key replaces the whole list, so repeated loads do not duplicate buttons.
        mModel.request(apiService.requestShopTypeOneList(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                listTypeTwo.clear();
                listTypeTwo.addAll(JSON.parseArray(jsonObject.getString("object"),SuperBean.class));
                menuAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(String resultInfo) {
                super.onFail(resultInfo);
            }
        });
    }
    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Only non-blank values go into params, so a field set to an empty string adds no key in
        // this call (orderColumn after tab 2). Example after tab 1: orderColumn=is_hot,
        // orderColumnSort=ASC, isTypeHot=1, is_type_hot_sort=ASC and type=1, plus
        // firstLevelClassify and secoundLevelClassify when those ids are set.
        if (!ZStringUtil.isBlank(orderColumn))
        params.put("orderColumn", orderColumn);
        if (!ZStringUtil.isBlank(orderColumnSort))
        params.put("orderColumnSort", orderColumnSort);
        if (!ZStringUtil.isBlank(oneTypeId))
        params.put("firstLevelClassify", oneTypeId);
        if (!ZStringUtil.isBlank(twotypeid))
        params.put("secoundLevelClassify", twotypeid);
        // The two hot-sort keys are added only when isTypeHot is exactly 1; tabs 2 to 4 set it to
        // 0, which skips both keys.
        if (!ZStringUtil.isBlank(isTypeHot))
           if ( isTypeHot.equals("1")){
               params.put("isTypeHot", isTypeHot);
               params.put("is_type_hot_sort", "ASC");
           }
        params.put("type", "1");
        return apiService.requestGoodsList(JSON.toJSON(params));

    }
    @Override
    protected void onRefreshSuccess(String result) {
        // Parses result as a SuperBean array and appends it to dataList, the list the
        // GoodsGridAdapter was built on, then redraws the grid.
        dataList.addAll(JSON.parseArray(result,SuperBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String resultInfo) {

    }

    /**
     * Every branch first clears all tab styling through resetShaixuan, marks the tapped label at
     * 16 bold and sets the sort fields. It then calls resetRefresh, so the next request is built
     * from the new values.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llMenu1:
                resetShaixuan();
                tvMenu1.setTextSize(16);
                tvMenu1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                orderColumn="is_hot";
                orderColumnSort="ASC";
                isTypeHot="1";
                resetRefresh();
                break;
            case R.id.llMenu2:
                resetShaixuan();
                tvMenu2.setTextSize(16);
                tvMenu2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                orderColumn="";
                orderColumnSort="DESC";
                isTypeHot="0";
                resetRefresh();
                break;
            case R.id.llMenu3:
                resetShaixuan();
                tvMenu3.setTextSize(16);
                tvMenu3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Flips the shared sort direction and leaves only the matching arrow visible.
                // Example: after tab 1 left ASC, the first tap on tab 3 gives DESC with the down
                // arrow and a second tap gives ASC with the up arrow; after tab 2 left DESC, the
                // first tap gives ASC.
                if (!ZStringUtil.isBlank(orderColumnSort)) {
                    if (orderColumnSort.equals("ASC")) {
                        orderColumnSort = "DESC";
                        mDataManager.setViewVisibility(ivMenuDown3, true);
                        mDataManager.setViewVisibility(ivMenuUp3, false);
                    } else {
                        orderColumnSort = "ASC";
                        mDataManager.setViewVisibility(ivMenuDown3, false);
                        mDataManager.setViewVisibility(ivMenuUp3, true);
                    }
                } else {
                    orderColumnSort = "DESC";
                    mDataManager.setViewVisibility(ivMenuDown3, true);
                    mDataManager.setViewVisibility(ivMenuUp3, false);

                }
                orderColumn="is_sold";
                isTypeHot="0";

                resetRefresh();
                break;
            case R.id.llMenu4:
                resetShaixuan();
                tvMenu4.setTextSize(16);
                tvMenu4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Same toggle as tab 3, but on tab 4's arrows and the price column. Because
                // orderColumnSort is shared, moving from tab 3 to tab 4 continues from the
                // direction tab 3 left.
                if (!ZStringUtil.isBlank(orderColumnSort)) {
                    if (orderColumnSort.equals("ASC")) {
                        orderColumnSort = "DESC";
                        mDataManager.setViewVisibility(ivMenuDown4, true);
                        mDataManager.setViewVisibility(ivMenuUp4, false);
                    } else {
                        orderColumnSort = "ASC";
                        mDataManager.setViewVisibility(ivMenuDown4, false);
                        mDataManager.setViewVisibility(ivMenuUp4, true);
                    }
                } else {
                    orderColumnSort = "DESC";
                    mDataManager.setViewVisibility(ivMenuDown4, true);
                    mDataManager.setViewVisibility(ivMenuUp4, false);

                }
                orderColumn="min_price";
                isTypeHot="0";
                resetRefresh();

                break;
            default:
                break;
        }
    }

    /**
     * Returns all four labels to 14 normal and shows both arrows on tabs 2 to 4. The tapped tab's
     * branch then restyles its own label and, for tabs 3 and 4, hides one arrow.
     */
    private void resetShaixuan() {
        tvMenu1.setTextSize(14);
        tvMenu2.setTextSize(14);
        tvMenu3.setTextSize(14);
        tvMenu4.setTextSize(14);
        tvMenu1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvMenu2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvMenu3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvMenu4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        mDataManager.setViewVisibility(ivMenuDown2, true);
        mDataManager.setViewVisibility(ivMenuDown3, true);
        mDataManager.setViewVisibility(ivMenuDown4, true);

        mDataManager.setViewVisibility(ivMenuUp2, true);
        mDataManager.setViewVisibility(ivMenuUp3, true);
        mDataManager.setViewVisibility(ivMenuUp4, true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, because the binder searches the view that call
        // returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
