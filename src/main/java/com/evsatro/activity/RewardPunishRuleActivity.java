/*
 * Loads the reward and punishment rule configuration once when the screen opens and shows each
 * enabled rule as a section of rows. getRule shows a progress dialog and calls the rule endpoint.
 * On code 200 it maps data onto the nested Rule holder before calling loadRule, which reads rule
 * and so depends on that order. Each rule comes as two strings: a flag, where "1" reveals its
 * section, and a config holding JSON array text whose objects each become one row. Rewards are
 * shown with a plus sign and penalties with a minus sign.
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.DoubleItemL;
import com.evsatro.views.TripleItemL;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * The only interaction is the back button; everything else on the screen comes from one request.
 */
public class RewardPunishRuleActivity extends BaseActivity {
    private ImageButton btnBack;
    private TextView tvTitle;
    /**
     * Each rule uses two layouts. The one without the Item suffix is the section made visible. The
     * Item one is the container that receives the rows.
     */
    private LinearLayout llCompleteOrderCountItem;
    private LinearLayout llCompleteOrderCount;
    private LinearLayout llCompleteOrderTimeItem;
    private LinearLayout llCompleteOrderTime;
    private LinearLayout llGoodCommentItem;
    private LinearLayout llGoodComment;
    private LinearLayout llPunishmentGetItem;
    private LinearLayout llPunishmentGet;
    private LinearLayout llPunishmentOverItem;
    private LinearLayout llPunishmentOver;
    private LinearLayout llTransorderPunishItem;
    private LinearLayout llTransorderPunish;
    private LinearLayout llBadCommentItem;
    private LinearLayout llBadComment;
    /**
     * Null until a successful response arrives, and read only by loadRule.
     */
    private Rule rule;
    
    @Override
    protected void initView() {
        setContentView(R.layout.activity_reward_punish_rule);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llCompleteOrderCountItem = (LinearLayout) findViewById(R.id.ll_complete_order_count_item);
        llCompleteOrderCount = (LinearLayout) findViewById(R.id.ll_complete_order_count);
        llCompleteOrderTimeItem = (LinearLayout) findViewById(R.id.ll_complete_order_time_item);
        llCompleteOrderTime = (LinearLayout) findViewById(R.id.ll_complete_order_time);
        llGoodCommentItem = (LinearLayout) findViewById(R.id.ll_good_comment_item);
        llGoodComment = (LinearLayout) findViewById(R.id.ll_good_comment);
        llPunishmentGetItem = (LinearLayout) findViewById(R.id.ll_punishment_get_item);
        llPunishmentGet = (LinearLayout) findViewById(R.id.ll_punishment_get);
        llPunishmentOverItem = (LinearLayout) findViewById(R.id.ll_punishment_over_item);
        llPunishmentOver = (LinearLayout) findViewById(R.id.ll_punishment_over);
        llTransorderPunishItem = (LinearLayout) findViewById(R.id.ll_transorder_punish_item);
        llTransorderPunish = (LinearLayout) findViewById(R.id.ll_transorder_punish);
        llBadCommentItem = (LinearLayout) findViewById(R.id.ll_bad_comment_item);
        llBadComment = (LinearLayout) findViewById(R.id.ll_bad_comment);
        tvTitle.setText("奖惩规则");
    }
    
    /**
     * Nothing needs preparing here, because rule is filled only by the response in getRule.
     */
    @Override
    protected void initVariables() {
    
    }
    
    @Override
    protected void fetchData() {
        getRule();
    }
    
    private void getRule() {
        // Both callbacks close the dialog first, so it goes away on a network error, a null body
        // or a non-200 code alike.
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_NEW_REWARD_PUNISH_RULE)
                .headers(CommonUtils.getHeader())
                .tag(RewardPunishRuleActivity.class)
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
            
