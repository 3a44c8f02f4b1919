/*
 * Shows the account-and-security screen, with a back button and two rows that each open another
 * screen. Tapping the change-phone row starts XiugaishoujiActivity and tapping the logout row
 * starts LogoutActivity.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.qpg.distributor.R;

public class AccountAndSecurityActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llChangeTel; // 修改手机

    private LinearLayout llLogout; // 注销账号
    private ImageButton btnBack;
    private TextView tvTitle;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_and_security);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        llChangeTel = findViewById(R.id.ll_change_tel);
        llChangeTel.setOnClickListener(this);
        llLogout = findViewById(R.id.ll_logout);
        llLogout.setOnClickListener(this);
        tvTitle.setText("账号与安全");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onClick(View view) {
        // Only the three views registered in initView send clicks here. Back finishes this
        // activity and returns to the previous screen, while the two rows open new screens on top
        // of this one.
        switch (view.getId()) {
            case R.id.ll_change_tel:
                startActivity(new Intent(this, XiugaishoujiActivity.class));
                break;
            case R.id.ll_logout:
                startActivity(new Intent(this, LogoutActivity.class));
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
