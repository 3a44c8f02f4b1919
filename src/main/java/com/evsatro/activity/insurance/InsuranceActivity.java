/*
 * Shows the rider insurance page from one server call: the returned data object decides which of
 * two scroll views is made visible and which banner, texts and contact row fill it. initView binds
 * the views and their click listeners, and fetchData starts the request. loadPageInfo is called
 * only from a response whose code is 200, after that response's data has been stored. The stored
 * data is then also read by the introduction click, which passes its insure_type on.
 */
package com.evsatro.activity.insurance;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.SimpleDialog;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

public class InsuranceActivity extends BaseActivity implements View.OnClickListener {

    private NestedScrollView nsvYicanbao, nsvWeicanbao;
    private TextView tvApply;
    private ImageButton btnBack;
    private TextView tvTitle;
    private ImageView banner;
    private TextView tvReport;
    private TextView tvIntroduction;
    private TextView tvRecord, tvDesc3, tvDesc4;
    private TextView tvQuestion;
    /**
     * The data object from the last successful info response; it stays null until one arrives.
     */
    private JSONObject data;
    private TextView tvWeicanbaoTitle6;
    private LinearLayout llTel;
    private TextView tvWeicanbaoDesc;
    /**
     * HTML text chosen by insure_type and rendered with Html.fromHtml into the apply view.
     */
    private String applyText = "";
    private LinearLayout llContent1ChinaLife;
    private TextView tvContent1Baigebao;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_insurance);
        nsvYicanbao = findViewById(R.id.nsv_yicanbao);
        nsvWeicanbao = findViewById(R.id.nsv_weicanbao);
        tvApply = findViewById(R.id.tv_apply);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        banner = findViewById(R.id.banner);
        banner.setOnClickListener(this);
        tvReport = findViewById(R.id.tv_report);
        tvReport.setOnClickListener(this);
        tvIntroduction = findViewById(R.id.tv_introduction);
        tvIntroduction.setOnClickListener(this);
        tvRecord = findViewById(R.id.tv_record);
        tvDesc3 = findViewById(R.id.tv_desc3);
        tvDesc4 = findViewById(R.id.tv_desc4);
        tvRecord.setOnClickListener(this);
        tvQuestion = findViewById(R.id.tv_question);
        tvQuestion.setOnClickListener(this);
        tvWeicanbaoTitle6 = findViewById(R.id.tv_weicanbao_title6);
        llTel = findViewById(R.id.ll_tel);
        llTel.setOnClickListener(this);
        tvWeicanbaoDesc = findViewById(R.id.tv_weicanbao_desc);
        llContent1ChinaLife = findViewById(R.id.ll_content_1_china_life);
        tvContent1Baigebao = findViewById(R.id.tv_content_1_baigebao);
        tvTitle.setText("骑手保险");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {
        getInsureInfo();
    }

    /**
     * 获取保险信息
     */
    private void getInsureInfo() {
        // A progress dialog is shown in onBefore and dismissed in onAfter.
        OkHttpUtils.get()
                .url(UrlConstants.GET_INSURE_INFO)
                .headers(CommonUtils.getHeader())
                .tag(InsuranceActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showProgressDialog();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // A null response gets the same toast as a network error.
                        if (null == response) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Any code other than 200 shows the server's message and leaves data and
                        // the page unchanged.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            data = response.getJSONObject("data");
                            loadPageInfo();
                        }
                    }
                });
    }

    /**
     * Picks the page from three string fields. For example, insuring "0", insure_type "2" and
     * insure_status "0" show the second scroll view titled for the non-"1" type, with the join
     * text and the team phone row hidden.
     */
    private void loadPageInfo() {
        // The value is compared with equals, so insuring and insure_type must be present in data
        // for this to run.
        if (data.getString("insuring").equals("1")) {//已参保
            nsvYicanbao.setVisibility(View.VISIBLE);
            // insure_type "1" selects one banner, review texts and apply text and shows one
            // content block; any other value selects the other set and shows the other block.
            if (data.getString("insure_type").equals("1")) {//中国人寿
                banner.setImageResource(R.drawable.banner_china_life);
                tvDesc3.setText("等待中国人寿对资料进行审核。");
                tvDesc4.setText("资料审核通过后，中国人寿将赔付款支付到您的银行账号中。");
                applyText = "<font color='#999999'>治疗结束后，请出险人关注“中国人寿四川省分公司服务号”，选择</font><font color='#0F8FFF'>“微服务”——“团险自助理赔”</font><font color='#999999'>并上传相关资料。</font>";
                llContent1ChinaLife.setVisibility(View.VISIBLE);
                tvContent1Baigebao.setVisibility(View.GONE);
            } else {//白鸽宝
                banner.setImageResource(R.drawable.banner_baigebao);
                tvDesc3.setText("等待白鸽宝对资料进行审核。");
                tvDesc4.setText("资料审核通过后，白鸽宝将赔付款支付到您的银行账号中。");
                applyText = "<font color='#999999'>治疗结束后，请出险人关注“白鸽陪你行”，输入</font><font color='#0F8FFF'>理赔申请</font><font color='#999999'>并上传相关资料。</font>";
                llContent1ChinaLife.setVisibility(View.GONE);
                tvContent1Baigebao.setVisibility(View.VISIBLE);
            }
            // Runs for both insure types, after applyText has been set by the branch above.
            tvApply.setText(Html.fromHtml(applyText));
        } else {//未参保
            nsvWeicanbao.setVisibility(View.VISIBLE);
            if (data.getString("insure_type").equals("1")) {//中国人寿
                tvWeicanbaoTitle6.setText("投保成功");
            } else {//白鸽宝
                tvWeicanbaoTitle6.setText("投保成功，生成电子保单");
            }
            // insure_status "0" hides the team phone row; any other value shows it so the user can
            // call the team.
            if (data.getString("insure_status").equals("0")) {
                tvWeicanbaoDesc.setText("完成当日首单配送，即可参保成功");
                llTel.setVisibility(View.GONE);
            } else {
                tvWeicanbaoDesc.setText("联系团队，立即开通参保资格");
                llTel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_introduction:
                // Reads data, so it relies on an earlier successful info response; the
                // introduction screen receives insure_type as an extra.
                startActivity(new Intent(InsuranceActivity.this, InsuranceIntroductionActivity.class).putExtra("insure_type", data.getString("insure_type")));
                break;
            case R.id.tv_report:
                // The positive button places the call and then dismisses the dialog; the negative
                // button only dismisses it.
                new SimpleDialog.Builder()
                        .setTitle("我要报案")
                        .setMessage("请拨打白鸽宝24小时客服热线进行申报\n4009-024-365")
                        .setPositiveButton("拨打电话", dialogFragment -> {
                            CommonUtils.call(this, "4009024365");
                            dialogFragment.dismiss();
                        })
                        .setNegativeButton("取消", DialogFragment::dismiss)
                        .show(this);
                break;
            case R.id.tv_record:
                startActivity(new Intent(InsuranceActivity.this, InsuranceRecordActivity.class));
                break;
            case R.id.tv_question:
                startActivity(new Intent(InsuranceActivity.this, InsuranceQuestionActivity.class));
                break;
            case R.id.ll_tel:
                // Calls the contact number of the global user's team.
                CommonUtils.call(this, GlobalVariables.INSTANCE.getUser().getTeam().getContact_tel());
                break;

            case R.id.btn_back:
                finish();
                break;
        }
    }

}
