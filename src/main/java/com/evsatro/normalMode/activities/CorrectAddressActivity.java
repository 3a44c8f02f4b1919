/*
 * Reuses SearchAddressActivity's address search to change one address on an order. initVariables
 * reads the order and a flag from the Intent. Picking a search tip opens a confirm dialog, and
 * confirming calls updateAddress, which posts the new text address and coordinates. On success it
 * notifies two event buses so the order detail screens reload, then closes.
 */
package com.evsatro.normalMode.activities;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.help.Tip;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.event.RefreshActivityEvent;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.Order;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.EventBus;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 修正商家（flag=get）或顾客（flag=customer）地址：搜索新地址后提交
 */
public class CorrectAddressActivity extends SearchAddressActivity {

    private Order order;
    private String flag = "";

    @Override
    protected void initVariables() {
        super.initVariables();
        order = (Order) getIntent().getSerializableExtra("order");
        // flag picks the endpoint and also prefixes the posted field names. For example, "get"
        // sends get_address and get_tag, while "customer" sends customer_address and customer_tag
        // to the customer endpoint.
        flag = getIntent().getStringExtra("flag");
        city = GlobalVariables.INSTANCE.getUser().getCity_name();
        tvTitle.setText(flag.equals("get") ? "修正商家地址" : "修正顾客地址");
    }

    @Override
    protected void onAddressSelected(Tip tip) {
        new AlertDialog.Builder(this)
                .setMessage("确认将地址修改为：" + tip.getName() + "？")
                .setPositiveButton("确认", (dialog, which) -> updateAddress(tip))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void updateAddress(Tip tip) {
        // The address text joins district, address and tip name end to end with no separators.
        String address = tip.getDistrict() + tip.getAddress() + tip.getName();
        // Coordinates are sent longitude first, then latitude, for example "121.5,31.2".
        String tag = tip.getPoint().getLongitude() + "," + tip.getPoint().getLatitude();
        showProgressDialog();
        OkHttpUtils.post()
                .url(flag.equals("get") ? UrlConstants.UPDATE_GET_ADDRESS : UrlConstants.UPDATE_CUSTOMER_ADDRESS)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order.getOrder_id())
                .addParams(flag + "_address", address)
                .addParams(flag + "_tag", tag)
                .tag(CorrectAddressActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Only code 200 counts as success. Any other code shows the server's
                        // message and keeps the screen open so the user can pick again.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            CommonUtils.toast("提交成功");
                            // Both the app's own EventBus and greenrobot's default bus are
                            // notified, so listeners on either bus reload the order detail.
                            EventBus.Companion.getInstance().post(new RefreshActivityEvent(OrderDetailNewActivity.class));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("OrderInfoNorFragment.refreshOrderDetail"));
                            finish();
                        }
                    }
                });
    }
}
