/*
 * Displays delivery order statistics for a date range, grouped into transfer, normal, scan and
 * focus sections. The range starts as today only. Tapping the today, seven-day or thirty-day tab
 * recomputes start_date and end_date and reloads, while the filter tab opens a CalendarPopwindow
 * whose setDate callback supplies both dates and reloads. Each load shows a progress dialog and
 * sends the two dates as GET parameters; onHttpRequest then hides the dialog and fills the
 * TextViews from the response. Pending requests tagged with this class are cancelled in onDestroy.
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.CalendarPopwindow;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Calendar;
import java.util.HashMap;

public class SendStatisticsActivity extends BaseActivity implements View.OnClickListener, CalendarPopwindow.OnChangeTimeListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    /**
     * Request id passed to doHttp and matched in onHttpRequest to route the statistics response.
     */
    public final int GET_ORDER_STAT = 1;
    private TextView tvMerchantToStation, tvMerchantToCustomer, tvStationToStation, tvStationToCustomer, tvOrderCount, tvPayFees, tvAgencyMoney, tvAgencyCustomerFee, tvOntimeOrderCount,
            tvOvertimeOrderCount, tvOnTimeScale, tvTotalTimes, tvAverageTimes, tvScanOrderTotal, tvRepealOrderTotal, tvTransferOrderTotal, tvOverOrderTotal,
            tvCenterAcceptCount, tvCenterFinishCount;
    /**
     * Range tabs restyled by switchTV, plus tvTime, which shows the current range as start～end.
     */
    private TextView tvToday, tvSevenDays, tvThirtyDays, tvFilter, tvTime;
    /**
     * Range bounds sent as request parameters; empty until setData or setDate fills them, and both
     * are replaced together on every range change.
     */
    private String start_date = "";
    private String end_date = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_send_statistics);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvToday = findViewById(R.id.tv_today);
        tvToday.setOnClickListener(this);
        tvSevenDays = findViewById(R.id.tv_seven_days);
        tvSevenDays.setOnClickListener(this);
        tvThirtyDays = findViewById(R.id.tv_thirty_days);
        tvThirtyDays.setOnClickListener(this);
        tvFilter = findViewById(R.id.tv_filter);
        tvFilter.setOnClickListener(this);
        tvMerchantToStation = findViewById(R.id.tv_merchant_to_station);
        tvMerchantToCustomer = findViewById(R.id.tv_merchant_to_customer);
        tvStationToStation = findViewById(R.id.tv_station_to_station);
        tvStationToCustomer = findViewById(R.id.tv_station_to_customer);
        tvOrderCount = findViewById(R.id.tv_order_count);
        tvPayFees = findViewById(R.id.tv_pay_fees);
        tvAgencyMoney = findViewById(R.id.tv_agency_money);
        tvOntimeOrderCount = findViewById(R.id.tv_ontime_order_count);
        tvOvertimeOrderCount = findViewById(R.id.tv_overtime_order_count);
        tvOnTimeScale = findViewById(R.id.tv_on_time_scale);
        tvTotalTimes = findViewById(R.id.tv_total_times);
        tvAverageTimes = findViewById(R.id.tv_average_times);
        tvTime = findViewById(R.id.tv_time);
        tvAgencyCustomerFee = findViewById(R.id.tv_agency_customer_fee);
        tvTitle.setText("送单统计");
        //扫码单
        tvScanOrderTotal = (TextView) findViewById(R.id.tv_scan_order_total);
        tvRepealOrderTotal = (TextView) findViewById(R.id.tv_repeal_order_total);
        tvTransferOrderTotal = (TextView) findViewById(R.id.tv_transfer_order_total);
        tvOverOrderTotal = (TextView) findViewById(R.id.tv_over_order_total);
        tvCenterAcceptCount = (TextView) findViewById(R.id.tv_center_accept_count);
        tvCenterFinishCount = (TextView) findViewById(R.id.tv_center_finish_count);
    }

    @Override
    protected void initVariables() {
        // Sets the range to today alone before the first load in fetchData; this touches tvTime,
        // so initView must already have run.
        setData(0);
    }

    @Override
    protected void fetchData() {
        loadDatas();
    }

    /**
     * 请求回调
     *
     * @param jsonObject 服务器返回的json
     * @param requestId  请求的id
     */
    @Override
    protected void onHttpRequest(int requestId, JSONObject jsonObject) {
        // Dismissed before any check, so the dialog closes on null, error and success alike.
        dismissProgressDialog();
        super.onHttpRequest(requestId, jsonObject);
        if (jsonObject == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        // Any code other than 200 shows the server's message and leaves every field with its
        // previous text.
        if (jsonObject.getIntValue("code") != 200) {
            CommonUtils.toast(jsonObject.getString("message"));
            return;
        }
        switch (requestId) {
            case GET_ORDER_STAT:
                // The data field is read as a string and parsed again, then split into four
                // section objects. Each value gets a unit suffix, orders or yuan, except
                // total_times and average_times, which are shown raw, and ontime_scale, which gets
                // a percent sign.
                JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                JSONObject transferMode = data.getJSONObject("transfer_mode");
                JSONObject normalMode = data.getJSONObject("normal_mode");
                JSONObject scanMode = data.getJSONObject("scan_mode");
                JSONObject focusMode = data.getJSONObject("focus_mode");
                tvMerchantToStation.setText(transferMode.getString("merchant_to_station") + "单");
                tvMerchantToCustomer.setText(transferMode.getString("merchant_to_customer") + "单");
                tvStationToStation.setText(transferMode.getString("station_to_station") + "单");
                tvStationToCustomer.setText(transferMode.getString("station_to_customer") + "单");
                tvOrderCount.setText(normalMode.getString("order_count") + "单");
                tvPayFees.setText(normalMode.getString("pay_fees") + "元");
                tvAgencyMoney.setText(normalMode.getString("agency_money") + "元");
                tvAgencyCustomerFee.setText(normalMode.getString("agency_customer_fee") + "元");
                tvOntimeOrderCount.setText(normalMode.getString("ontime_order_count") + "单");
                tvOvertimeOrderCount.setText(normalMode.getString("overtime_order_count") + "单");
                tvTotalTimes.setText(normalMode.getString("total_times"));
                tvAverageTimes.setText(normalMode.getString("average_times"));
                tvOnTimeScale.setText(normalMode.getString("ontime_scale") + "%");
                //扫码单
                tvScanOrderTotal.setText(scanMode.getString("scan_order_total") + "单");
                tvRepealOrderTotal.setText(scanMode.getString("repeal_order_total") + "单");
                tvTransferOrderTotal.setText(scanMode.getString("transfer_order_total") + "单");
                tvOverOrderTotal.setText(scanMode.getString("over_order_total") + "单");
                tvCenterAcceptCount.setText(focusMode.getString("accept_count") + "单");
                tvCenterFinishCount.setText(focusMode.getString("finish_count") + "单");
                break;
        }
    }

    private void loadDatas() {
        showProgressDialog();
        // The class object is both the tag here and the tag cancelled in onDestroy, so the two
        // must stay the same.
        doHttp(GET_ORDER_STAT, HttpMethod.GET, UrlConstants.GET_ORDER_STAT, getParam(), SendStatisticsActivity.class);
    }

    private HashMap<String, String> getParam() {
        HashMap<String, String> params = new HashMap<>();
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        return params;
    }

    /**
     * Builds a range that ends today and starts days earlier. Calendar.add rolls back across month
     * and year boundaries, so seven days before the 3rd of a month lands in the previous month. A
     * month or day below 10 gets a leading zero, so month 3 and day 12 become "03" and "12".
     */
    private void setData(int days) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;// 获取当前月份
        int day = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
        c.add(Calendar.DAY_OF_MONTH, -days);
        int lastYear = c.get(Calendar.YEAR);
        int lastMonth = c.get(Calendar.MONTH) + 1;
        int lastDay = c.get(Calendar.DAY_OF_MONTH);
        start_date = "" + lastYear + "-" + (lastMonth >= 10 ? "" + lastMonth : "0" + lastMonth) + "-" + (lastDay >= 10 ? "" + lastDay : "0" + lastDay);
        end_date = "" + year + "-" + (month >= 10 ? "" + month : "0" + month) + "-" + (day >= 10 ? "" + day : "0" + day);
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText(start_date + "～" + end_date);
    }

    /**
     * Restyles the four range tabs so only arr[index] is blue, then applies that tab's range.
     * index must be 0 to 3, matching the array order tvToday, tvSevenDays, tvThirtyDays, tvFilter.
     */
    private void switchTV(int index) {
        TextView[] arr = new TextView[]{tvToday, tvSevenDays, tvThirtyDays, tvFilter};
        for (TextView textView : arr) {
            textView.setTextColor(getResources().getColor(R.color.text_black));
            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_1dp_stroke_black));
        }
        arr[index].setTextColor(getResources().getColor(R.color.text_blue));
        arr[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_1dp_stroke_blue));
        switch (index) {
            case 0:
                setData(0);
                loadDatas();
                break;
            case 1:
                setData(7);
                loadDatas();
                break;
            case 2:
                setData(30);
                loadDatas();
                break;
            // The custom range tab does not reload here; the request waits until the popup calls
            // setDate.
            case 3:
                CalendarPopwindow calendarPopwindow = new CalendarPopwindow(this, "");
                calendarPopwindow.setOnChangeTimeListener(this);
                calendarPopwindow.showPopWindow(tvFilter);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_today:
                switchTV(0);
                break;
            case R.id.tv_seven_days:
                switchTV(1);
                break;
            case R.id.tv_thirty_days:
                switchTV(2);
                break;
            case R.id.tv_filter:
                switchTV(3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still pending under the tag used by loadDatas.
        OkHttpUtils.getInstance().cancelTag(SendStatisticsActivity.class);
    }

    /**
     * Called by CalendarPopwindow with the chosen bounds, which are stored and shown as given,
     * then reloaded. Unlike setData, it neither reformats the dates nor changes tvTime's
     * visibility.
     */
    @Override
    public void setDate(String startTime, String endTime) {
        start_date = startTime;
        end_date = endTime;
        tvTime.setText(start_date + "～" + end_date);
        loadDatas();
    }
}
