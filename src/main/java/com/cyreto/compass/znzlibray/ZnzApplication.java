package com.cyreto.compass.znzlibray;

import android.app.Application;
import android.content.Context;

import com.cyreto.compass.znzlibray.common.DataManager;

/**
 * Base application of the library: keeps the application context for the classes that have none
 * (ZnzRetrofitUtil, ZnzHttpListener) and the shared DataManager.
 */
public class ZnzApplication extends Application {
    private static Context context;
    protected DataManager mDataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mDataManager = DataManager.getInstance(this);
    }

    public static Context getContext() {
        return context;
    }
}
