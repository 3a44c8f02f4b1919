/*
 * Formats route durations and distances as short Chinese text and opens the AMap app with a route
 * to a destination.
 */
package com.evsatro.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;

import java.text.DecimalFormat;

public class AMapUtil {

    public static String getFriendlyTime(int second) {
        // Above one hour it shows hours and leftover minutes and drops seconds: 3725 gives 1小时2分钟,
        // while exactly 3600 gives 60分钟.
        if (second > 3600) {
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }

    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter > 10000) {
            // Integer division: 12345 m gives 12公里.
            return lenMeter / 1000 + "公里";
        }
        if (lenMeter > 1000) {
            // One decimal place: 2560 m gives 2.6公里, and 10000 gives 10.0公里.
            return new DecimalFormat("##0.0").format(lenMeter / 1000f) + "公里";
        }
        if (lenMeter > 100) {
            // Rounded down to 50 m: 437 gives 400米.
            return lenMeter / 50 * 50 + "米";
        }
        int dis = lenMeter / 10 * 10;
        // Rounded down to 10 m but never shown as 0: 7 gives 10米.
        return (dis == 0 ? 10 : dis) + "米";
    }

    /**
     * 打开高德地图骑行导航到终点
     */
    public static void startAMapNavi(Context context, LatLng end) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("amapuri://route/plan/?dlat=" + end.latitude + "&dlon=" + end.longitude + "&dev=0&t=3"));
        // Limits the intent to the AMap app, so if it is not installed, startActivity throws and
        // the catch shows a toast.
        intent.setPackage("com.autonavi.minimap");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonUtils.toast("请先安装高德地图");
        }
    }
}
