/*
 * Lets a courier search orders by text and a status filter, lists the matches, and acts on each
 * row: grab, accept or deny an order, report arrival, departure and delivery, phone or message the
 * parties, open navigation, and cancel a put-meal. searchOrders refills the orders list in place,
 * and most successful actions call it again so the rows match the server. A one-second timer
 * started from fetchData changes each order's countdown fields in place and repaints every row.
 * Arrival, departure and delivery first take a one-shot location fix, send it as courier_tag, and
 * branch on the reply's code, where 214 offers a retry with a force flag set. Timers, result
 * polling and the location client are released in onDestroy.
 */
package com.evsatro.normalMode.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.MessageEvent
import com.evsatro.model.Order
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.normalMode.fragments.GroupListFragment
import com.evsatro.normalMode.fragments.OrdersFragment
import com.evsatro.normalMode.views.OrderDialog
import com.evsatro.normalMode.views.PicCertificateDialog
import com.evsatro.normalMode.views.ReceiptMoneyQRDialog
import com.evsatro.normalMode.views.SendMessageNorDialog
import com.evsatro.util.CommonUtils
import com.evsatro.util.LoadMoreWrapper
import com.evsatro.util.PermissionDetailGuide
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.evsatro.util.throttleClicks
import com.evsatro.views.ReceiptCodeDialog
import com.evsatro.views.SimpleDialog
import com.qpg.distributor.R
import com.rengwuxian.materialedittext.MaterialEditText
import com.yanzhenjie.permission.AndPermission
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeSet
import java.util.concurrent.TimeUnit

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

/**
 * Serves as the row callback for OrderAdapter, the callback for OrderDialog and the sendMessage
 * target for SendMessageNorDialog, so taps in those views land in the methods below, which look
 * orders up by adapter position in orders or receive the Order itself.
 */
class SearchOrderActivity : BaseActivity(), OrderAdapter.IOrderViewsClick, OrderDialog.IOrderDialogClick, SendMessageNorDialog.OnClick {
    private lateinit var etSearch: MaterialEditText
    private lateinit var btnCancel: Button
    private lateinit var tvType1TextView: TextView
    private lateinit var tvType2TextView: TextView
    /**
     * Sent as prepared_status on every search. It stays "0" until a type tab is tapped, which sets
     * "-1" or "1"; setType highlights neither tab for "0".
     */
    private var searchType = "0"
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var llNoOrder: LinearLayout
    /**
     * The wrapper is the adapter attached to the RecyclerView, so every notify call goes through
     * it rather than through orderAdapter.
     */
    private lateinit var adapter: LoadMoreWrapper
    private lateinit var orderAdapter: OrderAdapter
    /**
     * Replaced by a new OrderDialog each time one is opened from a row. onClose dereferences it
     * with !!, so it must have been assigned before that callback fires.
     */
    private var orderDialog: OrderDialog? = null

    /**
     * Backs the list rows and is only ever cleared and refilled in place. Positions passed in by
     * the adapter callbacks index into it, so a position is only meaningful against the list as it
     * was when the row was drawn.
     */
    private val orders = mutableListOf<Order>()

    /**
     * Assigned only in sendOrder's 202 branch. receiptCodeConfirm calls dismiss and
     * setErrorMessage on it, so that path must run after a 202 reply has created the dialog, or
     * the lateinit read throws.
     */
    private lateinit var receiptCodeDialog: ReceiptCodeDialog
    /**
     * Assigned in overOrder just before being shown, when the user's picture_proof setting is
     * non-zero.
     */
    private lateinit var picCertificateDialog: PicCertificateDialog

    //计时器
    private var countDownDisposable: Disposable? = null
    /**
     * Request flags passed to doHttp and matched in onHttpRequest to decide which success toast to
     * show and whether to close orderDialog; the three values must stay distinct.
     */
    private val GRAB_ORDER = 8 //抢单
    private val ACCEPT_ORDER = 9 //接单
    private val DENY_ORDER = 10    //拒单
    /**
     * Holds the most recently created location client; each arrive, leave or delivery tap builds a
     * new one and overwrites this field, and onDestroy releases whatever it holds then.
     */
    var mLocationClient: AMapLocationClient? = null

    /**
     * Subscription of the put-meal result poll started in loopCheckResult; onDestroy disposes it
     * so the three-second requests stop with the screen.
     */
    var loopDisposable: Disposable? = null  //开箱结果的间隔查询器
    /**
     * Assigned in onSendMessage; sendMessage dismisses it on a 200 reply, so a send must follow
     * the dialog being opened from this screen.
     */
    private lateinit var sendMessageNorDialog: SendMessageNorDialog //短信发送的弹窗

