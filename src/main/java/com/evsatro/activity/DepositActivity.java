/*
 * Shows the courier's deposit status and lets them pay it, open the payment history or read the
 * deposit protocol. Each onResume calls getDeposit. Its response sets what tv_deposit and tv_tips
 * show, decides whether btn_pay is visible, and stores the required amount in deposit. pay reads
 * that stored amount and hands it to PayOnlineActivity, so a payment carries the value from the
 * latest successful response. The deposit label used in the title and tips comes from the global
 * user object.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class DepositActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btn_back;
    private TextView tv_title;
    private TextView tv_deposit;
    private TextView tv_tips;
    private LinearLayout ll_protocol;
    private LinearLayout ll_record;
    private Button btn_pay;
    /**
     * Required deposit amount as text from the server; it stays empty until getDeposit succeeds,
     * and pay forwards it unchanged as the money extra.
     */
    private String deposit = "";

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_deposit);

        // Makes the status bar transparent with top_view as its spacer, and gives the navigation
        // bar a white background with dark icons.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .transparentBar()
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        btn_back = (ImageButton)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_deposit = (TextView)findViewById(R.id.tv_deposit);
        tv_tips = (TextView)findViewById(R.id.tv_tips);

        btn_pay = (Button)findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(this);

        ll_protocol = (LinearLayout)findViewById(R.id.ll_protocol);
        ll_protocol.setOnClickListener(this);

        ll_record = (LinearLayout)findViewById(R.id.ll_record);
        ll_record.setOnClickListener(this);

        // The screen title is the deposit's display name taken from the logged-in user.
        tv_title.setText(GlobalVariables.INSTANCE.getUser().getDeposit_name());
    }

    @Override
    protected void fetchData() {

    }

    /**
     * Refetching on every resume means the status updates after returning from the payment or
     * record screens, not only on first open.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getDeposit();
    }

    private void getDeposit() {
        showProgressDialog();

        OkHttpUtils.get()
                .url(UrlConstants.GET_DEPOSIT)
                .headers(CommonUtils.getHeader())
                .tag(DepositActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject, int id) {
                        dismissProgressDialog();
                        // A null body is treated the same as a network failure; the dialog has
                        // already been dismissed so it closes on every outcome.
                        if(jsonObject == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }

                        // Any code other than 200 shows the server's message and leaves the views
                        // as they were.
                        if(jsonObject.getIntValue("code") != 200) {
                            CommonUtils.toast(jsonObject.getString("message"));
                        } else {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // fastjson's getIntValue yields 0 when a key is absent, so a missing
                            // paid_deposit falls into the unpaid branches.
                            int paid_deposit = data.getIntValue("paid_deposit");
                            int open_deposit = data.getIntValue("open_deposit");
                            deposit = data.getString("deposit");

                            // Three cases: a positive paid amount is shown and payment hidden;
                            // otherwise open_deposit 1 shows the required amount with the pay
                            // button, e.g. paid 0, open 1, deposit "300" shows 300 and a pay
                            // button; any other open_deposit shows 0 and hides payment.
                            if(paid_deposit > 0) {
                                tv_deposit.setText(String.valueOf(paid_deposit));
                                tv_tips.setText(String.format("我的%s（元）", GlobalVariables.INSTANCE.getUser().getDeposit_name()));
                                btn_pay.setVisibility(View.GONE);
                            } else {
                                if(open_deposit == 1) {
                                    tv_deposit.setText(deposit);
                                    tv_tips.setText(String.format("请先缴纳%s，才可开启接单", GlobalVariables.INSTANCE.getUser().getDeposit_name()));
                                    btn_pay.setVisibility(View.VISIBLE);
                                } else {
                                    tv_deposit.setText("0");
                                    tv_tips.setText(String.format("无需缴纳%s", GlobalVariables.INSTANCE.getUser().getDeposit_name()));
                                    btn_pay.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }



    public void pay() {
        // A team payment type of "0" blocks online payment with a toast; any other value opens
        // PayOnlineActivity with the stored amount.
        if(GlobalVariables.INSTANCE.getUser().getTeam().getPayment_type().equals("0")){
            CommonUtils.toast("团队未开启在线支付");
        } else {
            Intent intent = new Intent(DepositActivity.this, PayOnlineActivity.class);
            intent.putExtra("money", deposit);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_pay:
                pay();
                break;
            case R.id.ll_protocol:
                startActivity(new Intent(DepositActivity.this, DepositProtocolActivity.class));
                break;
            case R.id.ll_record:
                startActivity(new Intent(DepositActivity.this, DepositRecordActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels any request still tagged with this class, so a late deposit response is dropped
        // once the screen is finished.
        OkHttpUtils.getInstance().cancelTag(DepositActivity.class);
    }
}
