package com.evsatro.normalMode.model;

import com.evsatro.model.Order;

/**
 * 费用明细
 */
public class FeeDetailBean extends Order.CourierFeeDetail.Detail {
}
