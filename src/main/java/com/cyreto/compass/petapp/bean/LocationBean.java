package com.cyreto.compass.petapp.bean;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * A place picked on the map, handed on with EventRefresh flag 265.
 */
public class LocationBean {
    private PoiInfo poiInfo;

    public LocationBean(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }
}
