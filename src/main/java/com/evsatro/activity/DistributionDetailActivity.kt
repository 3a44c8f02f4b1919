/*
 * Shows the delivery timeline of one order. initView reads order_id and trade_no from the
 * launching intent. fetchData then sends one of them to GET_ORDER_LOG, parses the data array into
 * OrderTimeinfo objects with fastjson, and hands them to a DeliveryRouteAdapter on the
 * RecyclerView. Requests tagged with this class are cancelled when the activity is destroyed.
 */
package com.evsatro.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityDistributionDetailBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.http.UrlConstants
import com.evsatro.model.OrderTimeinfo
import com.evsatro.normalMode.adapters.DeliveryRouteAdapter
import com.evsatro.normalMode.fragments.DeliveryRouteNorFragment
import com.evsatro.util.CommonUtils
import com.evsatro.util.throttleClicks
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class DistributionDetailActivity: BaseViewBindActivity<ActivityDistributionDetailBinding>(){
    /**
     * Both are filled from intent extras in initView and may be null; fetchData uses them to
     * choose the query key.
     */
    private var orderId : String? = null
    private var tradeNo : String? = null

    override fun getViewBinding(inflater: LayoutInflater): ActivityDistributionDetailBinding {
       return ActivityDistributionDetailBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        orderId  =  intent.getStringExtra("order_id")
        tradeNo  =  intent.getStringExtra("trade_no")
        binding.viewTop.tvTitle.text =  "配送进程"
        binding.viewTop.btnBack.throttleClicks{
            finish()
        }
        // Called after the extras are read, so fetchData sees both identifiers.
        fetchData()
    }

    private fun fetchData() {
        val params = HashMap<String,String?>()
        // trade_no is sent only when order_id is null or empty, and order_id only when trade_no is
        // null or empty; when both are filled, the request carries neither.
        if(orderId == null || orderId == ""){
            params["trade_no"] = tradeNo
        }else if(tradeNo ==null || tradeNo == ""){
            params["order_id"] = orderId
        }
        OkHttpUtils.get()
            .url(UrlConstants.GET_ORDER_LOG)
            .headers(CommonUtils.getHeader())
            .params(params)
            .tag(DeliveryRouteNorFragment::class.java)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: String, id: Int) {
                    try {
                        val jsonObject = JSON.parseObject(response)
                        // Replies with any other code are ignored and the list stays empty; on
                        // 200, a layout manager and a new adapter are set for each response.
                        if (jsonObject.getIntValue("code") == 200) {
                            val orderTimeinfos: MutableList<OrderTimeinfo> = JSON.parseArray(
                                jsonObject.getString("data"),
                                OrderTimeinfo::class.java
                            )
                            binding.recyclerView.layoutManager =
                                LinearLayoutManager( this@DistributionDetailActivity)
                            val adapter = DeliveryRouteAdapter( this@DistributionDetailActivity)
                            adapter.setDatas(orderTimeinfos)
                            binding.recyclerView.adapter = adapter
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        CommonUtils.toast("网络异常")
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending OkHttpUtils requests whose tag is this activity's class.
        OkHttpUtils.getInstance().cancelTag(DistributionDetailActivity::class.java)
    }
}
