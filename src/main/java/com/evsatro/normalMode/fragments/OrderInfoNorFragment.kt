/*
 * Shows the details of one order on a swipe-to-refresh screen and starts the follow-up actions on
 * it. The arguments supply an order id or a trade number. fetchData requests the order through the
 * base class doHttp, onHttpRequest parses the reply into order, and setOrderInfo fills every
 * section of the layout from that one object. onClick ignores taps until order is set; after that
 * it dials phone numbers, opens the exception, address change and delay screens, or runs a
 * two-request transfer flow that ends in TransferActivity. EventBus messages received between
 * onCreate and onDestroy either reload the order or finish the host activity, and an inner list
 * adapter draws the delay requests with up to three photos each.
 */
package com.evsatro.normalMode.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.databinding.FragmentOrderInfoNorBinding
import com.example.runfastpeisong.databinding.ItemTimeDelayBinding
import com.google.gson.Gson
import com.evsatro.activity.AllianceOrderExceptionActivity
import com.evsatro.adapters.BillingDetailsAdapter
import com.evsatro.base.BaseViewBindFragment
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.GlideImageEngine
import com.evsatro.image.ImageLoader
import com.evsatro.model.ExpandInfo
import com.evsatro.model.MessageEvent
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.ApplyDelayActivity
import com.evsatro.normalMode.activities.ChangeAddressActivity
import com.evsatro.normalMode.activities.TransferActivity
import com.evsatro.normalMode.model.Abnormal_order_log
import com.evsatro.normalMode.model.FeeDetailBean
import com.evsatro.normalMode.views.MachineCodeDialog
import com.evsatro.normalMode.views.OrderInfoDialog
import com.evsatro.transit.adapters.ExceptionTransAdapter
import com.evsatro.transit.adapters.OrderContentAdapter
import com.evsatro.transit.model.Abnormal_log
import com.evsatro.util.CommonUtils
import com.evsatro.util.ExpandAdapter
import com.evsatro.util.UIUtils
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig
import com.qpg.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import java.util.ArrayList
import java.util.HashMap
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * Acts as both the refresh listener and the shared click listener, so onViewCreated can pass this
 * to the swipe layout and to six views.
 */
