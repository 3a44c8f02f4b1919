/*
 * Shows group orders either as a paged list of single orders or as a list of groups with their
 * order counts, and getListStyle picks which on each refresh. onRefresh builds a new adapter when
 * the style changes. It then either clears everything while the stored "state" is not "0", or
 * resets to page 1 and calls load; the HTTP result comes back through onHttpRequest, keyed by the
 * request flag. The isLoading, isRefresh, isNoMore and refreshPending flags make pull-to-refresh
 * and endless scrolling share the orders list, so a refresh asked for during a page load runs once
 * that load returns. A one-second RxJava ticker started by fetchData changes timer fields on the
 * shared orders and redraws rows, while EventBus events and the order dialog trigger refreshes and
 * grab requests.
 */
package com.evsatro.normalMode.fragments

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.BaseFragment
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.UrlConstants
import com.evsatro.listener.EndlessRecyclerOnScrollListener
import com.evsatro.model.Groups
import com.evsatro.model.MessageEvent
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.DaoHangActivity
import com.evsatro.normalMode.activities.GroupActivity
import com.evsatro.normalMode.activities.LookAddressActivity
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.normalMode.views.OrderDialog
import com.evsatro.util.CommonUtils
import com.evsatro.util.LoadMoreWrapper
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.views.LoadingDialog
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.TreeSet
import java.util.concurrent.TimeUnit

class GroupListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, OrderAdapter.IOrderViewsClick, OrderDialog.IOrderDialogClick {

    /**
     * Holds loadMoreWrapper when listStyle is 0 and groupAdapter when it is 1; no adapter is set
     * until the first onRefresh.
     */
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Set in the ticker's onSubscribe and disposed in onDestroy; without that the interval would
     * keep touching orders after the fragment is gone.
     */
    private var countDownDisposable: Disposable? = null
    private lateinit var llNoOrder: LinearLayout
    private lateinit var mRefreshLayout: SwipeRefreshLayout
    /**
     * Banner shown by groupOrder instead of an automatic refresh; it is hidden when tapped or when
     * an order page arrives.
     */
    private var llHandRefresh: LinearLayout? = null
    /**
     * Created on the first successful grab and reused for every later one.
     */
    private var grabSuccess: MediaPlayer? = null

    /**
     * Reuses a single dialog and makes it non-cancelable, so it stays up until onHttpRequest calls
     * dismissProgressDialog.
     */
    override fun showProgressDialog() {
        if (loadingDialog == null) loadingDialog = LoadingDialog(mActivity, R.style.loading_dialog)
        loadingDialog!!.show()
        loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.setCancelable(false)
    }

    override fun initVariables() {}

