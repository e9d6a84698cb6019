/*
 * Wraps one Baidu LocationClient. The constructor applies the lazily built default option, and
 * listeners are attached or detached directly on the client, which start and stop drive. Option
 * changes reach the client only when passed to setLocationOption.
 */
package com.cyreto.compass.petapp.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's single location client, created by AppApplication/SplashAct after the privacy consent.
 * The default option is one cached instance: callers change it and hand it back through
 * setLocationOption.
 */
public class LocationService {
    private final LocationClient client;
    private LocationClientOption defaultOption;

    public LocationService(Context context) {
        client = new LocationClient(context);
        client.setLocOption(getDefaultLocationClientOption());
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /**
     * Built on the first call and cached, so every caller gets the same object: high-accuracy
     * mode, bd09ll coordinates, and address plus location description requested.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("bd09ll");
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
        }
        return defaultOption;
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    public void start() {
        // Guarded so that starting a client that is already running does nothing; stop has no such
        // check.
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        client.stop();
    }

    public boolean isStart() {
        return client.isStarted();
    }

    public String getSDKVersion() {
        return client.getVersion();
    }
}
