/*
 * A phone-number-tail order lookup screen: a keypad fills four single-character slots, and filling
 * the fourth slot sends a GET query for matching orders. The results are listed in a RecyclerView.
 * Each row can accept one order with a POST, and a bulk button accepts every listed order after a
 * permission check and a confirmation dialog. The shared `orders` list drives both the adapter and
 * the bulk request. After any successful acceptance the slots, list, tips text and bulk button are
 * reset to the initial state.
 */
package com.evsatro.normalMode.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.common.base.Joiner
import com.evsatro.base.BaseFragment
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.util.CommonUtils
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils

import okhttp3.Call
import okhttp3.Request

/**
 * Listens for clicks only on the delete and bulk-accept buttons; the digit and asterisk buttons
 * get their own lambdas in initViews.
 */
class GetOrderByTelFragment : BaseFragment(), View.OnClickListener {

    private var btn1: Button? = null
    private var btn2: Button? = null
    private var btn3: Button? = null
    private var btn4: Button? = null
    private var btn5: Button? = null
    private var btn6: Button? = null
    private var btn7: Button? = null
    private var btn8: Button? = null
    private var btn9: Button? = null
    private var btnAsterisk: Button? = null
    private var btn0: Button? = null
    private var btnDelete: ImageButton? = null
    private var llNum: LinearLayout? = null
    private var btnGetAllOrder: Button? = null

    /**
     * The four input slots in left-to-right order, filled from tv1..tv4 in initViews; every loop
     * below assumes exactly four non-null entries.
     */
    var tvs: Array<TextView?> = arrayOfNulls<TextView>(4)

    /**
     * Request codes used to tell the two doHttp responses apart in onHttpRequest.
     */
    private val GET_ORDER_BY_TEL_CODE = 1
    private val ACCEPT_ORDER_BY_TEL_CODE = 2

    /**
     * Read through the outer field by the adapter on every bind, so replacing the list object in
     * onHttpRequest is still seen by the adapter.
     */
    private var orders: MutableList<Order> = arrayListOf()

    private var mRecyclerView: RecyclerView? = null
    private var adapter: Adapter? = null

    private var tvTips: TextView? = null

    private var tv1: TextView? = null
    private var tv2: TextView? = null
    private var tv3: TextView? = null
    private var tv4: TextView? = null


    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        view = inflater.inflate(R.layout.fragment_get_order_by_tel, container, false)

        tv1 = view.findViewById<TextView>(R.id.tv_1)
        tv2 = view.findViewById<TextView>(R.id.tv_2)
        tv3 = view.findViewById<TextView>(R.id.tv_3)
        tv4 = view.findViewById<TextView>(R.id.tv_4)
        tvTips = view.findViewById<TextView>(R.id.tv_tips)

        mRecyclerView = view.findViewById(R.id.recycler_view)

        btn1 = view.findViewById<Button>(R.id.btn_1)
        btn2 = view.findViewById<Button>(R.id.btn_2)
        btn3 = view.findViewById<Button>(R.id.btn_3)
        btn4 = view.findViewById<Button>(R.id.btn_4)
        btn5 = view.findViewById<Button>(R.id.btn_5)
        btn6 = view.findViewById<Button>(R.id.btn_6)
        btn7 = view.findViewById<Button>(R.id.btn_7)
        btn8 = view.findViewById<Button>(R.id.btn_8)
        btn9 = view.findViewById<Button>(R.id.btn_9)
        btnAsterisk = view.findViewById<Button>(R.id.btn_asterisk)
        btn0 = view.findViewById<Button>(R.id.btn_0)

        btnDelete = view.findViewById<ImageButton>(R.id.btn_delete)
        btnDelete!!.setOnClickListener(this)

        btnGetAllOrder = view.findViewById<Button>(R.id.btn_get_all_order)
        btnGetAllOrder!!.setOnClickListener(this)

        llNum = view.findViewById<LinearLayout>(R.id.ll_num)

        // btn0 is placed first so that the array index equals the digit the button types.
        val btns = arrayOf(btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9)
        // Copies all four slot views into tvs starting at index 0.
        arrayOf(tv1, tv2, tv3, tv4).copyInto(tvs, 0, 0, 4)

        // Each digit button writes its digit into the first empty slot only; once all four slots
        // hold text, further presses do nothing.
        for (i in 0..9) {
            btns[i]!!.setOnClickListener {
                val num = i.toString()
                for (tv in tvs) {
                    if (tv!!.text.toString().isEmpty()) {
                        tv.text = num
                        break
                    }
                }
            }
        }

