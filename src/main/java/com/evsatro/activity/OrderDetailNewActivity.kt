/*
 * Shows one delivery order on a map with a draggable bottom sheet of detail sections, and runs the
 * courier's actions on that order against the server. initView reads the order key from the intent
 * and requests GET_ORDER. A successful reply replaces orderInfo, which is then pushed into the map
 * and every section view, so callbacks that read orderInfo with !! must only fire after that first
 * load. Leaving the shop and confirming delivery pass through processLeave or processSendOrder, an
 * optional server distance check (showDistanceRule) and an optional photo step (showPictureProof)
 * before leaveSendOrder or sendOrder posts the action. A server code 214 offers to repeat the call
 * with its force flag set to "1". Two event-bus subscriptions let other screens close or refresh
 * this one, a one-second timer updates the countdown in the top view, and onDestroy cancels the
 * tagged requests, the subscriptions and the timer.
 */
package com.evsatro.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocationClient
import com.example.runfastpeisong.databinding.ActivityOrderDetailNewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.ImmersionBar
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.event.CloseActivityEvent
import com.evsatro.event.RefreshActivityEvent
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.MessageEvent
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.AddOrderInfoActivity
import com.evsatro.normalMode.activities.ApplyDelayActivity
import com.evsatro.normalMode.activities.ChangeAddressActivity
import com.evsatro.normalMode.activities.DaoHangActivity
import com.evsatro.normalMode.activities.LookAddressChangeActivity
import com.evsatro.normalMode.activities.TransferActivity
import com.evsatro.normalMode.views.PicCertificateDialog
import com.evsatro.normalMode.views.SendMessageNorDialog
import com.evsatro.util.CommonUtils
import com.evsatro.util.DisplayUtils
import com.evsatro.util.dp2px
import com.evsatro.util.EventBus
import com.evsatro.util.throttleClicks
import com.evsatro.views.ReceiptCodeDialog
import com.evsatro.views.SimpleDialog
import com.evsatro.views.orderDetail.OnBottomButtonViewListener
import com.evsatro.views.orderDetail.OnExceptionOrderListener
import com.evsatro.views.orderDetail.OnOrderDetailMapListener
import com.evsatro.views.orderDetail.OnOrderDetailTopViewClickListener
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.Call

import permissions.dispatcher.ktx.LocationPermission
import permissions.dispatcher.ktx.constructLocationPermissionRequest

/**
 * The base class supplies `binding` from getViewBinding, and calls initView and onHttpRequest,
 * which are overridden here.
 */
class OrderDetailNewActivity : BaseViewBindActivity<ActivityOrderDetailNewBinding>() {

    /**
     * Created from rlContent in initBottomSheetBehavior. refreshOrderInfoView reaches it through
     * ?., so before setup the state changes are skipped and the peek height is read as 0.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>? = null
    /**
     * Subscription that finishes this screen on a matching CloseActivityEvent. onDestroy releases
     * it together with refreshEvent.
     */
    private var closeEvent: Disposable? = null
    /**
     * Handle for the one-second countDown timer. It uses the RxJava 2 Disposable type, while
     * closeEvent and refreshEvent use RxJava 3. It is disposed in onDestroy.
     */
    private var countDownDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Handle for the cupboard result polling started in loopCheckResult. Each new poll overwrites
     * it. It is internal, so code elsewhere in the module can read or dispose it.
     */
    internal var loopDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * An empty string means the intent carried no order_id, and getOrderInfo then looks the order
     * up by tradeNo instead.
     */
    private var orderId = ""
    private var tradeNo = ""
    /**
     * Null until the first successful GET_ORDER reply, then replaced as a whole on every refresh.
     * The countDown ticks change its count_down and out_times fields in place between refreshes.
     */
    private var orderInfo: Order? = null
    private var receiptCodeDialog: ReceiptCodeDialog? = null
    /**
     * Starts true. onConfirm and onSendVoice do nothing but toast while it is false. Successful
     * actions and every onHttpRequest call set it to false, and no line in this class sets it back
     * to true.
     */
    private var isLoadedComplete = true
    private var sendMessageNorDialog: SendMessageNorDialog? = null
    private var refreshEvent: Disposable? = null
    /**
     * Replaced by a new dialog on each showPictureProof call.
     */
    private var picCertificateDialog: PicCertificateDialog? = null

    // region 高德地图
    var mLocationClient: AMapLocationClient? = null


    // endregion

    companion object {
        /**
         * Flags for onHttpRequest. Values 2 through 7 are tested as one range with >= and <=, so a
         * new order-list flag must stay inside that range and action flags must stay outside it.
         */
        private const val GET_ASSIGN_ORDERS = 2
        private const val GET_WAIT_ORDERS = 3
        private const val GET_SEND_ORDERS = 4
        private const val GET_OVER_ORDERS = 5
        private const val GET_REPEAL_ORDERS = 6
        private const val GET_HISTORY_ORDERS = 7
        private const val GRAB_ORDER = 8
        private const val ACCEPT_ORDER = 9
        private const val DENY_ORDER = 10
    }

    /**
     * The location permission request is built on first access to this property. It requires fine
     * location and runs OrderDetailNewActivityShowLocationClosure2x1 once the permission is
     * granted.
     */
    private val showLocation by lazy {
        constructLocationPermissionRequest(LocationPermission.FINE, requiresPermission = OrderDetailNewActivityShowLocationClosure2x1)
    }

