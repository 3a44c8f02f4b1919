/*
 * Looks up the teams a phone number belongs to and lists each team's name and identifier. The
 * number arrives as the "tel" intent extra, and fetchData sends it to the team lookup endpoint.
 * The callback appends one map per returned team to the teams list that the SimpleAdapter from
 * initVariables displays. initVariables runs before fetchData, so the adapter exists by the time
 * the callback calls notifyDataSetChanged on it.
 */
package com.evsatro.activity;

import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 查询手机号所属的团队及团队标识（登录时填写）
 */
public class CheckMultiTeamActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private ListView listView;

    /**
     * Backing list of the adapter, which reads it directly, so rows added here show after a notify
     * call. Each map holds a "team_name" key and a "team_id" key.
     */
    private final List<Map<String, String>> teams = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_check_multi_team);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("查找团队标识");
        listView = findViewById(R.id.list_view);
    }

    @Override
    protected void initVariables() {
        // Keys map to views by position: "team_name" fills text1 and "team_id" fills text2 of the
        // built-in two-line row.
        adapter = new SimpleAdapter(this, teams, android.R.layout.simple_list_item_2,
                new String[]{"team_name", "team_id"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        showProgressDialog();
        OkHttpUtils.get().url(UrlConstants.CHECK_MULTI_TEAM)
                .headers(CommonUtils.getHeader())
                .tag(CheckMultiTeamActivity.class)
                .addParams("tel", getIntent().getStringExtra("tel"))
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
                        // A null response and any code other than 200 both return before the list
                        // is touched, so the list keeps whatever it already held.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        JSONArray data = response.getJSONArray("data");
                        for (int i = 0; i < data.size(); i++) {
                            JSONObject team = data.getJSONObject(i);
                            Map<String, String> item = new HashMap<>();
                            item.put("team_name", team.getString("team_name"));
                            // The identifier is stored with its label already prepended, so the
                            // second line shows the label followed by the id, for example the
                            // label then "T01" for an id of "T01".
                            item.put("team_id", "团队标识：" + team.getString("team_id"));
                            teams.add(item);
                        }
                        // Rows are only appended, never replaced, and the list redraws only after
                        // this call.
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
