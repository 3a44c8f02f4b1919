/*
 * Loads the list of center sites in a single request and shows it in a pull-to-refresh list. Both
 * fetchData and a user pull go through onRefresh. onRefresh turns on the spinner and calls
 * getStations; its callback turns the spinner off and, on a success code, replaces the stations
 * list. The inner Adapter reads stations by position and is wrapped in a LoadMoreWrapper. Because
 * the whole list comes back in one response, the footer is set straight to its end state and no
 * scroll listener loads more pages.
 */
package com.evsatro.center.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseFragment;
import com.evsatro.center.model.CenterStation;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;

    private LoadMoreWrapper adapter;

    private List<CenterStation> stations = new ArrayList<>();

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_center_station, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // This fragment handles pull gestures itself: each pull reloads the full list through
        // onRefresh.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initVariables() {
        // The wrapper adds the footer row, so notifications and the load-state change in
        // getStations go to the wrapper, not to the inner adapter.
        adapter = new LoadMoreWrapper(new Adapter());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        // The first load goes through the same path as a manual pull, so the spinner is shown
        // while the request runs.
        onRefresh();
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        @NonNull
        @Override
        public Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_station, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull Adapter.ViewHolder holder, int position) {
            // Position indexes stations directly; getItemCount reports the size of that same list.
            CenterStation station = stations.get(position);
            holder.tvStationName.setText(station.getSite_name());
            holder.tvStationAddress.setText(station.getSite_address());
            holder.tvSurplus.setText(station.getSurplus());
            holder.tvAcceptNum.setText(station.getAccept_num());
            holder.tvTransferConfirm.setText(station.getTransfer_confirm());
        }

        @Override
        public int getItemCount() {
            return stations.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvStationName;
            TextView tvStationAddress;
            TextView tvAcceptNum;
            TextView tvTransferConfirm;
            TextView tvSurplus;

            public ViewHolder(View itemView) {
                super(itemView);
                tvStationName = itemView.findViewById(R.id.tv_station_name);
                tvStationAddress = itemView.findViewById(R.id.tv_station_address);
                tvAcceptNum = itemView.findViewById(R.id.tv_accept_num);
                tvTransferConfirm = itemView.findViewById(R.id.tv_transfer_confirm);
                tvSurplus = itemView.findViewById(R.id.tv_surplus);
            }
        }
    }

    /**
     * Sends a GET with the shared headers and tags it with this class, so OkHttpUtils can cancel
     * it by tag. The callback changes the fields of this fragment.
     */
    private void getStations() {
        OkHttpUtils.get()
                .url(UrlConstants.GET_CENTER_SITE_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(StationFragment.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The spinner is stopped first in both callbacks, so a failed request
                        // doesn't leave it spinning.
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

                        // A body whose code isn't 200 only shows the server's message, and the
                        // rows already on screen stay as they were.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // The list is cleared before the parse, so a refresh replaces the rows
                            // rather than appending them. If "data" parses to null, the list stays
                            // empty, and the notify call still clears the screen.
                            stations.clear();
                            List<CenterStation> list = JSON.parseArray(response.getString("data"), CenterStation.class);
                            if (list != null) stations.addAll(list);
                            adapter.notifyDataSetChanged();
                            // 3: no more items to load
                            adapter.setLoadState(adapter.LOADING_END);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on here because fetchData calls this method directly, without any
        // pull gesture that would start it.
        mRefreshLayout.setRefreshing(true);
        getStations();
    }
}
