/*
 * Runs a camera scanning screen with three modes chosen by mode: 0 sends one code to the server, 1
 * collects codes continuously and tallies results locally, and 2 looks up a self-take order. Every
 * decoded result comes through the scan view's onScanResult callback into onScanQRCodeSuccess,
 * which stops the scanner before branching. Each branch restarts the scanner itself when a dialog
 * closes, a toast delay passes or a request completes, or it relies on onResume after another
 * screen returns. In mode 1, sucOrders, failOrders and scanCountSet feed the on-screen counters
 * and the result screen. handler, created in initVariables, runs the delayed restarts and counter
 * refreshes, and onDestroy clears it.
 */
package com.evsatro.center.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityCenterMultiScanBinding
import com.gyf.immersionbar.ImmersionBar
import com.evsatro.base.BaseActivity
import com.evsatro.center.model.CenterOrder
import com.evsatro.center.model.ScanResultOrder
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.util.CommonUtils
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import java.io.Serializable
import okhttp3.Call

/**
 * One onClick routes every button and mode-row click by view id, so each listener registered in
 * initView needs a matching id branch there.
 */
class MultiScanActivity : BaseActivity(), View.OnClickListener {

    /**
     * The binding is inflated lazily on first access, which is setContentView in initView, and
     * every later access reuses those same views.
     */
    private val binding by lazy { ActivityCenterMultiScanBinding.inflate(layoutInflater) }

    /**
     * Assigned only in initVariables; the !! uses in dealMultiScanOrder, showToast and onDestroy
     * expect initVariables to have run first.
     */
    private var handler: Handler? = null

    /**
     * 0 is single, 1 is continuous and 2 is self-take; changeMode also uses the value as an index
     * into three-element arrays, so it must stay within 0..2.
     */
    private var mode: Int = 0

    /**
     * Continuous-mode results keyed by scanned code; addSucOrder skips a code already present, so
     * each code appears at most once here.
     */
    private val sucOrders = ArrayList<ScanResultOrder>()
    /**
     * addFailOrder drops any earlier failure of the same code before adding, so a retried code
     * keeps only its latest failure.
     */
    private val failOrders = ArrayList<ScanResultOrder>()
    /**
     * Distinct codes sent in continuous mode; as a set, rescanning a failed code does not raise
     * the total.
     */
    private val scanCountSet = HashSet<String>()

    /**
     * Created once and reused, so each new message replaces the view of the same Toast.
     */
    private var toast: Toast? = null
    /**
     * Torch state that lighterToggle flips after acting on the current value.
     */
    private var lighterOn = false

    override fun initView() {
        setContentView(binding.root)

        ImmersionBar.with(this)
                .fullScreen(true)
                .init()

        binding.btnBack.setOnClickListener(this)
        binding.tvCheckMultiScanResult.setOnClickListener(this)
        binding.ivLighter.setOnClickListener(this)
        binding.tvInput.setOnClickListener(this)

        binding.llModeSingle.setOnClickListener(this)
        binding.llModeMulti.setOnClickListener(this)
        binding.llModeCustomer.setOnClickListener(this)

        binding.tvTitle.text = "扫码收单"

    }

