/*
 * Shows the merchants that have waiting orders as a pull-to-refresh list. A swipe, the first data
 * load and a tap on the empty-state panel all run onRefresh, which shows the spinner and sends one
 * GET request. The response callback stops the spinner, then either shows the empty panel or
 * replaces the shared merchants list that the inner Adapter reads from. Tapping a row opens
 * MerchantOrderActivity with that merchant, and tapping its phone number places a call.
 */
package com.evsatro.center.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseFragment;
import com.evsatro.center.activity.MerchantOrderActivity;
import com.evsatro.center.model.CenterMerchant;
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

public class MerchantFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout llNoOrder;
    /**
     * Written only by the response callback and read by the adapter by position. A non-empty
     * result replaces its contents, while an empty one hides the list but keeps the old entries.
     */
    private List<CenterMerchant> merchants = new ArrayList<>();

    private Adapter adapter;
    private LoadMoreWrapper loadMoreWrapper;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_center_wait_order, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        llNoOrder = (LinearLayout) view.findViewById(R.id.ll_no_order);
        // Lets the user retry from the empty state, because onClick routes this view to onRefresh.
        llNoOrder.setOnClickListener(this);

        //使用RecyclerViewNoBugLinearLayoutManager
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        // 设置下拉时的颜色变化，这里设置4种颜色循环
        mRefreshLayout.setColorSchemeColors(
                Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        //使内容自适应布局
        mRefreshLayout.measure(0, 0);
        //调用重写的onRefresh方法
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initVariables() {
        // The RecyclerView is given the LoadMoreWrapper, not this adapter, so the wrapper controls
        // the row display. This needs initViews to have run first, because mRecyclerView is used
        // here.
        adapter = new Adapter();
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        mRecyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void fetchData() {
        // Goes through onRefresh rather than getMerchants so the spinner also shows on the first
        // load.
        onRefresh();
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_center_wait_order, parent, false);
            ViewHolder viewHolder = new ViewHolder(itemView);

            viewHolder.tvTel.setOnClickListener(view -> {
                // The position is read when the click happens, not when the holder is created,
                // because a holder is reused for other rows as the list scrolls.
                CenterMerchant merchant = merchants.get(viewHolder.getLayoutPosition());
                CommonUtils.call(mActivity, merchant.getTel());
            });

            viewHolder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(mActivity, MerchantOrderActivity.class);
                // The cast needs CenterMerchant to implement Parcelable, or it throws
                // ClassCastException at the first tap.
                intent.putExtra("merchant", (Parcelable) merchants.get(viewHolder.getLayoutPosition()));
                startActivity(intent);
            });

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CenterMerchant item = merchants.get(position);
            holder.tvMerchantName.setText(item.getMerchant_name());
            // For example, a count of 5 shows as "订单数：5笔". The %s also accepts a null count and
            // prints "null".
            holder.tvOrderNum.setText(String.format("订单数：%s笔", item.getCount()));
            holder.tvTel.setText(item.getTel());
        }

        @Override
        public int getItemCount() {
            return merchants.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvMerchantName;
            TextView tvOrderNum;
            TextView tvTel;
            LinearLayout llGetTel;
            LinearLayout llTel;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
                tvOrderNum = itemView.findViewById(R.id.tv_order_num);
                tvTel = itemView.findViewById(R.id.tv_tel);
                llGetTel = itemView.findViewById(R.id.ll_get_tel);
                llTel = itemView.findViewById(R.id.ll_tel);
            }
        }
    }

    /**
     * 获取商户列表
     */
    private void getMerchants() {
        OkHttpUtils.get()
                .url(UrlConstants.GET_CENTER_WAIT_MERCHANTS)
                .headers(CommonUtils.getHeader())
                .tag(MerchantOrderActivity.class)
                .build().execute(new JSONCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // The spinner is stopped before anything else on both the error path and the
                // response path, so it does not keep spinning after a failure.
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
                // Any code other than 200 is treated as a failure, and the server's message field
                // is shown.
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                    return;
                }
                // The data field is taken as a JSON string and parsed into a list. A missing field
                // or an empty array both lead to the empty state.
                List<CenterMerchant> list = JSON.parseArray(response.getString("data"), CenterMerchant.class);
                if (list == null || list.isEmpty()) {
                    llNoOrder.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    llNoOrder.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // The list is cleared and refilled rather than appended to, so a refresh never
                    // shows duplicate rows.
                    merchants.clear();
                    merchants.addAll(list);
                    // Runs after merchants is refilled, so the wrapper sees the new rows when it
                    // updates its footer state.
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner is set by code because this path is also reached from fetchData and the
        // empty-panel tap, not only from a swipe gesture.
        mRefreshLayout.setRefreshing(true);
        getMerchants();
    }

    @Override
    public void onClick(View view) {
        // Only the empty-state panel is registered with this listener. Any other id falls through
        // and does nothing.
        switch(view.getId()){
            case R.id.ll_no_order:
                onRefresh();
                break;
        }
    }
}
