/*
 * Shows one of two fixed payment QR code images with a matching title, chosen by the "type" string
 * passed in the launching intent; the back button closes the screen. The type is read in
 * initVariables and applied in fetchData, so the views created in initView must already exist.
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.qpg.distributor.R;

public class SaveQRCodeActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private ImageView imageView;
    private String type="";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_save_qrcode);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        imageView = findViewById(R.id.image_view);
    }

    @Override
    protected void initVariables() {
        type=getIntent().getStringExtra("type");
    }

    @Override
    protected void fetchData() {
        // Only "1" and "2" are handled; any other value leaves the title and image as the layout
        // defines them.
        if (type.equals("1")) {
            tvTitle.setText("微信下载收款二维码");
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.save_wx_qrcode));
        }else if (type.equals("2")) {
            tvTitle.setText("支付宝下载收款二维码");
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.save_alipay_qrcode));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: finish(); break;
        }
    }
}
