// Stand-in for the Baidu map SDK's MapPoi (the SDK is not to be had here): a place label on the map,
// only handed to OnMapClickListener.onMapPoiClick; the stand-in map draws no labels.
package com.baidu.mapapi.map;

public class MapPoi {
}
