/*
 * Reports an exception on an order. The user picks a reason from a list fetched from the server,
 * chooses whether delivery continues, adjusts a delay in minutes that shifts the shown finish
 * time, attaches camera photos that are uploaded first, then submits. initView reads the order,
 * derives the base time and wires every handler before requesting the reason list. The Calendar
 * field holds base time plus delay and is sent as the expected time. Uploaded photo URLs collect
 * in one list that the grid adapter and the submission both read.
 */
package com.evsatro.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityAllianceOrderExceptionBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.bean.ItemExceptionBean
import com.evsatro.event.RefreshActivityEvent
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.imageUploader.IImageUploader
import com.evsatro.image.imageUploader.ImageUploader
import com.evsatro.model.Order
import com.evsatro.pic.OnPicSelectListener
import com.evsatro.pic.PicAdapter
import com.evsatro.pop.DataPickerPop
import com.evsatro.pop.ExceptionSelectPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.EventBus
import com.evsatro.util.PicUtils
import com.evsatro.util.shortToast
import com.evsatro.util.throttleClicks
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AllianceOrderExceptionActivity : BaseViewBindActivity<ActivityAllianceOrderExceptionBinding>(),
    OnPicSelectListener {
    companion object {
        /**
         * Upper bound in minutes for the delay field; larger entries are clamped down to it.
         */
        const val MAX_DELAY_TIME = 60
    }

    /**
     * Read from the "order" intent extra; uploadException dereferences it with !!.
     */
    private var order: Order? = null

    //当前时间
    private var currentTime: Date? = null
    /**
     * Base time formatted for display, shown in both time labels until the delay changes the
     * finish label.
     */
    private var outTimeString: String? = null

    private val imageUploader: ImageUploader by lazy {
        ImageUploader()
    }
    internal val adapter: PicAdapter by lazy {
        PicAdapter(this, selectPicList, this)
    }

    /**
     * Upload callbacks: a progress dialog spans onStart to onFinish, and each successful URL is
     * appended to selectPicList and the grid refreshed.
     */
    private val iImageUploader: IImageUploader by lazy {
        object : IImageUploader {
            override fun onStart() {
                showProgressDialog()
            }

            override fun onSuccess(url: String) {
                selectPicList.add(url)
                adapter.notifyDataSetChanged()
            }

            override fun onFail(error: String) {
                CommonUtils.toast(error)
            }

            override fun onFinish() {
                dismissProgressDialog()
            }

        }
    }

    override fun getViewBinding(inflater: LayoutInflater) = ActivityAllianceOrderExceptionBinding.inflate(inflater)

    /**
     * The adapter is built on this same list instance, so adds and removals here show in the grid
     * after notifyDataSetChanged.
     */
    val selectPicList = ArrayList<String>()

    //选择的异常原因
    var selectExceptionBean: ItemExceptionBean? = null

    //是否继续送达
    var needDelay: Boolean = true

    //异常原因列表
    private var exceptionList = ArrayList<ItemExceptionBean>()

    /**
     * Holds the expected finish time, base time plus delay minutes; changeDelayTime rebuilds it
     * from currentTime each time and uploadException sends it as expect_time.
     */
    private val instance = Calendar.getInstance()

    //选择日期格式
    private val dateFormat = SimpleDateFormat("MM月dd日 HH:mm前送达")

    //源格式
    private val sourceDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun initView() {

        order = intent.getSerializableExtra("order") as Order

        // SimpleDateFormat.parse throws when estimate_receive_time is missing or not in yyyy-MM-dd
        // HH:mm:ss form; the fallback is now plus "out_times" seconds, e.g. 1800 gives a base 30
        // minutes ahead.
        currentTime = try {
            sourceDateFormat.parse(order?.estimate_receive_time ?: "")
        } catch (e: Exception) {
            val timeInMillis = intent.getLongExtra("out_times", 0)
            val date = Date()
            date.time = date.time + timeInMillis * 1000
            date
        }
        outTimeString = dateFormat.format(currentTime!!)
        // Seeds the Calendar so expect_time equals the base time if the delay is never edited.
        instance.time = currentTime!!
        binding.tvTime.text = outTimeString
        binding.tvFinishTime.text = outTimeString
        binding.viewTop.tvTitle.text = "标记异常"
        binding.gvPic.adapter = adapter

        //异常原因
        binding.clExceptionReason.throttleClicks {
            // The list stays empty until reqUnionOptions succeeds, so taps before then open
            // nothing.
            if (exceptionList.size > 0) {
                ExceptionSelectPop(this@AllianceOrderExceptionActivity, exceptionList) { item ->
                    selectExceptionBean = item
                    binding.tvSelect.text = item.text
                }.show()
            }
        }

        //是否继续送达
        binding.llDelay.visibility = if (needDelay) View.VISIBLE else View.GONE
        binding.tvCanFinish.text = if (needDelay) "是" else "否"
        binding.clPicker.throttleClicks {
            DataPickerPop(this@AllianceOrderExceptionActivity, arrayListOf("是", "否")) { s ->
                if (s == "否") {
                    binding.llDelay.visibility = View.GONE
                } else {
                    binding.llDelay.visibility = View.VISIBLE
                }
                // Hiding the delay section does not clear the field or the Calendar, so
                // delay_minutes and expect_time are still sent.
                needDelay = s == "是"
                binding.tvCanFinish.text = s
            }.show()
        }

        //延期时间
        binding.tvAdd.throttleClicks {
            // Only rewrites the field; the text watcher then clamps it and recomputes the finish
            // time.
            changeDelayTime(1)
        }
        binding.tvSub.throttleClicks {
            changeDelayTime(-1)
        }
        binding.etDelayTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Passing 0 makes it only validate and recompute; a clamped setText fires this
                // watcher once more with an in-range value, which ends the chain.
                changeDelayTime(0)
            }

        })

        //返回
        binding.viewTop.btnBack.throttleClicks {
            finish()
        }
        
        //提交异常
        binding.btnSubmit.throttleClicks {
            uploadException()
        }
        reqUnionOptions()
    }

    private fun reqUnionOptions() {
        OkHttpUtils.get()
            .url(UrlConstants.GET_UNION_OPTIONS)
            .headers(CommonUtils.getHeader())
            .tag(AllianceOrderExceptionActivity::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onResponse(response: JSONObject?, id: Int) {
                    response?.let {
                        if (it.getInteger("code") == 200) {
                            val data = it.getJSONObject("data")
                            val jsonArray = data.getJSONArray("options").toJSONString()
                            // Each entry of data.options becomes an ItemExceptionBean whose text
                            // is shown and whose code is submitted.
                            val optionsList = JSONObject.parseArray(jsonArray, ItemExceptionBean::class.java)
                            exceptionList.addAll(optionsList)
                        }
                    }

                }

                // Failures are ignored, leaving the reason picker inert.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                }

            })
    }

    override fun openImageBrowser(position: Int) {
        PicUtils.openImageBrowser(this, selectPicList, binding.gvPic, position)
    }

    override fun deletePic(position: Int) {
        selectPicList.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    /**
     * Photos come only from the camera, and each one is uploaded before its URL is listed.
     */
    override fun selectPics() {
        imageUploader.uploadImageFromCamera(this, iImageUploader)
    }

    /**
     * Empty text counts as 0 minutes. Text that is not an Int: a lone "-" is left alone so a sign
     * can be typed, other "-" text maps to -1 and is clamped to 0, and anything else, such as a
     * value past Int range, maps to 61 and is clamped to 60. Example: field "60" plus add writes
     * "61", the watcher resets it to "60", then the finish label shows base plus 60 minutes.
     */
    private fun changeDelayTime(plusTime: Int) {
        val timeString = binding.etDelayTime.text.toString()
        var timeInt = 0
        if (timeString.isNotEmpty()) {
            timeInt = timeString.toIntOrNull()
                ?: if (timeString == "-") return else if (timeString.startsWith("-")) -1 else MAX_DELAY_TIME + 1
            if (plusTime != 0) {
                binding.etDelayTime.setText((timeInt + plusTime).toString())
                // Keeps the caret at the end after replacing the text programmatically.
                binding.etDelayTime.setSelection(binding.etDelayTime.text.length)
                return
            } else {
                if (timeInt < 0) {
                    binding.etDelayTime.setText("0")
                    binding.etDelayTime.setSelection(binding.etDelayTime.text.length)
                    return
                }
                if (timeInt > MAX_DELAY_TIME) {
                    binding.etDelayTime.setText("$MAX_DELAY_TIME")
                    binding.etDelayTime.setSelection(binding.etDelayTime.text.length)
                    return
                }
            }
        }

        // Resetting to the base first stops successive edits from piling minutes onto an earlier
        // result.
        instance.time = currentTime as Date
        instance.add(Calendar.MINUTE, timeInt)
        val updateTime = dateFormat.format(instance.time)
        binding.tvFinishTime.text = updateTime

    }


    /**
     * Needs a chosen reason and at least one photo before sending. continue_delivery is "1" for
     * continue and "2" otherwise, and delay_minutes is the field text as typed.
     */
    private fun uploadException() {
        if (selectExceptionBean == null) {
            "提交失败，请选择异常状态".shortToast()
            return
        }
        if (selectPicList.isEmpty()) {
            "提交失败，请上传图片".shortToast()
            return
        }
        showProgressDialog()
        OkHttpUtils.post()
            .url(UrlConstants.UNION_REPORT)
            .headers(CommonUtils.getHeader())
            .addParams("order_id", order!!.order_id)
            .addParams("code", selectExceptionBean?.code)
            .addParams("continue_delivery", if (needDelay) "1" else "2")
            .addParams("expect_time", sourceDateFormat.format(instance.time))
            .addParams("photos", selectPicList.joinToString(","))
            .addParams("longitude", GlobalVariables.longitude.toString())
            .addParams("latitude", GlobalVariables.latitude.toString())
            .addParams("delay_minutes", binding.etDelayTime.text.toString())
            .addParams("remark", binding.etInput.text.toString())
            .tag(AllianceOrderExceptionActivity::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onResponse(response: JSONObject?, id: Int) {
                    response?.let {
                        dismissProgressDialog()
                        // On code 200 the order detail screen is told to refresh and this screen
                        // closes; any other code shows the server's message.
                        if (it.getInteger("code") == 200) {
                            "提交成功，该订单被标记异常".shortToast()
                            EventBus.getInstance()
                                .post(RefreshActivityEvent(OrderDetailNewActivity::class.java))
                            finish()
                        } else {
                            it.getString("message").toString().shortToast()
                        }
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    "上报失败".shortToast()
                }

            })
    }

    override fun onDestroy() {
        // Cancels every request tagged with this class, covering both the option load and the
        // report, before the activity is torn down.
        OkHttpUtils.getInstance().cancelTag(AllianceOrderExceptionActivity::class.java)
        super.onDestroy()
    }

}
