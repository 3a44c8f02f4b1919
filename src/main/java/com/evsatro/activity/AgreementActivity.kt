/*
 * Shows an agreement in a WebView. The HTML comes from the "agreement" extra or, when that extra
 * is absent, from GET_ONE_AGREEMENTS, queried with the "type" and "id" extras and the current
 * user's team_id. initView sets up the WebView, installs the two client classes, sets the title
 * from the "title" extra and then loads one of the two sources. Both sources go through
 * loadDataWithBaseURL with a null base URL, so the page is built from an HTML string and not
 * loaded from a URL.
 */
package com.evsatro.activity

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.runfastpeisong.databinding.ActivityAgreementBinding
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.UrlConstants
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class AgreementActivity : BaseActivity() {
    /**
     * Inflated lazily; initView's setContentView is the first access, and every WebView setting
     * below goes through it.
     */
    val binding by lazy { ActivityAgreementBinding.inflate(layoutInflater) }

    override fun initVariables() {

    }

    override fun initView() {
        setContentView(binding.root)
        binding.rlHead.btnBack.setOnClickListener {
            finish()
        }
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.loadWithOverviewMode=true
        binding.webview.settings.setSupportZoom(true)
        binding.webview.settings.builtInZoomControls = true
        binding.webview.settings.displayZoomControls=false
        binding.webview.settings.allowFileAccess = false
        binding.webview.settings.allowContentAccess = false

        //自动加载图片
        binding.webview.settings.loadsImagesAutomatically = true
        binding.webview.settings.blockNetworkImage = false
        binding.webview.settings.blockNetworkLoads = false


        //启用数据库
        binding.webview.settings.databaseEnabled = true
        //启用地理定位
        binding.webview.settings.setGeolocationEnabled(true)
        binding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
        //H5（包括调用视频）的音频在用户做出动作之前是否需要用户自己主动操作播放，
        binding.webview.settings.mediaPlaybackRequiresUserGesture = false
        binding.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        //保留表单数据
        binding.webview.settings.saveFormData = true
        //设置UA
        binding.webview.settings.userAgentString = null
        binding.webview.settings.setNeedInitialFocus(true)
        //设置缓存模式
        binding.webview.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.webview.settings.setSupportMultipleWindows(false)


        binding.webview.webChromeClient = MyWebChromeClient()
        binding.webview.webViewClient = MyWebViewClient()
        // Both branches below use binding.webview directly.
        val webview = binding.webview
        val type = intent.getStringExtra("type")
        val id = intent.getStringExtra("id")
        val title = intent.getStringExtra("title")
        binding.rlHead.tvTitle.text = title

        val agreement = intent.getStringExtra("agreement")
        if (agreement != null) {
            // Adds a viewport head fixed at scale 1.0 so the passed HTML fits the device width;
            // HTML fetched from the server gets no such header.
            val header =
                "<head>\n" +
                        "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">\n" +
                        "</head>"
            val s = header + agreement

            binding.webview.loadDataWithBaseURL(
                null,
               s,
                "text/html",
                "utf-8",
                null
            )

        } else {
            // Both the error and the response callback dismiss this dialog, so it closes whether
            // or not the request succeeds.
            showProgressDialog()
            OkHttpUtils.get()
                .url(UrlConstants.GET_ONE_AGREEMENTS)
                .headers(CommonUtils.getHeader())
                .tag(AboutUsActivity::class.java)
                .addParams("type", "1")
                .addParams("agreement_type", type)
                .addParams("team_id", GlobalVariables.user?.team_id)
                .addParams("id", id)
                .addParams("is_origin", "1")
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: String?, id: Int) {
                        dismissProgressDialog()
                        // A null body leaves the WebView empty without any message to the user.
                        if (response != null) {
                            binding.webview.loadDataWithBaseURL(
                                null,
                                response,
                                "text/html",
                                "utf-8",
                                null
                            )
                        }
                    }
                })
        }
    }

    override fun fetchData() {

    }

    /**
     * Keeps link clicks inside this activity's WebView.
     */
    inner class MyWebViewClient : WebViewClient() {
        //页面加载完成
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        /**
         * Loads each clicked URL in this same WebView and returns true, which tells the WebView
         * the navigation has been handled.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

    }

    /**
     * Delegates alerts to the default WebChromeClient behaviour and changes nothing.
     */
    class MyWebChromeClient : WebChromeClient() {
        //监听网页弹窗
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            return super.onJsAlert(view, url, message, result)
        }
    }

}
