/*
 * Shows the cash collected for one selected day together with that day's offline orders. The
 * chosen day is held in two shared fields, a millisecond timestamp and its yyyy-MM-dd string,
 * which the previous and next buttons and the date picker update before calling load. load sends
 * two GET requests with the same date parameter. The common onHttpRequest callback sends the stat
 * reply to the total label and the orders reply into the list that backs the inner adapter.
 * Tapping an order row opens its detail screen by order id.
 */
package com.evsatro.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.OfflineOrder;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 代收款项
 */
public class ReceiptPaymentActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private ImageButton btnCalendar;
    private Button btnBefore;
    private TextView tvDate;
    private TextView tvMoney;
    private Button btnAfter;
    private RecyclerView mRecyclerView;
    private Adapter adapter;

    /**
     * Date string sent as the request parameter and shown in tvDate; each day change rewrites both
     * this and time.
     */
    private String date = "";
    /**
     * Millisecond timestamp of the selected day. Day steps add or subtract 86,400,000 ms, so it
     * keeps its starting time of day until a date is picked, which resets it to midnight.
     */
    private long time;
    /**
     * Formats and parses in the device's default time zone; formatting time gives the calendar day
     * shown to the user.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Request codes passed to doHttp and handed back to onHttpRequest, so the two replies can be
     * told apart.
     */
    private final int GET_STAT = 1;
    private final int GET_ORDERS = 2;
    /**
     * Backing list read directly by the adapter; each orders reply clears and refills it, then
     * notifies the adapter.
     */
    private List<OfflineOrder> offlineOrders = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_receipt_payment);

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnCalendar = (ImageButton) findViewById(R.id.btn_calendar);
        btnCalendar.setOnClickListener(this);
        btnBefore = (Button) findViewById(R.id.btn_before);
        btnBefore.setOnClickListener(this);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        btnAfter = (Button) findViewById(R.id.btn_after);
        btnAfter.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

        tvTitle.setText("代收款项");
    }

    @Override
    protected void initVariables() {
        // Starts on today; this writes to tvDate, so initView must already have run.
        time = System.currentTimeMillis();
        date = df.format(time);
        tvDate.setText(date);
    }

    @Override
    protected void fetchData() {
        // The adapter is attached before the first load, so the orders reply always has an adapter
        // to notify.
        adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
        load();
    }

    private void load() {
        // One dialog covers both requests and only the orders reply dismisses it, so a stat reply
        // arriving later updates the total after the dialog is gone.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("date", date);
        doHttp(GET_STAT, HttpMethod.GET, UrlConstants.GET_STAT, params, ReceiptPaymentActivity.class);
        doHttp(GET_ORDERS, HttpMethod.GET, UrlConstants.GET_ORDERS, params, ReceiptPaymentActivity.class);
    }

    @Override
    protected void onHttpRequest(int requestType, JSONObject data) {
        // Dismissed before the null and code checks so a failed orders reply still closes the
        // dialog.
        if (requestType == GET_ORDERS) {
            dismissProgressDialog();
        }
        if (data == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        // Any code other than 200 shows the server message and leaves the previous total or list
        // on screen.
        if (data.getIntValue("code") != 200) {
            CommonUtils.toast(data.getString("message"));
            return;
        }
        switch (requestType) {
            case GET_STAT:
                // The data field is parsed again as an object; its total is shown after a yuan
                // sign, so total 12.5 displays as ￥12.5.
                JSONObject object = JSON.parseObject(data.getString("data"));
                tvMoney.setText(String.format("￥%s", object.getString("total")));
                break;
            case GET_ORDERS:
                offlineOrders.clear();
                offlineOrders.addAll(JSON.parseArray(data.getString("data"), OfflineOrder.class));
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_after:
                // Refuses a step that would pass the current moment. With time equal to now, now
                // plus one day lies in the future, so the tap is ignored; only a day at least 24
                // hours back can move forward.
                if (time + 24 * 60 * 60 * 1000 > System.currentTimeMillis()) {
                    return;
                }
                time += 24 * 60 * 60 * 1000;
                date = df.format(time);
                tvDate.setText(date);
                load();
                break;
            case R.id.btn_before:
                // No lower bound, so stepping back is always allowed.
                time -= 24 * 60 * 60 * 1000;
                date = df.format(time);
                tvDate.setText(date);
                load();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_calendar:
                // The picker opens on today rather than the selected day, and its max date blocks
                // future days.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                DatePickerDialog dialog = new DatePickerDialog(this, this::pickTime, year, month, day);
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                break;
        }
    }

    private void pickTime(DatePicker datePicker, int year, int month, int dayOfMonth) {
        try {
            // The picker month is zero-based, so month 2 becomes 3. The unpadded string is parsed
            // and then reformatted, which gives two-digit month and day fields and sets time to
            // midnight of that day.
            date = year + "-" + (month + 1) + "-" + dayOfMonth;
            time = df.parse(date).getTime();
            date = df.format(time);
            tvDate.setText(date);
            load();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders offlineOrders straight from the outer activity, so its row count and contents follow
     * that list as it stands.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receipt_payment, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ReceiptPaymentActivity.Adapter.ViewHolder holder, int position) {
            final OfflineOrder offlineOrder = offlineOrders.get(position);
            holder.tvMoney.setText(String.format("￥%s", offlineOrder.getOrder_price()));
            holder.tvTime.setText(offlineOrder.getOver_time());
            // An empty pickup or customer name falls back to a placeholder label.
            holder.tvGetName.setText(offlineOrder.getGet_name().isEmpty() ? "未命名" : offlineOrder.getGet_name());
            holder.tvGetAddress.setText(offlineOrder.getGet_address());
            holder.tvCustomerName.setText(offlineOrder.getCustomer_name().isEmpty() ? "未命名" : offlineOrder.getCustomer_name());
            holder.tvCustomerAddress.setText(offlineOrder.getCustomer_address());
            // Each bind replaces the row's click listener, so a recycled view opens the order it
            // now shows.
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(ReceiptPaymentActivity.this, OrderDetailNewActivity.class);
                intent.putExtra("order_id", offlineOrder.getOrder_id());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return offlineOrders.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvMoney;
            TextView tvTime;
            TextView tvGetName;
            TextView tvGetAddress;
            TextView tvCustomerName;
            TextView tvCustomerAddress;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);
                tvGetName = (TextView) itemView.findViewById(R.id.tv_get_name);
                tvGetAddress = (TextView) itemView.findViewById(R.id.tv_get_address);
                tvCustomerName = (TextView) itemView.findViewById(R.id.tv_customer_name);
                tvCustomerAddress = (TextView) itemView.findViewById(R.id.tv_customer_address);
            }
        }
    }
}
