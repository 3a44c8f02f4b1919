/*
 * Shows the level rules as two lists that share one list of LevelDesc records, fetched once from
 * the level-description endpoint. initView binds the views, initVariables attaches a standard
 * adapter and an award adapter to the two list views, and fetchData starts the request. Both
 * adapters read levelDescs directly, so one successful response followed by two
 * notifyDataSetChanged calls refreshes both lists. Tapping the look link on an award row opens a
 * LevelCalcDialog with that row's two calculation descriptions.
 */
package com.evsatro.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.LevelDesc;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.LevelCalcDialog;
import com.evsatro.views.MyListView;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LevelDescriptionActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private MyListView lvLevelStandard, lvLevelReward;

    /**
     * Single backing list shared by both adapters; row i of either list, and the dialog opened
     * from award row i, all read the same element.
     */
    private List<LevelDesc> levelDescs = new ArrayList<>();
    private StandardAdapter standardAdapter;
    private AwardAdapter awardAdapter;

    /**
     * Icons are picked by row position: row 0 gets level1 and row 4 gets level5, so only positions
     * 0 to 4 have an icon.
     */
    private int[] levelIcons = new int[]{
            R.drawable.level1,
            R.drawable.level2,
            R.drawable.level3,
            R.drawable.level4,
            R.drawable.level5
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_level_description);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        lvLevelStandard = (MyListView) findViewById(R.id.lv_level_standard);
        lvLevelReward = (MyListView) findViewById(R.id.lv_level_reward);

        tvTitle.setText("等级说明");
        btnBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initVariables() {
        // Attaches adapters to the list views found in initView, so this must run after initView.
        standardAdapter = new StandardAdapter();
        lvLevelStandard.setAdapter(standardAdapter);
        awardAdapter = new AwardAdapter();
        lvLevelReward.setAdapter(awardAdapter);
    }

    @Override
    protected void fetchData() {
        getLevelDesc();
    }

    private void getLevelDesc() {
        // The dialog is dismissed at the start of both callbacks, so every way out of the request
        // closes it.
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_LEVEL_DESC)
                .headers(CommonUtils.getHeader())
                .tag(LevelDescriptionActivity.class)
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

                        // A null body is reported the same way as a network error.
                        if (jsonObject == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }

                        // Any code other than 200 shows the server's message and leaves both lists
                        // as they were.
                        if (jsonObject.getIntValue("code") != 200) {
                            CommonUtils.toast(jsonObject.getString("message"));
                            return;
                        }

                        // The data field is parsed as a JSON array of LevelDesc and appended;
                        // notifying both adapters redraws both lists from the same items.
                        levelDescs.addAll(JSON.parseArray(jsonObject.getString("data"), LevelDesc.class));
                        standardAdapter.notifyDataSetChanged();
                        awardAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Passes the tapped level's merchant and run calculation descriptions as Serializable entries
     * under merchantCalcDesc and runCalcDesc; position is the adapter row, so it indexes
     * levelDescs directly.
     */
    private void lookCalcDesc(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("merchantCalcDesc", levelDescs.get(position).getMerchant_calc_desc());
        bundle.putSerializable("runCalcDesc", levelDescs.get(position).getRun_calc_desc());
        LevelCalcDialog.newsInstance(bundle).show(getSupportFragmentManager(), "LevelCalcDialog");
    }

    /**
     * Rows of the standard list show each level's targets: order count, on-time scale and user
     * grade.
     */
    private class StandardAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return levelDescs.size();
        }

        @Override
        public Object getItem(int i) {
            return levelDescs.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;

            // A row is inflated only when no recycled view is passed in; its child views are
            // cached in a ViewHolder stored as the tag, so recycled rows skip the findViewById
            // lookups.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(LevelDescriptionActivity.this).inflate(R.layout.item_level_standard, null);

                holder.ivLevel = (ImageView) view.findViewById(R.id.iv_level);
                holder.tvLevelName = (TextView) view.findViewById(R.id.tv_level_name);
                holder.tvTargetOrderCount = (TextView) view.findViewById(R.id.tv_target_order_count);
                holder.tvTargetOntimeScale = (TextView) view.findViewById(R.id.tv_target_ontime_scale);
                holder.tvTargetUserGrade = (TextView) view.findViewById(R.id.tv_target_user_grade);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            LevelDesc levelDesc = levelDescs.get(i);
            holder.ivLevel.setImageResource(levelIcons[i]);
            holder.tvLevelName.setText(levelDesc.getLevel_name());
            holder.tvTargetOrderCount.setText(levelDesc.getTarget_order_count());
            // The on-time scale is shown with a percent sign appended, so a value of 95 displays
            // as 95%.
            holder.tvTargetOntimeScale.setText(levelDesc.getTarget_ontime_scale() + "%");
            holder.tvTargetUserGrade.setText(levelDesc.getTarget_user_grade());

            return view;
        }

        class ViewHolder {
            ImageView ivLevel;
            TextView tvLevelName, tvTargetOrderCount, tvTargetOntimeScale, tvTargetUserGrade;
        }
    }

    /**
     * Rows of the award list show each level's handled order count and award money, plus a link
     * that opens the calculation dialog.
     */
    private class AwardAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return levelDescs.size();
        }

        @Override
        public Object getItem(int i) {
            return levelDescs.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;

            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(LevelDescriptionActivity.this).inflate(R.layout.item_level_award, null);

                holder.ivLevel = (ImageView) view.findViewById(R.id.iv_level);
                holder.tvLevelName = (TextView) view.findViewById(R.id.tv_level_name);
                holder.tvHandOrderCount = (TextView) view.findViewById(R.id.tv_hand_order_count);
                holder.tvAwardMoney = (TextView) view.findViewById(R.id.tv_award_money);
                holder.tvLook = (TextView) view.findViewById(R.id.tv_look);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            LevelDesc levelDesc = levelDescs.get(i);
            holder.ivLevel.setImageResource(levelIcons[i]);
            holder.tvLevelName.setText(levelDesc.getLevel_name());
            holder.tvHandOrderCount.setText(levelDesc.getHand_order_count());
            holder.tvAwardMoney.setText(levelDesc.getAward_money());
            // The click listener is set again on every bind, so a recycled row opens the dialog
            // for the position it now shows, not the one it was created for.
            holder.tvLook.setOnClickListener(view1 -> lookCalcDesc(i));

            return view;
        }

        class ViewHolder {
            ImageView ivLevel;
            TextView tvLevelName, tvHandOrderCount, tvAwardMoney, tvLook;
        }
    }
}
