/*
 * Holds one menu entry in either of two shapes. A server dictionary row fills id, name, code and
 * picUrl through the setters or the two-string constructor. A locally built entry gets its name,
 * drawable resource id and click listener from the three-argument constructor. Each constructor
 * leaves the fields it does not take at their defaults.
 */
package com.cyreto.compass.petapp.bean;

import android.view.View;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * A menu entry: a dictionary row from the server (id, name, code, picUrl) or a local entry with
 * an icon and a click action.
 */
public class MenuBean extends BaseZnzBean {
    private String id;
    private String name;
    private String code;
    private String picUrl;
    /**
     * Stays 0 for entries built from server rows, since only the three-argument constructor sets
     * it.
     */
    private int resId;
    /**
     * Has no setter and is transient, so Java serialization skips it; it is null for every entry
     * not made by the three-argument constructor.
     */
    private transient View.OnClickListener onClickListener;

    public MenuBean() {
    }

    /**
     * Leaves code and picUrl null and resId 0.
     */
    public MenuBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Leaves id, code and picUrl null.
     */
    public MenuBean(String name, int resId, View.OnClickListener onClickListener) {
        this.name = name;
        this.resId = resId;
        this.onClickListener = onClickListener;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getResId() {
        return resId;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
