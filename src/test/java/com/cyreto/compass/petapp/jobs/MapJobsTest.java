/*
 * Drives the map screens against the test server. Each test seeds approved service points, opens
 * the business map or the hospital map, and reads the markers from the BaiduMap overlays. It taps
 * markers with performMarkerClick and checks the detail card, searches, filters and navigation.
 * The filter helper reaches its popup through the shadow app's latest popup window, and tap climbs
 * from a text to its list row so the row's listener handles the click.
 */
package com.cyreto.compass.petapp.jobs;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.cyreto.compass.petapp.JobTestBase;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.ui.home.map.MapHomeAct;
import com.cyreto.compass.petapp.ui.home.map.MapHospotalAct;
import com.cyreto.compass.petapp.ui.home.wenzheng.WenzhengTabAct;
import com.cyreto.compass.petapp.ui.login.LoginCodeAct;
import com.cyreto.compass.petapp.ui.mine.user.OtherDetailAct;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map jobs: pet businesses on the map and nearby hospitals. */
public class MapJobsTest extends JobTestBase {

    /** An approved service point; the device fix of the location stand-in is 39.915, 116.404. */
    private void service(String id, String name, String type, double lat, double lng, String area) {
        // Builds one service record with exaState 1. userId is 8 followed by the id, and that
        // value is what the detail screen receives; for example, 9601 gives 89601.
        JSONObject s = new JSONObject();
        s.put("serviceId", id);
        s.put("userId", "8" + id);
        s.put("serviceName", name);
        s.put("serviceType", type);
        s.put("lat", String.valueOf(lat));
        s.put("lng", String.valueOf(lng));
        s.put("province", "北京市");
        s.put("city", "北京市");
        s.put("area", area);
        s.put("address", "幸福路" + id + "号");
        s.put("licenseType", "1");
        s.put("licenseTime", "09:00-18:00");
        s.put("storePic", server.url() + "files/store.png");
        s.put("exaState", "1");
        server.records("service").add(s);
    }

