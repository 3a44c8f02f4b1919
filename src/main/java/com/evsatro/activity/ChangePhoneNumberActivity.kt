/*
 * Lets the signed-in user move the account to a new phone number. The current number comes from
 * GlobalVariables.user and is locked. An image captcha is fetched when the screen opens and again
 * on each tap. change() validates the form before posting it to UPDATE_ACCOUNT. Each captcha fetch
 * stores the returned vid, which is sent together with the typed code, so the vid sent belongs to
 * the most recently loaded image.
 */
package com.evsatro.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import com.example.runfastpeisong.databinding.ActivityChangePhoneNumberBinding
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpGetUtils
import com.evsatro.http.UrlConstants
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject

class ChangePhoneNumberActivity : BaseActivity() {
    private val binding by lazy { ActivityChangePhoneNumberBinding.inflate(layoutInflater) }

    /**
     * Identifier of the captcha on screen; it is empty until the first fetch answers, is replaced
     * on every successful fetch, and is sent as the vid parameter in change().
     */
    private var vid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvForget.setOnClickListener {
            CommonUtils.toast("请联系后台管理员协助重置账号密码")
        }
        // The old number comes from the stored user and the field is disabled, so the value
        // checked and sent as tel is the stored number rather than anything typed.
        binding.editTextPhone.setText(GlobalVariables.user.tel)
        binding.editTextPhone.isEnabled = false
        // One captcha is requested as soon as the screen opens; tapping the image asks for a fresh
        // one.
        getCode()
        binding.ivCode.setOnClickListener { getCode() }

        binding.btOk.setOnClickListener { change() }
        binding.hand.tvTitle.text = "修改手机号"
        binding.hand.btnBack.setOnClickListener { finish() }
    }

    override fun initVariables() {}

    override fun initView() {}

    override fun fetchData() {}


    fun change(){
        // These four fields are read once here; the password is read later, straight into the
        // request parameters, and is never checked for emptiness.
        val phone    = binding.editTextPhone.text.toString()
        val newPhone = binding.etNewPhone.text.toString()
        val code     = binding.etCode.text.toString()
        val newPhone2 = binding.etNewPhone2.text.toString()
        // Checks run in this order and stop at the first failure: all four fields filled, both new
        // entries equal, new number different from the old, code at least four characters. A code
        // of "12a" is therefore rejected without any request.
        if (phone.isEmpty() || newPhone.isEmpty() || code.isEmpty()|| newPhone2.isEmpty()) {
            CommonUtils.toast("请填写完整信息")
            return
        }

        if(newPhone != newPhone2){
            CommonUtils.toast("两次输入的手机号不一致")
            return
        }

        if(phone==newPhone){
            CommonUtils.toast("新旧手机号不能相同")
            return
        }
        if(code.length < 4){
            CommonUtils.toast("验证码格式错误")
            return
        }
        // The dialog shown here is dismissed in onAfter, which the library runs after either
        // onResponse or onError, so it closes however the request ends.
        showProgressDialog()

        OkHttpUtils.post()
            .url(UrlConstants.UPDATE_ACCOUNT)
            .headers(CommonUtils.getHeader())
            .params( mapOf(
                "password" to binding.etPasswd.text.toString(),
                "new_tel" to newPhone,
                "tel" to phone,
                "login_terminal" to "1",
                "image_code" to code,
                "vid" to vid,
                "login_lock" to "1"
            ))
            .tag(ChangePhoneNumberActivity::class.java)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("沒有获取数据，请重新获取！")
                }

                override fun onResponse(response: String, id: Int) {
                    try {
                        val obresult = JSONObject(response)
                        // Any code other than 200 shows the server message and stops; a 204 also
                        // loads a new captcha, so the next attempt pairs a fresh code with a fresh
                        // vid.
                        if (obresult.getInt("code") != 200) {
                            CommonUtils.toast(obresult.getString("message"))
                            if(obresult.getInt("code")==204){
                                getCode()//更新验证码
                            }
                            return
                        }
                        // If the reply carries a new captcha, it is shown and its vid is kept.
                        // When data is missing or malformed, the exception is swallowed, so the
                        // success path still reaches the toast and CommonUtils.logout.
                        try {
                            val data = obresult.getJSONObject("data") // 图形验证码
                            if (data != null) { //图形验证码不为空,获取图片验证码 和 生成验证码的唯一标识
                                val url = data.getString("image")
                                if(url != "") getPic(url.substring(22))
                                vid = ""
                                vid = data.getString("vid")
                            }
                        } catch (e: Exception) {
                        }
                        CommonUtils.toast("修改成功")
                        CommonUtils.logout()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    dismissProgressDialog()
                }
            })
    }

    private fun getPic(url: String?) {
        // The string is Base64-decoded with default flags; decodeByteArray returns null for bytes
        // that are not an image, and setting a null bitmap clears the view.
        val decode = Base64.decode(url, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
        binding.ivCode.setImageBitmap(bitmap)
    }

    /*
    * 获取验证码图片
    * */
    private fun getCode() {
        // Without a network connection, no request is made and only a toast is shown.
        if (HttpGetUtils.isOpenNetwork(this)) {
            val url = UrlConstants.BASE_URL + "/Api/Verify/getImageVerify"
            OkHttpUtils.get().url(url).headers(CommonUtils.getHeader()).tag(XiugaishoujiActivity::class.java).build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        CommonUtils.toast("沒有获取数据，请重新获取！")
                    }

                    override fun onResponse(response: String, id: Int) {
                        try {
                            val obresult = JSONObject(response) //字符串转JSON
                            val data = obresult.getJSONObject("data") // 图形验证码
                            if (data != null) { //图形验证码不为空,获取图片验证码 和 生成验证码的唯一标识
                                val url = data.getString("image")
                                // The first 22 characters are dropped before decoding; an empty
                                // image string skips decoding, but vid is still replaced.
                                if(url != "") getPic(url.substring(22))
                                vid = ""
                                vid = data.getString("vid")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            CommonUtils.toast("无网络连接，请连接网络后重试！")
        }
    }
}
