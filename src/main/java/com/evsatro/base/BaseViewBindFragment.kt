/*
 * A base fragment that inflates the ViewBinding a subclass supplies, forwards lifecycle and
 * visibility events to a FragmentUserVisibleController, shows a blocking loading dialog and sends
 * GET or POST requests. doHttp adds the common headers, the params and the tag, then passes each
 * reply to onHttpRequest with the caller's flag: a parsed JSONObject on success, or null on a
 * network error or a body that is not JSON. The binding may only be read after onCreateView has
 * assigned it.
 */
package com.evsatro.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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

abstract class BaseViewBindFragment<T : ViewBinding> : Fragment(), FragmentUserVisibleController.UserVisibleCallback {
    private var _binding: T? = null

    /**
     * Throws NullPointerException if read before onCreateView has run, because _binding is still
     * null then.
     */
    protected val binding: T
        get() = _binding!!

    protected var loadingDialog: ProgressDialog? = null

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    //region 判断Fragment是不是对用户可见，可见性变化时回调此方法
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {}

    /**
     * The controller receives this fragment both as the fragment to track and as the callback to
     * notify, and it holds the visibility state that the overrides below read back.
     */
    private val userVisibleController = FragmentUserVisibleController(this, this)

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Turns hide and show from fragment transactions into the same visibility hint a pager
        // would set, so the controller handles both paths the same way.
        setUserVisibleHint(!hidden)
    }

    override fun onResume() {
        super.onResume()
        userVisibleController.resume()
    }

    override fun onPause() {
        super.onPause()
        userVisibleController.pause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisibleController.setUserVisibleHint(isVisibleToUser)
    }

    override fun setWaitingShowToUser(waitingShowToUser: Boolean) {
        userVisibleController.setWaitingShowToUser(waitingShowToUser)
    }

    override fun isWaitingShowToUser(): Boolean {
        return userVisibleController.isWaitingShowToUser()
    }

    override fun isVisibleToUser(): Boolean {
        return userVisibleController.isVisibleToUser()
    }

    /**
     * Calls Fragment's own setUserVisibleHint and skips the override above, so the controller can
     * set the hint without being called back into itself.
     */
    override fun callSuperSetUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    //endregion
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }


    /**
     * Does not call super, so this fragment adds nothing to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * 显示加载动画框
     */
    protected fun showProgressDialog() {
        try {
            // The dialog is built once and reused on later calls. requireActivity throws when the
            // fragment is detached, and the catch below handles that.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(requireActivity(), R.style.loading_dialog)
                loadingDialog!!.setCanceledOnTouchOutside(false)
                loadingDialog?.setCancelable(false)
            }
            loadingDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭加载动画框
     */
    protected fun dismissProgressDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * http请求返回
     *
     * @param flag
     * @param res  返回内容
     */
    protected open fun onHttpRequest(flag: Int, res: JSONObject?) {}

    /**
     * http请求
     *
     * @param flag   标记当前http请求的标签
     * @param method 请求方式
     * @param url    请求网址
     * @param params 请求参数
     * @param tag    http请求标签
     */
    protected fun doHttp(
        flag: Int,
        method: HttpMethod?,
        url: String?,
        params: Map<String, String?>,
        tag: Class<*>?
    ) {
        // Null and any method other than GET or POST send nothing, and onHttpRequest is not called
        // for them.
        when (method) {
            HttpMethod.GET -> OkHttpUtils.get().url(url)
                .headers(CommonUtils.getHeader())
                .params(params)
                .tag(tag)
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        // A null result means the request failed. The flag lets one onHttpRequest
                        // override tell several requests apart.
                        onHttpRequest(flag, null)
                    }

                    override fun onResponse(response: String, id: Int) {
                        try {
                            // For example, the body {"code":0} arrives as a JSONObject whose code
                            // is 0. A non-JSON body throws and is reported as null, the same as a
                            // failed request.
                            onHttpRequest(flag, JSON.parseObject(response))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            onHttpRequest(flag, null)
                        }
                    }
                })

            // Same headers, params, tag and callback handling as the GET branch, sent through
            // OkHttpUtils.post.
            HttpMethod.POST -> OkHttpUtils.post().url(url)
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

            else -> {}
        }
    }

}
