/*
 * Marker clustering for a Baidu map. addItem only collects items; cluster projects them to screen
 * pixels at the current zoom, groups them greedily and draws one marker per group. It keeps a
 * marker-to-group map that onMarkerClick uses to route taps. onMapStatusChangeFinish reruns
 * cluster only when the zoom has changed, so panning keeps the current markers, and new items stay
 * off the map until the next cluster call.
 */
package com.cyreto.compass.petapp.utils.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts the items on the map, grouping those that lie within CLUSTER_SIZE_DP of each other at the
 * map's zoom into one marker. It is the map's status-change listener (re-groups when the zoom
 * changes) and marker-click listener (a group's marker goes to OnClusterClickListener, a single
 * item's to OnClusterItemClickListener).
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    private static final int CLUSTER_SIZE_DP = 100;

    private final Context context;
    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    /**
     * Holds exactly the markers this manager drew; removeMarkers empties it and takes them off the
     * map.
     */
    private final Map<Marker, StaticCluster<T>> markers = new HashMap<>();
    /**
     * NaN compares unequal to every zoom, so the first finished map change always clusters.
     */
    private float clusteredZoom = Float.NaN;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    /**
     * Only stores references: map callbacks reach this object only once the caller sets it as the
     * map's status-change and marker-click listener.
     */
    public ClusterManager(Context context, BaiduMap map) {
        this.context = context;
        this.map = map;
    }

    public void addItem(T item) {
        items.add(item);
    }

    /** Drops every item and its marker. */
    public void clearItems() {
        items.clear();
        removeMarkers();
    }

    /** Re-groups the items at the map's current zoom and redraws their markers. */
    public void cluster() {
        removeMarkers();
        // The zoom is recorded so that onMapStatusChangeFinish can skip re-grouping when only the
        // centre moved.
        clusteredZoom = map.getMapStatus().zoom;
        for (StaticCluster<T> cluster : group(clusteredZoom)) {
            BitmapDescriptor icon = cluster.getSize() == 1
                    ? cluster.items.get(0).getBitmapDescriptor() : clusterIcon(cluster.getSize());
            Marker marker = (Marker) map.addOverlay(new MarkerOptions().position(cluster.position).icon(icon));
            markers.put(marker, cluster);
        }
    }

    private List<StaticCluster<T>> group(float zoom) {
        // Web Mercator at this zoom: the world is 256·2^zoom pixels wide, e.g. 262144 at zoom 10.
        // span is half the cluster size in pixels, e.g. 100 at density 2.0.
        double worldSize = 256 * Math.pow(2, zoom);
        double span = CLUSTER_SIZE_DP * context.getResources().getDisplayMetrics().density / 2;
        int n = items.size();
        double[] x = new double[n];
        double[] y = new double[n];
        for (int i = 0; i < n; i++) {
            LatLng p = items.get(i).getPosition();
            double sinLat = Math.sin(Math.toRadians(p.latitude));
            x[i] = (p.longitude / 360 + 0.5) * worldSize;
            // Latitude 0 gives sinLat 0 and log(1) = 0, so y lands at worldSize/2, just as
            // longitude 0 puts x at the horizontal middle.
            y[i] = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        }
        boolean[] taken = new boolean[n];
        List<StaticCluster<T>> clusters = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            if (taken[i]) {
                continue;
            }
            // The group sits at the seed item's own position, not at an average of its members.
            StaticCluster<T> cluster = new StaticCluster<>(items.get(i).getPosition());
            // Starting at i takes the seed itself. The test is a square box of side 2·span around
            // the seed, so list order decides membership: with span 100, items at x 0, 90 and 180
            // form the groups {0, 90} and {180}.
            for (int j = i; j < n; j++) {
                if (!taken[j] && Math.abs(x[j] - x[i]) <= span && Math.abs(y[j] - y[i]) <= span) {
                    taken[j] = true;
                    cluster.items.add(items.get(j));
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    private BitmapDescriptor clusterIcon(int size) {
        TextView view = new TextView(context);
        view.setText(String.valueOf(size));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x2F, 0x80, 0xED));
        return BitmapDescriptorFactory.fromView(view);
    }

    private void removeMarkers() {
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        if (status.zoom != clusteredZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers this manager did not draw return false. A one-item group goes to the item
        // listener and a larger group to the cluster listener; a missing listener also yields
        // false.
        StaticCluster<T> cluster = markers.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() == 1) {
            return onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(cluster.items.get(0));
        }
        return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