        // The asterisk fills a slot the same way as a digit and later becomes a comma in the
        // query.
        btnAsterisk!!.setOnClickListener {
            for (tv in tvs) {
                if (tv!!.text.toString().isEmpty()) {
                    tv.text = "*"
                    break
                }
            }
        }

        // Only the last slot is watched, so the query fires once the fourth character is entered.
        // Clearing it (delete or reset) leaves it empty and sends nothing.
        tv4!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val str = s.toString()
                if (str.isNotEmpty()) {
                    val str1 = tv1!!.text.toString()
                    val str2 = tv2!!.text.toString()
                    val str3 = tv3!!.text.toString()
                    val tel = "$str1$str2$str3$str"
                    // Example: slots "1", "*", "3", "4" give tel "1*34" and tel_code "1,34".
                    var tel_code = tel.replace("*", ",")

                    val params = HashMap<String, String>()
                    params["tel_code"] = tel_code

                    showProgressDialog()
                    // The response comes back to onHttpRequest with GET_ORDER_BY_TEL_CODE as its
                    // flag.
                    doHttp(GET_ORDER_BY_TEL_CODE, HttpMethod.GET, UrlConstants.GET_ORDER_BY_TEL_CODE, params, mActivity::class.java)

                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        mRecyclerView!!.layoutManager = RecyclerViewNoBugLinearLayoutManager(mActivity)
    }


    /**
     * Runs after initViews, because it needs mRecyclerView to exist.
     */
    override fun initVariables() {
        adapter = Adapter()
        mRecyclerView!!.adapter = adapter
    }

    /**
     * Handles both doHttp requests. It dismisses the progress dialog first, then stops with a
     * toast on a null result or a non-200 code, and otherwise branches on the request code.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        dismissProgressDialog()
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }

        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }

        if (flag == GET_ORDER_BY_TEL_CODE) {
            orders.clear()
            // The list is replaced by the parsed data array; the tips text then reports its size,
            // and the bulk button is shown only when the list is non-empty.
            orders = JSON.parseArray(res.getString("data"), Order::class.java)
            adapter!!.notifyDataSetChanged()
            tvTips!!.text = "该手机尾号共查询出" + orders.size + "条记录，请核实后收单"

            if (orders.isEmpty()) {
                btnGetAllOrder!!.visibility = View.GONE
            } else {
                btnGetAllOrder!!.visibility = View.VISIBLE
            }

        } else if (flag == ACCEPT_ORDER_BY_TEL_CODE) {
            // A single accepted order resets the whole screen: empty slots, empty list, initial
            // tips and hidden bulk button.
            CommonUtils.toast("收单成功")
            for (tv in tvs) {
                tv!!.text = ""
            }
            orders.clear()
            adapter!!.notifyDataSetChanged()
            tvTips!!.text = "请根据小票上的客户信息\n录入客户手机号码的最后四位查找订单"
            btnGetAllOrder!!.visibility = View.GONE
        }

    }

    /**
     * Inner class, so it reads the fragment's current `orders` and can call its request helpers
     * directly.
     */
    private inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(mActivity).inflate(R.layout.item_get_order, viewGroup, false)

            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
            val order = orders[i]

            viewHolder.tvOrderMark.text = if (order.order_mark.isEmpty()) "" else order.order_mark
            viewHolder.tvGetName.text = order.get_name
            viewHolder.tvNameAndTel.text = order.customer_name + " " + order.customer_tel
            viewHolder.tvAddress.text = order.customer_address


