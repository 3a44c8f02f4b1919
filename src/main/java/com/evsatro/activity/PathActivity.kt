/*
 * Shows a route made of order segments: a JSON array passed in the launching intent is drawn on an
 * AMap map as lines and markers and listed in a RecyclerView. onCreate keeps the raw JSON in data,
 * and onResume, hideInfo and the getPath callback all rebuild the map through initPath, which also
 * replaces pathOrders, the list the adapter reads. Each numbered marker's title holds its segment
 * index, so the marker click listener can find the segment again and open either one order's
 * detail screen or a dialog for all orders sharing that end point. isShowInfo switches between the
 * route view and an explanation view, and back() leaves that view before closing the screen.
 */
package com.evsatro.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextPaint
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.example.runfastpeisong.databinding.ActivityPathBinding
import com.example.runfastpeisong.databinding.HolderPathActivityBinding
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.PathOrder
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.util.AMapUtil
import com.evsatro.util.CommonUtils
import com.evsatro.util.ToastUtils
import com.evsatro.views.PathOrderDialog
import com.evsatro.views.TagView.Utils
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

/**
 * Screen that hosts the map, the segment list and the info toggle.
 */
class PathActivity : BaseActivity() {

    /**
     * These three BaseActivity hooks do nothing here; all setup happens in onCreate and onResume.
     */
    override fun initView() = Unit
    override fun fetchData() = Unit
    override fun initVariables() = Unit

    /**
     * Per end point tally used for the count badge: count is all segments ending there, getCount
     * those with type "4", setCount all others.
     */
    class Count(var count: Int, var getCount: Int, var setCount: Int)


    /**
     * Split from the comma-separated "ids" extra, e.g. "12,15" gives ["12", "15"]; an empty list
     * when the extra is absent.
     */
    var ids: ArrayList<String> = ArrayList()
    /**
     * Re-parsed by initPath on every resume and after leaving the info view, so it must always
     * hold a JSON array of segments.
     */
    var data: String = "" //保存原始数据
    /**
     * Replaced by each initPath call; the adapter takes its row count and items from it.
     */
    var pathOrders: List<PathOrder> = ArrayList()

    /**
     * True while the explanation view is shown; back() checks it to decide between hideInfo() and
     * finish().
     */
    private var isShowInfo = false

