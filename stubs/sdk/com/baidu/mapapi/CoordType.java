// Stand-in for the Baidu map SDK's coordinate types (the SDK is not to be had here).
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
