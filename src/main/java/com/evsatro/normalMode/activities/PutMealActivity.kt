/*
 * Lets a rider deposit an order's meal into a cupboard device. On start it loads the box sizes
 * free for the intent's box_id and shows them as single-select tags. The open button posts a
 * deposit with the chosen size and the stored cupboard account, and a success returns a
 * cupboard_order_id that is polled every 3 seconds until the open result is final. A failed
 * deposit goes to a dialog chosen by the server's data code, and code 102 collects credentials,
 * stores them and posts again. The polling subscription lives in loopDisposable, and `suc` decides
 * whether leaving the screen reports RESULT_OK.
 */
package com.evsatro.normalMode.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.PutErrorDialogBinding
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.CupboardBox
import com.evsatro.util.CommonUtils
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.util.ToastUtils
import com.evsatro.views.FlowLayout.FlowLayout
import com.evsatro.views.FlowLayout.TagAdapter
import com.evsatro.views.FlowLayout.TagFlowLayout
import com.evsatro.views.SimpleDialog
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import okhttp3.Call

class PutMealActivity : BaseActivity() {

    /**
     * Every lateinit view is assigned in initView, so initView must run before initVariables,
     * which writes tvBoxName, or that access throws.
     */
    private lateinit var tvTitle: TextView
    private lateinit var btnBack: ImageButton
    private lateinit var llPutMeal: LinearLayout
    private lateinit var tvBoxName: TextView
    lateinit var flowLayout: TagFlowLayout
    private lateinit var btnOpen: Button
    private lateinit var llPutSuc: LinearLayout
    private lateinit var tvGetCode: TextView
    private lateinit var tvCellNo: TextView
    private lateinit var llNoBox: LinearLayoutCompat
    private lateinit var tvContactTeam: TextView

    private var box_id: String? = null
    private var box_name: String? = null
    private var orderId: String? = null
    private var loopDisposable: Disposable? = null
    private var tagAdapter: TagAdapter<CupboardBox>? = null
    private var customerTel: String? = null
    /**
     * Size sent as box_size by putCupboardMeal; it stays empty until a non-empty size list loads,
     * and then it starts as the first box's size.
     */
    var selectSize: String = ""
    /**
     * Backs the tag adapter; getBoxSize clears and refills this same list object instead of
     * replacing it.
     */
    val boxes: MutableList<CupboardBox> = ArrayList()
    /**
     * Set only when a poll reports operate_result "1"; both back paths read it to decide on
     * RESULT_OK.
     */
    private var suc = false

