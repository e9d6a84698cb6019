// Stand-in for the Baidu location SDK's LocationClient (the SDK is not to be had here; the location
// device is not rebuilt). start() delivers one fix, on the main thread, to the registered listeners.
// The fix comes from the system properties location.lat, location.lng, location.province,
// location.city, location.district, location.street and location.address (defaults: Beijing).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * In this stub the options passed to setLocOption are kept but never read. start() posts one
 * network-type fix, built from system properties, to the main thread; a stop() before that task
 * runs drops it. The Baidu SDK instead locates the device and repeats at the option's scan span.
 */
public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public String getVersion() {
        return "stand-in";
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = readFix();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation readFix() {
        BDLocation location = new BDLocation();
        location.locType = BDLocation.TypeNetWorkLocation;
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        location.latitude = Double.parseDouble(System.getProperty("location.lat", "39.915"));
        location.longitude = Double.parseDouble(System.getProperty("location.lng", "116.404"));
        location.province = System.getProperty("location.province", "北京市");
        location.city = System.getProperty("location.city", "北京市");
        location.district = System.getProperty("location.district", "东城区");
        location.street = System.getProperty("location.street", "东长安街");
        location.addrStr = System.getProperty("location.address", "中国北京市东城区东长安街");
        return location;
    }
}
