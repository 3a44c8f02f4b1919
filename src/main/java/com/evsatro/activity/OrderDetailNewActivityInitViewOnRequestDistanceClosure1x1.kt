/*
 * Handles the reply to a distance request. It parses the JSON body and turns the returned distance
 * into a display label. It then passes that label to the activity's map view, together with the
 * icon flags, route type and mode captured at construction. A non-200 code shows the server's
 * message as a toast, and a network error or a JSONException while parsing shows a generic
 * network-error toast.
 */
package com.evsatro.activity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.callback.StringCallback
import java.math.BigDecimal
import okhttp3.Call

class OrderDetailNewActivityInitViewOnRequestDistanceClosure1x1(
    private val activity: OrderDetailNewActivity,
    private val isShowStartIcon: Boolean,
    private val isShowEndIcon: Boolean,
    private val routeType: Int,
    private val mode: Int
) : StringCallback() {
    override fun onError(call: Call, e: Exception, id: Int) {
        CommonUtils.toast("网络异常")
    }

    override fun onResponse(response: String, id: Int) {
        try {
            val obj = JSON.parse(response) as JSONObject
            if (obj.getIntValue("code") == 200) {
                val LData = JSON.parse(obj.getString("data")) as JSONObject
                val distance = LData.getString("distance") ?: ""
                // The label stays "0m" when distance is missing, empty or not numeric, because
                // BigDecimal then throws and the empty catch keeps this default.
                var distanceText = "0m"
                try {
                    // Distances below 1 km are shown in metres
                    val bigIntegerDistance = BigDecimal(distance)
                    val k = BigDecimal(1)
                    val status = bigIntegerDistance.compareTo(k)
                    if (status == -1) {
                        // Values below 1 are scaled to metres, and toInt drops the fraction, so
                        // 0.3456 becomes 345.6000 and then "345m".
                        distanceText =
                            bigIntegerDistance.multiply(BigDecimal(1000)).toInt()
                                .toString() + "m"
                    } else {
                        // Float.toString always keeps a decimal part, so 2.5 gives "2.5km" and 1
                        // gives "1.0km".
                        distanceText = bigIntegerDistance.toFloat().toString() + "km"
                    }
                } catch (e: Exception) {

                }
                activity.binding.vMap.changeCurrentDHStatus(
                    isShowStartIcon, isShowEndIcon, routeType, mode,
                    distanceText
                )
            } else {
                CommonUtils.toast(obj.getString("message"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            CommonUtils.toast("网络异常")
        }
    }
}
