package com.evsatro.listener;

/**
 * Receives an orderSn string when changeOrderSend is triggered.
 */
public interface OnChangeOrderSendListener {

    void changeOrderSend(String orderSn);
}
