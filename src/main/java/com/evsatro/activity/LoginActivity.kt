/*
 * Runs the account screen: a login form, a password-reset form and a registration form sit side by
 * side in a horizontal scroller. Each panel is one screen wide, only code can scroll between them,
 * and the where field records which panel is showing. Buttons call validation methods that send
 * requests through doHttp, each tagged with a flag constant, and onHttpRequest branches on that
 * flag. Depending on the flag it restores buttons, refreshes image captchas, stores the session or
 * switches panels. Captcha vids, the agreement list and the agreement tick are shared state that
 * later requests and link clicks read. A team-identifier field appears when the phone check
 * reports more than one team.
 */
package com.evsatro.activity

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityLoginBinding
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpGetUtils
import com.evsatro.http.HttpMethod
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.Base64BitmapUtil
import com.evsatro.model.Agreement
import com.evsatro.model.User
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.util.CommonUtils
import com.evsatro.util.DeviceConfigUtil
import com.evsatro.util.DialogUtils
import com.evsatro.util.SharedPreferenceUtil
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

/**
 * 登录主页
 */
class LoginActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated on first access; initView passes binding.root to setContentView before any listener
     * or request touches a view.
     */
    val binding: ActivityLoginBinding by lazy {
        ActivityLoginBinding.inflate(layoutInflater)
    }
    //是否同意协议
    private var isAgree: Boolean = false

    /**     -1表示在忘记密码页面；  0表示在登录页面；  1表示在注册页面         */
    private var where = 0

    /**    整个屏幕宽度    */
    private var width = 0

    /**       登录验证码      */
    private var loginVid: String = ""

    /**       登录           */
    private val LOGIN = 1

    /**      获取重置密码的验证码    */
    private val GET_RESET_VERIFY_IMAGE = 2

    /**        重置密码的vid      */
    private var resetVid: String = ""

    /**       获取短信重置密码     */
    private val GET_MESSAGE_RESET = 3

    /**       重置密码            */
    private val RESET_PASSWORD = 4

    /**      获取注册的验证码    */
    private val GET_REGISTER_VERIFY_IMAGE = 5

    /**        注册的vid      */
    private var registerVid: String = ""

    /**       获取短信注册     */
    private val GET_MESSAGE_REGISTER = 6

    /**       注册           */
    private val REGISTER = 7

    /**       获取协议     */
    private val GET_AGREEMENTS = 8

    /**      获取登录验证码    */
    private val GET_LOGIN_VERIFY_IMAGE = 9

    /**
     * Filled from the cached JSON in getAgreements and replaced by each server reply. The
     * agreement links scan it, and when no entry has the wanted type they open AgreementActivity
     * with no type or title extras.
     */
    private var agreements = listOf<Agreement>()
    /**
     * Wires the clickable views, sizes the three panels and installs the listeners that toggle the
     * agreement ticks and start the multi-team checks. It must run before fetchData, which scrolls
     * by the width measured here.
     */
    override fun initView() {
        // Screen width in pixels; every panel switch scrolls by exactly this amount, so the panels
        // must keep this width for each switch to land on a whole panel.
        width = windowManager.defaultDisplay.width
        setContentView(binding.root)

        // All these views route to the single onClick below, which tells them apart by id.
        binding.btnReset.setOnClickListener(this)
        binding.tvBackLoginReset.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvForgetPwd.setOnClickListener(this)
        binding.tvRegister.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.tvDisclaimerAgreement.setOnClickListener(this)
        binding.tvBackLoginRegister.setOnClickListener(this)
        binding.ivVerifyCodeReset.setOnClickListener(this)
        binding.btnGetMessageReset.setOnClickListener(this)
        binding.ivVerifyCodeRegister.setOnClickListener(this)
        binding.btnGetMessageRegister.setOnClickListener(this)
        binding.tvFindLoginName.setOnClickListener(this)
        binding.tvFindLoginNameReset.setOnClickListener(this)
        binding.ivVerifyCodeLogin.setOnClickListener(this)
        binding.btnRegister.setOnClickListener(this)

        // The register link and its divider show only when the oem string is not "0", while the
        // multi-team checks below run only when it is "0", so the two features never appear
        // together.
        binding.tvRegister.visibility =
            if (resources.getString(R.string.oem) != "0") View.VISIBLE else View.GONE
        binding.registerLine.visibility =
            if (resources.getString(R.string.oem) != "0") View.VISIBLE else View.GONE

        // Each panel gets the full screen width so a scroll of width moves exactly one panel:
        // after fetchData, login shows at offset width, register at offset 2 × width and reset at
        // offset 0.
        val params = binding.llLogin.layoutParams as LinearLayout.LayoutParams
        params.width = width
        binding.llLogin.layoutParams = params
        val params1 = binding.llResetPwd.layoutParams as LinearLayout.LayoutParams
        params1.width = width
        binding.llResetPwd.layoutParams = params1
        val params2 = binding.llRegister.layoutParams as LinearLayout.LayoutParams
        params2.width = width
        binding.llRegister.layoutParams = params2
        // Consuming every touch stops the user from dragging between panels; only the
        // smoothScrollBy and scrollTo calls in this class move the scroller.
        binding.scrollerView.setOnTouchListener { _, _ -> true }
        // The logo is chosen by the is_oem integer, a resource separate from the oem string tested
        // above.
        if (resources.getInteger(R.integer.is_oem) == 1) {
            binding.ivLogo.setImageResource(R.mipmap.ic_launcher)
        } else {
            binding.ivLogo.setImageResource(R.drawable.login_logo)
        }

        //如果不是oem版本才开启多团队检测
        binding.etTel.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && getString(R.string.oem) == "0") {
                // Runs when the phone field loses focus, so the team field follows whatever number
                // was just typed; each check also clears any team identifier already entered.
                checkLoginMultiTeam()
            }
        }

        binding.etTelReset.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && getString(R.string.oem) == "0") {
                // Same check for the reset panel's phone field, driving its own team field through
                // resetLoginNameState.
                checkResetMultiTeam()
            }
        }
        // Tapping the icon flips isAgree and its image; login refuses to proceed while isAgree is
        // false, and the warning text is hidden only while it is true.
        binding.ivAgreementLogo.setOnClickListener {
            if (isAgree) {
                binding.ivAgreementLogo.setImageResource(R.drawable.select_off)
                isAgree = false
            } else {
                binding.ivAgreementLogo.setImageResource(R.drawable.selected_on)
                isAgree = true
            }
            binding.tvReadAgreement.visibility = if (isAgree) View.GONE else View.VISIBLE
        }
        //注册的勾选协议
        binding.cbAgreement.setOnClickListener {
            // The registration form uses this CheckBox instead of isAgree; register reads
            // cbAgreement.isChecked directly, and this listener only keeps the warning text in
            // sync.
            binding.tvSuReadAgreement.visibility =
                if (binding.cbAgreement.isChecked) View.GONE else View.VISIBLE
        }
    }

    /**
     * Shows a re-login notice when the intent carries flag "reLogin"; any exception while reading
     * the extra is swallowed so the screen still opens.
     */
    override fun initVariables() {
        try {
            if ("reLogin" == intent.getStringExtra("flag")) {
                CommonUtils.toast("登录失效，请重新登录")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the sentence with three tappable phrases, each span range taken from lastIndexOf. For
     * example, 用户协议 covers indices 10 to 14, 隐私政策 15 to 19 and 免责协议 20 to 24. Editing the sentence
     * therefore moves the spans with it as long as each phrase stays in it once.
     */
    fun parseAgreement(agreements: List<Agreement>) {
        val str = "登录即代表阅读并同意用户协议、隐私政策、免责协议"
        val style = SpannableString(str)
        val s1 = "用户协议"
        style.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent1 =
                        Intent(this@LoginActivity, AgreementActivity::class.java)
                    // Scans the parameter, which shadows the agreements field; if several entries
                    // have type "2" the last one's extras win.
                    for (agreement in agreements) {
                        if (agreement.agreement_type == "2") {
                            intent1.putExtra("type", agreement.agreement_type)
                            intent1.putExtra("title", agreement.title)
                        }
                    }
                    startActivity(intent1)
                }

                // Replaces the default link look with a fixed colour, no underline and no shadow.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#3CA1FF")
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            },
            str.lastIndexOf(s1),
            str.lastIndexOf(s1) + s1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val s2 = "隐私政策"
        style.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent2 =
                        Intent(this@LoginActivity, AgreementActivity::class.java)
                    for (agreement in agreements) {
                        // The privacy phrase looks up type "4", the same type the
                        // tv_privacy_policy case in onClick uses.
                        if (agreement.agreement_type == "4") {
                            intent2.putExtra(
                                "type",
                                agreement.agreement_type
                            )
                            intent2.putExtra(
                                "title",
                                agreement.title
                            )
                        }
                    }
                    startActivity(intent2)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#3CA1FF")
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            },
            str.lastIndexOf(s2),
            str.lastIndexOf(s2) + s2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val s3 = "免责协议"
        style.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent3 =
                        Intent(this@LoginActivity, AgreementActivity::class.java)
                    for (agreement in agreements) {
                        // The disclaimer phrase looks up type "1", matching the
                        // tv_disclaimer_agreement case in onClick.
                        if (agreement.agreement_type == "1") {
                            intent3.putExtra(
                                "title",
                                agreement.title
                            )
                            intent3.putExtra("type", agreement.agreement_type)
                        }
                    }
                    startActivity(intent3)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#3CA1FF")
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            },
            str.lastIndexOf(s3),
            str.lastIndexOf(s3) + s3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod makes the ClickableSpans react to taps, and the transparent highlight
        // hides the press colour a tapped span would otherwise get.
        binding.tvAgreement.movementMethod =
            LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor =
            resources.getColor(R.color.transparent)
        binding.tvAgreement.setText(style)
    }

    /**
     * The post defers the first scroll until the scroller has been laid out, so scrollTo(width, 0)
     * lands on the login panel, and llAll fades in only after that. Register and reset captchas
     * are fetched up front, while the login captcha is fetched only once the server asks for it.
     * The agreement request runs immediately, outside the post.
     */
    override fun fetchData() {
        binding.scrollerView.post {
            binding.scrollerView.scrollTo(width, 0)
            val anim = AnimationUtils.loadAnimation(
                this@LoginActivity,
                android.R.anim.fade_in
            )
            binding.llAll.animation = anim
            binding.llAll.visibility = View.VISIBLE
            //获取注册的验证码
            getRegisterVerifyImage()
            //获取重置的验证码
            getResetVerifyImage()
        }
        //获取协议
        getAgreements()
    }

    //登录时检测多团队
    private fun checkLoginMultiTeam() {
        // Sent directly through OkHttpUtils rather than doHttp, so its reply comes to this
        // callback and not to onHttpRequest.
        OkHttpUtils.get().url(UrlConstants.CHECK_MULTI_TEAM)
            .headers(CommonUtils.getHeader())
            .addParams("tel", binding.etTel.text.toString())
            .build().execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    loginLoginNameState(false)
                }

                override fun onResponse(
                    response: JSONObject?,
                    id: Int
                ) {
                    if (response == null) {
                        loginLoginNameState(false)
                        return
                    }
                    // getInteger yields null for a missing code; the null check routes that, like
                    // any non-200 code, to hiding the team field.
                    val code = response.getInteger("code")
                    if (code == null || code != 200) {
                        loginLoginNameState(false)
                    } else {
                        val data = response.getJSONArray("data")
                        // The team field shows only for more than one entry: two teams show it,
                        // one or zero hide it.
                        loginLoginNameState(data.size > 1)
                    }
                }
            })
    }

    /**
     * Toggles the login panel's team field and its lookup link together and always empties the
     * field, so a value typed for an earlier phone number is never sent with a new one.
     */
    private fun loginLoginNameState(show: Boolean) {
        if (show) {
            binding.etLoginName.visibility = View.VISIBLE
            binding.tvFindLoginName.visibility = View.VISIBLE
        } else {
            binding.etLoginName.visibility = View.GONE
            binding.tvFindLoginName.visibility = View.GONE
        }
        binding.etLoginName.setText("")
    }

    //忘记密码时检测多团队
    private fun checkResetMultiTeam() {
        // Reset-panel counterpart of checkLoginMultiTeam with the same rules, reading etTelReset
        // and driving resetLoginNameState.
        OkHttpUtils.get().url(UrlConstants.CHECK_MULTI_TEAM)
            .headers(CommonUtils.getHeader())
            .addParams("tel", binding.etTelReset.text.toString())
            .build().execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    resetLoginNameState(false)
                }

                override fun onResponse(
                    response: JSONObject?,
                    id: Int
                ) {
                    if (response == null) {
                        resetLoginNameState(false)
                        return
                    }
                    val code = response.getInteger("code")
                    if (code == null || code != 200) {
                        resetLoginNameState(false)
                    } else {
                        val data = response.getJSONArray("data")
                        resetLoginNameState(data.size > 1)
                    }
                }
            })
    }

    //重置密码页面的团队标识显示状态
    private fun resetLoginNameState(show: Boolean) {
        if (show) {
            binding.etLoginNameReset.visibility = View.VISIBLE
            binding.tvFindLoginNameReset.visibility = View.VISIBLE
        } else {
            binding.etLoginNameReset.visibility = View.GONE
            binding.tvFindLoginNameReset.visibility = View.GONE
        }
        // Emptying the field means getResetMessage and resetPwd append no team suffix until the
        // user types one again.
        binding.etLoginNameReset.setText("")
    }

    /**
     * Single handler for every doHttp reply in this class, where flag is the constant the request
     * was sent with. A null res and a non-200 code are handled first and both return early, so the
     * success branches below only see code 200.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        // With no reply, only the three submit buttons are restored. Captchas are refreshed for
        // reset and register, and for login only while its captcha row is visible.
        if (res == null) {
            CommonUtils.toast("网络异常")
            if (flag == LOGIN) {
                revertLoginBtn()
                if (binding.llVerifyCodeLogin.visibility == View.VISIBLE) {
                    getLoginVerifyImage()
                }
            } else if (flag == RESET_PASSWORD) {
                revertResetBtn()
                getResetVerifyImage()
            } else if (flag == REGISTER) {
                revertRegisterBtn()
                getRegisterVerifyImage()
            }
            return
        }
        // getIntValue turns a missing code into 0, so a reply without code takes the error path.
        val code = res.getIntValue("code")
        if (code != 200) {
            CommonUtils.toast(res.getString("message"))
            if (flag == LOGIN) {
                revertLoginBtn()
                // Code 207 is the only thing in this class that reveals the login captcha row. The
                // row is never hidden again, so every later failed login fetches a new image.
                if (res.getIntValue("code") == 207) {
                    binding.llVerifyCodeLogin.visibility = View.VISIBLE
                }
                if (binding.llVerifyCodeLogin.visibility == View.VISIBLE) {
                    getLoginVerifyImage()
                }
            } else if (flag == RESET_PASSWORD) {
                revertResetBtn()
                getResetVerifyImage()
            } else if (flag == REGISTER) {
                revertRegisterBtn()
                getRegisterVerifyImage()
            } else if (flag == GET_MESSAGE_REGISTER) {
                getRegisterVerifyImage()
            } else if (flag == GET_MESSAGE_RESET) {
                getResetVerifyImage()
            }
            return
        }
        // On success, the token and the courier JSON go both into GlobalVariables and into
        // SharedPreferenceUtil, and the parsed user's state is stored as its own key.
        if (flag == LOGIN) {
            //登录成功
            revertLoginBtn()
            CommonUtils.toast("登录成功")
            val data = res.getJSONObject("data")
            if (data != null) {
                val token = data.getString("token")
                //赋值
                GlobalVariables.token = token
                GlobalVariables.user = JSON.parseObject(
                    data.getString("courier"),
                    User::class.java
                )
                SharedPreferenceUtil.putString("user", data.getString("courier"))
                SharedPreferenceUtil.putString("token", token)
                SharedPreferenceUtil.putString("state", GlobalVariables.user.state)
            }
            // The phone number is saved even when data is absent, but navigation below happens
            // only when data is present, so a 200 reply without data leaves the user on this
            // screen.
            SharedPreferenceUtil.putString("shouji", binding.etTel.text.toString())
            if (data != null) {
                // A need_select_team value of "1" leads to CooperationTeamActivity, and any other
                // value or a missing key leads to NormalModeActivity; finish() closes this screen
                // in both cases.
                if (data.getString("need_select_team") == "1") {
                    //跳转到团队选择页面
                    val intent1 = Intent(this, CooperationTeamActivity::class.java)
                    intent1.putExtra("need_select_team", 1)
                    startActivity(intent1)
                    finish()
                } else {
                    startActivity(Intent(this, NormalModeActivity::class.java))
                    finish()
                }
            }
        } else if (flag == GET_REGISTER_VERIFY_IMAGE) {
            // The first 22 characters of the image string are removed before Base64BitmapUtil
            // decodes the rest. An empty image string keeps the old picture, while vid is still
            // replaced below.
            val data = JSON.parseObject(res.getString("data"))
            var imgStr = data.getString("image")
            if (imgStr != "") {
                imgStr = imgStr.substring(22, imgStr.length)
                binding.ivVerifyCodeRegister.setImageBitmap(
                    Base64BitmapUtil.base64ToBitmap(
                        imgStr
                    )
                )
            }
            // registerVid is what getRegisterMessage and register send alongside the typed image
            // code.
            registerVid = data.getString("vid")
        } else if (flag == GET_RESET_VERIFY_IMAGE) {
            val data = JSON.parseObject(res.getString("data"))
            var imgStr = data.getString("image")
            if (imgStr != "") {
                imgStr = imgStr.substring(22, imgStr.length)
                binding.ivVerifyCodeReset.setImageBitmap(
                    Base64BitmapUtil.base64ToBitmap(
                        imgStr
                    )
                )
            }
            // resetVid is read by getResetMessage and resetPwd.
            resetVid = data.getString("vid")
        } else if (flag == GET_LOGIN_VERIFY_IMAGE) {
            val data = JSON.parseObject(res.getString("data"))
            var imgStr = data.getString("image")
            if (imgStr != "") {
                imgStr = imgStr.substring(22, imgStr.length)
                binding.ivVerifyCodeLogin.setImageBitmap(
                    Base64BitmapUtil.base64ToBitmap(
                        imgStr
                    )
                )
            }
            // loginVid goes into each later login request.
            loginVid = data.getString("vid")
        } else if (flag == GET_MESSAGE_REGISTER) {
            CommonUtils.toast("短信发送成功")
            // daoJiShi is called on the button only after the SMS request succeeds.
            binding.btnGetMessageRegister.daoJiShi()
        } else if (flag == GET_MESSAGE_RESET) {
            CommonUtils.toast("短信发送成功")
            binding.btnGetMessageReset.daoJiShi()
        } else if (flag == RESET_PASSWORD) {
            // On success the reset form is emptied, its team field hidden, and the scroller moves
            // +width back to the login panel.
            binding.etTelReset.setText("")
            binding.etVerifyCodeReset.setText("")
            binding.etMessageCodeReset.setText("")
            binding.etPwdReset.setText("")
            binding.etPwdResetRepeat.setText("")
            revertResetBtn()
            //重置隐藏登录名
            resetLoginNameState(false)
            CommonUtils.toast("密码重置成功!")
            binding.scrollerView.smoothScrollBy(width, 0)
            where = 0
        } else if (flag == REGISTER) {
            // Registration success empties the form and scrolls −width back to login; no session
            // is stored, so the user still has to log in.
            binding.etTelRegister.setText("")
            binding.etVerifyCodeRegister.setText("")
            binding.etMessageCodeRegister.setText("")
            binding.etPwdRegister.setText("")
            binding.etPwdRegisterRepeat.setText("")
            revertRegisterBtn()
            CommonUtils.toast("注册成功!")
            binding.scrollerView.smoothScrollBy(-width, 0)
            where = 0
        } else if (flag == GET_AGREEMENTS) {
            // The raw data string is cached before parsing, so the next launch's getAgreements can
            // show the section before this reply arrives. The agreement dialog appears on every
            // reply until the showAgreementDialog flag reads true.
            SharedPreferenceUtil.putString("agreements", res.getString("data"))
            agreements = JSON.parseArray(res.getString("data"), Agreement::class.java)
            parseAgreement(agreements)
            binding.llAgreements.visibility = View.VISIBLE
            if (!DeviceConfigUtil.getBoolean("showAgreementDialog", false)) {
                DialogUtils.showAgreement(agreements, this)
            }
        }
    }

    /**
     * 获取协议
     */
    private fun getAgreements() {
        // The cached list is loaded first so the click handlers in onClick have entries before the
        // reply arrives. The tappable sentence itself is only built by parseAgreement after the
        // network reply.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getString("agreements"))) {
            agreements = JSON.parseArray(
                SharedPreferenceUtil.getString("agreements"),
                Agreement::class.java
            )
            binding.llAgreements.visibility = View.VISIBLE
        }
        // Both parameters are fixed strings; the reply is handled under GET_AGREEMENTS in
        // onHttpRequest.
        val params_get_agreement: MutableMap<String, String> = HashMap<String, String>()
        params_get_agreement["type"] = "1"
        params_get_agreement["is_content"] = "1"
        doHttp(
            GET_AGREEMENTS,
            HttpMethod.GET,
            UrlConstants.GET_AGREEMENTS,
            params_get_agreement,
            LoginActivity::class.java
        )
    }

    /**
     * 登录
     */
    private fun login() {
        // The tick is checked before the button is disabled, so this early return needs no
        // revertLoginBtn.
        if (!isAgree) {
            CommonUtils.toast("请勾选同意相关协议")
            binding.tvReadAgreement.visibility = View.VISIBLE
            return
        }
        // The button is disabled up front. Every failure exit below calls revertLoginBtn, and a
        // sent request is restored in onHttpRequest.
        binding.btnLogin.text = "正在登录中..."
        binding.btnLogin.isClickable = false
        // trim with it <= ' ' strips leading and trailing spaces and control characters.
        val tel = binding.etTel.text.toString().trim { it <= ' ' }
        val code = binding.etPwd.text.toString().trim { it <= ' ' }
        if (tel != "" && code != "") {
            // A visible but empty team field blocks login; the field is visible only after the
            // check reported more than one team.
            if ((binding.etLoginName.visibility == View.VISIBLE
                        ) && (TextUtils.isEmpty(binding.etLoginName.text.toString()))
            ) {
                revertLoginBtn()
                CommonUtils.toast("请把信息填写完整")
                return
            }
            // A typed team identifier is appended after @; for example, phone p and team t send
            // tel "p@t".
            var telTeam = tel
            if (!TextUtils.isEmpty(binding.etLoginName.text.toString())) {
                telTeam += "@" + binding.etLoginName.text
            }
            if (HttpGetUtils.isOpenNetwork(this)) {
                val params_login: MutableMap<String, String> = HashMap<String, String>()
                params_login["tel"] = telTeam
                params_login["password"] = code
                // loginVid and the typed image code are sent on every login, whether or not the
                // captcha row is visible.
                params_login["vid"] = loginVid
                params_login["image_code"] = binding.etVerifyCodeLogin.text.toString().trim { it <= ' ' }
                params_login["login_lock"] = "1"
                doHttp(
                    LOGIN,
                    HttpMethod.POST,
                    UrlConstants.LOGIN,
                    params_login,
                    LoginActivity::class.java
                )
            } else {
                revertLoginBtn()
                CommonUtils.toast("没有网络连接，请连接网络")
            }
        } else {
            revertLoginBtn()
            CommonUtils.toast("请把信息填写完整！")
        }
    }

    /**
     * 注册时拿短信
     */
    private fun getRegisterMessage() {
        // Network is checked before any field is read. An empty image code stops with a toast, and
        // when registerVid is empty nothing is sent and no message appears.
        if (HttpGetUtils.isOpenNetwork(this)) {
            val tel = binding.etTelRegister.text.toString().trim { it <= ' ' }
            val verifyCode = binding.etVerifyCodeRegister.text.toString().trim { it <= ' ' }
            if (verifyCode == "") {
                CommonUtils.toast("请填写图形校验码!")
                return
            }

            //发送vid用来获取验证信息
            if (registerVid != "") {
                val params_get_message: MutableMap<String?, String?> =
                    HashMap<String?, String?>()
                params_get_message["tel"] = tel
                params_get_message["vid"] = registerVid
                params_get_message["image_code"] = verifyCode
                // Only mess_type differs from the reset SMS request ("1" here, "2" there); the
                // other fixed keys match.
                params_get_message["mess_type"] = "1"
                params_get_message["login_terminal"] = "1"
                params_get_message["length"] = "6"
                doHttp(
                    GET_MESSAGE_REGISTER,
                    HttpMethod.POST,
                    UrlConstants.SEND_MESSAGE,
                    params_get_message,
                    LoginActivity::class.java
                )
            }
        } else {
            CommonUtils.toast("没有网络连接，请连接网络")
        }
    }

    /**
     * 注册请求
     */
    private fun register() {
        // Checks run in order: agreement box, four required fields, 11-character phone, matching
        // passwords, then at least 6 characters. Each failure restores the button, and the last
        // three also fetch a new captcha. The image code is not checked for emptiness here.
        binding.btnRegister.text = "正在注册中..."
        binding.btnRegister.isClickable = false
        val tel = binding.etTelRegister.text.toString().trim { it <= ' ' }
        val code = binding.etMessageCodeRegister.text.toString().trim { it <= ' ' }
        val password = binding.etPwdRegister.text.toString().trim { it <= ' ' }
        val passwordRepeat = binding.etPwdRegisterRepeat.text.toString().trim { it <= ' ' }
        val verifyCode = binding.etVerifyCodeRegister.text.toString().trim { it <= ' ' }
        if (!binding.cbAgreement.isChecked) {
            revertRegisterBtn()
            CommonUtils.toast("请勾选同意相关协议")
            binding.tvSuReadAgreement.visibility = View.VISIBLE
            return
        }
        if (tel != "" && code != "" && password != "" && passwordRepeat != "") {
            // Only the length is tested, so a 10-character number fails here while any 11
            // characters pass.
            if (tel.length != 11) {
                revertRegisterBtn()
                CommonUtils.toast("电话号码格式不对，请重新输入!")
                //通过vid拿到验证码
                getRegisterVerifyImage()
                return
            }
            if (password != passwordRepeat) {
                revertRegisterBtn()
                CommonUtils.toast("两次密码不匹配，请重新输入！")
                //通过vid拿到验证码
                getRegisterVerifyImage()
                return
            }
            // length < 6 rejects 5 characters and accepts exactly 6.
            if (password.length < 6) {
                revertRegisterBtn()
                CommonUtils.toast("密码长度需大于6位！")
                //通过vid拿到验证码
                getRegisterVerifyImage()
                return
            }
            // code is the typed SMS code; registerVid and the image code travel with it.
            val params: MutableMap<String?, String?> = HashMap<String?, String?>()
            params["tel"] = tel
            params["password"] = password
            params["code"] = code
            params["vid"] = registerVid
            params["image_code"] = verifyCode
            params["login_lock"] = "1"
            if (HttpGetUtils.isOpenNetwork(this)) {
                doHttp(
                    REGISTER,
                    HttpMethod.POST,
                    UrlConstants.REGISTER,
                    params,
                    LoginActivity::class.java
                )
            } else {
                CommonUtils.toast("没有网络连接，请连接网络")
                revertRegisterBtn()
            }
        } else {
            revertRegisterBtn()
            CommonUtils.toast("请把信息填写完整")
        }
    }

    /**
     * 重置密码时拿短信
     */
    private fun getResetMessage() {
        // Follows the same flow as getRegisterMessage. The difference is that a visible team field
        // must be filled, and its value is appended as tel@team before the request.
        if (HttpGetUtils.isOpenNetwork(this)) {
            var tel = binding.etTelReset.text.toString().trim { it <= ' ' }
            val verifyCode = binding.etVerifyCodeReset.text.toString().trim { it <= ' ' }
            if (verifyCode == "") {
                CommonUtils.toast("请填写图形校验码!")
                return
            }
            if (binding.etLoginNameReset.visibility == View.VISIBLE && TextUtils.isEmpty(binding.etLoginNameReset.text.toString())) {
                revertLoginBtn()
                CommonUtils.toast("请输入团队标识")
                return
            }
            if (!TextUtils.isEmpty(binding.etLoginNameReset.text.toString())) {
                tel += "@" + binding.etLoginNameReset.text
            }

            //发送vid用来获取验证信息
            if (resetVid != "") {
                val params_get_message: MutableMap<String?, String?> =
                    HashMap<String?, String?>()
                params_get_message["tel"] = tel
                params_get_message["vid"] = resetVid
                params_get_message["image_code"] = verifyCode
                params_get_message["mess_type"] = "2"
                params_get_message["login_terminal"] = "1"
                params_get_message["length"] = "6"
                doHttp(
                    GET_MESSAGE_RESET,
                    HttpMethod.POST,
                    UrlConstants.SEND_MESSAGE,
                    params_get_message,
                    LoginActivity::class.java
                )
            }
        } else {
            CommonUtils.toast("没有网络连接，请连接网络")
        }
    }

    /**
     * 重置密码
     */
    private fun resetPwd() {
        // Unlike register, this has no phone-length check. The team suffix is appended before the
        // password checks, and each password failure fetches a new reset captcha.
        binding.btnReset.text = "正在重置中..."
        binding.btnReset.isClickable = false
        var tel = binding.etTelReset.text.toString().trim { it <= ' ' }
        val code = binding.etMessageCodeReset.text.toString().trim { it <= ' ' }
        val password = binding.etPwdReset.text.toString().trim { it <= ' ' }
        val passwordRepeat = binding.etPwdResetRepeat.text.toString().trim { it <= ' ' }
        val verifyCode = binding.etVerifyCodeReset.text.toString().trim { it <= ' ' }
        if (tel != "" && code != "" && password != "" && passwordRepeat != "") {
            if (binding.etLoginNameReset.visibility == View.VISIBLE && TextUtils.isEmpty(binding.etLoginNameReset.text.toString())) {
                revertResetBtn()
                CommonUtils.toast("请把信息填写完整")
                return
            }
            if (!TextUtils.isEmpty(binding.etLoginNameReset.text.toString())) {
                tel += "@" + binding.etLoginNameReset.text
            }
            if (password != passwordRepeat) {
                revertResetBtn()
                CommonUtils.toast("两次密码不匹配，请重新输入！")
                //通过vid拿到验证码
                getResetVerifyImage()
                return
            }
            if (password.length < 6) {
                revertResetBtn()
                CommonUtils.toast("密码长度需大于6位！")
                //通过vid拿到验证码
                getResetVerifyImage()
                return
            }
            val params: MutableMap<String?, String?> = HashMap<String?, String?>()
            params["tel"] = tel
            params["password"] = password
            params["code"] = code
            // login_terminal is sent here as in both SMS requests, while register leaves it out.
            params["login_terminal"] = "1"
            params["vid"] = resetVid
            params["image_code"] = verifyCode
            params["login_lock"] = "1"
            if (HttpGetUtils.isOpenNetwork(this)) {
                doHttp(
                    RESET_PASSWORD,
                    HttpMethod.POST,
                    UrlConstants.FORGET_PASSWORD,
                    params,
                    LoginActivity::class.java
                )
            } else {
                CommonUtils.toast("没有网络连接，请连接网络")
                revertResetBtn()
            }
        } else {
            revertResetBtn()
            CommonUtils.toast("请把信息填写完整")
        }
    }

    /**
     * 获取验证码
     */
    private fun getRegisterVerifyImage() {
        // The three captcha fetches hit the same URL with no parameters; only the flag decides
        // which ImageView and which vid field the reply fills.
        doHttp(
            GET_REGISTER_VERIFY_IMAGE, HttpMethod.GET,
            UrlConstants.GET_IMAGE_VERIFY, null, LoginActivity::class.java
        )
    }

    /**
     * 获取验证码
     */
    private fun getResetVerifyImage() {
        doHttp(
            GET_RESET_VERIFY_IMAGE, HttpMethod.GET,
            UrlConstants.GET_IMAGE_VERIFY, null, LoginActivity::class.java
        )
    }

    /**
     * 获取登录验证码
     */
    private fun getLoginVerifyImage() {
        doHttp(
            GET_LOGIN_VERIFY_IMAGE, HttpMethod.GET,
            UrlConstants.GET_IMAGE_VERIFY, null, LoginActivity::class.java
        )
    }

    /**
     * Moves one panel right, from login at offset width to register at 2 × width.
     */
    private fun goToRegister() {
        binding.scrollerView.smoothScrollBy(width, 0)
        where = 1
    }

    /**
     * Moves one panel left, from login at offset width to reset at 0.
     */
    private fun goToResetPwd() {
        binding.scrollerView.smoothScrollBy(-width, 0)
        where = -1
    }

    /**
     * Routes by view id. The three agreement cases repeat the type lookups of parseAgreement's
     * spans, and only the user-agreement case also puts the Agreement object under "agreement".
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_get_message_register ->                 //注册时拿短信
                getRegisterMessage()
            R.id.btn_get_message_reset ->                 //重置密码时拿短信
                getResetMessage()
            R.id.btn_login ->                 //登录请求
                login()
            R.id.btn_register ->                 //注册请求
                register()
            R.id.btn_reset ->                 //重置密码
                resetPwd()
            R.id.iv_verify_code_login ->                 //登录获取验证码
                getLoginVerifyImage()
            R.id.iv_verify_code_register ->                 //注册获取验证码
                getRegisterVerifyImage()
            R.id.iv_verify_code_reset ->                 //重置获取验证码
                getResetVerifyImage()
            // Each back link reverses the scroll that opened its panel: register was reached by
            // +width, reset by −width.
            R.id.tv_back_login_register -> {
                binding.scrollerView.smoothScrollBy(-width, 0)
                where = 0
            }
            R.id.tv_back_login_reset -> {
                binding.scrollerView.smoothScrollBy(width, 0)
                where = 0
            }
            R.id.tv_disclaimer_agreement -> {
                val intent3 =
                    Intent(this@LoginActivity, AgreementActivity::class.java)
                for (agreement in agreements) {
                    if (agreement.agreement_type == "1") {
                        intent3.putExtra(
                            "title",
                            agreement.title
                        )
                        intent3.putExtra("type", agreement.agreement_type)
                    }
                }
                startActivity(intent3)
            }
            R.id.tv_find_login_name -> {
                // Passes the raw, untrimmed phone text to CheckMultiTeamActivity.
                val intent = Intent(this@LoginActivity, CheckMultiTeamActivity::class.java)
                intent.putExtra("tel", binding.etTel.text.toString())
                startActivity(intent)
            }
            R.id.tv_find_login_name_reset -> {
                val intent = Intent(this@LoginActivity, CheckMultiTeamActivity::class.java)
                intent.putExtra("tel", binding.etTelReset.text.toString())
                startActivity(intent)
            }
            R.id.tv_forget_pwd ->                 //进入到忘记密码页面
                goToResetPwd()
            R.id.tv_privacy_policy -> {
                val intent2 =
                    Intent(this@LoginActivity, AgreementActivity::class.java)
                for (agreement in agreements) {
                    if (agreement.agreement_type == "4") {
                        intent2.putExtra(
                            "title",
                            agreement.title
                        )
                        intent2.putExtra(
                            "type",
                            agreement.agreement_type
                        )
                    }
                }
                startActivity(intent2)
            }
            R.id.tv_register ->                 //进入到注册页面
                goToRegister()
            R.id.tv_user_agreement -> {
                val intent1 =
                    Intent(this@LoginActivity, AgreementActivity::class.java)
                for (agreement in agreements) {
                    if (agreement.agreement_type == "2") {
                        intent1.putExtra("agreement", agreement)
                        intent1.putExtra("title", agreement.title)
                        intent1.putExtra(
                            "type",
                            agreement.agreement_type
                        )
                    }
                }
                startActivity(intent1)
            }
        }
    }

    /**
     * 恢复按钮
     */
    private fun revertLoginBtn() {
        // Restores the label and clickability that login changed; it is called on every login exit
        // path and in onHttpRequest for LOGIN.
        binding.btnLogin.text = "登录"
        binding.btnLogin.isClickable = true
    }

    /**
     * 恢复按钮
     */
    private fun revertResetBtn() {
        // Restores the reset button that resetPwd disabled.
        binding.btnReset.text = "重置密码"
        binding.btnReset.isClickable = true
    }

    /**
     * 恢复按钮
     */
    private fun revertRegisterBtn() {
        // Restores the register button that register disabled.
        binding.btnRegister.text = "注册"
        binding.btnRegister.isClickable = true
    }

    /**
     * Back leaves the activity only from the login panel. From register (where 1) or reset (where
     * −1) it scrolls one width back to login and sets where to 0.
     */
    override fun onBackPressed() {
        when (where) {
            1 -> {
                binding.scrollerView.smoothScrollBy(-width, 0)
                where = 0
            }
            -1 -> {
                binding.scrollerView.smoothScrollBy(width, 0)
                where = 0
            }
            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels OkHttpUtils requests tagged with LoginActivity::class.java, the same class
        // object every doHttp call here receives as its last argument.
        OkHttpUtils.getInstance().cancelTag(LoginActivity::class.java)
    }
}
