/*
 * Shows an order handed over in the intent under the key order after a scan, and lets the user
 * confirm that the customer picked it up. initVariables reads the order, fetchData copies its
 * fields into the views without any network call, and one onClick handler routes the back, phone
 * and confirm taps. Confirming posts the order id to SCAN_OVER_ORDER and closes the screen only
 * when the response code is 200.
 */
package com.evsatro.center.activity;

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
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 扫码后带订单信息页面
 */
public class ScanOverOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;

    private TextView tvTitle;

    private TextView tvMerchantName;
    private LinearLayout llOrderFrom;
    private TextView tvOrderFrom;
    private LinearLayout llOrderMark;
    private TextView tvOrderMark;
    private LinearLayout llOrderNo;
    private TextView tvOrderNo;

    private LinearLayout llTel;
    private TextView tvTel;

    private LinearLayout llCustomerAddress;
    private TextView tvCustomerAddress;

    private TextView tvStatus;
    private TextView tvUpdateTime;

    /**
     * Set from the intent; fetchData, the confirm request and the phone action all read it, so it
     * must be in place before fetchData runs.
     */
    private CenterOrder order;

    private Button button;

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
        tvTel.setOnClickListener(this);
        llTel = findViewById(R.id.ll_tel);

        tvCustomerAddress = findViewById(R.id.tv_customer_address);
        llCustomerAddress = findViewById(R.id.ll_customer_address);

        tvStatus = findViewById(R.id.tv_status);
        tvUpdateTime = findViewById(R.id.tv_update_time);

        button = findViewById(R.id.button);
        button.setOnClickListener(this);

        tvTitle.setText("校园配送收单");

    }

    @Override
    protected void initVariables() {
        order = (CenterOrder) getIntent().getSerializableExtra("order");
    }

    @Override
    protected void fetchData() {
        tvMerchantName.setText(order.getMerchant_name());
        // A mark of 12 is shown as #12, as in OrderInfoActivity.
        tvOrderMark.setText("#" + order.getOrder_mark());
        tvOrderFrom.setText(order.getOrder_from());
        tvOrderNo.setText(order.getOrder_no());
        tvTel.setText(order.getCustomer_tel());
        tvCustomerAddress.setText(order.getCustomer_address());

        tvUpdateTime.setText(order.getUpdate_time());
        // Always the receipt-time label here, unlike OrderInfoActivity, which switches the label
        // on status.
        tvStatus.setText("收单时间");

        button.setText("确认顾客自提");
    }

    /**
     * 确认顾客自提
     */
    private void scanOverOrder() {
        // On a transport error or a non-200 code the screen stays open so the user can try again;
        // for a non-200 code the server message is shown.
        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.SCAN_OVER_ORDER)
                .headers(CommonUtils.getHeader())
                .addParams("id", order.getId())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        dismissProgressDialog();
                        // A null parsed body is reported the same way as a transport error.
                        if (object == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (object.getIntValue("code") != 200) {
                            CommonUtils.toast(object.getString("message"));
                        } else {
                            CommonUtils.toast("顾客自提成功");
                            ScanOverOrderActivity.this.finish();
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Routes by view id, since the back button, phone number and confirm button share this
        // listener.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.button:
                scanOverOrder();
                break;
            case R.id.tv_tel:
                CommonUtils.call(this, order.getCustomer_tel());
                break;
        }
    }
}
