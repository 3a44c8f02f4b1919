/*
 * Holds the courier's order pages in three tabs, each an OrdersFragment given type 3, 4 or 5
 * through its arguments. After fetchData it polls the server for overtime orders right away and
 * then every five minutes. The result shows or hides a banner, and tapping the banner switches to
 * the matching tab. EventBus messages can trigger an immediate check or set the badge counts on
 * the first two tabs. onDestroy unregisters from EventBus, cancels tagged requests and stops
 * polling.
 */
package com.evsatro.normalMode.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSONObject
import com.flyco.tablayout.SlidingTabLayout
import com.evsatro.base.BaseFragment
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.MessageEvent
import com.evsatro.util.CommonUtils
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class MyOrdersFragment : BaseFragment() {
    private lateinit var pager: ViewPager
    private lateinit var tabLayout: SlidingTabLayout
    private lateinit var llOverTimeOrder: LinearLayoutCompat
    private var loopDisposable: Disposable? = null
    private var overTimeStatus = ""
    override fun initVariables() {
    }

    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        // Registration happens here and is undone only in onDestroy, so events can arrive at any
        // point between the two.
        EventBus.getDefault().register(this)
        view = inflater.inflate(R.layout.fragment_my_orders,container,false)
        tabLayout = view.findViewById(R.id.tab_layout)
        pager = view.findViewById(R.id.pager)
        llOverTimeOrder = view.findViewById(R.id.ll_over_time_order)
        llOverTimeOrder.setOnClickListener {
            // Status "5" opens the second tab. Anything else opens the first, including the
            // starting empty string when no check has finished yet.
            if (TextUtils.equals(overTimeStatus, "5")) {
                tabLayout.currentTab = 1
            } else {
                tabLayout.currentTab = 0
            }
        }
        // The type value in each bundle is the only thing that makes the three pages differ.
        val bundle1 = Bundle()
        bundle1.putInt("type", 3)

        val bundle2 = Bundle()
        bundle2.putInt("type", 4)

        val bundle3 = Bundle()
        bundle3.putInt("type", 5)

        val adapter = FragmentPagerItemAdapter(childFragmentManager,
                FragmentPagerItems.with(mActivity)
                        .add("待取单", OrdersFragment::class.java, bundle1)
                        .add("配送中", OrdersFragment::class.java, bundle2)
                        .add("已送达", OrdersFragment::class.java, bundle3).create())
        pager.adapter = adapter
        tabLayout.setViewPager(pager)
    }

    override fun fetchData() {
        loopCheck()
    }

    private fun loopCheck() {
        // Any earlier timer is disposed first, so calling fetchData again restarts the schedule
        // instead of stacking a second timer.
        loopDisposable?.dispose()
        // An initial delay of 0 makes the first check run at once. The timer ticks off the main
        // thread, and observeOn moves each tick onto it before the views are touched.
        Observable.interval(0, 5, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        loopDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        checkOverTimeOrder()
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
    }

    private fun checkOverTimeOrder() {
        OkHttpUtils.get().url(UrlConstants.CHECK_OVER_TIME_OVER)
                .headers(CommonUtils.getHeader())
                .tag(MyOrdersFragment::class.java).build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(res: JSONObject?, id: Int) {
                        if (res != null && res.getIntValue("code") == 200) {
                            val jsonObject = res.getJSONObject("data")
                            val has_over_time_order = jsonObject.getString("has_over_time_order")
                            // Only "1" shows the banner, and any other value or a missing value
                            // hides it.
                            llOverTimeOrder.visibility = if (TextUtils.equals(has_over_time_order, "1")) View.VISIBLE else View.GONE
                            if (TextUtils.equals(has_over_time_order, "1"))
                                // status is updated only while an overtime order exists, so after
                                // the banner hides, the last status stays stored.
                                overTimeStatus = jsonObject.getString("status")
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Requests are tagged with this class, so cancelling the tag stops pending checks from
        // updating views after the fragment is gone.
        OkHttpUtils.getInstance().cancelTag(MyOrdersFragment::class.java)
        loopDisposable?.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkOverTimeOrder(event: MessageEvent) {
        if (TextUtils.equals(event.action, "checkOverTimeOrder")) {
            checkOverTimeOrder()
        }
    }

    /**
     * Each subscriber gets every MessageEvent and acts only on its own action string. "0" hides
     * the badge, "99+" is shown as 100, and any other s1 is parsed as an integer, so non-numeric
     * text throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeDot0(event: MessageEvent) {
        if (event.action == "MyOrdersFragment.changeDot0") {
            if (event.s1 == "0")
                tabLayout.hideMsg(0)
            else if (event.s1 =="99+")
                tabLayout.showMsg(0, 100)
            else
                tabLayout.showMsg(0, event.s1.toInt())
            val dm = resources.displayMetrics
            // This puts the badge near the middle of one of three tabs. A 1080 px screen at
            // density 3 is 360 dp wide, and 360 / 3 / 2 - 20 gives a horizontal margin of 40.
            tabLayout.setMsgMargin(0, (dm.widthPixels / dm.density / 3 / 2 - 20), 10f)
            val rtv = tabLayout.getMsgView(0)
            rtv.setBackgroundColor(resources.getColor(R.color.white))
            rtv.setTextColor(resources.getColor(R.color.red))
            rtv.setStrokeWidth(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeDot1(event: MessageEvent) {
        // This repeats changeDot0 for the second tab, index 1, including the badge colours and the
        // margin formula.
        if (event.action == "MyOrdersFragment.changeDot1") {
            if (event.s1 == "0")
                tabLayout.hideMsg(1)
            else if (event.s1 =="99+")
                tabLayout.showMsg(1, 100)
            else
                tabLayout.showMsg(1, event.s1.toInt())
            val dm = resources.displayMetrics
            tabLayout.setMsgMargin(1, (dm.widthPixels / dm.density / 3 / 2 - 20), 10f)
            val rtv = tabLayout.getMsgView(1)
            rtv.setBackgroundColor(resources.getColor(R.color.white))
            rtv.setTextColor(resources.getColor(R.color.red))
            rtv.setStrokeWidth(0)
        }
    }
}
