package com.cyreto.compass.petapp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.api.ApiService;
import com.cyreto.compass.petapp.utils.AppUtils;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Base of the app's list adapters. Before convert runs for a row, the adapter's view fields are
 * bound to that row's views. bean is the item acted on: it is set to the clicked row's item
 * before the item click and long-click listeners run.
 */
public abstract class BaseAppAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    protected DataManager mDataManager;
    protected BaseModel mModel;
    protected ApiService apiService;
    protected AppUtils appUtils;
    protected List<T> mDataList;
    protected T bean;
    protected String from;

    public BaseAppAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        mDataList = mData;
        Context app = ZnzApplication.getContext();
        mDataManager = DataManager.getInstance(app);
        mModel = new BaseModel<>(app);
        apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
        appUtils = AppUtils.getInstance(app);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K holder = super.onCreateViewHolder(parent, viewType);
        // requests from the rows show their progress over the screen that holds the list
        mModel = new BaseModel<>(mContext);
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        ButterKnife.bind(this, holder.itemView);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        mDataList = mData;
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        bean = getItem(position);
        super.setOnItemClick(v, position);
    }

    @Override
    protected boolean setOnItemLongClick(View v, int position) {
        bean = getItem(position);
        return super.setOnItemLongClick(v, position);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }
}
