// Stand-in for the Baidu location SDK's BDLocation (the SDK is not to be had here): one location fix,
// filled by the LocationClient stand-in. Values the fix does not carry stay at their defaults.
package com.baidu.location;

/**
 * In this stub the country, country code, city code, street number, location description, indoor
 * state, direction, speed, satellite count, altitude, GPS accuracy and operator getters always
 * return null, 0 or false whatever the fix, while the Baidu SDK fills them from the fix when it
 * has them.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;
    public static final int TypeOffLineLocationFail = 4;
    public static final int TypeNetWorkException = 5;
    public static final int TypeCriteriaException = 6;
    public static final int TypeServerError = 7;

    int locType;
    String time;
    double latitude;
    double longitude;
    float radius;
    String province;
    String city;
    String district;
    String street;
    String addrStr;

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locType == TypeNetWorkLocation ? "network location" : "";
    }

    public String getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return null;
    }

    public String getCountryCode() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getStreetNumber() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }

    public int getUserIndoorState() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    public float getSpeed() {
        return 0;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public boolean hasAltitude() {
        return false;
    }

    public double getAltitude() {
        return 0;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }

    public int getOperators() {
        return 0;
    }
}
