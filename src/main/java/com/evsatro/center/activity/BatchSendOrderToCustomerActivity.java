/*
 * Shows a confirmation screen for handing a batch of orders straight to customers, then submits
 * them in one request. The order IDs come from the launching intent. fetchData renders a message
 * giving how many were chosen, with that count highlighted. The confirm button posts all IDs as
 * one comma-separated field. On a 200 code it broadcasts two EventBus messages and closes; any
 * other outcome leaves the screen open with a toast.
 */
package com.evsatro.center.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Joiner;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BatchSendOrderToCustomerActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Replaced by the intent's "orderIds" list in initVariables, so the launching screen must
     * supply that extra before the size() calls below read it.
     */
    private ArrayList<String> orderIds = new ArrayList<>();

    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnConfirm;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_batch_send_order_to_customer);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        tvTitle.setText("送至用户");
    }

    @Override
    protected void initVariables() {
        orderIds = getIntent().getStringArrayListExtra("orderIds");
    }

    @Override
    protected void fetchData() {
        // Reads both orderIds and tvContent, so it relies on initVariables and initView having run
        // first.
        String text = "已选择" + orderIds.size() +
                "单，请先确认是否准确送到顾客手中，送达用户后无法退回请谨慎操作";

        SpannableString spannableString = new SpannableString(text);
        // The span exists only to color and bold the count; its onClick does nothing.
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#F2513F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                ds.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onClick(View view) {
            }
        };

        // The three-character prefix puts the count at index 3, and the span ends after its
        // digits: 12 orders gives the range 3 to 5, covering "12".
        spannableString.setSpan(clickableSpan, 3, 3
                + String.valueOf(orderIds.size()).length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets clickable spans receive touches, and the transparent highlight
        // keeps a tap from flashing a background.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvContent.setText(spannableString);
    }

    private void confirm() {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.SEND_ORDER_TO_CUSTOMER)
                .headers(CommonUtils.getHeader())
                .addParams("order_ids", Joiner.on(",").join(orderIds))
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
                        // A null body is reported the same way as a transport failure.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Any code other than 200 is a server rejection, and its message is shown
                        // as is.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        CommonUtils.toast("送达成功");
                        // Both events go out before finish so any subscribers can refresh as this
                        // screen closes.
                        EventBus.getDefault().post((new MessageEvent("insure")));
                        EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }
}