    override fun initVariables() {

        // Built on the main looper, so delayed runnables that touch views and the scanner run on
        // the UI thread.
        handler = Handler(mainLooper)

        // init receives this activity, and onScanResult passes each decoded string to
        // onScanQRCodeSuccess.
        with(binding.scanView) {
            init(this@MultiScanActivity)
            onScanResult = {
                onScanQRCodeSuccess(it)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Scanning restarts on every resume, which covers returning from screens opened in modes 0
        // and 2; their success paths do not restart the scanner themselves.
        binding.scanView.startScan()
    }

    override fun fetchData() {
        // The self-take mode row is shown only when the current user's is_transfer equals 1.
        binding.llModeCustomer.visibility = if (GlobalVariables.getUser().is_transfer == 1)
            View.VISIBLE else View.GONE
        // Each fetch resets to single mode, which also hides the continuous counters.
        changeMode(0)
    }

    private fun onScanQRCodeSuccess(result: String) {
        // Stop scanning
        binding.scanView.stopScan()

        when (mode) {
            0 -> {
                val qr = resources.getString(R.string.center_qr)
                // Example: in mode 0, a result that begins with the center_qr string takes the
                // sticker path, and any other text is sent as a raw code.
                if (result.startsWith(qr))
                    dealStickerOrder(result)
                else
                    dealInsideOrder(result)
            }
            1 -> {
                dealMultiScanOrder(result)
            }
            2 -> {
                scanOverOrder(result)
            }
        }

    }


    private fun dealStickerOrder(result: String) {
        val qr = resources.getString(R.string.center_qr)
        // Removes every match of the prefix, read as a regular expression, splits the rest on
        // underscores, drops trailing empty pieces and takes the fourth piece; a remainder of
        // "a_b_c_d_e" yields "d".
        val code = result.replace(qr.toRegex(), "").split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[3]
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.CHECK_CENTER_QR_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(MultiScanActivity::class.java)
                .addParams("code", code)
                .build().execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        // Both the confirm button and cancelling the dialog restart the scanner,
                        // so scanning resumes however the alert closes.
                        showAlertDialog("网络异常", "确认", { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            binding.scanView.startScan()
                        }, DialogInterface.OnCancelListener {
                            binding.scanView.startScan()
                        })
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        dismissProgressDialog()

                        if (null == response) {
                            showAlertDialog("网络异常", "确认", { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                binding.scanView.startScan()
                            }, DialogInterface.OnCancelListener {
                                binding.scanView.startScan()
                            })
                            return
                        }
                        // Any code other than 200 shows the server's message with the same restart
                        // behaviour as a network failure.
                        if (response.getIntValue("code") != 200) {
                            val message = response.getString("message")
                            showAlertDialog(message, "确认", { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                binding.scanView.startScan()
                            }, DialogInterface.OnCancelListener {
                                binding.scanView.startScan()
                            })
                        } else {
                            val data = response.getJSONObject("data")
                            // On success the data JSON and the extracted code go to
                            // ScanResultNoInfoActivity, and this screen finishes instead of
                            // restarting the scanner.
                            val intent = Intent(this@MultiScanActivity, ScanResultNoInfoActivity::class.java)
                            intent.putExtra("data", data.toJSONString())
                            intent.putExtra("code", code)
                            startActivity(intent)
                            finish()
                        }
                    }

                })

    }

    /**
     *  单次扫码收单
     */
    private fun dealInsideOrder(result: String) {
        showProgressDialog()
        // The full scanned text is sent unchanged as the codes parameter.
        OkHttpUtils.post().url(UrlConstants.CREATE_CENTER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(MultiScanActivity::class.java)
                .addParams("codes", result)
                .build().execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        showAlertDialog("网络异常", "确认", { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            binding.scanView.startScan()
                        }, DialogInterface.OnCancelListener {
                            binding.scanView.startScan()
                        })
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        dismissProgressDialog()

                        if (null == response) {
                            showAlertDialog("网络异常", "确认", { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                binding.scanView.startScan()
                            }, DialogInterface.OnCancelListener {
                                binding.scanView.startScan()
                            })
                            return
                        }

                        if (response.getIntValue("code") == 200) {
                            // A 200 reply shows a toast, and showToast schedules the scanner
                            // restart 2000 ms later.
                            showToast("收单成功", null)
                        } else if (response.getIntValue("code") == 202) {
                            val intent = Intent()
                            // A 202 reply carries an order that is parsed into CenterOrder and
                            // opened in ScanResultWithInfoActivity without finishing, so onResume
                            // restarts scanning on return.
                            intent.putExtra("order", JSON.parseObject(response.getString("data"), CenterOrder::class.java) as Serializable)
                            intent.setClass(this@MultiScanActivity, ScanResultWithInfoActivity::class.java)
                            startActivity(intent)
                        } else {
                            val message = response.getString("message")
                            showAlertDialog(message, "确认", { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                binding.scanView.startScan()
                            }, DialogInterface.OnCancelListener {
                                binding.scanView.startScan()
                            })
                        }

                    }
                })

    }

    /**
     *  连续扫码收单
     */
    private fun dealMultiScanOrder(result: String) {

        // The progress dialog appears before the duplicate check, so the early-return path below
        // must dismiss it too.
        showProgressDialog()

        if (isSucceed(result)) {
            // A code already in sucOrders sends no request; after 500 ms the dialog is dismissed
            // and scanning resumes.
            handler!!.postDelayed({
                dismissProgressDialog()
                binding.scanView.startScan()
            }, 500)
            return
        }

        // Counted before the request, so the total includes codes whose request later fails.
        addScanCount(result)

        OkHttpUtils.get().url(UrlConstants.CONTINUITY_SCAN_CODE)
                .headers(CommonUtils.getHeader())
                .addParams("codes", result)
                .build().execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        // A network failure is stored with empty order and trade numbers but keeps
                        // the code, so a later success can replace it.
                        val order = ScanResultOrder.Builder()
                                .setIsSuc(false)
                                .setOrderNum("")
                                .setTradeNo("")
                                .setReasonDesc("网络异常")
                                .setCode(result)
                                .build()
                        addFailOrder(order)
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {

                        if (null == response) {
                            val order = ScanResultOrder.Builder()
                                    .setIsSuc(false)
                                    .setOrderNum("")
                                    .setTradeNo("")
                                    .setReasonDesc("网络异常")
                                    .setCode(result)
                                    .build()
                            addFailOrder(order)

                            return
                        }
                        // A non-200 reply becomes a failure whose reason is the server's message.
                        if (response.getIntValue("code") != 200) {
                            val order = ScanResultOrder.Builder()
                                    .setIsSuc(false)
                                    .setOrderNum("")
                                    .setTradeNo("")
                                    .setReasonDesc(response.getString("message"))
                                    .setCode(result)
                                    .build()
                            addFailOrder(order)
                        } else {
                            //add sucOrder or failOrder
                            val data = response.getJSONObject("data")
                            // Only a result of "1" counts as success; any other value stores the
                            // returned num, order_no and msg as a failure.
                            if (data.getString("result") == "1") {// 根据 result 判断是否收单成功
                                val order = ScanResultOrder.Builder()
                                        .setIsSuc(true)
                                        .setOrderNum(data.getString("num"))
                                        .setTradeNo(data.getString("order_no"))
                                        .setReasonDesc("收单成功")
                                        .setCode(result)
                                        .build()
                                addSucOrder(order)

                            } else {
                                val order = ScanResultOrder.Builder()
                                        .setIsSuc(false)
                                        .setOrderNum(data.getString("num"))
                                        .setTradeNo(data.getString("order_no"))
                                        .setReasonDesc(data.getString("msg"))
                                        .setCode(result)
                                        .build()
                                addFailOrder(order)
                            }
                        }
                    }

                    // Runs once the request completes: it dismisses the dialog, restarts scanning
                    // and refreshes the counters after 200 ms.
                    override fun onAfter(id: Int) {
                        super.onAfter(id)
                        dismissProgressDialog()
                        binding.scanView.startScan()

                        handler!!.postDelayed({
                            notifyMultiScanResult()
                        }, 200)
                    }
                })

    }

    private fun addScanCount(code: String) {
        scanCountSet.add(code)
    }

    /**
     * Example: code "X" failed earlier and now succeeds, so its failure is removed and a success
     * is added, moving the counters fail -1 and success +1.
     */
    private fun addSucOrder(order: ScanResultOrder) {
        val code = order.getCode()
        if (isFailed(code))   // 在之前已经记录了此单失败了，则把那个单从失败订单列表中删除
            removeOrderFromFailed(code)
        if (isSucceed(code))    // 已经成功过了，不再重复添加
            return
        sucOrders.add(order)
    }

    /**
     * This path does not look at sucOrders; it only replaces an earlier failure of the same code.
     */
    private fun addFailOrder(order: ScanResultOrder) {
        val code = order.getCode()
        if (isFailed(code)) {
            removeOrderFromFailed(code)
        }
        failOrders.add(order)
    }

    /**
     * Linear search comparing codes with ==, which is string equality in Kotlin.
     */
    private fun isSucceed(code: String): Boolean {
        for (item in sucOrders) {
            if (item.getCode() == code)
                return true
        }
        return false
    }

    private fun isFailed(code: String): Boolean {
        for (item in failOrders) {
            if (item.getCode() == code)
                return true
        }
        return false
    }

    /**
     * Removing and then breaking immediately deletes only the first match and stops iterating over
     * the list it just changed.
     */
    private fun removeOrderFromFailed(code: String) {
        for (item in failOrders) {
            if (item.getCode() == code) {
                failOrders.remove(item)
                break
            }
        }
    }



    /**
     *扫码收件，成功后跳转到 ScanOverOrderActivity
     */
    private fun scanOverOrder(result: String) {

        // Self-take mode sends the scanned text unchanged as codes and needs a 200 reply to
        // proceed.
        showProgressDialog()

        OkHttpUtils.post().url(UrlConstants.SELF_TAKE_QR_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams("codes", result)
                .build().execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        showAlertDialog("网络异常", "确认", { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            binding.scanView.startScan()
                        }, DialogInterface.OnCancelListener {
                            binding.scanView.startScan()
                        })
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        dismissProgressDialog()

                        if (null == response) {
                            showAlertDialog("网络异常", "确认", { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                binding.scanView.startScan()
                            }, DialogInterface.OnCancelListener {
                                binding.scanView.startScan()
                            })
                            return
                        }

                        if (response.getIntValue("code") != 200) { // 如果成功的话，跳转到 ScanOverOrderActivity 里面
                            val message = response.getString("message")
                            showAlertDialog(message, "确认", { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                binding.scanView.startScan()
                            }, DialogInterface.OnCancelListener {
                                binding.scanView.startScan()
                            })
                        } else {
                            // On success the parsed CenterOrder opens ScanOverOrderActivity
                            // without finishing, and the scanner resumes in onResume on return.
                            val intent = Intent()
                            intent.putExtra("order", JSON.parseObject(response.getString("data"), CenterOrder::class.java) as Serializable)
                            intent.setClass(this@MultiScanActivity, ScanOverOrderActivity::class.java)
                            startActivity(intent)
                        }

                    }
                })

    }

    private fun notifyMultiScanResult() {
        // The total shows distinct codes sent, so it can exceed success plus failure while
        // requests are still pending.
        binding.tvScanMultiCount.text = scanCountSet.size.toString()
        binding.tvScanMultiSucCount.text = sucOrders.size.toString()
        binding.tvScanMultiFailCount.text = failOrders.size.toString()
    }

    private fun checkMultiScanResult() {
        val intent = Intent(this, SucAndFailOrderActivity::class.java)
        // Both lists go into the intent as parcelable array lists, which requires ScanResultOrder
        // to be Parcelable.
        intent.putParcelableArrayListExtra("sucOrders", sucOrders)
        intent.putParcelableArrayListExtra("failOrders", failOrders)
        startActivity(intent)
    }


    private fun goToInput() {
        startActivity(Intent(this, InputCodeActivity::class.java))
    }

    private fun lighterToggle() {
        if (lighterOn) {
            // Switching off resets the icon to lighter_off, while switching on changes only the
            // torch.
            binding.ivLighter.setImageResource(R.drawable.lighter_off)
            binding.scanView.enableTorch(false)
        } else {
            binding.scanView.enableTorch(true)
        }
        lighterOn = !lighterOn
    }

    private fun changeMode(index: Int) {
        mode = index
        // The counter row is visible only in continuous mode.
        if (index == 1) {
            binding.llMultiScanResult.visibility = View.VISIBLE
        } else {
            binding.llMultiScanResult.visibility = View.GONE
        }
        val imageViews = arrayOf(binding.ivSingleScan, binding.ivMultiScan, binding.ivCustomer)
        // Example: changeMode(2) sets all three icons to their off images, then gives
        // imageViews[2], the customer icon, self_take_scan_on.
        binding.ivSingleScan.setImageResource(R.drawable.single_scan_off)
        binding.ivMultiScan.setImageResource(R.drawable.multi_scan_off)
        binding.ivCustomer.setImageResource(R.drawable.self_take_scan_off)
        val resIds = arrayOf(R.drawable.single_scan_on, R.drawable.multi_scan_on, R.drawable.self_take_scan_on)
        imageViews[index].setImageResource(resIds[index])
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> finish()
            R.id.tv_check_multi_scan_result -> checkMultiScanResult()
            R.id.tv_input -> goToInput()
            R.id.iv_lighter -> lighterToggle()
            // The numbers passed here are the mode values that onScanQRCodeSuccess branches on.
            R.id.ll_mode_single -> changeMode(0)   // 单次
            R.id.ll_mode_multi -> changeMode(1)
            R.id.ll_mode_customer -> changeMode(2)//扫码收件
        }
    }


    // Ambient brightness changes are ignored.
    fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onDestroy() {
        // Clears pending scanner restarts and counter refreshes so none runs after the activity is
        // destroyed.
        handler!!.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * A fresh toast layout is inflated on every call; a null or empty content hides the second
     * text line.
     */
    private fun showToast(title: String, content: String?) {
        try {
            if (null == toast) {
                toast = Toast(this)
                toast!!.duration = Toast.LENGTH_SHORT
                toast!!.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, CommonUtils.dp2px(80f))
            }
            val view = LayoutInflater.from(this).inflate(R.layout.layout_toast, null)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            tvTitle.text = title

            // 没有内容就 不显示内容布局
            if (TextUtils.isEmpty(content))
                tvContent.visibility = View.GONE
            else {
                tvContent.visibility = View.VISIBLE
                tvContent.text = content
            }
            toast!!.view = view
            toast!!.show()
            // The scanner restarts 2000 ms after the toast appears.
            handler!!.postDelayed(Runnable { binding.scanView.startScan() }, 2000L)

        } catch (e: Exception) {
            // Exceptions are printed and swallowed; if one occurs before the restart is posted,
            // scanning does not resume from this call.
            e.printStackTrace()
        }
    }

    private fun showAlertDialog(message: String, positiveButtonText: String, onPositiveClickListener: DialogInterface.OnClickListener,
                                onCancelListener: DialogInterface.OnCancelListener) {
        // The cancel listener handles dismissal without the button, such as Back, and callers pass
        // a scanner restart for both paths.
        AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(positiveButtonText, onPositiveClickListener)
                .setOnCancelListener(onCancelListener)
                .show()
    }
}