            // The listener is set again on each bind, so a recycled row always accepts the order
            // currently bound to it.
            viewHolder.btnGetOrder.setOnClickListener {
                val params = HashMap<String, String>()
                params["order_id"] = order.order_id

                showProgressDialog()
                doHttp(ACCEPT_ORDER_BY_TEL_CODE, HttpMethod.POST, UrlConstants.ACCEPT_ORDER_BY_TEL_CODE, params, mActivity::class.java)
            }

        }

        /**
         * Follows the current `orders` list, so it is zero after any reset.
         */
        override fun getItemCount() = orders.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvOrderMark: TextView
            var tvGetName: TextView
            var ll1: LinearLayout
            var tvNameAndTel: TextView
            var tvAddress: TextView
            var btnGetOrder: Button

            init {
                tvOrderMark = itemView.findViewById<TextView>(R.id.tv_order_mark)
                tvGetName = itemView.findViewById<TextView>(R.id.tv_get_name)
                ll1 = itemView.findViewById<LinearLayout>(R.id.ll_1)
                tvNameAndTel = itemView.findViewById<TextView>(R.id.tv_name_and_tel)
                tvAddress = itemView.findViewById<TextView>(R.id.tv_address)
                btnGetOrder = itemView.findViewById<Button>(R.id.btn_get_order)
            }

        }

    }


    override fun fetchData() {
    }

    /**
     * Handles only the two buttons registered with `this` in initViews.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_delete -> {
                // 清空最后一个已输入的位置
                for (i in 0 until tvs.size) {
                    // Finds the first empty slot and clears the one before it. Example: "1", "2",
                    // "", "" stops at index 2 and clears index 1; if index 0 is empty, nothing
                    // changes.
                    if (tvs[i]!!.text.toString().isEmpty()) {
                        if (i != 0) {
                            tvs[i - 1]!!.text = ""
                        }
                        break
                    }

                    // Reached only when no earlier slot was empty and slot 3 is filled, so with
                    // all four filled the last one is cleared.
                    if (i == 3) {
                        tvs[3]!!.text = ""
                    }

                }
            }

            R.id.btn_get_all_order->{
                getAllOrder()
            }
        }

    }

    /**
     * Issues a GET with the common headers, tagged with NormalModeActivity's class; the optional
     * success callback is handed to GetOrderByTelFragmentGetInfoClosure.
     */
    private fun getInfo(success: (() -> Unit)? = null) {
        OkHttpUtils
                .get()
                .url(UrlConstants.GET_INFO)
                .headers(CommonUtils.getHeader())
                .tag(NormalModeActivity::class.java)
                .build()
                .execute(GetOrderByTelFragmentGetInfoClosure(success))
    }


    /**
     * The permission check and dialog run inside the getInfo callback, so they use the user data
     * as it stands when that callback is invoked.
     */
    private fun getAllOrder() {
        getInfo {
            // A scan_collect_mode of 0 blocks bulk acceptance with a toast, and no dialog is
            // shown.
            if (GlobalVariables.user.scan_collect_mode == 0) {
                CommonUtils.toast("您的团队未对您开放收单权限")
                return@getInfo
            }

            // The message shows the count of the currently listed orders; Cancel only dismisses
            // the dialog.
            val dialog = AlertDialog.Builder(mActivity)
                    .setMessage("共计${orders.size}单，是否确认收单")
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }

            dialog.setPositiveButton("确定") { dialog, _ ->

                val list = arrayListOf<String>()
                orders.forEach {
                    list.add(it.order_id)
                }
                // Example: ids "a", "b", "c" become "a,b,c"; null ids are dropped by skipNulls.
                val order_ids = Joiner.on(",").skipNulls().join(list).trim()

                batchCollectOrdersByTelCode(order_ids)

                dialog.dismiss()

            }.show()

        }
    }


    /**
     * 手机尾号批量收单
     */
    private fun batchCollectOrdersByTelCode(order_ids: String) {
        // Sends the comma-joined ids plus the current longitude and latitude as
        // "longitude,latitude" in courier_tag.
        OkHttpUtils.post()
                .url(UrlConstants.BATCH_COLLECT_ORDERS_BY_TEL_CODE)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order_ids)
                .addParams("courier_tag", GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude.toString())
                .build()
                .execute(object : JSONCallBack() {
                    // onBefore and onAfter pair the progress dialog around the request, so it is
                    // dismissed on both success and error.
                    override fun onBefore(request: Request, id: Int) {
                        super.onBefore(request, id)

                        showProgressDialog()
                    }

                    override fun onAfter(id: Int) {
                        super.onAfter(id)

                        dismissProgressDialog()
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        CommonUtils.toast("网络异常")
                    }

                    // A null body or a non-200 code only shows a toast and leaves the list and
                    // slots as they are.
                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response == null) {
                            CommonUtils.toast("网络异常")
                            return
                        }

                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"))
                        } else {

                            // The toast reports success_count and fail_count from the data object;
                            // the screen is reset even when some orders failed.
                            val data = response.getJSONObject("data")
                            CommonUtils.toast("""
                            收单成功${data.getString("success_count")}单
                            收单失败${data.getString("fail_count")}单
                            """.trimIndent())

                            // Same reset as the single-order acceptance in onHttpRequest.
                            for (tv in tvs) {
                                tv!!.text = ""
                            }

                            orders.clear()
                            adapter!!.notifyDataSetChanged()
                            tvTips!!.text = "请根据小票上的客户信息\n录入客户手机号码的最后四位查找订单"
                            btnGetAllOrder!!.visibility = View.GONE
                        }

                    }

                })
    }
}
