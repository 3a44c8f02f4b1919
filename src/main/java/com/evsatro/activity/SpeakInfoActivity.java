/*
 * Shows a static voice broadcast introduction screen; it only sets its title and closes on the
 * back button, while initVariables and fetchData do nothing.
 */
package com.evsatro.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.qpg.distributor.R;

public class SpeakInfoActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_speak_info);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("语音播报介绍");
        btnBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {

    }
}
