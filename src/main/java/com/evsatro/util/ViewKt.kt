/*
 * Kotlin extension helpers for Android views. They toggle visibility with or without a fade,
 * attach adapters to ViewPager2, ViewPager and RecyclerView, and compute a view's rectangle on
 * screen. They also estimate whether a view is mostly hidden by clipping or by later siblings up
 * its parent chain, and drop repeated clicks through RxBinding throttling or a per-listener
 * timestamp. The functions are independent and act only on their receiver; the only state kept is
 * the last-click time captured by each clickNoRepeat listener. The pager helpers return items of
 * the caller's list by position, so that list defines the page count.
 */
package com.evsatro.util

import android.graphics.Rect
import android.graphics.RectF
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 显示
 * @receiver View?
 */
fun View?.visible() {
    this?.visibility = View.VISIBLE

}

/**
 * 显示 带透明度动画
 * @receiver View?
 * @param duration Long
 */
fun View?.visibleAlphaAnimation(duration: Long = 500) {
    // Visibility is set before the fade-in starts, and fillAfter keeps the view at full alpha once
    // the animation ends.
    this?.visibility = View.VISIBLE
    this?.startAnimation(AlphaAnimation(0f, 1f).apply {
        this.duration = duration
        fillAfter = true
    })
}

/**
 * 隐藏
 * android:visibility="gone" 隐藏该View，系统不为它分配空间
 * @receiver View?
 */
fun View?.gone() {
    this?.visibility = View.GONE
}

/**
 * 隐藏 带透明度动画
 * @receiver View?
 * @param duration Long
 */
fun View?.goneAlphaAnimation(duration: Long = 500) {
    this?.visibility = View.GONE
    this?.startAnimation(AlphaAnimation(1f, 0f).apply {
        this.duration = duration
        fillAfter = true
    })
}

/**
 * 隐藏
 * android:visibility="invisible" 隐藏该View，系统为它分配空间，但为不可见
 * @receiver View?
 */
fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * 隐藏 带透明度动画
 * @receiver View?
 * @param duration Long
 */
fun View?.invisibleAlphaAnimation(duration: Long = 500) {
    this?.visibility = View.INVISIBLE
    this?.startAnimation(AlphaAnimation(1f, 0f).apply {
        this.duration = duration
        fillAfter = true
    })
}


/**
 *  view是否可见
 */
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE


/**
 * [ViewPager2]扩展(配合Fragment)
 */
fun ViewPager2.init(fragment: Fragment,
                    fragments: ArrayList<Fragment>,
                    isUserInputEnabled: Boolean = true) =
    apply {
        // FragmentStateAdapter(Fragment) uses the fragment's child fragment manager and lifecycle,
        // so pages belong to that fragment rather than the activity.
        this.isUserInputEnabled = isUserInputEnabled
        //设置适配器
        adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount(): Int = fragments.size
            // The same instance from the list is returned each time instead of a new fragment, so
            // each list entry must be a distinct fragment.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
    }

/**
 * [ViewPager2]扩展(配合Fragment) //offscreenPageLimit=fragments.size
 */
fun ViewPager2.init(activity: AppCompatActivity,
                    fragments: ArrayList<Fragment>,
                    isUserInputEnabled: Boolean = true) =
    apply {
        this.isUserInputEnabled = isUserInputEnabled
        // The limit equals the page count, so every page stays created next to the current one
        // instead of being recreated on swipe.
        offscreenPageLimit = fragments.size
        //设置适配器
        adapter = object : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
    }

/**
 * [ViewPager2]扩展(配合Fragment)
 */
fun ViewPager2.init(activity: AppCompatActivity,
                    fragments: List<Fragment>,
                    isUserInputEnabled: Boolean = true) =
    apply {
        this.isUserInputEnabled = isUserInputEnabled
        offscreenPageLimit=fragments.size
        //设置适配器
        adapter = object : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
    }

/**
 * [ViewPager]扩展(配合View)
 */
fun ViewPager.init(views: List<View>) =
    apply {
        offscreenPageLimit=views.size
        adapter = object : PagerAdapter() {
            // instantiateItem returns the page view itself as its key, so plain equality
            // identifies the page.
            override fun isViewFromObject(view: View, obj: Any): Boolean =
                view == obj

            override fun getCount(): Int =
                views.size

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // addView throws if the view already has a parent, so each view in the list must
                // appear once and be detached.
                container.addView(views[position])
                return views[position]
            }

            // The removed view is the one instantiated for the same position, keeping add and
            // remove paired.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                container.removeView(views[position])
        }
    }


