/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which can't be had here: WeChat Pay
 * is a billing service and is not rebuilt. The order handed to WeChat for payment.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
