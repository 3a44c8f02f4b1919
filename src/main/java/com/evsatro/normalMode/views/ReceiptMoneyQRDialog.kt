/*
 * Fetches payment QR image URLs for one order and shows them in a dialog with two switchable tabs,
 * wx and ali. The order id comes from the arguments in initVariables. fetchData sends a GET tagged
 * with this class, and onCancel and onDismiss cancel requests by that same tag. initViews must
 * fill the tvs and lines arrays before switchQRCode runs, since it dereferences them with !!.
 * Pressing the back button invokes onPaySuccess, leaving the caller to react.
 */
package com.evsatro.normalMode.views

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.DialogReceiptMoneyQrBinding
import com.evsatro.base.BaseDialogFragment
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.ImageLoader
import com.evsatro.util.CommonUtils
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

class ReceiptMoneyQRDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Read from the "order_id" argument and sent as the request parameter of the same name.
     */
    private var order_id: String? = null

    /**
     * Both URLs start empty, and a missing key is also stored as "". The equality and isEmpty
     * checks therefore treat absent and empty alike.
     */
    private var wx_url = ""
    private var ali_url = ""

    /**
     * Index 0 is the wx tab and index 1 the ali tab, matching the pos values given to
     * switchQRCode.
     */
    private val tvs = arrayOfNulls<TextView>(2)
    private val lines = arrayOfNulls<View>(2)

    val binding by lazy { DialogReceiptMoneyQrBinding.inflate(layoutInflater) }

    var onPaySuccess: (() -> Unit)? = null

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        view = binding.root
        binding.btnBack.setOnClickListener { onPaySuccess?.invoke() }
        binding.llWxpay.setOnClickListener(this)
        binding.llAlipay.setOnClickListener(this)
        tvs[0] = binding.tvWxpay
        tvs[1] = binding.tvAlipay
        lines[0] = binding.lineWxpay
        lines[1] = binding.lineAlipay
    }

    override fun initVariables() {
        order_id = arguments?.getString("order_id")
        // Pads the window 30dp on each side and sets its width to match parent, so the dialog
        // spans the screen minus those margins.
        dialog!!.window!!.decorView.setPadding(CommonUtils.dp2px(30f), 0, CommonUtils.dp2px(30f), 0)
        val lp = dialog!!.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = lp
    }

    override fun fetchData() {
        // The loading image stays in place until a URL is loaded, including after an error or a
        // non-200 code.
        binding.ivQr.setImageResource(R.drawable.ic_loading)
        OkHttpUtils.get()
            .url(UrlConstants.GET_PAY_CODE_IMG)
            .addParams("order_id", order_id)
            .headers(CommonUtils.getHeader())
            .tag(ReceiptMoneyQRDialog::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    // Any code other than 200 only shows the server message; no tab is selected.
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        val jsonObject = response.getJSONObject("data")
                        wx_url = jsonObject.getString("wx_url") ?: ""
                        ali_url = jsonObject.getString("ali_url") ?: ""
                        // A single shared code serves both payment methods
                        if (wx_url == ali_url) {
                            // In this branch neither tab row is made visible, so only the tip and
                            // the image show.
                            binding.tvQrTip.visibility = View.VISIBLE
                            switchQRCode(0)
                        } else {
                            if (!TextUtils.isEmpty(wx_url)) {
                                binding.llWxpay.visibility = View.VISIBLE
                            }
                            if (!TextUtils.isEmpty(ali_url)) {
                                binding.llAlipay.visibility = View.VISIBLE
                            }
                        }

                        // Picks the starting tab: wx whenever its URL is non-empty, otherwise ali.
                        // For example, wx "" and ali "b" load "b" on tab 1, while two empty URLs
                        // also end on tab 1 with an empty URL.
                        if (!TextUtils.isEmpty(wx_url) && !TextUtils.isEmpty(ali_url)) {
                            switchQRCode(0)
                        } else if (!TextUtils.isEmpty(wx_url)) {
                            switchQRCode(0)
                        } else {
                            switchQRCode(1)
                        }
                    }
                }
            })
    }

    private fun switchQRCode(pos: Int) {
        // Resets both tabs to gray text with a hidden underline, then highlights only pos.
        for (view in tvs) {
            view!!.setTextColor(Color.parseColor("#333333"))
        }
        for (view in lines) {
            view!!.visibility = View.GONE
        }
        // pos must be 0 or 1. Any other value is out of range for both arrays.
        tvs[pos]!!.setTextColor(resources.getColor(R.color.text_blue))
        lines[pos]!!.visibility = View.VISIBLE
        when (pos) {
            0 -> {
                ImageLoader.loadImageFromHttp(this, wx_url, R.drawable.ic_loading, binding.ivQr)
            }
            1 -> {
                ImageLoader.loadImageFromHttp(this, ali_url, R.drawable.ic_loading, binding.ivQr)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // These ids belong to the two rows that initViews registered with this listener.
            R.id.ll_wxpay -> switchQRCode(0)
            R.id.ll_alipay -> switchQRCode(1)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancel and dismiss both clear the pending request, so a late response does not update
        // this dialog's image.
        OkHttpUtils.getInstance().cancelTag(ReceiptMoneyQRDialog::class.java)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        OkHttpUtils.getInstance().cancelTag(ReceiptMoneyQRDialog::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): ReceiptMoneyQRDialog {
            val fragment = ReceiptMoneyQRDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
