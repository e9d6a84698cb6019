/*
 * Holds one product variant, which the SKU picker reads to build its rows and to report the chosen
 * variant.
 */
package com.cyreto.compass.petapp.view.sku.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A sellable variant: id, picture, stock, price and the attribute values that define it.
 */
public class Sku {

    private long sid;
    private String pictureUrl;
    private int stockQuantity;
    private float price;
    /**
     * Starts empty rather than null, so the picker can loop over a SKU that was never given
     * attributes, reading each key and value from this list.
     */
    private List<SkuAttribute> attributes = new ArrayList<>();

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }
}