    /**
     * binding is read right after super.onCreate, so the base class must have inflated it by then.
     * The map view receives savedInstanceState so it can restore its own state, and
     * onSaveInstanceState below feeds that bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //地图初始化
        binding.vMap.onCreate(savedInstanceState)// 此方法必须重写
        ImmersionBar.with(this)
            .statusBarDarkFont(true).init()
    }

    override fun getViewBinding(inflater: LayoutInflater) = ActivityOrderDetailNewBinding.inflate(inflater)

    /**
     * Order of setup: read the keys, subscribe to events, wire the map, the back button and the
     * bottom sheet, then request the order and start the timer. The bottom sheet exists before any
     * order reply arrives, so refreshOrderInfoView finds bottomSheetBehavior set.
     */
    override fun initView() {
        orderId = intent.getStringExtra("order_id") ?: ""
        tradeNo = intent.getStringExtra("trade_no") ?: ""
        initEvent()

        // The map asks for a route distance through this listener. The request reads
        // orderInfo!!.status, so the map must only ask after renderView has been given a loaded
        // order.
        binding.vMap.initMap(object : OnOrderDetailMapListener {
            override fun onRequestDistance(
                routeType: Int,
                mode: Int,
                courierTag: String,
                type: String,
                isShowStartIcon:Boolean,
                isShowEndIcon:Boolean
            ) {
                // Queries the route for this order with the courier position and the navigation
                // type. The callback object receives this activity, the two icon flags, the route
                // type and the mode. Tagging the request with this class lets onDestroy cancel it.
                OkHttpUtils.get().url(UrlConstants.ORDER_DISTANCE_4_TYPE)
                    .headers(CommonUtils.getHeader())
                    .addParams("order_id", orderId)
                    .addParams("courier_tag", courierTag)
                    .addParams("option", orderInfo!!.status)
                    .addParams("nav_type", type)
                    .tag(OrderDetailNewActivity::class.java)
                    .build()
                    .execute(OrderDetailNewActivityInitViewOnRequestDistanceClosure1x1(this@OrderDetailNewActivity,isShowStartIcon,isShowEndIcon,
                        routeType,mode))
            }

        })

        binding.ivBack.throttleClicks {
            finish()
        }

        initBottomSheetBehavior()

        getOrderInfo()

        countDown()
    }

    /**
     * Both subscriptions listen to the same stream of Any. Each one keeps only its own event type
     * whose classType equals this class, so events aimed at other screens are ignored. Delivery is
     * moved to the main thread because the handlers touch views and finish the activity.
     */
    private fun initEvent() {
        //关闭界面
        closeEvent = EventBus.getInstance().toObservable(Any::class.java)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { o ->
                    if (o is CloseActivityEvent && o.classType == this.javaClass) {
                        finish()
                    }
                }
        //刷新页面
        refreshEvent = EventBus.getInstance().toObservable(Any::class.java)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { o ->
                    if (o is RefreshActivityEvent && o.classType == this.javaClass) {
                        // A refresh request repeats the full fetch, which replaces orderInfo and
                        // rebuilds every section.
                        getOrderInfo()
                    }
                }
    }