    private static BaiduMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.mMapView)).getMap();
    }

    private static List<Marker> markers(Activity activity) {
        // Keeps only Marker overlays, so other overlay kinds never count toward the marker totals
        // the tests wait on.
        List<Marker> out = new ArrayList<>();
        for (Overlay o : map(activity).getOverlays()) {
            if (o instanceof Marker) {
                out.add((Marker) o);
            }
        }
        return out;
    }

    /** A text of the marker card. */
    private static String text(Activity activity, int id) {
        // Looks the id up inside llMarkerDetail only, so only the card's own view is read even if
        // the same id is used elsewhere.
        return ((TextView) activity.findViewById(R.id.llMarkerDetail).findViewById(id)).getText().toString();
    }

    /** Taps the view showing the text, or the list row holding it. */
    private void tap(View root, String text) {
        View v = byText(root, text);
        assertNotNull("no view shows " + text, v);
        // Walks up from the match; the first ancestor whose parent is a RecyclerView is the row
        // and takes the click. With no such ancestor, the matched view itself is clicked.
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof RecyclerView) {
                v = p;
                break;
            }
        }
        v.performClick();
        idle();
    }

    /** Picks a choice in the hospital map's distance/area filter. */
    private void filter(MapHospotalAct act, String tab, String choice) throws InterruptedException {
        Thread.sleep(1100); // the filter button is guarded against quick repeat taps
        click(act, R.id.tvOption);
        // The popup is the latest one the shadow app recorded, so it must be the one opened by the
        // click just before.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // A null tab stays on the tab already shown, which is how distance choices are made; area
        // choices pass the tab title first.
        if (tab != null) {
            tap(pop, tab);
        }
        tap(pop, choice);
    }

    @Test
    public void businessMapFromHomeMenuShowsMarkerCardAndSearch() throws Exception {
        login("13800001601");
        service("9601", "爱宠医院", "31", 39.918, 116.404, "东城区");
        service("9602", "萌宠美容", "32", 39.925, 116.404, "东城区");
        service("9603", "汪汪乐园", "33", 39.93, 116.404, "东城区");
        openMenu("实体商家");
        MapHomeAct map = follow(MapHomeAct.class);
        // the first service type (宠物医院) is the default filter
        waitFor(() -> markers(map).size() == 1);
        // When logged in, performMarkerClick returns true, meaning the screen handled the tap and
        // filled the card.
        assertTrue(map(map).performMarkerClick(markers(map).get(0)));
        assertEquals("爱宠医院", text(map, R.id.tvTitle));
        assertEquals("营业中", text(map, R.id.tvState));
        // The address joins province, city, area and street fields: 北京市 + 北京市 + 东城区 + 幸福路9601号.
        assertEquals("北京市北京市东城区幸福路9601号", text(map, R.id.tvAddress));
        assertEquals("营业时间：09:00-18:00", text(map, R.id.tvTime));
        map.findViewById(R.id.llMarkerDetail).performClick();
        assertEquals("89601", follow(OtherDetailAct.class).getIntent().getStringExtra("id"));
        // another type from the menu replaces the markers
        tap(map.findViewById(R.id.bannerMenu), "宠物美容");
        // one marker and the card hidden already hold before the reply: wait for 萌宠美容's point
        waitFor(() -> markers(map).size() == 1 && !map.findViewById(R.id.llMarkerDetail).isShown()
                && ((LatLng) ReflectionHelpers.getField(markers(map).get(0), "position")).latitude == 39.925);
        map(map).performMarkerClick(markers(map).get(0));
        assertEquals("萌宠美容", text(map, R.id.tvTitle));
        // search mode: the keyboard's search key lists the name matches of every type
        click(map, R.id.llSearchCommon);
        assertTrue(map.findViewById(R.id.llSearchResult).isShown());
        EditText et = map.findViewById(R.id.etSerachMap);
        et.setText("宠");
        // the soft keyboard's search key reaches the field as an Enter key marked as an editor action
        et.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0, 0,
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_EDITOR_ACTION));
        View results = map.findViewById(R.id.llSearchResult);
        waitFor(() -> texts(results).contains("萌宠美容") && texts(results).contains("爱宠医院"));
        // 汪汪乐园 has no 宠 in its name, so it is left out even though the search spans every type.
        assertFalse(texts(results).contains("汪汪乐园"));
        tap(results, "萌宠美容");
        assertEquals("89602", follow(OtherDetailAct.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void hospitalMapFromConsultationFiltersByDistanceAndArea() throws Exception {
        login("13800001701");
        service("9701", "爱宠医院", "31", 39.918, 116.404, "东城区"); // about 330 m from the fix
        service("9702", "康宠诊所", "31", 39.925, 116.404, "东城区"); // about 1.1 km
        service("9703", "朝阳动物医院", "31", 39.915, 116.43, "朝阳区"); // about 2.2 km
        WenzhengTabAct tab = start(WenzhengTabAct.class);
        tap(tab.getWindow().getDecorView(), "附近医院");
        MapHospotalAct map = follow(MapHospotalAct.class);
        // Also waits for a saved Latitude, since the distance filter needs the device fix.
        waitFor(() -> markers(map).size() == 3 && !dm.readTempData("Latitude").isEmpty());
        // At 1000 m only 爱宠医院, about 330 m away, remains.
        filter(map, null, "1000米");
        waitFor(() -> markers(map).size() == 1);
        assertEquals("1000米", ((TextView) map.findViewById(R.id.tvOption)).getText().toString());
        map(map).performMarkerClick(markers(map).get(0));
        assertEquals("爱宠医院", text(map, R.id.tvTitle));
        // With a package named com.baidu.BaiduMap installed, the navigate button must start a
        // baidumap direction URI built from the point's coordinates and full address.
        android.content.pm.PackageInfo baidu = new android.content.pm.PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baidu);
        map.findViewById(R.id.tvDaohang).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getData().toString()
                .startsWith("baidumap://map/direction?destination=latlng:39.918,116.404|name:北京市北京市东城区幸福路9701号"));
        // 不限 clears the distance limit first, so the area filter starts again from all three
        // points.
        filter(map, null, "不限");
        waitFor(() -> markers(map).size() == 3);
        filter(map, "区域", "朝阳区");
        waitFor(() -> markers(map).size() == 1);
        map(map).performMarkerClick(markers(map).get(0));
        assertEquals("朝阳动物医院", text(map, R.id.tvTitle));
    }

    /**
     * On the hospital map the search key is simulated with onEditorAction, and the match replaces
     * the markers on the map.
     */
    @Test
    public void hospitalMapSearchesByTheKeyboardSearchKey() throws Exception {
        login("13800001702");
        service("9711", "爱宠医院", "31", 39.918, 116.404, "东城区");
        service("9712", "康宠诊所", "31", 39.925, 116.404, "东城区");
        MapHospotalAct map = start(MapHospotalAct.class);
        waitFor(() -> markers(map).size() == 2);
        EditText et = map.findViewById(R.id.etSerachMap);
        et.setText("康宠");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the soft keyboard's search key
        waitFor(() -> markers(map).size() == 1);
        map(map).performMarkerClick(markers(map).get(0));
        assertEquals("康宠诊所", text(map, R.id.tvTitle));
    }

    @Test
    public void aSlowTurnStillTurnsTheCompass() {
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(compass);
        MapHomeAct map = start(MapHomeAct.class);
        // Each event differs from the one before by only 0.5, rising from 0.5 to 4.0. The
        // direction in the map's location data must still have moved to 3.0 rather than staying
        // where it began.
        for (int step = 1; step <= 8; step++) { // half a degree at a time
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(compass, new float[]{step * 0.5f, 0, 0}).build());
        }
        idle();
        assertEquals(3.0f, (float) ReflectionHelpers.getField(ReflectionHelpers.getField(map(map), "myLocationData"), "direction"), 0.01f);
    }

    @Test
    public void loggedOutMarkerTapOpensLoginOnBothMaps() throws Exception {
        // Runs without login, with one point that both maps show.
        service("9801", "爱宠医院", "31", 39.918, 116.404, "东城区");
        // For each map, the marker tap must return false and open the login screen; follow
        // consumes that intent, and the card must stay hidden.
        for (Class<? extends Activity> cls : new Class[]{MapHomeAct.class, MapHospotalAct.class}) {
            Activity map = start(cls);
            waitFor(() -> markers(map).size() == 1);
            assertFalse(map(map).performMarkerClick(markers(map).get(0)));
            follow(LoginCodeAct.class);
            assertFalse(map.findViewById(R.id.llMarkerDetail).isShown());
        }
    }
}