    /**
     * Binds views and wires the type tabs, the cancel button and the keyboard search action.
     * initVariables reads mRecyclerView, so this has to run before it.
     */
    override fun initView() {
        setContentView(R.layout.activity_search_order)
        etSearch = findViewById(R.id.et_search)
        btnCancel = findViewById(R.id.btn_cancel)
        tvType1TextView = findViewById(R.id.tv_type_1)
        tvType2TextView = findViewById(R.id.tv_type_2)
        // Each tab first stores its filter code and then calls setType, which both re-queries with
        // the new code and restyles the tabs.
        tvType1TextView.throttleClicks {
            searchType = "-1"
            setType()
        }
        tvType2TextView.throttleClicks {
            searchType = "1"
            setType()
        }

        // Cancel simply closes the screen; in-flight requests and timers are cleaned up by
        // onDestroy.
        btnCancel.setOnClickListener { finish() }
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = RecyclerViewNoBugLinearLayoutManager(this)
        llNoOrder = findViewById(R.id.ll_no_order)
        // Only the keyboard's search action starts a query; returning true consumes it, while
        // false lets any other action keep its default handling.
        etSearch.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                /*隐藏软键盘*/
                searchOrders()
                // The request is started before the keyboard is hidden, so the progress dialog is
                // already up when the keyboard goes away.
                val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
                return@setOnEditorActionListener true
            }
            false
        }

    }

    /**
     * Re-queries with the current searchType, then greys both tabs and highlights only the one
     * matching the code. For "0", neither branch matches and both tabs stay grey.
     */
    private fun setType() {
        searchOrders()
        // Both tabs are reset first so the previously selected tab loses its highlight before the
        // new one is set.
        for (go in listOf(tvType1TextView, tvType2TextView)) {
            go.setBackgroundResource(R.drawable.bg_1dp_stroke_grey)
            go.setTextColor(resources.getColor(R.color.text_grey))
        }
        when (searchType) {
            "-1" -> {
                tvType1TextView.setBackgroundResource(R.drawable.bg_1dp_stroke_blue)
                tvType1TextView.setTextColor(resources.getColor(R.color.blue))
            }
            "1" -> {
                tvType2TextView.setBackgroundResource(R.drawable.bg_1dp_stroke_blue)
                tvType2TextView.setTextColor(resources.getColor(R.color.blue))
            }
        }
    }

    /**
     * Builds OrderAdapter over orders with this activity as its click callback, wraps it in
     * LoadMoreWrapper and attaches the wrapper. It needs mRecyclerView from initView, and
     * countDown needs the adapter set here.
     */
    override fun initVariables() {
        orderAdapter = OrderAdapter(orders, this)
        orderAdapter.setOnOrderViewsClick(this)
        adapter = LoadMoreWrapper(orderAdapter)
        mRecyclerView.adapter = adapter
    }

    /**
     * Starts the per-second countdown; the initial list stays empty until a search runs, so the
     * timer has nothing to update at first.
     */
    override fun fetchData() {
        countDown()
    }

    /**
     * Re-runs the current query whenever the screen comes back to the front, so orders changed by
     * detail, delivery or meal screens are refreshed; skipped while the search box is empty so no
     * empty query is sent.
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(etSearch.text.toString())) {
            searchOrders()
        }
    }

    //计时器
    private fun countDown() {
        // Every second on the main thread, counts down each order's count_down and moves out_times
        // by out_time_type, then repaints the changed rows with a "TimeChange" payload so the row
        // can redraw only its timers. The subscription is kept in countDownDisposable and disposed
        // in onDestroy.
        Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                countDownDisposable = d
            }

            override fun onNext(aLong: Long) {
                // TreeSet removes duplicate indices gathered by the two loops and iterates them in
                // ascending order.
                val set = TreeSet<Int>()
                for (i in orders.indices) {
                    val order = orders[i]
                    // count_down stops at zero: an order at 1 goes to 0 on the next tick and is
                    // then left alone.
                    if (order.count_down > 0) {
                        order.count_down -= 1
                        set.add(i)
                    }
                }
                // out_time_type -1 counts down and 1 counts up; any other value leaves out_times
                // untouched. Example: out_times 10 becomes 9 for type -1 and 11 for type 1 after
                // one tick.
                for (i in orders.indices) {
                    val order = orders[i]
                    if (order.out_time_type == -1) {
                        order.out_times = order.out_times!! - 1
                    } else if (order.out_time_type == 1) {
                        order.out_times = order.out_times!! + 1
                    }
                    // This adds every index regardless of type, so after this loop the set holds
                    // all rows and each one is notified on every tick.
                    set.add(i)
                }

                // The payload lets the adapter tell a timer refresh apart from a full rebind.
                for (index in set) {
                    adapter.notifyItemChanged(index, "TimeChange")
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    /**
     * Posts the search text and searchType as prepared_status, then on a 200 reply replaces orders
     * with the parsed data array. A non-200 reply only toasts the server message and leaves the
     * previous results and the no-order view as they were.
     */
    @SuppressLint("CheckResult")
    fun searchOrders() { // 开始搜索
        showProgressDialog()
        // The request carries the shared header map from CommonUtils.getHeader and is tagged with
        // this activity's class.
        OkHttpUtils.post().url(UrlConstants.LIST_SEARCH_SENDING_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(SearchOrderActivity::class.java)
                .addParams("search", etSearch.text.toString())
                .addParams("prepared_status", searchType)
                .build().execute(object : JSONCallBack() {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        // Failure codes return before the list is touched, so the rows shown stay
                        // those of the last successful search.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"))
                            return
                        }
                        // The old rows are cleared and the adapter told before parsing, so an
                        // empty reply leaves an empty list rather than stale rows.
                        orders.clear()
                        adapter.notifyDataSetChanged()
                        val newOrders = JSON.parseArray(response.getString("data"), Order::class.java)
                        // With zero results the empty-state view is shown and the method returns
                        // with orders empty; llNoOrder is hidden again only when a later search
                        // finds something.
                        if (newOrders.size == 0) {
                            llNoOrder.visibility = View.VISIBLE
                            return
                        }
                        llNoOrder.visibility = View.GONE

                        // Results are appended into the same list object that the adapter was
                        // built with, then a full refresh redraws all rows.
                        orders.addAll(newOrders)
                        adapter.notifyDataSetChanged()
                    }

                    // On transport failure only the progress dialog is closed and a toast shown;
                    // the current rows are kept.
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38")
                    }
                })
    }

    /**
     * Handles replies of requests sent through doHttp with GRAB_ORDER, ACCEPT_ORDER or DENY_ORDER.
     * A null reply or a non-200 code stops after a toast; otherwise the flag picks the success
     * toast and every handled flag ends with a fresh search.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        dismissProgressDialog()
        if (res == null) {
            CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38")
            return
        }
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }
        // Grab and accept can be started from the order dialog, so on success it is closed if it
        // is currently showing; deny is only sent from the row, so its branch does not touch the
        // dialog.
        if (flag == GRAB_ORDER) { //抢单
            if (orderDialog != null) {
                if (orderDialog!!.isVisible) {
                    orderDialog!!.dismiss()
                }
            }
            CommonUtils.toast("\u62a2\u5355\u6210\u529f")
            searchOrders()
        } else if (flag == ACCEPT_ORDER) { //接单结果
            if (orderDialog != null) {
                if (orderDialog!!.isVisible) {
                    orderDialog!!.dismiss()
                }
            }
            CommonUtils.toast("\u6536\u5355\u6210\u529f")
            searchOrders()
        } else if (flag == DENY_ORDER) { //拒单结果
            CommonUtils.toast("\u62d2\u5355\u6210\u529f")
            searchOrders()
        }
    }

    /**
     * Opens OrderDialog for the tapped row with the order passed as a serializable argument; the
     * dialog talks back through the IOrderDialogClick methods of this class and through the
     * delayTime callback.
     */
    override fun onClickContent(position: Int) {
        orderDialog = OrderDialog()
        orderDialog?.setOnOrderDialogClick(this@SearchOrderActivity)

        val args = Bundle()
        val order = orders[position]
        args.putSerializable("order", order)
        orderDialog?.setArguments(args)
        // Writes the delay chosen in the dialog back into the row's order. The list may have been
        // cleared or refilled by a search since the dialog opened, so a position past the end is
        // caught and printed instead of crashing.
        orderDialog?.delayTime = { i: Int ->
            // 点击确认延单后回调，更新延单时间
            try {
                orders[position].delayTime = i
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        // The tag names the dialog in the fragment manager; the same tag is used by onGrabOrder's
        // fallback path.
        orderDialog!!.show(supportFragmentManager, "OrderDetailsDialog")
    }

    /**
     * Grabs straight from the row only when the order's delayTime equals the user's
     * delayed_grab_order; otherwise it opens the same order dialog as onClickContent so the delay
     * can be handled there first.
     */
    override fun onGrabOrder(position: Int) {
        // Example: with delayed_grab_order 3, an order whose delayTime is 3 is grabbed
        // immediately, while one with delayTime 0 opens the dialog.
        if (GlobalVariables.user.delayed_grab_order == orders[position].delayTime) {
            showProgressDialog()
            val params = HashMap<String, String>()
            params["order_id"] = orders[position].order_id
            // courier_tag is the stored longitude and latitude joined by a comma, such as
            // "113.2,23.1"; no fresh location fix is taken for grab or accept.
            params["courier_tag"] = ("${GlobalVariables.longitude},${GlobalVariables.latitude}")
            doHttp(GRAB_ORDER, HttpMethod.POST, UrlConstants.GRAB_ORDER, params, GroupListFragment::class.java)
        } else {
            orderDialog = OrderDialog()
            orderDialog?.setOnOrderDialogClick(this)

            val args = Bundle()
            val order = orders[position]
            args.putSerializable("order", order)
            orderDialog?.setArguments(args)
            orderDialog?.delayTime = { i: Int ->
                // 点击确认延单后回调，更新延单时间
                try {
                    orders[position].delayTime = i
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
            orderDialog!!.show(supportFragmentManager, "OrderDetailsDialog")
        }
    }

    /**
     * Accepts the row's order with the stored coordinates; the reply is handled by onHttpRequest
     * under ACCEPT_ORDER.
     */
    override fun onAcceptOrder(position: Int) {
        showProgressDialog()
        val params = HashMap<String, String>()
        params["order_id"] = orders[position].order_id
        params["courier_tag"] = ("${GlobalVariables.longitude},${GlobalVariables.latitude}")
        doHttp(ACCEPT_ORDER, HttpMethod.POST, UrlConstants.ACCEPT_ORDER, params, OrdersFragment::class.java)
    }

    /**
     * Denial sends only the order id, without courier_tag; onHttpRequest refreshes the list on
     * success.
     */
    override fun onDenyOrder(position: Int) {
        showProgressDialog()
        val params = HashMap<String, String>()
        params["order_id"] = orders[position].order_id
        doHttp(DENY_ORDER, HttpMethod.POST, UrlConstants.DENY_ORDER, params, OrdersFragment::class.java)
    }

    /**
     * Reports arrival at the pickup. With location services off it only shows the location guide.
     * Otherwise it requests the location permissions, takes one location fix and passes it to
     * arriveOrder; a denied permission shows the permission guide and nothing is sent.
     */
    override fun onArriveOrder(position: Int) {
        //骑手到店
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(this)
            return
        }
        // The order is captured now because the fix arrives later, by which time a refresh may
        // have changed what sits at this position.
        val order = orders[position]
        AndPermission.with(this)
                .runtime()
                .permission(*com.evsatro.util.Global.localPermissions)
                .onGranted { permissions ->
                    try {
                        // A new client is made for each tap and stored in mLocationClient so
                        // onDestroy can release it.
                        mLocationClient = AMapLocationClient(this)
                        //初始化定位参数
                        val mLocationOption = AMapLocationClientOption()
                        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)

                        //设置定位监听
                        mLocationClient!!.setLocationListener { aMapLocation ->
                            if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                                // The fix is sent as "longitude,latitude", the same order used for
                                // the stored coordinates.
                                val lon = aMapLocation.longitude
                                val lat = aMapLocation.latitude
                                arriveOrder(order, "$lon,$lat", false)
                            } else { //定位失败
                                // A failed fix still reports arrival, with an empty courier_tag,
                                // and then toasts the error code and error info separated by a
                                // tab.
                                val result = aMapLocation.errorCode.toString() + "\t" + aMapLocation.errorInfo
                                arriveOrder(order, "", false)
                                CommonUtils.toast("\u5b9a\u4f4d\u5931\u8d25\n$result")
                            }
                        }
                        //单次定位
                        mLocationOption.isOnceLocation = true
                        // One-shot mode is set on the option before it is applied, so the listener
                        // fires for a single fix and then stops.
                        mLocationClient!!.setLocationOption(mLocationOption)
                        //启动定位
                        showProgressDialog()
                        // The progress dialog shown just before this call is closed by
                        // arriveOrder's reply handlers, not by the location listener.
                        mLocationClient!!.startLocation()
                    } catch (e: Exception) {
                        // Errors while creating or starting the client are only printed; nothing
                        // further is sent.
                        e.printStackTrace()
                    }
                }
                .onDenied { permissions -> PermissionDetailGuide.showGuide("\u5b9a\u4f4d", this) }
                .start()
    }

    /**
     * Posts arrival with the given courier_tag and is_force_arrive "1" or "0". A 200 reply
     * refreshes the list; 214 asks for confirmation and, on continue, calls itself again with the
     * same order and tag but force true; 221 shows the server message in a SimpleDialog; any other
     * code toasts the message.
     */
    private fun arriveOrder(order: Order, courierTag: String, force: Boolean) {
        OkHttpUtils.post().url(UrlConstants.ARRIVE_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id)
                .addParams("courier_tag", courierTag)
                .addParams("is_force_arrive", if (force) "1" else "0")
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38")
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            CommonUtils.toast("\u6210\u529f")
                            searchOrders()
                        } else if (response.getIntValue("code") == 214) {
                            // The forced retry reuses the first attempt's courier_tag, including
                            // an empty one from a failed fix.
                            AlertDialog.Builder(this@SearchOrderActivity)
                                    .setTitle("\u63d0\u793a")
                                    .setMessage("\u672a\u5728\u5230\u5e97\u53d6\u8d27\u8303\u56f4\u5185\uff0c\u7ee7\u7eed\u64cd\u4f5c\u5c06\u6807\u8bb0\u5f02\u5e38\u8ba2\u5355")
                                    .setPositiveButton("\u7ee7\u7eed") { dialog, which ->
                                        arriveOrder(order, courierTag, true)
                                        dialog.dismiss()
                                    }
                                    .setNegativeButton("\u53d6\u6d88") { dialog, which -> dialog.dismiss() }
                                    .show()
                        } else if (response.getIntValue("code") == 221) {
                            // Unlike the toast in the final branch, this dialog stays until the
                            // user dismisses it.
                            SimpleDialog.Builder()
                                    .setTitle("\u63d0\u793a")
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("\u6211\u77e5\u9053\u4e86") { dialog -> dialog.dismiss() }
                                    .show(this@SearchOrderActivity)
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }
                })
    }

    /**
     * Reports leaving the shop for delivery, following the same provider check, permission request
     * and one-shot fix as onArriveOrder, but the result goes to leaveSendOrder.
     */
    override fun onLeaveSendOrder(position: Int) {
        //骑手离店
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(this)
            return
        }
        val order = orders[position]
        AndPermission.with(this)
                .runtime()
                .permission(*com.evsatro.util.Global.localPermissions)
                .onGranted { permissions ->
                    try {
                        mLocationClient = AMapLocationClient(this)
                        //初始化定位参数
                        val mLocationOption = AMapLocationClientOption()
                        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)

                        //设置定位监听
                        mLocationClient!!.setLocationListener { aMapLocation ->
                            if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                                val lon = aMapLocation.longitude
                                val lat = aMapLocation.latitude
                                // As in onArriveOrder, a failed fix still sends the request, with
                                // an empty courier_tag.
                                leaveSendOrder(order, "$lon,$lat", false)
                            } else { //定位失败
                                val result = aMapLocation.errorCode.toString() + "\t" + aMapLocation.errorInfo
                                leaveSendOrder(order, "", false)
                                CommonUtils.toast("\u5b9a\u4f4d\u5931\u8d25\n$result")
                            }
                        }
                        //单次定位
                        mLocationOption.isOnceLocation = true
                        mLocationClient!!.setLocationOption(mLocationOption)
                        //启动定位
                        showProgressDialog()
                        mLocationClient!!.startLocation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                .onDenied { permissions -> PermissionDetailGuide.showGuide("\u5b9a\u4f4d", this) }
                .start()
    }

    /**
     * Same reply handling as arriveOrder, posted to LEAVE_SEND_ORDER with is_force_leave; a 214
     * reply offers a forced resend with the same order and tag.
     */
    private fun leaveSendOrder(order: Order, courierTag: String, force: Boolean) {
        OkHttpUtils.post().url(UrlConstants.LEAVE_SEND_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id)
                .addParams("courier_tag", courierTag)
                .addParams("is_force_leave", if (force) "1" else "0")
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38")
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            CommonUtils.toast("\u6210\u529f")
                            searchOrders()
                        } else if (response.getIntValue("code") == 214) {
                            AlertDialog.Builder(this@SearchOrderActivity)
                                    .setTitle("\u63d0\u793a")
                                    .setMessage("\u672a\u5728\u79bb\u5e97\u914d\u9001\u8303\u56f4\u5185\uff0c\u7ee7\u7eed\u64cd\u4f5c\u5c06\u6807\u8bb0\u5f02\u5e38\u8ba2\u5355")
                                    .setPositiveButton("\u7ee7\u7eed") { dialog, which ->
                                        leaveSendOrder(order, courierTag, true)
                                        dialog.dismiss()
                                    }
                                    .setNegativeButton("\u53d6\u6d88") { dialog, which -> dialog.dismiss() }
                                    .show()
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder()
                                    .setTitle("\u63d0\u793a")
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("\u6211\u77e5\u9053\u4e86") { dialog -> dialog.dismiss() }
                                    .show(this@SearchOrderActivity)
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }
                })
    }

    /**
     * Starts delivery confirmation: after the provider check and permission request it takes one
     * location fix and hands it to overOrder, which asks the user to confirm before anything is
     * sent.
     */
    override fun onOverOrder(order: Order) {
        //送达
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(this)
            return
        }
        AndPermission.with(this)
                .runtime()
                .permission(*com.evsatro.util.Global.localPermissions)
                .onGranted { permissions ->
                    try {
                        mLocationClient = AMapLocationClient(this)
                        //初始化定位参数
                        val mLocationOption = AMapLocationClientOption()
                        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)

                        //设置定位监听
                        mLocationClient!!.setLocationListener { aMapLocation ->
                            dismissProgressDialog()
                            // The progress dialog is closed at the top of this listener because
                            // overOrder opens a confirmation dialog instead of a request; the
                            // arrive and leave paths close it in their reply handlers instead.
                            if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                                val lon = aMapLocation.longitude
                                val lat = aMapLocation.latitude
                                overOrder(order, "$lon,$lat", false)
                            } else { //定位失败
                                val result = aMapLocation.errorCode.toString() + "\t" + aMapLocation.errorInfo
                                overOrder(order, "", false)
                                CommonUtils.toast("\u5b9a\u4f4d\u5931\u8d25\n$result")
                            }
                        }
                        //单次定位
                        mLocationOption.isOnceLocation = true
                        mLocationClient!!.setLocationOption(mLocationOption)
                        //启动定位
                        showProgressDialog()
                        mLocationClient!!.startLocation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                .onDenied { permissions -> PermissionDetailGuide.showGuide("\u5b9a\u4f4d", this) }
                .start()
    }

    /**
     * Asks the user to confirm delivery and then chooses one of three paths: the order-info screen
     * when need_calc_status is "1", the photo proof dialog when the user's picture_proof is
     * non-zero, or a direct sendOrder with force false.
     */
    private fun overOrder(order: Order, courierTag: String, force: Boolean) {
        // abnormal_status 2 selects the longer confirmation text; every other value uses the
        // shorter one.
        val message = if (order.abnormal_status == 2) "\u8ba2\u5355\u5df2\u6807\u8bb0\u5f02\u5e38\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u5df2\u9001\u8fbe\u6307\u5b9a\u4f4d\u7f6e\uff1f" else "\u8bf7\u786e\u8ba4\u662f\u5426\u5df2\u9001\u8fbe\u6307\u5b9a\u4f4d\u7f6e\uff1f"
        AlertDialog.Builder(this)
                .setTitle("\u786e\u8ba4\u9001\u8fbe")
                .setMessage(message)
                .setPositiveButton("\u786e\u8ba4") { dialog, which ->
                    dialog.dismiss()
                    // need_calc_status is compared as the string "1"; any other value, including
                    // null, falls through to the photo or direct path.
                    if ("1" == order.need_calc_status) { //需计算，先录入订单信息
                        val intent = Intent(this@SearchOrderActivity, AddOrderInfoActivity::class.java)
                        intent.putExtra("order_id", order.order_id)
                        intent.putExtra("order_price", order.order_price)
                        startActivity(intent)
                    } else {
                        if (GlobalVariables.user.picture_proof != 0) { //上传照片
                            val bundle = Bundle()
                            bundle.putString("order_id", order.order_id)
                            picCertificateDialog = PicCertificateDialog.newInstance(bundle)
                            // The dialog's callback object is built from this activity, the order
                            // and the courier_tag, so whatever the dialog does next has the same
                            // location tag as this attempt.
                            picCertificateDialog.setIPicCertificate(SearchOrderActivityOverOrderClosure1x1(this, order, courierTag))
                            picCertificateDialog.show(supportFragmentManager, "PicCertificateDialog")
                        } else {
                            sendOrder(order, courierTag, false)
                        }
                    }
                }
                .setNegativeButton("\u53d6\u6d88") { dialog, which -> dialog.dismiss() }
                .show()
    }

    /**
     * Posts delivery to OVER_ORDER with is_force_over. A 200 reply broadcasts
     * MessageEvent("insure") on the default EventBus, toasts and refreshes; 202 opens
     * ReceiptCodeDialog; 214 asks before resending with force true; 221 shows the server message;
     * other codes toast it.
     */
    fun sendOrder(order: Order, courierTag: String, force: Boolean) {
        showProgressDialog()
        val param: MutableMap<String, String> = HashMap()
        param["order_id"] = order.order_id
        param["courier_tag"] = courierTag
        param["is_force_over"] = if (force) "1" else "0"
        OkHttpUtils.post().url(UrlConstants.OVER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .params(param)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38")
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            // The event is posted before the list refresh, so subscribers hear
                            // about the delivery even if the new search fails.
                            EventBus.getDefault().post(MessageEvent("insure"))
                            CommonUtils.toast("\u9001\u8fbe\u6210\u529f")
                            searchOrders()
                        } else if (response.getIntValue("code") == 202) { //需要回执码，显示弹窗
                            // This branch is the only place receiptCodeDialog is assigned, which
                            // is why receiptCodeConfirm must come after it.
                            val bundle = Bundle()
                            receiptCodeDialog = ReceiptCodeDialog.newInstance(bundle)
                            // The callback object gets this activity and the order so the code
                            // entered in the dialog is tied back to this delivery.
                            receiptCodeDialog.setIReceiptClick(SearchOrderActivitySendOrderOnResponseClosure1x1(this@SearchOrderActivity, order))
                            receiptCodeDialog.show(supportFragmentManager, "ReceiptCodeDialog")
                        } else if (response.getIntValue("code") == 214) {
                            // The forced resend keeps the same order and courier_tag.
                            AlertDialog.Builder(this@SearchOrderActivity)
                                    .setTitle("\u63d0\u793a")
                                    .setMessage("\u672a\u5728\u786e\u8ba4\u9001\u8fbe\u8303\u56f4\u5185\uff0c\u7ee7\u7eed\u64cd\u4f5c\u5c06\u6807\u8bb0\u5f02\u5e38\u8ba2\u5355")
                                    .setPositiveButton("\u7ee7\u7eed") { dialog, which ->
                                        sendOrder(order, courierTag, true)
                                        dialog.dismiss()
                                    }
                                    .setNegativeButton("\u53d6\u6d88") { dialog, which -> dialog.dismiss() }
                                    .show()
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder()
                                    .setTitle("\u63d0\u793a")
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("\u6211\u77e5\u9053\u4e86") { dialog -> dialog.dismiss() }
                                    .show(this@SearchOrderActivity)
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }
                })
    }

    /**
     * Grab requested from inside OrderDialog; same request as the row grab, but the order comes
     * from the dialog rather than from orders, so a refreshed list does not matter.
     */
    override fun onDialogGrab(order: Order) {
        // 弹窗抢单
        showProgressDialog()
        val params = HashMap<String, String>()
        params["order_id"] = order.order_id
        params["courier_tag"] = ("${GlobalVariables.longitude},${GlobalVariables.latitude}")
        doHttp(GRAB_ORDER, HttpMethod.POST, UrlConstants.GRAB_ORDER, params, OrdersFragment::class.java)
    }

    /**
     * Accept requested from inside OrderDialog; the dialog is closed by onHttpRequest only after a
     * 200 reply.
     */
    override fun onDialogAccept(order: Order) {
        //弹窗接单
        showProgressDialog()
        val params = HashMap<String, String>()
        params["order_id"] = order.order_id
        params["courier_tag"] = ("${GlobalVariables.longitude},${GlobalVariables.latitude}")
        doHttp(ACCEPT_ORDER, HttpMethod.POST, UrlConstants.ACCEPT_ORDER, params, OrdersFragment::class.java)
    }

    /**
     * Relies on orderDialog having been set by onClickContent or onGrabOrder; it is never cleared,
     * so the last dialog opened is the one dismissed.
     */
    override fun onClose() {
        orderDialog!!.dismiss()
    }

    /**
     * Image browsing is accepted from both the dialog and the row but does nothing on this screen.
     */
    override fun onDialogImageBrowser() {}
    override fun onImageBrowser() {

    }

    /*
     * 回执码确认送达
     * */

    fun onConfirm(order: Order, receiveCode: String) {
        // Starts a non-forced delivery with the code typed in the receipt dialog; a 214 reply then
        // offers the forced attempt.
        receiptCodeConfirm(order, receiveCode, false)
    }

    //回执码确认送达
    private fun receiptCodeConfirm(order: Order, receiveCode: String, force: Boolean) {
        // Posts delivery with the receipt code to the same OVER_ORDER endpoint as sendOrder. On
        // 200 it toasts, broadcasts MessageEvent("insure"), closes the receipt dialog and
        // refreshes; other non-handled codes are written into the dialog so the user can correct
        // the code without reopening it.
        showProgressDialog()
        val param: MutableMap<String, String> = HashMap()
        param["order_id"] = order.order_id
        param["receive_code"] = receiveCode
        // courier_tag here comes from the stored coordinates rather than the fix taken in
        // onOverOrder.
        param["courier_tag"] = "${GlobalVariables.longitude},${GlobalVariables.latitude}"
        param["is_force_over"] = if (force) "1" else "0"
        OkHttpUtils.post().url(UrlConstants.OVER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .params(param)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38")
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            CommonUtils.toast("\u9001\u8fbe\u6210\u529f")
                            EventBus.getDefault().post(MessageEvent("insure"))
                            // Closing the dialog requires it to have been created by sendOrder's
                            // 202 branch.
                            receiptCodeDialog.dismiss()
                            searchOrders()
                        } else if (response.getIntValue("code") == 214) {
                            AlertDialog.Builder(this@SearchOrderActivity)
                                    .setTitle("\u63d0\u793a")
                                    .setMessage("\u672a\u5728\u786e\u8ba4\u9001\u8fbe\u8303\u56f4\u5185\uff0c\u7ee7\u7eed\u64cd\u4f5c\u5c06\u6807\u8bb0\u5f02\u5e38\u8ba2\u5355")
                                    .setPositiveButton("\u7ee7\u7eed") { dialog, which ->
                                        receiptCodeConfirm(order, receiveCode, true)
                                        dialog.dismiss()
                                    }
                                    .setNegativeButton("\u53d6\u6d88") { dialog, which -> dialog.dismiss() }
                                    .show()
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder()
                                    .setTitle("\u63d0\u793a")
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("\u6211\u77e5\u9053\u4e86") { dialog -> dialog.dismiss() }
                                    .show(this@SearchOrderActivity)
                        } else {
                            // The error is shown inside the receipt dialog, which stays open for
                            // another try.
                            receiptCodeDialog.setErrorMessage(response.getString("message"))
                        }
                    }
                })
    }

    /*
     * 语音发送回执码
     * */

    fun onSendVoice(order: Order) {
        // Asks the server to send the receipt code by voice. The reply is read as a raw string and
        // parsed here, so a body that is not JSON toasts the same text as a network error instead
        // of throwing.
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.SEND_RECEIVE_CODE_VOICE)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38")
                    }

                    override fun onResponse(response: String, id: Int) {
                        dismissProgressDialog()
                        try {
                            // The reply's code field decides the toast: 200 shows the success
                            // text, anything else shows the server message.
                            val json = JSON.parseObject(response)
                            if (json.getIntValue("code") == 200) { //发送成功
                                CommonUtils.toast("\u53d1\u9001\u6210\u529f")
                            } else {
                                CommonUtils.toast(json.getString("message"))
                            }
                        } catch (e: JSONException) {
                            CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38")
                        }
                    }
                })
    }

    /**
     * 查看订单地址信息
     */
    override fun onLookAddress(position: Int) {
        // Passes the whole Order as an extra, so Order must stay serializable for this and the
        // dialog arguments to work.
        val intent = Intent(this, LookAddressActivity::class.java)
        intent.putExtra("order", orders[position])
        startActivity(intent)
    }

    /**
     * Opens navigation to the pickup. get_tag is read as "lon,lat"; when it is null, empty or has
     * no comma the screen still opens, just without lo and ln.
     */
    override fun onNavigateStart(order: Order) {
        val get_tag = order.get_tag
        val intent = Intent(this, DaoHangActivity::class.java)
        if (get_tag != null) {
            // Example: get_tag "113.2,23.1" puts lo 113.2 and ln 23.1; only the first two comma
            // parts are read.
            if (get_tag!!.isNotEmpty() && get_tag.contains(",")) {
                intent.putExtra("lo", get_tag!!.split(",")[0].toDouble())
                intent.putExtra("ln", get_tag!!.split(",")[1].toDouble())
            }
        }
        // isgetorder 1 marks the pickup leg here, and onNavigateEnd sends 2 for the customer leg.
        intent.putExtra("isgetorder", 1)
        intent.putExtra("address", order.get_address)
        startActivity(intent)
    }

    /**
     * Opens navigation to the customer. Unlike the pickup, a missing or comma-less customer_tag
     * stops with a toast and no screen is opened.
     */
    override fun onNavigateEnd(order: Order) {
        val customer_tag = order.customer_tag
        if (TextUtils.isEmpty(customer_tag) || !customer_tag!!.contains(",")) {
            CommonUtils.toast("\u6ca1\u6709\u9001\u8fbe\u5750\u6807\uff0c\u6ca1\u6cd5\u5bfc\u822a")
            return
        }
        val intent = Intent(this, DaoHangActivity::class.java)
        // customer_tag is split the same way as get_tag: the first part goes to lo, the second to
        // ln.
        intent.putExtra("lo", customer_tag!!.split(",")[0].toDouble())
        intent.putExtra("ln", customer_tag!!.split(",")[1].toDouble())
        intent.putExtra("isgetorder", 2)
        intent.putExtra("address", order.customer_address)
        intent.putExtra("isgetorder", 2)
        startActivity(intent)
    }

    /**
     * Shows the payment QR dialog for the order; only the order id is passed.
     */
    override fun onShowReceiptMoneyQR(order: Order) {
        val bundle = Bundle()
        bundle.putString("order_id", order.order_id)
        val receiptMoneyQRDialog = ReceiptMoneyQRDialog.newInstance(bundle)
        receiptMoneyQRDialog.show(supportFragmentManager, "ReceiptMoneyQRDialog")
    }

    /**
     * Opens the message dialog for the row's order and registers this activity so its sendMessage
     * is called when the user sends.
     */
    override fun onSendMessage(position: Int) {
        /**
         * @Description 发送短信
         */
        val order = orders[position]
        val args2 = Bundle()
        args2.putSerializable("order", order)
        sendMessageNorDialog = SendMessageNorDialog.newInstance(args2)
        sendMessageNorDialog.setOnClick(this@SearchOrderActivity)
        // The dialog is added with a transaction committed allowing state loss, so opening it
        // right after the activity's state is saved does not throw.
        val ft = supportFragmentManager.beginTransaction()
        ft.add(sendMessageNorDialog, "SendMessageNorDialog")
        ft.commitAllowingStateLoss()
    }

    /**
     * Offers whichever of get_tel and customer_tel are present. The four checks are separate ifs
     * whose conditions exclude each other, so at most one picker opens; with both numbers empty
     * only a toast is shown.
     */
    override fun onContact(position: Int) {
        // When both numbers are empty, none of the later conditions hold, so only this toast runs.
        if (TextUtils.isEmpty(orders[position].customer_tel) && TextUtils.isEmpty(orders[position].get_tel)) {
            CommonUtils.toast("\u6ca1\u6709\u5546\u6237\u548c\u5ba2\u6237\u7535\u8bdd\u53f7\u7801")
        }
        // With both numbers, item 0 dials get_tel, item 1 dials customer_tel and item 2 is the
        // cancel entry; tels is ordered to match the item indices.
        if (!TextUtils.isEmpty(orders[position].customer_tel) && !TextUtils.isEmpty(orders[position].get_tel)) { // 创建AlertDialog
            val items = arrayOf<CharSequence>(
                    "\u5546\u6237\u7535\u8bdd\uff1a" + orders[position].get_tel,
                    "\u5ba2\u6237\u7535\u8bdd\uff1a" + orders[position].customer_tel,
                    "\u53d6\u6d88")
            val tels = arrayOf(
                    orders[position].get_tel,
                    orders[position].customer_tel
            )
            AlertDialog.Builder(this).setTitle("\u62e8\u6253\u7535\u8bdd")
                    .setItems(items) { dialog, which ->
                        if (which == 2) {
                            dialog.dismiss()
                        } else {
                            CommonUtils.call(this@SearchOrderActivity, tels[which])
                            dialog.dismiss()
                        }
                    }
                    .show()
        }
        // With only get_tel, item 0 dials it and item 1 is cancel, so the cancel check moves to
        // index 1.
        if (TextUtils.isEmpty(orders[position].customer_tel) && !TextUtils.isEmpty(orders[position].get_tel)) {
            val items = arrayOf<CharSequence>(
                    "\u5546\u6237\u7535\u8bdd\uff1a" + orders[position].get_tel,
                    "\u53d6\u6d88")
            val tels = arrayOf(
                    orders[position].get_tel
            )
            AlertDialog.Builder(this).setTitle("\u62e8\u6253\u7535\u8bdd")
                    .setItems(items) { dialog, which ->
                        if (which == 1) {
                            dialog.dismiss()
                        } else {
                            CommonUtils.call(this@SearchOrderActivity, tels[which])
                            dialog.dismiss()
                        }
                    }
                    .show()
        }
        // With only customer_tel, item 0 dials it and item 1 is cancel.
        if (!TextUtils.isEmpty(orders[position].customer_tel) && TextUtils.isEmpty(orders[position].get_tel)) {
            val items = arrayOf<CharSequence>(
                    "\u5ba2\u6237\u7535\u8bdd\uff1a" + orders[position].customer_tel,
                    "\u53d6\u6d88")
            val tels = arrayOf(
                    orders[position].customer_tel
            )
            AlertDialog.Builder(this).setTitle("\u62e8\u6253\u7535\u8bdd")
                    .setItems(items) { dialog, which ->
                        if (which == 1) {
                            dialog.dismiss()
                        } else {
                            CommonUtils.call(this@SearchOrderActivity, tels[which])
                            dialog.dismiss()
                        }
                    }
                    .show()
        }
    }

    /**
     * Opens the detail screen with the order's status and id.
     */
    override fun onIntoOrderDetails(position: Int) {
        val intent = Intent(this, OrderDetailNewActivity::class.java)
        intent.putExtra("status", orders[position].status)
        intent.putExtra("order_id", orders[position].order_id)
        startActivity(intent)
    }

    /**
     * Sends the chosen template to only the first phone number. Example: "111,222_abc" becomes
     * "111,222" after the underscore split and then "111" after the comma split; a plain "111"
     * passes through both checks unchanged.
     */
    override fun sendMessage(order_id: String, customer_tel: String, template_id: String) { //发送通知
        showProgressDialog()
        //号码1,号码2_替换内容
        // 只发送第一个号码
        var customtel = customer_tel
        if (customer_tel.contains("_")) customtel = customer_tel.split("_").toTypedArray()[0]
        if (customtel.contains(",")) customtel = customtel.split(",").toTypedArray()[0]
        OkHttpUtils.post().url(UrlConstants.SEND_VOICE_NOTICE)
                .headers(CommonUtils.getHeader())
                .addParams("tel", customtel)
                .addParams("template_id", template_id)
                .addParams("order_id", order_id)
                .tag(OrdersFragment::class.java)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38")
                        dismissProgressDialog()
                    }

                    override fun onResponse(response: String, id: Int) {
                        dismissProgressDialog()
                        try {
                            val json = JSON.parseObject(response)
                            if (json.getIntValue("code") == 200) { //发送成功
                                CommonUtils.toast("\u53d1\u9001\u6210\u529f")
                                // On 200 the message dialog is dismissed allowing state loss,
                                // matching how it was committed in onSendMessage.
                                sendMessageNorDialog.dismissAllowingStateLoss()
                            } else {
                                CommonUtils.toast(json.getString("message"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38")
                        }
                    }
                })
    }

    /**
     * Opens the meal-box screen with the order id and customer phone as extras.
     */
    override fun onPutMeal(order: Order) {
        /** 进入到投餐界面
         */
        val intent = Intent(this, MealBoxListActivity::class.java)
        intent.putExtra("orderId", order.order_id)
        intent.putExtra("customerTel", order.customer_tel)
        startActivity(intent)
    }

    /**
     * Asks for confirmation before cancelling; only the positive button calls cancelPutMeal.
     */
    override fun onCancelPutMeal(order: Order) { //取消投餐
        AlertDialog.Builder(this)
                .setTitle("\u63d0\u793a")
                .setMessage("\u8bf7\u53d6\u8d70\u9910\u67dc\u5185\u7684\u5546\u54c1\u540e\u5173\u95ed\u67dc\u95e8")
                .setNegativeButton("\u53d6\u6d88") { di, i -> di.dismiss() }
                .setPositiveButton("\u786e\u8ba4") { di, i ->
                    di.dismiss()
                    // order_id is forced non-null here, so an order without an id throws at this
                    // point.
                    cancelPutMeal(order.order_id!!)
                }
                .show()
    }

    //取消投餐
    private fun cancelPutMeal(orderId: String) {
        // Posts the cancellation. On a non-200 reply it toasts and closes the progress dialog; on
        // 200 the progress dialog is left open and the returned cupboard_order_id is polled by
        // loopCheckResult.
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.CANCEL_PUT_MEAL)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", orderId)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38")
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"))
                            dismissProgressDialog()
                        } else { //轮询开箱结果
                            // The id is read from data.cupboard_order_id; this call starts polling
                            // without closing the progress dialog.
                            loopCheckResult(response.getJSONObject("data").getString("cupboard_order_id"))
                        }
                    }
                })
    }

    /**
     * Polls the box-opening result: the first tick fires at once and then every three seconds on
     * the main thread, each tick posting the cupboard id. The replies are handled by the
     * SearchOrderActivityLoopCheckResultOnNextClosure1x1 callback given this activity.
     */
    private fun loopCheckResult(cupboardOrderId: String) {
        //间隔查询3秒一次
        Observable.interval(0, 3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            // Stored so the poll can be stopped; onDestroy disposes it.
            override fun onSubscribe(d: Disposable) {
                loopDisposable = d
            }

            override fun onNext(aLong: Long) { //发送请求
                // Each tick sends a new request without waiting for the previous one, so a reply
                // slower than three seconds can overlap the next request.
                OkHttpUtils.post().url(UrlConstants.GET_OPEN_BOX_RESULT)
                        .headers(CommonUtils.getHeader())
                        .addParams("cupboard_order_id", cupboardOrderId)
                        .build()
                        .execute(SearchOrderActivityLoopCheckResultOnNextClosure1x1(this@SearchOrderActivity))
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    /**
     * Stops the poll and the countdown timer before the screen goes away, since both keep firing
     * on the main thread and touch the list and adapter; also releases the last location client.
     */
    override fun onDestroy() {
        if (loopDisposable != null) {
            loopDisposable!!.dispose()
        }
        if (countDownDisposable != null) {
            countDownDisposable!!.dispose()
        }
        if (mLocationClient != null) {
            mLocationClient!!.onDestroy()
        }
        // The base class's teardown runs last, after the timers and client are released.
        super.onDestroy()

    }
}
