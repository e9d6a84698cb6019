/*
 * Carries the server's latest-version record as plain strings with getters and setters. The state
 * and isForceUpdate codes stay text such as "2", so checks against them use string equality, not
 * number comparison.
 */
package com.cyreto.compass.petapp.bean;

/**
 * The latest app version: state "2" means the update is live, isForceUpdate "2" forced.
 */
public class UpdateBean {
    private String versionNo;
    private String state;
    /**
     * Null when the reply omits the field; a check written as "2".equals(value) then reads it as
     * not forced instead of throwing.
     */
    private String isForceUpdate;
    private String path;
    private String content;

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(String isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
