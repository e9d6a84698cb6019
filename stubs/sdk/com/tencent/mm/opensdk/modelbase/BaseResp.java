/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which can't be had here: WeChat Pay
 * is a billing service and is not rebuilt. A reply from WeChat: errCode 0 done, -1 failed,
 * -2 cancelled by the user.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
}
