/*
 * Started, non-bindable service that runs an AMap location client in high-accuracy mode every 30
 * seconds. Each successful fix writes latitude and longitude into GlobalVariables.INSTANCE and
 * posts "longitude,latitude" to UrlConstants.UPLOAD_TAG. onCreate builds and starts the client,
 * onStartCommand asks the system to recreate the service if it is killed, and onDestroy stops the
 * client and cancels uploads still in flight.
 */
package com.evsatro.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 持续定位：更新GlobalVariables中的经纬度，并上传配送员位置
 */
public class LocationService extends Service {

    // 定位间隔
    private static final long INTERVAL = 30 * 1000;

    /**
     * Stays null if construction in onCreate threw, which is why onDestroy checks it.
     */
    private AMapLocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(INTERVAL);
            // Address lookup is off; only the coordinates are used.
            option.setNeedAddress(false);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this::onLocationChanged);
            mLocationClient.startLocation();
        } catch (Exception e) {
            // A setup failure is only printed; the service keeps running but receives no fixes.
            e.printStackTrace();
        }
    }

    private void onLocationChanged(AMapLocation location) {
        // Failed or missing fixes are dropped, so the globals keep the last good coordinates and
        // nothing is uploaded.
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        GlobalVariables.INSTANCE.setLatitude(location.getLatitude());
        GlobalVariables.INSTANCE.setLongitude(location.getLongitude());
        uploadTag(location.getLongitude() + "," + location.getLatitude());
    }

    /**
     * 上传位置
     *
     * @param tag 经度,纬度
     */
    private void uploadTag(String tag) {
        // Both callbacks are empty, so the result of an upload changes nothing locally; the
        // LocationService.class tag is what onDestroy uses to cancel pending requests.
        OkHttpUtils.post()
                .url(UrlConstants.UPLOAD_TAG)
                .headers(CommonUtils.getHeader())
                .tag(LocationService.class)
                .addParams("tag", tag)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                    }
                });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may recreate the service after killing it and call this
        // again with a null Intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Cancels every request tagged in uploadTag, so no callback runs after the service is
        // gone.
        OkHttpUtils.getInstance().cancelTag(LocationService.class);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
