/*
 * Shows a delivery order's pickup and customer addresses on an AMap map and plans a riding route
 * between them. onCreate reads the Order from the intent, fills the labels, then resolves each
 * point either from its "longitude,latitude" tag or, when that is missing or unparseable, by
 * asynchronous geocoding of the address text in the user's city. Each resolution path raises its
 * own flag, and the route search starts from whichever path completes the pair; its callback draws
 * the first returned path. Separately, every map location fix starts a background ride calculation
 * from the start point to the current position to update the distance label. Tapping a route label
 * opens DaoHangActivity with that point's coordinates and address.
 */
package com.evsatro.normalMode.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.evsatro.global.GlobalVariables;
import com.evsatro.model.Order;
import com.evsatro.util.RideRouteOverlay;
import com.evsatro.util.ToastUtils;
import com.qpg.distributor.R;

public class LookAddressActivity extends AppCompatActivity implements RouteSearch.OnRouteSearchListener, View.OnClickListener, AMap.OnMyLocationChangeListener {

    private MapView mapView;
    private AMap aMap;
    private TextView tvDistanceS2m;//起点到当前位置的距离
    private TextView tvDistanceS2e;//距离终点的距离
    private TextView tvStartAddres;//起点地址
    private TextView tvLookStartRoute;
    private TextView tvEndAddress;//终点地址
    private TextView tvLookEndRoute;
    private ImageButton btnBack;
    private TextView tvTitle;
    private String startAddress;//路线起点
    private String endAddress;//路线终点

