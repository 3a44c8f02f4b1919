/*
 * Shows a policy lookup screen with three tappable items. Back closes it, the phone label dials a
 * fixed service number through CommonUtils.call, and the web label opens a fixed policy page. The
 * screen needs no data, so initVariables and fetchData do nothing.
 */
package com.evsatro.activity.insurance;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

public class InsurancePolicyActivity extends BaseActivity implements View.OnClickListener {


    // 界面
    private ImageButton btnBack;
    private TextView tvWebUrl;
    private TextView tvTitle;
    private TextView tvTel;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_insurance_policy);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvWebUrl = findViewById(R.id.tv_web_url);
        tvWebUrl.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTel = findViewById(R.id.tv_tel);
        tvTel.setOnClickListener(this);

        tvTitle.setText("保单查询");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_tel:
                // Passes the number to the shared call helper as written, with its area code and
                // dash.
                CommonUtils.call(this, "028-95519");
                break;
            case R.id.tv_web_url:
                Uri uri = Uri.parse("https://ecssmobile.e-chinalife.com:8082/ocs/jsp/index.jsp");
                // ACTION_VIEW hands the link to whichever installed app handles web URLs, usually
                // a browser, rather than showing it in this app.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            default:
                break;
        }
    }
}
