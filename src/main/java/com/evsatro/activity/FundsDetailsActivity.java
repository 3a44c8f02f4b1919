/*
 * Shows a paged list of fund records fetched over HTTP and grouped under sticky headers, with
 * pull-to-refresh, loading more when the list is scrolled to its end, and a search dialog that
 * sets a type and time-range filter. initView builds the views and must run before initVariables,
 * which attaches the adapter and scroll listener to the list view that initView found. fetchData
 * then starts the first request unless the intent's courier_withdraw_type is empty. Every request
 * goes through load, which stamps it with a new sequence number; onHttpRequest keeps only the
 * latest reply, then replaces or extends fundsDetails, which the inner adapter reads directly.
 */
package com.evsatro.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.FundsDetail;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.FundsDetailsDialog;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FundsDetailsActivity extends BaseActivity implements View.OnClickListener, FundsDetailsDialog.OnSearch, SwipeRefreshLayout.OnRefreshListener {


    private ImageButton btnBack;
    private TextView tvTitle;
    private ImageButton btnSearch;
    private Adapter adapter;

    private SwipeRefreshLayout mRefreshLayout;
    private StickyListHeadersListView mListView;
    /**
     * Total row count last reported by onScroll; the idle-scroll check compares the last visible
     * position against it.
     */
    private int mTotalItemCount;
    private LinearLayout llNoBalance;
    private TextView tvNoBalance;

    private TextView tvLoading;
    private ProgressBar pbLoading;
    private LinearLayout llEnd;

    /**
     * Base value for request codes; mRequestSeq starts here and load pre-increments it, so the
     * first request uses 2.
     */
    private final int GET_CAPITAL_LIST = 1;

    /**
     * Page number sent with the next request; reset to 1 on refresh or search and advanced only
     * when a page comes back non-empty.
     */
    private int mPage = 1;
    /**
     * Code of the most recent request; replies carrying any other code are ignored.
     */
    private int mRequestSeq = GET_CAPITAL_LIST;
    /**
     * True while a load-more request is outstanding, so further idle scrolls at the bottom don't
     * send duplicates.
     */
    private boolean isLoading = false;
    /**
     * When true, the next successful reply replaces the list instead of appending to it.
     */
    private boolean isRefresh = true;
    /**
     * Set once a page comes back empty; it stops load-more until a later reply brings rows again.
     */
    private boolean isNoMore = false;

    private FundsDetailsDialog fundsDetailsDialog;
    private List<FundsDetail> fundsDetails = new ArrayList<>();
    /**
     * Filter type from the search dialog; 0 leaves the type parameter out of the request.
     */
    private int type;
    private String courier_withdraw_type = "";
    private String start_time = "";
    private String end_time = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_funds_details);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnSearch = (ImageButton) findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(this);

        //下拉刷新
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mListView = (StickyListHeadersListView) findViewById(R.id.list_view);
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_refresh_footer, null, false);
        //底部加载布局中的控件
        pbLoading = footer.findViewById(R.id.pb_loading);
        tvLoading = footer.findViewById(R.id.tv_loading);
        llEnd = footer.findViewById(R.id.ll_end);
        mListView.addFooterView(footer);//ListView的底部布局
        llNoBalance = findViewById(R.id.ll_no_balance);
        tvNoBalance = findViewById(R.id.tv_no_balance);


        //设置下拉刷新控件
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setOnRefreshListener(this);


        tvTitle.setText("资金明细");

    }

    @Override
    protected void initVariables() {
        // An empty value makes fetchData show the placeholder instead of loading.
        courier_withdraw_type = getIntent().getStringExtra("courier_withdraw_type");
        adapter = new Adapter();
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //判断完全显示最后一项
                int lastVisiblePosition = mListView.getLastVisiblePosition();
                // Loads more only when scrolling has stopped, no request is outstanding and the
                // last row reported by onScroll is visible.
                if (!isLoading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisiblePosition == mTotalItemCount - 1) {
                    //判断不是没有更多了  没有更多不走判断
                    if (!isNoMore) {
                        //没有刷新
                        isRefresh = false;
                        lvLoading();
                        load();
                        // Set after load returns because the reply arrives later through
                        // onHttpRequest, which clears the flag.
                        isLoading = true;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //列表总项数
                mTotalItemCount = totalItemCount;

            }
        });
    }

    @Override
    protected void fetchData() {

        if (courier_withdraw_type.equals("")) {
            llNoBalance.setVisibility(View.VISIBLE);
            tvNoBalance.setText("团队未开启配送员自主提现功能\n暂无资金记录");
            mListView.setVisibility(View.GONE);
        } else {
            //刷新
            mRefreshLayout.setRefreshing(true);
            load();
        }
    }

    private void load() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mPage));
        if (type != 0) {
            params.put("type", String.valueOf(type));
        }
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        // The pre-increment gives every request a fresh code: if a refresh sends 5 and a search
        // then sends 6, the reply for 5 is discarded when it arrives. The class passed as the last
        // argument is the same object onDestroy cancels by.
        doHttp(++mRequestSeq, HttpMethod.GET, UrlConstants.GET_CAPITAL_LIST, params, FundsDetailsActivity.class);
    }

    @Override
    protected void onHttpRequest(int requestCode, JSONObject response) {
        // Stale replies are dropped before any UI state changes, so they neither stop the spinner
        // nor clear isLoading.
        if (requestCode != mRequestSeq) {
            return;
        }
        mRefreshLayout.setRefreshing(false);
        isLoading = false;
        lvLoadingComplete();
        // A null reply keeps the current list, page and isNoMore values, so the same page is asked
        // for again on the next load.
        if (response == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        if (response.getIntValue("code") == 200) {
            if (requestCode == mRequestSeq) {
                //说明已经获取当前数据了
                isLoading = false;
                // Trace with mPage 1 on refresh: 10 rows replace the list and mPage becomes 2; a
                // load-more then gets 0 rows, which shows the end marker and sets isNoMore, so
                // later bottom scrolls do nothing until a refresh or search.
                List<FundsDetail> details = JSON.parseArray(response.getString("data"), FundsDetail.class);
                if (isRefresh) {
                    //清空数据
                    fundsDetails.clear();
                    adapter.notifyDataSetChanged();
                }
                //如果 isRefresh  并且 details的长度 ==0 就没有数据
                if (isRefresh && details.size() == 0) {
                    //就是暂时没有消息
                    llNoBalance.setVisibility(View.VISIBLE);
                    tvNoBalance.setText("没有记录");
                    isNoMore = true;

                    //不能尾部局部刷新就说明 没有数据
                    lvNoData();

                } else {
                    llNoBalance.setVisibility(View.GONE);
                    // An empty page after data was already loaded marks the end; mPage stays as it
                    // is.
                    if (details.size() == 0) {
                        //当前可能没有数据了
                        lvLoadingEnd();
                        isNoMore = true;
                    } else {
                        fundsDetails.addAll(details);
                        adapter.notifyDataSetChanged();
                        lvLoadingComplete();
                        isNoMore = false;
                        mPage++;
                    }
                }
            }
        } else {
            // Any code other than 200 shows the server's message and leaves the list unchanged.
            CommonUtils.toast(response.getString("message"));
        }
    }

    //上拉加载资源
    private void lvLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.VISIBLE);
        llEnd.setVisibility(View.GONE);
    }

    //上拉加载完成
    private void lvLoadingComplete() {
        // INVISIBLE keeps the footer's space, unlike the GONE used by lvLoadingEnd and lvNoData.
        pbLoading.setVisibility(View.INVISIBLE);
        tvLoading.setVisibility(View.INVISIBLE);
        llEnd.setVisibility(View.GONE);
    }

    //上拉加载没有更多了
    private void lvLoadingEnd() {
        pbLoading.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
        llEnd.setVisibility(View.VISIBLE);
    }

    //没有数据，隐藏底部布局
    private void lvNoData() {
        pbLoading.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
        llEnd.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // The current rows stay on screen until the reply arrives, because only onHttpRequest
        // clears them when isRefresh is set.
        mRefreshLayout.setRefreshing(true);
        mPage = 1;
        isRefresh = true;
        load();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                fundsDetailsDialog = FundsDetailsDialog.newInstance(null);
                fundsDetailsDialog.setOnSearch(this);
                fundsDetailsDialog.show(getSupportFragmentManager(), "FundsDetailsDialog");
                break;

        }
    }

    @Override
    public void onSearch(int type, String start_time, String end_time) {
        // Unlike onRefresh, the list is cleared at once, so results under the previous filter
        // vanish before the new reply comes in.
        this.type = type;
        this.start_time = start_time;
        this.end_time = end_time;
        mRefreshLayout.setRefreshing(true);
        fundsDetails.clear();
        adapter.notifyDataSetChanged();
        mPage = 1;
        isRefresh = true;
        load();
        // fundsDetailsDialog was assigned in onClick before it was shown, which is what lets this
        // call dismiss it.
        fundsDetailsDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding OkHttp requests tagged with the class object that load passes to
        // doHttp.
        OkHttpUtils.getInstance().cancelTag(FundsDetailsActivity.class);
    }

    /**
     * Reads fundsDetails directly, so every change to that list must be followed by
     * notifyDataSetChanged, as onHttpRequest and onSearch do.
     */
    private class Adapter extends BaseAdapter implements StickyListHeadersAdapter {
        @Override
        public int getCount() {
            return fundsDetails.size();
        }

        @Override
        public Object getItem(int position) {
            return fundsDetails.get(position);
        }


        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change when a refresh replaces the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new view is inflated and its TextViews cached in a ViewHolder
            // tag only when convertView is null.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(FundsDetailsActivity.this).inflate(R.layout.item_founds_detail, parent, false);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
                holder.tvBalance = (TextView) convertView.findViewById(R.id.tv_balance);
                holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            FundsDetail fundsDetail = fundsDetails.get(position);
            holder.tvTitle.setText(fundsDetail.getTitle());
            // Positive amounts get a plus sign and blue text, negative ones keep their own minus
            // sign and turn red, and zero is blue with no sign.
            if (fundsDetail.getMoney() > 0) {
                holder.tvMoney.setTextColor(getResources().getColor(R.color.text_blue));
                holder.tvMoney.setText("+" + CommonUtils.subZeroAndDot(String.valueOf(fundsDetail.getMoney())));
            } else if (fundsDetail.getMoney() < 0) {
                holder.tvMoney.setTextColor(getResources().getColor(R.color.text_red));
                holder.tvMoney.setText(CommonUtils.subZeroAndDot(String.valueOf(fundsDetail.getMoney())));

            } else if (fundsDetail.getMoney() == 0) {
                holder.tvMoney.setTextColor(getResources().getColor(R.color.text_blue));
                holder.tvMoney.setText(CommonUtils.subZeroAndDot(String.valueOf(fundsDetail.getMoney())));
            }
            holder.tvBalance.setText("余额：" + fundsDetail.getBalance());
            holder.tvTime.setText(fundsDetail.getCreate_time());
            // Type "1" rows show the trade number; all other rows show the description text.
            if (fundsDetail.getType().equals("1")) {
                holder.tvDesc.setText("单号：" + fundsDetail.getTrade_no());
            } else {
                holder.tvDesc.setText(fundsDetail.getDesc());
            }


            return convertView;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder headerViewHolder;
            if (convertView == null) {
                headerViewHolder = new HeaderViewHolder();
                convertView = LayoutInflater.from(FundsDetailsActivity.this).inflate(R.layout.header_founds_detail, parent, false);
                headerViewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(headerViewHolder);
            } else {
                headerViewHolder = (HeaderViewHolder) convertView.getTag();
            }
            // Takes the first five characters of create_time, turns each hyphen into 年 and appends
            // 月.
            String subMonth = fundsDetails.get(position).getCreate_time().substring(0, 5).replace("-", "年");
            headerViewHolder.tvTime.setText(subMonth + "月");
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            // The id is the char code of the fifth character of create_time; for example, a '3'
            // there gives 51, and adjacent rows sharing that character share one header.
            return fundsDetails.get(position).getCreate_time().substring(0, 5).charAt(4);
        }

        class ViewHolder {
            TextView tvTitle;
            TextView tvMoney;
            TextView tvBalance;
            TextView tvTime;
            TextView tvDesc;
        }

        class HeaderViewHolder {
            TextView tvTime;
        }
    }

}
