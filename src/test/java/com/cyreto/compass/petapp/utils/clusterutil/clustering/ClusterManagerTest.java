/*
 * Exercises ClusterManager on a Baidu map view under Robolectric. Three items are added, two about
 * 30 m apart and one far off. The test checks how many markers the map carries at two zoom levels
 * and which click listener each marker reaches. The manager is registered as the map's
 * status-change and marker-click listener, so map events drive both its re-grouping and its click
 * routing.
 */
package com.cyreto.compass.petapp.utils.clusterutil.clustering;

import android.app.Application;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClusterManagerTest {

    /**
     * A minimal cluster item with a fixed position; its icon comes from a resource id and is never
     * checked.
     */
    static class Item implements ClusterItem {
        final LatLng position;

        Item(double lat, double lng) {
            position = new LatLng(lat, lng);
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            return BitmapDescriptorFactory.fromResource(1);
        }
    }

    @Test
    public void groupsNearItemsAtTheZoomAndDispatchesClicks() {
        BaiduMap map = new MapView(RuntimeEnvironment.getApplication(), null).getMap();
        ClusterManager<Item> manager = new ClusterManager<>(RuntimeEnvironment.getApplication(), map);
        // Both registrations are needed. Without the marker-click listener the clicks below never
        // reach the manager, and without the status listener nothing re-groups on the final
        // zoom-out, which makes no cluster() call.
        map.setOnMapStatusChangeListener(manager);
        map.setOnMarkerClickListener(manager);
        List<Cluster<Item>> clusterClicks = new ArrayList<>();
        List<Item> itemClicks = new ArrayList<>();
        manager.setOnClusterClickListener(cluster -> clusterClicks.add(cluster));
        manager.setOnClusterItemClickListener(item -> itemClicks.add(item));

        Item a = new Item(39.9150, 116.4040);
        Item b = new Item(39.9152, 116.4042); // about 30 m from a
        Item c = new Item(39.9300, 116.4040); // about 1.7 km from a
        manager.addItem(a);
        manager.addItem(b);
        manager.addItem(c);
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(a.position).zoom(16).build()));
        // At zoom 16, a and b fall into one cluster and c stays alone, so the map holds two
        // markers.
        manager.cluster();

        List<Overlay> markers = map.getOverlays();
        assertEquals(2, markers.size());
        for (Overlay marker : markers) {
            // Each click must be consumed: the two-item cluster goes to the cluster listener and
            // the lone c to the item listener.
            assertTrue(map.performMarkerClick((Marker) marker));
        }
        assertEquals(1, clusterClicks.size());
        assertEquals(2, clusterClicks.get(0).getSize());
        assertTrue(clusterClicks.get(0).getItems().containsAll(Arrays.asList(a, b)));
        assertEquals(Arrays.asList(c), itemClicks);

        // zooming out re-groups: all three now fall within one cluster
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(10).build()));
        assertEquals(1, map.getOverlays().size());
    }
}