                        int code = response.getIntValue("code");
                        if (code == 200) {
                            // The data object is read back as text and mapped onto Rule by
                            // property name. Each JSON key must therefore match a field and
                            // accessor name such as complete_order_count.
                            rule = JSON.parseObject(response.getString("data"), Rule.class);
                            loadRule();
                        } else {
                            CommonUtils.toast(response.getString("message"));
                        }
                    }
        
                });
    }
    
    /**
     * Walks the seven rules in a fixed order and shows a section only when its flag is exactly
     * "1". Any other value leaves that section as the layout defines it. Rows are appended to the
     * containers and never removed here.
     */
    private void loadRule() {
        // 完成订单奖励
        if (rule.getComplete_order_count().equals("1")) {
            llCompleteOrderCount.setVisibility(View.VISIBLE);
            // Example: a config of [{"count":"10","money":"5"}] produces one two-column row
            // reading 10 and +5.
            JSONArray arr = JSON.parseArray(rule.getComplete_order_count_config());
            for (int i = 0; i < arr.size(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                DoubleItemL doubleItemL = new DoubleItemL(this);
                doubleItemL.setDatas(obj.getString("count"), "+" + obj.getString("money"));
                llCompleteOrderCountItem.addView(doubleItemL);
            }
        }
        // This rule uses three columns: a window joined as start_time~end_time, the count, and the
        // reward with a plus sign.
        if (rule.getComplete_order_time().equals("1")) {
            llCompleteOrderTime.setVisibility(View.VISIBLE);
            JSONArray arr = JSON.parseArray(rule.getComplete_order_time_config());
            for (int i = 0; i < arr.size(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                TripleItemL tripleItemL = new TripleItemL(this);
                tripleItemL.setDatas(obj.getString("start_time") + "~" + obj.getString("end_time"), obj.getString("count"), "+" + obj.getString("money"));
                llCompleteOrderTimeItem.addView(tripleItemL);
            }
        }
        // Each entry pairs a star value with a reward amount, shown with a plus sign.
        if (rule.getGood_comment().equals("1")) {
            llGoodComment.setVisibility(View.VISIBLE);
            JSONArray arr = JSON.parseArray(rule.getGood_comment_config());
            for (int i = 0; i < arr.size(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                DoubleItemL doubleItemL = new DoubleItemL(this);
                doubleItemL.setDatas(obj.getString("star"), "+" + obj.getString("money"));
                llGoodCommentItem.addView(doubleItemL);
            }
        }
        // Penalty range rows join start and end with a tilde and put a minus sign before the
        // amount. For example, start 1, end 3 and money 2 give 1~3 and -2.
        if (rule.getPunishment_get().equals("1")) {
            llPunishmentGet.setVisibility(View.VISIBLE);
            JSONArray arr = JSON.parseArray(rule.getPunishment_get_config());
            for (int i = 0; i < arr.size(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                DoubleItemL doubleItemL = new DoubleItemL(this);
                doubleItemL.setDatas(obj.getString("start") + "~" + obj.getString("end"), "-" + obj.getString("money"));
                llPunishmentGetItem.addView(doubleItemL);
            }
        }
        // Uses the same start~end and minus-amount row format as punishment_get, read from its own
        // config.
        if (rule.getPunishment_over().equals("1")) {
            llPunishmentOver.setVisibility(View.VISIBLE);
            JSONArray arr = JSON.parseArray(rule.getPunishment_over_config());
            for (int i = 0; i < arr.size(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                DoubleItemL doubleItemL = new DoubleItemL(this);
                doubleItemL.setDatas(obj.getString("start") + "~" + obj.getString("end"), "-" + obj.getString("money"));
                llPunishmentOverItem.addView(doubleItemL);
            }
        }
        // Also uses the start~end and minus-amount format, read from the transorder config.
        if (rule.getTransorder_punish().equals("1")) {
            llTransorderPunish.setVisibility(View.VISIBLE);
            JSONArray arr = JSON.parseArray(rule.getTransorder_punish_config());
            for (int i = 0; i < arr.size(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                DoubleItemL doubleItemL = new DoubleItemL(this);
                doubleItemL.setDatas(obj.getString("start") + "~" + obj.getString("end"), "-" + obj.getString("money"));
                llTransorderPunishItem.addView(doubleItemL);
            }
        }
        // 差评惩罚
        if (rule.getBad_comment().equals("1")) {
            // Uses the same star-and-amount layout as good_comment, but with a minus sign.
            llBadComment.setVisibility(View.VISIBLE);
            JSONArray arr = JSON.parseArray(rule.getBad_comment_config());
            for (int i = 0; i < arr.size(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                DoubleItemL doubleItemL = new DoubleItemL(this);
                doubleItemL.setDatas(obj.getString("star"), "-" + obj.getString("money"));
                llBadCommentItem.addView(doubleItemL);
            }
        }
    }
    
    /**
     * A plain holder filled by fastjson from the response's data object. Every field is a string,
     * including the configs, which hold JSON array text that loadRule parses a second time.
     */
    private static class Rule {
        private String complete_order_count; //  完成订单奖励
        /**
         * Config text for the flag above it. loadRule parses it with JSON.parseArray only when
         * that flag is "1"; each *_config field pairs with its flag in the same way.
         */
        private String complete_order_count_config;
        private String complete_order_time;
        private String complete_order_time_config;
        private String good_comment; //  好评奖励
        private String good_comment_config;
        private String punishment_get;
        private String punishment_get_config;
        private String punishment_over;
        private String punishment_over_config;
        private String transorder_punish;
        private String transorder_punish_config;
        private String bad_comment; //  差评惩罚
        private String bad_comment_config;
    
        public String getComplete_order_count() {
            return complete_order_count;
        }
    
        public void setComplete_order_count(String complete_order_count) {
            this.complete_order_count = complete_order_count;
        }
    
        public String getComplete_order_count_config() {
            return complete_order_count_config;
        }
    
        public void setComplete_order_count_config(String complete_order_count_config) {
            this.complete_order_count_config = complete_order_count_config;
        }
    
        public String getComplete_order_time() {
            return complete_order_time;
        }
    
        public void setComplete_order_time(String complete_order_time) {
            this.complete_order_time = complete_order_time;
        }
    
        public String getComplete_order_time_config() {
            return complete_order_time_config;
        }
    
        public void setComplete_order_time_config(String complete_order_time_config) {
            this.complete_order_time_config = complete_order_time_config;
        }
    
        public String getGood_comment() {
            return good_comment;
        }
    
        public void setGood_comment(String good_comment) {
            this.good_comment = good_comment;
        }
    
        public String getGood_comment_config() {
            return good_comment_config;
        }
    
        public void setGood_comment_config(String good_comment_config) {
            this.good_comment_config = good_comment_config;
        }
    
        public String getPunishment_get() {
            return punishment_get;
        }
    
        public void setPunishment_get(String punishment_get) {
            this.punishment_get = punishment_get;
        }
    
        public String getPunishment_get_config() {
            return punishment_get_config;
        }
    
        public void setPunishment_get_config(String punishment_get_config) {
            this.punishment_get_config = punishment_get_config;
        }
    
        public String getPunishment_over() {
            return punishment_over;
        }
    
        public void setPunishment_over(String punishment_over) {
            this.punishment_over = punishment_over;
        }
    
        public String getPunishment_over_config() {
            return punishment_over_config;
        }
    
        public void setPunishment_over_config(String punishment_over_config) {
            this.punishment_over_config = punishment_over_config;
        }
    
        public String getBad_comment() {
            return bad_comment;
        }
    
        public void setBad_comment(String bad_comment) {
            this.bad_comment = bad_comment;
        }
    
        public String getBad_comment_config() {
            return bad_comment_config;
        }
    
        public void setBad_comment_config(String bad_comment_config) {
            this.bad_comment_config = bad_comment_config;
        }
    
        /**
         * These accessors are declared after bad_comment even though their field comes earlier.
         * Mapping goes by property name, so their order has no effect.
         */
        public String getTransorder_punish() {
            return transorder_punish;
        }
    
        public void setTransorder_punish(String transorder_punish) {
            this.transorder_punish = transorder_punish;
        }
    
        public String getTransorder_punish_config() {
            return transorder_punish_config;
        }
    
        public void setTransorder_punish_config(String transorder_punish_config) {
            this.transorder_punish_config = transorder_punish_config;
        }
    }
}