    /**
     * Chooses the lookup key. A non-empty orderId is sent as order_id; otherwise tradeNo is sent
     * as trade_no. For example, an intent with only trade_no "T1" sends trade_no=T1.
     */
    private fun getOrderInfo() {
        OkHttpUtils.get().url(UrlConstants.GET_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams(if (orderId == "") "trade_no" else "order_id", if (orderId == "") tradeNo ?: "" else orderId)
                .tag(OrderDetailNewActivity::class.java)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: String, id: Int) {
                        try {
                            // A response that does not parse as JSON raises JSONException, which
                            // is caught below and shown as the network error toast.
                            val result = JSON.parse(response) as JSONObject
                            if (result.getIntValue("code") == 200) {
                                // Only code 200 replaces orderInfo. Any other code keeps the
                                // previous order and shows the server's message.
                                orderInfo = JSON.parseObject(result.getString("data"), Order::class.java)
                                // The map is rendered before the section views, and
                                // refreshOrderInfoView then sets the map offsets and calls
                                // setFirstLocation on it.
                                binding.vMap.renderView(orderInfo!!)
                                refreshOrderInfoView()
                            } else {
                                CommonUtils.toast(result.getString("message"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            CommonUtils.toast("网络异常")
                        }
                    }
                })
    }

    /**
     * Lays out the screen for the current orderInfo. It makes the content visible, offsets the map
     * and the bottom overlay, chooses the sheet state from the order status and the user's
     * open_nav flag, and passes the order and the listeners into each section view.
     */
    private fun refreshOrderInfoView() {

        binding.rlContent.visibility = View.VISIBLE
        binding.vBottom.visibility = View.VISIBLE
        binding.vMap.visibility = View.VISIBLE
        binding.rlContent.smoothScrollTo(0, 0)
        // Sets the distance to half of the screen height left between the top view and the bottom
        // bar. For example, a 2000 px screen with a 400 px top view and a 200 px bottom bar gives
        // (2000 − 400 − 200) / 2 = 700.
        binding.vMap.distance = ((DisplayUtils.getScreenHeight() - binding.vTopView.height - binding.vBottom.height) / 2).toFloat()

        Log.e("20的高度",20.dp2px().toString())
        Log.e("30的高度",30.dp2px().toString())
        Log.e("40的高度",40.dp2px().toString())
        Log.e("distance的高度",((DisplayUtils.getScreenHeight() - binding.vTopView.height - binding.vBottom.height) / 2).toFloat().toString())

        // The bottom overlay moves up by the whole distance. The map itself moves up by the
        // distance minus the sheet's peek height. With a distance of 700 and a peek height of 150,
        // the map's translationY becomes −550.
        binding.vMap.setBottomTranslationY(-binding.vMap.distance)
        binding.vMap.getMapView().translationY = -(binding.vMap.distance - (bottomSheetBehavior?.peekHeight ?: 0))
        // Finished orders (status "6") and revoked orders (status "7") get the same static layout:
        // a status row, no top view, white backgrounds, a visible title and a sheet that cannot be
        // dragged. Only the time field differs: over_times_str for status "6", update_time for
        // status "7".
        if (this.orderInfo!!.status == "6") { // 已完成
            binding.llStatus.visibility = View.VISIBLE
            binding.tvOrderStatus.text = "已完成"
            binding.tvOrderStatusTime.text = orderInfo!!.over_times_str
            binding.vTopView.visibility = View.GONE
            binding.clContent.setBackgroundResource(R.color.color_ffffff)
            binding.llTitle.setBackgroundResource(R.color.color_ffffff)
            binding.tvTitle.visibility = View.VISIBLE

            bottomSheetBehavior?.isDraggable = false
        } else if (this.orderInfo!!.status == "7") { // 已撤销
            binding.llStatus.visibility = View.VISIBLE
            binding.tvOrderStatus.text = "已撤销"
            binding.tvOrderStatusTime.text = orderInfo!!.update_time
            binding.vTopView.visibility = View.GONE
            binding.clContent.setBackgroundResource(R.color.color_ffffff)
            binding.llTitle.setBackgroundResource(R.color.color_ffffff)
            binding.tvTitle.visibility = View.VISIBLE
            bottomSheetBehavior?.isDraggable = false
        } else {
            // Any other status is treated as an active order. The map centres on its first
            // location, and the sheet opens half expanded and can be dragged.
            binding.vMap.setFirstLocation()
            binding.llStatus.visibility = View.GONE
            binding.vTopView.visibility = View.VISIBLE
            binding.clContent.setBackgroundResource(R.drawable.bg_corner_t_b_5_radius_15_ffffff)

            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            bottomSheetBehavior?.isDraggable = true
        }

        // Runs after the status branch and overrides it. When there is no user or open_nav is "0",
        // the sheet is fully expanded and locked, and the top view over the map is hidden,
        // whatever the order's status.
        if ((GlobalVariables.user?.open_nav ?: "0") == "0") {
            binding.clContent.setBackgroundResource(R.color.color_ffffff)
            binding.vTopView.visibility = View.GONE
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.isDraggable = false
            binding.llTitle.setBackgroundResource(R.color.color_ffffff)
            binding.tvTitle.visibility = View.VISIBLE
        }

        // 根据订单状态填充界面
        binding.vTop.renderView(orderInfo!!, object : OnOrderDetailTopViewClickListener {
            override fun onNavigateStart(order: Order) {
                val get_tag: String? = order.get_tag
                val intent = Intent(this@OrderDetailNewActivity, DaoHangActivity::class.java)
                // get_tag is split on commas. Part 0 goes into the "lo" extra and part 1 into
                // "ln", so "120.1,30.2" gives lo=120.1 and ln=30.2. Without a comma, the
                // navigation screen still opens, with only the address.
                if (get_tag != null && get_tag.isNotEmpty() && get_tag.contains(",")) {
                    intent.putExtra("lo", get_tag.split(",".toRegex()).toTypedArray()[0].toDouble())
                    intent.putExtra("ln", get_tag.split(",".toRegex()).toTypedArray()[1].toDouble())
                }
                intent.putExtra("isgetorder", 1)//是否是去商家，还是去顾客
                intent.putExtra("isShowMenu", true)//是否可以选择多种导航类型
                intent.putExtra("address", order.get_address)
                startActivity(intent)
            }

            override fun onNavigateEnd(order: Order) {
                val customer_tag:String? = order.customer_tag
                // Unlike onNavigateStart, this method stops with a toast when customer_tag is
                // empty or has no comma, so no coordinates are missing by the time it splits.
                if (TextUtils.isEmpty(customer_tag) || !customer_tag!!.contains(",")) {
                    CommonUtils.toast("没有送达坐标，没法导航")
                    return
                }
                val intent = Intent(this@OrderDetailNewActivity, DaoHangActivity::class.java)
                intent.putExtra("lo", customer_tag!!.split(",".toRegex()).toTypedArray()[0].toDouble())
                intent.putExtra("ln", customer_tag.split(",".toRegex()).toTypedArray()[1].toDouble())
                intent.putExtra("isgetorder", 2)
                intent.putExtra("isShowMenu", true)//是否可以选择多种导航类型
                intent.putExtra("address", order.customer_address)
                intent.putExtra("isgetorder", 2)//是否是去商家，还是去顾客
                startActivity(intent)
            }

            override fun onStartPhone(order: Order) {
                val get_tel: String? = order.get_tel
                CommonUtils.call(this@OrderDetailNewActivity, get_tel)
            }

            override fun onEndPhone(order: Order) {
                val customer_tel: String? = order.customer_tel
                CommonUtils.call(this@OrderDetailNewActivity, customer_tel)

            }
        })

        // The status string is passed as "" when it is null.
        binding.vBottom.renderView(orderInfo!!, orderInfo!!.status ?: "", object : OnBottomButtonViewListener {
            override fun onExceptionClick() {
                //异常订单申报
                if (orderInfo!!.order_type == "4") {
                    val intent = Intent(this@OrderDetailNewActivity, AllianceOrderExceptionActivity::class.java)
                    intent.putExtra("order", orderInfo as Serializable)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@OrderDetailNewActivity, ChangeAddressActivity::class.java)
                    intent.putExtra("is_path", intent.getBooleanExtra("is_path", false))
                    intent.putExtra("order", orderInfo as Serializable)
                    startActivity(intent)
                }
            }

            override fun onTransferClick() {
                //转单
                showProgressDialog()
                OkHttpUtils.get().url(UrlConstants.GET_TRANSFER_SET)
                        .headers(CommonUtils.getHeader())
                        .addParams("merchant_id", orderInfo!!.merchant_id)
                        .tag(OrderDetailNewActivity::class.java)
                        .build()
                        .execute(OrderDetailNewActivityRefreshOrderInfoViewOnTransferClickClosure2x1(this@OrderDetailNewActivity))

            }

            override fun onApplyDelayClick() {
                //申请延时
                val intent = Intent(this@OrderDetailNewActivity, ApplyDelayActivity::class.java)
                intent.putExtra("order", orderInfo as Serializable)
                startActivity(intent)
            }
        })

        binding.vGoods.renderView(orderInfo!!)
        binding.vOrderDetail.renderView(orderInfo!!)
        binding.vDistribution.renderView(orderInfo!!)

        binding.vStatus.renderView(orderInfo!!, orderId, tradeNo)
        binding.vException.renderView(orderInfo!!, object : OnExceptionOrderListener {
            // pos indexes orderInfo.abnormal_order_log, and the chosen entry is passed on. The
            // "flag" extra is "get" for a change of the pickup address and "customer" for a change
            // of the delivery address.
            override fun takeOrderChange(pos: Int) {
                //取货地址在途变更申请
                val i = Intent(this@OrderDetailNewActivity, LookAddressChangeActivity::class.java)
                i.putExtra("flag", "get")
                i.putExtra("abnormal_order_log", orderInfo!!.abnormal_order_log[pos] as Serializable)
                startActivity(i)
            }

            override fun deliveryChange(pos: Int) {
                //配送地址在途变更申请
                val i = Intent(this@OrderDetailNewActivity, LookAddressChangeActivity::class.java)
                i.putExtra("flag", "customer")
                i.putExtra("abnormal_order_log", orderInfo!!.abnormal_order_log[pos] as Serializable)
                startActivity(i)
            }

            override fun moreException() {
                //查看更多异常
                val intent = Intent(this@OrderDetailNewActivity, MoreExceptionActivity::class.java)
                // The cast requires abnormal_order_log to be a java.util.ArrayList at run time;
                // any other list type throws ClassCastException.
                intent.putExtra("exceptionList",
                    orderInfo!!.abnormal_order_log as java.util.ArrayList<com.evsatro.normalMode.model.Abnormal_order_log>)
                startActivity(intent)
            }

        })

        binding.vTeamException.renderView(orderInfo!!)
        binding.vDelayTime.renderView(orderInfo!!)
        binding.vNotify.renderView(orderInfo!!)
    }

