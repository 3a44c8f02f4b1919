/*
 * Lists stations from GET_STATION_STAT and opens StationActivity for the tapped one. The station
 * list is reloaded every time the fragment becomes visible and on each swipe. Each successful
 * response replaces the list in place before the adapter is notified. newInstance is the factory
 * that stores a string argument in the fragment's arguments bundle under ARG_PARAM.
 */
package com.evsatro.campus.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseFragment;
import com.evsatro.campus.activities.StationActivity;
import com.evsatro.campus.adapters.StationAdapter;
import com.evsatro.campus.model.Station;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IRecyclerViewItemClick {
    /**
     * Bundle key used by newInstance for the string argument.
     */
    private static String ARG_PARAM = "param_key";
    private String argParam;

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    private StationAdapter adapter;
    /**
     * Shared with the adapter and replaced in place by each successful fetch.
     */
    private List<Station> stations = new ArrayList<>();

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_station, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);
    }

    @Override
    protected void initVariables() {
        adapter = new StationAdapter(stations);
        adapter.setIRecyclerViewItemClick(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        // Reloads on every change to visible, so returning to this page shows current data.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is switched off by both the error and the response callbacks.
        mRefreshLayout.setRefreshing(true);
        getStationStat();
    }

    private void getStationStat() {
        OkHttpUtils.get()
                .url(UrlConstants.GET_STATION_STAT)
                .headers(CommonUtils.getHeader())
                .tag(StationFragment.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRefreshLayout.setRefreshing(false);
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        mRefreshLayout.setRefreshing(false);
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Only a body code of 200 replaces the list. Otherwise the server message
                        // is shown and the old stations stay.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            stations.clear();
                            // Here "data" is the station array itself.
                            stations.addAll(JSON.parseArray(response.getString("data"), Station.class));
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, StationActivity.class);
        // Passing the Station as an extra requires it to be Serializable or Parcelable.
        intent.putExtra("station", stations.get(position));
        startActivity(intent);
    }

    /**
     * The parameter is placed in the arguments bundle, which the framework restores when it
     * recreates the fragment.
     */
    public static StationFragment newInstance(String param) {
        StationFragment fragment = new StationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM, param);
        fragment.setArguments(bundle);
        return fragment;
    }

}
