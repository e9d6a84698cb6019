package com.cyreto.libvideo.videoplayer.model;

/**
 * One decoder option: category (1 = format options), name and int value.
 */
public class VideoOptionModel {

    private final int category;
    private final String name;
    private final int value;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
