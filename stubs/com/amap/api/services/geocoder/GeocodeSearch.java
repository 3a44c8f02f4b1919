// Stand-in for the AMap search SDK (com.amap.api:search), whose answers come from AMap's servers, which
// can't be reached here: turning addresses into coordinates needs the servers, so that search answers, on the
// main thread, with no result and CODE_NO_SERVICE; a coordinate is named by a plain address made from itself (1000).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Locale;

public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        String address = String.format(Locale.ROOT, "经度%.6f 纬度%.6f", p.getLongitude(), p.getLatitude());
        new Handler(Looper.getMainLooper()).post(() -> listener.onRegeocodeSearched(
                new RegeocodeResult(new RegeocodeAddress(address)), AMapException.CODE_AMAP_SUCCESS));
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGeocodeSearched(
                new GeocodeResult(new ArrayList<>()), AMapException.CODE_NO_SERVICE));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
