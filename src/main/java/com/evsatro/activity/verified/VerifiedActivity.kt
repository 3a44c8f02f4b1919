/*
 * Drives the real-name verification screen: it loads the stored identity record, lets the user
 * edit name, ID number and card validity dates, uploads photos of both card sides for recognition,
 * and submits the form. The editable values live in VerifiedActivityViewModel as observable
 * fields. Their observers refresh the clear icons and call checkButtonStatus, so the submit button
 * follows whether all four fields are filled. updateImage stores the uploaded image URL and passes
 * it to recogniseImg, which fills the fields from the recognition result. When the loaded status
 * is 1, loadInfo locks the whole screen; the clearName and clearId flags stop the text watchers
 * from wiping recognition messages.
 */
package com.evsatro.activity.verified

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import cn.finalteam.galleryfinal.FunctionConfig
import cn.finalteam.galleryfinal.GalleryFinal
import cn.finalteam.galleryfinal.model.PhotoInfo
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.example.runfastpeisong.databinding.ActivityVerifiedBinding
import com.evsatro.base.BaseActivity
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.MessageEvent
import com.evsatro.util.CommonUtils
import com.evsatro.util.DialogUtils
import com.qpg.distributor.R
import com.yanzhenjie.permission.AndPermission
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.concurrent.thread
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.jaaksi.pickerview.picker.TimePicker

class VerifiedActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated on first access; initView passes its root to setContentView, and every later view
     * lookup goes through this same instance.
     */
    internal val binding by lazy {
        ActivityVerifiedBinding.inflate(layoutInflater)
    }
    val viewModel by viewModels<VerifiedActivityViewModel>()

    /**
     * Date pattern shared by both pickers; recogniseImg parses recognised dates with the same
     * pattern, so typed and recognised dates are stored in one format.
     */
    private val df = SimpleDateFormat("yyyy.MM.dd")

    /**
     * Built lazily on first show. The range runs from a fixed offset before the current time up to
     * now, so a start date can never lie in the future. A pick stores the formatted string in the
     * view model and clears the date error text.
     */
    private val startTimePicker: TimePicker by lazy {
        TimePicker.Builder(
            this, 7
        ) { _: TimePicker?, date: Date ->
            val s = df.format(date)
            viewModel.setStartTime(s)
            binding.tvTimeErrorText.text = ""
        }.setRangDate(
            System.currentTimeMillis() - 2055456000000L, System.currentTimeMillis()
        )
            .setSelectedDate(System.currentTimeMillis()).create()
    }

    /**
     * The range runs from now to a fixed offset ahead, so an expiry picked here is never in the
     * past; the chosen value replaces any long-term label.
     */
    private val expireTimePicker: TimePicker by lazy {
        TimePicker.Builder(
            this, 7
        ) { _: TimePicker?, date: Date ->
            val s = df.format(date)
            viewModel.setExpireTime(s)
            binding.tvTimeErrorText.text = ""
        }.setRangDate(
            System.currentTimeMillis(), System.currentTimeMillis() + 632448000000L
        )
            .setSelectedDate(System.currentTimeMillis()).create()
    }

    override fun initView() {
        setContentView(binding.root)

    }

    /**
     * A verified user leaves at once. Otherwise a dialog warns that skipping verification affects
     * taking orders: the positive button only dismisses it and keeps the screen, and the negative
     * button closes the activity.
     */
    private fun back() {
        if (viewModel.isSuccess) finish()  //实名认证已经认证成功
        else AlertDialog.Builder(this).setMessage("为避免影响接单，请完成实名认证！")
            .setPositiveButton(
                "确定"
            ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setNegativeButton(
                "取消"
            ) { _: DialogInterface?, _: Int -> finish() }.show()
    }

    override fun initVariables() {
        binding.include2.tvTitle.text = "实名认证"
        binding.include2.btnBack.setOnClickListener { back() }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Every edit is mirrored into the view model. The error text is cleared only when
            // clearName is true; recognition sets it to false before filling the field, so that
            // one automatic edit keeps the recognition message and re-arms the flag for later
            // manual edits.
            override fun afterTextChanged(s: Editable) {
                viewModel.setRealName(s.toString())
                if (viewModel.clearName) binding.tvNameErrorText.text = ""
                else viewModel.clearName = true //为了ocr识别自动填充时不清空报错信息
            }
        })

        binding.etId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Same flag scheme as the name field, using clearId so a recognised ID number keeps
            // its status message.
            override fun afterTextChanged(s: Editable) {
                viewModel.setIdCard(s.toString())
                if (viewModel.clearId) binding.tvIdErrorText.text = ""
                else viewModel.clearId = true //为了ocr识别自动填充时不清空报错信息
            }
        })

        // The code 0 marks the front image and 2 the back image; updateImage and the picker
        // callbacks use the same codes to pick the target view and the recognition type.
        binding.ivIdCardPositive.setOnClickListener { uploadPic(0) }
        binding.ivIdCardBack.setOnClickListener { uploadPic(2) }
        // Each field observer ends in checkButtonStatus, so any change to one of the four values
        // re-evaluates the submit button.
        viewModel.realName.observe(this) {
            // Status 1 is the verified state, where loadInfo has already hidden the clear icons
            // and they must stay hidden.
            if (viewModel.status != 1)  //已认证情况下不显示删除按钮
                binding.ivClearName.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            checkButtonStatus()
        }
        viewModel.idCard.observe(this) {
            if (viewModel.status != 1) //已认证情况下不显示删除按钮
                binding.ivClearId.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            checkButtonStatus()

        }
        viewModel.startTime.observe(this) {
            // A stored "0" stands for long-term validity and is replaced by the label "长期有效" in
            // the view model.
            if (it == "0") viewModel.setStartTime("长期有效")
            binding.tvStartTime.text = it
            // The clear icon removes both dates together, so it appears only when both are
            // non-empty; the !! assumes the expiry value has already been set to a non-null
            // string.
            if (viewModel.status != 1) binding.ivClearTime.visibility =
                if (it.isNotEmpty() && viewModel.expireTime.value!!.isNotEmpty()) View.VISIBLE else View.GONE
            checkButtonStatus()
        }
        viewModel.expireTime.observe(this) {
            if (it == "0") viewModel.setExpireTime("长期有效")
            binding.tvExpireTime.text = it
            // Mirror of the start-time rule, this time checking the start value before showing the
            // shared clear icon.
            if (viewModel.status != 1) binding.ivClearTime.visibility =
                if (it.isNotEmpty() && viewModel.startTime.value!!.isNotEmpty()) View.VISIBLE else View.GONE
            checkButtonStatus()
        }
        binding.ivClearId.setOnClickListener {
            binding.etId.setText("")
            viewModel.setIdCard("")
        }
        binding.ivClearName.setOnClickListener {
            binding.etName.setText("")
            viewModel.setRealName("")

        }

        // Both dates are cleared together; the resulting empty values make the observers hide the
        // clear icon and grey out the submit button.
        binding.ivClearTime.setOnClickListener {
            binding.tvStartTime.text = ""
            binding.tvExpireTime.text = ""
            viewModel.setStartTime("")
            viewModel.setExpireTime("")
        }

        binding.tvStartTime.setOnClickListener { startTimePicker.show() }
        // Offers either the long-term label or a concrete date; submit later sends the label as
        // "0".
        binding.tvExpireTime.setOnClickListener {
            val ss = arrayOf("长期有效", "选择日期")
            AlertDialog.Builder(this).setItems(ss) { dialog: DialogInterface, which: Int ->
                when (which) {
                    0 -> {
                        viewModel.setExpireTime("长期有效")
                        binding.tvTimeErrorText.text = ""
                    }

                    1 -> expireTimePicker.show()
                    else -> {}
                }
                dialog.dismiss()
            }.show()

        }
        // Starts with all three error lines blank; they are filled only by recognition results or
        // submit errors.
        binding.tvIdErrorText.text = ""
        binding.tvNameErrorText.text = ""
        binding.tvTimeErrorText.text = ""
    }

    override fun fetchData() {

        getAuthInfo()

    }

    private fun getAuthInfo() {
        showProgressDialog()
        // The request is tagged with this class so onDestroy can cancel it if the screen closes
        // first.
        OkHttpUtils.get().url(UrlConstants.GET_AUTH_INFO).headers(CommonUtils.getHeader())
            .tag(VerifiedActivity::class.java).build().execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")

                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    dismissProgressDialog()
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }


                    // Only code 200 carries a data object; any other code shows the server message
                    // and leaves the form untouched.
                    if (response.getIntValue("code") != 200) CommonUtils.toast(response.getString("message"))
                    else
                        loadInfo(response.getJSONObject("data"))

                }
            })
    }


    /**
     * Fills the form from the server record. An empty start or expiry is skipped, so the view
     * model keeps its current value for it.
     */
    private fun loadInfo(data: JSONObject) {


        if (!TextUtils.isEmpty(data.getString("start_time"))) {
            binding.tvStartTime.text = data.getString("start_time")
            viewModel.setStartTime(data.getString("start_time"))
        }

        if (!TextUtils.isEmpty(data.getString("expire_time"))) {
            binding.tvExpireTime.text =
                if (data.getString("expire_time") == "0") "长期有效" else data.getString("expire_time")
            viewModel.setExpireTime(data.getString("expire_time"))
        }

        viewModel.id_card_fornt = data.getString("id_card_fornt")
        viewModel.id_card_back = data.getString("id_card_back")
        viewModel.status = data.getIntValue("status")
        // setText fires the text watchers, which already push the values into the view model; the
        // explicit setters after it set the same values again.
        binding.etId.setText(data.getString("id_card"))
        binding.etName.setText(data.getString("real_name"))
        viewModel.setIdCard(data.getString("id_card"))
        viewModel.setRealName(data.getString("real_name"))

        with(this@VerifiedActivity) {
            // If the stored URL fails to load, Glide shows the blank card template for that side
            // instead.
            Glide.with(this@VerifiedActivity).load(viewModel.id_card_fornt)
                .error(R.drawable.id_card_positive).into(binding.ivIdCardPositive)
            Glide.with(this@VerifiedActivity).load(viewModel.id_card_back)
                .error(R.drawable.id_card_back).into(binding.ivIdCardBack)
        }


        // Status 1 is verified: submitting, image replacement and date picking are disabled, and
        // the text fields are made read-only.
        if (data.getIntValue("status") == 1) {
            //已认证

            //屏蔽按钮
            binding.btnSubmit.visibility = View.GONE
            // Empty listeners replace the ones set in initVariables, so taps on these views do
            // nothing.
            binding.ivIdCardPositive.setOnClickListener { }
            binding.ivIdCardBack.setOnClickListener { }
            binding.tvStartTime.setOnClickListener { }
            binding.tvExpireTime.setOnClickListener { }
            binding.ivClearId.visibility = View.GONE
            binding.ivClearName.visibility = View.GONE
            binding.ivClearTime.visibility = View.GONE
            binding.tvHint.visibility = View.VISIBLE
            binding.textView.text = "已认证"
            binding.textView2.text = "身份证照片"
            binding.tvBottomHint.text = ""

            //设置不可编辑
            binding.etName.isEnabled = false
            binding.etId.isEnabled = false

            //设置编辑框颜色
            binding.etName.setTextColor(resources.getColor(R.color.text_black))
            binding.etId.setTextColor(resources.getColor(R.color.text_black))

            // Lets back() and the back key close the screen without the warning dialog.
            viewModel.isSuccess = true
        } else {
            binding.tvHint.visibility = View.GONE
            binding.btnSubmit.visibility = View.VISIBLE
            checkButtonStatus()
        }
        // Posted after every successful load, whatever the status, so subscribers elsewhere can
        // refresh their audit information.
        EventBus.getDefault().post(MessageEvent("auditInfo"))


    }


    private fun checkButtonStatus() {
        // TextUtils.isEmpty treats a null value the same as an empty string, so a field that was
        // never set also keeps the button grey.
        if (TextUtils.isEmpty(viewModel.realName.value) || TextUtils.isEmpty(viewModel.idCard.value) || TextUtils.isEmpty(
                viewModel.startTime.value
            ) || TextUtils.isEmpty(viewModel.expireTime.value)
        ) {

            binding.btnSubmit.setBackgroundResource(R.drawable.bg_corner_25dp_grey)
            binding.btnSubmit.isClickable = false
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_corner_25dp_blue)
            // The listener is set again on every call while all fields are filled;
            // setOnClickListener replaces the previous one rather than stacking it.
            binding.btnSubmit.setOnClickListener { submit() }

        }
    }

    private fun submit() {
        // Keys match the names the server uses in getAuthInfo's data object, so a loaded record
        // and a submitted one share field names.
        val map: HashMap<String, String?> = HashMap()
        map["real_name"] = viewModel.realName.value
        map["id_card"] = viewModel.idCard.value
        map["start_time"] = viewModel.startTime.value
        // The long-term label is sent as "0": "长期有效" contains "长期", so it becomes "0", while a
        // picked "yyyy.MM.dd" date is sent unchanged. A null expiry makes contains return null,
        // which is not false, so "0" is sent as well.
        map["expire_time"] =
            if (viewModel.expireTime.value?.contains("长期") == false) viewModel.expireTime.value else "0"
        // These hold either the URLs loaded in loadInfo or the ones returned by updateImage after
        // a new upload.
        map["id_card_fornt"] = viewModel.id_card_fornt
        map["id_card_back"] = viewModel.id_card_back

        showProgressDialog()

        OkHttpUtils.post().url(UrlConstants.REAL_NAME_AUTH).headers(CommonUtils.getHeader())
            .tag(VerifiedActivity::class.java).params(map).build().execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    dismissProgressDialog()
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    if (response.getIntValue("code") != 200) {
                        // An array in data carries no error_type to read, so only the server
                        // message is shown.
                        if (response.get("data") is JSONArray) {
                            CommonUtils.toast(response.getString("message"))
                            return
                        }

                        val errorData = response.getJSONObject("data")
                        // error_type "1" means the name and ID number do not match, "2" an expired
                        // card, and "3" opens an audit dialog; any other value, including a
                        // missing data object, falls back to the server message.
                        val errorType = errorData?.getString("error_type")
                        when (errorType) {
                            "1" -> {
                                binding.tvIdErrorText.text = "身份证号与姓名不一致，请核实！"
                                binding.tvNameErrorText.text = "身份证号与姓名不一致，请核实！"
                                CommonUtils.toast("身份证号与姓名不一致，请核实！")
                            }

                            "2" -> {
                                binding.tvIdErrorText.text = "身份证已过期，请重新上传！"
                                binding.tvIdErrorText.text = "身份证已过期，请重新上传！"
                                CommonUtils.toast("身份证已过期，请重新上传！")
                            }

                            "3" -> {
                                // Shows the audit dialog with mode 0 and a closure bound to this
                                // activity.
                                DialogUtils.showInsuranceAuditDialog(this@VerifiedActivity, 0, VerifiedActivitySubmitOnResponseClosure1x1(this@VerifiedActivity))

                            }

                            else -> {
                                CommonUtils.toast(response.getString("message"))
                            }
                        }

                    } else {
                        // On success the screen stays open; the two posted events let subscribers
                        // reload user and audit information.
                        CommonUtils.toast("提交成功")
                        //实名认证成功
                        EventBus.getDefault().post(MessageEvent("getUserInfo"))
                        EventBus.getDefault().post(MessageEvent("auditInfo"))
                    }
                }
            })
    }

    /**
     * The camera choice first asks for the CAMERA runtime permission through AndPermission and
     * calls takePhoto only when it is granted; the album choice needs no permission here.
     */
    private fun uploadPic(from: Int) {
        val ss = arrayOf("拍照", "从相册选择", "取消")
        AlertDialog.Builder(this).setItems(ss) { dialog: DialogInterface, which: Int ->
            when (which) {
                0 -> AndPermission.with(this).runtime()
                    .permission(Manifest.permission.CAMERA).onGranted { takePhoto(from) }
                    .start()

                1 -> selectFromAlbum(from)

                2 -> dialog.dismiss()
            }
        }.show()

    }

    /**
     * 识别图片
     */
    private fun recogniseImg(url: String, type: String) {

        // Type "0" asks the server for the card's validity dates and type "1" for the name and ID
        // number; updateImage sends "0" for the front image and "1" for the back.
        OkHttpUtils.post().url(UrlConstants.RECOGNISE_IMG).headers(CommonUtils.getHeader())
            .params(mapOf(Pair("image_urls", url), Pair("type", type))).build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    dismissProgressDialog()
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        // With no response, the fields tied to this type are marked as failed so
                        // the user knows to enter them by hand.
                        if (type == "1") {
                            binding.tvIdErrorText.text = "识别失败，请手动修改或重新上传"
                            binding.tvNameErrorText.text = "识别失败，请手动修改或重新上传"
                        } else {
                            binding.tvTimeErrorText.text = "识别失败，请手动修改或重新上传"
                        }
                        return

                    }

                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))

                    } else {
                        val data = response.getJSONObject("data")

                        // Both dates must be present, or the date error shows a failure and
                        // nothing is filled.
                        if (type == "0") {
                            val startTime = data.getString("start_date")
                            val endTime = data.getString("end_date")

                            if (startTime == "" || startTime == null || endTime == "" || endTime == null) {
                                binding.tvTimeErrorText.text = "识别失败，请手动修改或重新上传"
                                return
                            }
                            try {
                                //试图解析时间
                                val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd")

                                // Text that does not match the pattern throws, and the catch below
                                // turns that into the failure message.
                                val start: Date? = simpleDateFormat.parse(startTime)
                                val end: Date? = simpleDateFormat.parse(endTime)


                                if (end != null) {
                                    // The end date is checked against the start date first and
                                    // then against now. If the start parses to 100 and the end to
                                    // 50, the result is a failure; an end date before the current
                                    // time is reported as expired; only a valid future expiry
                                    // fills both dates.
                                    if (end.time < (start?.time ?: 0)) {
                                        binding.tvTimeErrorText.text = "识别失败，请手动修改或重新上传"
                                    } else if (end.time < System.currentTimeMillis()) {
                                        binding.tvTimeErrorText.text = "身份证已过期，请重新上传！"
                                    } else {

                                        // The raw recognised strings are stored as they are, in
                                        // the same "yyyy.MM.dd" form the pickers produce.
                                        viewModel.setStartTime(startTime)
                                        viewModel.setExpireTime(endTime)
                                        viewModel.clearTime = false
                                        binding.tvTimeErrorText.text = "识别成功，核对识别信息，如有误请修改"
                                        CommonUtils.toast("识别成功")

                                    }
                                }

                            } catch (e: Exception) {
                                binding.tvTimeErrorText.text = "识别失败，请手动修改或重新上传"
                            }

                        } else {

                            val name = data.getString("real_name")
                            val idCard = data.getString("id_card")

                            // Name and ID number are checked separately, so one can be filled
                            // while the other shows a failure.
                            if (name == "" || name == null) {
                                binding.tvNameErrorText.text = "识别失败，请手动修改或重新上传"
                            } else {
                                binding.tvNameErrorText.text = "识别成功，核对识别信息，如有误请修改"
                                // Turned off just before setText so the watcher keeps the success
                                // message instead of clearing it.
                                viewModel.clearName = false
                                binding.etName.setText(name)
                            }
                            if (idCard == "" || idCard == null) {
                                binding.tvIdErrorText.text = "识别失败，请手动修改或重新上传"
                            } else {
                                // The success toast is tied to the ID number alone; a recognised
                                // name without an ID number shows no toast.
                                CommonUtils.toast("识别成功")
                                binding.tvIdErrorText.text = "识别成功，核对识别信息，如有误请修改"
                                viewModel.clearId = false
                                binding.etId.setText(idCard)
                            }

                        }


                    }
                }
            })
    }

    /**
     * 图片上传
     *
     * @param param 参数
     */
    internal fun updateImage(param: HashMap<String, String>, from: Int) {
        // The server answers with plain text, which is parsed into JSON here instead of through
        // JSONCallBack.
        CommonUtils.toast("正在提交")
        OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG).headers(CommonUtils.getHeader()).params(param)
            .build().execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("图片上传失败")
                }

                override fun onResponse(response: String, id: Int) {
                    dismissProgressDialog()
                    val jsonObject = JSON.parseObject(response)
                    // On code 200, data is the stored image URL; any other code is dropped without
                    // a message.
                    if (jsonObject.getIntValue("code") == 200) {
                        CommonUtils.toast("正在识别,请稍等")

                        // Code 0 saves the front URL and asks for date recognition; code 2 saves
                        // the back URL and asks for name and ID recognition.
                        when (from) {
                            0 -> {
                                viewModel.id_card_fornt = jsonObject.getString("data")
                                //识别路径
                                recogniseImg(viewModel.id_card_fornt, "0")
                            }

                            2 -> {
                                viewModel.id_card_back = jsonObject.getString("data")
                                //识别路径
                                recogniseImg(viewModel.id_card_back, "1")
                            }

                            else -> {}
                        }


                        // Re-checked after each upload, although the image URLs are not part of
                        // the four fields it tests.
                        checkButtonStatus()
                    }
                }
            })
    }

    //调用相机
    @SuppressLint("SetTextI18n")
    private fun takePhoto(from: Int) {
        // Opens the camera with request code 2, cropping off and rotation on. A failed capture is
        // ignored, leaving the form unchanged.
        GalleryFinal.openCamera(
            2,
            FunctionConfig.Builder().setEnableCrop(false)
                .setForceCrop(false).setEnableRotate(true).build(),
            object : GalleryFinal.OnHanlderResultCallback {
                override fun onHanlderSuccess(requestCode: Int, resultList: List<PhotoInfo>) {
                    showProgressDialog()
                    // The first result is the captured photo; its path drives both the preview
                    // below and the background closure.
                    val photoPath = resultList[0].photoPath
                    when (from) {
                        0 -> Glide.with(this@VerifiedActivity).load(photoPath).into(binding.ivIdCardPositive)
                        2 -> Glide.with(this@VerifiedActivity).load(photoPath).into(binding.ivIdCardBack)
                    }
                    // The path and the side code are handed to a closure run on a new thread,
                    // keeping that work off the UI thread while the progress dialog shows.
                    thread(block = VerifiedActivityTakePhotoOnHanlderSuccessClosure1x1(this@VerifiedActivity, photoPath, from))
                }

                override fun onHanlderFailure(requestCode: Int, errorMsg: String) {}
            }
        )
    }

    //从相册选择
    @SuppressLint("SetTextI18n")
    private fun selectFromAlbum(from: Int) {
        // Gallery selection is capped at one image, so resultList[0] is the only pick; the rest of
        // the flow matches takePhoto.
        GalleryFinal.openGalleryMuti(
            1, FunctionConfig.Builder().setEnableCrop(false)
                .setForceCrop(false).setEnableRotate(true).setMutiSelectMaxSize(1).build(),
            object : GalleryFinal.OnHanlderResultCallback {
                override fun onHanlderSuccess(requestCode: Int, resultList: List<PhotoInfo>) {
                    showProgressDialog()
                    val photoPath = resultList[0].photoPath
                    when (from) {
                        0 -> Glide.with(this@VerifiedActivity).load(photoPath).into(binding.ivIdCardPositive)
                        2 -> Glide.with(this@VerifiedActivity).load(photoPath).into(binding.ivIdCardBack)
                    }
                    thread(block = VerifiedActivitySelectFromAlbumOnHanlderSuccessClosure1x1(this@VerifiedActivity, photoPath, from))
                }

                override fun onHanlderFailure(requestCode: Int, errorMsg: String) {}
            }
        )
    }

    /**
     * In this handler the back button closes the screen without the warning dialog, and in the
     * expiry menu only index 1 acts, opening the date picker; the long-term item just dismisses
     * the menu.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> finish()
            R.id.tv_start_time -> startTimePicker.show()
            R.id.tv_expire_time -> {
                val ss = arrayOf("长期有效", "选择日期")
                AlertDialog.Builder(this).setItems(ss) { dialog: DialogInterface, which: Int ->
                    when (which) {
                        1 -> expireTimePicker.show()
                        else -> {}
                    }
                    dialog.dismiss()
                }.show()
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        // Cancels the requests tagged with this class, as getAuthInfo and submit are, so their
        // callbacks do not touch views after the screen is gone.
        OkHttpUtils.getInstance().cancelTag(VerifiedActivity::class.java)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is routed through back() and consumed by returning true, so the system
        // never finishes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
