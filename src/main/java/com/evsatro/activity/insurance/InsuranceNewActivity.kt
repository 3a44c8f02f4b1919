/*
 * Shows a courier's insurance plan screen: links to policy PDFs, a claims guide and banner images
 * are set up once in initView. Each onResume fetches the current insurance status and rebuilds the
 * header text, background image and up to three action buttons from it. The request callback shows
 * a progress dialog for the duration of the call and hides all three buttons. It then re-shows,
 * through the setBt helpers, only the buttons the matched status branch needs. The buttons open
 * records, FAQ or real-name audit screens, or start phone calls, one of them to the team number
 * held on the global user.
 */
package com.evsatro.activity.insurance

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.example.runfastpeisong.databinding.ActivityInsuranceNewBinding
import com.evsatro.activity.PdfActivity
import com.evsatro.application.RunFastApplication
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.util.CommonUtils
import com.evsatro.util.DialogUtils
import com.evsatro.views.SimpleDialog
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import okhttp3.Request

class InsuranceNewActivity : BaseActivity() {

    /**
     * Assigned in onCreate before anything else touches the views; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityInsuranceNewBinding

    override fun initVariables() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated and set before super.onCreate, so binding is already assigned
        // whenever the base class goes on to call the overridden hooks such as initView.
        binding = ActivityInsuranceNewBinding.inflate(layoutInflater)
        binding.include.tvTitle.text = "配送员保障计划"
        binding.include.btnBack.setOnClickListener{finish()}
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun fetchData() {
    }

    override fun initView() {
        // Each document button passes a remote path and a display file name to PdfActivity.
        binding.btPdf1.setOnClickListener{
            startActivity(Intent(this,PdfActivity::class.java).putExtra("path", "https://files.courier-app.example/docs/%E5%B9%B3%E5%AE%89%E4%BA%A7%E9%99%A9%E6%84%8F%E5%A4%96%E4%BC%A4%E5%AE%B3%E4%BF%9D%E9%99%A9%EF%BC%88B%E6%AC%BE%EF%BC%89%E6%9D%A1%E6%AC%BE.pdf").putExtra("fileName", "平安产险意外伤害保险（B款）条款.pdf"))
        }
        binding.btPdf2.setOnClickListener{
            startActivity(Intent(this,PdfActivity::class.java).putExtra("path", "https://files.courier-app.example/docs/%E5%B9%B3%E5%AE%89%E9%9D%9E%E6%9C%BA%E5%8A%A8%E8%BD%A6%E7%AC%AC%E4%B8%89%E8%80%85%E8%B4%A3%E4%BB%BB%E4%BF%9D%E9%99%A9%E6%9D%A1%E6%AC%BE.pdf").putExtra("fileName", "平安非机动车第三者责任保险条款.pdf"))
        }
        binding.btInfo.setOnClickListener{
            // Unlike the two policy buttons, the file name passed here is only the extension.
            startActivity(Intent(this,PdfActivity::class.java).putExtra("path", "https://files.courier-app.example/material.pdf").putExtra("fileName", ".pdf"))
        }
        binding.tvInto.setOnClickListener{
            startActivity(Intent(this,InsuranceClaimsGuideActivity::class.java))
        }
        // These banner loads use the activity as Glide's context, so they follow this activity's
        // lifecycle.
        Glide.with(this).load("https://files.courier-app.example/upload_img/6350b4f2b1861.png").into(binding.ivB1)
        Glide.with(this).load("https://files.courier-app.example/upload_img/63155cc5ae148.png").into(binding.ivB2)
        Glide.with(this).load("https://files.courier-app.example/upload_img/634cb30e05f5b.png").into(binding.ivB3)
        Glide.with(this).load("https://files.courier-app.example/upload_img/63155cdd29544.png").into(binding.ivB4)
    }

    /**
     * The status is fetched on every resume, not once. Returning from a screen opened here, such
     * as the real-name audit, then shows the updated state.
     */
    override fun onResume() {
        super.onResume()
        getInsureInfo()
    }

