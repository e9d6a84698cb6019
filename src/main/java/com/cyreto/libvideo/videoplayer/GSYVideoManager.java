package com.cyreto.libvideo.videoplayer;

import com.cyreto.libvideo.videoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide player settings. The option list holds decoder options (name/value pairs, such as
 * the DNS cache ones AppApplication sets); the platform player used here reads none of them.
 */
public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private List<VideoOptionModel> optionModelList = new ArrayList<>();

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }
}