/**
 * RecyclerView基本设置
 * @param layoutManger RecyclerView.LayoutManager
 * @param bindAdapter T
 * @param isScroll Boolean 是否滚动 否的话 适用于ScrollView下
 * @return RecyclerView
 */
fun <T : RecyclerView.Adapter<*>> RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager?,
    bindAdapter: T,
    isScroll: Boolean = true
): RecyclerView {
    // A null layout manager keeps whichever one the RecyclerView already has.
    if (null != layoutManger) this.layoutManager = layoutManger
    this.setHasFixedSize(true)
    this.adapter = bindAdapter
    // Passing false turns off nested scrolling so an enclosing ScrollView handles the scroll.
    this.isNestedScrollingEnabled = isScroll
    return this
}

/**
 * 获取view在屏幕坐标系内的矩形
 */
fun View.getRectOnScreen(): RectF {
    // Size comes from the measured dimensions, so the view must have been measured; location
    // (100,200) with 50x30 gives RectF(100,200,150,230).
    val w = measuredWidth
    val h = measuredHeight

    val location = IntArray(2)
    getLocationOnScreen(location)

    val x = location[0]
    val y = location[1]

    return RectF(x.toFloat(), y.toFloat(), (x + w).toFloat(), (y + h).toFloat())
}

// 判断view是否在屏幕顶部
fun View.isOnScreen(): Boolean {
    val rect = Rect()
    this.getGlobalVisibleRect(rect)
    // Only a visible region whose top edge is exactly 0 in root coordinates counts.
    return rect.top == 0
}

/**
 * 判断view是否被遮挡
 * 如果显示区域小于一半 则不展示
 */
fun View.isShade(): Boolean {
    // Anything not VISIBLE counts as hidden.
    if (!isVisible) {
        return true
    }
    val rect = Rect()
    // 可视的
    if (!getGlobalVisibleRect(rect)) {
        return true
    }
    // Integer halves of the measured area: a 100x100 view visible as 60x80 has 4800 ≤ 5000, so it
    // is hidden.
    if (rect.width() * rect.height() <= (measuredWidth * measuredHeight / 2)) {
        //可见区域小于自身大小的50%则不显示
        return true
    }
    // 自身被裁剪掉的区域大小
    val totalShadeViewArea =
        measuredWidth * measuredHeight - rect.width() * rect.height()
    // Walks up every ViewGroup ancestor; at each level only siblings after the current child are
    // tested, since they are drawn later and so lie on top in default drawing order.
    var parentView: ViewGroup? = null
    var view: View? = this
    while (view!!.parent is ViewGroup) {
        parentView = view.parent as ViewGroup
        if (parentView.visibility != View.VISIBLE) {
            // 不可见
            return true
        }
        val index =
            indexOfViewInParent(view, parentView)
        for (i in index + 1 until parentView.childCount) {
            val view1 = parentView.getChildAt(i)
            // The scan stops at the first sibling that is not VISIBLE, so siblings after it at
            // that level are skipped.
            if (view1.visibility != View.VISIBLE) {
                break
            }
            val viewAboveRect = Rect()
            // This is the receiver's own visible rectangle, not the ancestor's, and intersect
            // below shrinks the sibling rectangle to the overlap.
            getGlobalVisibleRect(viewAboveRect)
            val rect = Rect()
            view1.getGlobalVisibleRect(rect)
            if (!rect.intersect(viewAboveRect)) {
                // 画面不重合
                continue
            }
            // 重合区域面积区域
            val intersectionViewArea = rect.width() * rect.height()
            // The test adds the overlap to the clipped area: visible 100x60 of 100x100 leaves 4000
            // clipped, and a 100x10 overlap gives 5000 ≥ 3000, so the view counts as hidden.
            if (intersectionViewArea + totalShadeViewArea >= viewAboveRect.width() * viewAboveRect.height() / 2) {
                // 遮挡面积大于显示面积的50%
                return true
            }
        }
        view = parentView
    }
    return false

}

