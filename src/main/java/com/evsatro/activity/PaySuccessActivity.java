/*
 * Shows a payment success screen that closes itself with RESULT_OK, either when the back button,
 * confirm button or system back is pressed, or three seconds after initVariables posts a delayed
 * close on a main-thread handler. Pending handler callbacks are cleared on system back and in
 * onDestroy, so the delayed close does not run after the activity has finished.
 */
package com.evsatro.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.qpg.distributor.R;

public class PaySuccessActivity extends BaseActivity {

    public static int PAY = 10001;
    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnConfirm;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_success);

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);

        tvTitle.setText("支付成功");

        btnBack.setOnClickListener(v -> back());

        btnConfirm.setOnClickListener(v -> back());

    }

    @Override
    protected void initVariables() {
        // After 3000 ms the screen closes itself through the same back() path as the buttons, so
        // the caller always gets RESULT_OK.
        mHandler.postDelayed(() -> back(), 3000);
    }

    private void back() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        mHandler.removeCallbacksAndMessages(null);
        back();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
