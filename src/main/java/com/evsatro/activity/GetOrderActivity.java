/*
 * Lets the courier type the last four digits of a customer's phone number on an on-screen keypad,
 * look up matching orders, and accept them one at a time or all at once. Digit and asterisk
 * buttons fill four boxes from left to right. Filling the fourth box starts a lookup through
 * doHttp, and onHttpRequest puts the result into the shared orders list that the inner Adapter
 * shows. A row's button accepts one order through doHttp as well, while accept-all posts through
 * OkHttpUtils with its own callback. Both success paths reset the boxes, the list and the tip
 * text.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Joiner;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Order;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zbar.lib.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class GetOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private ImageButton btnScanQR;
    private TextView tvTips;
    private LinearLayout llNum;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btn4;
    private Button btn5;
    private Button btn6;
    private Button btn7;
    private Button btn8;
    private Button btn9;
    private Button btn0;
    private Button btnAsterisk;
    private ImageButton btnDelete;
    private RecyclerView mRecyclerView;
    private Button btnGetAllOrder;
    /**
     * The four digit boxes in left-to-right order, filled by initView. The delete handler and both
     * success paths walk this array, so its order must match tv1 to tv4.
     */
    TextView[] tvs = new TextView[4];
    /**
     * Request codes handed to doHttp and passed back to onHttpRequest, which uses them to tell a
     * lookup response from a single-accept response, so they must differ.
     */
    private final int GET_ORDER_BY_TEL_CODE = 1;
    private final int ACCEPT_ORDER_BY_TEL_CODE = 2;
    private Adapter adapter;
    /**
     * Current lookup results. The Adapter reads this field on every bind and count, so the list
     * that onHttpRequest puts in its place shows up after notifyDataSetChanged.
     */
    private List<Order> orders = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_get_order);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnScanQR = (ImageButton) findViewById(R.id.btn_scan_qr);
        btnScanQR.setOnClickListener(this);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        llNum = (LinearLayout) findViewById(R.id.ll_num);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        tv1 = (TextView) findViewById(R.id.tv_1);
        tv2 = (TextView) findViewById(R.id.tv_2);
        tv3 = (TextView) findViewById(R.id.tv_3);
        tv4 = (TextView) findViewById(R.id.tv_4);
        btn1 = (Button) findViewById(R.id.btn_1);
        btn2 = (Button) findViewById(R.id.btn_2);
        btn3 = (Button) findViewById(R.id.btn_3);
        btn4 = (Button) findViewById(R.id.btn_4);
        btn5 = (Button) findViewById(R.id.btn_5);
        btn6 = (Button) findViewById(R.id.btn_6);
        btn7 = (Button) findViewById(R.id.btn_7);
        btn8 = (Button) findViewById(R.id.btn_8);
        btn9 = (Button) findViewById(R.id.btn_9);
        btn0 = (Button) findViewById(R.id.btn_0);
        btnAsterisk = (Button) findViewById(R.id.btn_asterisk);
        btnDelete = (ImageButton) findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(this);
        btnGetAllOrder = (Button) findViewById(R.id.btn_get_all_order);
        btnGetAllOrder.setOnClickListener(this);
        tvTitle.setText("录码收单");
        // 数字按钮
        Button[] btns = {btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9};
        // This local array shadows the field. Copying its elements into the field lets the other
        // methods reach the same boxes, while the lambdas below use the local array.
        TextView[] tvs = {tv1, tv2, tv3, tv4};
        System.arraycopy(tvs, 0, this.tvs, 0, tvs.length);
        // A button's index equals its digit because btns lists btn0 first, so btns[7] writes "7".
        // finalI exists because the lambda needs an effectively final copy of i.
        for (int i = 0; i < btns.length; i++) {
            int finalI = i;
            btns[i].setOnClickListener(v -> {
                String code = String.valueOf(finalI);
                // Only the first empty box is written, so the boxes always fill left to right.
                // Presses after all four are full do nothing.
                for (TextView tv : tvs) {
                    String text = tv.getText().toString();
                    if (text.isEmpty()) {
                        tv.setText(code);
                        break;
                    }
                }
            });
        }
        // * 号按钮
        btnAsterisk.setOnClickListener(v -> {
            // Same first-empty-box rule as the digits, so an asterisk takes up one of the four
            // positions.
            for (TextView tv : tvs) {
                String text = tv.getText().toString();
                if (text.isEmpty()) {
                    tv.setText("*");
                    break;
                }
            }
        });
        // 监听第四个 textView
        tv4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The fourth box always fills last, so a non-empty value means all four are set.
                // Clearing it (by delete or by a reset) also lands here, and the empty check keeps
                // that from starting a lookup.
                if (!s.toString().isEmpty()) {
                    String tel_code = tv1.getText().toString() + tv2.getText().toString() + tv3.getText().toString() + s.toString();
                    // Each asterisk is sent as a comma. For example, boxes 1, *, 3, 4 join to
                    // "1*34" and are sent as "1,34".
                    tel_code = tel_code.replace("*", ",");
                    Map<String, String> map = new HashMap<>();
                    map.put("tel_code", tel_code);
                    showProgressDialog();
                    // The answer returns through onHttpRequest under GET_ORDER_BY_TEL_CODE.
                    doHttp(GET_ORDER_BY_TEL_CODE, HttpMethod.GET, UrlConstants.GET_ORDER_BY_TEL_CODE, map, GetOrderActivity.class);
                }
            }
        });
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
    }

    @Override
    protected void initVariables() {
        // The list starts empty, so the recycler view shows no rows until the first lookup
        // succeeds.
        adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void onHttpRequest(int requestCode, JSONObject resultJson) {
        // Both doHttp callers show the progress dialog before sending, so it is dismissed before
        // any outcome is handled.
        dismissProgressDialog();
        if (resultJson == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        // Any code other than 200 shows the server's message and leaves the boxes and list
        // unchanged.
        if (resultJson.getIntValue("code") != 200) {
            CommonUtils.toast(resultJson.getString("message"));
            return;
        }
        switch (requestCode) {
            case GET_ORDER_BY_TEL_CODE:
                // 根据手机尾号查询订单
                orders.clear();
                // The field now holds a new list parsed from the "data" array. The adapter picks
                // it up because it reads the field each time rather than keeping its own
                // reference.
                orders = JSON.parseArray(resultJson.getString("data"), Order.class);
                adapter.notifyDataSetChanged();
                tvTips.setText("该手机尾号共查询出" + orders.size() + "条记录，请核实后收单");
                // The accept-all button appears only when at least one order was found.
                if (orders.isEmpty()) {
                    btnGetAllOrder.setVisibility(View.GONE);
                } else {
                    btnGetAllOrder.setVisibility(View.VISIBLE);
                }
                break;
            case ACCEPT_ORDER_BY_TEL_CODE:
                // 单个订单收单
                CommonUtils.toast("收单成功");
                // After a successful accept the screen returns to its starting state: empty boxes,
                // no rows, the starting tip and a hidden accept-all button, ready for the next
                // number.
                for (TextView tv : tvs) {
                    tv.setText("");
                }
                orders.clear();
                adapter.notifyDataSetChanged();
                tvTips.setText("请根据小票上的客户信息\n录入客户手机号码的最后四位查找订单");
                btnGetAllOrder.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Binds each order in the orders field to a row. The row's button accepts just that order.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(GetOrderActivity.this).inflate(R.layout.item_get_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Order order = orders.get(position);
            holder.tvOrderMark.setText(order.getOrder_mark().isEmpty() ? "" : order.getOrder_mark());
            holder.tvGetName.setText(order.getGet_name());
            holder.tvNameAndTel.setText(order.getCustomer_name() + " " + order.getCustomer_tel());
            holder.tvAddress.setText(order.getCustomer_address());
            // The listener captures the order bound at this position. It posts that order_id with
            // courier_tag set to "longitude,latitude" from GlobalVariables, and the reply comes
            // back as ACCEPT_ORDER_BY_TEL_CODE.
            holder.btnGetOrder.setOnClickListener(v -> {
                Map<String, String> map = new HashMap<>();
                map.put("order_id", order.getOrder_id());
                map.put("courier_tag", GlobalVariables.INSTANCE.getLongitude() + "," + GlobalVariables.INSTANCE.getLatitude());
                showProgressDialog();
                doHttp(ACCEPT_ORDER_BY_TEL_CODE, HttpMethod.POST, UrlConstants.ACCEPT_ORDER_BY_TEL_CODE, map, GetOrderActivity.class);
            });
        }

        @Override
        public int getItemCount() {
            // Zero before any lookup and after each reset, so no rows are bound then.
            return orders.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvOrderMark;
            TextView tvGetName;
            LinearLayout ll1;
            TextView tvNameAndTel;
            TextView tvAddress;
            Button btnGetOrder;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvOrderMark = (TextView) itemView.findViewById(R.id.tv_order_mark);
                tvGetName = (TextView) itemView.findViewById(R.id.tv_get_name);
                ll1 = (LinearLayout) itemView.findViewById(R.id.ll_1);
                tvNameAndTel = (TextView) itemView.findViewById(R.id.tv_name_and_tel);
                tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
                btnGetOrder = (Button) itemView.findViewById(R.id.btn_get_order);
            }
        }
    }

    // 一键收单
    private void getAllOrder() {
        // Asks for confirmation, showing the number of orders; only the positive button sends
        // anything.
        new AlertDialog.Builder(this)
                .setMessage("共计" + orders.size() + "单，是否确认收单")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    List<String> order_ids = new ArrayList<>();
                    for (Order order : orders) {
                        order_ids.add(order.getOrder_id());
                    }
                    // Order ids are joined with commas and nulls are skipped. For example, "11"
                    // and "12" give "11,12", and an empty list gives "".
                    String order_id = Joiner.on(",").skipNulls().join(order_ids).trim();
                    batchCollectOrdersByTelCode(order_id);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * 根据手机尾号批量收单
     */
    private void batchCollectOrdersByTelCode(String order_id) {
        // Posts directly instead of using doHttp, so the progress dialog, errors and the result
        // are all handled in this callback, not in onHttpRequest.
        OkHttpUtils
                .post()
                .url(UrlConstants.BATCH_COLLECT_ORDERS_BY_TEL_CODE)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order_id)
                .addParams("courier_tag", GlobalVariables.INSTANCE.getLongitude() + "," + GlobalVariables.INSTANCE.getLatitude())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showProgressDialog();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // The data object holds success_count and fail_count, which are shown
                            // together. The screen is then reset just as after a single accept,
                            // even when some orders failed.
                            JSONObject data = response.getJSONObject("data");
                            CommonUtils.toast("收单成功" + data.getString("success_count") + "单\n收单失败" + data.getString("fail_count") + "单");
                            for (TextView tv : tvs) {
                                tv.setText("");
                            }
                            orders.clear();
                            adapter.notifyDataSetChanged();
                            tvTips.setText("请根据小票上的客户信息\n录入客户手机号码的最后四位查找订单");
                            btnGetAllOrder.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_scan_qr:
                // 扫码
                Intent intent = new Intent(this, CaptureActivity.class);
                intent.putExtra("istake", false);
                startActivity(intent);
                break;
            case R.id.btn_delete:
                // Finds the first empty box and clears the one before it; if every box is full,
                // the fourth is cleared. For example, boxes "1","2","","" clear the second box.
                // All empty returns at i == 0.
                for (int i = 0; i < tvs.length; i++) {
                    TextView tv = tvs[i];
                    String text = tv.getText().toString();
                    if (text.isEmpty()) {
                        if (i == 0) {
                            return;
                        }
                        tvs[i - 1].setText("");
                        break;
                    } else {
                        // Reached only when boxes one to four are all filled, so the last digit is
                        // removed.
                        if (i == 3) {
                            tvs[3].setText("");
                        }
                    }
                }
                break;
            case R.id.btn_get_all_order:
                getAllOrder();
                break;
        }
    }
}
