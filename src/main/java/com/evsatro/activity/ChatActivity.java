/*
 * Shows the chat page in an embedded WebView. initView builds the layout and turns on JavaScript
 * and DOM storage. fetchData, which BaseActivity calls after initView, loads the web prefix's chat
 * route with the saved token added as a query parameter.
 */
package com.evsatro.activity;

import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.evsatro.base.BaseActivity;
import com.evsatro.util.SharedPreferenceUtil;
import com.example.runfastpeisong.databinding.ActivityChatBinding;
import com.qpg.distributor.R;

/**
 * 聊天（网页）
 */
public class ChatActivity extends BaseActivity {

    private ActivityChatBinding binding;

    @Override
    protected void initView() {
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        binding.webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {
        binding.webView.loadUrl(getString(R.string.web_prefix) + "/#/chat?token=" + SharedPreferenceUtil.getString("token"));
    }
}
