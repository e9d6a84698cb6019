package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DistanceUtilTest {

    @Test
    public void greatCircleDistanceInMetres() {
        LatLng beijing = new LatLng(39.915, 116.404);
        LatLng shanghai = new LatLng(31.230, 121.474);
        // about 1068 km between the two city centres
        assertEquals(1067700, DistanceUtil.getDistance(beijing, shanghai), 2000);
        // one degree of latitude is about 111.2 km
        assertEquals(111195, DistanceUtil.getDistance(new LatLng(30, 120), new LatLng(31, 120)), 10);
        assertEquals(0, DistanceUtil.getDistance(beijing, beijing), 1e-6);
    }
}
