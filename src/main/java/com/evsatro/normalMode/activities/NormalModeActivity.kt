/*
 * Runs the courier's main screen in normal mode. Two order-list fragments sit under bottom tabs,
 * and a status bar above them lists hints held in an activity-scoped view model. Setup starts
 * push, notification channels, map privacy flags, a wake lock, a battery receiver, a screen
 * listener, a job scheduler and keep-alive services, and onDestroy stops them again. The user
 * profile fetched from the server is stored in GlobalVariables and SharedPreferenceUtil, and
 * loadUserInfo then applies it to icons and visibility. EventBus MessageEvents, matched by their
 * action string, trigger refreshes. Each hint has an id (0 real-name auth, 1 insurance, 2 failed
 * orders), and each refresh removes its id before it may add that id again.
 */
package com.evsatro.normalMode.activities

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import cn.finalteam.galleryfinal.CoreConfig
import cn.finalteam.galleryfinal.GalleryFinal
import cn.finalteam.galleryfinal.ThemeConfig

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.example.runfastpeisong.databinding.ActivityNormalModeBinding
import com.example.runfastpeisong.databinding.DialogBottomMainHintBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evsatro.activity.ChatActivity
import com.evsatro.activity.CooperationTeamActivity
import com.evsatro.activity.MineCenterActivity
import com.evsatro.activity.MsgRingSettingActivity
import com.evsatro.activity.NoTeamSpreadActivity
import com.evsatro.activity.NotificationActivity
import com.evsatro.activity.PathActivity
import com.evsatro.activity.PersonalInfoActivity
import com.evsatro.activity.verified.VerifiedActivity
import com.evsatro.application.RunFastApplication
import com.evsatro.base.BaseActivity
import com.evsatro.center.activity.CenterMainActivity
import com.evsatro.center.activity.WarningActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.GlideImageLoader
import com.evsatro.model.LogEvent
import com.evsatro.model.MainHint
import com.evsatro.model.MessageEvent
import com.evsatro.model.User
import com.evsatro.normalMode.fragments.MyOrdersFragment
import com.evsatro.normalMode.fragments.OpenOrdersFragment
import com.evsatro.normalMode.fragments.OrdersFragmentViewModel
import com.evsatro.normalMode.views.ChangeStateDialog
import com.evsatro.push.PushUtils
import com.evsatro.push.TTSSpeaker
import com.evsatro.push.jpush.PushDialog
import com.evsatro.receivers.BatteryReceiver
import com.evsatro.services.LocationService
import com.evsatro.services.MonitorService
import com.evsatro.services.PlayerMusicService
import com.evsatro.util.AliLogSaveUtil
import com.evsatro.util.CommonUtils
import com.evsatro.util.JobSchedulerManager
import com.evsatro.util.NotificationSeeting
import com.evsatro.util.PermissionDetailGuide
import com.evsatro.util.PushHelper
import com.evsatro.util.ScreenManager
import com.evsatro.util.ScreenReceiverUtil
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.views.DepositDialog
import com.evsatro.views.SimpleDialog
import com.qpg.distributor.R
import com.tencent.bugly.crashreport.CrashReport
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.zhy.http.okhttp.OkHttpUtils

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

/**
 * Also acts as the click listener for most header and bottom-bar views, which onClick tells apart
 * by view id.
 */
class NormalModeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Request flags passed to doHttp; onHttpRequest branches on the same two values to tell the
     * responses apart.
     */
    private val GET_INFO = 0x01
    private val GET_NO_READ_NOTICE_COUNT = 0x04
    private lateinit var myOrdersFragment: MyOrdersFragment
    private lateinit var openOrdersFragment: OpenOrdersFragment
    /**
     * Index 0 is the open-orders list and index 1 is my orders; lastShowFragment and
     * switchFragment index into this array, and each activity instance creates its own pair.
     */
    private var fragments = arrayOf<Fragment>(OpenOrdersFragment() , MyOrdersFragment())

    /**
     * Acquired once in initVariables and released in onDestroy; while held with a partial lock the
     * CPU keeps running with the screen off.
     */
    private var wakeLock: PowerManager.WakeLock? = null // 电源锁
    /**
     * Index into fragments of the fragment currently shown; switchFragment hides this one before
     * showing the new one.
     */
    private var lastShowFragment = 0
    /**
     * Rebuilt on every attendance-checked state change for a single location fix; mLocationOption
     * holds that fix's settings.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var mScreenListener: ScreenReceiverUtil? = null
    private var mScreenManager: ScreenManager? = null
    private var mJobManager: JobSchedulerManager? = null
    private var mBatteryReceiver: BatteryReceiver? = null
    /**
     * Main-looper handler for every delayed task here: the GPS hint, the phone dialog, log
     * cleanup, push tags, the location service start and stop, and the two-minute notifyNum loop.
     * onDestroy clears it.
     */
    private var mHandler: Handler? = null
    /**
     * One instance is created in initVariables and reused, and onClick checks isVisible so the
     * same dialog is not shown twice.
     */
    private var changeStateDialog: ChangeStateDialog? = null
    /**
     * Activity-scoped view model holding the hint list and the selected order ids; the observers
     * in initView turn both into visibility changes.
     */
    val viewModel by viewModels<OrdersFragmentViewModel>()
    /**
     * Inflated on first access, which is the setContentView call in initView, so views must not be
     * touched before that.
     */
    val binding by lazy { ActivityNormalModeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        //重建时不恢复系统保存的Fragment，由initVariables重新添加
        super.onCreate(null)
    }

    override fun initView() {
        // EventBus registration here is paired with unregister in onDestroy; every @Subscribe
        // method below receives all MessageEvents and filters on action.
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        binding.btnCenter.setOnClickListener(this)
        binding.rlNotifications.setOnClickListener(this)
        binding.tvSearch.setOnClickListener {
            startActivity(Intent(this, SearchOrderActivity::class.java))
        }
        binding.llChangeState.setOnClickListener(this)
        binding.llOpenOrder.setOnClickListener(this)
        binding.ivScan.setOnClickListener(this)
        binding.llMyOrder.setOnClickListener(this)
        // These views are looked up by id rather than through binding, but they live in the same
        // inflated layout.
        val rlBottom = findViewById<RelativeLayout>(R.id.rl_bottom)
        val tvPathLayout = findViewById<View>(R.id.tvPathLayout)
        findViewById<View>(R.id.tvPath).setOnClickListener(this)
        findViewById<View>(R.id.tvCancelPath).setOnClickListener(this)
        // Any selected order swaps the bottom navigation for the route bar. For example ids [12]
        // show tvPathLayout and hide rlBottom, while a null or empty list restores the bottom bar.
        viewModel.selectOrderIds.observe(this) {
            if(it.isNullOrEmpty()){
                tvPathLayout.visibility = View.GONE
                rlBottom.visibility = View.VISIBLE
            }else{
                tvPathLayout.visibility = View.VISIBLE
                rlBottom.visibility = View.GONE
            }
        }
        binding.llState.setOnClickListener {
            // Opens the current hint list in a bottom sheet; nothing happens while the list is
            // still null.
            viewModel.hints.value?.let { it1 -> showHint(it1) }
        }
        // An empty listener still makes the bar clickable, so taps on it are consumed instead of
        // reaching views underneath.
        binding.llBottom.setOnClickListener {

        }
        // Shows the first hint's title and the total count. With two hints the bar shows
        // it[0].title and "2"; with none the bar is hidden.
        viewModel.hints.observe(this) {
            if(it.isNullOrEmpty()){
                binding.llState.visibility = View.GONE
            }else{
                binding.llState.visibility = View.VISIBLE
                binding.tvStateConnect.text = it[0].title
                binding.tvStateNumber.text = it.size.toString()
            }
        }
        // Drag state shared by every event the touch listener receives: last is the previous
        // pointer position and first is where the gesture began.
        var lastX = 0f
        var lastY = 0f
        var firstX = 0f
        var firstY = 0f
        // 让控件能够跟着手指移动, 并且可以贴边显示
        binding.ivChat.setOnTouchListener { v, event ->
            val x = event.rawX
            // Raw screen coordinates are used because translating the view would shift
            // view-relative coordinates during the drag.
            val y = event.rawY
            when(event.action){
                // The down point is stored as both the previous point and the start point, so the
                // first move measures from here.
                MotionEvent.ACTION_DOWN -> { // 手指触摸到屏幕
                    lastX = x
                    lastY = y
                    firstX = x
                    firstY = y
                }
                MotionEvent.ACTION_MOVE -> { //手指在屏幕上左右移动时执行
                    // Adds only the delta since the previous event to the current translation. A
                    // pointer moving from y 500 to 520 raises translationY by 20.
                    val dx = x - lastX
                    val dy = y - lastY
                    val newX = v.translationX + dx
                    val newY = v.translationY + dy
                    v.translationX = newX
                    v.translationY = newY
                    lastX = x
                    lastY = y
                }
                MotionEvent.ACTION_UP -> {// 手指离开屏幕
                    // Counts as a tap only if the pointer ended within 10 px of the start on both
                    // axes. Down at (100,500) and up at (104,506) opens chat; up at (100,540) is a
                    // drag.
                    if((abs(x - firstX) < 10f) && (abs(y - firstY) < 10f)){ // 无移动点击
                        startActivity(Intent(this, ChatActivity::class.java))
                        // Tapping resets the icon that chatNewMsg switches to the new-message
                        // drawable.
                        binding.ivChat.setImageResource(R.drawable.ic_chat)
                    }
                    // Only X is reset, so the button snaps back horizontally but keeps any
                    // vertical offset from the drag.
                    v.translationX = 0f
                }
            }
            // Returning true consumes every event, so no separate click is ever delivered; the tap
            // is handled in ACTION_UP above.
            true
        }
    }

    /**
     * One-time setup: gallery theme, handler, crash reporting, push, map privacy, receivers, wake
     * lock, first fragment, delayed dialogs, background services, notification permission, push
     * config, and the failed-order polling loop.
     */
    override fun initVariables() {
        //设置主题色
        val theme = ThemeConfig.Builder()
            .setCheckSelectedColor(0xFF20A2FF.toInt())
            .setTitleBarBgColor(0xFF20A2FF.toInt())
            .setFabNornalColor(0xFF20A2FF.toInt())
            .build()

        //配置功能
        val coreConfig = CoreConfig.Builder(applicationContext, GlideImageLoader(), theme)
            .build()
        //初始化
        GalleryFinal.init(coreConfig)
        // Must be created before initPush and loadUserInfo, which both post delayed work through
        // mHandler!!.
        mHandler = Handler(Looper.getMainLooper())

        //bugly
        initBugly()
        initPush()

        //高德地图隐私授权
        initAMapPrivacy()
        //电池变化
        registerBatteryReceiver()
        acquireWakeLock()
        loadUserInfo()
        // The first fragment is added and shown directly and lastShowFragment is set to 0, so a
        // later switchFragment(0) returns early instead of adding it twice.
        lastShowFragment = 0
        supportFragmentManager.beginTransaction().add(R.id.fl_content, fragments[0]).show(fragments[0]).commit()

        // The GPS hint, the phone dialog and log cleanup are staggered at 500, 1000 and 2000 ms so
        // they do not all fire on the first frame.
        mHandler!!.postDelayed(Runnable { openGPSHint() }, 500)
        // The phone-setting push dialog shows only while the preference "havesetphone" is false or
        // missing.
        if (!SharedPreferenceUtil.getBoolean("havesetphone", false)) {
            mHandler!!.postDelayed(
                Runnable {
                    val dialog = PushDialog(this)
                    dialog.showDialog()
                }, 1000
            )
        }
        changeStateDialog = ChangeStateDialog()
        intoWhiteList()
        mHandler!!.postDelayed(Runnable { deleteLogs() }, 2000)

        // On screen off the screen manager starts its activity, and on screen on or unlock it
        // finishes it; see mScreenStateListener.
        mScreenListener = ScreenReceiverUtil(this)
        mScreenManager = ScreenManager.getScreenManagerInstance(this)
        mScreenListener!!.setScreenReceiverListener(mScreenStateListener)
        // Android5.0以上开启JobService守护进程
        try {
            // The job scheduler starts only on API 21 and above; onDestroy stops it under the same
            // version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mJobManager = JobSchedulerManager.getJobSchedulerInstance(this)
                mJobManager!!.startJobScheduler()
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

        // 开启守护进程
        try {
            // MonitorService is matched by its class name string and started only if not already
            // running; PlayerMusicService is started every time.
            if (!CommonUtils.isServiceRunning("com.evsatro.services.MonitorService")) {
                startService(Intent(applicationContext, MonitorService::class.java))
            }
            startService(Intent(this, PlayerMusicService::class.java))
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

        //通知权限
        AndPermission.with(this)
            .notification()
            .permission()
            .rationale { _, _, executor ->
                AlertDialog.Builder(this)
                    .setMessage("当前应用需要显示通知权限，用于显示来单通知，请允许")
                    .setPositiveButton("去打开") { dialog, _ ->
                        NotificationSeeting.goToSetting(this)
                        // If the user chooses to open settings, the permission request is neither
                        // resumed nor cancelled here; only the negative button cancels it through
                        // executor.
                        dialog.dismiss()
                    }
                    .setNegativeButton("取消") { dialog, _ ->
                        executor.cancel()
                        dialog.dismiss()
                    }
                    .show()
            }
            .onGranted { }
            .onDenied { }
            .start()
        // The response is handled by NormalModeActivityPushConfigClosure.
        getPushConfig()

        // 获取失败订单数
        notifyNum()
    }

    private fun initBugly() {
        // The third argument turns the crash reporter's debug mode off.
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }

    private fun initPush() {
        // Channels are created before push init so incoming notifications have a channel to post
        // to on Android O and above.
        initPushNotify()
        PushUtils.INSTANCE.initPush(applicationContext, this)
        // Push tags are set 10 seconds later, through mHandler, so onDestroy drops the call if the
        // activity goes first.
        mHandler!!.postDelayed(Runnable { PushHelper.INSTANCE.setTags() }, 10000)
        //TTS初始化
        TTSSpeaker.INSTANCE.init(applicationContext)
    }

    private fun initPushNotify() {
        // Channels exist only on API 26 and above. Creating a channel whose id already exists does
        // not reset its importance, so repeated launches are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            //第一入口
            val name = resources.getString(R.string.app_name)
            val description = resources.getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Channel "1" uses the app name as both name and description; channel "high_system"
            // below is the service-reminder channel. Both use high importance.
            var mChannel = NotificationChannel("1", name, importance)
            mChannel.description = description
            mChannel.enableLights(true)
            // 提示灯颜色
            mChannel.lightColor = Color.RED
            //是否震动
            mChannel.enableVibration(true)
            //震动频率
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(mChannel)
            //第二入口
            mChannel = NotificationChannel("high_system", "服务提醒", importance)
            mChannel.description = "订单、财务、待办、动态"
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun initAMapPrivacy() {
        // Marks the privacy notice as shown and agreed for the map, search-service and location
        // modules. This runs before changeState can construct an AMapLocationClient.
        MapsInitializer.updatePrivacyShow(applicationContext, true, true)
        MapsInitializer.updatePrivacyAgree(applicationContext, true)
        ServiceSettings.updatePrivacyShow(applicationContext, true, true)
        ServiceSettings.updatePrivacyAgree(applicationContext, true)
        AMapLocationClient.updatePrivacyShow(applicationContext, true, true)
        AMapLocationClient.updatePrivacyAgree(applicationContext, true)
    }

    /**
     * 进入白名单
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun intoWhiteList() {
        // The runtime check matches the @RequiresApi annotation. The system prompt opens only when
        // the app is not yet exempt from battery optimisation, and a missing settings screen is
        // caught and printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val packageName = RunFastApplication.getAppInstance().packageName
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            val hasLight = powerManager.isIgnoringBatteryOptimizations(packageName)
            if (!hasLight) {
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = Uri.parse("package:$packageName")
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun loadUserInfo() {
        // Does nothing until a user has been loaded, either from the GET_INFO response or getInfo;
        // both call back into here.
        if(GlobalVariables.user == null){
            return
        }
        // Center icon: insurance not opened gives the plain center icon; opened and insured gives
        // mine_canbaozhong; opened but uninsured gives mine_weicanbao.
        if (GlobalVariables.user!!.is_open_insure != 1) {
            binding.btnCenter.setImageResource(R.drawable.center)
        } else {
            if (GlobalVariables.user!!.is_insure == 1) {
                binding.btnCenter.setImageResource(R.drawable.mine_canbaozhong)
            } else {
                binding.btnCenter.setImageResource(R.drawable.mine_weicanbao)
            }
        }
        // Reads the cached state, which getInfo, onHttpRequest and updateState keep current. "0"
        // means taking orders and any other value means resting.
        if (SharedPreferenceUtil.getString("state") == "0") {
            binding.tvChangeState.text = "您当前在接单中"
        } else {
            binding.tvChangeState.text = "您当前在休息中"
        }
        // "0" starts location uploading and "-1" stops it, each after 5 s; any other value leaves
        // the service as it is.
        if (GlobalVariables.user!!.courier_position_upload == "0") {
            mHandler!!.postDelayed(Runnable {
                startLocationService()
            }, 5000)
        } else if (GlobalVariables.user!!.courier_position_upload == "-1") {
            mHandler!!.postDelayed(Runnable {
                stopLocationService()
            }, 5000)
        }
        if(GlobalVariables.user!!.scan_collect_mode == 1){ // 是否开启"扫码抢单"（0否 1是）
            binding.ivScan.visibility = View.VISIBLE
        }else{
            binding.ivScan.visibility = View.GONE
        }
        if(GlobalVariables.user!!.open_chat_func == 1){ // 是否开启"骑手关联群聊"（0否 1是）
            binding.ivChat.visibility = View.VISIBLE
        }else{
            binding.ivChat.visibility = View.GONE
        }
    }

    override fun fetchData() {
        // Always resets to the open-orders tab; since initVariables already set index 0,
        // switchFragment returns early unless the tab was changed.
        switchFragment(0)
        lastShowFragment = 0
        binding.flChangeState.visibility = View.VISIBLE
        binding.tvSearch.visibility = View.GONE
        doHttp(
            GET_NO_READ_NOTICE_COUNT,
            HttpMethod.POST,
            UrlConstants.GET_NO_READ_NOTICE_COUNT,
            null,
            NormalModeActivity::class.java
        )
        // When a user is cached but has a null or empty address, the personal-info screen opens
        // and no GET_INFO is sent. Otherwise, including when no user is cached, the profile is
        // re-fetched.
        if (GlobalVariables.user == null) {
            doHttp(GET_INFO, HttpMethod.GET, UrlConstants.GET_INFO, null, NormalModeActivity::class.java)
        } else {
            if (GlobalVariables.user!!.address == null || GlobalVariables.user!!.address.isEmpty()) {
                startActivity(Intent(this, PersonalInfoActivity::class.java))
            } else {
                doHttp(GET_INFO, HttpMethod.GET, UrlConstants.GET_INFO, null, NormalModeActivity::class.java)
            }
        }
        // false sends is_connect "1"; see getAgreement.
        getAgreement(false)
    }

    override fun onResume() {
        // Each resume refreshes the auth, insurance and failed-order hints by calling the
        // subscribers directly with the action they accept.
        super.onResume()
        getAuthInfo(MessageEvent("auditInfo"))
        getInsureInfo(MessageEvent("insure"))
        getFailNotifyNum(MessageEvent("getFailNotifyNum"))
    }

    /**
     * Refreshes hint 0. Any 200 response removes it first, and it returns only when auth_status is
     * not "1". Errors and non-200 codes leave the existing hint untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAuthInfo(messageEvent: MessageEvent) {
        if(messageEvent.action == "auditInfo"){
            OkHttpUtils.get()
                .url(UrlConstants.COURIER_GET_AUTH_INFO)
                .headers(CommonUtils.getHeader())
                .build()
                .execute(object : JSONCallBack(){
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response == null || response.getIntValue("code") != 200){
                            return
                        }
                        // Because removal happens before parsing, a malformed data block leaves no
                        // auth hint, since the exception is swallowed below.
                        viewModel.removeHint(0)
                        try {
                            val data = response.getJSONObject("data")
                                .getJSONObject("real_name_auth")
                            val authStatus = data.getString("auth_status")
                            val desc = data.getString("desc")
                            val isForce = data.getString("is_force")
                            if(authStatus != "1"){
                                binding.tvStateConnect.text = "未完成实名认证通知"
                                // The hint's action re-runs this check and re-fetches the user
                                // through getInfo, passing a closure object as the success
                                // callback.
                                viewModel.addHint(MainHint(0, "未完成实名认证通知", desc, "去设置", {
                                    getAuthInfo(MessageEvent("auditInfo"))
                                    getInfo(NormalModeActivityGetAuthInfoOnResponseClosure1x1x1(this@NormalModeActivity))
                                }))
                            }
                        }catch (ignored: Exception){

                        }
                    }
                })
        }
    }

    private fun notifyNum(){
        // Requests the count now and then reposts itself every 120000 ms (two minutes). The loop
        // ends only when onDestroy clears mHandler.
        getFailNotifyNum(MessageEvent("getFailNotifyNum"))
        mHandler?.postDelayed({
            notifyNum()
        }, 120000)
    }

    /**
     * Refreshes hint 2. A 200 response always removes it, and it is re-added only for a positive
     * count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getFailNotifyNum(messageEvent: MessageEvent) {
        if(messageEvent.action == "getFailNotifyNum"){
            OkHttpUtils.get()
                .url(UrlConstants.GET_FAIL_NOTIFY_NUM)
                .headers(CommonUtils.getHeader())
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response == null) {
                            return
                        }
                        if (response.getIntValue("code") != 200) {
                            return
                        }
                        viewModel.removeHint(2)
                        try {
                            val failNum = response.getJSONObject("data").getString("fail_num")
                            // A fail_num of "3" gives "有3条订单状态异常…"; "0" adds nothing; a
                            // non-numeric value throws inside the try and leaves the hint removed.
                            val num = Integer.parseInt(failNum)
                            if(num > 0){
                                viewModel.addHint(MainHint(2, "有${num}条订单状态异常，请及时处理", "请尽快处理订单", "去查看", {
                                    startActivity(Intent(this@NormalModeActivity, WarningActivity::class.java))
                                }))
                            }
                        }catch (ignored: Exception){

                        }
                    }
                })
        }
    }

    /**
     * Removes only the insurance hint (id 1). The midnight timer in getInsureInfo also calls this
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearHint(messageEvent: MessageEvent){
        if(messageEvent.action == "clearHint"){
            viewModel.removeHint(1)
        }
    }

    /**
     * Created at most once per activity by getInsureInfo to clear the insurance hint at the next
     * midnight.
     */
    var timar: Timer? = null

    /**
     * Refreshes hint 1 and, on the first call, schedules its clearing at the start of the next
     * day.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getInsureInfo(messageEvent: MessageEvent) {
        if(messageEvent.action == "insure"){
            // 定时清理保险提示
            if(timar == null){
                // Delay until the coming midnight: at 22:30 the calendar moves to the next day
                // 00:00:00, giving about 5400000 ms. The timer is created once and the task is
                // one-shot, so it clears only once.
                val now = System.currentTimeMillis()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = now
                calendar.add(Calendar.DATE, 1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                val instant = calendar.timeInMillis - now
                timar = Timer()
                timar!!.schedule(object : TimerTask(){
                    override fun run() {
                        clearHint(MessageEvent("clearHint"))
                    }
                }, instant)
            }
            OkHttpUtils.get()
                .url(UrlConstants.CHECK_COURIER_INSURE_FAIL)
                .headers(CommonUtils.getHeader())
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response == null) {
                            return
                        }
                        // A non-200 code leaves the current insurance hint in place; only a 200
                        // response replaces it.
                        if (response.getIntValue("code") != 200) {
                        } else {
                            viewModel.removeHint(1)
                            val data = response.getJSONObject("data")
                            val fail_insure = data.getString("fail_insure")
                            val desc = data.getString("desc")
                            // Any fail_insure value other than "0" adds the hint, whose button
                            // dials the team contact number taken from the cached user.
                            if (fail_insure != "0") {
                                viewModel.addHint(MainHint(1, "保障计划投保失败通知", desc, "联系团队", {
                                    it.context.let { context ->
                                        CommonUtils.call(context, GlobalVariables.user?.team?.contact_tel)
                                    }
                                }))
                            }
                        }
                    }
                })
        }
    }

    /**
     * 改变状态
     *
     * @param allow_courier_state
     * @param need_attendance
     * @param reason
     */
    private fun changeState(
        allow_courier_state: Int,
        need_attendance: Int,
        reason: String,
    ) {
        // need_attendance 1 takes one high-accuracy location fix with mock locations disallowed
        // before updating state. Any other value updates at once with an empty location tag.
        if (need_attendance == 1) {
            try {
                mLocationClient = AMapLocationClient(this)
                //初始化定位参数
                mLocationOption = AMapLocationClientOption()
                //设置定位是否允许模拟软件Mock
                mLocationOption!!.isMockEnable = false
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                //设置单次定位
                mLocationOption!!.isOnceLocation = true
                mLocationOption!!.isOnceLocationLatest = true
                //设置是否需要显示地址信息
                mLocationOption!!.isNeedAddress = false
                //给定位客户端对象设置定位参数
                mLocationClient!!.setLocationOption(mLocationOption)
                //设置定位回调
                mLocationClient!!.setLocationListener { aMapLocation: AMapLocation ->
                    if (aMapLocation.errorCode != AMapLocation.LOCATION_SUCCESS) {
                        // A failed fix dismisses the progress dialog shown below and never reaches
                        // updateState.
                        dismissProgressDialog()
                        CommonUtils.toast("定位失败")
                        return@setLocationListener
                    }
                    // The tag is "longitude,latitude": a fix at 120.1, 30.2 sends "120.1,30.2".
                    updateState(allow_courier_state, aMapLocation.longitude.toString() + "," + aMapLocation.latitude, "0", reason)
                }
                //启动定位
                mLocationClient!!.startLocation()
                // The progress dialog appears after the request starts and is dismissed either on
                // failure above or by updateState's callbacks.
                showProgressDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            updateState(allow_courier_state, "", "0", reason)
        }
    }

    private fun updateState(
        allow_courier_state: Int,
        tag: String,
        force_check: String,
        reason: String,
    ) {
        // Uses GlobalVariables.user!! and needs a loaded user. The state sent is always the
        // opposite of the current one.
        showProgressDialog()
        var state = "0"
        // Current "0" (taking orders) sends "-1" (rest), and any other current state sends "0".
        // The same value is cached on success.
        if (GlobalVariables.user!!.state == "0") {
            state = "-1";
        }
        OkHttpUtils.post()
            .url(UrlConstants.UPDATE_STATE)
            .headers(CommonUtils.getHeader())
            .tag(NormalModeActivity::class.java)
            .addParams("state", state)
            .addParams("reason", reason)
            .addParams("tag", tag)
            .addParams("force_check", force_check)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    dismissProgressDialog()
                    if (null == response) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    // Code 214 means the switch was made outside the required location. Confirming
                    // resends the same request with force_check "1", which skips this prompt on
                    // the second pass.
                    if (response.getIntValue("code") == 214) {
                        AlertDialog.Builder(this@NormalModeActivity)
                            .setTitle("切换状态异常")
                            .setMessage(
                                """
    您未在规定地点进行操作
    ${if (GlobalVariables.user!!.state == "0") "是否确认进入休息状态" else "是否确认进入接单状态"}
    """.trimIndent()
                            )
                            .setPositiveButton("确认") { dialog: DialogInterface, _: Int ->
                                updateState(allow_courier_state, tag, "1", reason)
                                dialog.dismiss()
                            }
                            .setNegativeButton("取消") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                            .show()
                    } else if (response.getIntValue("code") == 200) {
                        // allow_courier_state 1 means the switch took effect: it is cached,
                        // broadcast as "ChangeState", and the profile is re-fetched. With 0 it was
                        // only submitted as a request.
                        if (allow_courier_state == 1) {
                            SharedPreferenceUtil.putString("state", state)
                            EventBus.getDefault().post(MessageEvent("ChangeState"))
                            getInfo()
                        } else {
                            CommonUtils.toast("已发送申请")
                        }
                    } else {
                        CommonUtils.toast(response.getString("message"))
                    }
                }
            })
    }

    private fun getPushConfig() {
        // Tagged with MsgRingSettingActivity's class, so the cancelTag call in onDestroy does not
        // cancel this request.
        OkHttpUtils.get()
            .url(UrlConstants.GET_COURIER_PUSH_CONFIG)
            .headers(CommonUtils.getHeader())
            .tag(MsgRingSettingActivity::class.java)
            .build()
            .execute(NormalModeActivityPushConfigClosure())
    }

    /**
     * Replaces the global user and its cached JSON and state on a 200 response, reapplies the UI,
     * and then runs success. success is skipped on network errors and non-200 codes.
     */
    private fun getInfo(success: (()->Unit)? = null) {
        OkHttpUtils.get()
            .url(UrlConstants.GET_INFO)
            .headers(CommonUtils.getHeader())
            .tag(NormalModeActivity::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {

                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null){
                        return
                    }
                    if (response.getIntValue("code") == 200) {
                        GlobalVariables.user = JSON.parseObject(response.getString("data"), User::class.java)
                        GlobalVariables.userTel = GlobalVariables.user!!.tel
                        SharedPreferenceUtil.putString("user", response.getString("data"))
                        SharedPreferenceUtil.putString("state", GlobalVariables.user!!.state)
                        loadUserInfo()
                        success?.invoke()
                    }
                }
            })
    }

    /**
     * Needs a loaded user with a non-null team; onHttpRequest calls this only when team_id is not
     * "0".
     */
    private fun getPartnerModule() {
        OkHttpUtils.get()
            .url(UrlConstants.GET_PARTNER_MODULE)
            .headers(CommonUtils.getHeader())
            .tag(NormalModeActivity::class.java)
            .addParams("team_id", GlobalVariables.user!!.team!!.team_id)
            .build()
            .execute(NormalModeActivityPartnerModuleClosure())
    }

    private fun showHint(mainHints: List<MainHint>){
        // A new sheet is built on each tap from the list passed in, so later hint changes do not
        // update an open sheet.
        val dialog = BottomSheetDialog(this)
        val binding = DialogBottomMainHintBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.window?.let {
            // Replaces the background of the bottom sheet's container view with the app's
            // drawable.
            val bottomSheet = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(R.drawable.bg_corner_top_4dp_white)
        }
        // 设置列表适配器
        binding.recyclerView.adapter = MainHintAdapter(mainHints, dialog)
        dialog.show()
    }

    /**
     * Handles doHttp results. Null means a network failure and any non-200 code shows the server
     * message, before either flag is examined.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        if (res == null){
            CommonUtils.toast("网络异常")
            return
        }
        if (res.getIntValue("code") != 200){
            CommonUtils.toast(res.getString("message"))
            return
        }
        if (flag == GET_INFO) {
            // Same caching as getInfo, followed by routing the user by team membership and by
            // profile or verification status.
            GlobalVariables.user = JSON.parseObject(res.getString("data"), User::class.java)
            GlobalVariables.userTel = GlobalVariables.user!!.tel
            SharedPreferenceUtil.putString("user", res.getString("data"))
            SharedPreferenceUtil.putString("state", GlobalVariables.user!!.state)
            loadUserInfo()
            // team_id "0" means no team: spread_id "0" opens team selection, and any other spread
            // id opens NoTeamSpreadActivity; team members load the partner module instead.
            if (GlobalVariables.user!!.team!!.team_id == "0") {
                if (GlobalVariables.user!!.spread!!.spread_id == "0") {
                    startActivity(Intent(this, CooperationTeamActivity::class.java))
                } else {
                    startActivity(Intent(this, NoTeamSpreadActivity::class.java))
                }
            } else {
                getPartnerModule()
            }
            // 1 means the team's required profile data is incomplete and 2 means it was rejected;
            // each shows a dismissible dialog linking to personal info.
            if (GlobalVariables.user!!.is_set_addition_info == 1) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("档案信息完善通知")
                builder.setMessage("团队配置的档案资料还未完善，请尽快前往个人资料中完善信息。")
                builder.setPositiveButton("去设置") { dialog: DialogInterface, _: Int ->
                    startActivity(Intent(this, PersonalInfoActivity::class.java))
                    dialog.dismiss()
                }.setNegativeButton("暂不设置") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                builder.show()
            } else if (GlobalVariables.user!!.is_set_addition_info == 2) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("档案信息驳回通知")
                builder.setMessage("您上传的档案信息有误，已被团队驳回。请尽快前往个人资料中重新上传。")
                builder.setPositiveButton("去设置") { dialog: DialogInterface, _: Int ->
                    startActivity(Intent(this, PersonalInfoActivity::class.java))
                    dialog.dismiss()
                }.setNegativeButton("暂不设置") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                builder.show()
            }
            // Forced real-name auth with auth_status 2, 3 or 4 calls showStateBar.
            if (GlobalVariables.user!!.real_name_auth!!.is_force == 1) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("提示")
                builder.setCancelable(false)
                val clickListener = DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
                    startActivity(Intent(this, VerifiedActivity::class.java))
                    dialog.dismiss()
                }
                when (GlobalVariables.user!!.real_name_auth!!.auth_status) {
                    2, 3, 4 -> showStateBar()
                }
            }
            // Suggests the campus-delivery screen at most once per process, since isGoToCenter is
            // set as soon as the dialog shows, whatever the choice.
            if (GlobalVariables.user!!.focus_status == 1 && !GlobalVariables.isGoToCenter) {
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("团队已开启校园配送模式，请切换到校园配送操作订单")
                    .setPositiveButton("立即前往") { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        val intent = Intent(this, CenterMainActivity::class.java)
                        // NEW_TASK with CLEAR_TASK finishes this task, including this activity,
                        // before CenterMainActivity starts.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }
                    .setNegativeButton("暂不前往") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    .show()
                GlobalVariables.isGoToCenter = true
            }
        } else if (flag == GET_NO_READ_NOTICE_COUNT) {
            val count = JSON.parseObject(res.getString("data")).getString("count")
            // Any count other than "0" shows the red dot; showNotification can also set it from an
            // event.
            if (count != "0") {
                binding.redPoint.visibility = View.VISIBLE
            } else {
                binding.redPoint.visibility = View.GONE
            }
        }
    }

    private fun switchFragment(index: Int) {
        // Switching from 0 to 1 hides fragment 0, adds fragment 1 on first use, and shows it.
        // Switching to the index already shown does nothing.
        if(lastShowFragment == index){
            return
        }
        val ft = supportFragmentManager.beginTransaction()
        ft.hide(fragments[lastShowFragment])
        if (!fragments[index].isAdded) {
            ft.add(R.id.fl_content, fragments[index])
        }
        // commitAllowingStateLoss avoids an exception if this runs after the activity saved its
        // state.
        ft.show(fragments[index]).commitAllowingStateLoss()
        lastShowFragment = index
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_center -> {
                val intent = Intent(this, MineCenterActivity::class.java)
                intent.putExtra("mode", 0)
                startActivity(intent)
            }
            R.id.iv_scan -> { // 扫码抢单
                // The profile is refreshed first so the permission check uses the current
                // scan_collect_mode; if the refresh fails, nothing happens.
                getInfo {
                    if (GlobalVariables.user!!.scan_collect_mode == 0) {
                        CommonUtils.toast("您的团队未对您开放收单权限")
                    } else {
                        AndPermission.with(this)
                            .runtime()
                            .permission(Permission.CAMERA)
                            .onGranted {
                                startActivity(Intent(this, ScanGetOrdersActivity::class.java))
                            }
                            .onDenied {
                                PermissionDetailGuide.showGuide("拍照", this)
                            }
                            .start()
                    }
                }
            }
            R.id.ll_change_state -> {
                // Asks the server whether and how the state may change. A required deposit wins
                // first; then allow_courier_state 0 collects a reason and sends a request;
                // otherwise a confirmation switches directly.
                showProgressDialog()
                OkHttpUtils.get().url(UrlConstants.GET_STATE_CHECK)
                    .headers(CommonUtils.getHeader())
                    .tag(NormalModeActivity::class.java)
                    .build()
                    .execute(object : JSONCallBack(){
                        override fun onError(call: Call, e: Exception, id: Int) {
                            dismissProgressDialog()
                            CommonUtils.toast("网络异常")
                        }

                        override fun onResponse(res: JSONObject?, id: Int) {
                            dismissProgressDialog()
                            if(res == null){
                                CommonUtils.toast("网络异常")
                                return
                            }
                            if(res.getIntValue("code") != 200){
                                CommonUtils.toast(res.getString("message"))
                            }else{
                                val jsonObject = res.getJSONObject("data")
                                if (jsonObject.getIntValue("need_deposit") == 1) { // 是否需要押金（0-否，1-是）
                                    DepositDialog().show(supportFragmentManager, "DepositDialog")
                                } else if (jsonObject.getIntValue("allow_courier_state") == 0) { // 是否允许骑手直接修改接单状态（0-否，1-是）
                                    // When allow_courier_state is 0, changeState is called with 0,
                                    // so a 200 reply only toasts that the request was sent.
                                    if (changeStateDialog != null && !changeStateDialog!!.isVisible) {
                                        changeStateDialog!!.show(supportFragmentManager, "ChangeStateDialog")
                                        changeStateDialog!!.setIChangeState() {
                                            changeState(
                                                0,
                                                jsonObject.getIntValue("need_attendance"),
                                                it
                                            );
                                        }
                                    }
                                } else {
                                    AlertDialog.Builder(this@NormalModeActivity)
                                        .setTitle("切换工作状态")
                                        .setMessage(
                                            if (GlobalVariables.user!!.state == "0")
                                                "是否确认进入休息状态"
                                            else "是否确认进入接单状态"
                                        )
                                        .setPositiveButton("确认") { dialog, _ ->
                                            changeState(
                                                jsonObject.getIntValue("allow_courier_state"),
                                                jsonObject.getIntValue("need_attendance"),
                                                ""
                                            )
                                            dialog.dismiss()
                                        }
                                        .setNegativeButton("取消") { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .show()
                                }
                            }
                        }
                    })
            }
            // The my-orders tab hides the state switch and shows search; the open-orders tab below
            // does the reverse. Both recolour the tab text and icons.
            R.id.ll_my_order -> {
                if (lastShowFragment != 1) {
                    switchFragment(1)
                    lastShowFragment = 1
                }
                binding.flChangeState.visibility = View.GONE
                binding.tvSearch.visibility = View.VISIBLE
                binding.tvOpenOrder.setTextColor(resources.getColor(R.color.text_grey2))
                binding.tvMyOrder.setTextColor(resources.getColor(R.color.text_blue))
                binding.ivOpenOrder.setImageDrawable(resources.getDrawable(R.drawable.open_order_off))
                binding.ivMyOrder.setImageDrawable(resources.getDrawable(R.drawable.my_order_on))
                binding.ivOpenOrder.imageTintList = resources.getColorStateList(R.color.text_grey2)
                binding.ivMyOrder.imageTintList = resources.getColorStateList(R.color.main)
            }
            R.id.ll_open_order -> {
                if (lastShowFragment != 0) {
                    switchFragment(0)
                    lastShowFragment = 0
                }

                binding.flChangeState.visibility = View.VISIBLE
                binding.tvSearch.visibility = View.GONE
                binding.tvOpenOrder.setTextColor(resources.getColor(R.color.text_blue))
                binding.tvMyOrder.setTextColor(resources.getColor(R.color.text_grey2))
                binding.ivOpenOrder.setImageDrawable(resources.getDrawable(R.drawable.open_order_on))
                binding.ivMyOrder.setImageDrawable(resources.getDrawable(R.drawable.my_order_off))
                binding.ivOpenOrder.imageTintList = resources.getColorStateList(R.color.main)
                binding.ivMyOrder.imageTintList = resources.getColorStateList(R.color.text_grey2)
            }
            R.id.rl_notifications -> startActivity(Intent(this, NotificationActivity::class.java))
            R.id.tvCancelPath -> {
                // Clears the selection, which restores the bottom bar through the observer, and
                // asks the order lists to redraw their check marks.
                viewModel.clearSelectOrderId()
                EventBus.getDefault().post(MessageEvent("notifyOrderList"))
            }
            R.id.tvPath -> {
                // Sends the selected ids joined by commas: [3, 7] becomes "3,7". On a 200 response
                // it opens PathActivity with the route JSON and those same ids.
                showProgressDialog()
                OkHttpUtils.post().url(UrlConstants.GET_ROUTE_PATH)
                    .headers(CommonUtils.getHeader())
                    .tag(NormalModeActivity::class.java)
                    .addParams("order_ids", viewModel.selectOrderIds.value?.joinToString(","))
                    .build()
                    .execute(object : JSONCallBack() {
                        override fun onError(call: Call, e: Exception, id: Int) {
                            dismissProgressDialog()
                        }

                        override fun onResponse(res: JSONObject?, id: Int) {
                            dismissProgressDialog()
                            if (res != null && res.getIntValue("code") == 200) {
                                val jsonArray = res.getJSONArray("data")
                                startActivity(Intent(this@NormalModeActivity, PathActivity::class.java).apply {
                                    putExtra("data", jsonArray.toJSONString())
                                    // The ids are read inside apply, before clearSelectOrderId
                                    // runs on the next statement, so PathActivity still receives
                                    // them.
                                    putExtra("ids", viewModel.selectOrderIds.value?.joinToString(","))
                                })
                                viewModel.clearSelectOrderId()
                            } else if (res != null && res.getIntValue("code") != 200) {
                                SimpleDialog.Builder()
                                    .setTitle("提示")
                                    .setMessage(res.getString("message"))
                                    .setNegativeButton("确定") { dialogFragment -> dialogFragment.dismiss() }
                                    .show(this@NormalModeActivity)
                            }
                        }
                    })
            }
        }
    }

    //更新定位
    private fun startLocationService() {
        // Uses the application context for both starting and stopping, so the location service is
        // not tied to this activity's context.
        try {
            applicationContext.startService(Intent(this, LocationService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopLocationService() {
        try {
            applicationContext.stopService(Intent(this, LocationService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Undoes initVariables and initView: EventBus, battery receiver, wake lock, tagged
        // requests, location and monitor services, screen listener, job scheduler, and every
        // pending handler task, including the notifyNum loop.
        AliLogSaveUtil.saveLog("NormalModeActivity onDestroy")
        EventBus.getDefault().unregister(this)
        unregisterBatteryReceiver()
        releaseWakeLock()
        // Cancels only requests tagged with this class, such as updateState, getInfo,
        // getPartnerModule and route requests.
        OkHttpUtils.getInstance().cancelTag(NormalModeActivity::class.java)
        stopLocationService()
        if (CommonUtils.isServiceRunning("com.evsatro.services.MonitorService")) {
            stopService(Intent(applicationContext, MonitorService::class.java))
        }
        mScreenListener!!.stopScreenReceiverListener()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mJobManager!!.stopJobScheduler()
        }
        mHandler!!.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fetchUser(messageEvent: MessageEvent) {
        // Lets other screens force a profile refresh by posting "getUserInfo".
        if ("getUserInfo" == messageEvent.action) {
            getInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNotification(messageEvent: MessageEvent) {
        if ("showNotification" == messageEvent.action) {
            // Only ever shows the red dot; hiding it again depends on the unread-count response in
            // onHttpRequest.
            binding.redPoint.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chatNewMsg(messageEvent: MessageEvent){
        // The icon returns to ic_chat when the chat button is tapped in initView's touch listener.
        if (messageEvent.action == "chatNewMsg") {
            binding.ivChat.setImageResource(R.drawable.ic_chat_new_msg)
        }
    }

    fun isBackground(): Boolean {
        // Returns true when this app's process is not at foreground importance, and also when the
        // lookup throws. Returns false when no process matches the package name.
        try {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (appProcess in activityManager.runningAppProcesses) {
                if (appProcess.processName == packageName) {
                    if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        //后台
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            return true
        }
        return false
    }

    /**
     * 后台运行设置电源锁,让cpu继续运行
     */
    @SuppressLint("InvalidWakeLockTag")
    private fun acquireWakeLock() {
        // Only one lock is ever created; because it is not reference-counted, a single release
        // frees it however often acquire ran.
        if (wakeLock == null) {
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, javaClass.getCanonicalName())
            if (null != wakeLock) {
                wakeLock!!.setReferenceCounted(false)
                wakeLock!!.acquire()
            }
        }
    }

    /**
     * 释放电源锁
     */
    private fun releaseWakeLock() {
        // Releases only a held lock and then drops it, so a later acquireWakeLock builds a new
        // one.
        if (null != wakeLock) {
            if (wakeLock!!.isHeld) {
                wakeLock!!.release()
                wakeLock = null
            }
        }
    }

    /**
     * Screen off starts the screen manager's activity, and screen on or unlock finishes it again.
     */
    private val mScreenStateListener: ScreenReceiverUtil.ScreenStateListener =
        object : ScreenReceiverUtil.ScreenStateListener {
            override fun onScreenOn() {
                mScreenManager!!.finishActivity()
            }

            override fun onScreenOff() {
                mScreenManager!!.startActivity()
            }

            override fun onUserPresent() {
                mScreenManager!!.finishActivity()
            }
        }

    private fun registerBatteryReceiver() {
        // BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current battery
        // state right after registering.
        mBatteryReceiver = BatteryReceiver()
        registerReceiver(mBatteryReceiver, IntentFilter("android.intent.action.BATTERY_CHANGED"))
    }

    private fun unregisterBatteryReceiver() {
        // The receiver field is not cleared afterwards, so calling this twice would unregister the
        // same receiver again.
        if (mBatteryReceiver != null) {
            unregisterReceiver(mBatteryReceiver)
        }
    }

    private fun openGPSHint() {
        // Shows the location-settings guide only when no location provider is enabled.
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back sends the user to the home screen instead of finishing, so this activity and the
        // services it started keep running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val i = Intent(Intent.ACTION_MAIN)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            i.addCategory(Intent.CATEGORY_HOME)
            startActivity(i)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun deleteLogs() {
        try {
            // Keeps only today's LogEvent rows by deleting every row whose date differs from
            // CommonUtils.getDate(); failures are ignored.
            LitePal.deleteAll(LogEvent::class.java, "date != ?", CommonUtils.getDate())
        } catch (ignored: Exception) {
        }
    }

    private fun checkCheat() {
        OkHttpUtils.get()
            .url(UrlConstants.GET_BLACK_APPS)
            .headers(CommonUtils.getHeader())
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                }

                override fun onResponse(res: JSONObject, id: Int) {
                    if (res.getIntValue("code") == 200) {
                        val apps = res.getString("data")
                        GlobalVariables.blackApps = apps
                        var isFinish = false
                        val runningApps = CommonUtils.getRunningApp()
                        for (app in runningApps) {
                            if (GlobalVariables.blackApps.contains(app)) {
                                isFinish = true
                                AliLogSaveUtil.saveLog("Find BlackApp $app")
                                CommonUtils.toast("检测到作弊软件，APP即将退出……")
                                break
                            }
                        }
                        if (isFinish) {
                            mHandler!!.postDelayed(Runnable { RunFastApplication.getAppInstance().exit() }, 3000)
                        }
                    }
                }
            })
    }

    fun getAgreement(isShowConnect: Boolean) {
        // is_connect is inverted: true sends "0" and false sends "1". team_id comes from the
        // cached user, and NormalModeActivityGetAgreementClosure handles the reply.
        OkHttpUtils.get()
            .url(UrlConstants.GET_AGREEMENTS)
            .headers(CommonUtils.getHeader())
            .params(mapOf(
                "type" to "1",
                "is_connect" to (if(isShowConnect) "0" else "1"),
                "team_id" to GlobalVariables.user?.team_id.toString()
            ))
            .build()
            .execute(NormalModeActivityGetAgreementClosure(isShowConnect, this))
    }

    private fun showStateBar(){}
}
