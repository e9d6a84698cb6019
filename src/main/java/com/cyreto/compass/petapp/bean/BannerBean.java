/*
 * Holds one banner as plain fields with getters and setters and no logic of its own. Because it is
 * Serializable, writing it out, for example as an Intent extra, also requires the SuperBean and
 * MenuBean elements of its lists to be serializable.
 */
package com.cyreto.compass.petapp.bean;

import java.util.List;
import java.io.Serializable;

/**
 * A banner: type "0" shows content (HTML), "1" opens the item fkId of kind ntype, "2" opens url.
 * menuList / menuHomeList hold one page of a menu shown as a banner page.
 */
public class BannerBean implements Serializable {
    private String bannerImg;
    private String bannerName;
    private String content;
    /**
     * Kept as a string, so it is compared with "0", "1" or "2" by equals, not ==.
     */
    private String type;
    private String ntype;
    /**
     * Used only when type is "1", together with ntype.
     */
    private String fkId;
    /**
     * Used only when type is "2".
     */
    private String url;
    private List<SuperBean> menuList;
    private List<MenuBean> menuHomeList;

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNtype() {
        return ntype;
    }

    public void setNtype(String ntype) {
        this.ntype = ntype;
    }

    public String getFkId() {
        return fkId;
    }

    public void setFkId(String fkId) {
        this.fkId = fkId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<SuperBean> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<SuperBean> menuList) {
        this.menuList = menuList;
    }

    public List<MenuBean> getMenuHomeList() {
        return menuHomeList;
    }

    public void setMenuHomeList(List<MenuBean> menuHomeList) {
        this.menuHomeList = menuHomeList;
    }
}
