/*
 * Maps the server's user object onto string fields, each with a plain getter and setter. One bean
 * carries identity (userId, id, name, photo, type, state, sex, userTel, birthday), credentials
 * (authToken, openId), a QR code path and the counters shown on the profile screen. Every value,
 * the counters included, is kept as the text the server sent. Any field the reply omits stays
 * null.
 */
package com.cyreto.compass.petapp.bean;

/**
 * A user as the server sends it under "object" (login, mine, mine info). type "2" is a service
 * provider; authToken is stored as "token_znz"; the d*Count fields are the order badges.
 */
public class UserBean {
    /**
     * userId and id are separate fields filled independently from the reply, so code that reads
     * one cannot assume the other is set.
     */
    private String userId;
    private String id;
    private String name;
    private String photo;
    private String type;
    private String state;
    private String remark;
    private String sex;
    private String userTel;
    private String birthday;
    private String qrCodePath;
    /**
     * Null until a reply that carries it has been parsed; the setter changes only this object, so
     * writing the token to storage is left to the caller.
     */
    private String authToken;
    private String openId;
    /**
     * These counts and the six below are strings, not numbers: a badge can show them as they are,
     * but arithmetic or a "greater than zero" test needs parsing first and a guard for null or
     * non-numeric text.
     */
    private String myFbCount;
    private String myFollowCount;
    private String myCollectCount;
    /**
     * The six counts from dfkCount to dfxCount are read and written one by one, so a reply that
     * carries only some of them leaves the others null.
     */
    private String dfkCount;
    private String dfhCount;
    private String dshCount;
    private String dpjCount;
    private String shCount;
    private String dfxCount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getQrCodePath() {
        return qrCodePath;
    }

    public void setQrCodePath(String qrCodePath) {
        this.qrCodePath = qrCodePath;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getMyFbCount() {
        return myFbCount;
    }

    public void setMyFbCount(String myFbCount) {
        this.myFbCount = myFbCount;
    }

    public String getMyFollowCount() {
        return myFollowCount;
    }

    public void setMyFollowCount(String myFollowCount) {
        this.myFollowCount = myFollowCount;
    }

    public String getMyCollectCount() {
        return myCollectCount;
    }

    public void setMyCollectCount(String myCollectCount) {
        this.myCollectCount = myCollectCount;
    }

    public String getDfkCount() {
        return dfkCount;
    }

    public void setDfkCount(String dfkCount) {
        this.dfkCount = dfkCount;
    }

    public String getDfhCount() {
        return dfhCount;
    }

    public void setDfhCount(String dfhCount) {
        this.dfhCount = dfhCount;
    }

    public String getDshCount() {
        return dshCount;
    }

    public void setDshCount(String dshCount) {
        this.dshCount = dshCount;
    }

    public String getDpjCount() {
        return dpjCount;
    }

    public void setDpjCount(String dpjCount) {
        this.dpjCount = dpjCount;
    }

    public String getShCount() {
        return shCount;
    }

    public void setShCount(String shCount) {
        this.shCount = shCount;
    }

    public String getDfxCount() {
        return dfxCount;
    }

    public void setDfxCount(String dfxCount) {
        this.dfxCount = dfxCount;
    }
}
