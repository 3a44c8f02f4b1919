// Stand-in for the AMap search SDK (com.amap.api:search), whose answers come from AMap's servers, which
// can't be reached here: a search failure, and the result codes used here.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** 没有高德服务可用 */
    public static final int CODE_NO_SERVICE = 1804;

    public AMapException(String message) {
        super(message);
    }
}
