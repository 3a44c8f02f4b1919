/*
 * Hosts a map inside a custom view, tracks the device position through a location client and draws
 * a walking, riding or driving route for an order. renderView stores the order and parses its two
 * coordinate tags. A mode button calls getDistance, which either asks the listener for a distance
 * through onRequestDistance or, when that mode's distance is cached, calls changeCurrentDHStatus.
 * That method starts an asynchronous RouteSearch, whose callback clears the map, draws the path
 * and may chain a second leg from the current position to the pickup point. initMap must run
 * before any other method, and the host must forward onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy to the embedded MapView.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.Projection
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.example.runfastpeisong.databinding.ViewOrderDetailMapBinding
import com.evsatro.model.Order
import com.evsatro.overlay.DrivingRouteOverlay
import com.evsatro.overlay.WalkRouteOverlay
import com.evsatro.util.AMapUtil
import com.evsatro.util.DisplayUtils
import com.evsatro.util.RideRouteOverlay
import com.evsatro.util.SensorEventHelper
import com.evsatro.util.shortToast
import com.evsatro.util.throttleClicks
import com.qpg.distributor.R

/**
 * The view registers itself for map clicks, marker clicks, info-window clicks, route-search
 * results, location fixes and as the map's location source. initMap and activate wire all of these
 * to the map and the location client.
 */
