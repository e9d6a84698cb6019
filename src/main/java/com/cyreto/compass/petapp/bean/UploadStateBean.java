package com.cyreto.compass.petapp.bean;

import java.io.Serializable;

/**
 * A video post waiting for upload: local video path, type ("1" consultation, "2" post), text and
 * pet type. It travels in an Intent extra.
 */
public class UploadStateBean implements Serializable {
    private String videoUrl;
    private String type;
    private String remark;
    private String oneType;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOneType() {
        return oneType;
    }

    public void setOneType(String oneType) {
        this.oneType = oneType;
    }
}
