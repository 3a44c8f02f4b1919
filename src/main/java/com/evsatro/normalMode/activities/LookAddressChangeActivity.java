/*
 * Shows an address correction for an abnormal order by marking the old and new location of either
 * the customer point or the pickup point, chosen by the "flag" intent extra ("customer" or "get").
 * The same flag selects the marker icons, the label drawables, the tag fields parsed into points
 * and the address texts shown. initVariables writes to views found in initView, and fetchData uses
 * the markers and aMap prepared in initVariables, so these hooks must run in that order. Tags hold
 * "longitude,latitude"; a missing or comma-less tag simply leaves that point unmarked. Only the
 * new point moves the camera.
 */
package com.evsatro.normalMode.activities;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.evsatro.base.BaseActivity;
import com.evsatro.normalMode.model.Abnormal_order_log;
import com.qpg.distributor.R;

public class LookAddressChangeActivity extends BaseActivity implements View.OnClickListener {

    private MapView mapView;
    private AMap aMap;
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvAddressOld;
    private TextView tvAddressNew;
    private Abnormal_order_log data;
    private LatLonPoint oldPoint = null;
    private LatLonPoint newPoint = null;
    /**
     * Selects between the customer fields and icons ("customer") and the pickup ones ("get").
     */
    private String flag = "";
    private BitmapDescriptor markerOld;
    private BitmapDescriptor markerNew;
    private Drawable drawableOld, drawableNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the lifecycle to the MapView, which must already have been assigned by initView
        // at this point.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_look_address_change);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        mapView = findViewById(R.id.map_view);
        tvAddressOld = findViewById(R.id.tv_address_old);
        tvAddressNew = findViewById(R.id.tv_address_new);

        tvTitle.setText("纠正地址");
    }

    @Override
    protected void initVariables() {
        data = (Abnormal_order_log) getIntent().getSerializableExtra("abnormal_order_log");
        flag = getIntent().getStringExtra("flag");

        // Each flag value gets its own pair of map marker icons and a matching pair of drawables
        // for the address labels.
        if (flag.equals("customer")) {
            markerOld = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.end_marker_old));
            markerNew = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.end_marker_new));
            drawableOld = getResources().getDrawable(R.drawable.end_point);
            drawableNew = getResources().getDrawable(R.drawable.end_point_red);
        }
        else if (flag.equals("get")) {
            markerOld = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.start_marker_old));
            markerNew = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.start_marker_new));
            drawableOld = getResources().getDrawable(R.drawable.start_point);
            drawableNew = getResources().getDrawable(R.drawable.start_point_red);
        }
        // setCompoundDrawables draws nothing without bounds, so each drawable is sized to its
        // minimum width and height first.
        drawableOld.setBounds(0, 0, drawableOld.getMinimumWidth(), drawableOld.getMinimumHeight());
        drawableNew.setBounds(0, 0, drawableNew.getMinimumWidth(), drawableNew.getMinimumHeight());
        tvAddressOld.setCompoundDrawables(drawableOld, null, null, null);
        tvAddressNew.setCompoundDrawables(drawableNew, null, null, null);

        // aMap must be fetched before fetchData adds markers.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    @Override
    protected void fetchData() {
        // The old marker goes on first; the new point then centres the camera.
        getOldPoint();
        getNewPoint();
        if (flag.equals("customer")) {
            tvAddressOld.setText(data.getOld_customer_address());
            tvAddressNew.setText(data.getNew_customer_address());
        }
        else if (flag.equals("get")) {
            tvAddressOld.setText(data.getOld_get_address());
            tvAddressNew.setText(data.getNew_get_address());
        }
    }

    /**
     * Parses the old tag for the chosen side; element 1 is the latitude, so "113.3,23.1" gives
     * LatLonPoint(23.1, 113.3) before the marker is placed.
     */
    private void getOldPoint() {
        String old_customer_tag = "";
        if (flag.equals("customer")) {
            old_customer_tag = data.getOld_customer_tag();
        }
        else if (flag.equals("get")) {
            old_customer_tag = data.getOld_get_tag();
        }
        if (old_customer_tag != null && !old_customer_tag.isEmpty() && old_customer_tag.contains(",")) {
            oldPoint = new LatLonPoint(Double.parseDouble(old_customer_tag.split(",")[1]), Double.parseDouble(old_customer_tag.split(",")[0]));
            markOldPoint();
        }
    }

    //标记原地址点
    private void markOldPoint() {
        // The services-layer LatLonPoint is converted to the maps-layer LatLng that markers need.
        LatLng latLng = new LatLng(oldPoint.getLatitude(), oldPoint.getLongitude());
        aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(markerOld));
    }

    /**
     * Same as getOldPoint, but for the new tag, which also centres the camera.
     */
    private void getNewPoint() {
        String new_customer_tag = "";
        if (flag.equals("customer")) {
            new_customer_tag = data.getNew_customer_tag();
        }
        else if (flag.equals("get")) {
            new_customer_tag = data.getNew_get_tag();
        }
        if (new_customer_tag != null && !new_customer_tag.isEmpty() && new_customer_tag.contains(",")) {
            newPoint = new LatLonPoint(Double.parseDouble(new_customer_tag.split(",")[1]), Double.parseDouble(new_customer_tag.split(",")[0]));
            markNewPoint();
        }
    }

    //标记新地址点
    private void markNewPoint() {
        LatLng mLatLng = new LatLng(newPoint.getLatitude(), newPoint.getLongitude());
        // Zoom 15 with no tilt or rotation; moveCamera jumps there without animation.
        CameraPosition cameraPosition = new CameraPosition(mLatLng, 15f, 0, 0); // 以新地址为中心点
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(mCameraUpdate);
        aMap.addMarker(new MarkerOptions()
                .position(mLatLng)
                .icon(markerNew));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The MapView needs each activity lifecycle call; the four overrides below only forward them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

}