    /**
     * Inflated lazily on first access, which is setContentView in onCreate.
     */
    private val binding: ActivityPathBinding by lazy {
        ActivityPathBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@PathActivity)
            addItemDecoration(DividerItemDecoration(this@PathActivity, DividerItemDecoration.VERTICAL))
            adapter = PathAdapter()
        }

        initMap(binding.mapView)

        val data = intent.getStringExtra("data")
        // Null, empty or "[]" input closes the screen at once, because initPath reads the first
        // and last segment and cannot draw an empty route.
        if (data.isNullOrEmpty() || data == "" || data == "[]") {
            finish()
            return
        }
        this.data = data


        this.ids = intent.getStringExtra("ids")?.split(",")?.toCollection(ArrayList()) ?: ArrayList()

        // The MapView has to receive lifecycle calls by hand; onResume, onPause and onDestroy
        // below forward theirs too.
        binding.mapView.onCreate(savedInstanceState)

        binding.tvInfo.setOnClickListener {
            showInfo()
        }
        binding.btnBack.setOnClickListener { back() }
    }


    /**
     * Clears every line and marker and locks the map gestures while the explanation is shown;
     * hideInfo undoes each step and must redraw through initPath because clear() removed the
     * overlays.
     */
    private fun showInfo() {
        binding.rv.visibility = View.GONE
        binding.guideline2.setGuidelinePercent(1f)
        binding.tvInfoHint.visibility = View.VISIBLE
        binding.imPath.visibility = View.VISIBLE
        isShowInfo = true

        binding.mapView.map.clear()
        binding.mapView.map.uiSettings.setAllGesturesEnabled(false)
        binding.tvTitle.text = "说明"
        binding.tvInfo.visibility = View.GONE

    }

    private fun hideInfo() {
        binding.guideline2.setGuidelinePercent(0.5f)
        binding.imPath.visibility = View.GONE
        binding.rv.visibility = View.VISIBLE
        binding.tvInfoHint.visibility = View.GONE
        isShowInfo = false
        binding.mapView.map.uiSettings.setAllGesturesEnabled(true)

        initPath(data)
        binding.tvTitle.text = "路径规划"
        binding.tvInfo.visibility = View.VISIBLE

    }

    /**
     * The back key goes through back() and is reported as handled; other keys return false without
     * reaching the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            back()
            return true
        }
        return false
    }

    private fun back() {
        if (isShowInfo) {
            hideInfo()
        } else {
            finish()
        }
    }

    /**
     * Posts the courier id and the given order ids; on code 200 the returned data array is drawn
     * and its JSON stored in data, so the next onResume redraws the same route.
     */
    private fun getPath(ids: String) {
        showProgressDialog()
        OkHttpUtils.post()
            .url(UrlConstants.GET_ROUTE_PATH)
            .headers(CommonUtils.getHeader())
            .tag(NormalModeActivity::class.java)
            .addParams("courier_id", GlobalVariables.user.user_id)
            .addParams("order_ids", ids)
            .build()
            .execute(object : JSONCallBack() {
                override fun onResponse(res: JSONObject?, id: Int) {
                    if (res != null && res.getIntValue("code") == 200) {
                        val array = res.getJSONArray("data")

                        initPath(array.toJSONString())
                        data = array.toJSONString()

                    } else {
                        ToastUtils.toast("获取路径失败")
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                }
            })
    }


    /**
     * Input is "longitude,latitude" as in the example below, so the parts are swapped:
     * "121.352326,28.667534" becomes LatLng(28.667534, 121.352326). Null gives (0, 0).
     */
    private fun toTag(string: String?): LatLng {
        //121.352326,28.667534
        if (string == null) {
            return LatLng(0.0, 0.0)
        }
        val parts = string.split(",")
        return LatLng(parts[1].toDouble(), parts[0].toDouble())
    }

    /**
     * Parses the JSON, stores the segments, clears the map, then adds segment lines, a user icon,
     * numbered end markers, count badges, a click listener and, the first time only, the camera
     * move.
     */
    private fun initPath(bean: String) {

        val array = JSONArray.parse(bean) as JSONArray
        val list = array.toJavaList(PathOrder::class.java)
        this.pathOrders = list
        // 初始化地图
        val map = binding.mapView.map
        map.clear()
        val paths = list

        // 初始化坐标
        val max = paths.size
        // One straight line per segment from start_tag to end_tag, 10 px wide, with one color for
        // type "4" and another for all other types.
        for (i in 0 until max) {
            val polylineOption = PolylineOptions()
            polylineOption.add(toTag(paths[i].start_tag), toTag(paths[i].end_tag))
            polylineOption.width(10F)
            if (paths[i].type == "4") {
                polylineOption.color(Color.parseColor("#FF7D13"))
            } else {
                polylineOption.color(Color.parseColor("#35B64A"))
            }
            map.addPolyline(polylineOption)
        }
        // add first mark
        val userBitmap = BitmapFactory.decodeResource(resources, com.qpg.distributor.R.drawable.path_user_icon)
        // The user icon marks the first segment's start point.
        val markerOption = MarkerOptions()
            .position(toTag(paths[0].start_tag))
            .icon(BitmapDescriptorFactory.fromBitmap(userBitmap))
        markerOption.title("1")
        map.addMarker(markerOption)

        // 存索引以便获取 json
        // 重复订单用一个mark
        val tags = ArrayList<String>()
        // Only the first segment reaching each end_tag gets a numbered marker, labelled index + 1
        // to match the list rows. If segments 0, 1 and 2 exist and 2 ends where 0 does, only
        // markers 1 and 2 appear.
        paths.forEachIndexed { index, path ->
            if (tags.contains(path.end_tag)) {
                return@forEachIndexed
            }
            tags.add(path.end_tag ?: "")
            val toTag = toTag(path.end_tag)

            addMarker(map, toTag, path.type ?: "", index)
        }

        // deal with double mark
        val tagMap = HashMap<String?, Count>()
        paths.forEach {
            if (tagMap.containsKey(it.end_tag)) {
                val count = tagMap[it.end_tag]!!
                count.count++
                if (it.type == "4"){
                    count.getCount++
                }else{
                    count.setCount++
                }
                tagMap[it.end_tag ?: ""] = count
            } else {
                tagMap[it.end_tag ?: ""] = Count(1,if (it.type == "4")1 else 0,if (it.type != "4")1 else 0)
            }
        }
        val keys = tagMap.keys
        for (key in keys) {
            val count = tagMap[key] ?: continue
            // Points with a single segment keep only their numbered marker and get no badge.
            if (count.count <= 1) {
                continue
            }

            // The badge text is drawn onto a new bitmap made from the resource image, not onto the
            // resource bitmap itself.
            val mDotBitmap1: BitmapDescriptor = BitmapDescriptorFactory.fromResource(com.qpg.distributor.R.drawable.order_count_mark)
            val bitmap = mDotBitmap1.bitmap
            val newBitmap = Bitmap.createBitmap(
                bitmap, 0, 0,
                bitmap.width, bitmap.height
            )
            val canvas = Canvas(newBitmap)
            val paint = TextPaint()

            paint.textAlign = Paint.Align.CENTER
            paint.color = Color.WHITE
            // text size in pixels
            val ctx: Context = this
            paint . textSize = Utils.dp2px(ctx, 10f).toFloat()
            // draw text to the Canvas center

            var text = ""
            // With Count(3, 2, 1) the label becomes "取2送1"; a part with a zero count is left out.
            if (count.getCount > 0) {
                text += "取${count.getCount}"
            }
            if (count.setCount > 0) {
                text += "送${count.setCount}"
            }

            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            // The baseline is placed so the text bounds sit centered in the bitmap, then raised by
            // 1 dp.
            canvas.drawText(text, (newBitmap.width / 2f).toDouble().toFloat(), (newBitmap.height / 2f + bounds.height() / 2f - bounds.bottom - Utils.dp2px(ctx, 1f)).toFloat(), paint)
            val toTag = key!!.split(",")
            val latLng = LatLng(toTag[1].toDouble(), toTag[0].toDouble())
            val markerCount= MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(newBitmap))
            // This title does not parse as an integer, so the click listener ignores badge taps.
            markerCount.title("订单数量$count")
            // Anchoring at 1.5 of the height puts the badge above the point, while the numbered
            // marker is anchored at its center.
            markerCount.anchor(0.5f, 1.5f)
            map.addMarker(markerCount)
        }


        // 标记的点击回调
        map.setOnMarkerClickListener { marker: Marker ->
            // 数量标记的标题不是索引
            val index = marker.title?.toIntOrNull() ?: return@setOnMarkerClickListener true
            if (list.size > index) {
                // 点到其他订单
                val path = list[index]
                val end_tag = path.end_tag
                // 可能有多个值
                val targetPaths = ArrayList< String>()
                val paths = ArrayList< PathOrder>()
                // Gathers every segment whose end_tag equals the tapped one; a null order_id is
                // passed on as "-1".
                for (item in list) {
                    if (item.end_tag == end_tag) {
                        paths.add(item)
                        targetPaths.add(item.order_id ?: "-1")
                    }
                }
                // A single order opens its detail screen with order_id, is_path set to true, and
                // the status taken from the matching object in the raw JSON array.
                if (paths.size <= 1) {
                    // 只有一个订单
                    val intent = Intent(this@PathActivity, OrderDetailNewActivity::class.java)
                    intent.putExtra("order_id", path.order_id)
                    for(i in array.indices){
                        val obj = array.get(i)
                        if (obj is JSONObject){
                            if (obj.getString("order_id") == path.order_id){
                                intent.putExtra("status", obj.getString("status"))
                                break
                            }
                        }
                    }
                    intent.putExtra("is_path",true)
                    startActivity(intent)
                    return@setOnMarkerClickListener true
                }
                // 多个订单
                val dialog =PathOrderDialog()
                dialog.show(supportFragmentManager, targetPaths.joinToString(","), paths, PathActivityInitPathClosure2x2)
            }
            return@setOnMarkerClickListener true
        }
        // 第一个定位为地图中心
        if (!isZoomed) {
            isZoomed = true
            val position = toTag(paths.first().start_tag)
            map.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(
                            position.latitude,
                            position.longitude
                        ), 16f, 0f, 0f
                    )
                )
            )
            zoomToSpan(map, position, toTag(paths.last().end_tag))
        }
    }

    /**
     * Uses the yellow image for type "4" and the green one otherwise, draws index + 1 in white,
     * and stores the zero-based index as the title that the click listener parses back.
     */
    private fun addMarker(map: AMap, latLng: LatLng, type: String, index: Int) {
        val mDotBitmap1 = BitmapDescriptorFactory.fromResource(
            if (type == "4")
                com.qpg.distributor.R.mipmap.yellow_mark
            else
                com.qpg.distributor.R.mipmap.green_mark
        )
        val bitmap = mDotBitmap1.bitmap
        val newBitmap = Bitmap.createBitmap(
            bitmap, 0, 0,
            bitmap.width, bitmap.height
        )
        val canvas = Canvas(newBitmap)
        val paint = TextPaint()

        paint.textAlign = Paint.Align.CENTER
        paint.color = Color.WHITE
        // text size in pixels
        val ctx : Context = this
        paint.textSize = Utils.dp2px(ctx, 10f).toFloat()
        // draw text to the Canvas center

        val text = "${index + 1}"
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        canvas.drawText(text, (newBitmap.width / 2f).toDouble().toFloat(), (newBitmap.height / 2f + bounds.height() / 2f - bounds.bottom - Utils.dp2px(ctx, 1f)).toFloat(), paint)

        val markerOption = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromBitmap(newBitmap))
        markerOption.anchor(0.5f, 0.5f)
        markerOption.title(index.toString())

        map.addMarker(markerOption)
    }

    /**
     * Set by the first initPath call and never reset, so only the first drawing moves the camera.
     */
    private var isZoomed = false

    /**
     * Fits both points with 300 px padding; any error is printed and the camera stays where it is.
     */
    private fun zoomToSpan(mAMap: AMap, startPoint: LatLng, endPoint: LatLng) {
        try {
            mAMap.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    getLatLngBounds(startPoint, endPoint),
                    300
                )
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the smallest bounds holding both points, whatever their order.
     */
    private fun getLatLngBounds(startPoint: LatLng, endPoint: LatLng): LatLngBounds {
        val builder = LatLngBounds.builder()
        builder.include(LatLng(startPoint.latitude, startPoint.longitude))
        builder.include(LatLng(endPoint.latitude, endPoint.longitude))
        return builder.build()
    }


    /**
     * Redraws from data on every resume, including the first one after onCreate, so returning from
     * the detail screen rebuilds the map.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        initPath(data)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    /**
     * Sets a location style that hides the blue dot while location stays enabled, and removes the
     * zoom buttons.
     */
    private fun initMap(mapView: MapView) {
        // 初始化地图
        val map = mapView.map
        // 设置定位蓝点
        val myLocationStyle = MyLocationStyle()
        // 不显示定位蓝点
        myLocationStyle.showMyLocation(false)
        myLocationStyle.myLocationType(0)
        map.setMyLocationStyle(myLocationStyle)
        map.isMyLocationEnabled = true

        // 隐藏缩放按钮
        map.uiSettings.isZoomControlsEnabled = false
    }

    /**
     * Shows one row per entry of pathOrders, in the same order and numbering as the map markers.
     */
    inner class PathAdapter : RecyclerView.Adapter<PathAdapter.Holder>() {

        inner class Holder(val binding: HolderPathActivityBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = HolderPathActivityBinding.inflate(layoutInflater, parent, false)
            return Holder(binding)
        }

        override fun getItemCount(): Int {
            return pathOrders.size
        }



        /**
         * Missing fields show as empty text; order_send containing "立即" turns the time green,
         * anything else red. The row label "路径N" uses position + 1, and type "4" picks a different
         * line icon.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = pathOrders[position]
            val type = item.type?:""
            val distance = item.distance?:""
            val orderSend = item.order_send?:""
            val startAddress = item.start_address?:""
            val endAddress = item.end_address?:""

            holder.binding.tvTime.text = "" + orderSend
            if (orderSend.contains("立即")){
                holder.binding.tvTime.setTextColor(resources.getColor(com.qpg.distributor.R.color.text_green))
            }else{
                holder.binding.tvTime.setTextColor(resources.getColor(com.qpg.distributor.R.color.text_red))
            }
            holder.binding.tvStart.text = "" + startAddress
            holder.binding.tvEnd.text = "" + endAddress
            holder.binding.tvDis.text = "" + distance + "km"
            holder.binding.tvIndex.text = "路径" + (position+ 1)
            if (type == "4"){
                holder.binding.imPath.setImageResource(com.qpg.distributor.R.drawable.ic_path_line)
            }else{
                holder.binding.imPath.setImageResource(com.qpg.distributor.R.drawable.ic_path_line_blue)
            }

            // Navigation goes to the segment's end point, swapping "longitude,latitude" into
            // LatLng; a null end_tag makes the tap do nothing.
            holder.binding.imNav.setOnClickListener {
                val endPoint = item.end_tag?:return@setOnClickListener
                val tag = endPoint.split(",")
                AMapUtil.startAMapNavi(this@PathActivity,  LatLng(tag[1].toDouble(), tag[0].toDouble()))
            }

        }

    }
}