class OrderInfoNorFragment : BaseViewBindFragment<FragmentOrderInfoNorBinding>(),
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Last order parsed from a successful GET_ORDER reply. It is null until then, and every reload
     * replaces it. onClick returns at once while it is null.
     */
    private var order: Order? = null
    /**
     * Lookup keys read from the arguments in initVariables. fetchData sends trade_no when order_id
     * is null, and otherwise sends order_id when trade_no is null.
     */
    private var order_id: String? = null
    private var trade_no: String? = null

    /**
     * Built in initVariables once a context is available. setOrderInfo attaches it to lvException
     * only when the reply holds abnormal_order_log entries.
     */
    private var exceptionNorAdapter: ExceptionNorAdapter? = null
    /**
     * Backing list for exceptionNorAdapter. Each load that has entries clears and refills it in
     * place, then calls notifyDataSetChanged.
     */
    var abnormal_order_logs: MutableList<Abnormal_order_log> = ArrayList()

    /**
     * Paired with abnormal_logs in the same way. setOrderInfo attaches it to lvException only when
     * the reply holds abnormal_log entries.
     */
    private var exceptionTransAdapter = ExceptionTransAdapter()
    var abnormal_logs: MutableList<Abnormal_log> = ArrayList()

    /**
     * Passed on to AllianceOrderExceptionActivity for orders of type 4. It is read with
     * Bundle.getLong, so it is 0 when the argument is absent.
     */
    private var out_times: Long? = null

    /**
     * Request flag handed to doHttp in fetchData and compared in onHttpRequest to recognise the
     * order reply.
     */
    private val GET_ORDER = 1


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderInfoNorBinding {
        return FragmentOrderInfoNorBinding.inflate(layoutInflater)
    }

    /**
     * Listeners are wired before initVariables and fetchData. initVariables must run first,
     * because fetchData reads the ids it stores.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvGetTel.setOnClickListener(this)
        binding.tvCustomerTel.setOnClickListener(this)
        binding.btnException.setOnClickListener(this)
        binding.btnApplyDelay.setOnClickListener(this)
        binding.btnTransfer.setOnClickListener(this)
        // The refresh spinner cycles through these four colours while a load is running.
        binding.refreshLayout.setColorSchemeColors(
            Color.BLUE,
            Color.GREEN,
            Color.RED,
            Color.YELLOW
        )
        binding.refreshLayout.setOnRefreshListener(this)
        // setOrderInfo later replaces this listener with its own lambda, so after a load a tap on
        // the total-price row opens the fee dialog and does not reach onClick.
        binding.llTotalPrice.setOnClickListener(this)
        initVariables()
        fetchData()
    }

    /**
     * Uses requireArguments, which throws if the fragment was created without an argument bundle.
     */
    fun initVariables() {
        order_id = requireArguments().getString("order_id")
        trade_no = requireArguments().getString("trade_no")
        // A missing out_times argument yields 0.
        out_times = requireArguments().getLong("out_times")
        val status = requireArguments().getString("status")
        exceptionTransAdapter.setDatas(abnormal_logs)
        // Uses the status passed in the arguments, not the fetched order. The transfer button and
        // the exception button row are visible only for "4" and "5" and are hidden for any other
        // value, including null.
        if (status == "4" || status == "5") {
            binding.btnTransfer.visibility = View.VISIBLE
            binding.llBtnException.visibility = View.VISIBLE
        } else {
            binding.btnTransfer.visibility = View.GONE
            binding.llBtnException.visibility = View.GONE
        }

        exceptionNorAdapter = ExceptionNorAdapter(requireContext(), abnormal_order_logs)
    }

    /**
     * Called from onViewCreated, from a pull to refresh and from the refresh event. Each call
     * shows the spinner and issues one GET_ORDER request, and onHttpRequest hides the spinner
     * again.
     */
    fun fetchData() {
        // Gives the swipe layout a measured size before the spinner is switched on.
        binding.refreshLayout.measure(0, 0)
        binding.refreshLayout.isRefreshing = true

        // With order_id "12" and trade_no null, the request carries only order_id=12. With both
        // set, neither branch runs and the map stays empty.
        val map: MutableMap<String, String?> = HashMap()
        if (order_id == null) {
            map["trade_no"] = trade_no
        } else if (trade_no == null) {
            map["order_id"] = order_id
        }
        doHttp(
            GET_ORDER,
            HttpMethod.GET,
            UrlConstants.GET_ORDER,
            map,
            OrderInfoNorFragment::class.java
        )
    }

    /**
     * Handles replies from doHttp. Only the GET_ORDER flag leads to drawing, and only when the
     * reply's code is 200.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        // Stops the spinner before any check, so it ends on every outcome, including a null reply.
        binding.refreshLayout.isRefreshing = false
        if (res == null) {
            CommonUtils.toast("")
            return
        }
        // A code other than 200 shows the server's message and leaves the previously drawn order
        // on screen.
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
        } else if (flag == GET_ORDER) {
            // The data field is parsed with fastjson into Order, which replaces any earlier order
            // before the screen is redrawn.
            order = JSON.parseObject(res.getString("data"), Order::class.java)
            setOrderInfo()
        }
    }

    /**
     * Redraws every section from the current order. It is safe to call again on reload because
     * each section either sets or hides its views, except where noted below.
     */
    private fun setOrderInfo() {
        // Shadows the field with a non-null local, so the click lambdas below keep the order from
        // this load even if a later reload replaces the field.
        val order = this.order ?: return
        binding.llContent.visibility = View.VISIBLE
        binding.tvTradeNo.text = String.format("\ufffd\ufffd\ufffd\u0375\ufffd\ufffd\u0163\ufffd%s", order.trade_no)
        // The copy button copies the trade number of the order captured at this load.
        binding.tvCopyTradeNo.setOnClickListener {
            CommonUtils.copy(
                order.trade_no
            )
        }

        // When need_calc_status is "1", the fee is drawn at 12sp and the amount-due row is hidden.
        // Otherwise the fee uses 17sp and the amount-due row shows unless need_pay_price is
        // exactly "0".
        if ("1" == order.need_calc_status) {
            binding.tvPayFee.text = ""
            binding.tvPayFee.textSize = 12f //设置大小
            binding.llNeedPay.visibility = View.GONE
        } else {
            binding.tvPayFee.text =
                if (TextUtils.isEmpty(order.pay_fee)) " " else ("\ufffd\ufffd" + order.pay_fee)
            binding.tvPayFee.textSize = 17f //设置大小
            binding.llNeedPay.visibility = View.VISIBLE
            if ("0" == order.need_pay_price) {
                binding.llNeedPay.visibility = View.GONE
            } else {
                binding.llNeedPay.visibility = View.VISIBLE
                binding.tvNeedPay.text = "\ufffd\ufffd" + order.need_pay_price
            }
        }
        binding.tvSendTime.text = order.send_time_desc
        // pre_times 0 gets the current label in green. A positive value gets the urgent label when
        // is_urgent is "1" and the pre label otherwise, in orange red. A negative value matches
        // neither branch and leaves the icon and colour from before.
        if (order.pre_times == 0L) {
            binding.ivSendTimeType.setImageResource(R.drawable.current_label)
            // isAdded guards requireActivity, which would throw if the fragment were detached when
            // the reply arrived.
            if (isAdded) {
                binding.tvSendTime.setTextColor(
                    requireActivity().resources.getColor(
                        R.color.text_green
                    )
                )
            }
        } else if (order.pre_times > 0) {
            if ("1" == order.is_urgent) {
                binding.ivSendTimeType.setImageResource(R.drawable.prefer_label)
            } else {
                binding.ivSendTimeType.setImageResource(R.drawable.pre_label)
            }
            if (isAdded) {
                binding.tvSendTime.setTextColor(
                    requireActivity().resources.getColor(
                        R.color.text_orange_red
                    )
                )
            }
        }

        // Missing name and address fields fall back to a dash placeholder so the rows keep their
        // height.
        binding.tvGetName.text = if (TextUtils.isEmpty(order.get_name)) "-" else order.get_name
        binding.tvGetTel.text = if (TextUtils.isEmpty(order.get_tel)) "" else order.get_tel
        binding.tvGetAddress.text =
            if (TextUtils.isEmpty(order.get_address)) "-" else order.get_address
        binding.tvCustomerName.text =
            if (TextUtils.isEmpty(order.customer_name)) "-" else order.customer_name
        // The customer phone row is hidden when the number is empty. Otherwise commas are removed
        // before display, so "138,0013" is shown as "1380013". The call button still dials the raw
        // value.
        if (TextUtils.isEmpty(order.customer_tel)) {
            binding.llCustomerTel.visibility = View.GONE
        } else {
            binding.llCustomerTel.visibility = View.VISIBLE
            binding.tvCustomerTel.text = order.customer_tel.replace(",", "")
        }
        binding.tvCustomerAddress.text =
            if (TextUtils.isEmpty(order.customer_address)) "-" else order.customer_address
        if (TextUtils.isEmpty(order.order_from_detail)) {
            binding.llFrom.visibility = View.GONE
        } else {
            binding.llFrom.visibility = View.VISIBLE
            binding.tvFrom.text = order.order_from_detail
        }
        // The machine code row appears only when machine_code is non-empty. Its button builds a
        // summary of machine_info and shows it in MachineCodeDialog.
        if (TextUtils.isEmpty(order.machine_code)) {
            binding.llMachineCode.visibility = View.GONE
        } else {
            binding.llMachineCode.visibility = View.VISIBLE
            binding.tvCheckMachineCode.setOnClickListener {
                val code: String = order.machine_code
                val machineInfo = order.machine_info
                val machineCount = machineInfo.size
                val builder = StringBuilder()
                // count sums goods_count over all machines. With two entries of 2 and 3 goods,
                // count is 5, machineCount is 2, and desc has two lines numbered 1: and 2:.
                var count = 0

                machineInfo.forEachIndexed { index, it ->
                    count += it.goods_count
                    // A newline goes before every entry except the first, so desc has no leading
                    // or trailing line break.
                    if (index != 0) builder.append("\n")
                    builder.append(index + 1).append(":").append(it.machine_id).append("\ufffd\ufffd")
                        .append(it.goods_count).append("")
                }
                val bundle = Bundle().apply {
                    putString("code", code)
                    putInt("count", count)
                    putInt("machineCount", machineCount)
                    putString("desc", builder.toString())
                    putString("", order.get_tel)
                }
                // Shown on the child fragment manager, so the dialog belongs to this fragment
                // rather than the activity.
                MachineCodeDialog.newInstance(bundle)
                    .show(childFragmentManager, null)
            }
        }
        if (TextUtils.isEmpty(order.order_time)) {
            binding.llOrderTime.visibility = View.GONE
        } else {
            binding.llOrderTime.visibility = View.VISIBLE
            binding.tvOrderTime.text = order.order_time
        }

        if (TextUtils.isEmpty(order.order_no)) {
            binding.llOrderNo.visibility = View.GONE
        } else {
            binding.llOrderNo.visibility = View.VISIBLE
            binding.tvOrderNo.text = order.order_no
        }

        if (TextUtils.isEmpty(order.order_mark)) {
            binding.llOrderMark.visibility = View.GONE
        } else {
            binding.llOrderMark.visibility = View.VISIBLE
            binding.tvOrderMark.text = order.order_mark
        }

        // The photo row depends on order_photo. The button opens the photos list when it has
        // entries and falls back to the single photo URL otherwise.
        if (TextUtils.isEmpty(order.order_photo)) {
            binding.llPhoto.visibility = View.GONE
        } else {
            binding.llPhoto.visibility = View.VISIBLE
            binding.tvPhoto.setOnClickListener {
                if (order.photos != null && order.photos.size > 0) {
                    MNImageBrowser.with(requireActivity())
                        .setCurrentPosition(0)
                        .setImageEngine(GlideImageEngine())
                        .setImageList(order.photos as ArrayList<String?>)
                        .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                        .setOnClickListener { activity: FragmentActivity?, view: ImageView?, position: Int, url: String? ->
                            MNImageBrowser.finishImageBrowser()
                        }
                        .show(binding.tvPhoto)
                } else {
                    MNImageBrowser.with(requireActivity())
                        .setCurrentPosition(0)
                        .setImageEngine(GlideImageEngine())
                        .setImageUrl(order.photo)
                        .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                        .setOnClickListener { activity: FragmentActivity?, view: ImageView?, position: Int, url: String? ->
                            MNImageBrowser.finishImageBrowser()
                        }
                        .show(binding.tvPhoto)
                }
            }
        }
        if (TextUtils.isEmpty(order.order_note)) {
            binding.llNote.visibility = View.GONE
        } else {
            binding.llNote.visibility = View.VISIBLE
            binding.tvNote.text = String.format("", order.order_note)
        }
        // Each of the four notification channels sets its own status view through UIUtils. When
        // over_notify_status is null, the views keep their previous state.
        if (order.over_notify_status != null) {
            val notifyStatus = order.over_notify_status
            var status = notifyStatus.msg_status
            UIUtils.setNotifyViewState(status, binding.tvMsgState)
            status = notifyStatus.im_status
            UIUtils.setNotifyViewState(status, binding.tvIMState)
            status = notifyStatus.voice_status
            UIUtils.setNotifyViewState(status, binding.tvVoiceState)
            status = notifyStatus.manual_status
            UIUtils.setNotifyViewState(status, binding.tvPersonState)
        }
        // custom is a JSON array string. fastjson splits it into objects, and each object is
        // re-serialised and read by Gson as an ExpandInfo.
        val custom = order.custom
        if (custom != null && custom.isNotEmpty()) {
            val jsonArray = JSON.parseArray(custom)
            val dataList = ArrayList<ExpandInfo<*>>()
            if (jsonArray.size > 0) for (i in 0 until jsonArray.size) {
                val jsonObj = jsonArray.getJSONObject(i)
                dataList.add(Gson().fromJson(jsonObj.toString(), ExpandInfo::class.java))
            }
            // The expand list replaces its placeholder text only while the fragment is attached.
            // When it is not attached, the views are left as they were.
            if (dataList.size > 0) {
                if (isAdded) {
                    val adapter = ExpandAdapter(requireActivity(), dataList)
                    binding.tvExpand1.visibility = View.GONE
                    binding.lvExpand1.visibility = View.VISIBLE
                    binding.lvExpand1.dividerHeight = 0
                    binding.lvExpand1.adapter = adapter
                }
            } else {
                binding.tvExpand1.visibility = View.GONE
                binding.lvExpand1.visibility = View.GONE
            }

            // This check sits inside the custom branch, so the billing list is updated only when
            // custom is non-empty. The fee items are copied into a new ArrayList for
            // BillingDetailsAdapter.
            if (order.fee_detail.size > 0) {
                val fee_detail: ArrayList<FeeDetailBean> = ArrayList()
                fee_detail.addAll(order.fee_detail)
                if (isAdded) {
                    val adapter = BillingDetailsAdapter(requireActivity(), fee_detail)
                    binding.lvExpand2.visibility = View.VISIBLE
                    binding.lvExpand2.dividerHeight = 0
                    binding.lvExpand2.adapter = adapter
                }
            } else {
                binding.lvExpand2.visibility = View.GONE
            }
        }
        // The price is hidden when it is null or empty. Otherwise it is passed through
        // CommonUtils.subZeroAndDot before formatting.
        if (order.order_price == null || order.order_price.isEmpty()) {
            binding.tvOrderPrice.visibility = View.GONE
        } else {
            binding.tvOrderPrice.text =
                String.format("", CommonUtils.subZeroAndDot(order.order_price))
        }
        if (order.pay_status == null || order.pay_status.isEmpty()) {
            binding.tvPayStatus.visibility = View.GONE
        } else {
            if ("0" == order.pay_status) {
                binding.tvPayStatus.text = ""
            } else {
                binding.tvPayStatus.text = ""
            }
        }

        // Both exception sources share lvException. When both have entries, the transit adapter
        // set second is the one left on screen. When neither has entries, the adapter from an
        // earlier load stays.
        if (order.abnormal_order_log.size > 0) {
            abnormal_order_logs.clear()
            abnormal_order_logs.addAll(order.abnormal_order_log)
            binding.lvException.adapter = exceptionNorAdapter!!
            exceptionNorAdapter!!.notifyDataSetChanged()
        }
        if (order.abnormal_log.size > 0) {
            abnormal_logs.clear()
            abnormal_logs.addAll(order.abnormal_log)
            binding.lvException.adapter = exceptionTransAdapter
            exceptionTransAdapter.notifyDataSetChanged()
        }
        //申请延时
        if (order.delay_log.size > 0) {
            // A new TimeDelayAdapter is built for each load. The list is hidden when there are no
            // delay entries.
            val adapter = TimeDelayAdapter(order.delay_log)
            binding.lvTimeDelay.visibility = View.VISIBLE
            binding.lvTimeDelay.adapter = adapter
        } else {
            binding.lvTimeDelay.visibility = View.GONE
        }
        //异常订单
        if (order.abnormal_status != 0 && order.abnormal_status != 2) {
            binding.btnException.text = ""
            binding.btnException.setBackgroundResource(R.drawable.bg_corner_30dp_gradient_green_light)
        } else {
            binding.btnException.text = ""
            binding.btnException.setBackgroundResource(R.drawable.bg_corner_30dp_gradient_red)
        }
        // Runs after the status check, so orders of type 4 always end with the red background
        // whatever their abnormal_status.
        if ("4" == order.order_type) {
            binding.btnException.text = ""
            binding.btnException.setBackgroundResource(R.drawable.bg_corner_30dp_gradient_red)
        }
        // Orders of type 4 cannot apply for a delay; the button shows for every other type.
        if ("4" == order.order_type) {
            binding.btnApplyDelay.visibility = View.GONE
        } else {
            binding.btnApplyDelay.visibility = View.VISIBLE
        }
        // An empty or missing order_content_arr falls back to the plain order_content text, which
        // is itself hidden when empty. Otherwise the structured list is shown.
        if (order.order_content_arr == null || order.order_content_arr.size == 0) {
            val orderContent = order.order_content
            binding.lvContent.visibility = View.GONE
            if (!TextUtils.isEmpty(orderContent)) {
                binding.tvContent.text = String.format("", orderContent)
            } else {
                binding.tvContent.visibility = View.GONE
            }
        } else {
            binding.lvContent.visibility = View.VISIBLE
            val adapter = OrderContentAdapter()
            adapter.setDatas(order.order_content_arr)
            binding.lvContent.adapter = adapter
        }
        // The fee dialog opens only when courier_fee_detail is present, and it receives the pay
        // fee alongside it.
        binding.llTotalPrice.setOnClickListener {
            val courierFeeDetail = order.courier_fee_detail
            val pay_fee = order.pay_fee
            if (courierFeeDetail != null) {
                val infoDialog = OrderInfoDialog()
                infoDialog.show(childFragmentManager, courierFeeDetail, pay_fee)
            }
        }
        // The team exception section is hidden first. It is shown again only for orders of type 4
        // whose report_list is non-empty, so it never lingers from an earlier load.
        binding.cTeamException.visibility = View.GONE
        if ("4" == order.order_type) {
            val report_list = order.report_list
            if (report_list != null && report_list.isNotEmpty()) {
                binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
                // Each report row shows its time and hosts a nested vertical list built from the
                // report's items.
                binding.rvContent.adapter = object : BaseQuickAdapter<Order.TeamExceotion, BaseViewHolder>(
                    R.layout.item_order_nor_team_exception,
                    order.report_list
                ) {
                    override fun convert(holder: BaseViewHolder, item: Order.TeamExceotion) {
                        holder.getView<TextView>(R.id.tv_team_exception_time).text = item.report_time
                        holder.getView<RecyclerView>(R.id.rv_team_exception).layoutManager =
                            LinearLayoutManager(requireContext())
                        holder.getView<RecyclerView>(R.id.rv_team_exception).adapter =
                            OrderInfoNorFragmentSetOrderInfoConvertClosure5x1(item.items)

                    }

                }
                binding.cTeamException.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Second step of the transfer flow. It asks for transfer targets for this merchant, then opens
     * TransferActivity with the targets, the settings JSON from the first step and the order id.
     */
    private fun transferOrder(jsonObject: JSONObject) {
        OkHttpUtils.get().url(UrlConstants.GET_TRANSFER_OBJECTS).headers(
            CommonUtils.getHeader()
        )
            .addParams("merchant_id", order?.merchant_id)
            .addParams("is_union", if (order?.order_type ?: "" == "4") "1" else "0")
            .tag(OrderInfoNorFragment::class.java)
            .build()
            .execute(object : StringCallback() {
                // Network failures close the progress dialog and show a toast instead of
                // navigating.
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("")
                }

                // Parsed with org.json here, unlike the fastjson replies elsewhere. A malformed
                // body is caught as JSONException and reported with a toast.
                override fun onResponse(response: String, id: Int) {
                    dismissProgressDialog()
                    try {
                        val result = org.json.JSONObject(response)
                        if (result.getInt("code") == 200) {
                            val data = result.getString("data")
                            // Navigates only when data is non-empty. A 200 reply with empty data
                            // just shows a toast.
                            if (!TextUtils.isEmpty(data)) {
                                val intent =
                                    Intent(requireActivity(), TransferActivity::class.java)
                                intent.putExtra("data", data)
                                intent.putExtra("transferData", jsonObject.toJSONString())
                                intent.putExtra("order_id", order_id)
                                requireActivity().startActivity(intent)
                            } else {
                                CommonUtils.toast("")
                            }
                        } else {
                            // A non-200 reply shows the server message in a dialog whose positive
                            // button dials the team contact number from GlobalVariables.
                            AlertDialog.Builder(requireActivity())
                                .setTitle("")
                                .setMessage(result.getString("message"))
                                .setPositiveButton("") { dialog: DialogInterface, which: Int ->
                                    CommonUtils.call(
                                        requireActivity(),
                                        GlobalVariables.user.team.contact_tel
                                    )
                                    dialog.dismiss()
                                }
                                .setNegativeButton("") { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                                .show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        CommonUtils.toast("")
                    }
                }
            })
    }

    /**
     * Routes taps from the six views registered in onViewCreated by view id. Nothing happens
     * before the first order has loaded.
     */
    override fun onClick(v: View) {
        if (order == null) return
        val id = v.id
        if (id == R.id.tv_get_tel) {
            CommonUtils.call(requireActivity(), order!!.get_tel)
        } else if (id == R.id.tv_customer_tel) {
            CommonUtils.call(requireActivity(), order!!.customer_tel)
        } else if (id == R.id.btn_exception) {
            // Orders of type 4 open the alliance exception screen with out_times. Every other type
            // opens ChangeAddressActivity.
            if ("4" == order!!.order_type) {
                val intent =
                    Intent(requireActivity(), AllianceOrderExceptionActivity::class.java)
                intent.putExtra("out_times", out_times)
                intent.putExtra("order", order)
                startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), ChangeAddressActivity::class.java)
                // is_path is copied from the host activity's intent and defaults to false when the
                // intent lacks it.
                intent.putExtra(
                    "is_path",
                    requireActivity().intent.getBooleanExtra("is_path", false)
                )
                intent.putExtra("order", order)
                startActivity(intent)
            }
        } else if (id == R.id.btn_apply_delay) {
            val intent = Intent(requireActivity(), ApplyDelayActivity::class.java)
            intent.putExtra("order", order)
            startActivity(intent)
        } else if (id == R.id.btn_transfer) {
            // First step of the transfer flow. It fetches the merchant's transfer settings under a
            // progress dialog before transferOrder is called.
            showProgressDialog()
            OkHttpUtils.get().url(UrlConstants.GET_TRANSFER_SET).headers(
                CommonUtils.getHeader()
            )
                .addParams("merchant_id", order!!.merchant_id)
                .tag(OrderInfoNorFragment::class.java)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                    }

                    override fun onResponse(res: JSONObject?, id: Int) {
                        dismissProgressDialog()
                        if (res != null) {
                            // getInteger returns a nullable Integer, so a missing code is treated
                            // as failure. Failures and null replies only close the dialog.
                            val code = res.getInteger("code")
                            if (code != null && code == 200) {
                                val jsonObject = res.getJSONObject("data")
                                // A positive auto_repeal_transfer asks the user to confirm the
                                // transfer_notice before continuing. Zero or a missing value
                                // continues directly.
                                if (jsonObject.getIntValue("auto_repeal_transfer") > 0) {
                                    val builder = AlertDialog.Builder(requireActivity())
                                    builder.setTitle("")
                                        .setMessage(jsonObject.getString("transfer_notice"))
                                        .setPositiveButton("") { dialog, which -> transferOrder(jsonObject) }
                                        .setNegativeButton(
                                            ""
                                        ) { dialog, which -> dialog.dismiss() }
                                    builder.create()
                                    builder.show()
                                } else {
                                    transferOrder(jsonObject)
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * A pull to refresh reloads the order through the same path as the first load.
     */
    override fun onRefresh() {
        fetchData()
    }

    /**
     * Delivered on the main thread. Only the matching action string triggers a reload; other
     * MessageEvents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrderDetail(event: MessageEvent) {
        if ("OrderInfoNorFragment.refreshOrderDetail" == event.action) {
            fetchData()
        }
    }

    /**
     * The matching action finishes the whole host activity, not just this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun transferFinish(e: MessageEvent) {
        if ("OrderInfoNorFragment.transferFinish" == e.action) {
            requireActivity().finish()
        }
    }

    /**
     * Registered here and unregistered in onDestroy, so the subscribers receive events for the
     * fragment's whole lifetime, including while its view is off screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Adapter for the delay request list. Each row shows status, times, the reason, an optional
     * rejection reason and up to three photos.
     */
    private inner class TimeDelayAdapter(delayLog: List<Order.DelayLog>) :
        BaseAdapter() {
        private var delayLogs: List<Order.DelayLog> = ArrayList()

        init {
            this.delayLogs = delayLog
        }

        override fun getCount(): Int {
            return delayLogs.size
        }

        override fun getItem(position: Int): Any {
            return delayLogs[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses convertView with the ViewHolder stored in its tag. Every field is rebound on each
         * call, so reused rows do not keep data from earlier positions.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val root: View
            val holder: ViewHolder
            if (convertView == null) {
                val binding = ItemTimeDelayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ViewHolder(binding)
                root = holder.binding.root
                root.setTag(holder)
            } else {
                root = convertView
                holder = root.tag as ViewHolder
            }
            val delayLog = delayLogs[position]
            // The dash view is hidden on the first row and shown on every later row.
            if (position == 0) {
                holder.binding.dashView.visibility = View.GONE
            } else {
                holder.binding.dashView.visibility = View.VISIBLE
            }
            // Status "0" is drawn in blue, "1" in green and "-1" in red. Any other value leaves
            // the colour a reused row already had.
            when (delayLog.status) {
                "0" -> {
                    holder.binding.tvStatus.text = "\ufffd\ufffd\ufffd\ufffd\ufffd"
                    holder.binding.tvStatus.setTextColor(resources.getColor(R.color.text_blue))
                }
                "1" -> {
                    holder.binding.tvStatus.text = ""
                    holder.binding.tvStatus.setTextColor(resources.getColor(R.color.text_green))
                }
                "-1" -> {
                    holder.binding.tvStatus.text = ""
                    holder.binding.tvStatus.setTextColor(resources.getColor(R.color.text_red))
                }
                else -> {
                    holder.binding.tvStatus.text = ""
                }
            }
            holder.binding.tvTime.text = delayLog.update_time
            holder.binding.tvReason.text = delayLog.reason
            holder.binding.tvSceneTime.text =
                (if (TextUtils.equals(delayLog.scene, "1")) "" else "") + delayLog.delay_time + "\ufffd\ufffd\ufffd\ufffd"
            if (TextUtils.isEmpty(delayLog.reject_reason)) {
                holder.binding.tvRejectReason.visibility = View.GONE
            } else {
                holder.binding.tvRejectReason.visibility = View.VISIBLE
                // The rejection reason is built as HTML, with a grey label followed by the reason
                // in dark grey.
                holder.binding.tvRejectReason.text =
                    Html.fromHtml("<font color='#999999'>\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03e2\ufffd\ufffd</font><font color='#333333'>" + delayLog.reject_reason + "</font>")
            }
            // The three photo slots are collected in a list so the loop below can address them by
            // index.
            val ivPhotos: MutableList<ImageView?> = ArrayList()
            ivPhotos.add(holder.binding.ivPhoto1)
            ivPhotos.add(holder.binding.ivPhoto2)
            ivPhotos.add(holder.binding.ivPhoto3)
            // Makes each slot that has a photo visible and loads that photo into it. The when
            // below then sets visibility for the unused slots by photo count.
            for (i in 0 until delayLog.apply_photo.size) {
                ivPhotos[i]!!.visibility = View.VISIBLE
                ImageLoader.loadImageFromHttp(
                    requireActivity(),
                    delayLog.apply_photo[i],
                    R.drawable.ic_loading,
                    ivPhotos[i]
                )
            }
            if (delayLog.apply_photo != null && delayLog.apply_photo.size > 0) {
                holder.binding.llPhotos.visibility = View.VISIBLE
                when (delayLog.apply_photo.size) {
                    1 -> {
                        holder.binding.ivPhoto1.visibility = View.VISIBLE
                        holder.binding.ivPhoto2.visibility = View.INVISIBLE
                        // Unused slots are made invisible rather than gone, so the filled slots
                        // keep the same position and width.
                        holder.binding.ivPhoto2.isClickable = false
                        holder.binding.ivPhoto3.visibility = View.INVISIBLE
                        holder.binding.ivPhoto3.isClickable = false
                        ImageLoader.loadImageFromHttp(
                            requireActivity(),
                            delayLog.apply_photo[0],
                            R.drawable.ic_loading,
                            holder.binding.ivPhoto1
                        )
                    }
                    2 -> {
                        holder.binding.ivPhoto1.visibility = View.VISIBLE
                        holder.binding.ivPhoto2.visibility = View.VISIBLE
                        holder.binding.ivPhoto3.visibility = View.INVISIBLE
                        holder.binding.ivPhoto3.isClickable = false
                        ImageLoader.loadImageFromHttp(
                            requireActivity(),
                            delayLog.apply_photo[0],
                            R.drawable.ic_loading,
                            holder.binding.ivPhoto1
                        )
                        ImageLoader.loadImageFromHttp(
                            requireActivity(),
                            delayLog.apply_photo[1],
                            R.drawable.ic_loading,
                            holder.binding.ivPhoto2
                        )
                    }
                    3 -> {
                        holder.binding.ivPhoto1.visibility = View.VISIBLE
                        holder.binding.ivPhoto2.visibility = View.VISIBLE
                        holder.binding.ivPhoto3.visibility = View.VISIBLE
                        ImageLoader.loadImageFromHttp(
                            requireActivity(),
                            delayLog.apply_photo[0],
                            R.drawable.ic_loading,
                            holder.binding.ivPhoto1
                        )
                        ImageLoader.loadImageFromHttp(
                            requireActivity(),
                            delayLog.apply_photo[1],
                            R.drawable.ic_loading,
                            holder.binding.ivPhoto2
                        )
                        ImageLoader.loadImageFromHttp(
                            requireActivity(),
                            delayLog.apply_photo[2],
                            R.drawable.ic_loading,
                            holder.binding.ivPhoto3
                        )
                    }
                }
            } else {
                // With no photos, the whole photo row is hidden.
                holder.binding.llPhotos.visibility = View.GONE
            }

            // Each slot opens the full photo list in the browser, starting at that slot's index:
            // 0, 1 or 2.
            holder.binding.ivPhoto1.setOnClickListener {
                MNImageBrowser.with(requireActivity())
                    .setCurrentPosition(0)
                    .setImageEngine(GlideImageEngine())
                    .setImageList(delayLog.apply_photo as ArrayList<String?>)
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                    .show(holder.binding.ivPhoto1)
            }
            holder.binding.ivPhoto2.setOnClickListener {
                MNImageBrowser.with(requireActivity())
                    .setCurrentPosition(1)
                    .setImageEngine(GlideImageEngine())
                    .setImageList(delayLog.apply_photo as ArrayList<String?>)
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                    .show(holder.binding.ivPhoto2)
            }
            holder.binding.ivPhoto3.setOnClickListener {
                MNImageBrowser.with(requireActivity())
                    .setCurrentPosition(2)
                    .setImageEngine(GlideImageEngine())
                    .setImageList(delayLog.apply_photo as ArrayList<String?>)
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                    .show(holder.binding.ivPhoto3)
            }
            return root
        }

        /**
         * Held in the row view's tag, so getView can recover the binding when a row is reused.
         */
        inner class ViewHolder(val binding: ItemTimeDelayBinding)
    }

}
