/*
 * Renders the goods section of an order detail: a goods list, a list of custom fields, a row that
 * opens the pickup-code dialog, and rows for price, weight, images and remarks. Goods come from
 * order_content_arr, with the single order_content text as a fallback. The custom field is a JSON
 * array: its image-type entries feed the image row, and all other entries feed the custom list.
 * Layout managers, adapters and rows are all set again on each renderView call.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.databinding.ViewDetailGoodsBinding
import com.google.gson.Gson
import com.evsatro.model.ExpandInfo
import com.evsatro.model.Order
import com.evsatro.normalMode.views.MachineCodeDialog
import com.qpg.distributor.R

/**
 * 订单详情--商品
 *
 */
class GoodsDetailView: FrameLayout {
    private val viewBinding = ViewDetailGoodsBinding.inflate(LayoutInflater.from(context), this, true)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    fun renderView(order: Order) {
        // 商品
        val orderContentArray = arrayListOf<Order.OrderContentArr>()
        // order_content_arr wins whenever it is non-empty. Only otherwise is a non-blank
        // order_content wrapped as one item, and with neither the list stays empty.
        if ((order.order_content_arr?: arrayListOf<Order.OrderContentArr>()).isNotEmpty()) {
            orderContentArray.addAll(order.order_content_arr)
        } else if ((order.order_content?: "") != "") {
            orderContentArray.add(Order.OrderContentArr(order.order_content))
        }
        with(viewBinding) {
            rvContent.layoutManager = LinearLayoutManager(this@GoodsDetailView.context)
            rvContent.adapter = object : BaseQuickAdapter<Order.OrderContentArr, BaseViewHolder>(R.layout.item_view_goods_detail, orderContentArray) {
                override fun convert(holder: BaseViewHolder, item: Order.OrderContentArr) {
                    // Quantity and price get their "x" and "￥" prefixes only when non-blank, so a
                    // missing value shows as empty text rather than "xnull".
                    holder.getView<OrderDetailCommonView>(R.id.v_content).
                    renderLeftCenterRightView(item.name, if ((item.quantity?: "") != "") "x${item.quantity}" else "", if ((item.price?: "") != "") "￥${item.price}" else "")
                }
            }
            // 自定义字段
            val customImages = arrayListOf<String>()
            order.custom?.let { str ->
                if (str.isNotEmpty()) {
                    // fastjson parses the array, then each element is turned back into a string
                    // and read by Gson into an ExpandInfo.
                    val jsonArr = JSON.parseArray(str)
                    val customArr = arrayListOf<ExpandInfo<*>>()
                    if (jsonArr.size > 0) {
                        for (i in 0 until jsonArr.size) {
                            val expandInfo = Gson().fromJson(jsonArr.getJSONObject(i).toString(), ExpandInfo::class.java)
                            // Type "3" entries are image lists: the value is split on commas, so
                            // "a.jpg,b.jpg" adds two URLs. An entry named 图片凭证 is skipped and
                            // lands in neither list.
                            if ((expandInfo.type?: "") == "3") {
                                if (expandInfo.name.let { it?: "" } != "图片凭证") {
                                    expandInfo.value.split(",").forEach { imageStr -> customImages.add(imageStr) }
                                }
                            }else {
                                customArr.add(expandInfo)
                            }
                        }
                    }
                    // rvCustom only gets a layout manager and adapter when at least one non-image
                    // entry exists.
                    if (customArr.size > 0) {
                        rvCustom.layoutManager = LinearLayoutManager(this@GoodsDetailView.context)
                        rvCustom.adapter = object : BaseQuickAdapter<ExpandInfo<*>, BaseViewHolder>(R.layout.item_view_goods_detail, customArr) {
                            override fun convert(holder: BaseViewHolder, item: ExpandInfo<*>) {
                                // For type "2", the value is parsed as a JSON object and its
                                // address field is shown. If parsing or the lookup throws, the raw
                                // value is shown instead.
                                holder.getView<OrderDetailCommonView>(R.id.v_content).renderLeftRightView(item.name, if (item.type == "2") runCatching { JSON.parseObject(item.value).getString("address") }.getOrDefault(item.value) else item.value)
                            }
                        }
                    }
                }
            }
            // The last argument is true when machine_code is null or empty.
            vCheckMachineCode.renderLeftCustomView(
                "取货码", "查看",
                {
                    val code = order.machine_code
                    val machineInfo = order.machine_info
                    val machineCount = machineInfo.size
                    var goodsCount = 0
                    val desc = StringBuilder()
                    // Example: two machines with 3 and 2 goods give count 5, machineCount 2, and
                    // desc lines "设备1:…（3个商品）" and "设备2:…（2个商品）" joined by a newline.
                    machineInfo.forEachIndexed { index, record ->
                        goodsCount += record.goods_count
                        if (index != 0) desc.append("\n")
                        desc.append("设备${index + 1}:${record.machine_id}（${record.goods_count}个商品）")
                    }
                    val args = Bundle()
                    args.putString("code", code)
                    args.putInt("count", goodsCount)
                    args.putInt("machineCount", machineCount)
                    args.putString("desc", desc.toString())
                    args.putString("tel", order.get_tel)
                    // The view's context must be an AppCompatActivity; any other context makes
                    // this cast throw when the row is tapped.
                    MachineCodeDialog.newInstance(args).show((this@GoodsDetailView.context as AppCompatActivity).supportFragmentManager, null)
                },
                (order.machine_code?: "") == ""
            )
            vActuallyPaidPrice.renderLeftRightView("总计", "￥${order.order_price}", (order.order_price?: "") == "")
            // need_pay_price and weight use "0" as their empty value, so null counts the same as
            // zero. order_price and order_note use the empty string instead.
            vOffLinePrice.renderLeftRightView("需线下代收", "￥${order.need_pay_price}", (order.need_pay_price?: "0") == "0")
            vWeight.renderLeftRightView("重量", "${order.weight?: "0"}kg", (order.weight?: "0") == "0")
            // The flag is true only when no custom image URLs were collected above.
            vDetailImage.renderLeftImageView("图片", customImages, customImages.isEmpty())
            vRemark.renderLeftRightView("备注", order.order_note?: "", (order.order_note?: "") == "")
        }


    }

}
