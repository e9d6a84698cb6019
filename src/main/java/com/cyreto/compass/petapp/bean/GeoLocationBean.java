package com.cyreto.compass.petapp.bean;

/**
 * Reply of ApiService.getGeoAddress (no caller reads its members).
 */
public class GeoLocationBean {
}
