/*
 * Shows the courier's account balance and sends taps on withdraw, receipt setting, withdraw
 * history and funds details to other screens, based on the payout mode and binding state fetched
 * from the server. Each onResume sends three GET requests. Balance and withdraw type go through
 * the base class doHttp and return to onHttpRequest, keyed by GET_BALANCE or GET_WITHDRAW_TYPE.
 * The courier configuration uses its own OkHttp callback. The replies fill courier_withdraw_type,
 * withdraw_type and bind, which onClick reads, so a tap before the replies arrive sees the initial
 * "" and 0. All requests share the activity class as tag, which lets onDestroy cancel them
 * together.
 */
package com.evsatro.activity

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityAccountBalanceBinding
import com.gyf.immersionbar.ImmersionBar
import com.evsatro.base.BaseActivity
import com.evsatro.http.HttpMethod
import com.evsatro.http.UrlConstants
import com.evsatro.util.CommonUtils
import com.evsatro.views.SimpleDialog
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * describe: 账户余额
 *
 */
class AccountBalanceActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated lazily on first access, which happens in initView through setContentView; the view
     * ids used in onClick come from this layout.
     */
    private val binding: ActivityAccountBalanceBinding by lazy {
        ActivityAccountBalanceBinding.inflate(layoutInflater)
    }

    /**
     * 取余额
     */
    private val GET_BALANCE = 1

    /**
     * 取提现方式
     */
    private val GET_WITHDRAW_TYPE = 2
    /**
     * Set only by getCourierConf and never read here except to pass it as an extra to the
     * withdraw, setting, history and funds screens.
     */
    private var courier_withdraw_type = ""
    /**
     * Chooses the onClick branch: "1" opens the screens directly, "2" shows the bind-link dialog,
     * "3" goes to AlipaySettingActivity.
     */
    private var withdraw_type = ""
    /**
     * 0 shows as unbound and 1 as bound; any other value leaves the status text and the withdraw
     * button unchanged.
     */
    private var bind = 0

    override fun initVariables() {}

    override fun initView() {
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarView(R.id.top_view)
            .transparentBar()
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.white).init()
        binding.btnBack.setOnClickListener(this)
        binding.btnWithdraw.setOnClickListener(this)
        binding.llReceiptSetting.setOnClickListener(this)
        binding.llWithdrawHistory.setOnClickListener(this)
        binding.llFundsDetails.setOnClickListener(this)
        binding.tvTitle.text="账户余额"
    }

    /**
     * The progress dialog opened here is dismissed in onHttpRequest by whichever doHttp reply
     * comes first; getCourierConf's callback never touches it.
     */
    override fun fetchData() {
        showProgressDialog()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so balance and binding status refresh after returning from the
        // setting or withdraw screens.
        doHttp(GET_BALANCE, HttpMethod.GET, UrlConstants.GET_BALANCE, null, AccountBalanceActivity::class.java)
        getCourierConf()
        doHttp(GET_WITHDRAW_TYPE, HttpMethod.GET, UrlConstants.GET_WITHDRAW_TYPE, null, AccountBalanceActivity::class.java)
    }

    /**
     * 获取提现信息
     */
    private fun getCourierConf() {
        // Handled outside onHttpRequest; only a reply with code 200 overwrites
        // courier_withdraw_type, so errors keep the previous value.
        OkHttpUtils.get().url(UrlConstants.GET_COURIER_CONF)
            .headers(CommonUtils.getHeader())
            .tag(AccountBalanceActivity::class.java)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {

                }

                override fun onResponse(response: String, id: Int) {
                    try {
                        val json = JSON.parseObject(response)
                        if (json.getIntValue("code") == 200) {
                            val dataJson = JSON.parseObject(json.getString("data"))
                            courier_withdraw_type = dataJson.getString("courier_withdraw_type")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Both doHttp replies arrive here; a null reply or a code other than 200 shows a toast and
     * returns before any field or view changes.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        dismissProgressDialog()
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }
        val code = res.getInteger("code")
        // A missing "code" gives null from getInteger and counts as a failure, so the server
        // "message" is shown instead.
        if (code == null || code != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }

        when (flag) {
            GET_BALANCE -> {
                val json = JSON.parseObject(res.getString("data"))
                binding.tvBalance.text=json.getString("balance")
            }
            GET_WITHDRAW_TYPE -> {
                val jsonObject = res.getJSONObject("data")
                withdraw_type = jsonObject.getString("withdraw_type")
                bind = jsonObject.getIntValue("bind")
                if (bind == 0) {
                    binding.tvSettingStatus.text="未绑定"
                } else if (bind == 1) {
                    binding.tvSettingStatus.text="已绑定"
                    binding.tvSettingStatus.setTextColor(resources.getColor(R.color.text_green))
                }
                // Alipay mode with no binding prompts the user again on every resume until the
                // binding state on the server changes.
                if (withdraw_type == "3" && bind == 0) {
                    showAlipayDialog()
                }
            }
        }
    }

    /**
     * 支付宝弹窗提示
     */
    private fun showAlipayDialog() {
        // The positive button opens AlipaySettingActivity; returning from it triggers onResume,
        // which reloads bind.
        SimpleDialog.Builder()
            .setMessage("团队管理员将配送员提现打款切换为支付宝打款，当前账号未绑定支付宝收款账号无法进行提现操作，请绑定后重试!")
            .setNegativeButton("关闭") { it.dismiss() }
            .setPositiveButton("去设置") {
                startActivity(Intent(this@AccountBalanceActivity, AlipaySettingActivity::class.java))
                it.dismiss()
            }
            .show(this@AccountBalanceActivity)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> this.finish()
            R.id.btn_withdraw -> {//提现
                // Example: bind=0 with withdraw_type "2" shows the bind-link dialog, while bind=0
                // with "" (no reply yet) falls to showAlipayDialog; bind=1 opens
                // ApplyWithdrawActivity for every type.
                if (bind == 1) {
                    val intent = Intent(this@AccountBalanceActivity, ApplyWithdrawActivity::class.java)
                    intent.putExtra("courier_withdraw_type", courier_withdraw_type)
                    intent.putExtra("withdraw_type", withdraw_type)
                    startActivity(intent)
                } else if (bind == 0) {
                    if (withdraw_type == "1") {
                        val intent = Intent(this@AccountBalanceActivity, ApplyWithdrawActivity::class.java)
                        intent.putExtra("courier_withdraw_type", courier_withdraw_type)
                        intent.putExtra("withdraw_type", withdraw_type)
                        startActivity(intent)
                    } else if (withdraw_type == "2") {
                        AlertDialog.Builder(this@AccountBalanceActivity)
                            .setTitle("提示")
                            .setMessage(Html.fromHtml(
                                """
	                                <p>    团队管理员已将配送员提现打款切换成系统自动打款，因此配送员收款账户需重新提交绑定。
	                                由于系统自动打款是调用微信接口自动下发配送员绑定的微信零钱中，请联系团队管理员获取绑定链接或直接复制以下链接，发送到微信中，使用微信访问页面进行绑定。如需修改也请访问链接重新绑定。</p><p>    链接<font color='#1c8fe7'>${resources.getString(R.string.web_prefix)}/#/BindLogin</font></p>
	                                """.trimIndent()
                            ))
                            .setPositiveButton("复制链接") { dialog, i ->
                                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // Copies the same web_prefix + "/#/BindLogin" address that the
                                // dialog message shows, so the pasted link matches the displayed
                                // one.
                                val mClipData = ClipData.newPlainText("Label", resources.getString(R.string.web_prefix) + "/#/BindLogin")
                                cm.setPrimaryClip(mClipData)
                                CommonUtils.toast("复制成功")
                                dialog.dismiss()
                            }
                            .setNegativeButton("暂不绑定") { dialog, i -> dialog.dismiss()
                            }.show()
                    } else {
                        showAlipayDialog()
                    }
                }
            }
            // Receipt setting branches on withdraw_type only; any value other than "1", "2" or "3"
            // does nothing.
            R.id.ll_receipt_setting -> {
                if (withdraw_type == "1") {
                    val intent = Intent(this@AccountBalanceActivity, WithdrawSettingActivity::class.java)
                    intent.putExtra("courier_withdraw_type", courier_withdraw_type)
                    startActivity(intent)
                } else if (withdraw_type == "2") {
                    // The dismiss button label follows bind: 1 gives "关闭" and 0 gives "暂不绑定"; any
                    // other value leaves the empty string.
                    var pText = ""
                    when (bind) {
                        1 -> {
                            pText = "关闭"
                        }
                        0 -> {
                            pText = "暂不绑定"
                        }
                    }
                    AlertDialog.Builder(this@AccountBalanceActivity)
                        .setTitle("提示")
                        .setMessage(Html.fromHtml("<p>    团队管理员已将配送员提现打款切换成系统自动打款，因此配送员收款账户需重新提交期定。" +
                                "由于系统自动打款是调用微信接口自动下发配送员绑定的微信零钱中，请联系团队管理员获取绑定链接或直接复制以下链接，发送到微信中，使用微信访问页面进行绑定。如需修改也请访问链接重新绑定。</p><p>    链接<font color='#1c8fe7'>" + resources.getString(R.string.web_prefix) + "/#/BindLogin</font></p>"))
                        .setPositiveButton("复制链接") { dialog, i ->

                            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // Builds the link from web_prefix in the same way as the withdraw
                            // branch.
                            val mClipData = ClipData.newPlainText("Label", resources.getString(R.string.web_prefix) + "/#/BindLogin")
                            cm.setPrimaryClip(mClipData)
                            CommonUtils.toast("复制成功")
                            dialog.dismiss()

                        }
                        .setNegativeButton(pText) { dialog, i -> dialog.dismiss() }.show()

                } else if (withdraw_type == "3") {
                    //支付宝
                    startActivity(Intent(this@AccountBalanceActivity, AlipaySettingActivity::class.java))
                }
            }
            // Forwards courier_withdraw_type, so the history screen gets "" if the configuration
            // reply has not arrived yet.
            R.id.ll_withdraw_history -> {
                val intent = Intent(this@AccountBalanceActivity, WithdrawHistoryActivity::class.java)
                intent.putExtra("courier_withdraw_type", courier_withdraw_type)
                startActivity(intent)
            }
            R.id.ll_funds_details -> {
                val intent = Intent(this@AccountBalanceActivity, FundsDetailsActivity::class.java)
                intent.putExtra("courier_withdraw_type", courier_withdraw_type)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every pending request tagged with this class, including the three sent from
        // onResume, so no callback reaches a destroyed activity.
        OkHttpUtils.getInstance().cancelTag(AccountBalanceActivity::class.java)
    }
}
