package com.cyreto.compass.petapp.utils;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a string map through a Bundle as one Serializable extra.
 */
public class SerializableMap implements Serializable {

    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
