/*
 * Constants for messages and texts, several with the same names as in Global but not always the
 * same values: NOT_CONNECTE_NETWORK is 1009 and resorceSaveSegmentPath is "kitchen".
 */
package com.evsatro.util;

import com.evsatro.application.RunFastApplication;

import org.litepal.R;

public class Globaltwo {
    public static boolean debug = false;
    /**
     * Read once, at first use of the class, from the application instance's resources, so that
     * instance must already exist by then.
     */
    public static  final String appName = RunFastApplication.getAppInstance().getResources().getString(R.string.app_name);
    public static  final String netDisconnectHint ="请连接网络，\"" + appName + "\"正常工作需要网络";
    public static final String SDNotAccess="手机上的存储卡不能访问";
    public static  final String imageFormatNotSupport ="不支持这种图片格式，请选择jpg格式的图片";
    public static final int NOTENOUGHSTORAGESPACE=2010;
    public static final String resorceSaveSegmentPath = "kitchen";
    public static final int CHECKNOTHASNEWSVERSION = 2012;

    public static final int NOT_CONNECTE_NETWORK = 1009;

    public static final int DOWNLOADUPDATESUCCESS=2008;//2008
    public static final int DOWNLOADUPDATEFAIL=2009;
    public static final int CHECKHASNEWSVERSION =2011;
    public static final int PROGRESSUPDATE=2014;
}
