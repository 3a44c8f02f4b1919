/*
 * Shows past level records as a paged list that loads more as the user scrolls. RecordAdapter
 * renders levelRecords, and LoadMoreWrapper wraps it to add a footer whose state reflects loading,
 * complete or end. fetchData loads page 1 behind a progress dialog, and later pages are requested
 * by the scroll listener. The mPage, isLoading and isNoMore fields shared between the listener and
 * the response callback keep requests from overlapping and stop paging once an empty page returns.
 */
package com.evsatro.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.LevelRecord;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LevelRecordActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle, tvNoRecord;
    private RecyclerView mRecyclerView;

    private LoadMoreWrapper adapter;

    private List<LevelRecord> levelRecords = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it only advances after a non-empty page is appended, so
     * a failed request leaves the same page to be asked for again.
     */
    private int mPage = 1;
    /**
     * isLoading blocks overlapping scroll-triggered requests until a callback clears it; isNoMore
     * stops all further scroll requests once a later page comes back empty.
     */
    private boolean isLoading = false;
    private boolean isNoMore = false;

    /**
     * Indexed by level_num minus one, so level numbers 1 to 5 map to level1 to level5.
     */
    private int[] levelIcons = new int[]{
            R.drawable.level1,
            R.drawable.level2,
            R.drawable.level3,
            R.drawable.level4,
            R.drawable.level5
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_level_record);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvNoRecord = (TextView) findViewById(R.id.tv_no_record);
        tvTitle.setText("往期记录");
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
    }

    @Override
    protected void initVariables() {
        RecordAdapter recordAdapter = new RecordAdapter();
        adapter = new LoadMoreWrapper(recordAdapter);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Ignores the scroll trigger while a request is in flight or after the last page
                // has been reached.
                if (isNoMore || isLoading) {
                    return;
                }
                // loading
                adapter.setLoadState(adapter.LOADING);
                getLevelRecord();
                // The flag stays set until onResponse or onError clears it.
                isLoading = true;
            }
        });
    }

    @Override
    protected void fetchData() {
        // Restarts at the first page; only this entry shows the progress dialog, and the callbacks
        // dismiss it on every path.
        mPage = 1;
        showProgressDialog();
        getLevelRecord();
    }

    private void getLevelRecord() {
        OkHttpUtils.get()
                .url(UrlConstants.GET_CYCLE_STAT_DATA)
                .headers(CommonUtils.getHeader())
                .addParams("page", String.valueOf(mPage))
                .tag(LevelRecordActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                        isLoading = false;
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject, int id) {
                        // Cleared first so that every outcome below, including the early returns,
                        // lets the next scroll request again.
                        isLoading = false;
                        dismissProgressDialog();

                        if (jsonObject == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }

                        if (jsonObject.getIntValue("code") != 200) {
                            CommonUtils.toast(jsonObject.getString("message"));
                            return;
                        }

                        // Page items are read from the list field inside the data object.
                        List<LevelRecord> list = JSON.parseArray(jsonObject.getJSONObject("data").getString("list"), LevelRecord.class);

                        // An empty first page means there is no history, so the empty-state text
                        // is shown and nothing is added.
                        if (mPage == 1 && list.size() == 0) {
                            tvNoRecord.setVisibility(View.VISIBLE);
                            return;
                        }

                        // An empty later page ends paging: the footer switches to its end state
                        // and isNoMore blocks further onLoadMore calls.
                        if (list.size() == 0) {
                            // no more data
                            adapter.setLoadState(adapter.LOADING_END);
                            isNoMore = true;
                            return;
                        }

                        // For example, after page 1 returns 10 items, levelRecords holds 10 and
                        // mPage becomes 2, so the next scroll requests page 2.
                        levelRecords.addAll(list);
                        adapter.notifyDataSetChanged();
                        // loading complete
                        adapter.setLoadState(adapter.LOADING_COMPLETE);
                        mPage++;
                        isNoMore = false;
                    }
                });
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(LevelRecordActivity.this).inflate(R.layout.item_level_record, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // The divider line is hidden on the first row only.
            if (i == 0) {
                viewHolder.viewLine.setVisibility(View.GONE);
            } else {
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            }

            LevelRecord levelRecord = levelRecords.get(i);
            // Icon comes from level_num, for example level 3 uses levelIcons[2].
            viewHolder.ivLevelNum.setImageResource(levelIcons[levelRecord.getLevel_num() - 1]);
            // The period is shown as start time and end time joined by a hyphen.
            viewHolder.tvTime.setText(levelRecord.getStart_time() + "-" + levelRecord.getEnd_time());
            viewHolder.tvLevelName.setText(levelRecord.getLevel_name());
            viewHolder.tvOrderCount.setText(levelRecord.getOrder_count());
            viewHolder.tvOntimeScale.setText(levelRecord.getOntime_scale() + "%");
            viewHolder.tvCommentScore.setText(levelRecord.getComment_score());
        }

        @Override
        public int getItemCount() {
            return levelRecords.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            View viewLine;
            ImageView ivLevelNum;
            TextView tvTime, tvLevelName, tvOrderCount, tvOntimeScale, tvCommentScore;

            public ViewHolder(View itemView) {
                super(itemView);
                viewLine = itemView.findViewById(R.id.view_line);
                ivLevelNum = (ImageView) itemView.findViewById(R.id.iv_level_num);
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);
                tvLevelName = (TextView) itemView.findViewById(R.id.tv_level_name);
                tvOrderCount = (TextView) itemView.findViewById(R.id.tv_order_count);
                tvOntimeScale = (TextView) itemView.findViewById(R.id.tv_ontime_scale);
                tvCommentScore = (TextView) itemView.findViewById(R.id.tv_comment_score);
            }
        }

    }
}
