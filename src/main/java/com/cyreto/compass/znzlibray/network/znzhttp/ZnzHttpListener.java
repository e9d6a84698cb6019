package com.cyreto.compass.znzlibray.network.znzhttp;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.common.DataManager;

/**
 * Callback of BaseModel.request. onSuccess gets the whole reply and keeps it in responseObject;
 * onFail gets the error message and shows it as a toast.
 */
public class ZnzHttpListener {
    protected JSONObject responseObject;

    public void onSuccess(JSONObject responseObject) {
        this.responseObject = responseObject;
    }

    public void onFail(String error) {
        if (error != null && ZnzApplication.getContext() != null) {
            DataManager.getInstance(ZnzApplication.getContext()).showToast(error);
        }
    }
}
