/*
 * An account hub screen with a title, a back button and seven clickable rows, each opening one
 * account-related screen. The rows and the back button all use this activity as their click
 * listener, and onClick routes by view id.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.qpg.distributor.R;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTitle;
    private ImageButton btnBack;
    private LinearLayout llSendStatistics, llAccountBalance, llPayrollRecord, llReceiptPayment, llMargin, llRewardPunish, llMyAppeal;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_account);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        llSendStatistics = findViewById(R.id.ll_send_statistics);
        llSendStatistics.setOnClickListener(this);
        llAccountBalance = findViewById(R.id.ll_account_balance);
        llAccountBalance.setOnClickListener(this);
        llPayrollRecord = findViewById(R.id.ll_payroll_record);
        llPayrollRecord.setOnClickListener(this);
        llReceiptPayment = findViewById(R.id.ll_receipt_payment);
        llReceiptPayment.setOnClickListener(this);
        llMargin = findViewById(R.id.ll_margin);
        llMargin.setOnClickListener(this);
        llRewardPunish = findViewById(R.id.ll_reward_punish);
        llRewardPunish.setOnClickListener(this);
        llMyAppeal = findViewById(R.id.ll_my_appeal);
        llMyAppeal.setOnClickListener(this);
        tvTitle.setText("我的账户");
    }

    /**
     * Nothing to prepare here, since all setup happens in initView and fetchData loads nothing.
     */
    protected void initVariables() {
    }

    /**
     * Each id registered in initView has a case. A click from any other view matches no case and
     * does nothing. The payroll row opens XinZhiJieSuanActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_account_balance:
                startActivity(new Intent(this, AccountBalanceActivity.class));
                break;
            case R.id.ll_margin:
                startActivity(new Intent(this, DepositActivity.class));
                break;
            case R.id.ll_my_appeal:
                startActivity(new Intent(this, MyAppealActivity.class));
                break;
            case R.id.ll_payroll_record:
                startActivity(new Intent(this, XinZhiJieSuanActivity.class));
                break;
            case R.id.ll_receipt_payment:
                startActivity(new Intent(this, ReceiptPaymentActivity.class));
                break;
            case R.id.ll_reward_punish:
                startActivity(new Intent(this, RewardPunishCenterActivity.class));
                break;
            case R.id.ll_send_statistics:
                startActivity(new Intent(this, SendStatisticsActivity.class));
                break;
        }
    }

    @Override
    protected void fetchData() {

    }
}
