/*
 * Shows the partner web page, with a back button and a title in the shared header. fetchData,
 * called by BaseActivity after initView, loads the web prefix's partner route with the saved token
 * as a query parameter.
 */
package com.evsatro.activity;

import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.evsatro.base.BaseActivity;
import com.evsatro.util.SharedPreferenceUtil;
import com.example.runfastpeisong.databinding.ActivityAgreementBinding;
import com.qpg.distributor.R;

/**
 * 合作方（网页）
 */
public class PartnerWebActivity extends BaseActivity {

    private ActivityAgreementBinding binding;

    @Override
    protected void initView() {
        binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlHead.btnBack.setOnClickListener(v -> finish());
        binding.rlHead.tvTitle.setText("合作方");
        // JavaScript and DOM storage are turned on, and a plain WebViewClient keeps navigation
        // inside this WebView.
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {
        binding.webview.loadUrl(getString(R.string.web_prefix) + "/#/partner?token=" + SharedPreferenceUtil.getString("token"));
    }
}
