/*
 * Loads one reward or penalty record by the log_id extra and fills a detail view from it, offering
 * an appeal when the record allows. fetchData calls getLog, whose OkHttpUtils callback parses the
 * data field into rewardPunishLog and then calls loadLog to set visibility and text. The activity
 * registers with EventBus in initView and unregisters in onDestroy, so appealSubmit can close it
 * when an AppealSubmit event arrives. The two phone labels dial through CommonUtils.call using the
 * loaded record.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.RewardPunishLog;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 奖惩详情
 */
public class RewardPunishDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private LinearLayout llContent;
    private TextView tvTradeNo;
    private LinearLayout llTradeNo;
    private ConstraintLayout clOrderInfo;
    private View viewGetDot;
    private TextView tvGetName;
    private TextView tvGetTel;
    private LinearLayout llGet;
    private TextView tvGetAddress;
    private View viewCustomerDot;
    private TextView tvCustomerName;
    private TextView tvCustomerTel;
    private LinearLayout llCustomer;
    private TextView tvCustomerAddress;
    private TextView tvCreateTime;
    private TextView tvMoney;
    private TextView tvDesc;
    private LinearLayout llComment;
    private TextView tvComment;
    private Button btnAppeal;

    /**
     * Record id from the launching intent, sent as the log_id query parameter.
     */
    private String log_id = "";
    /**
     * Null until the first successful reply; loadLog, appeal and the phone clicks all read it.
     */
    private RewardPunishLog rewardPunishLog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_reward_punish_detail);
        // Registration here pairs with the unregister in onDestroy, and the two must stay
        // balanced.
        EventBus.getDefault().register(this);

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        tvTradeNo = (TextView) findViewById(R.id.tv_trade_no);
        llTradeNo = (LinearLayout) findViewById(R.id.ll_trade_no);
        clOrderInfo = (ConstraintLayout) findViewById(R.id.cl_order_info);
        viewGetDot = findViewById(R.id.view_get_dot);
        tvGetName = (TextView) findViewById(R.id.tv_get_name);
        tvGetTel = (TextView) findViewById(R.id.tv_get_tel);
        llGet = (LinearLayout) findViewById(R.id.ll_get);
        tvGetAddress = (TextView) findViewById(R.id.tv_get_address);
        viewCustomerDot = findViewById(R.id.view_customer_dot);
        tvCustomerName = (TextView) findViewById(R.id.tv_customer_name);
        tvCustomerTel = (TextView) findViewById(R.id.tv_customer_tel);
        llCustomer = (LinearLayout) findViewById(R.id.ll_customer);
        tvCustomerAddress = (TextView) findViewById(R.id.tv_customer_address);
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        llComment = (LinearLayout) findViewById(R.id.ll_comment);
        tvComment = (TextView) findViewById(R.id.tv_comment);
        btnAppeal = (Button) findViewById(R.id.btn_appeal);

        // The phone labels act as dial buttons.
        tvCustomerTel.setOnClickListener(this);
        tvGetTel.setOnClickListener(this);

        tvTitle.setText("惩罚详情");
    }

    @Override
    protected void initVariables() {
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        log_id = getIntent().getStringExtra("log_id");
    }

    @Override
    protected void fetchData() {
        getLog();
    }

    public void getLog() {
        showProgressDialog();
        // Sends the shared header and the record id, tagged with this class.
        OkHttpUtils.get().url(UrlConstants.GET_LOG).headers(CommonUtils.getHeader()).addParams("log_id", log_id).tag(RewardPunishDetailActivity.class).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject object, int id) {
                dismissProgressDialog();
                if (object == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                if (object.getIntValue("code") != 200) {
                    CommonUtils.toast(object.getString("message"));
                } else {
                    // The content container is revealed only after a 200 reply, so a failure
                    // leaves the screen without record details.
                    llContent.setVisibility(View.VISIBLE);
                    rewardPunishLog = JSON.parseObject(object.getString("data"), RewardPunishLog.class);
                    loadLog();
                }
            }
        });
    }

    private void loadLog() {
        // A show_order of "1" shows the trade number and order block and hides the comment; any
        // other value does the reverse and shows the comment.
        if (rewardPunishLog.getShow_order().equals("1")) {
            llTradeNo.setVisibility(View.VISIBLE);
            tvTradeNo.setText(rewardPunishLog.getTrade_no());
            clOrderInfo.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.GONE);
        } else {
            llTradeNo.setVisibility(View.GONE);
            clOrderInfo.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);
            tvComment.setText(rewardPunishLog.getComment());
        }
        // A missing name or address shows a dash, while a missing phone number shows blank text.
        tvGetName.setText(TextUtils.isEmpty(rewardPunishLog.getGet_name()) ? "-" : rewardPunishLog.getGet_name());
        tvGetTel.setText(TextUtils.isEmpty(rewardPunishLog.getGet_tel()) ? "" : rewardPunishLog.getGet_tel());
        tvGetAddress.setText(TextUtils.isEmpty(rewardPunishLog.getGet_address()) ? "-" : rewardPunishLog.getGet_address());
        tvCustomerName.setText(TextUtils.isEmpty(rewardPunishLog.getCustomer_name()) ? "-" : rewardPunishLog.getCustomer_name());
        tvCustomerTel.setText(TextUtils.isEmpty(rewardPunishLog.getCustomer_tel()) ? "" : rewardPunishLog.getCustomer_tel());
        tvCustomerAddress.setText(TextUtils.isEmpty(rewardPunishLog.getCustomer_address()) ? "-" : rewardPunishLog.getCustomer_address());
        tvCreateTime.setText(rewardPunishLog.getCreate_time());
        tvMoney.setText(rewardPunishLog.getMoney());
        tvDesc.setText(rewardPunishLog.getDesc());

        // Each load sets this listener again, replacing the previous one; appeal reads the record
        // field at click time.
        btnAppeal.setOnClickListener(view -> {
            appeal();
        });
        // Only "1" and "0" change the button; any other can_appeal value leaves its visibility as
        // the layout or the previous load left it.
        if (rewardPunishLog.getCan_appeal().equals("1")) {
            btnAppeal.setVisibility(View.VISIBLE);
        } else if (rewardPunishLog.getCan_appeal().equals("0")) {
            btnAppeal.setVisibility(View.GONE);
        }
    }

    public void appeal() {
        Intent intent = new Intent(this, AppealPunishActivity.class);
        // The record travels as an intent extra, which requires RewardPunishLog to be Serializable
        // or Parcelable.
        intent.putExtra("log", rewardPunishLog);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread; a posted AppealSubmit event closes this detail screen too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appealSubmit(MessageEvent event) {
        if ("AppealSubmit".equals(event.action)) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_customer_tel:
                // Dials the number held in the loaded record.
                CommonUtils.call(this, rewardPunishLog.getCustomer_tel());
                break;
            case R.id.tv_get_tel:
                CommonUtils.call(this, rewardPunishLog.getGet_tel());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
