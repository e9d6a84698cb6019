/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which can't be had here: WeChat Pay
 * is a billing service and is not rebuilt. Base type of the requests sent to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
