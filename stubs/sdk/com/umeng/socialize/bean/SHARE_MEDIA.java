// Stand-in for Umeng share's platform list (the share/sign-in service is not to be had here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
