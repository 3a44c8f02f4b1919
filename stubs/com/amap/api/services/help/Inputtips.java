// Stand-in for the AMap search SDK (com.amap.api:search), whose answers come from AMap's servers, which
// can't be reached here: a request answers, on the main thread, with the typed text itself as the one tip, in the
// query's city, at the device's last known location (LocationManager); with no location, no tips and CODE_NO_SERVICE.
package com.amap.api.services.help;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        Location l = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        List<Tip> tips = new ArrayList<>();
        if (l != null && !query.getKeyword().isEmpty())
            tips.add(new Tip(query.getKeyword(), query.getCity(), "", new LatLonPoint(l.getLatitude(), l.getLongitude())));
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, tips.isEmpty() ? AMapException.CODE_NO_SERVICE : AMapException.CODE_AMAP_SUCCESS));
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
