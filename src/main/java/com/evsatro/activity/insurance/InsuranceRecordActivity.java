/*
 * Shows one insurance record fetched from the server and lets the user query it again for a chosen
 * day. The screen loads once with no date chosen, and each day picked in the calendar dialog sends
 * another GET request whose JSON "data" block is written into the text views. The record's "type"
 * decides what the action label does: type "1" opens a dialog with a tappable phone number, and
 * any other type copies the policy number to the clipboard.
 */
package com.evsatro.activity.insurance;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.SimpleDialog;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Request;

public class InsuranceRecordActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private ImageButton btnCalendar;
    /**
     * Container for the whole record block; it is hidden when the server reports no record and
     * shown again when a later query finds one.
     */
    private LinearLayout llContent;
    private TextView tvCreateTime;
    private TextView tvExpireTime;
    private TextView tvMoney;
    private TextView tvType;
    private TextView tvTypeDesc;
    private TextView tvInsureNo;
    private TextView tvAction;
    private TextView tvInsuranceApplicant;
    private TextView tvPerson;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_insurance_record);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_title);
        btnCalendar = findViewById(R.id.btn_calendar);
        // The calendar button is the only way to re-query, by opening a date picker.
        btnCalendar.setOnClickListener(v -> selectDate());
        llContent = findViewById(R.id.ll_content);
        tvCreateTime = findViewById(R.id.tv_create_time);
        tvExpireTime = findViewById(R.id.tv_expire_time);
        tvMoney = findViewById(R.id.tv_money);
        tvType = findViewById(R.id.tv_type);
        tvTypeDesc = findViewById(R.id.tv_type_desc);
        tvInsureNo = findViewById(R.id.tv_insure_no);
        tvAction = findViewById(R.id.tv_action);
        tvInsuranceApplicant = findViewById(R.id.tv_insurance_applicant);
        tvPerson = findViewById(R.id.tv_person);

        tvTitle.setText("投保记录");
    }

    @Override
    protected void fetchData() {
        // The first load, before any date is picked, sends an empty date parameter.
        getInsureLog("");
    }

    /**
     * Sends the date as a query parameter with the shared auth headers and hands a successful
     * response's "data" object to loadLog; failures only show a toast, so the views keep whatever
     * the previous query displayed.
     */
    private void getInsureLog(String date) {
        ((GetBuilder) OkHttpUtils.get()
                .url(UrlConstants.GET_INSURE_LOG))
                .headers(CommonUtils.getHeader())
                .addParams("date", date)
                .tag(InsuranceRecordActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The progress dialog opened here is closed in onAfter, which the callback
                        // runs after either a response or an error.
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
                        // Any code other than 200 is treated as a server-side refusal, and its
                        // "message" is shown as is.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        JSONObject data = response.getJSONObject("data");
                        loadLog(data);
                    }
                });
    }

    private void loadLog(JSONObject data) {
        // An empty or missing create_time is how the server signals that no record exists for the
        // queried date.
        if (TextUtils.isEmpty(data.getString("create_time"))) { //暂无投保记录
            llContent.setVisibility(View.GONE);
        } else { //有投保记录
            llContent.setVisibility(View.VISIBLE);
            tvCreateTime.setText(data.getString("create_time"));
            tvExpireTime.setText(data.getString("expire_time"));
            // The amount is shown with a yuan suffix appended.
            tvMoney.setText(data.getString("money") + "元");
            tvTypeDesc.setText(data.getString("type_desc"));
            tvInsureNo.setText(data.getString("insure_no"));
            tvInsuranceApplicant.setText(data.getString("company_name"));
            tvPerson.setText(data.getString("real_name"));
            // Type "1" gets a view-only action, since that policy number is looked up by phone
            // instead of copied.
            if (data.getString("type").equals("1")) {
                tvType.setText("保险公司");
                tvAction.setText("查看");
                // Each response replaces the listener, so the action always matches the record
                // shown last.
                tvAction.setOnClickListener(v -> showChinaLifeDialog());
            } else {
                tvType.setText("保险经纪公司");
                tvAction.setText("复制");
                tvAction.setOnClickListener(v -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Reads insure_no from the captured data object when tapped, copying the
                    // number of the record this listener was set for.
                    ClipData mClipData = ClipData.newPlainText("Label", data.getString("insure_no"));
                    // getSystemService may return null, in which case nothing is copied and a
                    // failure toast is shown.
                    if (cm != null) {
                        cm.setPrimaryClip(mClipData);
                        CommonUtils.toast("复制成功");
                    } else {
                        CommonUtils.toast("复制失败");
                    }
                });
            }
        }
    }

    private void selectDate() {
        //获取日历实例
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            // The picker's month is zero-based, so one is added, and no zero padding is applied:
            // month index 2 and day 5 become "3" and "5" in the sent string.
            getInsureLog(year + "-" + (month + 1) + "-" + dayOfMonth);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current moment, so future days cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void showChinaLifeDialog() {
        // The message is built as a SpannableString so part of it can be made clickable.
        SpannableString msp = new SpannableString("1、拨打中国人寿股份四川省分公司电话028-95519\n2、转寿险人工查询团体保单");
        // The span from index 18 up to 27 covers exactly the nine characters of the phone number
        // at the end of the first line; changing the text requires recounting these offsets.
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Dials the digits without the hyphen shown in the text.
                CommonUtils.call(InsuranceRecordActivity.this, "02895519");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default link style with a fixed blue and no underline or shadow.
                ds.setColor(Color.parseColor("#0F8FFF"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 18, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The only button just dismisses the dialog, and no fragment tag is given to the manager.
        new SimpleDialog.Builder()
                .setTitle("查看保险单号")
                .setMessage(msp)
                .setPositiveButton("我知道了", DialogFragment::dismiss)
                .build()
                .show(getSupportFragmentManager(), null);
    }
}