class OrderDetailMapView(context: Context, attribute: AttributeSet?) :
    FrameLayout(context, attribute), LifecycleObserver, AMap.OnMapClickListener,
    AMap.OnMarkerClickListener, RouteSearch.OnRouteSearchListener,
    AMap.OnInfoWindowClickListener, LocationSource, AMapLocationListener {

    /**
     * The route type and mode of the latest getDistance call. The refresh button reuses them, and
     * the second route leg passes them on with !!.
     */
    private var mode: Int? = null
    private var routeType: Int? = null
    private var onOrderDetailMapListener: OnOrderDetailMapListener? = null
    private lateinit var mSensorEventHelper: SensorEventHelper
    private val viewBinding: ViewOrderDetailMapBinding
    private var aMap: AMap? = null
    /**
     * A vertical pixel offset used by setMapCenter, by the camera padding in startLocation and by
     * zoomToSpan. With a map height of 1000 and a distance of 400, the map centre sits at y = 700.
     */
    var distance = 0f
    /**
     * Set back to null whenever clearMap wipes the map, so the next location fix adds a new
     * marker.
     */
    var locationMarker: Marker? = null

    /**
     * These hold the main route's endpoints, which renderView sets. getDistance replaces the start
     * with the current position when the order status is "5".
     */
    private var mStartPoint: LatLonPoint? = null//起点
    private var mEndPoint: LatLonPoint? = null//终点
    /**
     * currentShowPathNum counts the route callbacks received in two-path mode.
     * currentSearchPathStatus tells clearMap whether the second leg is still pending.
     */
    private var currentShowPathNum = 0
    private var currentSearchPathStatus = 0
    /**
     * renderView sets this to true only when both tags split into exactly two parts. getDistance
     * resets it to false for status "5".
     */
    private var isShowTowPath: Boolean = false
    private var order: Order? = null
    init {
        val from = LayoutInflater.from(context)
        // The layout is attached directly to this FrameLayout, so the binding's views become its
        // children.
        viewBinding = ViewOrderDetailMapBinding.inflate(from,this,true)
    }

    /**
     * Stores the listener, wires the map callbacks, creates the sensor helper and the RouteSearch,
     * and binds the buttons. onDestroy depends on the lateinit mSensorEventHelper that this method
     * sets.
     */
    fun initMap(onOrderDetailMapListener: OnOrderDetailMapListener) {
        this.onOrderDetailMapListener = onOrderDetailMapListener
        aMap = viewBinding.mapView.map
        // Every info window is a freshly inflated custom layout that renderCustomMap fills in. The
        // location marker's showInfoWindow call in onLocationChanged is what displays it.
        aMap?.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoContents(p0: Marker?): View? {
                return null;
            }

            override fun getInfoWindow(marker: Marker?): View =
                LayoutInflater.from(context).inflate(R.layout.custom_info_window, null).also {
                    renderCustomMap(it, marker)
                }
        })
        // With this as the location source, enabling my-location below makes the map call
        // activate, which starts the location client.
        aMap?.setLocationSource(this)
        aMap?.setOnMapClickListener(this)
        aMap?.setOnMarkerClickListener(this)
        aMap?.setOnInfoWindowClickListener(this)
        mSensorEventHelper = SensorEventHelper(context)
        mSensorEventHelper.registerSensorListener()
        // If the RouteSearch constructor throws, the exception is only printed and mRouteSearch
        // stays null.
        try {
            mRouteSearch = RouteSearch(context)
            mRouteSearch!!.setRouteSearchListener(this)
        } catch (e: AMapException) {
            e.printStackTrace()
        }
        var myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(5)
        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.isMyLocationEnabled = true
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false;
        // Each mode button asks for its route with mode 0. getDistance decides whether to ask the
        // listener for a distance first or to search at once.
        viewBinding.llWalk.throttleClicks {
            getDistance(ROUTE_TYPE_WALK, 0)
        }
        viewBinding.llRide.throttleClicks {
            getDistance(ROUTE_TYPE_RIDE, 0)
        }
        viewBinding.llDiver.throttleClicks {
            getDistance(ROUTE_TYPE_DRIVE, 0)
        }
        viewBinding.llAdd.throttleClicks {
            aMap?.animateCamera(CameraUpdateFactory.zoomIn(), 200, null)
        }
        viewBinding.llSub.throttleClicks {
            aMap?.animateCamera(CameraUpdateFactory.zoomOut(), 200, null)
        }
        // Repeats the last route type and mode, falling back to walking and 0 when nothing has
        // been requested yet.
        viewBinding.ivRefresh.throttleClicks {
            getDistance(routeType?:ROUTE_TYPE_WALK,mode?:0)
        }


        // Without the first-fix flag, startLocation only moves the camera to the current position.
        // It does not start a new search.
        viewBinding.ivLocation.throttleClicks {
            startLocation()
        }
    }

    /**
     * Sets the info window title from the order status. Status "4" with arrive_times above 0, or
     * status "5", gives the delivery label, status "4" otherwise gives the pickup label, and any
     * other status gives none. showDistanceString is appended, so status "4", arrive_times 0 and a
     * distance of "1.2km" produce the pickup label followed by 1.2km.
     */
    fun renderCustomMap(view: View, marker: Marker?) {
        // 在infoWindow的view上绘制内容

        // 1、获取到需要进行操作的控件

        val tv_title = (view.findViewById<TextView>(R.id.tv_title))

        // 2、塞入数据
        val text = if (order?.status ?:"" == "4") {
            if ((order?.arrive_times ?: 0L) > 0) "送货点" else "取货点"
        } else if (order?.status ?:"" == "5") {
            "送货点"
        } else {
            ""

        }
        tv_title.text = "距离$text${showDistanceString ?:""}"


    }

    fun renderView(order: Order) {
        this.order = order
        val get_tag = order.get_tag.split(",".toRegex()).toTypedArray()
        val customer_tag =
            order.customer_tag.split(",".toRegex()).toTypedArray()
        isShowTowPath = get_tag.size == 2 && customer_tag.size == 2
        //选择显示两条，还是只显示一条
        mStartPoint = if(get_tag.size == 2) LatLonPoint(get_tag[1].toDouble(), get_tag[0].toDouble()) else
        LatLonPoint(
            myPoint?.latitude ?: DEFAULT_LATITUDE,
            myPoint?.longitude ?: DEFAULT_LONGITUDE)//起点
        mEndPoint = if(customer_tag.size == 2) LatLonPoint(customer_tag[1].toDouble(), customer_tag[0].toDouble()) else
            LatLonPoint(
                myPoint?.latitude ?: DEFAULT_LATITUDE,
                myPoint?.longitude ?: DEFAULT_LONGITUDE)//终点

    }

    /**
     * Sends a walk, ride or drive query to RouteSearch depending on routeType. The result arrives
     * later in the matching on*RouteSearched callback. A null start shows a toast and sends no
     * query, and an unknown routeType sends nothing.
     */
    private fun searchWalkResult(
        isShowStartIcon: Boolean = true,
        isShowEndIcon: Boolean = true,
        startPoint: LatLonPoint? = mStartPoint,
        endPoint: LatLonPoint? = mEndPoint,
        routeType: Int,
        mode: Int
    ) {
        // The icon flags are kept in fields because the asynchronous callbacks read them only when
        // they draw the overlay.
        isShowStartICon = isShowStartIcon
        isShowEndICon = isShowEndIcon
        if (startPoint == null) {
            shortToast("定位中，稍后再试...")

            return
        }
        if (endPoint == null) {
            shortToast("终点未设置")
        }

        val mEndPoint1 = RouteSearch.FromAndTo(startPoint, endPoint)
        if (routeType == ROUTE_TYPE_WALK) {// 步行路线规划

            val query = RouteSearch.WalkRouteQuery(mEndPoint1, mode)
            mRouteSearch!!.calculateWalkRouteAsyn(query)// 异步路径规划步行模式查询

        } else if (routeType == ROUTE_TYPE_RIDE) {// 骑行路线规划

            val query = RouteSearch.RideRouteQuery(mEndPoint1, mode)
            mRouteSearch!!.calculateRideRouteAsyn(query)// 异步路径规划骑行模式查询

        } else if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路线规划

            // Drive queries take the same from/to pair and mode, with the three trailing arguments
            // left empty.
            val query = RouteSearch.DriveRouteQuery(
                mEndPoint1,
                mode,
                null,
                null, ""
            )
            mRouteSearch!!.calculateDriveRouteAsyn(query)// 异步路径规划驾车模式查询
        }
    }

    /**
     * Cached distance text for each mode. A null or empty value makes getDistance call
     * onRequestDistance, and onResume clears all three. showDistanceString is the text
     * renderCustomMap shows.
     */
    private var walkDistanceString: String? = null
    private var rideDistanceString: String? = null
    private var diverDistanceString: String? = null
    private var showDistanceString: String? = null

    /**
     * Highlights the chosen mode's icon, stores the distance both for display and in that mode's
     * cache so the next getDistance for it skips the listener, and then starts the route search.
     */
    fun changeCurrentDHStatus(
        isShowStartIcon: Boolean,
        isShowEndIcon: Boolean,
        routeType: Int,
        mode: Int,
        distance: String
    ) {
        //距离要显示终点的
        showDistanceString = distance
        if (routeType == ROUTE_TYPE_WALK) {
            viewBinding.ivWalk.setImageResource(R.mipmap.icon_walk_s)
            viewBinding.ivDiver.setImageResource(R.mipmap.icon_diver_u)
            viewBinding.ivRide.setImageResource(R.mipmap.icon_ride_u)
            walkDistanceString = distance
        } else if (routeType == ROUTE_TYPE_RIDE) {
            viewBinding.ivRide.setImageResource(R.mipmap.icon_ride_s)
            viewBinding.ivWalk.setImageResource(R.mipmap.icon_walk_u)
            viewBinding.ivDiver.setImageResource(R.mipmap.icon_diver_u)
            rideDistanceString = distance
        } else if (routeType == ROUTE_TYPE_DRIVE) {
            viewBinding.ivDiver.setImageResource(R.mipmap.icon_diver_s)
            viewBinding.ivWalk.setImageResource(R.mipmap.icon_walk_u)
            viewBinding.ivRide.setImageResource(R.mipmap.icon_ride_u)
            diverDistanceString = distance
        }
        searchWalkResult(isShowStartIcon, isShowEndIcon, routeType = routeType, mode = mode)
        //重画地图
    }

    /**
     * setFirstLocation sets this flag, and the next successful fix in onLocationChanged uses it
     * once and clears it.
     */
    private var isFirstLocation = false
    /**
     * With isFirst, the method keeps myPoint (or the defaults) and requests a ride route.
     * Otherwise it animates to the current point with padding left 100, right 100, top
     * (screenHeight - distance)/2 and bottom 500. A screen height of 2000 and a distance of 400
     * give a top padding of 800. Both branches then re-centre the map.
     */
    private fun startLocation(isFirst:Boolean = false) {

        if(isFirst){
            myPoint = LatLonPoint(myPoint?.latitude ?:DEFAULT_LATITUDE,
                myPoint?.longitude ?:DEFAULT_LONGITUDE)
            getDistance(ROUTE_TYPE_RIDE, 0)
        }else{
            val build = LatLngBounds.builder().include(
                LatLng(
                    myPoint?.latitude ?: DEFAULT_LATITUDE,
                    myPoint?.longitude ?: DEFAULT_LONGITUDE
                )
            ).build()
            aMap?.animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    build, 100, 100,
                    (DisplayUtils.getScreenHeight() - distance.toInt()) / 2, 500
                )
            )
        }
        setMapCenter()
    }
    fun setFirstLocation(){
          isFirstLocation = true
    }
    /**
     * Moves the map's centre point down by half of distance. A 1080x1600 map with a distance of
     * 400 is centred at (540, 1000).
     */
    fun setMapCenter(){
        aMap?.setPointToCenter(viewBinding.mapView.width / 2,
            (viewBinding.mapView.height + distance.toInt()) / 2)
    }
    /**
     * Makes the next location fix create a new marker instead of moving the old one.
     */
    fun setNullLocationMaker(){
        locationMarker = null
    }
    private var mDriveRouteResult: DriveRouteResult? = null
    var projection: Projection? = null

    /**
     * Clears the map, which clearMap may skip for the second leg, and draws only the first
     * returned path, fitted to the start, end and current position. changeCurrentSearchPathStatus
     * runs even when the search failed, so the two-leg sequence still moves forward.
     */
    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
        clearMap()
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.paths != null) {
                if (result.paths.size > 0) {
                    mDriveRouteResult = result
                    val drivePath = mDriveRouteResult?.paths?.get(0)
                    if (drivePath == null) {
                        return
                    }
                    val drivingRouteOverlay = DrivingRouteOverlay(
                        context, aMap, drivePath,
                        mDriveRouteResult?.startPos,
                        mDriveRouteResult?.targetPos, null
                    )
                    drivingRouteOverlay.setNodeIconVisibility(false) //设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true) //是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap()
                    drivingRouteOverlay.addToMap(isShowStartICon, isShowEndICon)
                    // Hands the overlay the three-point bounds, with distance as the extra value
                    // for fitting the route on screen.
                    drivingRouteOverlay.zoomToSpan(getLatLngBounds(), distance.toInt())
                    setMapCenter()
                }
            }
        }
        changeCurrentSearchPathStatus()

    }

    /**
     * Returns bounds that cover the route start, the route end and the current position. Any null
     * point is replaced by the default coordinates.
     */
    private fun getLatLngBounds(): LatLngBounds {
        return with(LatLngBounds.builder()) {
            include(
                LatLng(
                    mStartPoint?.latitude ?: DEFAULT_LATITUDE,
                    mStartPoint?.longitude ?: DEFAULT_LONGITUDE
                )
            )
                .include(
                    LatLng(
                        mEndPoint?.latitude ?: DEFAULT_LATITUDE,
                        mEndPoint?.longitude ?: DEFAULT_LONGITUDE
                    )
                )
                .include(LatLng(
                    myPoint?.latitude ?: DEFAULT_LATITUDE,
                    myPoint?.longitude ?: DEFAULT_LONGITUDE))
                .build()
        }
    }

    private var mWalkRouteResult: WalkRouteResult? = null
    /**
     * Same flow as the drive callback, using the walking overlay.
     */
    override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {
        clearMap()
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.paths != null) {
                if (result.paths.size > 0) {
                    mWalkRouteResult = result
                    val walkPath = mWalkRouteResult!!.paths[0]
                        ?: return
                    val walkRouteOverlay = WalkRouteOverlay(
                        context,
                        aMap, walkPath,
                        mWalkRouteResult!!.startPos,
                        mWalkRouteResult!!.targetPos
                    )
                    walkRouteOverlay.removeFromMap()
                    walkRouteOverlay.addToMap(isShowStartICon, isShowEndICon)
                    walkRouteOverlay.zoomToSpan(getLatLngBounds(), distance.toInt())
                    setMapCenter()
                    val dis = walkPath.distance.toInt()
                    val dur = walkPath.duration.toInt()
                    val des: String = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")"
                }
            }
        }
        changeCurrentSearchPathStatus()
    }

    private var mRideRouteResult: RideRouteResult? = null
    /**
     * Same flow as the walk callback, using the riding overlay, except that setMapCenter is not
     * called afterwards.
     */
    override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
        clearMap()
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.paths != null) {
                if (result.paths.size > 0) {
                    mRideRouteResult = result
                    val ridePath = mRideRouteResult!!.paths[0]
                        ?: return
                    val rideRouteOverlay = RideRouteOverlay(
                        context, aMap, ridePath,
                        mRideRouteResult!!.startPos,
                        mRideRouteResult!!.targetPos, 0
                    )
                    rideRouteOverlay.removeFromMap()
                    rideRouteOverlay.addToMap(isShowStartICon, isShowEndICon)
                    rideRouteOverlay.zoomToSpan(getLatLngBounds(), distance.toInt())
                    val dis = ridePath.distance.toInt()
                    val dur = ridePath.duration.toInt()
                    val des: String = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")"
                }
            }
        }
        changeCurrentSearchPathStatus()
    }

    /**
     * In two-path mode the map is left untouched while the second leg is pending, so the first
     * leg's overlay stays visible. Every other case removes all overlays and markers and drops the
     * location marker reference.
     */
    private fun clearMap() {
        if (isShowTowPath) {
            if (currentSearchPathStatus != SEARCH_PATH_ING) {
                aMap!!.clear()
                locationMarker = null
            }
        } else {
            aMap!!.clear()
            locationMarker = null
        }

    }

    /**
     * When only one path is shown, the status ends straight away. In two-path mode the first
     * callback raises the counter to 1, marks the search as in progress and searches from myPoint
     * to mStartPoint with both icons hidden. The second callback sees 2, marks the search finished
     * and resets the counter to 0. This draws pickup→delivery first and then adds courier→pickup
     * on top.
     */
    private fun changeCurrentSearchPathStatus() {
        //如果显示两条
        if (isShowTowPath) {
            if (++currentShowPathNum == 1) {
                currentSearchPathStatus = SEARCH_PATH_ING
                //我的位置，到取货位置
                val midStartPoint =
                    LatLonPoint(
                        myPoint?.latitude ?: DEFAULT_LATITUDE,
                        myPoint?.longitude ?: DEFAULT_LONGITUDE
                    )//起点
                val midEndPoint = LatLonPoint(
                    mStartPoint?.latitude ?: DEFAULT_LATITUDE,
                    mStartPoint?.longitude ?: DEFAULT_LONGITUDE
                )//终点

                searchWalkResult(
                    false, false, midStartPoint, midEndPoint,
                    routeType!!, mode!!
                )
            } else if (currentShowPathNum == 2) {
                currentSearchPathStatus = SEARCH_PATH_END
                currentShowPathNum = 0
            }
        } else {
            currentSearchPathStatus = SEARCH_PATH_END
        }

    }

    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var isShowStartICon = true
    private var isShowEndICon = true
    private var mRouteSearch: RouteSearch? = null

    /**
     * Clearing the cached distances makes the next mode selection ask the listener again.
     */
    fun onResume() {
        viewBinding.mapView.onResume()
        walkDistanceString = null
        rideDistanceString = null
        diverDistanceString = null

    }

    fun onPause() {
        viewBinding.mapView.onPause()
    }

    fun onSaveInstanceState(outState: Bundle?) {
        viewBinding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Stops and destroys the location client if one exists, then unregisters the sensor helper. If
     * initMap never ran, the lateinit helper throws UninitializedPropertyAccessException here.
     */
    fun onDestroy() {
        viewBinding.mapView.onDestroy()
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
        }
        mSensorEventHelper.unRegisterSensorListener()

    }

    fun onCreate(savedInstanceState: Bundle?) {
        viewBinding.mapView.onCreate(savedInstanceState)
    }

    /**
     * Accessors for the host: the raw MapView and the bottom panel, which setBottomTranslationY
     * shifts vertically.
     */
    fun getMapView(): MapView = viewBinding.mapView
    fun getBottomView(): ConstraintLayout = viewBinding.clMapView
    fun setBottomTranslationY(translationY: Float) {
        viewBinding.clMapView.translationY = translationY
    }

    /**
     * The latest successful fix. Until the first fix arrives it is null, and every point that
     * depends on it falls back to the default coordinates.
     */
    private var myPoint: LatLonPoint? = null
    /**
     * Status "5" draws a single path from the current position to the end, with the start icon
     * hidden. Other statuses show both icons and keep the two-path flag as renderView set it. The
     * route type maps to tag "1" for drive, "3" for walk and "4" for ride. A cache miss calls
     * onRequestDistance with "lat,lng", or "," when there is no fix yet, and a cache hit goes
     * straight to changeCurrentDHStatus.
     */
    private fun getDistance(routeType: Int, mode: Int) {
        var distanceString = ""
        var isNeedRequest = false
        val tag: String
        if (order?.status  ?:"" == "5"){
            isShowTowPath = false
            isShowStartICon = false
            isShowEndICon = true
            mStartPoint = LatLonPoint(
                myPoint?.latitude ?: DEFAULT_LATITUDE,
                myPoint?.longitude ?: DEFAULT_LONGITUDE)
        }else{
            isShowStartICon = true
            isShowEndICon = true
        }
        this.routeType = routeType
        this.mode = mode
        if (routeType == ROUTE_TYPE_DRIVE) {
            isNeedRequest = (diverDistanceString ?: "") == ""
            tag = "1"
            if (!isNeedRequest) {
                distanceString = diverDistanceString!!
            }
        } else if (routeType == ROUTE_TYPE_WALK) {
            isNeedRequest = (walkDistanceString ?: "") == ""
            tag = "3"
            if (!isNeedRequest) {
                distanceString = walkDistanceString!!
            }
        } else if (routeType == ROUTE_TYPE_RIDE) {
            isNeedRequest = (rideDistanceString ?: "") == ""
            tag = "4"
            if (!isNeedRequest) {
                distanceString = rideDistanceString!!
            }
        }else{
            // An unknown route type returns only after this.routeType and this.mode have already
            // been overwritten.
            return
        }
        // 还没有该方式的距离时，先请求距离
        if (isNeedRequest) {
            onOrderDetailMapListener?.onRequestDistance(routeType, mode,
                "${myPoint?.latitude ?:""},${myPoint?.longitude ?:""}",tag,
                isShowStartICon,isShowEndICon)
        }else{
            changeCurrentDHStatus(isShowStartICon, isShowEndICon, routeType, mode, distanceString)
        }
    }

    /**
     * The map calls this when my-location is enabled. The client is created only once and set to
     * high accuracy, a 100 ms interval and sensor use. Because onLocationChanged ignores fixes
     * while mListener is null, this method also turns fix handling on.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener

        if (mLocationClient == null) {
            try {
                mLocationClient = AMapLocationClient(context)
                mLocationOption = AMapLocationClientOption()
                mLocationClient?.setLocationListener(this)
                // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                mLocationOption?.run {
                    interval = 100
                    isSensorEnable = true
                }
                mLocationClient!!.setLocationOption(mLocationOption)
                //启动定位

                mLocationClient?.startLocation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    /**
     * Stops and destroys the client and sets it to null, so a later activate builds a new one.
     */
    override fun deactivate() {
        mListener = null
        if (mLocationClient != null) {
            mLocationClient?.stopLocation()
            mLocationClient?.onDestroy()
        }
        mLocationClient = null
    }

    /**
     * A successful fix updates myPoint, runs the one-time first-location search, creates the
     * location marker if it is missing (rotated to the bearing and handed to the sensor helper),
     * moves the marker and shows its info window, which re-renders the distance title. A failed
     * fix is only logged with its code and info.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (mListener != null && amapLocation != null) {

            if (amapLocation != null
                && amapLocation.errorCode == AMapLocation.LOCATION_SUCCESS
            ) {
                myPoint = LatLonPoint(amapLocation.latitude,
                    amapLocation.longitude)
                if(isFirstLocation){
                    startLocation(true)
                    isFirstLocation = false
                }

                //获取当前位置
                val curLatlng = LatLng(amapLocation.latitude, amapLocation.longitude)

                val bearing = amapLocation.bearing
                if (locationMarker == null) {
                    locationMarker = aMap!!.addMarker(
                        MarkerOptions().position(
                            curLatlng
                        ).title("测试").rotateAngle(bearing)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location))
                            .anchor(0.5f, 0.5f).setFlat(true)
                    )
                    mSensorEventHelper.setCurrentMarker(locationMarker)
                }
                startChangeLocation(curLatlng)
                locationMarker!!.showInfoWindow()
            } else {
                val errText =
                    "定位失败," + amapLocation!!.errorCode + ": " + amapLocation.errorInfo
                Log.e("AmapErr", errText)
            }
        }
    }

    /**
     * 将定位marker按屏幕坐标重新放置，并把地图中心移到指定位置
     */
    private fun startMoveLocationAndMap(latlng: LatLng) {
        if (projection == null) {
            projection = aMap!!.projection
        }
        if (locationMarker != null && projection != null) {
            val markerLocation = locationMarker!!.position
            val screenPosition = aMap!!.projection.toScreenLocation(markerLocation)
            locationMarker!!.setPositionByPixels(screenPosition.x, screenPosition.y)

        }
        aMap!!.animateCamera(CameraUpdateFactory.changeLatLng(latlng), 1000, null)
    }

    /**
     * 位置变化时把定位marker移到新位置
     */
    private fun startChangeLocation(latlng: LatLng) {
        if (locationMarker != null) {
            val curPosition = locationMarker!!.position
            if (curPosition == null||curPosition != latlng) {
                locationMarker?.setPosition(latlng)
            }
        }
    }
    /**
     * Does nothing until the location marker exists.
     */
    fun setAngleLocation(angle:Float){
        if (locationMarker != null) {
           locationMarker?.rotateAngle = angle
        }
    }
    override fun onBusRouteSearched(p0: BusRouteResult?, p1: Int) {
    }

    override fun onInfoWindowClick(p0: Marker?) {
    }

    override fun onMapClick(p0: LatLng?) {
    }

    /**
     * Returning true consumes every marker click, so the map's default click handling does not
     * run.
     */
    override fun onMarkerClick(p0: Marker?): Boolean {
        return true
    }

    /**
     * The route-type codes are the values passed to searchWalkResult and onRequestDistance. The
     * default coordinates are used wherever a point is still null.
     */
    companion object {
        private val SEARCH_PATH_START = 0
        private val SEARCH_PATH_ING = 1
        private val SEARCH_PATH_END = 2
        private val ROUTE_TYPE_DRIVE = 2
        private val ROUTE_TYPE_WALK = 3
        private val ROUTE_TYPE_RIDE = 4
        private val DEFAULT_LATITUDE = 37.102
        private val DEFAULT_LONGITUDE = 102.123
    }

}
