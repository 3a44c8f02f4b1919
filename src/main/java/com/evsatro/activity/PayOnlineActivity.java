/*
 * Pays a deposit online through an external payment app, then confirms the result with the server.
 * The amount comes from the "money" extra. Pressing pay sends the chosen payType and the amount to
 * the pay-URL endpoint, which returns a trade number and a URL that the WebView loads. When that
 * page moves to a non-http scheme, the link goes to the system. On return, onResume queries the
 * trade status. A paid status opens PaySuccessActivity for a result, and an OK result clears
 * tradeNo and closes this page.
 */
package com.evsatro.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.example.runfastpeisong.databinding.ActivityPayOnlineBinding;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 在线缴纳押金：获取支付链接在支付宝/微信中支付，回到本页查询支付结果
 */
public class PayOnlineActivity extends BaseActivity {

    private ActivityPayOnlineBinding binding;
    /**
     * The amount exactly as received from the intent; it is shown after a currency sign and sent
     * unchanged as the "money" parameter.
     */
    private String money = "";
    private String payType = "alipay";  // alipay：支付宝，wxpay：微信
    /**
     * An empty string means no payment has started. onResume checks this to decide whether to
     * query the status.
     */
    private String tradeNo = "";        // 支付单号，获取支付链接后才有

    @Override
    protected void initView() {
        binding = ActivityPayOnlineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llAlipay.setOnClickListener(v -> selectPayType("alipay"));
        binding.llWxpay.setOnClickListener(v -> selectPayType("wxpay"));
        binding.btnPay.setOnClickListener(v -> getPayUrl());
        binding.wvPay.getSettings().setJavaScriptEnabled(true);
        binding.wvPay.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs starting with "http", which includes https, stay in the WebView;
                // returning false lets it load them itself.
                if (url.startsWith("http")) {
                    return false;
                }
                // alipays://、weixin:// 等交给支付应用
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    CommonUtils.toast("未安装支付应用");
                }
                // Returning true stops the WebView from loading the scheme itself, whether or not
                // a matching app was found.
                return true;
            }
        });
    }

    @Override
    protected void initVariables() {
        money = getIntent().getStringExtra("money");
        binding.tvMoney.setText(String.format("￥%s", money));
        // Applies the default "alipay" so one option already shows as selected before the user
        // taps anything.
        selectPayType(payType);
    }

    @Override
    protected void fetchData() {

    }

    private void selectPayType(String type) {
        payType = type;
        // Each icon turns on only when its own type matches, so for either known type exactly one
        // of the two shows as selected.
        binding.ivAlipay.setImageResource(type.equals("alipay") ? R.drawable.selected_on : R.drawable.selected_off);
        binding.ivWxpay.setImageResource(type.equals("wxpay") ? R.drawable.selected_on : R.drawable.selected_off);
    }

    private void getPayUrl() {
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_APP_PAY_URL)
                .headers(CommonUtils.getHeader())
                .tag(PayOnlineActivity.class)
                .addParams("pay_type", payType)
                .addParams("money", money)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        JSONObject data = response.getJSONObject("data");
                        // tradeNo is set before the page loads, so the first onResume after the
                        // user comes back from the payment app queries this trade.
                        tradeNo = data.getString("trade_no");
                        binding.wvPay.setVisibility(View.VISIBLE);
                        binding.wvPay.loadUrl(data.getString("url"));
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, but tradeNo is still empty then, so no status query
        // is sent.
        if (!tradeNo.isEmpty()) {
            checkPayStatus();
        }
    }

    /**
     * 查询支付结果，已支付才进入支付成功页
     */
    private void checkPayStatus() {
        OkHttpUtils.get()
                .url(UrlConstants.CHECK_PAY_LOG_STATUS)
                .headers(CommonUtils.getHeader())
                .tag(PayOnlineActivity.class)
                .addParams("trade_no", tradeNo)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else if (response.getJSONObject("data").getIntValue("status") == 1) {
                            startActivityForResult(new Intent(PayOnlineActivity.this, PaySuccessActivity.class), PaySuccessActivity.PAY);
                        } else {
                            CommonUtils.toast("未支付");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PaySuccessActivity.PAY && resultCode == RESULT_OK) {
            // Clears the trade so that no later status query uses it.
            tradeNo = "";
            finish();
        }
    }
}
