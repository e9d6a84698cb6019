// Stand-in for the Baidu map SDK's OverlayOptions (the SDK is not to be had here): what
// BaiduMap.addOverlay turns into an overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay newOverlay(BaiduMap map);
}
