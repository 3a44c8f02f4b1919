/*
 * Supplies the warning screen with a paged list of failed notify orders and a call that marks one
 * order as handled by hand. The list flow is built once, on first access, and cached in the view
 * model's scope so that collectors share the pages already loaded.
 */
package com.evsatro.center.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import com.evsatro.http.PagingDataSource
import com.evsatro.http.UrlConstants
import com.evsatro.model.WarningBean
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import kotlinx.coroutines.flow.Flow
import okhttp3.Call

class WarningActivityViewModel : ViewModel() {

    /**
     * Lazy, so only one Pager exists per view model; cachedIn keeps its loaded pages until the
     * view model is cleared.
     */
    val warningList:Flow<PagingData<WarningBean>> by lazy {
        Pager(
            PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                PagingDataSource(WarningBean::class.java, UrlConstants.GET_FAIL_NOTIFY_ORDERS)
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Sends is_success as "1" or "0" and passes the server's message to success, or an empty
     * string when the reply is null.
     */
    fun manualDealNotify(id:String,isSuccess: Boolean,success:(message:String) -> Unit){
        OkHttpUtils.post()
            .url(UrlConstants.MANUAL_DEAL_NOTIFY)
            .headers(CommonUtils.getHeader())
            .params(mapOf("id" to id,"is_success" to if (isSuccess) "1" else "0"))
            .build()
            .execute(object : JSONCallBack(){
                override fun onResponse(response: JSONObject?, id: Int) {
                    success.invoke(response?.getString("message") ?:"")
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                }

            })
    }
}
