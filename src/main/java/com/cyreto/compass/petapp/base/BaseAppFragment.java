/*
 * Gives fragments the same setup as BaseAppActivity. onAttach fills the shared helpers,
 * onCreateView inflates and binds the layout, and onViewCreated runs the four hooks. Since the
 * hooks start only after binding, subclasses can use their bound views in any of them, while the
 * helpers already exist from onAttach on. Navigation goes through the activity captured at attach
 * time.
 */
package com.cyreto.compass.petapp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.api.ApiService;
import com.cyreto.compass.petapp.utils.AppUtils;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;

/**
 * Base of the app's fragments. onCreateView inflates and binds getLayoutResource()[0]; once the
 * view exists, initializeVariate, initializeNavigation, initializeView and loadDataFromServer
 * run in that order.
 */
public abstract class BaseAppFragment extends Fragment {
    protected DataManager mDataManager;
    protected BaseModel mModel;
    protected ApiService apiService;
    protected AppUtils appUtils;
    protected Activity activity;
    /** Filled by the fragments from their arguments. */
    protected String id;

    protected abstract int[] getLayoutResource();

    protected abstract void initializeVariate();

    protected abstract void initializeNavigation();

    protected abstract void initializeView();

    protected abstract void loadDataFromServer();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        mDataManager = DataManager.getInstance(context);
        // The model is built on the host activity rather than the plain context, as BaseAppAdapter
        // does for its rows, so the requests are tied to that screen.
        mModel = new BaseModel<>(activity);
        apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
        appUtils = AppUtils.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only element 0 of getLayoutResource is used here. attachToRoot is false because the
        // fragment manager adds the returned view to container itself.
        View view = inflater.inflate(getLayoutResource()[0], container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run after super.onViewCreated. BaseAppListFragment attaches its pager before
        // calling this method, so its list is ready for the hooks, and its first refresh follows
        // them.
        initializeVariate();
        initializeNavigation();
        initializeView();
        loadDataFromServer();
    }

    /**
     * activity is set in onAttach, so both gotoActivity methods are meant for use while the
     * fragment is attached.
     */
    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
