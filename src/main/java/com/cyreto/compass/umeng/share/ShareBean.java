package com.cyreto.compass.umeng.share;

/**
 * What the share popup hands to ShareManager: a link with its title, description and thumbnail
 * (imageUrl, or the iconUrl drawable when there is no image).
 */
public class ShareBean {
    private String title;
    private String url;
    private String description;
    private String imageUrl;
    private int iconUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(int iconUrl) {
        this.iconUrl = iconUrl;
    }
}