    private RouteSearch mRouteSearch;
    private LatLonPoint mStartPoint = null;//起点，
    private LatLonPoint mEndPoint = null;//终点，
    /**
     * searchRouteResult only builds a query when its routeType equals this value.
     */
    private final int ROUTE_TYPE_RIDE = 4;
    /**
     * Written both by onRideRouteSearched on the main thread and by the current-position thread in
     * RouteSearch(LatLonPoint).
     */
    private RideRouteResult mRideRouteResult;
    /**
     * Replaced in onCreate by the "order" intent extra before any method reads it.
     */
    private Order order = new Order();
    /**
     * Both flags must be true before the order's route is searched; each is set either during tag
     * parsing or in its geocode callback, so whichever point resolves last triggers the search.
     */
    private boolean startPointExists = false;
    private boolean endPointExists = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_address);
        // Views are looked up first because loadInfo writes to them.
        initView();
        // The order must be in place before loadInfo and getStartAndEndPoint, which both read it.
        order = (Order) getIntent().getSerializableExtra("order");
        // Forwards the lifecycle to the MapView before initMap asks it for its AMap.
        mapView.onCreate(savedInstanceState);
        initMap();
        loadInfo();
        getStartAndEndPoint();
    }

    private void initView() {
        mapView = findViewById(R.id.map_view);
        tvDistanceS2m = findViewById(R.id.tv_distance_s2m);
        tvDistanceS2e = findViewById(R.id.tv_distance_s2e);
        tvStartAddres = findViewById(R.id.tv_start_addres);
        tvLookStartRoute = findViewById(R.id.tv_look_start_route);
        tvLookStartRoute.setOnClickListener(this);
        tvEndAddress = findViewById(R.id.tv_end_address);
        tvLookEndRoute = findViewById(R.id.tv_look_end_route);
        tvLookEndRoute.setOnClickListener(this);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        btnBack.setOnClickListener(this);
    }

    //初始化地图
    private void initMap() {
        // aMap is only fetched once; later calls reuse it.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);
        // Every location fix goes to onMyLocationChange, which drives the
        // start-to-current-position distance.
        aMap.setOnMyLocationChangeListener(this);
        // If the RouteSearch constructor throws, mRouteSearch stays null and searchRouteResult
        // quietly skips the query.
        try {
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }


    /**
     * Tags hold "longitude,latitude", so element 1 becomes the latitude: "116.40,39.90" gives
     * LatLonPoint(39.90, 116.40). A parse failure such as "abc,39.90" is caught and leaves the
     * point null, which sends it to geocoding below.
     */
    private void getStartAndEndPoint() {
        String customer_tag = order.getCustomer_tag();
        String get_tag = order.getGet_tag();
        if (customer_tag != null && !customer_tag.isEmpty() && customer_tag.contains(",")) {
            try {
                mEndPoint = new LatLonPoint(Double.parseDouble(customer_tag.split(",")[1]), Double.parseDouble(customer_tag.split(",")[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (get_tag != null && !get_tag.isEmpty() && get_tag.contains(",")) {
            try {
                mStartPoint = new LatLonPoint(Double.parseDouble(get_tag.split(",")[1]), Double.parseDouble(get_tag.split(",")[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mStartPoint == null) {
            startPointExists = false;
            getStartLatlngFromAddress();//根据地址查询经纬度
        } else {
            startPointExists = true;
        }
        if (mEndPoint == null) {
            endPointExists = false;
            getEndLatlngFromAddress();//根据地址查询经纬度
        } else {
            endPointExists = true;
            // The search runs here only when both tags parsed; otherwise the geocode callback that
            // finishes last starts it.
            if (startPointExists)
                searchRouteResult(ROUTE_TYPE_RIDE, 0);
        }
    }

    /**
     * Resolves the pickup point by geocoding the pickup address within the logged-in user's city;
     * with no city, no address, no match or an error, the map is hidden and no route is drawn.
     */
    private void getStartLatlngFromAddress() {
        String city = GlobalVariables.INSTANCE.getUser().getCity();
        if (city == null || city.isEmpty()) {
            mapView.setVisibility(View.GONE);
            return;
        }
        if (order.getGet_address() != null && order.getGet_address().length() > 0) {
            try {
                GeocodeSearch geocodeSearch = new GeocodeSearch(this);
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult result, int rCode) {
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            if (result != null && result.getGeocodeAddressList() != null
                                    && result.getGeocodeAddressList().size() > 0) {
                                // Only the first geocode candidate is used.
                                final GeocodeAddress address = result.getGeocodeAddressList().
                                        get(0);
                                mStartPoint = address.getLatLonPoint();
                                // Writes the found point back in the same "longitude,latitude"
                                // form, so onClick can pass coordinates to navigation even when
                                // the order had no tag.
                                order.setGet_tag(mStartPoint.getLongitude() + "," + mStartPoint.getLatitude());
                                startPointExists = true;
                                // startPointExists is already true here, so this only waits on the
                                // end point.
                                if (startPointExists && endPointExists)
                                    searchRouteResult(ROUTE_TYPE_RIDE, 0);
                            } else {
                                mapView.setVisibility(View.GONE);
                            }
                        } else {
                            mapView.setVisibility(View.GONE);
                        }
                    }
                });
                GeocodeQuery geocodeQuery = new GeocodeQuery(order.getGet_address(), city);
                // Runs asynchronously; the listener above fires later with the result.
                geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        } else {
            mapView.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as getStartLatlngFromAddress, but for the customer address, filling mEndPoint,
     * customer_tag and endPointExists.
     */
    private void getEndLatlngFromAddress() {
        String city = GlobalVariables.INSTANCE.getUser().getCity();
        if (city == null || city.isEmpty()) {
            mapView.setVisibility(View.GONE);
            return;
        }
        if (order.getCustomer_address() != null && order.getCustomer_address().length() > 0) {
            try {
                GeocodeSearch geocodeSearch = new GeocodeSearch(this);
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onGeocodeSearched(GeocodeResult result, int rCode) {
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            if (result != null && result.getGeocodeAddressList() != null
                                    && result.getGeocodeAddressList().size() > 0) {
                                final GeocodeAddress address = result.getGeocodeAddressList().
                                        get(0);
                                mEndPoint = address.getLatLonPoint();
                                order.setCustomer_tag(mEndPoint.getLongitude() + "," + mEndPoint.getLatitude());
                                endPointExists = true;
                                if (startPointExists && endPointExists)
                                    searchRouteResult(ROUTE_TYPE_RIDE, 0);
                            } else {
                                mapView.setVisibility(View.GONE);
                            }
                        } else {
                            mapView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    }
                });
                GeocodeQuery geocodeQuery = new GeocodeQuery(order.getCustomer_address(), city);
                geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        } else {
            mapView.setVisibility(View.GONE);
        }
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // Each point must be resolved first; a missing one produces a toast and no query.
        if (mStartPoint == null) {
            ToastUtils.INSTANCE.toast("没有获取到起点位置");
            return;
        }
        if (mEndPoint == null) {
            ToastUtils.INSTANCE.toast("没有获取到终点位置");
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_RIDE) {// 骑行路线规划
            // mode is passed straight to the query; this class always passes 0.
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, mode);
            // Null when RouteSearch construction failed in initMap.
            if (mRouteSearch != null) {
                // The result arrives in onRideRouteSearched.
                mRouteSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
            }
        }
    }

    /**
     * 加载数据
     */
    private void loadInfo() {
        tvTitle.setText("配送路线");
        // Prefixing "" turns a null address into the text "null", so startAddress and endAddress
        // are never null afterwards and the length checks below pass for any address.
        startAddress = "" + order.getGet_address();
        endAddress = "" + order.getCustomer_address();
        if (startAddress.length() > 0) {
            tvStartAddres.setText(String.format("起点地址：%s", startAddress));
        }
        if (endAddress.length() > 0) {
            tvEndAddress.setText(String.format("终点地址：%s", endAddress));
        }
        // A distance of "-1" is shown as unknown; any other value is shown with a km suffix.
        tvDistanceS2e.setText(order.getDistance().equals("-1") ? "订单：未知" : order.getDistance() + "km");
    }

    //加载距离信息
    private void loadDistanceS2E(float distance) {
        if (distance < 1000) {
            String distanceToString = String.valueOf(Math.round(distance * 100) / 100f);
            tvDistanceS2e.setText(String.format("%sm", String.valueOf(distanceToString)));
        } else {
            String distanceToString = String.valueOf(
                    Math.round((distance / 1000) * 100) / 100f);
            tvDistanceS2e.setText(String.format("%skm", distanceToString));
        }
    }

    //起点到当前位置的距离
    private void loadDistanceS2M(float distance) {
        if (distance < 1000) {
            String distanceToString = String.valueOf(Math.round(distance * 100) / 100f);
            tvDistanceS2m.setText(String.format("%sm", String.valueOf(distanceToString)));
        } else {
            String distanceToString = String.valueOf(
                    Math.round((distance / 1000) * 100) / 100f);
            tvDistanceS2m.setText(String.format("%skm", distanceToString));
        }
    }

    //计算起点到当前位置的骑行距离
    private void RouteSearch(LatLonPoint latLonPoint) {
        try {
            RouteSearch mRouteSearch = new RouteSearch(this);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    mStartPoint, latLonPoint);
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, 0);

            Thread thread = new Thread(() -> {
                try {
                    RideRouteResult result = mRouteSearch.calculateRideRoute(query);
                    // An empty result leaves the distance label as it was.
                    if (result == null || result.getPaths() == null || result.getPaths().size() <= 0)
                        return;
                    // 骑行路径规划成功
                    mRideRouteResult = result;
                    RidePath path = result.getPaths().get(0);
                    float distance = path.getDistance();
                    // The label is updated through runOnUiThread because views may only be touched
                    // on the main thread.
                    runOnUiThread(() -> loadDistanceS2M(distance));
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            });
            thread.start();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_look_start_route:
                // Launches navigation to the pickup point; "lo" gets tag element 0 (longitude) and
                // "ln" element 1 (latitude), and with no tag only the address is sent.
                if (startAddress != null && !startAddress.isEmpty()) {
                    String get_tag = order.getGet_tag();
                    Intent intent = new Intent(LookAddressActivity.this, DaoHangActivity.class);
                    if (get_tag != null && !get_tag.isEmpty() && get_tag.contains(",")) {
                        intent.putExtra("lo", Double.parseDouble(get_tag.split(",")[0]));
                        intent.putExtra("ln", Double.parseDouble(get_tag.split(",")[1]));
                    }
                    // isgetorder is 1 for the pickup point and 2 for the customer point.
                    intent.putExtra("isgetorder", 1);
                    intent.putExtra("address", order.getGet_address());
                    startActivity(intent);
                }
                break;
            case R.id.tv_look_end_route:
                // Same as the pickup case, using the customer tag and address.
                if (endAddress != null && !endAddress.isEmpty()) {
                    String customer_tag = order.getCustomer_tag();
                    Intent intent2 = new Intent(LookAddressActivity.this, DaoHangActivity.class);
                    if (customer_tag != null && !customer_tag.isEmpty() && customer_tag.contains(",")) {
                        intent2.putExtra("lo", Double.parseDouble(customer_tag.split(",")[0]));
                        intent2.putExtra("ln", Double.parseDouble(customer_tag.split(",")[1]));
                    }
                    intent2.putExtra("isgetorder", 2);
                    intent2.putExtra("address", order.getCustomer_address());
                    intent2.putExtra("isgetorder", 2);
                    startActivity(intent2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    //规划路线回调
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
        // Clears earlier overlays so a repeated search does not stack routes.
        aMap.clear();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                if (rideRouteResult.getPaths().size() > 0) {
                    mRideRouteResult = rideRouteResult;
                    RidePath ridePath = mRideRouteResult.getPaths().get(0);
                    // Draws the first returned path between the result's own start and target
                    // positions.
                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(this, aMap,
                            ridePath, mRideRouteResult.getStartPos(),
                            mRideRouteResult.getTargetPos(), 3);
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    // Moves the camera so the whole route fits on screen.
                    rideRouteOverlay.zoomToSpan();
                } else if (rideRouteResult.getPaths() == null) {
                    ToastUtils.INSTANCE.toast("没有搜索到相关数据");
                }
            } else {
                ToastUtils.INSTANCE.toast("没有搜索到相关数据");
            }
        } else {
            // On any error code the map is hidden, since there is no route to show.
            aMap.clear();
            mapView.setVisibility(View.GONE);
            ToastUtils.INSTANCE.toast("由于地址未定位坐标，无法提供地图路线规划");
        }
    }

    /**
     * The MapView must receive each activity lifecycle call; the four overrides below only forward
     * them.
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

    @Override
    public void onMyLocationChange(Location location) {
        // Each fix restarts the ride calculation from the start point to the new position, keeping
        // the distance label current.
        RouteSearch(new LatLonPoint(location.getLatitude(), location.getLongitude()));
    }
}
