/*
 * Withdrawal request screen. If courier_withdraw_type from the intent is empty, input and "all"
 * are disabled and no request is made. Otherwise the config request loads the account, the maximum
 * withdrawable amount (withdraw) and the minimum (withdraw_money). A text watcher compares the
 * entered amount with those bounds to enable the confirm button. Both requests go through doHttp
 * with a request-type constant and return through onHttpRequest, which switches on it. Pending
 * requests are tagged with this class and cancelled in onDestroy.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

/*
    提交申请提现界面
    接口：
        1、获取余额
        2、申请提现
 */
public class ApplyWithdrawActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request-type constants passed to doHttp and used by onHttpRequest to tell the responses
     * apart.
     */
    private final int GET_CONFIG=1;
    private final int WITHDRAW_CASH=2;

    private ImageButton btnBack;
    private TextView tvTitle,tvAccount,tvBalance,tvAll,tvStartMoney,tvOverstep;
    private MaterialEditText etWithdraw;
    private Button btnConfirm;

    /**
     * Both bounds stay 0 until the config arrives. Until then any positive amount exceeds
     * withdraw, so confirm stays disabled.
     */
    private double withdraw=0d;//最高
    private double withdraw_money=0d;//最低
    private String courier_withdraw_type="";
    private String withdraw_type="";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_apply_withdraw);
        btnBack= (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle= (TextView) findViewById(R.id.tv_title);
        tvAccount= (TextView) findViewById(R.id.tv_account);
        etWithdraw= (MaterialEditText) findViewById(R.id.et_withdraw);
        tvBalance= (TextView) findViewById(R.id.tv_balance);
        tvAll= (TextView) findViewById(R.id.tv_all);
        tvAll.setOnClickListener(this);
        tvStartMoney= (TextView) findViewById(R.id.tv_start_money);
        tvOverstep= (TextView) findViewById(R.id.tv_overstep);
        btnConfirm= (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        tvTitle.setText("申请提现");
        etWithdraw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()){
                    tvOverstep.setVisibility(View.GONE);
                    btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_30dp_grey));
                    btnConfirm.setClickable(false);
                }else {
                    // Text that fails to parse, such as ".", leaves money at 0 and is handled like
                    // an empty field.
                    double money=0d;
                    try {
                        money=Double.parseDouble(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Bounds are inclusive. With withdraw=100 and withdraw_money=10: "5" disables
                    // the button without a warning, "150" shows the overstep warning, and "10"
                    // through "100" enable it.
                    if (money==0d){
                        tvOverstep.setVisibility(View.GONE);
                        btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_30dp_grey));
                        btnConfirm.setClickable(false);
                    }else if (money>withdraw){
                        tvOverstep.setVisibility(View.VISIBLE);
                        btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_30dp_grey));
                        btnConfirm.setClickable(false);
                    }else if (money<withdraw_money){
                        tvOverstep.setVisibility(View.GONE);
                        btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_30dp_grey));
                        btnConfirm.setClickable(false);
                    }else {
                        tvOverstep.setVisibility(View.GONE);
                        btnConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_30dp_gradient_main));
                        btnConfirm.setClickable(true);
                    }
                }
            }
        });
        // Confirm starts disabled until the watcher sees a valid amount.
        btnConfirm.setClickable(false);
    }

    @Override
    protected void initVariables() {
        withdraw_type=getIntent().getStringExtra("withdraw_type");
        courier_withdraw_type=getIntent().getStringExtra("courier_withdraw_type");
    }

    @Override
    protected void fetchData() {
        // An empty value means self-withdrawal is not enabled for the team. The amount field and
        // the "all" shortcut are then locked.
        if (courier_withdraw_type.equals("")){
            CommonUtils.toast("团队未开启配送员自主提现");
            etWithdraw.setFocusable(false);
            tvAll.setClickable(false);
        }else {
            showProgressDialog();
            doHttp(GET_CONFIG, HttpMethod.GET,UrlConstants.GET_CONFIG,null,ApplyWithdrawActivity.class);
        }
    }

    @Override
    protected void onHttpRequest(int requestType, JSONObject response) {
        dismissProgressDialog();
        // withdraw() disables the button to stop double submission. It is re-enabled here whatever
        // the outcome.
        if (requestType==WITHDRAW_CASH){
            btnConfirm.setClickable(true);
        }
        if (response==null){
            CommonUtils.toast("网络异常");
        }else if (response.getIntValue("code")!=200){
            // Code 204 on the config request offers a jump to WithdrawSettingActivity, passing
            // courier_withdraw_type. Every way out of the dialog (either button or cancel)
            // finishes this screen.
            if (response.getIntValue("code")==204&&requestType==GET_CONFIG){
                new AlertDialog.Builder(this)
                        .setMessage(response.getString("message"))
                        .setPositiveButton("前往设置", (dialog1, which) -> {
                            dialog1.dismiss();
                            Intent intent=new Intent(ApplyWithdrawActivity.this,WithdrawSettingActivity.class);
                            intent.putExtra("courier_withdraw_type",courier_withdraw_type);
                            startActivity(intent);
                            finish();
                        }).setNegativeButton("取消", (dialog12, which) -> {
                            dialog12.dismiss();
                            finish();
                        }).setOnCancelListener(dialog13 -> finish()).show();
            }else {
                CommonUtils.toast(response.getString("message"));
            }
        }else {
            switch (requestType){
                case GET_CONFIG:
                    // "data" is read back as a string and parsed again into an object.
                    JSONObject data=JSON.parseObject(response.getString("data"));
                    tvAccount.setText(data.getString("account"));
                    withdraw=data.getDoubleValue("withdraw");
                    tvBalance.setText("可提现金额￥"+CommonUtils.subZeroAndDot(String.valueOf(withdraw)));
                    withdraw_money=data.getDoubleValue("withdraw_money");
                    tvStartMoney.setText("起提金额￥"+CommonUtils.subZeroAndDot(String.valueOf(withdraw_money)));
                    break;
                case WITHDRAW_CASH:
                    CommonUtils.toast("提现成功");
                    finish();
                    break;
            }
        }
    }

    //提现
    private void withdraw(){
        // This local string shadows the minimum-amount field and is sent trimmed, exactly as
        // typed.
        String withdraw_money=etWithdraw.getText().toString().trim();
        HashMap<String,String> body=new HashMap<>();
        body.put("money",withdraw_money);
        btnConfirm.setClickable(false);
        showProgressDialog();
        doHttp(WITHDRAW_CASH,HttpMethod.POST,UrlConstants.WITHDRAW_CASH,body,ApplyWithdrawActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_all:
                // Filling in the maximum fires the text watcher, which then updates the button
                // state.
                etWithdraw.setText(CommonUtils.subZeroAndDot(String.valueOf(withdraw)));
                break;
            case R.id.btn_confirm:
                withdraw();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending under this class tag once the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(ApplyWithdrawActivity.class);
    }
}
