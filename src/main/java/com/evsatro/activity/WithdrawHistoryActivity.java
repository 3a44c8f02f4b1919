/*
 * Shows withdrawal records as a paged list with pull-to-refresh and scroll-to-load-more. fetchData
 * either shows a notice when the courier_withdraw_type extra is empty or requests the first page.
 * load sends the current mPage, and onHttpRequest merges each reply into withdrawRecords, which
 * the inner Adapter renders through a LoadMoreWrapper. The scroll listener, onRefresh and
 * onHttpRequest share the flags mPage, isLoading, isRefresh, refreshPending and isNoMore. Together
 * these flags decide whether a reply replaces or extends the list and whether more pages are
 * requested.
 */
package com.evsatro.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.WithdrawRecord;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawHistoryActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private LoadMoreWrapper adapter;
    private List<WithdrawRecord> withdrawRecords = new ArrayList<>();
    /**
     * Next page to request; starts at 1, is reset to 1 by onRefresh and advances only after a
     * non-empty page arrives.
     */
    private int mPage = 1;
    /**
     * Set only by the load-more path, so only a load-more in flight causes a refresh to be
     * deferred.
     */
    private boolean isLoading = false;
    /**
     * Read when a reply arrives: true makes the reply replace the list, false appends it.
     */
    private boolean isRefresh = true;
    private boolean refreshPending = false; // 加载更多期间请求的刷新
    /**
     * Set by an empty load-more page, which stops further load-more; only a later reply with
     * records clears it.
     */
    private boolean isNoMore = false;
    private LinearLayout llNoBalance;
    private TextView tvNoBalance;
    private String courier_withdraw_type = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_withdraw_history);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        tvTitle.setText("提现记录");
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        llNoBalance = findViewById(R.id.ll_no_balance);
        tvNoBalance = findViewById(R.id.tv_no_balance);
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initVariables() {
        // Uses mRecyclerView, so initView must already have assigned it.
        courier_withdraw_type=getIntent().getStringExtra("courier_withdraw_type");
        adapter = new LoadMoreWrapper(new Adapter());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Skips the scroll trigger while a page request is in flight or after the last
                // page was reached.
                if (isNoMore || isLoading) {
                    return;
                }
                adapter.setLoadState(adapter.LOADING);
                isRefresh = false;
                load();
                isLoading = true;
            }
        });
    }

    @Override
    protected void fetchData() {
        // An empty extra shows the notice instead of the list and sends no request.
        if (courier_withdraw_type.equals("")){
            llNoBalance.setVisibility(View.VISIBLE);
            tvNoBalance.setText("团队未开启配送员自主提现功能\n暂无资金记录");
            mRecyclerView.setVisibility(View.GONE);
        }else{
            // isRefresh starts true, so this first reply replaces the empty list.
            mRefreshLayout.setRefreshing(true);
            load();
        }
    }

    @Override
    protected void onHttpRequest(int requestType, JSONObject result) {
        mRefreshLayout.setRefreshing(false);
        isLoading = false;
        // If onRefresh had reset mPage and isRefresh while page N was in flight, page N's reply
        // would be taken as a refresh and shown as page 1. The refresh is therefore deferred and
        // runs here, and the stale reply is dropped.
        if (refreshPending) {
            refreshPending = false;
            onRefresh();
            return;
        }
        // Null and non-200 replies leave the rows untouched and only take the footer out of its
        // loading state.
        if (result == null) {
            adapter.setLoadState(adapter.LOADING_COMPLETE);
            CommonUtils.toast("网络异常");
            return;
        }
        if (result.getInteger("code") != 200) {
            adapter.setLoadState(adapter.LOADING_COMPLETE);
            CommonUtils.toast(result.getString("message"));
            return;
        }
        switch (requestType) {
            case GET_WITHDRAW_LIST:
                isLoading = false;
                List<WithdrawRecord> data = JSON.parseArray(result.getString("data"), WithdrawRecord.class);
                // Old rows are cleared before the empty check, so an empty refresh leaves an empty
                // list under the notice.
                if (isRefresh) {
                    withdrawRecords.clear();
                    adapter.notifyDataSetChanged();
                }
                if (isRefresh && data.size() == 0) {
                    llNoBalance.setVisibility(View.VISIBLE);
                    tvNoBalance.setText("没有记录");
                    return;
                } else {
                    llNoBalance.setVisibility(View.GONE);
                }

                // Example: page 2 returning 10 records appends them and moves mPage from 2 to 3.
                // If page 3 then returns an empty array, the footer switches to its end state and
                // onLoadMore stops requesting.
                if (data.size() == 0) {
                    //没有更多数据了
                    adapter.setLoadState(adapter.LOADING_END);
                    isNoMore = true;
                } else {
                    withdrawRecords.addAll(data);
                    adapter.notifyDataSetChanged();
                    adapter.setLoadState(adapter.LOADING_COMPLETE);
                    isNoMore = false;
                    mPage += 1;
                }
                break;

        }
    }

    /**
     * Request id passed to doHttp and matched in onHttpRequest's switch.
     */
    private final int GET_WITHDRAW_LIST = 1;

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mPage));
        doHttp(GET_WITHDRAW_LIST, HttpMethod.GET, UrlConstants.GET_WITHDRAW_LIST, params, WithdrawHistoryActivity.class);
    }


    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        // During load-more the refresh is only recorded; onHttpRequest calls onRefresh again when
        // that reply arrives.
        if (isLoading) {
            refreshPending = true;
            return;
        }
        // mPage is reset but isNoMore is not; only a refreshed reply that has records clears
        // isNoMore.
        mPage = 1;
        isRefresh = true;
        load();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            WithdrawRecord record = withdrawRecords.get(position);
            holder.tvAccount.setText(record.getAccount());
            holder.tvMoney.setText("￥" + record.getMoney());
            // If update_time is the string "0", create_time is shown; any other update_time is
            // shown as is.
            holder.tvTime.setText(record.getUpdate_time().equals("0") ? record.getCreate_time() : record.getUpdate_time());
            // Status "1", "2" and "3" map to pending, success and failure with blue, green and red
            // text; any other value shows empty text.
            switch (record.getStatus()) {
                case "1":
                    holder.tvStatus.setText("等待提现");
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.text_blue));
                    break;
                case "2":
                    holder.tvStatus.setText("提现成功");
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.text_green));
                    break;
                case "3":
                    holder.tvStatus.setText("提现失败");
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.text_red));
                    break;
                default:
                    holder.tvStatus.setText("");
                    break;
            }

            holder.tvStatusDesc.setText(record.getDesc());
        }

        @Override
        public int getItemCount() {
            return withdrawRecords.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvAccount;
            TextView tvMoney;
            TextView tvTime;
            TextView tvStatus;
            TextView tvStatusDesc;
            View viewLine;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvAccount = itemView.findViewById(R.id.tv_account);
                tvMoney = itemView.findViewById(R.id.tv_money);
                tvTime = itemView.findViewById(R.id.tv_time);
                tvStatus = itemView.findViewById(R.id.tv_status);
                tvStatusDesc = itemView.findViewById(R.id.tv_status_desc);
                viewLine = itemView.findViewById(R.id.view_line);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged WithdrawHistoryActivity.class, the same class load hands to
        // doHttp.
        OkHttpUtils.getInstance().cancelTag(WithdrawHistoryActivity.class);
    }
}
