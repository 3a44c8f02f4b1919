/*
 * Routes taps on a settings menu: each row opens another activity, the back button closes the
 * screen, and logout asks for confirmation first. The order setting row is shown only when the
 * cached user's is_open_own_app_config equals "1".
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnLogout;
    /**
     * Menu rows, each wired to onClick in initView; llOrderSetting's visibility is set separately
     * in initVariables.
     */
    private LinearLayout llAccountAndSecurity, llAboutUs, llMsgRingSetting, llOrderSetting;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        btnLogout = findViewById(R.id.btn_logout);
        btnLogout.setOnClickListener(this);
        llAccountAndSecurity = findViewById(R.id.ll_account_and_security);
        llAccountAndSecurity.setOnClickListener(this);
        llAboutUs = findViewById(R.id.ll_about_us);
        llAboutUs.setOnClickListener(this);
        llMsgRingSetting = findViewById(R.id.ll_msg_ring_setting);
        llMsgRingSetting.setOnClickListener(this);
        llOrderSetting = findViewById(R.id.ll_order_setting);
        llOrderSetting.setOnClickListener(this);
        tvTitle.setText("软件设置");
    }

    @Override
    protected void initVariables() {
        // TextUtils.equals returns false when the value is null, so a missing flag hides the row.
        // GlobalVariables must already hold a user, because getUser() is dereferenced directly.
        if (TextUtils.equals(GlobalVariables.INSTANCE.getUser().getIs_open_own_app_config(),"1")) {
            llOrderSetting.setVisibility(View.VISIBLE);
        } else {
            llOrderSetting.setVisibility(View.GONE);
        }
    }

    @Override
    protected void fetchData() {
    }

    /**
     * Confirming calls CommonUtils.logout; cancelling only dismisses the dialog.
     */
    private void logout() {
        new AlertDialog.Builder(this)
                .setMessage("确认退出登录？")
                .setPositiveButton("确认", (dialog, which) -> {
                    CommonUtils.logout();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void onClick(View v) {
        // Each clickable view id maps to one action; unlisted ids are ignored.
        switch (v.getId()) {
            case R.id.btn_back: finish(); break;
            case R.id.btn_logout: logout(); break;
            case R.id.ll_account_and_security: startActivity(new Intent(this, AccountAndSecurityActivity.class)); break;
            case R.id.ll_about_us: startActivity(new Intent(this, AboutUsActivity.class)); break;
            case R.id.ll_msg_ring_setting: startActivity(new Intent(this, MsgRingSettingActivity.class)); break;
            // Reachable only while the row is visible, that is, when the config flag is "1".
            case R.id.ll_order_setting:  startActivity(new Intent(this, OrderSettingActivity.class)); break;
        }
    }
}