    /**
     * The three setBt helpers each set text, visibility and listener together. setOnClickListener
     * replaces any earlier listener, so repeated refreshes never stack handlers on one button.
     */
    private fun setBt1(text:String,isShow:Boolean,click: View.OnClickListener){
        binding.bt1.text = text
        binding.bt1.visibility = if(isShow)View.VISIBLE else View.GONE
        binding.bt1.setOnClickListener(click)
    }
    private fun setBt2(text:String,isShow:Boolean,click: View.OnClickListener){
        binding.bt2.text = text
        binding.bt2.visibility = if(isShow)View.VISIBLE else View.GONE
        binding.bt2.setOnClickListener(click)
    }
    private fun setBt3(text:String,isShow:Boolean,click: View.OnClickListener){
        binding.bt3.text = text
        binding.bt3.visibility = if(isShow)View.VISIBLE else View.GONE
        binding.bt3.setOnClickListener(click)
    }

    /**
     * The GET carries the common headers and feeds one JSON callback. That callback drives the
     * whole status-dependent part of the screen.
     */
    private fun getInsureInfo() {
        OkHttpUtils.get()
                .url(UrlConstants.GET_INSURE_INFO)
                .headers(CommonUtils.getHeader())
                .tag(InsuranceActivity::class.java)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onBefore(request: Request, id: Int) {
                        super.onBefore(request, id)
                        // A progress dialog covers the request until onAfter.
                        showProgressDialog()
                    }

                    override fun onAfter(id: Int) {
                        super.onAfter(id)
                        // onAfter runs after either a response or an error, so the dialog is
                        // dismissed on both paths.
                        dismissProgressDialog()
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        // A null body is treated like a network failure. It returns before the
                        // buttons are reset, so whatever buttons were showing remain.
                        if (response == null) {
                            CommonUtils.toast("网络异常")
                            return
                        }
                        // All buttons are hidden first. Each branch below re-shows only what it
                        // needs; a button a branch skips stays hidden from here.
                        binding.bt1.visibility = View.GONE
                        binding.bt2.visibility = View.GONE
                        binding.bt3.visibility = View.GONE

                        // On a non-200 code the server message is toasted, and all three buttons
                        // stay hidden.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"))
                        } else {
                            val data = response.getJSONObject("data")
                            // Status -1 is the insured-today state, judging by the header and hint
                            // set below.
                            if(data["insure_status"] == "-1"){
                                // The background image loads through the application context, so
                                // this load is not bound to the activity's lifecycle.
                                Glide.with(RunFastApplication.getAppInstance())
                                    .load(R.drawable.in_insurance)
                                    .into(binding.bgImageView)
                                binding.tvUnIn.text = "已参保"
                                binding.tvUnInHint.text = "已加入保障计划！保障时间从接单时间到当日23:59:59"

                                setBt1("投保记录",true){
                                    startActivity(Intent(this@InsuranceNewActivity, InsuranceRecordActivity::class.java))
                                }
                                setBt2("保险常见问题",true){startActivity(Intent(this@InsuranceNewActivity, InsuranceQuestionActivity::class.java))}
                                setBt3("我要报案",true){
                                    // Reporting a claim opens a confirm dialog. Its positive
                                    // button places the call and then dismisses the dialog; the
                                    // negative button only dismisses it.
                                    SimpleDialog.Builder()
                                        .setTitle("我要报案")
                                        .setMessage("请拨打白鸽宝24小时客服热线进行申报\n4009-024-365")
                                        .setPositiveButton("拨打电话") { dialog ->
                                            CommonUtils.call(this@InsuranceNewActivity, "4009024365")
                                            dialog.dismiss()
                                        }
                                        .setNegativeButton("取消") { dialog -> dialog.dismiss() }
                                        .show(this@InsuranceNewActivity)
                                }
                            }else{
                                Glide.with(RunFastApplication.getAppInstance())
                                    .load(R.drawable.banner_weicanbao)
                                    .into(binding.bgImageView)
                                // Status 0 shows the enrolled-but-not-yet-insured text: cover
                                // starts automatically with the first order of the day, and a
                                // daily fee is taken from the balance. It offers the same three
                                // buttons as the insured state.
                                if (data.getString("insure_status") == "0") {
                                    binding.tvUnIn.text = "未参保"
                                    binding.tvUnInHint.text = "已加入保障计划，每日首单接单后自动参保，保障服务费(3元/日）将从账户余额中扣除。"

                                    setBt1("投保记录",true){
                                        startActivity(Intent(this@InsuranceNewActivity, InsuranceRecordActivity::class.java))
                                    }
                                    setBt2("保险常见问题",true){startActivity(Intent(this@InsuranceNewActivity, InsuranceQuestionActivity::class.java))}
                                    setBt3("我要报案",true){
                                        SimpleDialog.Builder()
                                            .setTitle("我要报案")
                                            .setMessage("请拨打白鸽宝24小时客服热线进行申报\n4009-024-365")
                                            .setPositiveButton("拨打电话") { dialog ->
                                                CommonUtils.call(this@InsuranceNewActivity, "4009024365")
                                                dialog.dismiss()
                                            }
                                            .setNegativeButton("取消") { dialog -> dialog.dismiss() }
                                            .show(this@InsuranceNewActivity)
                                    }
                                } else if (data.getString("insure_status") == "1") {
                                    // Status 1 (no real-name verification) shows only bt1 and bt2.
                                    // bt1 opens the audit dialog, and bt3 stays hidden from the
                                    // reset above.
                                    binding.tvUnIn.text = "未参保"
                                    binding.tvUnInHint.text = "当前未实名，认证后支持加入配送员保障计划"

                                    setBt1("实名认证",true){ DialogUtils.showInsuranceAuditDialog(this@InsuranceNewActivity) }
                                    setBt2("保险常见问题",true){startActivity(Intent(this@InsuranceNewActivity, InsuranceQuestionActivity::class.java))}
                                } else if (data.getString("insure_status") == "16") {
                                    //未满18岁提示
                                    binding.tvUnIn.text = "未加入"
                                    // Status 16 (under 18) shows a single button, placed in the
                                    // bt1 slot, that points to the FAQ.
                                    binding.tvUnInHint.text = "未满18岁无法加入保障服务计划，请自行购买其他商业险。"

                                    setBt1("保险常见问题",true){startActivity(Intent(this@InsuranceNewActivity, InsuranceQuestionActivity::class.java))}
                                }else if (data.getString("insure_status") == "8") {
                                    // Example: for status "8", the header becomes the failure text
                                    // and all three buttons show. bt3 dials the team contact
                                    // number.
                                    binding.tvUnIn.text = "投保失败"
                                    binding.tvUnInHint.text = "当前配送无保障，请立即联系团队！"

                                    setBt1("投保记录",true){
                                        startActivity(Intent(this@InsuranceNewActivity, InsuranceRecordActivity::class.java))
                                    }
                                    setBt2("保险常见问题",true){startActivity(Intent(this@InsuranceNewActivity, InsuranceQuestionActivity::class.java))}
                                    // The team contact number is read from GlobalVariables.user
                                    // when the button is clicked, not when the screen loads.
                                    setBt3("联系团队",true){ CommonUtils.call(this@InsuranceNewActivity, GlobalVariables.user.team.contact_tel) }
                                } else {
                                    // Every status not matched above, including a missing one,
                                    // falls here. The third button reads "join plan" but dials the
                                    // team contact number, the same as the status 8 case.
                                    binding.tvUnIn.text = "未加入"
                                    binding.tvUnInHint.text = "团队未配置您加入保障计划，出险将面临独自理赔风险，联系团队配置加入资格。"

                                    setBt1("投保记录",true){
                                        startActivity(Intent(this@InsuranceNewActivity, InsuranceRecordActivity::class.java))
                                    }
                                    setBt2("保险常见问题",true){startActivity(Intent(this@InsuranceNewActivity, InsuranceQuestionActivity::class.java))}
                                    setBt3("加入计划",true){ CommonUtils.call(this@InsuranceNewActivity, GlobalVariables.user.team.contact_tel) }
                                }
                            }
                        }
                    }
                })
    }
}
