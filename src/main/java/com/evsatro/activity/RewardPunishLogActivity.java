/*
 * Shows a paged list of reward or punishment log entries for a chosen date range, loaded from the
 * server into an inner adapter that sits inside a load-more wrapper. The intent extra "type"
 * selects the kind of log and is sent with every request. The date range comes from three preset
 * tabs (today, 7 days, 30 days) or from a calendar popup. getParam reads the shared state mPage,
 * start_time, end_time and type, and the response callback advances mPage. For that reason every
 * range change resets mPage to 1 before it fetches. Tapping a row that is not a reward opens a
 * detail screen.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.RewardPunishLog;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.evsatro.views.CalendarPopwindow;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class RewardPunishLogActivity extends BaseActivity implements View.OnClickListener, CalendarPopwindow.OnChangeTimeListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvToday;
    private TextView tvSevenDays;
    private TextView tvThirtyDays;
    private TextView tvFilter;
    private TextView tvDate;
    private RecyclerView mRecyclerView;
    private LinearLayout llNoLog;
    
    /**
     * The inner adapter reads rewardPunishLogs directly. The RecyclerView is given the wrapper
     * below, whose load state is switched between LOADING, LOADING_COMPLETE and LOADING_END.
     */
    private Adapter rewardPunishAdapter;
    private LoadMoreWrapper adapter;
    /**
     * This list is shared by the adapter and onItemClick. Only a successful page-1 response clears
     * it, so old rows stay on screen until the new range arrives.
     */
    private List<RewardPunishLog> rewardPunishLogs = new ArrayList<>();
    /**
     * Taken from the intent with a default of 0 and sent as the type parameter. Only the value 1
     * selects the reward title; any other value gets the punishment title.
     */
    private int type;
    /**
     * The page to request next. It is reset to 1 on each range change and set to page + 1 only
     * after a non-empty successful response.
     */
    private int mPage = 1;
    /**
     * Incremented for each request. A callback whose captured seq no longer equals this value
     * returns at once, so a slow reply for an older range cannot overwrite a newer one.
     */
    private int mRequestSeq = 0;
    /**
     * isLoading blocks overlapping load-more requests. isNoMore stops them once a later page comes
     * back empty.
     */
    private boolean isLoading = false;
    private boolean isNoMore = false;
    /**
     * Both hold zero-padded year-month-day strings built by setData, or whatever strings the
     * calendar popup passes to setDate.
     */
    private String start_time = "";
    private String end_time = "";
    
    @Override
    protected void initView() {
        setContentView(R.layout.activity_reward_punish_log);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvToday = (TextView) findViewById(R.id.tv_today);
        tvToday.setOnClickListener(this);
        tvSevenDays = (TextView) findViewById(R.id.tv_seven_days);
        tvSevenDays.setOnClickListener(this);
        tvThirtyDays = (TextView) findViewById(R.id.tv_thirty_days);
        tvThirtyDays.setOnClickListener(this);
        tvFilter = (TextView) findViewById(R.id.tv_filter);
        tvFilter.setOnClickListener(this);
        tvDate = (TextView) findViewById(R.id.tv_date);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        llNoLog = (LinearLayout) findViewById(R.id.ll_no_log);
    }
    
    @Override
    protected void initVariables() {
        // With no extra, type stays 0, which gives the punishment title and type=0 in the request.
        type = getIntent().getIntExtra("type", 0);
        tvTitle.setText(type == 1 ? "奖励记录" : "惩罚记录");
        rewardPunishAdapter = new Adapter();
        adapter = new LoadMoreWrapper(rewardPunishAdapter);
        // Reaching the end of the list fetches the next page unless the last page was empty or a
        // request is already running. isLoading is set after getLogs has queued the async call,
        // and either callback for the current seq clears it.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!isNoMore && !isLoading) {
                    adapter.setLoadState(adapter.LOADING);
                    getLogs();
                    isLoading = true;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }
    
    @Override
    protected void fetchData() {
        // The initial range is today only, because setData(0) makes start and end the same day.
        // setData also resets mPage to 1 before the first fetch.
        setData(0);
        getLogs();
    }
    
    private void getLogs() {
        // seq and page are captured at send time. The callback checks seq against the latest
        // request and uses page instead of mPage, since a range change may reset mPage while the
        // request is pending.
        final int seq = ++mRequestSeq;
        final int page = mPage;
        OkHttpUtils.get()
                .url(UrlConstants.LIST_REWARD_PUNISH_LOGS)
                .headers(CommonUtils.getHeader())
                .params(getParam())
                .tag(RewardPunishLogActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        CommonUtils.toast("网络异常");
                        isLoading = false;
                    }
                    
                    @Override
                    public void onResponse(JSONObject response, int id) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        // isLoading is cleared before the null check, so a null body does not
                        // block later load-more attempts.
                        isLoading = false;
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        
                        int code = response.getIntValue("code");
                        if (code == 200) {
                            // Only a first page replaces the list; later pages append to it.
                            if (page == 1) {
                                rewardPunishLogs.clear();
                            }
                            
                            // The entries are found under data.list, and that JSON text is parsed
                            // into RewardPunishLog objects.
                            List<RewardPunishLog> newItems = JSON.parseArray(response.getJSONObject("data").getString("list"), RewardPunishLog.class);
                            // An empty first page shows the no-records view and empties the list,
                            // but it leaves the footer state and isNoMore as they were.
                            if (page == 1 && newItems.size() == 0) {
                                llNoLog.setVisibility(View.VISIBLE);
                                rewardPunishLogs.clear();
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            llNoLog.setVisibility(View.GONE);
                            
                            // An empty later page marks the end. The footer switches to its end
                            // state and onLoadMore stops requesting.
                            if (newItems.size() == 0) {
                                adapter.setLoadState(adapter.LOADING_END);
                                isNoMore = true;
                            } else {
                                rewardPunishLogs.addAll(newItems);
                                adapter.notifyDataSetChanged();
                                adapter.setLoadState(adapter.LOADING_COMPLETE);
                                // The next page is computed from the captured page, so it follows
                                // the page just loaded even if mPage changed meanwhile.
                                mPage = page + 1;
                                isNoMore = false;
                            }
                        } else {
                            CommonUtils.toast(response.getString("message"));
                        }
                    }
                });
    }
    
    /**
     * The request parameters are built from the current fields at call time. A change to mPage or
     * the dates before getLogs runs therefore changes what is requested.
     */
    private HashMap<String, String> getParam() {
        HashMap<String, String> map = new HashMap<>();
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("page", String.valueOf(mPage));
        map.put("type", String.valueOf(type));
        return map;
    }
    
    /**
     * Builds start_time as `days` before today and end_time as today, both padded to two-digit
     * month and day. Calendar.MONTH is 0-based, hence the +1. Example: on January 5 with days 7,
     * add(-7) lands on December 29 of the prior year, giving a start in month 12 of the earlier
     * year and an end of month 01, day 05.
     */
    private void setData(int days) {
        Calendar cal = Calendar.getInstance();
        int endYear = cal.get(Calendar.YEAR);
        int endMonth = cal.get(Calendar.MONTH) + 1;
        int endDay = cal.get(Calendar.DAY_OF_MONTH);
        cal.add(Calendar.DAY_OF_MONTH, -days);
        int startYear = cal.get(Calendar.YEAR);
        int startMonth = cal.get(Calendar.MONTH) + 1;
        int startDay = cal.get(Calendar.DAY_OF_MONTH);
        start_time = "" + startYear + "-" + (startMonth >= 10 ? "" : "0") + startMonth + "-" + (startDay >= 10 ? "" : "0") + startDay;
        end_time = "" + endYear + "-" + (endMonth >= 10 ? "" : "0") + endMonth + "-" + (endDay >= 10 ? "" : "0") + endDay;
        tvDate.setVisibility(View.VISIBLE);
        tvDate.setText(start_time + "～" + end_time);
        // The new range always starts again from page 1.
        mPage = 1;
    }
    
    /**
     * Position 0 is today, 1 is seven days, 2 is thirty days and 3 is the custom filter. All four
     * tabs are first reset to the black style, then only the tapped one is turned blue. Positions
     * 0–2 reload at once. Position 3 only opens the calendar popup under the filter tab, and no
     * request is sent until setDate is called.
     */
    private void switchTV(int position) {
        TextView[] tvs = {tvToday, tvSevenDays, tvThirtyDays, tvFilter};
        for (TextView tv : tvs) {
            tv.setTextColor(getResources().getColor(R.color.text_black));
            tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_1dp_stroke_black));
        }
        tvs[position].setTextColor(getResources().getColor(R.color.text_blue));
        tvs[position].setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_1dp_stroke_blue));
        switch (position) {
            case 0:
                setData(0);
                getLogs();
                break;
            case 1:
                setData(7);
                getLogs();
                break;
            case 2:
                setData(30);
                getLogs();
                break;
            case 3:
                CalendarPopwindow popwindow = new CalendarPopwindow(this, "");
                popwindow.setOnChangeTimeListener(this);
                popwindow.showPopWindow(tvFilter);
                break;
        }
    }
    
    @Override
    public void setDate(String startDate, String endDate) {
        start_time = startDate;
        end_time = endDate;
        tvDate.setText(start_time + "～" + end_time);
        mPage = 1;
        getLogs();
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_today:
                switchTV(0);
                break;
            case R.id.tv_seven_days:
                switchTV(1);
                break;
            case R.id.tv_thirty_days:
                switchTV(2);
                break;
            case R.id.tv_filter:
                switchTV(3);
                break;
        }
    }

    /**
     * Binds rewardPunishLogs by position. A row whose type is "1" shows the amount in blue with a
     * plus sign and is marked not clickable. Any other type shows the amount as returned, in red,
     * and opens the detail screen when tapped.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(RewardPunishLogActivity.this).inflate(R.layout.item_reward_punish_log, parent, false));
        }
        
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            RewardPunishLog rewardPunishLog = rewardPunishLogs.get(position);
            holder.tvTypeDesc.setText(rewardPunishLog.getType_desc());
            holder.tvDesc.setText(rewardPunishLog.getDesc());
            holder.tvCreateTime.setText(rewardPunishLog.getCreate_time());
            if (rewardPunishLog.getType().equals("1")) {
                holder.tvMoney.setTextColor(getResources().getColor(R.color.text_blue));
                holder.tvMoney.setText("+" + rewardPunishLog.getMoney());
                holder.itemView.setClickable(false);
            } else {
                holder.tvMoney.setTextColor(getResources().getColor(R.color.text_red));
                holder.tvMoney.setText(rewardPunishLog.getMoney());
                // The lambda keeps the position from bind time, and onItemClick uses it to index
                // rewardPunishLogs.
                holder.itemView.setOnClickListener(v -> onItemClick(position));
            }
        }
        
        @Override
        public int getItemCount() {
            return rewardPunishLogs.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTypeDesc;
            TextView tvDesc;
            TextView tvMoney;
            TextView tvCreateTime;
            
            public ViewHolder(View itemView) {
                super(itemView);
                tvTypeDesc = (TextView) itemView.findViewById(R.id.tv_type_desc);
                tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
                tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
                tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
            }
        }
    }
    
    /**
     * Starts RewardPunishDetailActivity with the row's id in the extra "log_id".
     */
    public void onItemClick(int position) {
        Intent intent = new Intent(this, RewardPunishDetailActivity.class);
        intent.putExtra("log_id", rewardPunishLogs.get(position).getLog_id());
        startActivity(intent);
    }
}
