/*
 * Gets one device fix, marks it on the map, lets map taps move the marker, and posts the result to
 * any screen listening for flag 265. loadDataFromServer starts the location client. The listener
 * stores the first usable fix in fix, stops the client and calls pick, which keeps picked and the
 * single marker in step. confirm needs fix, and because the listener sets fix before it calls
 * pick, picked is always set by then. onDestroy detaches the listener and stops the client, so no
 * fix is handled after the screen is gone.
 */
package com.cyreto.compass.petapp.ui.common;

import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.LocationBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Place picker. It locates the device once and shows the place; a tap on the map moves the
 * picked point. The confirm button hands the place (region of the fix, the typed name or else
 * the fix's street, the picked point) to the opener as a LocationBean with flag 265 and closes.
 */
public class LocationAct extends BaseAppActivity {

    MapView mapView;
    TextView tvAddress;
    EditText etName;

    private LocationClient locationClient;
    /**
     * Null until the first accepted location arrives. confirm takes the region, the full address
     * and the fallback name from it.
     */
    private BDLocation fix;
    /**
     * Either the point of the fix or the last tapped point, whichever came later. It is sent as
     * the place's location.
     */
    private LatLng picked;

    private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null, failed or late fixes are skipped without stopping the client, so a later
            // callback can still deliver a usable fix.
            if (location == null || isFinishing() || appUtils.isLocationFailed(location)) {
                return;
            }
            // Stopping after the first good fix keeps later fixes from pulling the marker back
            // from a point the user has already tapped.
            locationClient.stop();
            fix = location;
            mDataManager.setValueToView(tvAddress, location.getAddrStr());
            pick(new LatLng(location.getLatitude(), location.getLongitude()));
            // Centres the map on the marked fix at zoom 16.
            mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(picked).zoom(16f).build()));
        }
    };

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_location, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("选择位置");
    }

    @Override
    protected void initializeView() {
        mapView = findViewById(R.id.mapView);
        tvAddress = findViewById(R.id.tvAddress);
        etName = findViewById(R.id.etName);
        mapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                pick(point);
            }

            @Override
            public void onMapPoiClick(MapPoi poi) {
            }
        });
        findViewById(R.id.tvConfirm).setOnClickListener(v -> confirm());
    }

    @Override
    protected void loadDataFromServer() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Asks for bd09ll latitude and longitude, the coordinate type the Baidu map uses, so the
        // fix can be drawn without conversion.
        option.setCoorType("bd09ll");
        // Without address data the getAddrStr, getProvince, getCity, getDistrict and getStreet
        // calls on the fix would have nothing to return.
        option.setIsNeedAddress(true);
        locationClient = new LocationClient(getApplicationContext());
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(listener);
        locationClient.start();
    }

    private void pick(LatLng point) {
        picked = point;
        // Clearing every overlay first leaves exactly one marker on the map.
        mapView.getMap().clear();
        mapView.getMap().addOverlay(new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ra_cun)));
    }

    private void confirm() {
        // Until a fix arrives there is no region to send, so the button only shows a toast.
        if (fix == null) {
            mDataManager.showToast("正在定位，请稍候");
            return;
        }
        PoiInfo info = new PoiInfo();
        // Province, city, district and address all come from the fix, not the tapped point. A tap
        // in another district still sends the fix's district, with only location moved.
        info.province = fix.getProvince();
        info.city = fix.getCity();
        info.area = fix.getDistrict();
        info.address = fix.getAddrStr();
        String name = mDataManager.getValueFromView(etName);
        // A blank name falls back to the fix's street.
        info.name = ZStringUtil.isBlank(name) ? fix.getStreet() : name;
        info.location = picked;
        EventBus.getDefault().post(new EventRefresh<>(265, new LocationBean(info)));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // MapView must be told about pause, resume and destroy. Here it pauses before the activity
        // does.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a screen destroyed before the client or the views were set up.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(listener);
            locationClient.stop();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
