package com.evsatro.center.model;

import com.evsatro.model.Couriers;

/**
 * 中转站配送员
 */
public class CenterCourier extends Couriers {
}
