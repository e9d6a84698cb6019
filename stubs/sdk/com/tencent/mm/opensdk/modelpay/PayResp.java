/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which can't be had here: WeChat Pay
 * is a billing service and is not rebuilt. WeChat's answer to a PayReq.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
