/*
 * Shows an insurance plan page inside a WebView under a fixed title, with a back button that
 * closes the screen. initWebView configures the WebView once, then fetchData opens the progress
 * dialog and loads a page chosen by the insure_type intent extra. The chrome client closes the
 * dialog once loading passes 70 percent. initView must bind the WebView, title and back button
 * before initVariables or fetchData touch webView.
 */
package com.evsatro.activity.insurance;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.evsatro.views.LoadingDialog;
import com.qpg.distributor.R;

public class InsuranceIntroductionActivity extends BaseActivity {


    // 界面
    private ImageButton btnBack;
    private TextView tvTitle;
    private WebView webView;
    // 变量
    private String insure_type = "";

    /**
     * Creates the dialog on first use and reuses it afterwards. The user can dismiss it with back
     * or an outside tap, and any exception from building or showing it is printed and ignored so
     * the page still loads.
     */
    @Override
    protected void showProgressDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, R.style.loading_dialog);
                loadingDialog.setCanceledOnTouchOutside(true);
                loadingDialog.setCancelable(true);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_insurance_introduction);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);

        tvTitle.setText("保险方案");
    }

    @Override
    protected void initVariables() {

        insure_type = getIntent().getStringExtra("insure_type");

        initWebView();
    }

    @Override
    protected void fetchData() {

        showProgressDialog();
        // Builds web_prefix + "/#/" + route: an insure_type of "1" gives the introduction route,
        // and any other value gives baigeIntroduction.
        webView.loadUrl(getResources().getString(R.string.web_prefix) + "/#/" + (insure_type.equals("1") ? "introduction" : "baigeIntroduction"));
    }

    private void initWebView() {

        WebSettings webSetting = webView.getSettings();

        //支持js
        webSetting.setJavaScriptEnabled(true);
        // 支持通过js打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 常规排版
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 开启数据库功能
        webSetting.setDatabaseEnabled(true);
        // Private app directory, created if missing, used as the geolocation database path.
        String cacheDirPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setGeolocationDatabasePath(cacheDirPath);
        // 不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许访问文件
        webSetting.setAllowFileAccess(true);
        // 开启DOM storage API 功能
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setSaveFormData(false);// 不保存表单用户名和密码

        //设置UA
        String ua = webSetting.getUserAgentString() + " /APPBT_ANDROID";
        // The loaded pages see the app marker appended to the default user agent string on every
        // request.
        webSetting.setUserAgentString(ua);

        // 不支持缩放
        webSetting.setSupportZoom(false);
        // 启用内置缩放控件
        webSetting.setBuiltInZoomControls(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//调试模式
            WebView.setWebContentsDebuggingEnabled(true);
        }
        
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, so the dialog closes once more than 70 percent has
                // loaded, before the page has fully finished.
                if (newProgress > 70) {
                    //隐藏进度框
                    dismissProgressDialog();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
