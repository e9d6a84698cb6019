// Stand-in for Umeng share's PlatformConfig (the share/sign-in service is not to be had here): keeps
// nothing, since no platform app is reachable.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
