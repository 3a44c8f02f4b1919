/*
 * Scans QR codes with the camera view and turns each decoded code into an order-collection request
 * for the signed-in courier. A scan result stops the scanner, refreshes the courier profile
 * through getInfo, and only on success posts the code with the courier's current coordinates.
 * Every outcome dialog restarts scanning when it is acknowledged, cancelled or dismissed, so the
 * scanner stays paused while a request is pending. The binding, the media player and the shared
 * user and location data in GlobalVariables are the state these steps share, and binding must be
 * set by initViews before onResume runs, because its !! throws while it is null.
 */
package com.evsatro.normalMode.fragments

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.FragmentScanBinding
import com.evsatro.activity.GetOrderActivity
import com.evsatro.base.BaseFragment
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.User
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.util.CommonUtils
import com.evsatro.util.SharedPreferenceUtil
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import kale.ui.view.dialog.EasyDialog
import okhttp3.Call

class ScanFragment : BaseFragment() {

    private var _binding: FragmentScanBinding? = null
    /**
     * Throws if read while _binding is null; the network callbacks in getInfo use _binding?. so
     * they skip the scanner instead of crashing.
     */
    val binding get() = _binding!!
    /**
     * Set in initVariables; MediaPlayer.create returns null when it fails, so the success path
     * checks for null before playing the sound.
     */
    var mediaPlayer: MediaPlayer? = null
    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        _binding = FragmentScanBinding.inflate(inflater, container, false)
        view = binding.root
        binding.tvLighter.setOnClickListener {
            // Toggling first and then reading isChecked makes the torch follow the new state of
            // the switch.
            binding.tvLighter.toggle()
            binding.scanView.enableTorch(binding.tvLighter.isChecked)
        }
        binding.scanView.init(this)
        // Each decoded string goes to onScanQRCodeSuccess, which pauses the scanner until a dialog
        // closes.
        binding.scanView.onScanResult = {
            onScanQRCodeSuccess(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Scanning restarts on every resume, including after the success path's timer has stopped
        // it.
        binding.scanView.startScan()
    }

    override fun fetchData() {

    }

    override fun initVariables() {
        mediaPlayer = MediaPlayer.create(mActivity, R.raw.getorder)
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // When hidden, only the switch is unchecked here; enableTorch is not called, and setting
        // isChecked does not fire the click listener.
        if (!isVisibleToUser) {
            // Reading binding throws if the views are gone; the catch logs that and moves on.
            try {
                binding.tvLighter.isChecked = false
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches the courier profile. Only on code 200 does it update GlobalVariables and the saved
     * preferences and then call success. Every failure shows a toast and restarts scanning so the
     * courier can scan again.
     */
    private fun getInfo(success: (() -> Unit)? = null) {
        OkHttpUtils.get()
            .url(UrlConstants.GET_INFO)
            .headers(CommonUtils.getHeader())
            .tag(NormalModeActivity::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("服务器异常")
                    _binding?.scanView?.startScan()
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        CommonUtils.toast("服务器异常")
                        _binding?.scanView?.startScan()
                        return
                    }
                    // Any other code, for example 401, goes to the else branch and shows the
                    // server's message, or a generic one when the message is missing.
                    if (response.getIntValue("code") == 200) {
                        //保存获取的信息
                        GlobalVariables.user =
                            JSON.parseObject(response.getString("data"), User::class.java)
                        GlobalVariables.userTel = GlobalVariables.user.tel
                        // The raw data JSON is stored as well as the parsed User, so the saved
                        // profile matches what the server sent.
                        SharedPreferenceUtil.putString("user", response.getString("data"))
                        SharedPreferenceUtil.putString("state", GlobalVariables.user.state)
                        success?.invoke()
                    } else {
                        CommonUtils.toast(response.getString("message") ?: "服务器异常")
                        _binding?.scanView?.startScan()
                    }
                }
            })
    }

    private fun onScanQRCodeSuccess(result: String) {
        // Stopping first keeps repeated reads of the same code from sending several requests while
        // getInfo and the collect call are pending.
        binding.scanView.stopScan()
        getInfo(success = {
            if (GlobalVariables.user.scan_collect_mode == 0) {
                CommonUtils.toast("您的团队未对您开放收单权限")
                return@getInfo
            }
            if (!isAdded) {
                return@getInfo
            }
            showProgressDialog()
            OkHttpUtils.post()
                .url(UrlConstants.SCAN_COLLECT_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(ScanFragment::class.java)
                .addParams("courier_tag", GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude.toString())
                .addParams("qrcode", result)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject?, id: Int) {
                        // Late callbacks after detaching are dropped, so no dialog is built for a
                        // missing activity.
                        if (!isAdded) {
                            return
                        }
                        dismissProgressDialog()
                        if (response == null) {
                            // On an empty response, the positive button and the dismiss and cancel
                            // listeners all restart scanning, so one close can call startScan more
                            // than once; the negative button opens GetOrderActivity for entering
                            // the code by hand.
                            EasyDialog.Builder(mActivity)
                                .setTitle("收单失败")
                                .setMessage("服务器异常")
                                .setPositiveButton("知道了") { dialog, _ ->
                                    dialog.dismiss()
                                    binding.scanView.startScan()
                                }
                                .setNegativeButton("切换录码") { _, _ ->
                                    startActivity(Intent(mActivity, GetOrderActivity::class.java))
                                }
                                .setOnDismissListener {
                                    binding.scanView.startScan()
                                }
                                .setOnCancelListener {
                                    binding.scanView.startScan()
                                }
                                .show()
                            return
                        }
                        if (response.getIntValue("code") != 200) {
                            // The server's failure message is shown as is, with the same button
                            // and restart rules as the empty-response dialog.
                            EasyDialog.Builder(mActivity)
                                .setTitle("收单失败")
                                .setMessage(response.getString("message"))
                                .setPositiveButton("知道了") { dialog, _ ->
                                    dialog.dismiss()
                                    binding.scanView.startScan()
                                }
                                .setNegativeButton("切换录码") { _, _ ->
                                    startActivity(Intent(mActivity, GetOrderActivity::class.java))
                                }
                                .setOnCancelListener {
                                    binding.scanView.startScan()
                                }
                                .setOnDismissListener {
                                    binding.scanView.startScan()
                                }
                                .show()
                        } else {
                            // The success dialog plays the sound once and closes itself after 1500
                            // ms unless the courier closes it first.
                            val dialog = android.app.AlertDialog.Builder(mActivity).create()
                            dialog.setTitle("收单成功")
                            dialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, "知道了") { dialog
                                                                                                 , which ->
                                dialog.dismiss()
                                binding.scanView.startScan()
                            }

                            dialog.setOnCancelListener {
                                binding.scanView.startScan()
                            }
                            dialog.setOnDismissListener {
                                binding.scanView.startScan()
                            }
                            dialog.show()
                            if (mediaPlayer != null) {
                                mediaPlayer!!.start()
                            }
                            val handler = Handler()
                            // Runs 1500 ms later only if the dialog is still open; it then closes
                            // the dialog and stops the scanner. The catch guards binding access
                            // after the views are gone.
                            handler.postDelayed({
                                try {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                        binding.scanView.stopScan()
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }, 1500)
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        // Network failures follow the same detached check as onResponse before
                        // touching any UI.
                        if (!isAdded) {
                            return
                        }
                        dismissProgressDialog()
                        // Unlike the other failure dialogs, the acknowledge button here is
                        // neutral; the dismiss and cancel listeners still restart scanning.
                        EasyDialog.Builder(mActivity)
                            .setTitle("收单失败")
                            .setMessage("服务器异常")
                            .setNeutralButton("知道了") { dialog, _ ->
                                dialog.dismiss()
                                binding.scanView.startScan()
                            }
                            .setNegativeButton("切换录码") { _, _ ->
                                startActivity(Intent(mActivity, GetOrderActivity::class.java))
                            }
                            .setOnDismissListener {
                                binding.scanView.startScan()
                            }
                            .setOnCancelListener {
                                binding.scanView.startScan()
                            }
                            .show()
                    }
                })
        })
    }
}
