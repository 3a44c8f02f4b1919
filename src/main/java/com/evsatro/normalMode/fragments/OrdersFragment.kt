/*
 * Shows one tab of a courier's order list, picked by the "type" argument, and runs every action
 * taken on those orders. Pages flow from onRefresh or load-more through load and doHttp into
 * onHttpRequest, which fills the orders list behind the adapter. The flags isLoading, isRefresh,
 * refreshPending and isNoMore coordinate paging, and isLoadedComplete blocks row actions until a
 * list response has arrived. Arrival, leaving and delivery each take permission, one location fix,
 * an optional server distance check and optional photo proof, and a 214 answer can be accepted by
 * resending with a force flag. A one-second ticker updates per-order timers, and EventBus messages
 * trigger refreshes and carry tab dot counts.
 */
package com.evsatro.normalMode.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.base.BaseFragment
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.listener.EndlessRecyclerOnScrollListener
import com.evsatro.model.MessageEvent
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.AddOrderInfoActivity
import com.evsatro.normalMode.activities.DaoHangActivity
import com.evsatro.normalMode.activities.LookAddressActivity
import com.evsatro.normalMode.activities.MealBoxListActivity
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.normalMode.views.OrderDialog
import com.evsatro.normalMode.views.PicCertificateDialog
import com.evsatro.normalMode.views.ReceiptMoneyQRDialog
import com.evsatro.normalMode.views.SendMessageNorDialog
import com.evsatro.util.CommonUtils
import com.evsatro.util.Global
import com.evsatro.util.LoadMoreWrapper
import com.evsatro.util.PermissionDetailGuide
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.views.LoadingDialog
import com.evsatro.views.ReceiptCodeDialog
import com.evsatro.views.SimpleDialog
import com.qpg.distributor.R
import com.yanzhenjie.permission.AndPermission
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.TimeUnit

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the adapter's row callbacks, the order dialog's callbacks, the send-message dialog's
 * callback and swipe refresh, so every user action on the list ends in a method of this class.
 */
class OrdersFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
        OrderAdapter.IOrderViewsClick, View.OnClickListener,
        OrderDialog.IOrderDialogClick, SendMessageNorDialog.OnClick {
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var adapter: LoadMoreWrapper? = null
    /**
     * Tab selector read from the arguments. Values 2 to 7 each pick one endpoint in load, using
     * the request code with the same number. Type 2 also gets the duty-state check in onRefresh,
     * and types 3 and 4 switch the adapter's fourth constructor flag on.
     */
    private var type = 0
    /**
     * List handed to OrderAdapter. Responses, countdown ticks and actions read or change it here,
     * and each change is followed by a notify on the wrapping adapter.
     */
    private val orders: MutableList<Order>
    /**
     * Set on the first visible-to-user event, so the first showing always refreshes whatever the
     * type or isVisibleRefresh.
     */
    private var isLoadedFirstly = false
    /**
     * Gate for the row and dialog actions. It becomes true once any list response arrives and is
     * set false after a successful action, so taps are refused until the next list response.
     */
    private var isLoadedComplete = false
    /**
     * Next page to request. It is reset to 1 on refresh and incremented only when a page comes
     * back non-empty.
     */
    private var mPage = 1
    /**
     * True when the pending load replaces the list, false when a load-more page is appended.
     */
    private var isRefresh = true
    /**
     * Set true only by load-more while its request is out. While it is set, onRefresh records
     * refreshPending instead of sending a second list request.
     */
    private var isLoading = false
    private var refreshPending = false // 加载更多期间请求的刷新
    /**
     * Set when a load-more page comes back empty. This stops further load-more calls until a later
     * non-empty page clears it.
     */
    private var isNoMore = false
    private var llNoOrder: LinearLayout? = null
    private var llResting: LinearLayout? = null
    private var orderAdapter: OrderAdapter? = null
    private var orderDialog: OrderDialog? = null
    private var receiptCodeDialog: ReceiptCodeDialog? = null
    private val viewModel by activityViewModels<OrdersFragmentViewModel>()
    private var countDownDisposable: Disposable? = null
    /**
     * Follows setUserVisibleHint and is separate from the base class's isVisibleToUser. Only the
     * countdown ticker reads it.
     */
    private var isVisible = false
    /**
     * Cleared by the image-browser callbacks, so the next time the tab becomes visible it is not
     * reloaded. Every visible event sets it back to true.
     */
    internal var isVisibleRefresh = true
    private var picCertificateDialog: PicCertificateDialog? = null
    private var sendMessageNorDialog: SendMessageNorDialog? = null
    /**
     * Subscription of the put-meal polling loop. onDestroyView disposes it.
     */
    internal var loopDisposable: Disposable? = null
    /**
     * Holds the most recently created one-shot location client. Each location-based action
     * replaces it, and onDestroyView destroys the one held at that time.
     */
    var mLocationClient: AMapLocationClient? = null

    override fun initViews(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) {
        view = inflater.inflate(R.layout.fragment_orders, container, false)
        EventBus.getDefault().register(this)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        mRefreshLayout = view.findViewById(R.id.refresh_layout)
        llNoOrder = view.findViewById(R.id.ll_no_order)
        llNoOrder!!.setOnClickListener(this)
        llResting = view.findViewById(R.id.ll_resting)
        mRecyclerView!!.layoutManager = RecyclerViewNoBugLinearLayoutManager(mActivity)
        mRefreshLayout!!.setColorSchemeColors(
                Color.BLUE,
                Color.GREEN, Color.RED, Color.YELLOW
        )
        mRefreshLayout!!.measure(0, 0)
        mRefreshLayout!!.setOnRefreshListener(this)
    }

    /**
     * Must run after initViews because it uses mRecyclerView. requireArguments throws if the
     * fragment was created without arguments.
     */
    override fun initVariables() {
        type = requireArguments().getInt("type")

        // The fourth argument is true only for types 3 and 4.
        orderAdapter = OrderAdapter(
                orders,
                mActivity!!,
                viewModel,
                type == 3 || type == 4,
                this
        )
        orderAdapter!!.setOnOrderViewsClick(this)
        // LoadMoreWrapper adds the footer whose state (LOADING, LOADING_COMPLETE, LOADING_END) is
        // set during paging. All notifies in this class go to the wrapper, not to orderAdapter.
        adapter = LoadMoreWrapper(orderAdapter)
        mRecyclerView!!.adapter = adapter
        mRecyclerView!!.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // Ignored while a page is in flight or after the last page. isRefresh is set false
                // before load so the response is appended, and isLoading is set so that a refresh
                // started now is deferred.
                if (!isNoMore && !isLoading) {
                    adapter!!.setLoadState(adapter!!.LOADING)
                    isRefresh = false
                    this@OrdersFragment.load()
                    isLoading = true
                }
            }
        })
    }

    /**
     * Starts the one-second ticker that drives the per-order timers.
     */
    override fun fetchData() {
        countDown()
    }

    /**
     * Reuses one LoadingDialog and makes it non-cancelable, so it stays until a response or error
     * callback calls dismissProgressDialog.
     */
    override fun showProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mActivity, R.style.loading_dialog)
        }
        loadingDialog!!.show()
        loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.setCancelable(false)
    }

    /**
     * On becoming visible, the first time always refreshes. Later times refresh only for types
     * below 5 and only if no image browser cleared isVisibleRefresh. Example: type 6 shown again
     * keeps its list, and type 3 shown again right after an image browser keeps it once and
     * reloads the next time.
     */
    override fun onVisibleToUserChanged(
            isVisibleToUser: Boolean,
            invokeInResumeOrPause: Boolean
    ) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            if (!isLoadedFirstly) {
                onRefresh()
                isLoadedFirstly = true //该标识主要用来标记是否是第一次加载
            } else {
                if (type < 5) {
                    if (isVisibleRefresh) {
                        onRefresh()
                    }
                }
            }
            // Re-arms the flag, so one image-browser return skips only one refresh.
            if (!isVisibleRefresh) {
                isVisibleRefresh = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        println("this@OrdersFragment.isRefresh   $isRefresh")
    }

    /**
     * 限时单，订单多退单时间倒计时
     */
    private fun countDown() {
        // Emits every second and is observed on the main thread, so the orders list is changed on
        // the same thread as the adapter. The subscription lives until onDestroy disposes it.
        Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        countDownDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        // The TreeSet keeps the positions sorted and free of duplicates, because
                        // the second loop adds every index again.
                        val positions: MutableSet<Int> = TreeSet()
                        for (i in orders.indices) {
                            val order = orders[i]
                            // count_down stops at zero. An order at 3 goes to 2, 1 and 0 over
                            // three ticks and is then left alone.
                            if (order.count_down > 0) {
                                order.count_down = order.count_down - 1
                                positions.add(i)
                            }
                        }
                        for (i in orders.indices) {
                            val order = orders[i]
                            // An out_time_type of -1 counts out_times down and 1 counts it up; any
                            // other value leaves it unchanged. For example, 10 becomes 9 or 11
                            // after one tick.
                            when (order.out_time_type) {
                                -1 -> order.out_times = order.out_times - 1
                                1 -> order.out_times = order.out_times + 1
                            }
                            positions.add(i)
                        }
                        // Rows are redrawn only while the tab is visible, but the values keep
                        // changing either way, so a hidden tab shows current times at its next
                        // redraw. Each changed row is notified with the "TimeChange" payload
                        // rather than without one.
                        if (isVisible) {
                            Log.e("OrderFragment", "当前页面可见====>" + type)
                            for (position in positions) {
                                adapter!!.notifyItemChanged(position, "TimeChange")
                            }
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    /**
     * Single callback for every doHttp request, switched on the request code. List responses first
     * reset the loading state and footer even when the body is null. Action responses fall
     * straight through to the shared null and code checks.
     */
    override fun onHttpRequest(code: Int, res: JSONObject?) {
        dismissProgressDialog()
        mRefreshLayout!!.isRefreshing = false
        when (code) {
            GET_ASSIGN_ORDERS, GET_WAIT_ORDERS, GET_SEND_ORDERS, GET_OVER_ORDERS, GET_REPEAL_ORDERS, GET_HISTORY_ORDERS -> {
                isLoadedComplete = true
                isLoading = false
                adapter!!.setLoadState(adapter!!.LOADING_COMPLETE)
                // Example: the user pulls to refresh while page 3 is loading, and onRefresh
                // records refreshPending. Here page 3's response is discarded, and onRefresh loads
                // page 1 instead.
                if (refreshPending) {
                    refreshPending = false
                    onRefresh()
                    return
                }
            }
        }
        // Reached for every code, list or action, whose response could not be read.
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }
        if (res.getIntValue("code") == 200) {
            if (code == GET_ASSIGN_ORDERS || code == GET_WAIT_ORDERS || code == GET_SEND_ORDERS || code == GET_OVER_ORDERS || code == GET_REPEAL_ORDERS || code == GET_HISTORY_ORDERS) {
                isLoading = false
                // data holds order_stat and orders. Entries 0 and 1 of order_stat are posted as
                // dot values, and orders is the page itself.
                val map = JSON.parseObject(res.getString("data"))
                val array = JSON.parseArray(map.getString("order_stat"))
                // Assign lists update the second dot of OpenOrdersFragment, and wait and send
                // lists update both dots of MyOrdersFragment. The other list types post nothing.
                when (code) {
                    GET_ASSIGN_ORDERS -> EventBus.getDefault().post(
                            MessageEvent(
                                    "OpenOrdersFragment.changeDot1", array.getString(1)
                            )
                    )
                    GET_WAIT_ORDERS, GET_SEND_ORDERS -> {
                        EventBus.getDefault().post(
                                MessageEvent(
                                        "MyOrdersFragment.changeDot0", array.getString(0)
                                )
                        )
                        EventBus.getDefault().post(
                                MessageEvent(
                                        "MyOrdersFragment.changeDot1", array.getString(1)
                                )
                        )
                    }
                }
                val tempOrders = JSON.parseArray(map.getString("orders"), Order::class.java)
                // A refresh empties the list before the new page is added, even if that page turns
                // out to be empty.
                if (isRefresh) {
                    orders.clear()
                    adapter!!.notifyDataSetChanged()
                }
                // An empty first page shows the no-order view and leaves mPage at 1, so tapping
                // that view or refreshing asks for page 1 again.
                if (isRefresh && tempOrders.size == 0) {
                    llNoOrder!!.visibility = View.VISIBLE
                    return
                }
                llNoOrder!!.visibility = View.GONE
                // An empty load-more page switches the footer to its end state, and isNoMore
                // blocks further load-more.
                if (tempOrders.size == 0) {
                    adapter!!.setLoadState(adapter!!.LOADING_END)
                    isNoMore = true
                    return
                }
                // Any order already present that equals an incoming one by Order.equals is removed
                // first. An order that moved between pages therefore appears once, in its new
                // place at the end.
                orders.removeAll(tempOrders)
                orders.addAll(tempOrders)
                adapter!!.notifyDataSetChanged()
                adapter!!.setLoadState(adapter!!.LOADING_COMPLETE)
                // Example: a refresh returns 20 orders, mPage goes from 1 to 2, and the next
                // load-more requests page 2.
                mPage++
                isNoMore = false
            } else if (code == GRAB_ORDER) {
                // A grab started from the order dialog closes that dialog if it is still showing.
                // A grab from a list row may have no dialog open, which the null check covers.
                if (orderDialog != null) {
                    if (orderDialog!!.isVisible) {
                        orderDialog!!.dismiss()
                    }
                }
                CommonUtils.toast("抢单成功")
                onRefresh()
                // Set after onRefresh, so actions stay refused until a list response sets it to
                // true again.
                isLoadedComplete = false
            } else if (code == ACCEPT_ORDER) {
                if (orderDialog != null) {
                    if (orderDialog!!.isVisible) {
                        orderDialog!!.dismiss()
                    }
                }
                CommonUtils.toast("收单成功")
                onRefresh()
                isLoadedComplete = false
            } else if (code == DENY_ORDER) {
                CommonUtils.toast("拒单成功")
                onRefresh()
                isLoadedComplete = false
            }
        } else {
            // Any non-200 code toasts the server's message, for list and action requests alike.
            CommonUtils.toast(res.getString("message"))
        }
    }

    /**
     * Builds a page request of 20 orders and picks the endpoint and request code from type. Any
     * other type sends nothing.
     */
    private fun load() {
        val params: MutableMap<String, String> = HashMap()
        params["page"] = mPage.toString() + ""
        params["size"] = "20"
        when (type) {
            2 -> {
                // courier_tag is the globally stored position as "longitude,latitude".
                params["courier_tag"] = GlobalVariables.longitude
                        .toString() + "," + GlobalVariables.latitude.toString()
                doHttp(
                        GET_ASSIGN_ORDERS,
                        HttpMethod.GET,
                        UrlConstants.GET_ASSIGN_ORDERS,
                        params,
                        OrdersFragment::class.java
                )
            }
            3 -> doHttp(
                    GET_WAIT_ORDERS,
                    HttpMethod.GET,
                    UrlConstants.GET_WAIT_ORDERS_TRANS,
                    params,
                    OrdersFragment::class.java
            )
            4 -> {
                doHttp(
                        GET_SEND_ORDERS,
                        HttpMethod.GET,
                        UrlConstants.GET_SEND_ORDERS,
                        params,
                        OrdersFragment::class.java
                )
                // Only the first page of the send list also posts checkOverTimeOrder, so paging
                // does not repeat it.
                if (mPage == 1) EventBus.getDefault().post(MessageEvent("checkOverTimeOrder"))
            }
            5 -> doHttp(
                    GET_OVER_ORDERS,
                    HttpMethod.GET,
                    UrlConstants.GET_OVER_ORDERS,
                    params,
                    OrdersFragment::class.java
            )
            6 -> doHttp(
                    GET_REPEAL_ORDERS,
                    HttpMethod.GET,
                    UrlConstants.GET_REPEAL_ORDERS,
                    params,
                    OrdersFragment::class.java
            )
            7 -> doHttp(
                    GET_HISTORY_ORDERS,
                    HttpMethod.GET,
                    UrlConstants.GET_HISTORY_ORDERS,
                    params,
                    OrdersFragment::class.java
            )
        }
    }

    /**
     * Restarts the list at page 1. On the assign tab, any stored state other than "0" shows the
     * resting view, empties the list, zeroes both OpenOrdersFragment dots and sends no request.
     */
    override fun onRefresh() {
        //待接单页判断上班
        if ("0" != SharedPreferenceUtil.getString("state") && type == 2) {
            orders.clear()
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
            llResting!!.visibility = View.VISIBLE
            llNoOrder!!.visibility = View.GONE
            EventBus.getDefault().post(MessageEvent("OpenOrdersFragment.changeDot0", "0"))
            EventBus.getDefault().post(MessageEvent("OpenOrdersFragment.changeDot1", "0"))
            mRefreshLayout!!.isRefreshing = false
            return
        } else {
            llResting!!.visibility = View.GONE
        }
        // The spinner shows either way. If a load-more request is still out, the refresh is only
        // recorded, and onHttpRequest runs it when that request returns.
        mRefreshLayout!!.isRefreshing = true
        if (isLoading) {
            refreshPending = true
            return
        }
        mPage = 1
        isRefresh = true
        load()
    }

    /**
     * Opens the order dialog for a row. Rows are refused until isLoadedComplete is set. A position
     * past the end of the list, for example position 3 with 3 orders, marks the row as stale, so
     * the list is refreshed instead.
     */
    override fun onClickContent(position: Int) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        orderDialog = OrderDialog()
        orderDialog!!.setOnOrderDialogClick(this)
        val bundle = Bundle()
        bundle.putSerializable("order", orders[position])
        orderDialog!!.arguments = bundle
        // The dialog reports the chosen delay back into the order. The list may have been
        // refreshed in the meantime, so an out-of-range position is caught and only printed.
        orderDialog!!.setDelayTime(int@{ delayTime: Int ->
            try {
                orders[position].delayTime = delayTime
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        })
        orderDialog!!.show(childFragmentManager, "OrderDetailsDialog")
    }

    /**
     * 抢单
     */
    override fun onGrabOrder(position: Int) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        // The grab is posted directly only when the order's delayTime equals the user's
        // delayed_grab_order. Otherwise the order dialog opens, and its delay callback writes the
        // chosen value back into the order.
        if (GlobalVariables.user.delayed_grab_order == orders[position].delayTime) {
            showProgressDialog()
            val params: MutableMap<String, String> = HashMap()
            params["order_id"] = orders[position].order_id
            params["courier_tag"] = GlobalVariables.longitude
                    .toString() + "," + GlobalVariables.latitude.toString()
            doHttp(
                    GRAB_ORDER,
                    HttpMethod.POST,
                    UrlConstants.GRAB_ORDER,
                    params,
                    GroupListFragment::class.java
            )
        } else {
            orderDialog = OrderDialog()
            orderDialog!!.setOnOrderDialogClick(this)
            val bundle = Bundle()
            bundle.putSerializable("order", orders[position])
            orderDialog!!.arguments = bundle
            orderDialog!!.setDelayTime(int@{ i: Int ->
                try {
                    orders[position].delayTime = i
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            })
            orderDialog!!.show(childFragmentManager, "OrderDetailsDialog")
        }
    }

    /**
     * 收单
     */
    override fun onAcceptOrder(position: Int) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        // Posts the accept with the globally stored position. The result arrives in onHttpRequest
        // under ACCEPT_ORDER, which closes an open order dialog and refreshes.
        showProgressDialog()
        val params: MutableMap<String, String> = HashMap()
        params["order_id"] = orders[position].order_id
        params["courier_tag"] = GlobalVariables.longitude
                .toString() + "," + GlobalVariables.latitude.toString()
        doHttp(
                ACCEPT_ORDER,
                HttpMethod.POST,
                UrlConstants.ACCEPT_ORDER,
                params,
                OrdersFragment::class.java
        )
    }

    /**
     * 拒单
     */
    override fun onDenyOrder(position: Int) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        // The deny sends only the order id, without a position.
        showProgressDialog()
        val params: MutableMap<String, String> = HashMap()
        params["order_id"] = orders[position].order_id
        doHttp(
                DENY_ORDER,
                HttpMethod.POST,
                UrlConstants.DENY_ORDER,
                params,
                OrdersFragment::class.java
        )
    }

    /**
     * Arrival at the pickup point. It checks the location provider, asks for the location
     * permissions, then takes one location fix and passes it to arriveOrder. A denied permission
     * opens the permission guide instead.
     */
    override fun onArriveOrder(position: Int) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(mActivity as FragmentActivity)
            return
        }
        // The order is captured now, so a refresh before the fix arrives does not change which
        // order is posted.
        val order = orders[position]
        AndPermission.with(this).runtime()
                .permission(Global.localPermissions)
                .onGranted { permissions: List<String?>? ->
                    try {
                        // Each call creates a new client and replaces mLocationClient. The option
                        // requests one fix only.
                        mLocationClient = AMapLocationClient(
                                mActivity
                        )
                        //初始化定位参数
                        val mLocationOption = AMapLocationClientOption()
                        //设置定位场景
                        mLocationOption.locationPurpose =
                                AMapLocationClientOption.AMapLocationPurpose.SignIn
                        mLocationOption.isOnceLocation = true
                        mLocationClient!!.setLocationOption(mLocationOption)
                        mLocationClient!!.setLocationListener { aMapLocation ->
                            if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                                arriveOrder(
                                        order,
                                        aMapLocation.longitude.toString() + "," + aMapLocation.latitude.toString(),
                                        false
                                )
                            } else {
                                //定位失败
                                val sb = aMapLocation.errorCode.toString() + "\t" + aMapLocation.errorInfo
                                arriveOrder(
                                        order,
                                        "",
                                        false
                                )
                                CommonUtils.toast("定位失败\n$sb")
                            }
                        }
                        // Unlike the leave and delivery flows, the location listener here does not
                        // dismiss this progress dialog; arriveOrder's response or error callback
                        // does.
                        showProgressDialog()
                        //启动定位
                        mLocationClient!!.startLocation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                .onDenied { permissions: List<String?>? ->
                    PermissionDetailGuide.showGuide(
                            "定位", mActivity as FragmentActivity
                    )
                }
                .start()
    }

    /**
     * Posts the arrival. Code 200 toasts and refreshes. Code 214 means outside the pickup range
     * and asks for confirmation, resending the same tag with is_force_arrive set to "1". Code 221
     * shows the server message in a dialog, and anything else toasts it.
     */
    private fun arriveOrder(order: Order, tag: String, isForce: Boolean) {
        OkHttpUtils.post().url(UrlConstants.ARRIVE_ORDER).headers(CommonUtils.getHeader()).tag(
                OrdersFragment::class.java
        )
                .addParams("order_id", order.order_id).addParams("courier_tag", tag)
                .addParams("is_force_arrive", if (isForce) "1" else "0")
                .build().execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            CommonUtils.toast("成功")
                            onRefresh()
                            isLoadedComplete = false
                        } else if (response.getIntValue("code") == 214) {
                            val builder = AlertDialog.Builder(mActivity)
                            builder.setTitle("提示").setMessage("未在到店取货范围内，继续操作将标记异常订单")
                                    .setPositiveButton(
                                            "继续"
                                    ) { dialog: DialogInterface, _: Int ->
                                        arriveOrder(order, tag, true)
                                        dialog.dismiss()
                                    }
                                    .setNegativeButton(
                                            "取消"
                                    ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                                    .show()
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder()
                                    .setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton(
                                            "我知道了"
                                    ) { dialog: DialogFragment ->
                                        dialog.dismiss()
                                    }.show(this@OrdersFragment)
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }
                })
    }

    /**
     * Leaving the shop to deliver. It uses the same permission and one-shot fix as arrival, but
     * the progress dialog is dismissed in the location listener, before the next step starts.
     */
    override fun onLeaveSendOrder(position: Int) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(mActivity as FragmentActivity)
            return
        }
        val order = orders[position]
        AndPermission.with(this).runtime()
                .permission(Global.localPermissions)
                .onGranted { permissions: List<String?>? ->
                    try {
                        mLocationClient = AMapLocationClient(
                                mActivity
                        )
                        //初始化定位参数
                        val mLocationOption = AMapLocationClientOption()
                        //设置定位场景
                        mLocationOption.locationPurpose =
                                AMapLocationClientOption.AMapLocationPurpose.SignIn
                        mLocationOption.isOnceLocation = true
                        mLocationClient!!.setLocationOption(mLocationOption)
                        mLocationClient!!.setLocationListener { aMapLocation ->
                            dismissProgressDialog()
                            if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                                // Only a successful fix goes through processLeave's distance and
                                // photo rules. A failed fix calls leaveSendOrder directly with an
                                // empty tag and is_force_leave set to "0".
                                processLeave(
                                        order,
                                        aMapLocation.longitude.toString() + "," + aMapLocation.latitude.toString()
                                )
                            } else {
                                //定位失败
                                val sb = aMapLocation.errorCode.toString() + "\t" + aMapLocation.errorInfo
                                leaveSendOrder(
                                        order,
                                        "",
                                        false
                                )
                                CommonUtils.toast("定位失败\n$sb")
                            }
                        }
                        showProgressDialog()
                        //启动定位
                        mLocationClient!!.startLocation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                .onDenied { permissions: List<String?>? ->
                    PermissionDetailGuide.showGuide(
                            "定位", mActivity as FragmentActivity
                    )
                }
                .start()
    }

    /**
     * Chooses the leave path from the user's settings. A non-zero leave_send_func runs the server
     * distance check with option "5". Otherwise a non-zero leave_picture_proof asks for photo
     * proof, and otherwise the leave is posted directly. Example: leave_send_func 0 and
     * leave_picture_proof 1 open the photo dialog with force false.
     */
    private fun processLeave(order: Order, tag: String) {
        if (GlobalVariables.user.leave_send_func != 0) {
            val option = "5" ///5:离店，点击去配送时调用， 6:送达，点击确认送达时调用',
            showDistanceRule(order, tag, option)
        } else {
            if (GlobalVariables.user.leave_picture_proof != 0) {
                showPictureProof(order, tag, false, "5")
            } else {
                leaveSendOrder(order, tag, false)
            }
        }
    }

    /**
     * option	4	String	5:离店，点击去配送时调用，6:送达，点击确认送达时调用
     */
    private fun showDistanceRule(order: Order, tag: String, option: String) {
        // Asks the server whether the position is in range before the leave ("5") or delivery
        // ("6") step. On 200 the step continues by the same photo-or-post rule the caller used. On
        // 214 the user may continue, and any direct post is then sent forced.
        OkHttpUtils.post().url(UrlConstants.CHECK_DISTANCE_OUT).headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id).addParams("option", option)
                .addParams("courier_tag", tag)
                .build().execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            // Option "5" checks leave_picture_proof and ends in leaveSendOrder.
                            // Any other option checks picture_proof and ends in sendOrder.
                            if (option == "5") {
                                if (GlobalVariables.user.leave_picture_proof != 0) {
                                    showPictureProof(order, tag, true, option)
                                } else {
                                    leaveSendOrder(order, tag, false)
                                }
                            } else {
                                if (GlobalVariables.user.picture_proof != 0) {
                                    showPictureProof(order, tag, true, option)
                                } else {
                                    sendOrder(order, tag, false)
                                }
                            }
                        } else if (response.getIntValue("code") == 214) {
                            val builder = AlertDialog.Builder(mActivity)
                            builder.setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton(
                                            "继续"
                                    ) { dialog: DialogInterface, _: Int ->
                                        dialog.dismiss()
                                        // After the user confirms an out-of-range result, routing
                                        // matches the 200 case, but leaveSendOrder and sendOrder
                                        // are called with force true.
                                        if (option == "5") {
                                            if (GlobalVariables.user.leave_picture_proof != 0) {
                                                showPictureProof(order, tag, true, "5")
                                            } else {
                                                leaveSendOrder(order, tag, true)
                                            }
                                        } else {
                                            if (GlobalVariables.user.picture_proof != 0) {
                                                showPictureProof(order, tag, true, "6")
                                            } else {
                                                sendOrder(order, tag, true)
                                            }
                                        }
                                    }
                                    .setNegativeButton(
                                            "取消"
                                    ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                                    .show()
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder()
                                    .setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton(
                                            "我知道了"
                                    ) { dialog: DialogFragment ->
                                        dialog.dismiss()
                                    }.show(this@OrdersFragment)
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }
                })
    }

    /**
     * Opens the photo-proof dialog with a button label and photo rule that match the step: option
     * "5" uses leave_picture_proof, and any other option uses picture_proof. The closure set on
     * the dialog receives this fragment with the order, tag, force and option, which are the
     * arguments leaveSendOrder and sendOrder take.
     */
    private fun showPictureProof(order: Order, tag: String, force: Boolean, option: String) {
        //5:离店，点击去配送时调用，6:送达，点击确认送达时调用
        val buttonName = if (option == "5") {
            "离店配送"
        } else {
            "确认送达"
        }
        //离店配送拍照规则 picture_proof送达拍照规则
        val rule = if (option == "5") {
            GlobalVariables.user.leave_picture_proof
        } else {
            GlobalVariables.user.picture_proof
        }
        val bundle = Bundle()
        bundle.putString("order_id", order.order_id)
        bundle.putString("buttonName", buttonName)
        bundle.putInt("rule", rule)
        // Kept in picCertificateDialog so onDestroyView can dismiss it.
        picCertificateDialog = PicCertificateDialog.newInstance(bundle)
        picCertificateDialog?.setIPicCertificate(
                OrdersFragmentShowPictureProofClosure(
                        option,
                        this,
                        order,
                        tag,
                        force
                )
        )
        picCertificateDialog?.show(childFragmentManager, "PicCertificateDialog")
    }

    /**
     * 离店配送
     */
    fun leaveSendOrder(order: Order, tag: String, force: Boolean) {
        // Final leave post, public like sendOrder. Results follow the arrival pattern: 200
        // refreshes, 214 confirms and resends with is_force_leave set to "1", 221 shows a dialog,
        // and anything else toasts the message.
        OkHttpUtils.post().url(UrlConstants.LEAVE_SEND_ORDER).headers(CommonUtils.getHeader()).tag(
                OrdersFragment::class.java
        )
                .addParams("order_id", order.order_id).addParams("courier_tag", tag)
                .addParams("is_force_leave", if (force) "1" else "0")
                .build().execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            CommonUtils.toast("成功")
                            onRefresh()
                            isLoadedComplete = false
                        } else if (response.getIntValue("code") == 214) {
                            val builder = AlertDialog.Builder(mActivity)
                            builder.setTitle("提示").setMessage("未在离店配送范围内，继续操作将标记异常订单")
                                    .setPositiveButton(
                                            "继续"
                                    ) { dialog: DialogInterface, _: Int ->
                                        leaveSendOrder(order, tag, true)
                                        dialog.dismiss()
                                    }
                                    .setNegativeButton(
                                            "取消"
                                    ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                                    .show()
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder()
                                    .setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton(
                                            "我知道了"
                                    ) { dialog: DialogFragment ->
                                        dialog.dismiss()
                                    }.show(this@OrdersFragment)
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }
                })
    }

    /**
     * Delivery confirmation. It receives an Order rather than a position, so there is no
     * stale-position check, and onShowReceiptMoneyQR also calls it after a payment. The fix is
     * taken as for leaving, and both a good and a failed fix lead to overOrder, the failed one
     * with an empty tag.
     */
    override fun onOverOrder(order: Order) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(mActivity as FragmentActivity)
            return
        }
        AndPermission.with(this).runtime()
                .permission(Global.localPermissions)
                .onGranted { permissions: List<String?>? ->
                    try {
                        mLocationClient = AMapLocationClient(
                                mActivity
                        )
                        //初始化定位参数
                        val mLocationOption = AMapLocationClientOption()
                        //设置定位场景
                        mLocationOption.locationPurpose =
                                AMapLocationClientOption.AMapLocationPurpose.SignIn
                        mLocationOption.isOnceLocation = true
                        mLocationClient!!.setLocationOption(mLocationOption)
                        mLocationClient!!.setLocationListener { aMapLocation ->
                            dismissProgressDialog()
                            if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                                overOrder(
                                        order,
                                        aMapLocation.longitude.toString() + "," + aMapLocation.latitude.toString(),
                                        false
                                )
                            } else {
                                //定位失败
                                val sb = aMapLocation.errorCode.toString() + "\t" + aMapLocation.errorInfo
                                overOrder(
                                        order,
                                        "",
                                        false
                                )
                                CommonUtils.toast("定位失败\n$sb")
                            }
                        }
                        showProgressDialog()
                        //启动定位
                        mLocationClient!!.startLocation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                .onDenied { permissions: List<String?>? ->
                    PermissionDetailGuide.showGuide(
                            "定位", mActivity as FragmentActivity
                    )
                }
                .start()
    }

    private fun overOrder(order: Order, tag: String, isForce: Boolean) {
        // Asks the user to confirm delivery, with a different message for orders whose
        // abnormal_status is 2.
        val message: String
        message = if (order.abnormal_status == 2) {
            "订单已标记异常，请确认是否已送达指定位置？"
        } else {
            "请确认是否已送达指定位置？"
        }
        val builder = AlertDialog.Builder(mActivity)
        builder.setTitle("确认送达").setMessage(message)
                .setPositiveButton(
                        "确认"
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // A need_calc_status of "1" opens AddOrderInfoActivity with the order id and
                    // price instead of completing the order here. Any other value continues to
                    // processSendOrder.
                    if ("1" == order.need_calc_status) {
                        val intent = Intent(mActivity, AddOrderInfoActivity::class.java)
                        intent.putExtra("order_id", order.order_id)
                        intent.putExtra("order_price", order.order_price)
                        startActivity(intent)
                    } else {
                        processSendOrder(order, tag)
                    }
                }
                .setNegativeButton(
                        "取消"
                ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .show()
    }

    /**
     * Delivery counterpart of processLeave. A non-zero over_func picks the distance check with
     * option "6". Otherwise a non-zero picture_proof picks photo proof, and otherwise sendOrder
     * posts directly.
     */
    private fun processSendOrder(order: Order, tag: String) {
        if (GlobalVariables.user.over_func != 0) {
            val option = "6" ///5:离店，点击去配送时调用， 6:送达，点击确认送达时调用',
            showDistanceRule(order, tag, option)
        } else {
            if (GlobalVariables.user.picture_proof != 0) {
                showPictureProof(order, tag, false, "6")
            } else {
                sendOrder(order, tag, false)
            }
        }
    }

    /**
     * Posts delivery completion to OVER_ORDER and shows its own progress dialog. Code 200 posts
     * the insure event and refreshes, and 202 opens the receipt-code dialog. Code 204 opens that
     * dialog in alliance mode only for order_type "4" with need_receive_code "1". Code 214
     * confirms and resends with is_force_over set to "1", and 221 shows a dialog.
     */
    fun sendOrder(order: Order, tag: String, force: Boolean) {
        showProgressDialog()
        val params: MutableMap<String, String> = HashMap()
        params["order_id"] = order.order_id
        params["courier_tag"] = tag
        params["is_force_over"] = if (force) "1" else "0"
        OkHttpUtils.post().url(UrlConstants.OVER_ORDER).headers(CommonUtils.getHeader()).tag(
                OrdersFragment::class.java
        )
                .params(params).build().execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        dismissProgressDialog()
                        if (response == null) {
                            CommonUtils.toast("网络异常")
                            return
                        }
                        if (response.getIntValue("code") == 200) {
                            CommonUtils.toast("送达成功")
                            EventBus.getDefault().post(MessageEvent("insure"))
                            onRefresh()
                            isLoadedComplete = false
                        } else if (response.getIntValue("code") == 202) {
                            val bundle = Bundle()
                            // receiptCodeDialog is kept so that receiptCodeConfirm can later
                            // dismiss it or show an error inside it.
                            receiptCodeDialog = ReceiptCodeDialog.newInstance(bundle)
                            receiptCodeDialog?.setIReceiptClick(OrdersFragmentSendOrderOnResponseClosure1x1(this@OrdersFragment, order))
                            receiptCodeDialog?.show(childFragmentManager, "ReceiptCodeDialog")
                        } else if ((order.order_type ?: "") == "4" //order_type == 4:联盟订单
                                && (order.need_receive_code ?: "") == "1" && response.getIntValue("code") == 204) {
                            // A 204 for any other order fails the 214 and 221 checks as well and
                            // ends as a toast of the server message.
                            val bundle = Bundle()
                            bundle.putBoolean("isAlliance", true)
                            receiptCodeDialog = ReceiptCodeDialog.newInstance(bundle)
                            receiptCodeDialog?.setIReceiptClick(
                                    OrdersFragmentSendOrderOnResponseClosure1x2(
                                            this@OrdersFragment,
                                            order
                                    )
                            )
                            receiptCodeDialog?.show(childFragmentManager, "ReceiptCodeDialog")
                        } else if (response.getIntValue("code") == 214) {
                            val builder = AlertDialog.Builder(mActivity)
                            builder.setTitle("提示").setMessage("未在确认送达范围内，继续操作将标记异常订单")
                                    .setPositiveButton(
                                            "继续"
                                    ) { dialog: DialogInterface, _: Int ->
                                        sendOrder(
                                                order,
                                                tag,
                                                true
                                        )
                                        dialog.dismiss()
                                    }
                                    .setNegativeButton(
                                            "取消"
                                    ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                                    .show()
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder()
                                    .setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton(
                                            "我知道了"
                                    ) { dialog: DialogFragment ->
                                        dialog.dismiss()
                                    }.show(this@OrdersFragment)
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }
                })
    }

    /**
     * 提单码确认
     */
    fun onConfirm(order: Order, receiveCode: String) {
        // Applies the same isLoadedComplete gate as the row actions, then checks the code without
        // force.
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        receiptCodeConfirm(order, receiveCode, false)
    }

    /**
     * Posts delivery completion with the entered receive code to the same OVER_ORDER endpoint,
     * using the globally stored position instead of a fresh fix. Code 214 resends forced with the
     * same code. Errors other than 214 and 221 appear inside the receipt dialog instead of a
     * toast, so that dialog stays open with the message.
     */
    private fun receiptCodeConfirm(order: Order, receiptCode: String, isForce: Boolean) {
        showProgressDialog()
        val params: MutableMap<String, String> = HashMap()
        params["order_id"] = order.order_id
        params["receive_code"] = receiptCode
        params["courier_tag"] = GlobalVariables.longitude
                .toString() + "," + GlobalVariables.latitude.toString()
        params["is_force_over"] = if (isForce) "1" else "0"
        OkHttpUtils.post().url(UrlConstants.OVER_ORDER).headers(CommonUtils.getHeader()).tag(
                OrdersFragment::class.java
        )
                .params(params).build().execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            CommonUtils.toast("送达成功")
                            EventBus.getDefault().post(MessageEvent("insure"))
                            // Relies on sendOrder having set receiptCodeDialog before this request
                            // was made.
                            receiptCodeDialog!!.dismiss()
                            onRefresh()
                            isLoadedComplete = false
                        } else if (response.getIntValue("code") == 214) {
                            val builder = AlertDialog.Builder(mActivity)
                            builder.setTitle("提示").setMessage("未在确认送达范围内，继续操作将标记异常订单")
                                    .setPositiveButton(
                                            "继续"
                                    ) { dialog: DialogInterface, _: Int ->
                                        receiptCodeConfirm(
                                                order,
                                                receiptCode,
                                                true
                                        )
                                        dialog.dismiss()
                                    }
                                    .setNegativeButton(
                                            "取消"
                                    ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                                    .show()
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder()
                                    .setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton(
                                            "我知道了"
                                    ) { dialog: DialogFragment ->
                                        dialog.dismiss()
                                    }
                                    .show(this@OrdersFragment)
                        } else {
                            receiptCodeDialog!!.setErrorMessage(response.getString("message"))
                        }
                    }
                })
    }

    /**
     * 下发语音听单码处理
     */
    fun onSendVoice(order: Order) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        showProgressDialog()
        // Uses a StringCallback and parses the body itself. A body that is not JSON is reported as
        // a network error.
        OkHttpUtils.post().url(UrlConstants.SEND_RECEIVE_CODE_VOICE)
                .headers(CommonUtils.getHeader()).tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id).build().execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: String, id: Int) {
                        dismissProgressDialog()
                        try {
                            val res = JSON.parseObject(response)
                            if (res.getIntValue("code") == 200) {
                                CommonUtils.toast("发送成功")
                            } else {
                                CommonUtils.toast(res.getString("message"))
                            }
                        } catch (e: JSONException) {
                            CommonUtils.toast("网络异常")
                        }
                    }
                })
    }

    /**
     * 查看地址
     */
    override fun onLookAddress(position: Int) {
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        // Applies the same stale-position check as the other row actions, after the load gate.
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        val intent = Intent(mActivity, LookAddressActivity::class.java)
        intent.putExtra("order", orders[position])
        startActivity(intent)
    }

    /**
     * 导航取货点
     */
    override fun onNavigateStart(order: Order) {
        // get_tag is read as "longitude,latitude", so "120.1,30.2" gives lo 120.1 and ln 30.2.
        // Without a comma the coordinates are left out and only the address is sent. An isgetorder
        // of 1 marks the pickup leg.
        val tagStart = order.get_tag
        val intent = Intent(mActivity, DaoHangActivity::class.java)
        if (tagStart != null && tagStart.isNotEmpty() && tagStart.contains(",")) {
            intent.putExtra("lo", tagStart.split(",".toRegex()).toTypedArray()[0].toDouble())
            intent.putExtra("ln", tagStart.split(",".toRegex()).toTypedArray()[1].toDouble())
        }
        intent.putExtra("isgetorder", 1)
        intent.putExtra("address", order.get_address)
        startActivity(intent)
    }

    /**
     * 导航送货点
     */
    override fun onNavigateEnd(order: Order) {
        val tagEnd = order.customer_tag
        // Unlike pickup, delivery navigation requires coordinates. An empty customer_tag, or one
        // without a comma, stops with a toast. An isgetorder of 2 marks the delivery leg.
        if (TextUtils.isEmpty(tagEnd) || !tagEnd.contains(",")) {
            CommonUtils.toast("没有送达坐标，没法导航")
            return
        }
        val intent = Intent(mActivity, DaoHangActivity::class.java)
        intent.putExtra("lo", tagEnd.split(",".toRegex()).toTypedArray()[0].toDouble())
        intent.putExtra("ln", tagEnd.split(",".toRegex()).toTypedArray()[1].toDouble())
        intent.putExtra("isgetorder", 2)
        intent.putExtra("address", order.customer_address)
        intent.putExtra("isgetorder", 2)
        startActivity(intent)
    }

    /**
     * 出示收款二维码
     */
    override fun onShowReceiptMoneyQR(order: Order) {
        val bundle = Bundle()
        bundle.putString("order_id", order.order_id)
        val dialog = ReceiptMoneyQRDialog.newInstance(bundle)
        // A successful payment continues into the normal delivery flow, including the location fix
        // and confirmation dialog.
        dialog.onPaySuccess = { onOverOrder(order) }
        dialog.show(childFragmentManager, "ReceiptMoneyQRDialog")
    }

    /**
     * Checks only for a stale position, not the load gate. The dialog is added with
     * commitAllowingStateLoss, so the commit does not throw if the fragment state has already been
     * saved.
     */
    override fun onSendMessage(position: Int) {
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        val bundle = Bundle()
        bundle.putSerializable("order", orders[position])
        sendMessageNorDialog = SendMessageNorDialog.newInstance(bundle)
        sendMessageNorDialog!!.setOnClick(this)
        val ft = childFragmentManager.beginTransaction()
        ft.add(sendMessageNorDialog!!, "SendMessageNorDialog")
        ft.commitAllowingStateLoss()
    }

    /**
     * 订单详情抢单
     */
    override fun onDialogGrab(order: Order) {
        // Called from the order dialog with the order itself, so only the load gate applies. The
        // result arrives in onHttpRequest under GRAB_ORDER, which closes that dialog.
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        showProgressDialog()
        val params: MutableMap<String, String> = HashMap()
        params["order_id"] = order.order_id
        params["courier_tag"] = GlobalVariables.longitude
                .toString() + "," + GlobalVariables.latitude.toString()
        doHttp(
                GRAB_ORDER,
                HttpMethod.POST,
                UrlConstants.GRAB_ORDER,
                params,
                OrdersFragment::class.java
        )
    }

    /**
     * 订单详情收单
     */
    override fun onDialogAccept(order: Order) {
        // Dialog counterpart of onAcceptOrder, and it also skips the stale-position check because
        // it receives the order directly.
        if (!isLoadedComplete) {
            CommonUtils.toast("正在加载订单中")
            return
        }
        showProgressDialog()
        val params: MutableMap<String, String> = HashMap()
        params["order_id"] = order.order_id
        params["courier_tag"] = GlobalVariables.longitude
                .toString() + "," + GlobalVariables.latitude.toString()
        doHttp(
                ACCEPT_ORDER,
                HttpMethod.POST,
                UrlConstants.ACCEPT_ORDER,
                params,
                OrdersFragment::class.java
        )
    }

    /**
     * Offers whichever of the merchant and customer numbers are present. With neither number, only
     * the toast appears, because each of the three later branches needs at least one number.
     */
    override fun onContact(position: Int) {
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        if (TextUtils.isEmpty(orders[position].customer_tel) && TextUtils.isEmpty(
                        orders[position].get_tel
                )
        ) {
            CommonUtils.toast("没有商户和客户电话号码")
        }
        if (!TextUtils.isEmpty(orders[position].customer_tel) && !TextUtils.isEmpty(orders[position].get_tel)) {
            // Item indices line up with tels: 0 is the merchant, 1 the customer and 2 cancel.
            // Example: choosing index 1 dials customer_tel.
            val items = arrayOf<CharSequence>(
                    "商户电话：" + orders[position].get_tel, "客户电话：" + orders[position].customer_tel, "取消"
            )
            val tels: Array<String?> = arrayOf(orders[position].get_tel, orders[position].customer_tel)
            AlertDialog.Builder(mActivity).setTitle("拨打电话").setItems(items)
            { dialog: DialogInterface, which: Int ->
                if (which == 2) {
                    dialog.dismiss()
                } else {
                    val tel = tels[which]
                    CommonUtils.call(
                            mActivity, tel
                    )
                    dialog.dismiss()
                }
            }
                    .show()
        }
        if (TextUtils.isEmpty(orders[position].customer_tel) && !TextUtils.isEmpty(orders[position].get_tel)) {
            // Single-number menus put cancel at index 1, so index 0 is the only choice that dials.
            val items = arrayOf<CharSequence>("商户电话：" + orders[position].get_tel, "取消")
            val tels: Array<String?> = arrayOf(orders[position].get_tel)
            AlertDialog.Builder(mActivity).setTitle("拨打电话").setItems(items)
            { dialog: DialogInterface, which: Int ->
                if (which == 1) {
                    dialog.dismiss()
                } else {
                    val tel = tels[which]
                    CommonUtils.call(
                            mActivity, tel
                    )
                    dialog.dismiss()
                }
            }
                    .show()
        }
        if (!TextUtils.isEmpty(orders[position].customer_tel) && TextUtils.isEmpty(orders[position].get_tel)) {
            val items = arrayOf<CharSequence>("客户电话：" + orders[position].customer_tel, "取消")
            val tels: Array<String?> = arrayOf(orders[position].customer_tel)
            AlertDialog.Builder(mActivity).setTitle("拨打电话").setItems(items)
            { dialog: DialogInterface, which: Int ->
                if (which == 1) {
                    dialog.dismiss()
                } else {
                    val tel = tels[which]
                    CommonUtils.call(
                            mActivity, tel
                    )
                    dialog.dismiss()
                }
            }
                    .show()
        }
    }

    override fun onIntoOrderDetails(position: Int) {
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        // Passes the status and id rather than the whole order, and starts the activity from
        // mActivity.
        val intent = Intent(mActivity, OrderDetailNewActivity::class.java)
        intent.putExtra("status", orders[position].status)
        intent.putExtra("order_id", orders[position].order_id)
        mActivity!!.startActivity(intent)
    }

    override fun onPutMeal(order: Order) {
        //跳转到投餐页面
        val intent = Intent(mActivity, MealBoxListActivity::class.java)
        intent.putExtra("orderId", order.order_id)
        intent.putExtra("customerTel", order.customer_tel)
        startActivity(intent)
    }

    override fun onCancelPutMeal(order: Order) {
        // Asks the courier to take the goods out and close the door before the cancellation is
        // posted.
        AlertDialog.Builder(mActivity).setTitle("提示").setMessage("请取走餐柜内的商品后关闭柜门")
                .setNegativeButton("取消") { di: DialogInterface, _: Int -> di.dismiss() }
                .setPositiveButton("确认") { di: DialogInterface, _: Int ->
                    di.dismiss()
                    cancelPutMeal(order.order_id)
                }
                .show()
    }

    /**
     * Posts the put-meal cancellation without a request tag, so the cancelTag in onDestroy does
     * not cover it. On 200 the progress dialog is left showing and polling starts with
     * cupboard_order_id. A failure or a null body dismisses the dialog.
     */
    private fun cancelPutMeal(orderId: String) {
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.CANCEL_PUT_MEAL).headers(CommonUtils.getHeader())
                .addParams("order_id", orderId).build().execute(object : JSONCallBack() {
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
                            val data = response.getJSONObject("data")
                            loopCheckResult(data.getString("cupboard_order_id"))
                        }
                    }
                })
    }

    /**
     * 投餐取消轮询
     */
    private fun loopCheckResult(cupboard_order_id: String) {
        // Polls the open-box result at once and then every 3 seconds. Each tick posts a new
        // request with a fresh callback that receives this fragment. The loop runs until
        // loopDisposable is disposed, which onDestroyView does.
        Observable.interval(0, 3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        loopDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        OkHttpUtils.post().url(UrlConstants.GET_OPEN_BOX_RESULT)
                                .headers(CommonUtils.getHeader())
                                .addParams("cupboard_order_id", cupboard_order_id).build()
                                .execute(
                                        OrdersFragmentLoopCheckResultOnNextClosure1x1(
                                                this@OrdersFragment
                                        )
                                )
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    override fun onClose() {
        // Assumes an order dialog has been created earlier, since orderDialog is dereferenced
        // without a null check.
        orderDialog!!.dismiss()
    }

    /**
     * Stops the one-second ticker, cancels the requests tagged with this class and unregisters
     * from EventBus. The location client, polling loop and photo dialog are released earlier, in
     * onDestroyView.
     */
    override fun onDestroy() {
        if (countDownDisposable != null) {
            countDownDisposable!!.dispose()
        }
        OkHttpUtils.getInstance().cancelTag(OrdersFragment::class.java)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onClick(v: View) {
        val id = v.id
        // Tapping the empty-list view retries from page 1.
        if (id == R.id.ll_no_order) {
            onRefresh()
        }
    }

    /**
     * Every MessageEvent reaches all three subscribers, and each one filters by action. A push
     * refresh reloads only the assign tab, and only while it is visible to the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushRefresh(bean: MessageEvent) {
        //后台刷新数据
        if (bean.action == "OrdersFragment.pushRefresh" && isVisibleToUser&&  type == 2) {
            onRefresh()
            isVisibleRefresh = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeState(bean: MessageEvent) {
        // Uses the same filter for a duty-state change. onRefresh then shows either the resting
        // view or a reloaded list, depending on the stored state.
        if (bean.action == "ChangeState" && isVisibleToUser &&  type == 2) {
            onRefresh()
            //后台设置上班/休息后的处理
            isVisibleRefresh = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyAdapter(bean: MessageEvent) {
        // Reloads any tab, whether visible or not.
        if (bean.action == "notifyOrderList") {
            onRefresh()
        }
    }

    /**
     * 发送消息
     */
    override fun sendMessage(orderId: String, customer_tel: String, template_id: String) {
        showProgressDialog()
        // Sends only the first number: the part before "_", then the part before ",". Example:
        // "111,22_33" gives "111", "44,55" gives "44", and "66" is kept as is.
        var phoneNum = customer_tel
        if (customer_tel.contains("_")) {
            phoneNum = customer_tel.split("_".toRegex()).toTypedArray()[0].split(",".toRegex()).toTypedArray()[0]
        } else if (customer_tel.contains(",")) {
            phoneNum = customer_tel.split(",".toRegex()).toTypedArray()[0]
        }
        OkHttpUtils.post().url(UrlConstants.SEND_VOICE_NOTICE).headers(CommonUtils.getHeader())
                .addParams("tel", phoneNum)
                .addParams("template_id", template_id)
                .addParams("order_id", orderId)
                .tag(OrdersFragment::class.java)
                .build().execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        CommonUtils.toast("网络异常")
                        dismissProgressDialog()
                    }

                    override fun onResponse(response: String, id: Int) {
                        dismissProgressDialog()
                        try {
                            val res = JSON.parseObject(response)
                            if (res.getIntValue("code") == 200) {
                                CommonUtils.toast("发送成功")
                                // The message dialog closes only on success, and it uses
                                // AllowingStateLoss like the commit that showed it.
                                sendMessageNorDialog!!.dismissAllowingStateLoss()
                            } else {
                                CommonUtils.toast(res.getString("message"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            CommonUtils.toast("网络异常")
                        }
                    }
                })
    }

    override fun onImageBrowser() {
        // Suppresses the refresh on the next visible event only, since onVisibleToUserChanged sets
        // the flag back to true.
        isVisibleRefresh = false
    }

    override fun onDialogImageBrowser() {
        //不刷新列表
        isVisibleRefresh = false
    }

    /**
     * Releases the view-bound resources: the polling loop, the last location client and any open
     * photo dialog, which is also dropped from the field.
     */
    override fun onDestroyView() {
        if (loopDisposable != null) {
            loopDisposable!!.dispose()
        }
        if (mLocationClient != null) {
            mLocationClient!!.onDestroy()
        }
        if (picCertificateDialog != null) {
            picCertificateDialog!!.dismiss()
            picCertificateDialog = null
        }
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isVisible is the only flag that gates the countdown redraws.
        isVisible = isVisibleToUser
    }

    /**
     * Request codes passed to doHttp and switched on in onHttpRequest. The list codes 2 to 7 equal
     * the type values that load maps to them, and 8 to 10 are the grab, accept and deny actions.
     */
    companion object {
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

    init {
        // Creates the list before initVariables passes it to OrderAdapter.
        orders = ArrayList()
    }
}