    override fun initView() {
        setContentView(R.layout.put_meal_activity)
        tvTitle = findViewById(R.id.tv_title)
        btnBack = findViewById(R.id.btn_back)
        llPutMeal = findViewById(R.id.ll_put_meal)
        tvBoxName = findViewById(R.id.tv_box_name)
        flowLayout = findViewById(R.id.flow_layout)
        btnOpen = findViewById(R.id.btn_open)
        llPutSuc = findViewById(R.id.ll_put_suc)
        tvGetCode = findViewById(R.id.tv_get_code)
        tvCellNo = findViewById(R.id.tv_cell_no)
        llNoBox = findViewById(R.id.ll_no_box)
        tvContactTeam = findViewById(R.id.tv_contact_team)
        // Dials the team contact number held on the global user.
        tvContactTeam.setOnClickListener { CommonUtils.call(this, GlobalVariables.user.team.contact_tel) }

        tvTitle.text = "骑手存餐"
        // The caller gets RESULT_OK only if the cupboard door was reported open; otherwise the
        // activity finishes with its default result.
        btnBack.setOnClickListener {
            if (suc) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
        btnOpen.setOnClickListener { putCupboardMeal() }
    }

    override fun initVariables() {
        orderId = intent.getStringExtra("orderId")
        customerTel = intent.getStringExtra("customerTel")
        box_id = intent.getStringExtra("box_id")
        box_name = intent.getStringExtra("box_name")
        tvBoxName.text = box_name
    }

    override fun fetchData() {
        getBoxSize()
    }

    private fun getBoxSize() {
        showProgressDialog()
        OkHttpUtils.get()
            .url(UrlConstants.GET_CUPBOARD_SIZE_NUM)
            .headers(CommonUtils.getHeader())
            .addParams("box_id", box_id)
            .build()
            .execute(object : JSONCallBack() {
                // onAfter runs after either onError or onResponse, so the progress dialog closes
                // on both the success and failure paths of the size request.
                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    dismissProgressDialog()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    // Any code other than 200 shows the server's message and leaves the tag list
                    // and selectSize unchanged.
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        val list: MutableList<CupboardBox> =
                            JSON.parseArray(response.getString("data"), CupboardBox::class.java)
                        // An empty size list shows the no-box panel and builds no adapter, so
                        // selectSize keeps its previous value.
                        if (list.isEmpty()) {
                            llNoBox.visibility = View.VISIBLE
                        } else {
                            llNoBox.visibility = View.GONE
                            boxes.clear()
                            boxes.addAll(list)
                            // One tag per available box size; selecting a tag picks the size to open
                            tagAdapter = PutMealActivityBoxSizeOnResponseClosure1x1(this@PutMealActivity, boxes)
                            // At most one tag can be selected at a time; preselecting index 0 and
                            // copying boxes[0].box_size keeps selectSize matching what the rider
                            // sees.
                            flowLayout.setMaxSelectCount(1)
                            flowLayout.adapter = tagAdapter
                            tagAdapter!!.setSelectedList(0)
                            selectSize = boxes[0].box_size
                        }
                    }
                }
            })
    }

    /**
     * errorCode is the string in the failed response's data.code. "100" offers to call the team
     * contact, "101" finishes the screen so another device can be chosen, and "102" asks for
     * cupboard credentials. Any other code shows the server message with a choice to call the
     * customer or finish.
     */
    fun showSavedErrorDialog(errorCode: String, errorMessage: String) {
        when (errorCode) {
            "100" -> {
                SimpleDialog.Builder().setTitle("存餐失败！")
                    .setMessage("当前设备断网，请联系团队处理或人工联系顾客取餐")
                    .setNegativeButton("取消") { fragment -> fragment.dismiss() }
                    .setPositiveButton("联系团队") { fragment ->
                        val contactTel = GlobalVariables.user?.team?.contact_tel
                        CommonUtils.call(this@PutMealActivity, contactTel)
                        fragment.dismiss()
                    }.show(this@PutMealActivity)
            }

            "101" -> {
                SimpleDialog.Builder().setTitle("存餐失败！")
                    .setMessage("当前设备暂无可用货格，请更换其他设备或人工联系顾客取餐")
                    .setNegativeButton("取消") { fragment -> fragment.dismiss() }
                    .setPositiveButton("更换设备") { fragment ->
                        finish()
                        fragment.dismiss()
                    }.show(this@PutMealActivity)
            }

            "102" -> {
                val dialog = PutErrorDialog()
                // The callback gets false when the rider cancels. Only on true are the credentials
                // saved, and they must be saved before putCupboardMeal runs, because that post
                // reads them back from shared preferences.
                dialog.show(supportFragmentManager) { boo, phone, passwd ->
                    if (boo) {
                        SharedPreferenceUtil.putString("CUP_USER_NAME", phone)
                        SharedPreferenceUtil.putString("CUP_USER_PASSWD", passwd)
                        putCupboardMeal()
                    }
                }
            }

            else -> {
                SimpleDialog.Builder().setTitle("存餐失败！")
                    .setMessage(errorMessage)
                    .setNegativeButton("联系顾客") { fragment ->
                        CommonUtils.call(this@PutMealActivity, customerTel)
                        fragment.dismiss()
                    }
                    .setPositiveButton("更换设备") { fragment ->
                        finish()
                        fragment.dismiss()
                    }.show(this@PutMealActivity)
            }
        }
    }

    /**
     * No onAfter override here: each failure branch dismisses the progress dialog itself. On
     * success the dialog stays up through polling until check sees a final result.
     */
    private fun putCupboardMeal() {
        showProgressDialog()
        OkHttpUtils.post()
            .url(UrlConstants.PUT_CUPBOARD_MEAL)
            .headers(CommonUtils.getHeader())
            .addParams("box_id", box_id)
            .addParams("box_size", selectSize)
            .addParams("order_id", orderId)
            .addParams("account", SharedPreferenceUtil.getString("CUP_USER_NAME"))
            .addParams("password", SharedPreferenceUtil.getString("CUP_USER_PASSWD"))
            .addParams("version", "1")
            .addParams("is_send", "0")
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        dismissProgressDialog()
                        return
                    }
                    if (response.getIntValue("code") != 200) {
                        dismissProgressDialog()
                        // If the failed response lacks a data object, the resulting exception is
                        // caught and only printed, so the rider sees no dialog and can press open
                        // again.
                        try {
                            showSavedErrorDialog(
                                response.getJSONObject("data").getString("code"),
                                response.getString("message")
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Starts polling with the id of the cupboard order the server just
                        // created.
                        checkPutResult(response.getJSONObject("data").getString("cupboard_order_id"))
                    }
                }
            })
    }

    private fun checkPutResult(cupboardOrderId: String) {
        // The first tick fires immediately and the next ones every 3 s, at 0 s, 3 s, 6 s and so
        // on. Each tick sends a new request without waiting for the previous one. There is no tick
        // limit: polling only stops through loopDisposable.
        Observable.interval(0, 3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {}
                // onSubscribe runs before the first onNext, so loopDisposable is set before any
                // check response can reach its `!!` dispose calls.
                override fun onSubscribe(d: Disposable) {
                    loopDisposable = d
                }

                override fun onNext(aLong: Long) {
                    check(cupboardOrderId)
                }

                override fun onError(e: Throwable) {}
            })
    }


    /**
     * Network errors, null bodies, non-200 codes and any operate_result other than "1" or "0" are
     * ignored, so the next tick simply asks again.
     */
    private fun check(cupboardOrderId: String) {
        OkHttpUtils.post()
            .url(UrlConstants.GET_OPEN_BOX_RESULT)
            .headers(CommonUtils.getHeader())
            .addParams("cupboard_order_id", cupboardOrderId)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {

                }

                @SuppressLint("SetTextI18n")
                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        return
                    }
                    val code = response.getIntValue("code")
                    if (code == 200) {
                        val data = response.getJSONObject("data")
                        val result = data.getString("operate_result")
                        // Result "1" swaps the deposit panel for the success panel, shows the
                        // pickup code and the opened cell number, stops polling and marks success.
                        if (result == "1") {//成功
                            dismissProgressDialog()
                            llPutSuc.visibility = View.VISIBLE
                            llPutMeal.visibility = View.GONE
                            tvGetCode.text = data.getString("get_code")
                            tvCellNo.text = data.getString("cell_no") + "柜门已打开"
                            loopDisposable!!.dispose()
                            suc = true
                        }
                        // Result "0" stops polling and shows a toast but keeps the deposit panel,
                        // so the rider can press open again and start a new deposit and poll.
                        if (result == "0") {//失败
                            dismissProgressDialog()
                            loopDisposable!!.dispose()
                            CommonUtils.toast("打开柜门失败，请重试")
                        }
                    }
                }
            })
    }

    /**
     * Mirrors the toolbar back button, so hardware back also reports RESULT_OK after a successful
     * deposit.
     */
    override fun onBackPressed() {
        if (suc) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Stops polling if the screen closes while a deposit is still pending; the safe call
        // covers screens that never started polling.
        loopDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Prompt for cupboard account and password shown on error code 102. Confirm requires both
     * trimmed fields to be non-empty, otherwise it shows a toast and stays open. Cancel reports
     * false with empty strings. Both buttons dismiss the dialog after invoking the callback.
     */
    class PutErrorDialog : DialogFragment() {

        /**
         * Plain field set by show, so a fragment recreated by the system has no callback and its
         * buttons only dismiss it.
         */
        private var callBack: ((Boolean, String, String) -> Unit)? = null

        /**
         * Invoked from onDismiss after the base dismissal; nothing in this activity assigns it.
         */
        var onDismiss: (() -> Unit)? = null


        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            val binding = PutErrorDialogBinding.inflate(inflater, container, false)

            binding.tvPositive.setOnClickListener {
                val phone = binding.tvPhone.text.toString().trim()
                val passwd = binding.tvPassword.text.toString().trim()
                if (phone.isNotEmpty() && passwd.isNotEmpty()) {
                    callBack?.invoke(true, phone, passwd)
                    dismiss()
                } else {
                    ToastUtils.toast("用户名或密码不能为空")
                }
            }

            binding.tvNegative.setOnClickListener {
                callBack?.invoke(false, "", "")
                dismiss()
            }

            // Only a tap on the buttons closes the dialog; touches outside it are ignored.
            dialog?.setCanceledOnTouchOutside(false)
            return binding.root
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            onDismiss?.invoke()
        }

        /**
         * super.show commits the fragment transaction asynchronously, so callBack is assigned
         * before any click handler can run.
         */
        fun show(manager: FragmentManager, callBack: (Boolean, String, String) -> Unit) {
            super.show(manager, "PutErrorDialog")
            this.callBack = callBack
        }

    }
}
