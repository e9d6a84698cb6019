// Stand-in for the Baidu map SDK's MapStatusUpdateFactory (the SDK is not to be had here).
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