/**
 * Linear search that returns childCount when the view is absent, which leaves the caller's sibling
 * loop empty.
 */
private fun indexOfViewInParent(
    view: View,
    parent: ViewGroup
): Int {
    var index: Int
    index = 0
    while (index < parent.childCount) {
        if (parent.getChildAt(index) == view) {
            break
        }
        index++
    }
    return index
}

/**
 * 点击事件封装处理，[block] 点击回调
 * @receiver View
 * @param clickIntervalTime Long 前后两次子任务连续点击最小间隔时间，默认是 500 ms
 * @param block View.() -> [Unit] View的拓展函数，函数本身也会回传View本身作为参数
 */
fun View.throttleClicks(clickIntervalTime: Long = 500, block: View.() -> Unit) {
    // block runs with the view as receiver for each click that passes the throttle.
    this.throttleClicks(clickIntervalTime)
        .subscribe { block() }
}

/**
 * 通过 RxBinding 实现点击，可节流
 * @receiver View
 * @param clickIntervalTime Long 前后两次子任务连续点击最小间隔时间，默认是 500 ms
 * @return Observable<Unit>
 */
fun View.throttleClicks(clickIntervalTime: Long = 500): Observable<Unit> {
    // The first click in each window passes: with 500 ms, clicks at 0, 200 and 600 ms deliver 0
    // and 600.
    return this.clicks().throttleFirst(clickIntervalTime, TimeUnit.MILLISECONDS)
}

/**
 * 通过RxBinding实现点击事件，采样时间 [clickIntervalTime] 内只响应最后一次点击事件，默认间隔 500ms
 * @receiver View
 * @param clickIntervalTime Long 前后两次子任务连续点击最小间隔时间，默认是 500 ms
 * @return Observable<Unit>
 */
fun View.throttleLastClicks(clickIntervalTime: Long = 500): Observable<Unit> {
    // The last click of each period is emitted at the period's end, so clicks at 100 and 300 ms
    // yield one event at 500 ms, delivered on RxJava's computation scheduler by default.
    return this.clicks().throttleLast(clickIntervalTime, TimeUnit.MILLISECONDS)
}


/**
 * view点击事件
 */
fun View.onClick(block:View.()->Unit){
    // Plain listener with no throttling; it replaces any listener set earlier.
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            block(view)
        }
    })
}

/**
 * 设置view防重复点击 -- 多个view 一个点击事件
 * @param onClick Function1<[@kotlin.ParameterName] [View], [Unit]>
 */
fun setNoRepeatClick(
    vararg views: View,
    interval: Long = 500,
    onClick: (v: View) -> Unit
) {
    // Each view gets its own timer, so quick clicks on two different views both fire.
    views.forEach {
        it.clickNoRepeat(interval) { v ->
            onClick(v)
        }
    }
}

/***
 * view点击防重复(不闪退)
 */
fun View.clickNoRepeat(interval: Long = 400, onClick: (View) -> Unit) {

    // Captured per call; 0 means no accepted click yet, so the first click always fires.
    var lastTime = 0L

    setOnClickListener { view ->

        val currentTime = System.currentTimeMillis()

        // Measured from the last accepted click: with 400 ms, clicks at t, t+300 and t+450 fire at
        // t and t+450.
        if (lastTime != 0L && currentTime - lastTime < interval) return@setOnClickListener

        lastTime = currentTime

        onClick(view)

    }

}

/***
 * view点击防闪退
 */
fun View.clickNoRepeat(continuousClick: (View) -> Unit, onClick: (View) -> Unit, interval: Long = 600) { //600 小于 ANR时间

    // Same timing rule, but rejected clicks go to continuousClick and do not move lastTime.
    var lastTime = 0L

    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (lastTime != 0L && currentTime - lastTime < interval) {

            continuousClick(it)

            return@setOnClickListener

        }

        lastTime = currentTime
        onClick(it)

    }
}

/**
 * '还原' 增加targetView的触控区域
 */
fun View.restoreViewTouchDelegate() {
    val parent = parent
    (parent as View).post {
        val bounds = Rect()
        bounds.setEmpty()
        val touchDelegate = TouchDelegate(bounds, this)
        if (this.parent is View) {
            (this.parent as View).touchDelegate = touchDelegate
        }
    }
}
