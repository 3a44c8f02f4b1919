/*
 * Binds a collection account for this screen and gates the binding behind an image captcha and an
 * SMS code. On start the screen loads a captcha image and an existing account configuration, and
 * the configuration prefills the name and account fields. The captcha response stores a vid in
 * registerVid, and sendMess later sends that vid with the typed image code to request an SMS. A
 * successful send starts a sixty-tick countdown that locks the send button. submit then posts the
 * name, the account and the SMS code, and closes the screen when the server answers with code 200.
 */
package com.evsatro.activity

import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityAlipaySettingBinding
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.Base64BitmapUtil
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import java.util.Timer
import java.util.TimerTask

/**
 * 收款设置 - 支付宝设置
 */
class AlipaySettingActivity : BaseActivity() {
    /**
     * Inflated lazily on first access, which happens when initView passes the root to
     * setContentView; every later use reuses the same instance.
     */
    private val binding by lazy { ActivityAlipaySettingBinding.inflate(layoutInflater) }
    /**
     * Stays empty until a captcha response arrives, so an SMS request sent before that carries an
     * empty vid.
     */
    private var registerVid: String = ""

    override fun initView() {
        setContentView(binding.root)
        binding.hand.tvTitle.text = "收款设置"
        binding.hand.btnBack.setOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener { submit() }
        binding.btnGetCode.setOnClickListener { sendMess() }
        // Tapping the image loads a fresh captcha, and its vid replaces registerVid, so the typed
        // image code must match the latest image.
        binding.ivQrcode.setOnClickListener { getImageVer() }
        getImageVer()
    }

    override fun initVariables() {
        getAccountConfig()
    }

    override fun fetchData() {
    }

    private fun getImageVer() {
        OkHttpUtils.get()
            .url(UrlConstants.GET_IMAGE_VERIFY)
            .headers(CommonUtils.getHeader())
            .tag(AccountBalanceActivity::class.java)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: String?, id: Int) {
                    response?.let {
                        // Every reply is handled as an object with an integer code, and 200 is the
                        // only value treated as success.
                        val json = JSONObject.parseObject(response)
                        val code = json.getIntValue("code")
                        val data = json.getJSONObject("data")
                        if (code == 200) {
                            val image = data.getString("image")
                            // When the image is empty, decoding is skipped, but the vid below is
                            // still stored.
                            if (image != "") {
                                // strip the data-URI prefix before decoding
                                val base64 = image.substring(22, image.length)
                                val bitmap = Base64BitmapUtil.base64ToBitmap(base64);
                                binding.ivQrcode.setImageBitmap(bitmap)
                            }
                            val vid = data.getString("vid")
                            registerVid = vid
                        } else {
                            val message = json.getString("message")
                            CommonUtils.toast(message)
                        }
                    }
                }
            })
    }

    private fun startCountDown() {
        // Disabling the button stops repeat SMS requests until the count reaches zero.
        binding.btnGetCode.isEnabled = false
        // The count is kept as a string and round-tripped through toInt on each tick, for example
        // "60" becomes "59" on the first tick.
        var but_color = "60"
        binding.btnGetCode.text = "${but_color}s"

        val timer = Timer()
        // The task first runs after a 1000 ms delay and then every 1000 ms, so the button
        // re-enables about 60 seconds after the send.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's background thread, and views may only be touched
                // on the UI thread, so each tick is posted there.
                runOnUiThread {
                    but_color = (but_color.toInt() - 1).toString()
                    binding.btnGetCode.text = "$but_color s"

                    if (but_color == "0") {
                        binding.btnGetCode.isEnabled = true
                        binding.btnGetCode.text = "获取验证码"
                        // Cancelling the timer ends the ticks; without it the count would go below
                        // zero and never equal "0" again.
                        timer.cancel()
                    }
                }
            }
        }, 1000, 1000)
    }

    private fun sendMess() {
        val account_mail = binding.etName.text.toString().trim()
        val account = binding.etAccount.text.toString().trim()
        // The phone number comes from the global user, not from the form, so it is null when no
        // user is loaded.
        val tel = GlobalVariables.user?.tel
        val code = binding.etCode.text.toString().trim()
        // Only the image code is checked before sending; the account fields are not needed for the
        // SMS request.
        if (code.isEmpty()) {
            CommonUtils.toast("请输入图片验证码")
            return
        }
        showProgressDialog()
        OkHttpUtils.post()
            .url(UrlConstants.SEND_MESSAGE)
            .headers(CommonUtils.getHeader())
            .addParams("vid", registerVid)
            .addParams("tel", tel)
            .addParams("mess_type", "8")
            .addParams("image_code", code)
            .addParams("login_terminal", "1")
            .tag(AccountBalanceActivity::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                    dismissProgressDialog()
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    response?.let {
                        val code = it.getIntValue("code")
                        dismissProgressDialog()
                        if (code == 200) {
                            CommonUtils.toast("发送成功")
                            // The countdown starts only after the server confirms the send, so a
                            // failed send leaves the button usable.
                            startCountDown()
                        } else {
                            val message = it.getString("message")
                            CommonUtils.toast(message)
                        }
                    }
                }
            })
    }

    /**
     *获取收款账号配置
     */
    private fun getAccountConfig() {
        OkHttpUtils.get()
            .url(UrlConstants.GET_ACCOUNT_CONFIG)
            .headers(CommonUtils.getHeader())
            .addParams("account_type", "2")
            .tag(AccountBalanceActivity::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                // On success, the stored account name and account fill the form, and the user can
                // edit them before submitting.
                override fun onResponse(response: JSONObject?, id: Int) {
                    response?.let {
                        val code = response.getIntValue("code")
                        if (code == 200) {
                            val data = response.getJSONObject("data")
                            val accountName = data.getString("account_name")
                            val account = data.getString("account")
                            binding.etName.setText(accountName)
                            binding.etAccount.setText(account)
                        } else {
                            val message = response.getString("message")
                            CommonUtils.toast(message)
                        }
                    }
                }
            })
    }

    /**
     * 提交绑定
     */
    private fun submit() {
        val name = binding.etName.text.toString().trim()
        val account = binding.etAccount.text.toString().trim()
        //校验
        if (name.isEmpty()) {
            CommonUtils.toast("请输入收款户名")
            return
        }
        if (account.isEmpty()) {
            CommonUtils.toast("请输入收款账号")
            return
        }

        val smsCode = binding.etMesCode.text.toString().trim()
        if (smsCode.isEmpty()){
            CommonUtils.toast("请输入短信验证码")
            return
        }

        OkHttpUtils.post()
            .url(UrlConstants.BIND_ONLINE_ALIPAY)
            .headers(CommonUtils.getHeader())
            .addParams("account_name", name)
            .addParams("account", account)
            .addParams("sms_code",smsCode)
            .tag(AccountBalanceActivity::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    response?.let {
                        // Success closes the screen; on any other code the server's message is
                        // shown and the form stays open for another try.
                        if (it.getIntValue("code") == 200) {
                            CommonUtils.toast("绑定成功")
                            finish()
                        } else {
                            val message = it.getString("message")
                            CommonUtils.toast(message)
                        }
                    }
                }
            })
    }

}
