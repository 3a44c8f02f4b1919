/*
 * Displays reward and penalty totals, broken down into today, week and month, plus notice dots for
 * appeal states, and links to the log, rule and appeal screens. getInfo fetches the figures with a
 * direct OkHttpUtils GET. It runs on every onResume, so the figures refresh whenever the screen
 * comes back to the foreground. fetchData only raises the progress dialog, and the first getInfo
 * callback dismisses it on both the success and the error paths. onClick maps each tappable row to
 * a target screen and an int extra that selects the tab or log type there.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 奖惩中心
 */
public class RewardPunishCenterActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvRule;
    private LinearLayout llReward;
    private LinearLayout llPunish;
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvReward;
    private TextView tvPunish;
    private TextView tvRewardToday;
    private TextView tvPunishToday;
    private TextView tvRewardWeek;
    private TextView tvPunishWeek;
    private TextView tvRewardMonth;
    private TextView tvPunishMonth;
    private LinearLayout llStatistics;
    private TextView tvMyAppeal;
    private LinearLayout llAppealNoHandle;
    private View viewDoneNotice;
    private LinearLayout llAppealDone;
    private View viewRefuseNotice;
    private LinearLayout llAppealRefused;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_reward_punish_center);


        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("奖惩中心");
        tvRule = (TextView) findViewById(R.id.tv_rule);
        tvRule.setOnClickListener(this);
        llReward = (LinearLayout) findViewById(R.id.ll_reward);
        llReward.setOnClickListener(this);
        llPunish = (LinearLayout) findViewById(R.id.ll_punish);
        llPunish.setOnClickListener(this);
        tvReward = (TextView) findViewById(R.id.tv_reward);
        tvPunish = (TextView) findViewById(R.id.tv_punish);
        tvRewardToday = (TextView) findViewById(R.id.tv_reward_today);
        tvPunishToday = (TextView) findViewById(R.id.tv_punish_today);
        tvRewardWeek = (TextView) findViewById(R.id.tv_reward_week);
        tvPunishWeek = (TextView) findViewById(R.id.tv_punish_week);
        tvRewardMonth = (TextView) findViewById(R.id.tv_reward_month);
        tvPunishMonth = (TextView) findViewById(R.id.tv_punish_month);
        llStatistics = (LinearLayout) findViewById(R.id.ll_statistics);
        tvMyAppeal = (TextView) findViewById(R.id.tv_my_appeal);
        llAppealNoHandle = (LinearLayout) findViewById(R.id.ll_appeal_no_handle);
        llAppealNoHandle.setOnClickListener(this);
        viewDoneNotice = findViewById(R.id.view_done_notice);
        llAppealDone = (LinearLayout) findViewById(R.id.ll_appeal_done);
        llAppealDone.setOnClickListener(this);
        viewRefuseNotice = findViewById(R.id.view_refuse_notice);
        llAppealRefused = (LinearLayout) findViewById(R.id.ll_appeal_refused);
        llAppealRefused.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void fetchData() {
        // Only shows the dialog; the request comes from onResume, whose callback closes it. Later
        // resumes reload without showing the dialog again.
        showProgressDialog();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means figures changed on other screens, such as an appeal, are shown
        // again on return.
        getInfo();
    }

    private void getInfo() {
        // Sends the shared header from CommonUtils and tags the request with this class; the
        // callback below does all result handling.
        OkHttpUtils.get().url(UrlConstants.REWARD_PUNISH_CENTER).headers(CommonUtils.getHeader()).tag(RewardPunishCenterActivity.class).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failure: toast and close the dialog, leaving the earlier figures in
                // place.
                CommonUtils.toast("网络异常");
                dismissProgressDialog();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // Dismissed before any check so the dialog closes on every reply path.
                dismissProgressDialog();
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                // Non-200 replies show the server message and keep the previous figures.
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                } else {
                    JSONObject data = response.getJSONObject("data");
                    loadData(data);
                }
            }
        });
    }

    private void loadData(JSONObject data) {
        // Rewards get a plus prefix and penalties a minus, so reward 30 shows as +30 and punish 10
        // shows as -10.
        tvReward.setText(String.format("+%s", data.getString("reward")));
        tvPunish.setText(String.format("-%s", data.getString("punish")));
        // Period figures come from nested today, week and month objects, each holding its own
        // reward and punish strings.
        tvRewardToday.setText(String.format("+%s", data.getJSONObject("today").getString("reward")));
        tvPunishToday.setText(String.format("-%s", data.getJSONObject("today").getString("punish")));
        tvRewardWeek.setText(String.format("+%s", data.getJSONObject("week").getString("reward")));
        tvPunishWeek.setText(String.format("-%s", data.getJSONObject("week").getString("punish")));
        tvRewardMonth.setText(String.format("+%s", data.getJSONObject("month").getString("reward")));
        tvPunishMonth.setText(String.format("-%s", data.getJSONObject("month").getString("punish")));

        // Any non-zero flag shows the dot; a missing key reads as 0 and hides it.
        viewDoneNotice.setVisibility(data.getIntValue("done_notice") == 0 ? View.GONE : View.VISIBLE);
        viewRefuseNotice.setVisibility(data.getIntValue("refuse_notice") == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_appeal_done:
                // The select extra picks the appeal list position: the done row passes 1, the
                // unhandled row 0 and the refused row 2.
                Intent intent = new Intent(this, MyAppealActivity.class);
                intent.putExtra("select", 1);
                startActivity(intent);
                break;
            case R.id.ll_appeal_no_handle:
                intent = new Intent(this, MyAppealActivity.class);
                intent.putExtra("select", 0);
                startActivity(intent);
                break;
            case R.id.ll_appeal_refused:
                intent = new Intent(this, MyAppealActivity.class);
                intent.putExtra("select", 2);
                startActivity(intent);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_punish:
                // Same log screen for both rows: the punish row passes type 2 and the reward row
                // type 1.
                intent = new Intent(this, RewardPunishLogActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_reward:
                intent = new Intent(this, RewardPunishLogActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_rule:
                // The rule link needs no extras.
                startActivity(new Intent(this, RewardPunishRuleActivity.class));
                break;
            default:
                break;
        }
    }
}
