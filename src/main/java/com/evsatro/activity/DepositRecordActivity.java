/*
 * Lists deposit log entries in a RecyclerView with pull to refresh. fetchData, a swipe and a tap
 * on the empty placeholder all go through onRefresh, which shows the spinner and calls getLogs. A
 * successful response replaces the shared deposits list, which the inner Adapter reads for its
 * count and rows. It then shows either the list or the placeholder, depending on whether any
 * entries came back. Entries of type 1 appear as green plus amounts and type 2 as red minus
 * amounts.
 */
package com.evsatro.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Deposit;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DepositRecordActivity extends BaseActivity
    implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    private ImageButton btn_back;
    private TextView tv_title;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout ll_no_record;

    /**
     * Backing list shared with Adapter; getLogs clears and refills it, and the adapter only reads
     * it.
     */
    private List<Deposit> deposits = new ArrayList<>();
    private Adapter adapter;

    @Override
    protected void initVariables() {

        // Needs mRecyclerView already assigned by initView; if this ran first, setAdapter would
        // throw a NullPointerException.
        adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_deposit_record);

        btn_back = (ImageButton)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        tv_title = (TextView)findViewById(R.id.tv_title);

        mRecyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

        mRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh_layout);
        // Four ARGB colors that the refresh spinner cycles through.
        mRefreshLayout.setColorSchemeColors(0xff0000ff, 0xff00ff00, 0xffff0000, 0xffffff00);
        mRefreshLayout.measure(0,0);
        mRefreshLayout.setOnRefreshListener(this);

        ll_no_record = (LinearLayout)findViewById(R.id.ll_no_record);
        // Tapping the empty-state placeholder retries the load through onRefresh.
        ll_no_record.setOnClickListener(this);

        tv_title.setText("缴纳记录");
    }

    @Override
    protected void fetchData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on here and turned off in both callbacks of getLogs, so every
        // outcome ends the refresh.
        mRefreshLayout.setRefreshing(true);
        getLogs();
    }

    private void getLogs() {
        OkHttpUtils.get()
                .url(UrlConstants.LIST_DEPOSIT_LOGS)
                .headers(CommonUtils.getHeader())
                .tag(DepositRecordActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRefreshLayout.setRefreshing(false);
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject, int id) {
                        mRefreshLayout.setRefreshing(false);
                        if(jsonObject == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }

                        if(jsonObject.getIntValue("code") != 200) {
                            CommonUtils.toast(jsonObject.getString("message"));
                        } else {
                            // Clearing before addAll replaces the old records instead of
                            // appending, so repeated refreshes never duplicate rows.
                            deposits.clear();
                            deposits.addAll(JSON.parseArray(jsonObject.getString("data"), Deposit.class));
                            // With zero records the whole refresh layout is hidden and the
                            // placeholder shown; with the list gone a swipe cannot start, so a tap
                            // on the placeholder is the way to reload.
                            if(deposits.size() == 0) {
                                mRefreshLayout.setVisibility(View.GONE);
                                ll_no_record.setVisibility(View.VISIBLE);
                            } else {
                                // Only the non-empty branch notifies the adapter before showing
                                // the list again.
                                adapter.notifyDataSetChanged();
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                ll_no_record.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_back) {
            finish();
        } else if (id == R.id.ll_no_record) {
            onRefresh();
        }
    }

    /**
     * Binds each Deposit in deposits to an item_deposit row; getItemCount follows the list size,
     * so the adapter must be notified after deposits changes.
     */
    private class Adapter extends  RecyclerView.Adapter<Adapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_deposit, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final Deposit deposit = deposits.get(position);

            holder.tv_type_desc.setText(deposit.getType_desc());
            holder.tv_time.setText(deposit.getCreate_time());
            // The type decides sign and color: type "1" with deposit "200" shows green "+200", and
            // type "2" with the same amount shows red "-200".
            if(deposit.getType().equals("1")) {
                holder.tv_money.setTextColor(getResources().getColor(R.color.text_green));
                holder.tv_money.setText(String.format("+%s", deposit.getDeposit()));
            } else if(deposit.getType().equals("2")) {
                holder.tv_money.setTextColor(getResources().getColor(R.color.text_red));
                holder.tv_money.setText(String.format("-%s", deposit.getDeposit()));
            }
            holder.tv_desc.setText(deposit.getDesc());
        }

        @Override
        public int getItemCount() {
            return deposits.size();
        }

        /**
         * Holds the four text views of one row, found once when the row is created, so binding
         * only sets their text.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_type_desc;
            TextView tv_money;
            TextView tv_time;
            TextView tv_desc;

            public ViewHolder(View itemView) {
                super(itemView);

                tv_type_desc = (TextView)itemView.findViewById(R.id.tv_type_desc);
                tv_money = (TextView)itemView.findViewById(R.id.tv_money);
                tv_time = (TextView)itemView.findViewById(R.id.tv_time);
                tv_desc = (TextView)itemView.findViewById(R.id.tv_desc);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the log request if the screen closes before it returns.
        OkHttpUtils.getInstance().cancelTag(DepositRecordActivity.class);
    }
}
