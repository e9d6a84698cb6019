package com.cyreto.compass.petapp.bean;

/**
 * One uploaded file of an upload reply's "fileList": its URL on the server.
 */
public class UploadFileBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
