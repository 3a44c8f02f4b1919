package com.evsatro.model;

import java.io.Serializable;

/**
 * 运营商端修改的支付方式
 */
public class Deal_pay_fee implements Serializable {
}
