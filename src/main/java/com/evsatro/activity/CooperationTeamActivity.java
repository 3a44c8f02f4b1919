/*
 * Shows the courier's cooperating teams in a RecyclerView and lets the user switch the current
 * team or end a cooperation. onCreate picks one of three paths from the global user's team id and
 * the is_oem resource. With team id "0", an OEM build loads join appeals and a non-OEM build shows
 * an empty page; any other id loads the related teams. Both loaders refill the merchants list,
 * which the adapter also holds, then toggle the empty pages, notice and list before notifying the
 * adapter. Row taps confirm and then call selectTeam, while the dismiss button, visible only in
 * edit mode, leads to onDismiss and a forced re-login.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.application.RunFastApplication;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpGetUtils;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.CooperationMerchant;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/*
* 
* 合作团队
*
* */
public class CooperationTeamActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private Button btnEdit;
    /**
     * Activity-side copy of the adapter's mode (0 normal, 1 edit); onClick flips it and pushes it
     * into the adapter, so the two must always change together.
     */
    private int adapterStatus = 0;
    /**
     * One list shared by reference with the adapter; the loaders clear and refill this same
     * instance, so the adapter sees new rows after notifyDataSetChanged without being handed a new
     * list.
     */
    private ArrayList<CooperationMerchant> merchants = new ArrayList<>();
    /**
     * Stays "" when the user's team id is null or empty, so only a real "0" from the user can
     * reach the team-id-0 branches in onCreate.
     */
    private String team_id = "";
    /**
     * Intent extra, default 0; when it is 1, neither the back button nor the system back key
     * closes this screen.
     */
    private int need_select_team;
    private CooperationTeamAdapter adapter;
    /**
     * Empty-state pages for OEM and non-OEM builds; every branch below either shows one of them
     * and hides the other, or leaves both hidden.
     */
    private LinearLayout llNoTuanduiOEM;
    private LinearLayout llNoTuandui;
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperation_tuandui);
        initView();
        // The adapter is attached before any request is sent, so every loader callback has an
        // adapter to notify.
        adapter = new CooperationTeamAdapter(merchants);
        mRecyclerView.setAdapter(adapter);
        need_select_team = getIntent().getIntExtra("need_select_team", 0);
        // The user's team id replaces the "" default only when it is non-null and non-empty.
        if (GlobalVariables.INSTANCE.getUser().getTeam().getTeam_id() != null && !GlobalVariables.INSTANCE.getUser().getTeam().getTeam_id().isEmpty()) {
            team_id = GlobalVariables.INSTANCE.getUser().getTeam().getTeam_id();
        }
        // Worked cases: id "0" with is_oem 1 loads appeals; id "0" with is_oem 0 shows the blank
        // page; id "" or "12", or "0" with any other is_oem value, falls to getRelateTeams.
        if (team_id.equals("0") && getResources().getInteger(R.integer.is_oem) == 1) { // 团队id=0，仅oem请求申请列表
            getTeamJoinAppeals();
        } else if (team_id.equals("0") && getResources().getInteger(R.integer.is_oem) == 0) { //团队id=0 且不是oem模式显示空白页面
            // No request is made on this path; the screen only shows the non-OEM empty page.
            llNoTuandui.setVisibility(View.VISIBLE);
            llNoTuanduiOEM.setVisibility(View.GONE);
            tvNotice.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else { // 正常获取团队列表
            getRelateTeams();
        }
    }

    private void initView() {
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvNotice = findViewById(R.id.tv_notice);
        llNoTuanduiOEM = findViewById(R.id.ll_no_tuandui_oem);
        llNoTuandui = findViewById(R.id.ll_no_tuandui);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        btnEdit = findViewById(R.id.btn_edit);
        btnEdit.setOnClickListener(this);
        tvTitle.setText("合作团队");
    }

    /*
     * 请求oem入驻申请列表
     * */
    private void getTeamJoinAppeals() {
        OkHttpUtils.get()
                .url(UrlConstants.GET_TEAM_JOIN_APPEAL)
                .tag(CooperationTeamActivity.class)
                .headers(CommonUtils.getHeader())
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // A null parsed body counts as a network failure, and any code other than
                        // 200 shows the server message and leaves the list untouched.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                        } else if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {

                            // Clearing before addAll replaces the rows instead of appending, so
                            // repeated loads never duplicate entries.
                            merchants.clear();
                            // Each element of the data array becomes one row.
                            merchants.addAll(JSON.parseArray(response.getString("data"), CooperationMerchant.class));
                            // With no appeals the OEM empty page shows. In both outcomes the edit
                            // button is hidden, so dismiss buttons can't be revealed on this path.
                            if (merchants.size() == 0) {
                                llNoTuanduiOEM.setVisibility(View.VISIBLE);
                                llNoTuandui.setVisibility(View.GONE);
                                tvNotice.setVisibility(View.GONE);
                                btnEdit.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                llNoTuandui.setVisibility(View.GONE);
                                llNoTuanduiOEM.setVisibility(View.GONE);
                                tvNotice.setVisibility(View.VISIBLE);
                                tvNotice.setText("系统已提交您的入驻申请，待团队审核通过后方可达成合作");
                                btnEdit.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /*
     * 合作团队列表
     * */
    private void getRelateTeams() {
        // Connectivity is checked first; when offline, nothing is sent and the current list stays
        // as it was.
        if (HttpGetUtils.isOpenNetwork(this)) {
            OkHttpUtils.get()
                    .url(UrlConstants.GET_RELATE_TEAMS)
                    .headers(CommonUtils.getHeader())
                    .tag(CooperationTeamActivity.class)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            CommonUtils.toast("请稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // A body that isn't valid JSON ends in the catch below with a
                                // retry toast.
                                JSONObject object = JSON.parseObject(response);
                                if (object.getIntValue("code") == 200) {
                                    merchants.clear();
                                    merchants.addAll(JSON.parseArray(object.getString("data"), CooperationMerchant.class));
                                    // When there are no teams, the empty page follows is_oem (1
                                    // shows the OEM page, 0 the plain one). For any other value
                                    // neither page shows, but the notice, edit button and list are
                                    // still hidden.
                                    if (merchants.size() == 0) {
                                        if (getResources().getInteger(R.integer.is_oem) == 1) {
                                            llNoTuanduiOEM.setVisibility(View.VISIBLE);
                                            llNoTuandui.setVisibility(View.GONE);
                                        } else if (getResources().getInteger(R.integer.is_oem) == 0) {
                                            llNoTuanduiOEM.setVisibility(View.GONE);
                                            llNoTuandui.setVisibility(View.VISIBLE);
                                        }
                                        tvNotice.setVisibility(View.GONE);
                                        btnEdit.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    } else {
                                        llNoTuandui.setVisibility(View.GONE);
                                        llNoTuanduiOEM.setVisibility(View.GONE);
                                        // When there are teams, the notice keeps whatever text it
                                        // already had, and btnEdit's visibility isn't touched
                                        // here, so it stays as it was last left.
                                        tvNotice.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // On a non-200 code only the server message is shown; the
                                    // previous rows remain.
                                    CommonUtils.toast(object.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonUtils.toast("请稍后重试");
                            }
                        }
                    });
        } else {
            CommonUtils.toast("没有网络连接，请连接网络");
        }
    }

    /**
     * An inner (non-static) class, because binding calls the activity's getResources, onDismiss
     * and itemClick directly.
     */
    public class CooperationTeamAdapter extends RecyclerView.Adapter<CooperationTeamAdapter.ViewHolder> {

        /**
         * 0普通模式  1编辑模式（显示解除合作按钮）
         */
        private int status = 0;
        /**
         * The same instance as the activity's merchants, so a position here indexes the same team
         * that onDismiss and itemClick read with merchants.get(position).
         */
        private ArrayList<CooperationMerchant> mData;

        public CooperationTeamAdapter(ArrayList<CooperationMerchant> mData) {
            this.mData = mData;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cooperation_tuandui, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CooperationMerchant merchant = mData.get(position);
            holder.tvName.setText(merchant.getTeam_name());
            holder.tvTel.setText(merchant.getTel());
            holder.tvAddress.setText(merchant.getAddress());
            // The dismiss button appears only in edit mode (status 1).
            holder.btnDismissCooperation.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
            // The check mark shows when selected is "1"; INVISIBLE rather than GONE keeps its
            // space in the row.
            holder.ivSelect.setVisibility("1".equals(merchant.getSelected()) ? View.VISIBLE : View.INVISIBLE);
            // Listeners are set again on every bind, so a recycled holder acts on the position it
            // is bound to now.
            holder.btnDismissCooperation.setOnClickListener(view -> onDismiss(position));
            holder.itemView.setOnClickListener(view -> itemClick(position));
            // This has to follow setOnClickListener, which makes the view clickable; in edit mode
            // it turns row taps off so that only the dismiss button responds.
            holder.itemView.setClickable(status == 0);
            // A non-empty appeal_status overrides the edit-mode rule: the dismiss button is hidden
            // and a status label is shown, "0" in blue as pending review and "-1" in red as
            // rejected.
            if (!TextUtils.isEmpty(merchant.getAppeal_status())) {
                holder.btnDismissCooperation.setVisibility(View.GONE);
                holder.tvStatus.setVisibility(View.VISIBLE);
                if (merchant.getAppeal_status().equals("0")) {
                    holder.tvStatus.setText("审核中");
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.text_blue));
                } else if (merchant.getAppeal_status().equals("-1")) {
                    holder.tvStatus.setText("被拒绝");
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.text_red));
                }
            } else {
                // With no appeal_status, dismiss visibility follows the mode again and the status
                // label is hidden, which clears any label left on a recycled holder.
                holder.btnDismissCooperation.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
                holder.tvStatus.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Rebinds every row so that dismiss buttons and row clickability follow the new mode.
         */
        public void setStatus(int status) {
            this.status = status;
            notifyDataSetChanged();
        }

        /**
         * Looks up each row's views once per inflated item, so binding doesn't repeat the
         * findViewById calls.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivSelect;
            TextView tvName;
            TextView tvTel;
            TextView tvAddress;
            TextView tvAddr;
            Button btnDismissCooperation;
            TextView tvStatus;

            public ViewHolder(View view) {
                super(view);
                this.ivSelect = view.findViewById(R.id.iv_select);
                this.tvName = view.findViewById(R.id.tv_name);
                this.tvTel = view.findViewById(R.id.tv_tel);
                this.btnDismissCooperation = view.findViewById(R.id.btn_dismiss_cooperation);
                this.tvAddr = view.findViewById(R.id.tvAddr);
                this.tvAddress = view.findViewById(R.id.tv_address);
                this.tvStatus = view.findViewById(R.id.tv_status);
            }
        }
    }

    /*
     * 解除合作
     * */
    private void onDismiss(int position) {
        // Asks for confirmation before ending cooperation with the team at position, then posts
        // that team's team_id to the cancel endpoint.
        new AlertDialog.Builder(CooperationTeamActivity.this)
                .setTitle("解除合作")
                .setMessage("是否解除与<" + merchants.get(position).getTeam_name() + ">" + "的合作关系? 解除后关联后，需重新登录。" +
                        "方可继续正常使用")
                .setNegativeButton("否", (di, which) -> {
                    di.dismiss();
                })
                .setPositiveButton("确认", (dialog, which) -> {
                    // Connectivity is checked against the application context; when offline, the
                    // dialog closes with a toast and no request is sent.
                    if (HttpGetUtils.isOpenNetwork(RunFastApplication.getAppInstance())) {
                        OkHttpUtils.post()
                                .url(UrlConstants.CANCEL_COURIER_RELATE_TEAM)
                                .headers(CommonUtils.getHeader())
                                .addParams("team_id", String.valueOf(merchants.get(position).getTeam_id()))
                                .tag(CooperationTeamActivity.class)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        CommonUtils.toast("请稍后重试");
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        try {
                                            JSONObject object = JSON.parseObject(response);
                                            // On success the list is reloaded and the
                                            // non-cancelable re-login dialog opens, matching the
                                            // warning in the confirm message.
                                            if (object.getIntValue("code") == 200) {
                                                dialog.dismiss();
                                                getRelateTeams();
                                                quitLogin();
                                            } else {
                                                // On a server refusal the list is still reloaded,
                                                // and the server message is shown in its own dialog.
                                                getRelateTeams();
                                                dialog.dismiss();
                                                new AlertDialog.Builder(CooperationTeamActivity.this)
                                                        .setMessage(object.getString("message"))
                                                        .setPositiveButton("知道了", (di, which) -> {
                                                            di.dismiss();
                                                        })
                                                        .show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            CommonUtils.toast("请稍后重试");
                                            dialog.dismiss();
                                        }
                                    }
                                });
                    } else {
                        dialog.dismiss();
                        CommonUtils.toast("没有网络连接，请连接网络");
                    }
                })
                .show();
    }

    private void quitLogin() {
        // setCancelable(false) leaves the re-login button, which calls CommonUtils.logout(), as
        // the only way to close the dialog.
        new AlertDialog.Builder(CooperationTeamActivity.this)
                .setTitle("解除成功")
                .setMessage("需重新登录,方可继续正常使用")
                .setCancelable(false)
                .setPositiveButton("重新登录", (di, which) -> {
                    CommonUtils.logout();
                })
                .show();
    }

    /*
     * 切换团队
     * */
    private void selectTeam(int position) {
        // Posts the chosen team_id; only a 200 reply changes screens.
        OkHttpUtils.post()
                .url(UrlConstants.SELECT_TEAM)
                .headers(CommonUtils.getHeader())
                .addParams("team_id", merchants.get(position).getTeam_id())
                .tag(CooperationTeamActivity.class)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = JSON.parseObject(response);
                            if (object.getIntValue("code") == 200) {
                                CommonUtils.toast("切换成功");
                                Intent intent = new Intent(CooperationTeamActivity.this, NormalModeActivity.class);
                                // NEW_TASK together with CLEAR_TASK starts NormalModeActivity in a
                                // fresh task, dropping this screen and everything under it, which
                                // also releases the need_select_team lock.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                CommonUtils.toast(object.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonUtils.toast("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // With need_select_team 1 the user can't leave until a team is picked;
                // onBackPressed applies the same rule to the system back key.
                if (need_select_team == 1) {
                    CommonUtils.toast("请选择团队");
                } else {
                    finish();
                }
                break;
            case R.id.btn_edit:
                // Toggles between 0 and 1 and sets the button label to the action the next tap
                // will take.
                if (adapterStatus == 0) {
                    adapterStatus = 1;
                    adapter.setStatus(adapterStatus);
                    btnEdit.setText("取消编辑");
                } else {
                    adapterStatus = 0;
                    adapter.setStatus(adapterStatus);
                    btnEdit.setText("编辑");
                }
                break;
        }
    }

    /**
     * Reached only through row taps, which are disabled in edit mode. Confirming calls selectTeam;
     * cancelling just closes the dialog.
     */
    private void itemClick(int position) {
        new AlertDialog.Builder(CooperationTeamActivity.this)
                .setMessage("确认切换<" + merchants.get(position).getTeam_name() + ">为当前服务团队？")
                .setPositiveButton("确认", (di, which) -> {
                    selectTeam(position);
                })
                .setNegativeButton("取消", (di, which) -> {
                    di.dismiss();
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Same lock as the back button in onClick: with need_select_team 1 the default back
        // handling is skipped.
        if (need_select_team == 1) {
            CommonUtils.toast("请选择团队");
        } else {
            super.onBackPressed();
        }
    }

}
