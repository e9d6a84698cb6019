package com.cyreto.compass.petapp.huanxin.domain;

/**
 * A chat peer as the chat screens show it: chat id (= app userId), name, avatar and chat type ("single").
 */
public class ChatUserBean {
    private String id;
    private String nickName;
    private String headImg;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