    /**
     * EventBus registration here is paired with unregister in onDestroy. The adapter is not
     * attached here, because listStyle starts at -1 and the first onRefresh builds it.
     */
    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        view = inflater.inflate(R.layout.fragment_group_list, container, false)
        EventBus.getDefault().register(this)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        mRefreshLayout = view.findViewById(R.id.refresh_layout)
        llNoOrder = view.findViewById(R.id.ll_no_order)
        // Tapping the empty-list view retries the request.
        llNoOrder.setOnClickListener { onRefresh() }
        llResting = view.findViewById(R.id.ll_resting)
        mRecyclerView.layoutManager = RecyclerViewNoBugLinearLayoutManager(mActivity)
        mRefreshLayout.setColorSchemeColors(-0xffff01, -0xff0100, -0x10000, -0x100)
        mRefreshLayout.measure(0, 0)
        mRefreshLayout.setOnRefreshListener(this)
        llHandRefresh = view.findViewById(R.id.ll_hand_refresh)
        llHandRefresh!!.setOnClickListener {
            llHandRefresh!!.visibility = View.GONE
            onRefresh()
        }
    }

    /**
     * Only starts the ticker; order data is first requested through onVisibleToUserChanged, which
     * calls onRefresh while isVisibleRefresh is still true.
     */
    override fun fetchData() {
        countDown()
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // After image browsing has cleared isVisibleRefresh, the next time the fragment becomes
        // visible it skips the refresh and sets the flag back, so the visit after that refreshes
        // again.
        if (isVisibleToUser) if (isVisibleRefresh) onRefresh() else isVisibleRefresh = true
    }

    /**
     * Every second, counts each positive count_down down by one and then moves out_times up for
     * out_time_type 1 and down for -1. For example, count_down 3 reads 2 after one tick and
     * reaches 0 after three, then stays there. A TreeSet keeps each index once and in ascending
     * order for the change notifications.
     */
    private fun countDown() {
        // Ticks every second to update the countdown and timeout displays
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        countDownDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        val set: MutableSet<Int> = TreeSet()
                        for (i in orders.indices) {
                            val order = orders[i]
                            if (order.count_down > 0) {
                                order.count_down = order.count_down - 1
                                set.add(i)
                            }
                        }
                        for (i in orders.indices) {
                            val order = orders[i]
                            when (order.out_time_type) {
                                1 -> {
                                    order.out_times = order.out_times + 1
                                }
                                -1 -> {
                                    order.out_times = order.out_times - 1
                                }
                            }
                            // Every index is added whatever its type, so each row is redrawn on
                            // every tick even when nothing in it changed.
                            set.add(i)
                        }
                        for (i in set) {
                            // The "TimeChange" payload goes with each per-row change notification,
                            // so a partial bind can tell a timer update apart from a full rebind.
                            loadMoreWrapper!!.notifyItemChanged(i, "TimeChange")
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    /**
     * Every response, failed or not, first clears the progress dialog and the refresh spinner.
     * isLoading is cleared only for the order-list flag, because load sets it only for that
     * request.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        dismissProgressDialog()
        mRefreshLayout.setRefreshing(false)
        if (flag == GET_GROUP_ORDERS) isLoading = false
        // A refresh asked for during load-more was deferred by onRefresh; this response is
        // dropped, even a successful one, and a page-1 refresh starts instead.
        if (flag == GET_GROUP_ORDERS && refreshPending) {
            refreshPending = false
            onRefresh()
            return
        }
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }
        // Any code other than 200 shows the server message and leaves the list, the page number
        // and the load state unchanged.
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }
        if (flag == GET_GROUP_ORDERS) {
            llHandRefresh!!.visibility = View.GONE
            val `object` = JSON.parseObject(res.getString("data"))
            // Entries 0 and 1 of order_stat become the two dot counts posted to the tabs.
            val array = JSON.parseArray(`object`.getString("order_stat"))
            EventBus.getDefault().post(MessageEvent("OpenOrdersFragment.changeDot0", array.getString(0)))
            EventBus.getDefault().post(MessageEvent("OpenOrdersFragment.changeDot1", array.getString(1)))
            val orderList = JSON.parseArray<Order>(`object`.getString("orders"), Order::class.java)
            // On a refresh the list is cleared before merging, so page 1 replaces the earlier
            // contents instead of adding to them.
            if (isRefresh) {
                orders.clear()
                loadMoreWrapper!!.notifyDataSetChanged()
            }
            //第一次请求就返回没有数据时显示无订单页面
            if (isRefresh && orderList.size == 0) {
                llNoOrder.visibility = View.VISIBLE
                return
            } else {
                llNoOrder.visibility = View.GONE
            }
            //防止下拉加载请求最后一页刚好等于每页的订单个数，而下一页无数据
            if (orderList.size == 0) {
                // Setting isNoMore stops onLoadMore from requesting again until a later non-empty
                // page sets it back to false.
                loadMoreWrapper!!.setLoadState(loadMoreWrapper!!.LOADING_END)
                isNoMore = true
                return
            }
            // Removing before adding relies on Order equality: an order that shows up again on a
            // later page keeps only its newer copy, moved to the end.
            orders.removeAll(orderList)
            orders.addAll(orderList)
            loadMoreWrapper!!.notifyDataSetChanged()
            loadMoreWrapper!!.setLoadState(loadMoreWrapper!!.LOADING_COMPLETE)
            // The page number goes up only after a non-empty page, so an empty or failed page is
            // asked for again with the same number.
            mPage++
            isNoMore = false
        } else if (flag == GRAB_ORDER) {
            // Closes the grab dialog if it is showing, then reloads from page 1 so the grabbed
            // order drops out of the list.
            if (orderDialog != null) {
                if (orderDialog!!.isVisible) orderDialog!!.dismiss()
            }
            CommonUtils.toast("抢单成功")
            playGrabSuccessMedia()
            this.onRefresh()
        } else if (flag == GET_GROUP_ORDER_COUNT) {
            // The group list is replaced whole on each count response.
            groups.clear()
            val groupList = JSON.parseArray(res.getString("data"), Groups::class.java)
            groups.addAll(groupList)
            groupAdapter.notifyDataSetChanged()
        }
    }

    /**
     * With listStyle still -1 nothing is requested. courier_tag is longitude then latitude, joined
     * by a comma: 120.1 and 30.2 give "120.1,30.2". Only the order-list request sets isLoading.
     */
    private fun load() {
        if (listStyle == 0) {
            // style分两种, 0是普通订单列表(默认), 1是分组样式
            val params: MutableMap<String, String> = HashMap()
            params["page"] = mPage.toString()
            params["size"] = "20"
            params["courier_tag"] = GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude
            isLoading = true
            doHttp(GET_GROUP_ORDERS, HttpMethod.GET, UrlConstants.GET_GROUP_ORDERS, params, GroupListFragment::class.java)
        } else if (listStyle == 1) {
            doHttp(GET_GROUP_ORDER_COUNT, HttpMethod.GET, UrlConstants.GET_GROUP_ORDER_COUNT, null, GroupListFragment::class.java)
        }
    }

    /**
     * The adapter is rebuilt only when the configured style differs from the current one. For
     * style 0 the wrapper and a scroll listener are attached, and that listener loads the next
     * page only when no load is running and more data may exist.
     */
    override fun onRefresh() {
        if (listStyle != getListStyle()) {
            listStyle = getListStyle()
            if (listStyle == 0) {
                orderAdapter = OrderAdapter(orders, mActivity)
                orderAdapter!!.setOnOrderViewsClick(this)
                loadMoreWrapper = LoadMoreWrapper(orderAdapter)
                mRecyclerView.adapter = loadMoreWrapper
                mRecyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
                    override fun onLoadMore() {
                        if (!isNoMore && !isLoading) {
                            loadMoreWrapper!!.setLoadState(loadMoreWrapper!!.LOADING)
                            isRefresh = false
                            load()
                        }
                    }
                })
            } else if (listStyle == 1) {
                llNoOrder.visibility = View.GONE
                groupAdapter = GroupAdapter()
                mRecyclerView.adapter = groupAdapter
            }
        }
        // Any stored state other than "0" counts as resting: both lists are emptied, the resting
        // view is shown, both tab dots are set to "0", and no request is sent.
        if ("0" != SharedPreferenceUtil.getString("state")) {
            orders.clear()
            groups.clear()
            if (loadMoreWrapper != null) loadMoreWrapper!!.notifyDataSetChanged()
            if (groupAdapter != null) groupAdapter.notifyDataSetChanged()
            llResting.visibility = View.VISIBLE
            llNoOrder.visibility = View.GONE
            EventBus.getDefault().post(MessageEvent("OpenOrdersFragment.changeDot0", "0"))
            EventBus.getDefault().post(MessageEvent("OpenOrdersFragment.changeDot1", "0"))
            mRefreshLayout.setRefreshing(false)
        } else {
            llResting.visibility = View.GONE
            mRefreshLayout.setRefreshing(true)
            // A refresh during a running load is only recorded; onHttpRequest runs it when that
            // load returns, so two responses never merge into the list at once.
            if (isLoading) {
                refreshPending = true
                return
            }
            // Page 1 with isRefresh makes onHttpRequest clear the list before adding the response.
            mPage = 1
            isRefresh = true
            load()
        }
    }

    /**
     * Starts at -1 so that the first onRefresh always sees a change and attaches an adapter.
     */
    private var listStyle = -1 //0是普通订单列表(默认), 1是分组样式
    private var mPage = 1
    private lateinit var llResting: LinearLayout
    private var orderAdapter: OrderAdapter? = null
    private var loadMoreWrapper: LoadMoreWrapper? = null
    private val orders: MutableList<Order> = ArrayList()
    private val groups: MutableList<Groups> = ArrayList()
    private var groupAdapter = GroupAdapter()
    /**
     * Request flags passed to doHttp and matched again in onHttpRequest.
     */
    private val GET_GROUP_ORDERS = 1
    private val GET_GROUP_ORDER_COUNT = 2
    private val GRAB_ORDER = 8
    private var isNoMore = false
    private var isLoading = false
    /**
     * True for page-1 loads and false for scroll loads; it decides whether a response clears the
     * list first.
     */
    private var isRefresh = true
    private var refreshPending = false // 加载更多期间请求的刷新
    /**
     * A position past the end of the list refreshes instead. With 3 orders, position 3 fails 2 < 3
     * is false... it gives 2 < 3 and refreshes. The dialog's delay callback writes delayTime back
     * by position and ignores IndexOutOfBoundsException if the list has shrunk since.
     */
    override fun onClickContent(position: Int) {
        if (orders.size - 1 < position) {
            this.onRefresh()
            return
        }
        orderDialog = OrderDialog()
        orderDialog!!.setOnOrderDialogClick(this)
        val bundle = Bundle()
        bundle.putSerializable("order", orders[position])
        orderDialog!!.arguments = bundle
        orderDialog!!.setDelayTime { delayTime -> try {
            orders[position].delayTime = delayTime
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } }
        orderDialog!!.show(childFragmentManager, "OrderDetailsDialog")
    }

    /**
     * These adapter actions do nothing in this list.
     */
    override fun onAcceptOrder(position: Int) {}
    override fun onDenyOrder(position: Int) {}
    override fun onIntoOrderDetails(position: Int) {}
    override fun onArriveOrder(position: Int) {}
    override fun onPutMeal(order: Order) {}
    override fun onCancelPutMeal(order: Order) {}
    override fun onLeaveSendOrder(position: Int) {}
    override fun onOverOrder(order: Order) {}
    override fun onSendMessage(position: Int) {}
    override fun onContact(position: Int) {}
    override fun onShowReceiptMoneyQR(order: Order) {}
    /**
     * Grabs at once when the order's delayTime equals the user's delayed_grab_order. Otherwise it
     * opens OrderDialog, whose callback may update delayTime, and the grab then arrives through
     * onDialogGrab.
     */
    override fun onGrabOrder(position: Int) {
        if (orders.size - 1 < position) {
            this.onRefresh()
            return
        }
        //是否是选择性抢单
        if (GlobalVariables.user.delayed_grab_order == orders[position].delayTime) {
            showProgressDialog()
            val params: MutableMap<String, String> = HashMap()
            val order_id = orders[position].order_id
            params["order_id"] = order_id
            params["courier_tag"] = GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude
            doHttp(GRAB_ORDER, HttpMethod.POST, UrlConstants.GRAB_ORDER, params, GroupListFragment::class.java)
        } else {
            orderDialog = OrderDialog()
            orderDialog!!.setOnOrderDialogClick(this)
            val bundle = Bundle()
            bundle.putSerializable("order", orders[position])
            orderDialog!!.arguments = bundle
            orderDialog!!.setDelayTime { delayTime -> try {
                orders[position].delayTime = delayTime
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } }
            orderDialog!!.show(childFragmentManager, "OrderDetailsDialog")
        }
    }

    override fun onLookAddress(position: Int) {
        if (orders.size - 1 < position) {
            this.onRefresh()
            return
        }
        val intent = Intent(mActivity, LookAddressActivity::class.java)
        intent.putExtra("order", orders[position])
        startActivity(intent)
    }

    /**
     * lo and ln are added only when get_tag has a comma; otherwise navigation starts with just the
     * pickup address. Parts that are not numbers throw NumberFormatException.
     */
    override fun onNavigateStart(order: Order) {
        val get_tag = order.get_tag
        val intent = Intent(mActivity, DaoHangActivity::class.java)
        if (!get_tag.isNullOrEmpty() && get_tag.contains(",")) {
            val gp = get_tag.split(",".toRegex()).toTypedArray()
            intent.putExtra("lo", gp[0].toDouble())
            intent.putExtra("ln", gp[1].toDouble())
        }
        intent.putExtra("isgetorder", 1)
        intent.putExtra("isShowMenu", true)
        intent.putExtra("address", order.get_address)
        startActivity(intent)
    }

    /**
     * Unlike the pickup case, a missing or comma-less customer_tag stops navigation with a toast.
     */
    override fun onNavigateEnd(order: Order) {
        val customer_tag = order.customer_tag
        if (TextUtils.isEmpty(customer_tag) || !customer_tag!!.contains(",")) {
            CommonUtils.toast("没有送达坐标，没法导航")
            return
        }
        val intent = Intent(mActivity, DaoHangActivity::class.java)
        val gp = customer_tag!!.split(",".toRegex()).toTypedArray()
        intent.putExtra("lo", gp[0].toDouble())
        intent.putExtra("ln", gp[1].toDouble())
        intent.putExtra("isgetorder", 2)
        intent.putExtra("isShowMenu", true)
        intent.putExtra("address", order.customer_address)
        intent.putExtra("isgetorder", 2)
        startActivity(intent)
    }

    private var orderDialog: OrderDialog? = null
    /**
     * Cleared by the two image-browser callbacks and set again by event-driven refreshes; it
     * decides whether becoming visible triggers onRefresh.
     */
    private var isVisibleRefresh = true
    /**
     * Opening the image browser clears the flag, so coming back from it does not reload the list.
     */
    override fun onImageBrowser() {
        isVisibleRefresh = false
    }

    override fun onDialogImageBrowser() {
        isVisibleRefresh = false
    }

    /**
     * Relies on orderDialog having been assigned, which happens before any dialog that could call
     * this is shown.
     */
    override fun onClose() {
        orderDialog!!.dismiss()
    }

    override fun onDialogAccept(order: Order) {}
    /**
     * Sends the same grab request as onGrabOrder, using the order the dialog holds.
     */
    override fun onDialogGrab(order: Order) {
        showProgressDialog()
        val params: MutableMap<String, String> = HashMap()
        val order_id = order.order_id
        params["order_id"] = order_id
        params["courier_tag"] = GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude
        doHttp(GRAB_ORDER, HttpMethod.POST, UrlConstants.GRAB_ORDER, params, OrdersFragment::class.java)
    }

    private fun playGrabSuccessMedia() {
        if (grabSuccess == null) {
            grabSuccess = MediaPlayer.create(mActivity, R.raw.qiangdanchenggong)
        }
        grabSuccess!!.start()
    }

    /**
     * EventBus hands every MessageEvent to both subscribers, and each one filters by action.
     * Events are handled only while the fragment is visible. If the user has the hand-refresh
     * option in style 0, the banner is shown instead; a visible dialog also blocks the refresh, so
     * rows don't change underneath it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun groupOrder(e: MessageEvent) {
        if (e.action == "groupOrder" && isVisibleToUser) {
            if (GlobalVariables.user.hand_refresh_group_order == 1 && getListStyle() == 0) {
                llHandRefresh!!.visibility = View.VISIBLE
            } else {
                if (orderDialog != null) {
                    if (orderDialog!!.isVisible) return
                }
                this.onRefresh()
                isVisibleRefresh = true
            }
        }
    }

    /**
     * A state change refreshes at once while visible, which also brings up or hides the resting
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeState(event: MessageEvent) {
        if (event.action == "ChangeState") {
            if (isVisibleToUser) {
                this.onRefresh()
                isVisibleRefresh = true
            }
        }
    }

    /**
     * When is_open_own_app_config is "1", the locally stored group_list_style is used; otherwise
     * the server's group_grab_order_style is used. Both default to 0.
     */
    private fun getListStyle(): Int {
        return if (TextUtils.equals(GlobalVariables.user?.is_open_own_app_config, "1")) {
            SharedPreferenceUtil.getInt("group_list_style", 0)
        } else GlobalVariables.user?.group_grab_order_style ?: 0
    }

    /**
     * Stops the ticker, stops event delivery and cancels pending requests tagged with this class
     * before the fragment is torn down.
     */
    override fun onDestroy() {
        countDownDisposable?.dispose()
        EventBus.getDefault().unregister(this)
        OkHttpUtils.getInstance().cancelTag(GroupListFragment::class.java)
        super.onDestroy()
    }

    /**
     * Reads the fragment's groups list directly, so callers must notify it after changing that
     * list. Tapping a row opens GroupActivity with that group.
     */
    inner class GroupAdapter : RecyclerView.Adapter<GroupAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(mActivity).inflate(R.layout.item_group, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val group = groups[position]
            holder.tvName.text = group.group_name
            holder.tvOrderCount.text = group.order_count
            holder.itemView.setOnClickListener {
                val intent = Intent(mActivity, GroupActivity::class.java)
                intent.putExtra("group", group)
                startActivity(intent)
            }
        }

        override fun getItemCount(): Int {
            return groups.size
        }

        /**
         * Looks up the two text views once per holder instead of on every bind.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvName: TextView
            var tvOrderCount: TextView

            init {
                tvName = itemView.findViewById(R.id.tv_name)
                tvOrderCount = itemView.findViewById(R.id.tv_order_count)
            }
        }
    }
}
