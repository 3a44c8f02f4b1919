/*
 * Base activity that uses a view binding supplied by a subclass as its content, shows a loading
 * dialog that is created once and reused, and sends GET or POST requests through OkHttpUtils.
 * onCreate sets the binding root as the content view and then calls initView, so subclasses set up
 * their views there. Each request reports back through onHttpRequest with the caller's flag: a
 * parsed JSON object on success, or null on a network error or a body that fails to parse.
 * Requests carry a tag, and onDestroy cancels those tagged with this activity's class.
 */
package com.evsatro.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.evsatro.http.HttpMethod
import com.evsatro.util.CommonUtils
import com.evsatro.views.LoadingDialog
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

abstract class BaseViewBindActivity<T : ViewBinding> : AppCompatActivity() {

    protected var loadingDialog: ProgressDialog? = null


    /**
     * Created on first access using layoutInflater. onCreate reads it first, so later reads return
     * that same instance.
     */
    val binding by lazy { getViewBinding(layoutInflater) }

    abstract fun getViewBinding(inflater: LayoutInflater): T

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    /**
     * Does nothing by default. Subclasses override it, tell requests apart by flag, and must
     * handle a null result.
     */
    protected open fun onHttpRequest(flag: Int, res: JSONObject?) {

    }

    fun showProgressDialog() {
        try {
            if (null == loadingDialog) {
                loadingDialog = LoadingDialog(this, R.style.loading_dialog)
                loadingDialog!!.setCanceledOnTouchOutside(false)
                // Unlike the fragment's dialog, this one can be cancelled with back. Any exception
                // while showing it is swallowed without logging.
                loadingDialog!!.setCancelable(true)
            }
            loadingDialog!!.show()
        } catch (ignored: Exception) {

        }
    }

    fun dismissProgressDialog() {
        try {
            loadingDialog?.dismiss()
        } catch (ignored: Exception) {

        }
    }

    fun doHttp(
        flag: Int,
        httpMethod: HttpMethod?,
        url: String?,
        params: HashMap<String, String>?,
        tag: Class<*>?
    ) {
        // A null or any other method sends nothing, and onHttpRequest is never called.
        when (httpMethod) {
            HttpMethod.GET -> {
                OkHttpUtils.get().url(url)
                    .headers(CommonUtils.getHeader())
                    .params(params)
                    .tag(tag)
                    .build()
                    .execute(object : StringCallback() {
                        override fun onError(call: Call, e: Exception, id: Int) {
                            onHttpRequest(flag, null)
                        }

                        override fun onResponse(response: String, id: Int) {
                            try {
                                // If the body is not valid JSON, a JSONException is thrown. It is
                                // logged and reported as null, so callers handle it like a network
                                // error.
                                onHttpRequest(flag, JSON.parseObject(response))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                onHttpRequest(flag, null)
                            }
                        }

                    })
            }
            HttpMethod.POST -> {
                OkHttpUtils.post().url(url)
                    .headers(CommonUtils.getHeader())
                    .params(params)
                    .tag(tag)
                    .build()
                    .execute(object : StringCallback() {
                        override fun onError(call: Call, e: Exception, id: Int) {
                            onHttpRequest(flag, null)
                        }

                        override fun onResponse(response: String, id: Int) {
                            try {
                                onHttpRequest(flag, JSON.parseObject(response))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                onHttpRequest(flag, null)
                            }
                        }

                    })
            }
            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only requests whose tag is this activity's class; requests with another tag or
        // no tag keep running.
        OkHttpUtils.getInstance().cancelTag(javaClass)
    }

}
