/*
 * Shows one scanned delivery order passed in through the intent and lets the courier move it
 * forward by one step on the server. initVariables reads the CenterOrder from the "order" extra.
 * fetchData depends on that field being set; it fills the labels and wires the single action
 * button according to the order status. Status "1" makes the button post the master order id to
 * the create endpoint, and status "2" makes it post the order id to the finish endpoint. Both
 * requests handle the reply the same way: dismiss the progress dialog, show an alert on failure or
 * a non-200 code, and otherwise broadcast refresh events over EventBus and close the screen.
 */
package com.evsatro.center.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.model.CenterOrder;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ScanResultWithInfoActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private Button button;

    private TextView tvMerchantName;
    private TextView tvOrderMark;
    private TextView tvOrderFrom;
    private LinearLayout llOrderFrom;
    private TextView tvOrderNo;
    private LinearLayout llOrderNo;
    private LinearLayout llOrderMark;
    private TextView tvTel;
    private LinearLayout llTel;
    private TextView tvCustomerAddress;
    private LinearLayout llCustomerAddress;
    private TextView tvStatus;
    private TextView tvUpdateTime;

    /**
     * Order shown and acted on; it is null until initVariables runs, and every later method reads
     * it, so initVariables must run before fetchData and before any click.
     */
    private CenterOrder order;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_center_scan_result_with_info);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvMerchantName = findViewById(R.id.tv_merchant_name);
        tvOrderFrom = findViewById(R.id.tv_order_from);
        llOrderFrom = findViewById(R.id.ll_order_from);
        tvOrderMark = findViewById(R.id.tv_order_mark);
        llOrderMark = findViewById(R.id.ll_order_mark);
        tvOrderNo = findViewById(R.id.tv_order_no);
        llOrderNo = findViewById(R.id.ll_order_no);
        tvTel = findViewById(R.id.tv_tel);
        // Tapping the phone number dials it through onClick.
        tvTel.setOnClickListener(this);
        llTel = findViewById(R.id.ll_tel);
        tvCustomerAddress = findViewById(R.id.tv_customer_address);
        llCustomerAddress = findViewById(R.id.ll_customer_address);
        tvStatus = findViewById(R.id.tv_status);
        tvUpdateTime = findViewById(R.id.tv_update_time);
        button = findViewById(R.id.button);

        tvTitle.setText("校园配送收单");
    }

    @Override
    protected void initVariables() {
        // If the extra is absent the cast yields null, and fetchData then throws on its first
        // getter call.
        order = (CenterOrder) getIntent().getSerializableExtra("order");
    }

    @Override
    protected void fetchData() {
        tvMerchantName.setText(order.getMerchant_name());
        // The order mark is shown with a leading hash, so a mark of 12 displays as #12.
        tvOrderMark.setText("#" + order.getOrder_mark());
        tvOrderFrom.setText(order.getOrder_from());
        tvOrderNo.setText(order.getOrder_no());
        tvTel.setText(order.getCustomer_tel());
        tvCustomerAddress.setText(order.getCustomer_address());
        tvUpdateTime.setText(order.getUpdate_time());

        // The status string picks both the time label and the button action. Any value other than
        // "1" or "2" leaves the button with its layout text and no click listener. A null status
        // throws here, because a switch on a String calls hashCode.
        String status = order.getOrder_status();
        switch (status) {
            case "1":
                tvStatus.setText("下单时间");
                button.setText("立即收单");
                // Status "1" maps to the collection step: the timestamp is labelled as the order
                // time and the button posts to the create endpoint.
                button.setOnClickListener(v -> createOrder(order));
                break;
            case "2":
                tvStatus.setText("收单时间");
                button.setText("确认送达顾客");
                // Status "2" maps to the delivery step, which sends the order's own id rather than
                // its master order id.
                button.setOnClickListener(v -> sendOrder(order));
                break;
        }
    }

    /**
     * Registers the order on the server by its master order id. The progress dialog shown here is
     * dismissed first in every callback branch, so it cannot stay on screen after a reply.
     */
    private void createOrder(CenterOrder order) {
        showProgressDialog();
        PostFormBuilder builder = OkHttpUtils.post().url(UrlConstants.CREATE_CENTER_ORDER);
        builder.headers(CommonUtils.getHeader()).tag(ScanResultWithInfoActivity.class)
                .addParams("master_order_id", order.getMaster_order_id())
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                new AlertDialog.Builder(ScanResultWithInfoActivity.this).setMessage("网络异常")
                        .setPositiveButton("确认", (dialog, which) -> dialog.dismiss()).show();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgressDialog();
                // A null parsed body is reported with the same generic network message as a
                // transport error.
                if (response == null) {
                    new AlertDialog.Builder(ScanResultWithInfoActivity.this).setMessage("网络异常")
                            .setPositiveButton("确认", (dialog, which) -> dialog.dismiss()).show();
                    return;
                }

                int code = response.getIntValue("code");
                // Any code other than 200 is a server-side refusal; its message field is shown as
                // is, and the screen stays open so the action can be tapped again.
                if (code != 200) {
                    String message = response.getString("message");
                    new AlertDialog.Builder(ScanResultWithInfoActivity.this).setMessage(message)
                            .setPositiveButton("确认", (dialog, which) -> dialog.dismiss()).show();
                } else {
                    CommonUtils.centerToast("收单成功");
                    // Both events are posted before finish so listening screens can reload their
                    // order lists; the event strings must match what subscribers check for.
                    EventBus.getDefault().post(new MessageEvent("inputCodeGetOrder"));
                    EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                    finish();
                }
            }
        });
    }

    /**
     * Marks the order delivered by its order id; the callback mirrors createOrder except for the
     * extra event on success.
     */
    private void sendOrder(CenterOrder order) {
        showProgressDialog();
        PostFormBuilder builder = OkHttpUtils.post().url(UrlConstants.FINISH_CENTER_ORDER);
        builder.headers(CommonUtils.getHeader()).tag(ScanResultWithInfoActivity.class)
                .addParams("order_id", order.getId())
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                new AlertDialog.Builder(ScanResultWithInfoActivity.this).setMessage("网络异常")
                        .setPositiveButton("确认", (dialog, which) -> dialog.dismiss()).show();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgressDialog();
                if (response == null) {
                    new AlertDialog.Builder(ScanResultWithInfoActivity.this).setMessage("网络异常")
                            .setPositiveButton("确认", (dialog, which) -> dialog.dismiss()).show();
                    return;
                }

                int code = response.getIntValue("code");
                if (code != 200) {
                    String message = response.getString("message");
                    new AlertDialog.Builder(ScanResultWithInfoActivity.this).setMessage(message)
                            .setPositiveButton("确认", (dialog, which) -> dialog.dismiss()).show();
                } else {
                    // The insure event is posted only on delivery, ahead of the toast and the two
                    // refresh events shared with createOrder.
                    EventBus.getDefault().post(new MessageEvent("insure"));
                    CommonUtils.centerToast("送达成功");
                    EventBus.getDefault().post(new MessageEvent("inputCodeGetOrder"));
                    EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_tel:
                // Dials the stored customer number, the same value shown in tvTel.
                CommonUtils.call(this, order.getCustomer_tel());
                break;
        }
    }
}
