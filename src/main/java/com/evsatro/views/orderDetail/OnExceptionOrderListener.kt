package com.evsatro.views.orderDetail

/**
 * pos is an index into abnormal_order_log. ExceptionOrderView always passes 0.
 */
interface OnExceptionOrderListener {
    fun takeOrderChange(pos: Int) // 取单变更 pos 为异常下标
    fun deliveryChange(pos: Int) // 送达变更 pos 为异常下标
    fun moreException()
}
