/*
 * Shows the orders of the group passed in the launching intent and lets the courier grab them. The
 * list is paged from the server with pull-to-refresh and endless scrolling. onRefresh and the
 * scroll listener both call load, and onHttpRequest dispatches each response by its request flag,
 * either rebuilding or extending the shared orders list and advancing mPage. A one-second ticker
 * started in fetchData counts each order's timers and redraws rows with a payload. isLoading and
 * refreshPending serialise paging: a refresh asked for during a load-more waits until that load's
 * response arrives.
 */
package com.evsatro.normalMode.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.UrlConstants
import com.evsatro.listener.EndlessRecyclerOnScrollListener
import com.evsatro.model.Groups
import com.evsatro.model.Order
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.normalMode.fragments.GroupListFragment
import com.evsatro.normalMode.fragments.OrdersFragment
import com.evsatro.normalMode.views.OrderDialog
import com.evsatro.util.CommonUtils
import com.evsatro.util.LoadMoreWrapper
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.evsatro.views.LoadingDialog
import com.qpg.distributor.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.TimeUnit

class GroupActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, OrderAdapter.IOrderViewsClick,
    OrderDialog.IOrderDialogClick {

    private var isLoadedComplete: Boolean = false

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mRefreshLayout: SwipeRefreshLayout
    private lateinit var orderAdapter: OrderAdapter
    private lateinit var btnBack: ImageButton
    private lateinit var tvTitle: TextView
    private lateinit var llNoOrder: LinearLayout
    private lateinit var loadMoreWrapper: LoadMoreWrapper

    /**
     * Backing list handed to OrderAdapter; it is mutated in place and notified through
     * loadMoreWrapper, and the ticker also edits its items every second.
     */
    private val orders = ArrayList<Order>() // 订单列表
    private var isNoMore = false // 已加载所有订单
    /**
     * Set true only by the scroll listener's load-more; refresh requests never set it, so it marks
     * just an outstanding next-page request.
     */
    private var isLoading = false // 正在加载订单中
    private var countDownDisposable: Disposable? = null
    private var orderDialog: OrderDialog? = null

    private var group: Groups? = null
    /**
     * Next page to request: reset to 1 by onRefresh and incremented only after a non-empty page
     * arrives, e.g. a refresh that returns orders leaves it at 2 for the next scroll.
     */
    private var mPage = 1// 订单获取页码
    private var isRefresh = true // 是否时再刷新订单
    /**
     * Set by onRefresh while a load-more is in flight; onHttpRequest consumes it and runs the
     * refresh once that response comes back.
     */
    private var refreshPending = false // 加载更多期间请求的刷新

    /**
     * Request flags sent with doHttp and handed back to onHttpRequest to choose the response
     * branch.
     */
    private val GET_APPOINT_GROUP_ORDERS = 1
    private val GRAB_ORDER = 8


    /**
     * Creates the loading dialog once and reuses it; it cannot be cancelled, so it stays up until
     * onHttpRequest dismisses it.
     */
    override fun showProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, R.style.loading_dialog)
        }
        loadingDialog?.show()
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.setCancelable(false)
    }

    override fun initView() {
        setContentView(R.layout.activity_group)
        btnBack = findViewById(R.id.btn_back)
        btnBack.setOnClickListener {
            finish()
        }
        tvTitle = findViewById(R.id.tv_title)
        mRecyclerView = findViewById(R.id.recycler_view)
        mRefreshLayout = findViewById(R.id.refresh_layout)
        llNoOrder = findViewById(R.id.ll_no_order)
        // Tapping the empty-list view retries the first page.
        llNoOrder.setOnClickListener { onRefresh() }

        mRecyclerView.layoutManager = RecyclerViewNoBugLinearLayoutManager(this)
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW)
        mRefreshLayout.measure(0, 0)
        mRefreshLayout.setOnRefreshListener(this)
    }

    override fun initVariables() {
        // The group extra is required: it is dereferenced with !! below and in load, so a missing
        // extra crashes.
        group = intent.getSerializableExtra("group") as Groups?

        orderAdapter = OrderAdapter(orders, this)
        orderAdapter.setOnOrderViewsClick(this)
        // The wrapper adds the load-state footer, so every notify in this class goes to the
        // wrapper rather than to orderAdapter.
        loadMoreWrapper = LoadMoreWrapper(orderAdapter)
        mRecyclerView.adapter = loadMoreWrapper

        mRecyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // Skips the request when the last page was empty or a next-page request is still
                // pending.
                if (!isNoMore && !isLoading) {
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING)
                    // Makes the response append to the list instead of replacing it.
                    isRefresh = false
                    load()
                    isLoading = true
                }
            }
        })

        tvTitle.text = group!!.group_name
    }

    override fun fetchData() {
        // Loads the first page, then starts the per-second ticker.
        onRefresh()
        countDown()
    }

    /**
     * Every second, on the main thread, decrements each positive count_down and moves out_times by
     * out_time_type, then notifies the affected rows. The subscription is kept in
     * countDownDisposable so onDestroy can stop it.
     */
    private fun countDown() {
        Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    countDownDisposable = d
                }

                override fun onNext(aLong: Long) {
                    // Row indexes to redraw, deduplicated and in ascending order.
                    val set = TreeSet<Int>()

                    var order: Order
                    for (i in 0 until orders.size) {// 抢单倒计时递减
                        order = orders[i]
                        // Stops at zero, e.g. 2 becomes 1, then 0, then is left unchanged.
                        if (order.count_down > 0) {
                            order.count_down = order.count_down - 1
                            set.add(i)
                        }
                    }

                    for (i in 0 until orders.size) {// 超时或者到达时间递增、递减
                        order = orders[i]
                        // -1 counts out_times down and 1 counts it up; any other value leaves it
                        // as is, but the row is still added, so every row is notified on each
                        // tick.
                        when (order.out_time_type) {
                            -1 -> {
                                order.out_times = order.out_times - 1
                            }
                            1 -> {
                                order.out_times = order.out_times + 1
                            }
                        }
                        set.add(i)
                    }

                    for (i in set) {
                        // RecyclerView hands this payload to the adapter's bind, which can tell a
                        // timer tick apart from a data change.
                        loadMoreWrapper.notifyItemChanged(i, "TimeChange")
                    }
                }

                override fun onError(e: Throwable) {

                }

            })
    }

    /**
     * Handles both request flags. Every response first clears the progress dialog and refresh
     * spinner, then failures stop with a toast and successes update the list or finish a grab.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        dismissProgressDialog()
        mRefreshLayout.isRefreshing = false
        isLoadedComplete = true
        // A finished load-more clears isLoading before the pending refresh runs, so onRefresh does
        // not defer again; that load-more's result is discarded.
        if (flag == GET_APPOINT_GROUP_ORDERS && isLoading) {
            isLoading = false
            if (refreshPending) {
                refreshPending = false
                onRefresh()
                return
            }
        }
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }
        // On a server error the list is left unchanged; isLoading is already clear, so scrolling
        // can retry the same page.
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }

        when (flag) {
            GET_APPOINT_GROUP_ORDERS -> {
                isLoading = false
                val newOrders = JSON.parseArray(res.getString("data"), Order::class.java)

                if (isRefresh) {
                    // A refresh replaces the whole list with the new first page.
                    orders.clear()
                    loadMoreWrapper.notifyDataSetChanged()
                }

                // An empty first page shows the empty view and returns without changing isNoMore
                // or mPage.
                if (isRefresh && newOrders.size == 0) {// 返回的订单无数据，并且第一页刷新就没有订单，显示无订单背景
                    llNoOrder.visibility = View.VISIBLE
                    return
                } else {
                    llNoOrder.visibility = View.GONE
                }

                // An empty later page shows the end footer, and isNoMore blocks further scroll
                // loads until a non-empty page clears it.
                if (newOrders.size == 0) {
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END)
                    isNoMore = true
                    return
                }

                // Orders equal to incoming ones under Order's equals are removed first, so an
                // order repeated across pages appears once, at the end, with the new data.
                orders.removeAll(newOrders)
                orders.addAll(newOrders)
                loadMoreWrapper.notifyDataSetChanged()
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE)
                mPage += 1
                isNoMore = false
            }

            GRAB_ORDER -> {
                // After a successful grab, the detail dialog is closed if it is showing and the
                // list reloads from page 1.
                orderDialog?.apply {
                    if (isVisible) {
                        dismiss()
                    }
                }
                CommonUtils.toast("抢单成功")
                onRefresh()
                isLoadedComplete = false
            }
        }
    }

    /**
     * 获取分组中的订单
     */
    private fun load() {
        // Sends the current mPage and the courier's position as "longitude,latitude"; isRefresh,
        // set by the caller, decides whether the response replaces or extends the list.
        val map = HashMap<String, String>()
        map["page"] = "$mPage" // 页码
        map["courier_tag"] = "${GlobalVariables.longitude},${GlobalVariables.latitude}" // 司骑标签 --- 自己的经纬度
        map["group_id"] = group!!.group_id

        doHttp(
            GET_APPOINT_GROUP_ORDERS,
            HttpMethod.GET,
            UrlConstants.GET_APPOINT_GROUP_ORDERS,
            map,
            GroupActivity::class.java
        )
    }

    /**
     * Shows the spinner immediately; if a load-more is pending, it only records the request,
     * otherwise it restarts paging at page 1.
     */
    override fun onRefresh() {
        mRefreshLayout.isRefreshing = true
        if (isLoading) {
            refreshPending = true
            return
        }
        mPage = 1
        isRefresh = true
        load()
    }

    /**
     * 订单列表点击事件
     *
     * @param position
     */
    override fun onClickContent(position: Int) {// 弹出订单详情页面
        // A position past the end means the row is stale, e.g. 3 orders and position 3 gives 2 <
        // 3, so the list is reloaded instead.
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }

        orderDialog = OrderDialog()
        orderDialog!!.apply {
            setOnOrderDialogClick(this@GroupActivity)
            val dbld = Bundle()
            dbld.putSerializable("order", orders[position])
            arguments = dbld
            // The dialog writes the chosen delay back into the order; the catch covers the list
            // shrinking while the dialog is open.
            setDelayTime {
                try {
                    orders[position].delayTime = it
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
            show(
                this@GroupActivity
                    .supportFragmentManager, "OrderDetailsDialog"
            )
        }
    }

    /**
     * 抢单按钮点击事件
     *
     * @param position
     */
    override fun onGrabOrder(position: Int) {
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }

        // Grabs at once only when the order's delayTime equals the user's delayed_grab_order;
        // otherwise the detail dialog opens and its grab goes through onDialogGrab.
        if (GlobalVariables.user.delayed_grab_order == orders[position].delayTime) {
            showProgressDialog()
            val map = HashMap<String, String>()
            map["order_id"] = orders[position].order_id
            map["courier_tag"] = "${GlobalVariables.longitude},${GlobalVariables.latitude}"
            doHttp(GRAB_ORDER, HttpMethod.POST, UrlConstants.GRAB_ORDER, map, GroupListFragment::class.java)
        } else {
            orderDialog = OrderDialog()
            orderDialog!!.apply {
                setOnOrderDialogClick(this@GroupActivity)
                val dbld = Bundle()
                dbld.putSerializable("order", orders[position])
                arguments = dbld
                setDelayTime {
                    try {
                        orders[position].delayTime = it
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }
                show(
                    this@GroupActivity
                        .supportFragmentManager, "OrderDetailsDialog"
                )
            }
        }
    }

    override fun onNavigateStart(order: Order) {
        val tag = order.get_tag
        val intent = Intent(this, DaoHangActivity::class.java)
        // Pickup coordinates are optional here: without a comma-separated tag the intent carries
        // only the address, with the first part as "lo" and the second as "ln".
        if (!tag.isNullOrEmpty() && tag.contains(",")) {
            val split = tag.split(",")
            intent.putExtra("lo", split[0].toDouble())
            intent.putExtra("ln", split[1].toDouble())
        }

        intent.putExtra("isgetorder", 1)
        intent.putExtra("address",order.get_address)
        startActivity(intent)
    }

    override fun onNavigateEnd(order: Order) {
        val customerTag = order.customer_tag
        // Delivery navigation, unlike pickup, requires coordinates and stops with a toast without
        // them; isgetorder is 2 here against 1 for pickup.
        if (TextUtils.isEmpty(customerTag) || !customerTag!!.contains(",")) {
            CommonUtils.toast("没有送达坐标，没法导航")
            return
        }
        val intent = Intent(this, DaoHangActivity::class.java)
        val split = customerTag!!.split(",")
        intent.putExtra("lo", split[0].toDouble())
        intent.putExtra("ln", split[1].toDouble())
        intent.putExtra("isgetorder", 2)
        intent.putExtra("address",order.customer_address)
        startActivity(intent)
    }

    override fun onLookAddress(position: Int) {
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        val intent = Intent(this, LookAddressActivity::class.java)
        intent.putExtra("order", orders[position])
        startActivity(intent)
    }

    override fun onClose() {
        orderDialog!!.dismiss()
    }

    override fun onDialogImageBrowser() {

    }

    override fun onDialogGrab(order: Order) {
        // Sends the same grab request as onGrabOrder, so success is handled by the GRAB_ORDER
        // branch of onHttpRequest.
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["courier_tag"] = "${GlobalVariables.longitude},${GlobalVariables.latitude}"
        doHttp(GRAB_ORDER, HttpMethod.POST, UrlConstants.GRAB_ORDER, map, OrdersFragment::class.java)
    }

    override fun onDestroy() {
        // Stops the ticker so it no longer edits orders or notifies the adapter after destruction.
        countDownDisposable?.dispose()
        super.onDestroy()
    }

    override fun onAcceptOrder(position: Int) {

    }

    override fun onDenyOrder(position: Int) {

    }

    override fun onPutMeal(order: Order) {

    }

    override fun onCancelPutMeal(order: Order) {

    }

    override fun onArriveOrder(position: Int) {

    }

    override fun onLeaveSendOrder(position: Int) {

    }

    override fun onOverOrder(order: Order) {

    }

    override fun onSendMessage(position: Int) {

    }

    override fun onContact(position: Int) {

    }

    override fun onIntoOrderDetails(position: Int) {

    }

    override fun onDialogAccept(order: Order) {

    }

    override fun onImageBrowser() {

    }

    override fun onShowReceiptMoneyQR(order: Order) {

    }
}
