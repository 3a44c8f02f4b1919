/*
 * Pages through nearby teams with infinite scroll and lets the user send a connect request to a
 * team. fetchData loads the first page, and later pages load when the scroll listener reaches the
 * end, guarded by isLoading and isNoMore. Both kinds of request go through doHttp and return to
 * onHttpRequest, which tells them apart by request code.
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.adapters.NearbyTeamAdapter;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.NearbyTeam;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 附近的团队
 */
public class NearbyTeamActivity extends BaseActivity implements View.OnClickListener, NearbyTeamAdapter.INearbyTeam {

    private ImageButton btnBack;
    private TextView tvTitle;
    private RecyclerView mRecyclerView;
    private LoadMoreWrapper adapter;

    /**
     * Backing list shared with NearbyTeamAdapter. Pages are appended here, and positions in
     * onConnect index into it.
     */
    private List<NearbyTeam> nearbyTeams = new ArrayList<>();
    /**
     * The next page to request, advanced only after a non-empty page arrives.
     */
    private int mPage = 1;
    private final int GET_NEAR_TEAM = 1;
    private final int CONNECT = 2;
    /**
     * isLoading blocks overlapping page requests, and isNoMore stops paging after an empty page.
     */
    private boolean isLoading = false;
    private boolean isNoMore = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_nearby_tuandui);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

    }

    @Override
    protected void initVariables() {
        NearbyTeamAdapter nearbyTeamAdapter = new NearbyTeamAdapter(nearbyTeams);
        nearbyTeamAdapter.setListener(this);
        adapter = new LoadMoreWrapper(nearbyTeamAdapter);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Both flags must be clear, and the footer switches to its loading state before
                // the request goes out.
                if (!isNoMore && !isLoading) {
                    // loading
                    adapter.setLoadState(adapter.LOADING);
                    load();
                    isLoading = true;
                }
            }
        });
    }

    @Override
    protected void fetchData() {
        // The first page shows the progress dialog, while scroll-triggered pages use the footer
        // instead.
        showProgressDialog();
        load();
    }

    @Override
    protected void onHttpRequest(int requestCode, JSONObject object) {
        // The dialog is dismissed on every response, connect results included.
        dismissProgressDialog();
        super.onHttpRequest(requestCode, object);
        // A null or failed page response still clears isLoading and resets the footer, so a later
        // scroll can retry. mPage is unchanged, so the same page is requested again.
        if (requestCode == GET_NEAR_TEAM && (object == null || object.getIntValue("code") != 200)) {
            isLoading = false;
            adapter.setLoadState(adapter.LOADING_COMPLETE);
        }
        if (object == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        if (object.getIntValue("code") != 200) {
            CommonUtils.toast(object.getString("message"));
            return;
        }
        switch (requestCode) {
            case GET_NEAR_TEAM:
                isLoading = false;
                // The data string is parsed as a JSON object, and its list field is parsed as an
                // array of NearbyTeam.
                List<NearbyTeam> nearbyTeamList = JSON.parseArray(JSON.parseObject(object.getString("data")).getString("list"), NearbyTeam.class);
                // For example, if page 1 returns 10 teams they are appended and mPage becomes 2.
                // If page 2 then returns none, the footer shows the end and no further page is
                // requested.
                if (nearbyTeamList.size() == 0) {
                    // no more data
                    adapter.setLoadState(adapter.LOADING_END);
                    isNoMore = true;
                } else {
                    nearbyTeams.addAll(nearbyTeamList);
                    adapter.notifyDataSetChanged();
                    // page loaded
                    adapter.setLoadState(adapter.LOADING_COMPLETE);
                    mPage++;
                    isNoMore = false;
                }
                break;
            case CONNECT:
                CommonUtils.toast("消息发送成功");
                break;
        }
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mPage));
        doHttp(GET_NEAR_TEAM, HttpMethod.GET, UrlConstants.GET_NEAR_TEAM, params, NearbyTeamActivity.class);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void onConnect(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        // Sends type "2" with the team id of the tapped row. Success is reported in onHttpRequest
        // under CONNECT.
        map.put("object_id", nearbyTeams.get(position).getTeam_id());
        doHttp(CONNECT, HttpMethod.POST, UrlConstants.CONNECT, map, NearbyTeamActivity.class);
    }
}
