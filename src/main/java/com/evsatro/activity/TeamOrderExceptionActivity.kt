/*
 * Screen for marking an order as having an exception. It fetches a list of exception options from
 * the server and turns each option into a radio button. The user can also attach photos taken with
 * the camera. Photos pass from ImageUploader through the iImageUploader callbacks into
 * selectPicList, and PicAdapter shows that same list in the gvPic grid. The upload callback adds
 * to the list, deletePic removes from it and the image browser reads it, with each change followed
 * by an adapter refresh.
 */
package com.evsatro.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityTeamOrderExceptionBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.bean.ItemExceptionBean
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.imageUploader.IImageUploader
import com.evsatro.image.imageUploader.ImageUploader
import com.evsatro.pic.OnPicSelectListener
import com.evsatro.pic.PicAdapter
import com.evsatro.util.CommonUtils
import com.evsatro.util.PicUtils
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

class TeamOrderExceptionActivity : BaseViewBindActivity<ActivityTeamOrderExceptionBinding>(),
    OnPicSelectListener {
    private val imageUploader by lazy {
        ImageUploader()
    }
    /**
     * Lazy so that it is first built in initView, after selectPicList (declared below) has been
     * initialized; the activity serves as both context and selection listener.
     */
    private val adapter by lazy {
        PicAdapter(this, selectPicList, this)
    }
    /**
     * The progress dialog opens on onStart and closes on onFinish; a successful upload appends the
     * returned URL and redraws the grid, while a failure only shows a toast.
     */
    private val iImageUploader by lazy {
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
    /**
     * URLs of the uploaded photos, in upload order; the positions passed to openImageBrowser and
     * deletePic index into this list.
     */
    private val selectPicList = arrayListOf<String>()

    override fun getViewBinding(inflater: LayoutInflater): ActivityTeamOrderExceptionBinding {
        return ActivityTeamOrderExceptionBinding.inflate(inflater)
    }

    override fun initView() {
        binding?.run {
            viewTop.tvTitle.text = "标记异常"
            gvPic.adapter = adapter
            viewTop.btnBack.throttleClicks {
                finish()
            }
        }
        reqUnionOptions()
    }

    /**
     * Requires binding to be set; the grid view and the tapped position go to the browser together
     * with the photo list.
     */
    override fun openImageBrowser(position: Int) {
        PicUtils.openImageBrowser(this, selectPicList, binding!!.gvPic, position)
    }

    override fun deletePic(position: Int) {
        // Removes by index, so every later photo shifts down one place before the grid is redrawn.
        selectPicList.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    override fun selectPics() {
        imageUploader.uploadImageFromCamera(this, iImageUploader)
    }

    private fun reqUnionOptions() {
        val list = arrayListOf<ItemExceptionBean>()
        // The list is still empty here, so this call adds no radios; the real ones are added when
        // the response arrives.
        addRadios(list)
        OkHttpUtils.get()
            .url(UrlConstants.GET_UNION_OPTIONS)
            .headers(CommonUtils.getHeader())
            .tag(AllianceOrderExceptionActivity::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onResponse(response: JSONObject?, id: Int) {
                    response?.let {
                        val code = it.getInteger("code")
                        // Any other code, or a null response, leaves the radio group empty.
                        if (code == 200) {
                            // The parsed options fill the list and the radios are built from it
                            JSON.parseArray(
                                response.getJSONObject("data").getString("options"),
                                ItemExceptionBean::class.java
                            )?.let { options -> list.addAll(options) }
                            addRadios(list)
                        }
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                }

            })
    }

    private fun addRadios(arrayList: ArrayList<ItemExceptionBean>) {
        arrayList.forEachIndexed { index, bean ->
            val rb = RadioButton(this)
            // Each radio is tagged with its list position, so the third option gets "rb2".
            rb.tag = "rb$index"
            rb.text = bean.text
            rb.textSize = 15f
            rb.layoutParams =
                RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            rb.setTextColor(resources.getColor(R.color.text_black));
            rb.setPadding(0, dp2px(15), 0, dp2px(15))
            rb.setBackgroundDrawable(null)
            if (index != arrayList.size) {
                val view = View(this)
                view.layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, dp2px(1))
                view.setBackgroundResource(R.color.background)
                binding!!.radioGroup.addView(view)
            }
            // Added after its divider view, so dividers and options alternate in the group.
            binding!!.radioGroup.addView(rb)
        }
    }

}
