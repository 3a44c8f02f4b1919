/*
 * Shows the insurance FAQ web page, with a back button and a title in the shared header. Unlike
 * the chat and partner pages, it loads its route with no token.
 */
package com.evsatro.activity.insurance;

import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.evsatro.base.BaseActivity;
import com.example.runfastpeisong.databinding.ActivityAgreementBinding;
import com.qpg.distributor.R;

/**
 * 保险常见问题（网页）
 */
public class InsuranceQuestionActivity extends BaseActivity {

    private ActivityAgreementBinding binding;

    @Override
    protected void initView() {
        binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlHead.btnBack.setOnClickListener(v -> finish());
        binding.rlHead.tvTitle.setText("保险常见问题");
        // JavaScript and DOM storage are turned on, and a plain WebViewClient keeps link
        // navigation inside the WebView.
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
        binding.webview.loadUrl(getString(R.string.web_prefix) + "/#/question");
    }
}
