/*
 * Chooses a per-manufacturer guide layout by comparing Build.MANUFACTURER case-insensitively
 * against a fixed list, then sets the title and makes the back button finish the activity. Any
 * manufacturer not in the list gets the same layout as OPPO.
 */
package com.evsatro.activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qpg.distributor.R;

public class PhoneSetUpActivity extends AppCompatActivity {

    private TextView tvTitle;
    private ImageButton btnBack;
    private String phoneManu = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        phoneManu = Build.MANUFACTURER;

        // Every branch must inflate a layout containing tv_title and btn_back, because both
        // lookups are used without null checks. The btn_back lookup after the chain depends on
        // this for all branches.
        if (phoneManu.equalsIgnoreCase("HUAWEI")) {
            setContentView(R.layout.activity_phonesetup_huawei);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTitle.setText("接单设置");
        } else if (phoneManu.equalsIgnoreCase("OPPO")) {
            setContentView(R.layout.activity_phontsetup_oppo);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTitle.setText("接单设置");

        } else if (phoneManu.equalsIgnoreCase("VIVO")) {
            setContentView(R.layout.activity_phonesetup_vivo);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTitle.setText("接单设置");

        } else if (phoneManu.equalsIgnoreCase("Xiaomi")) {
            setContentView(R.layout.activity_phonesetup_xiaomi);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTitle.setText("接单设置");
        } else if (phoneManu.equalsIgnoreCase("Meizu")) {
            setContentView(R.layout.activity_phonesetup_meizu);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTitle.setText("接单设置");
        } else if (phoneManu.equalsIgnoreCase("三星") || phoneManu.equalsIgnoreCase("SANSUNG")) {
            setContentView(R.layout.activity_phonesetup_sansung);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTitle.setText("接单设置");
        } else {
            setContentView(R.layout.activity_phontsetup_oppo);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTitle.setText("接单设置");
        }

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
    }

}