    /**
     * Posts the cancel request for this order. On code 200 it starts loopCheckResult with the
     * returned cupboard_order_id. The progress dialog is dismissed here only on failure, so after
     * a success it stays up while polling runs.
     */
    private fun cancelPutMeal(orderId: String) {
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.CANCEL_PUT_MEAL)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", orderId)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response == null) {
                            dismissProgressDialog()
                            CommonUtils.toast("网络异常")
                            return
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"))
                            dismissProgressDialog()
                        } else {
                            val jsonObject = response.getJSONObject("data")
                            loopCheckResult(jsonObject.getString("cupboard_order_id"))
                        }
                    }
                })
    }

    /**
     * interval(0, 3 s) fires the first poll at once and then one every 3 seconds until
     * loopDisposable is disposed. Each tick posts GET_OPEN_BOX_RESULT for the same
     * cupboard_order_id, and the reply goes to the callback object that holds this activity.
     * Because onError is empty, a stream error ends the polling without notice.
     */
    private fun loopCheckResult(cupboard_order_id: String) {
        Observable.interval(0, 3, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        loopDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        OkHttpUtils.post().url(UrlConstants.GET_OPEN_BOX_RESULT)
                                .headers(CommonUtils.getHeader())
                                .addParams("cupboard_order_id", cupboard_order_id)
                                .build()
                                .execute(OrderDetailNewActivityLoopCheckResultOnNextClosure1x1(this@OrderDetailNewActivity))
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Posts arrival at the shop, with is_force_arrive "1" or "0". Code 200 toasts and clears
     * isLoadedComplete. Code 214 asks whether to continue and, on yes, repeats the call with force
     * true. Code 221 shows the server message in a SimpleDialog. Any other code toasts the
     * message. This method does not open the progress dialog itself, but both outcomes dismiss it.
     */
    private fun arriveOrder(order: Order, tag: String, force: Boolean) {
        OkHttpUtils.post().url(UrlConstants.ARRIVE_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrderDetailNewActivity::class.java)
                .addParams("order_id", order.order_id)
                .addParams("courier_tag", tag)
                .addParams("is_force_arrive", if (force) "1" else "0")
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        when {
                            response.getIntValue("code") == 200 -> {
                                CommonUtils.toast("成功")
                                isLoadedComplete = false
                            }
                            response.getIntValue("code") == 214 -> {
                                AlertDialog.Builder(this@OrderDetailNewActivity)
                                        .setTitle("提示")
                                        .setMessage("未在到店取货范围内，继续操作将标记异常订单")
                                        .setPositiveButton("继续") { dialog: DialogInterface, which: Int ->
                                            arriveOrder(order, tag, true)
                                            dialog.dismiss()
                                        }
                                        .setNegativeButton("取消") { dialog: DialogInterface, which: Int ->
                                            dialog.dismiss()
                                        }
                                        .show()
                            }

                            response.getIntValue("code") == 221 -> {
                                SimpleDialog.Builder()
                                        .setTitle("提示")
                                        .setMessage(response.getString("message"))
                                        .setPositiveButton("我知道了") { dialog1: DialogFragment ->
                                            dialog1.dismiss()
                                        }.show(this@OrderDetailNewActivity)
                            }
                            else -> {
                                CommonUtils.toast(response.getString("message"))
                            }
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                })
    }

    /**
     * Decides the route for leaving the shop from the user's flags. A non-zero leave_send_func
     * means the server checks the distance first, with option "5". Otherwise a non-zero
     * leave_picture_proof asks for a photo without force. Otherwise the call is posted directly.
     * With leave_send_func 0 and leave_picture_proof 1, for example, the photo dialog opens.
     */
    private fun processLeave(order: Order, tag: String) {
        if (GlobalVariables.user!!.leave_send_func != 0) { //离店配送 开启校验
            showDistanceRule(order, tag, "5")
        } else {
            if (GlobalVariables.user!!.leave_picture_proof != 0) { //拍照
                showPictureProof(order, tag, false, "5")


            } else {
                leaveSendOrder(order, tag, false)
            }
        }
    }

    /**
     * option "5" continues to the leave-shop path and uses leave_picture_proof; any other option
     * continues to the delivery path and uses picture_proof. On code 200 the chosen path
     * continues. On code 214 the server message is shown, and "继续" takes the same path with force
     * true. Code 221 and other codes only show the message.
     */
    private fun showDistanceRule(order: Order, tag: String, option: String) {
        OkHttpUtils.post().url(UrlConstants.CHECK_DISTANCE_OUT)
                .headers(CommonUtils.getHeader())
                .tag(OrderDetailNewActivity::class.java)
                .addParams("order_id", order.order_id)
                .addParams("option", option)//5：离店配送，6：确认送达
                .addParams("courier_tag", tag)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            if (option == "5") {
                                if (GlobalVariables.user!!.leave_picture_proof != 0) { //拍照
                                    showPictureProof(order, tag, true, option)
                                } else {
                                    leaveSendOrder(order, tag, false)
                                }
                            } else {
                                if (GlobalVariables.user!!.picture_proof != 0) { //拍照
                                    showPictureProof(order, tag, true, option)
                                } else {
                                    sendOrder(order, tag, false)
                                }
                            }
                        } else if (response.getIntValue("code") == 214) {
                            AlertDialog.Builder(this@OrderDetailNewActivity)
                                    .setTitle("提示")
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("继续") { dialog: DialogInterface, _: Int ->
                                        dialog.dismiss()
                                        // Inside the 214 dialog, the option literals "5" and "6"
                                        // are passed again, so the photo step receives the same
                                        // button label and rule as the original request.
                                        if (option == "5") {
                                            if (GlobalVariables.user!!.leave_picture_proof != 0) { //拍照
                                                showPictureProof(order, tag, true, "5")
                                            } else {
                                                leaveSendOrder(order, tag, true)
                                            }
                                        } else {
                                            if (GlobalVariables.user!!.picture_proof != 0) { //拍照
                                                showPictureProof(order, tag, true, "6")
                                            } else {
                                                sendOrder(order, tag, true)
                                            }
                                        }
                                    }
                                    .setNegativeButton("取消") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                                    .show()
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder()
                                    .setTitle("提示")
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("我知道了") { dialog1: DialogFragment -> dialog1.dismiss() }.show(this@OrderDetailNewActivity)
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }
                })
    }

    /**
     * The label and the photo rule both follow the option: "5" uses the leave-shop label and
     * leave_picture_proof, and any other option uses the delivery label and picture_proof. The
     * callback object receives the option, this activity, the order, the tag and the force flag,
     * so the dialog's result can continue the same action.
     */
    private fun showPictureProof(order: Order, tag: String, force: Boolean, option: String) {
        val buttonName = if (option == "5") "离店配送" else "确认送达"
        val rule = if (option == "5") GlobalVariables.user!!.leave_picture_proof else GlobalVariables.user!!.picture_proof
        val bundle = Bundle()
        bundle.putString("order_id", order.order_id)
        bundle.putString("buttonName", buttonName)
        bundle.putInt("rule", rule)
        picCertificateDialog = PicCertificateDialog.newInstance(bundle)
        if (picCertificateDialog != null) {
            picCertificateDialog!!.setIPicCertificate(OrderDetailNewActivityShowPictureProofClosure(option, this, order, tag, force))
        }
        if (picCertificateDialog != null) {
            picCertificateDialog!!.show(supportFragmentManager, "PicCertificateDialog")
        }
    }

    /**
     * Posts the shop departure with is_force_leave "1" or "0". Code 200 toasts and clears
     * isLoadedComplete. Code 214 offers a repeat with force true. Code 221 shows the message in a
     * SimpleDialog. Other codes toast the message. It is internal, so it can be called from
     * outside this class.
     */
    internal fun leaveSendOrder(order: Order, tag: String, forceLeave: Boolean) {
        OkHttpUtils.post().url(UrlConstants.LEAVE_SEND_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrderDetailNewActivity::class.java)
                .addParams("order_id", order.order_id)
                .addParams("courier_tag", tag)
                .addParams("is_force_leave", if (forceLeave) "1" else "0")
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        when {
                            response.getIntValue("code") == 200 -> {
                                CommonUtils.toast("成功")
                                isLoadedComplete = false
                            }
                            response.getIntValue("code") == 214 -> {
                                AlertDialog.Builder(this@OrderDetailNewActivity)
                                        .setTitle("提示")
                                        .setMessage("未在离店配送范围内，继续操作将标记异常订单")
                                        .setPositiveButton("继续") { dialog, _ ->
                                            leaveSendOrder(order, tag, true)
                                            dialog.dismiss()
                                        }
                                        .setNegativeButton("取消") { dialog, _ ->
                                            dialog.dismiss()
                                        }


                                        .show()
                            }
                            response.getIntValue("code") == 221 -> {
                                SimpleDialog.Builder()
                                        .setTitle("提示")
                                        .setMessage(response.getString("message"))
                                        .setPositiveButton("我知道了") { dialog1: DialogFragment -> dialog1.dismiss() }.show(this@OrderDetailNewActivity)
                            }
                            else -> {
                                CommonUtils.toast(response.getString("message"))
                            }
                        }
                    }

                })
    }

    /**
     * Opens the progress dialog and posts the delivery with is_force_over. Code 200 toasts, posts
     * MessageEvent("insure") on the greenrobot EventBus (not the project's own EventBus used in
     * initEvent) and clears isLoadedComplete. Code 202 opens the receipt code dialog, 214 offers a
     * forced repeat, and 221 and other codes show the server message.
     */
    internal fun sendOrder(order: Order, tag: String, force: Boolean) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["courier_tag"] = tag
        map["is_force_over"] = if (force) "1" else "0"
        OkHttpUtils.post().url(UrlConstants.OVER_ORDER).headers(CommonUtils.getHeader()).tag(OrderDetailNewActivity::class.java)
                .params(map)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response == null) {
                            dismissProgressDialog()
                            CommonUtils.toast("网络异常")
                            return
                        }
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            CommonUtils.toast("送达成功")
                            org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent("insure"))
                            isLoadedComplete = false
                        } else if (response.getIntValue("code") == 202) {
                            val bundle = Bundle()
                            // The dialog kept in receiptCodeDialog is the one receiptCodeConfirm
                            // later dismisses or fills with an error. Its click callback object
                            // receives this activity and the order.
                            receiptCodeDialog = ReceiptCodeDialog.newInstance(bundle)
                            if (receiptCodeDialog != null) {
                                receiptCodeDialog!!.setIReceiptClick(OrderDetailNewActivitySendOrderOnResponseClosure1x1(this@OrderDetailNewActivity, order))
                            }
                            if (receiptCodeDialog != null) {
                                receiptCodeDialog!!.show(supportFragmentManager, "ReceiptCodeDialog")
                            }
                        } else if (response.getIntValue("code") == 214) {
                            AlertDialog.Builder(this@OrderDetailNewActivity)
                                    .setTitle("提示")
                                    .setMessage("未在确认送达范围内，继续操作将标记异常订单")
                                    .setPositiveButton("继续") { dialog, _ ->
                                        sendOrder(order, tag, true)
                                        dialog.dismiss()
                                    }
                                    .setNegativeButton("取消") { dialog, _ ->
                                        dialog.dismiss()
                                    }


                                    .show()
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder()
                                    .setTitle("提示")
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("我知道了") { dialog1: DialogFragment -> dialog1.dismiss() }.show(this@OrderDetailNewActivity)
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }
                })
    }

    /**
     * Follows the transfer settings request. It fetches the couriers available for this merchant
     * and passes them to TransferActivity, together with the settings object as "transferData" and
     * the orderId. The response is parsed with org.json rather than fastjson, and a missing code
     * or data key throws org.json.JSONException, which is caught as a network error.
     */
    internal fun transferOrder(jsonObject: JSONObject) {
        OkHttpUtils.get().url(UrlConstants.GET_TRANSFER_OBJECTS)
                .headers(CommonUtils.getHeader())
                .addParams("merchant_id", orderInfo!!.merchant_id)
                .tag(OrderDetailNewActivity::class.java)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: String, id: Int) {
                        dismissProgressDialog()
                        try {
                            val result = org.json.JSONObject(response)
                            if (result.getInt("code") == 200) {
                                val data = result.getString("data")
                                // An empty data string means no courier can take the order, so
                                // only a toast is shown.
                                if (!TextUtils.isEmpty(data)) {
                                    val intent = Intent(this@OrderDetailNewActivity, TransferActivity::class.java)
                                    intent.putExtra("data", data)
                                    intent.putExtra("transferData", jsonObject.toJSONString())
                                    intent.putExtra("order_id", orderId)
                                    startActivity(intent)
                                } else {
                                    CommonUtils.toast("当前没有可以转单的配送员，请稍后再试！")
                                }
                            } else {
                                // For any non-200 code, the dialog shows the server message and
                                // offers a call to the team's contact number.
                                AlertDialog.Builder(this@OrderDetailNewActivity)
                                        .setTitle("提示")
                                        .setMessage(result.getString("message"))
                                        .setPositiveButton("联系团队") { dialog: DialogInterface, which: Int ->
                                            CommonUtils.call(this@OrderDetailNewActivity, GlobalVariables.user!!.team.getContact_tel())
                                            dialog.dismiss()
                                        }
                                        .setNegativeButton("取消") { dialog: DialogInterface, which: Int ->
                                            dialog.dismiss()
                                        }


                                        .show()
                            }
                        } catch (e: org.json.JSONException) {
                            e.printStackTrace()
                            CommonUtils.toast("网络异常")
                        }
                    }
                })
    }

    /**
     * Entry point for the receipt code dialog. While isLoadedComplete is false it only toasts;
     * otherwise it submits the code without force.
     */
    fun onConfirm(order: Order, receiveCode: String) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        receiptCodeConfirm(order, receiveCode, false)
    }

    /**
     * Posts to the same OVER_ORDER endpoint as sendOrder but adds receive_code. courier_tag is
     * built from the global position as "longitude,latitude", for example "120.1,30.2". The 200
     * and default branches use receiptCodeDialog!!, so this path relies on sendOrder's 202 branch
     * having created that dialog.
     */
    private fun receiptCodeConfirm(order: Order, receiveCode: String, forceOver: Boolean) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["receive_code"] = receiveCode
        map["courier_tag"] = GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude
        map["is_force_over"] = if (forceOver) "1" else "0"
        OkHttpUtils.post().url(UrlConstants.OVER_ORDER).headers(CommonUtils.getHeader()).tag(OrderDetailNewActivity::class.java)

                .params(map)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        when {
                            response.getIntValue("code") == 200 -> {
                                CommonUtils.toast("送达成功")
                                org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent("insure"))
                                receiptCodeDialog!!.dismiss()
                                isLoadedComplete = false
                            }
                            response.getIntValue("code") == 214 -> {
                                AlertDialog.Builder(this@OrderDetailNewActivity)
                                        .setTitle("提示")
                                        .setMessage("未在确认送达范围内，继续操作将标记异常订单")
                                        .setPositiveButton("继续") { dialog: DialogInterface, _: Int ->
                                            receiptCodeConfirm(order, receiveCode, true)
                                            dialog.dismiss()
                                        }
                                        .setNegativeButton("取消") { dialog: DialogInterface, _: Int ->
                                            dialog.dismiss()
                                        }


                                        .show()
                            }
                            response.getIntValue("code") == 221 -> {
                                SimpleDialog.Builder()
                                        .setTitle("提示")
                                        .setMessage(response.getString("message"))
                                        .setPositiveButton("我知道了") { dialog1: DialogFragment -> dialog1.dismiss() }.show(this@OrderDetailNewActivity)
                            }
                            else -> {
                                // A rejected code is shown inside the receipt dialog, which stays
                                // open so the code can be entered again.
                                receiptCodeDialog!!.setErrorMessage(response.getString("message"))
                            }
                        }
                    }
                })
    }

    /**
     * Asks the server to send the receipt code by voice. It is gated by isLoadedComplete like
     * onConfirm, and the progress dialog is dismissed in every outcome.
     */
    fun onSendVoice(order: Order) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.SEND_RECEIVE_CODE_VOICE).headers(CommonUtils.getHeader()).tag(OrderDetailNewActivity::class.java)
                .addParams("order_id", order.order_id)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: String, id: Int) {
                        dismissProgressDialog()
                        try {
                            val result = JSON.parseObject(response)
                            if (result.getIntValue("code") == 200) {
                                CommonUtils.toast("发送成功")
                            } else {
                                CommonUtils.toast(result.getString("message"))
                            }
                        } catch (e: JSONException) {
                            CommonUtils.toast("网络异常")
                        }
                    }
                })
    }

    /**
     * Asks for confirmation first; the wording differs when abnormal_status is 2. If
     * need_calc_status is "1", the confirmation opens AddOrderInfoActivity with the order id and
     * price instead of posting the delivery. Otherwise it enters processSendOrder.
     */
    private fun overOrder(order: Order, tag: String, force: Boolean) {
        val msg = if (order.abnormal_status == 2) "订单已标记异常，请确认是否已送达指定位置？" else "请确认是否已送达指定位置？"
        AlertDialog.Builder(this)
                .setTitle("确认送达")
                .setMessage(msg)
                .setPositiveButton("确认") { dialog, _ ->
                    dialog.dismiss()
                    if ("1" == order.need_calc_status) {
                        val intent = Intent(this, AddOrderInfoActivity::class.java)
                        intent.putExtra("order_id", order.order_id)
                        intent.putExtra("order_price", order.order_price)
                        startActivity(intent)
                    } else {
                        processSendOrder(order, tag)
                    }
                }
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }.show()
    }

    /**
     * Mirrors processLeave for delivery. A non-zero over_func means the server checks the distance
     * with option "6". Otherwise a non-zero picture_proof asks for a photo. Otherwise sendOrder
     * posts directly.
     */
    private fun processSendOrder(order: Order, tag: String) {
        if (GlobalVariables.user!!.over_func != 0) { //送达异常 开启校验
            showDistanceRule(order, tag, "6")
        } else {
            if (GlobalVariables.user!!.picture_proof != 0) { //拍照
                showPictureProof(order, tag, false, "6")
            } else {
                sendOrder(order, tag, false)
            }
        }
    }

    /**
     * Ticks every second, with the first tick after one second, on the main thread. Ticks before
     * the order loads are skipped. count_down falls by one but stops at 0. out_times moves by
     * out_time_type: −1 counts down, 1 counts up, and any other value leaves it alone. For
     * example, out_time_type 1 with out_times 59 gives 60. A refresh replaces orderInfo, so the
     * counters restart from the server's values.
     */
    private fun countDown() {
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        countDownDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        if (orderInfo == null) {
                            return
                        }

                        if (orderInfo!!.count_down > 0) {
                            orderInfo!!.count_down = orderInfo!!.count_down - 1
                        }

                        when (orderInfo!!.out_time_type) {
                            -1 -> {
                                orderInfo!!.out_times = orderInfo!!.out_times - 1
                            }
                            1 -> {
                                orderInfo!!.out_times = orderInfo!!.out_times + 1
                            }
                        }
                        // The top view redraws only its time display from the updated counters,
                        // without a full renderView.
                        binding.vTop.changeTime(orderInfo!!)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * The map view must follow the activity's resume, pause, save and destroy calls to manage its
     * own rendering and state.
     */
    override fun onResume() {
        super.onResume()
        //在activity执行onResume时必须调用mapView. onResume ()
        binding.vMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.vMap.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.vMap.onSaveInstanceState(outState)
    }

    /**
     * Wires the sheet to the map. Every state change re-centres the map. Only the fully expanded
     * state shows the white title bar; any other state hides the title and clears the bar's
     * background. The sheet starts fully expanded, which refreshOrderInfoView may change after the
     * order loads.
     */
    private fun initBottomSheetBehavior() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.rlContent)
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                binding.vMap.setMapCenter()
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.llTitle.setBackgroundColor(resources.getColor(R.color.color_ffffff))
                    binding.tvTitle.visibility = View.VISIBLE
                } else {
                    binding.tvTitle.visibility = View.GONE
                    binding.llTitle.background = null
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.e("peekHeight的高度", binding.llTitle.height.toString())
                // The distance becomes the visible part of the sheet: its height minus its top. A
                // sheet 1800 px tall with its top at 1000 gives 800, so the map moves up by 800
                // and the bottom overlay moves up by 800 plus the bottom bar's height.
                binding.vMap.distance = (bottomSheet.height - bottomSheet.top).toFloat()
                Log.e("distance的高度", binding.vMap.distance.toString())
                binding.vMap.getMapView().translationY = -binding.vMap.distance
                binding.vMap.setBottomTranslationY(-binding.vMap.distance - binding.vBottom.height)
            }
        })
        // 设置默认打开
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // The content's minimum height is set to the display height, so the sheet's content is at
        // least one screen tall when fully expanded.
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        binding.clContent.setMinHeight(point.y)
    }

    /**
     * Handles the results of requests identified by the flag constants. Every call dismisses the
     * progress dialog and clears isLoadedComplete. A null reply or a non-200 code ends with a
     * toast. Flags 2 through 7 read the order_stat array from data and post badge counts. The
     * grab, accept and deny flags only toast their success.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        dismissProgressDialog()
        isLoadedComplete = false
        when (flag) {
            GET_ASSIGN_ORDERS, GET_WAIT_ORDERS, GET_SEND_ORDERS, GET_OVER_ORDERS, GET_REPEAL_ORDERS, GET_HISTORY_ORDERS -> isLoadedComplete = false
        }
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }
        if (flag >= GET_ASSIGN_ORDERS && flag <= GET_HISTORY_ORDERS) {
            val jsonObject = JSON.parseObject(res.getString("data"))
            val jsonArray = JSON.parseArray(jsonObject.getString("order_stat"))
            if (flag == GET_ASSIGN_ORDERS) { //待接单数量
                // For GET_ASSIGN_ORDERS, element 1 of order_stat updates the first badge of the
                // open-orders list. For the wait and send flags, elements 0 and 1 update the two
                // badges of the my-orders list.
                org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent("OpenOrdersFragment.changeDot1", jsonArray.getString(1)))
            } else if (flag == GET_WAIT_ORDERS || flag == GET_SEND_ORDERS) {
                org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent("MyOrdersFragment.changeDot0", jsonArray.getString(0))) //待取货
                org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent("MyOrdersFragment.changeDot1", jsonArray.getString(1))) //配送中
            }
        } else if (flag == GRAB_ORDER) {
            CommonUtils.toast("抢单成功")
            isLoadedComplete = false
        } else if (flag == ACCEPT_ORDER) {
            CommonUtils.toast("收单成功")
            isLoadedComplete = false
        } else if (flag == DENY_ORDER) {
            CommonUtils.toast("拒单成功")
            isLoadedComplete = false
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        binding.vMap.onDestroy()
        // 取消网络请求
        OkHttpUtils.getInstance().cancelTag(OrderDetailNewActivity::class.java)
        EventBus.getInstance().unRegister(closeEvent, refreshEvent)
        countDownDisposable?.dispose()
    }
}
