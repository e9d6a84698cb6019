/*
 * Holds the seven text values that a WeChat payment request needs for one order.
 * WXPayUtil.startWXPay reads values of this kind from a map and copies them onto a PayReq. The
 * bean itself only stores them: the getters and setters make no checks, so any field may be null.
 */
package com.cyreto.compass.znzpay.bean;

/**
 * WeChat pay parameters of an order, as the server sends them under "object".
 */
public class WeixinBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageStr;
    private String nonceStr;
    /**
     * Kept as text, not as a number, and passed through unchanged.
     */
    private String timestamp;
    private String paySign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }
}
