/*
 * Shows merchants from GET_TRANSFER_MERCHANTS in a three-column grid, filtered live by a search
 * box, and opens MerchantActivity for the tapped merchant. campusMerchantsAll holds the fetched
 * list, and campusMerchantsShow is the filtered copy the adapter draws. Each refresh, triggered by
 * becoming visible or by a swipe, starts the request and clears the search text.
 */
package com.evsatro.campus.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseFragment;
import com.evsatro.campus.activities.MerchantActivity;
import com.evsatro.campus.adapters.MerchantAdapter;
import com.evsatro.campus.model.CampusMerchant;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ReceivingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,  IRecyclerViewItemClick {

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    private MaterialEditText etSearch;

    private MerchantAdapter adapter;
    /**
     * The full fetched list; the search filter always rebuilds from it.
     */
    private List<CampusMerchant> campusMerchantsAll = new ArrayList<>();
    /**
     * The list passed to the adapter; it is refilled in place on every search or fetch.
     */
    private List<CampusMerchant> campusMerchantsShow = new ArrayList<>();
    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_receiving, container, false);
        etSearch = view.findViewById(R.id.et_search);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);
    }

    @Override
    protected void initVariables() {
        adapter = new MerchantAdapter(campusMerchantsShow);
        adapter.setIRecyclerViewItemClick(this);
        mRecyclerView.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                campusMerchantsShow.clear();
                for (CampusMerchant c :
                        campusMerchantsAll) {
                    if (c.getMerchant_name().contains(s)){
                        campusMerchantsShow.add(c);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void fetchData() {
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        if (isVisibleToUser){
            onRefresh();
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, MerchantActivity.class);
        // The merchant is passed as an Intent extra, so CampusMerchant must be Serializable or
        // Parcelable.
        intent.putExtra("campusMerchant", campusMerchantsShow.get(position));
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        getMerchants();
        // Clearing the box fires afterTextChanged at once, and that rebuilds the view from the old
        // data. The asynchronous response later replaces both lists.
        etSearch.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void getMerchants() {
        OkHttpUtils.get()
                .url(UrlConstants.GET_TRANSFER_MERCHANTS)
                .headers(CommonUtils.getHeader())
                .tag(ReceivingFragment.class)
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
                        // A body code other than 200 shows the server message and keeps the
                        // current lists.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            campusMerchantsShow.clear();
                            campusMerchantsAll.clear();
                            // Here "data" is the merchant array itself. Both lists are replaced,
                            // so any search filter is dropped until the user types again.
                            campusMerchantsAll.addAll(JSON.parseArray(response.getString("data"), CampusMerchant.class));
                            campusMerchantsShow.addAll(campusMerchantsAll);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
