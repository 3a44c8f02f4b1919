/*
 * Shows one page-by-page list of appeal logs, filtered by the state passed in the arguments. The
 * first page loads when the fragment first becomes visible. Later pages load when the endless
 * scroll listener fires, and both paths call getLogs. getLogs requests page mPage. Its callback
 * clears or appends to appealLogs, moves mPage forward, sets isNoMore and isLoading, and switches
 * between the empty view and the list. The inner Adapter shows each log with a status badge chosen
 * by state, and a tap opens the detail screen for that log's id.
 */
package com.evsatro.fragment;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.AppealDetailActivity;
import com.evsatro.base.BaseFragment;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.AppealLog;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AppealFragment extends BaseFragment {
    /**
     * The state value is sent to the server as a filter, and the adapter uses it to pick the badge
     * text, colors and which time to show.
     */
    private int state = 0;
    private RecyclerView recyclerView;
    private LinearLayout llNoAppeal;
    private LoadMoreWrapper adapter;
    /**
     * The next page to request. It is reset to 1 for a first load and goes up by one after each
     * page that has items.
     */
    private int mPage = 1;
    /**
     * isLoading blocks overlapping load-more requests. isNoMore stops further requests once the
     * end of the list is reached.
     */
    private boolean isLoading = false;
    private boolean isNoMore = false;
    private List<AppealLog> appealLogs = new ArrayList<>();
    /**
     * Set only when a response arrives, so a failed first load is tried again the next time the
     * fragment becomes visible.
     */
    private boolean isLoaded = false;
    /**
     * Becomes true after the first highlight animation ends. From then on, rows get the plain fade
     * instead of the highlight.
     */
    private boolean isShowAnim = false;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_appeal, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        llNoAppeal = view.findViewById(R.id.ll_no_appeal);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
    }

    @Override
    protected void initVariables() {
        // If the arguments have no "state", it falls back to 0, which matches none of the badge
        // cases in onBindViewHolder.
        state = getArguments().getInt("state", 0);
        adapter = new LoadMoreWrapper(new Adapter());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Skips the call while a request is running or after the end was reached. Each
                // response clears isLoading again, and each error does too.
                if (isNoMore || isLoading) {
                    return;
                }
                // 1: loading
                adapter.setLoadState(adapter.LOADING);
                getLogs();
                isLoading = true;
            }
        });
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        @NonNull
        @Override
        public Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appeal, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull Adapter.ViewHolder holder, final int position) {
            AppealLog appealLog = appealLogs.get(position);
            holder.tvCategoryDesc.setText(appealLog.getCategory_desc());
            holder.tvMoney.setText("-" + appealLog.getMoney());
            // Case 1 shows the approved badge with the audit time, case 2 the pending badge with
            // the appeal time, and case 3 the rejected badge with the audit time. Any other state
            // sets none of these views, so a recycled row keeps what it showed before.
            switch (state) {
                case 1:
                    holder.tvStatus.setText("已通过");
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.text_green));
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_corner_2dp_light_green);
                    holder.tvAppealTime.setText("处理时间：" + appealLog.getAudit_time());
                    holder.tvStatusDesc.setText("您的申述已通过，罚款已返还至账户");
                    break;
                case 2:
                    holder.tvStatus.setText("待处理");
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.text_orange));
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_corner_2dp_light_yellow);
                    holder.tvAppealTime.setText("申述时间：" + appealLog.getAppeal_time());
                    holder.tvStatusDesc.setText("您的申述已提交，待管理员审核");
                    break;
                case 3:
                    holder.tvStatus.setText("已拒绝");
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.text_red));
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_corner_2dp_light_red);
                    holder.tvAppealTime.setText("处理时间：" + appealLog.getAudit_time());
                    holder.tvStatusDesc.setText("您的申述已被拒绝，点击查看详情>>");
                    break;
                default:
                    break;
            }
            // The position is captured at bind time, and onItemClick uses it to look up the log in
            // appealLogs.
            holder.itemView.setOnClickListener(v -> onItemClick(position));
            // getItemCount here counts appealLogs only, without the wrapper's footer, so the
            // divider is hidden under the last log.
            if (position == getItemCount() - 1) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }

            // When is_read is "1" and no highlight has finished yet, the background goes from
            // opaque white, through a faint tint, to fully transparent over 2000 ms. ArgbEvaluator
            // blends each channel, where plain int steps would give wrong colors.
            if (appealLog.getIs_read().equals("1") && !isShowAnim) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofInt(holder.llContent, "BackgroundColor", 0xffffffff, 0x0fff9f20, 0x00ffffff);
                objectAnimator.setDuration(2000);
                objectAnimator.setEvaluator(new ArgbEvaluator());
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isShowAnim = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                objectAnimator.start();
            } else {
                // The other rows go from transparent to opaque white and back to transparent over
                // the same 2000 ms.
                ObjectAnimator objectAnimator = ObjectAnimator.ofInt(holder.llContent, "BackgroundColor", 0x00ffffff, 0xffffffff, 0x00ffffff);
                objectAnimator.setDuration(2000);
                objectAnimator.setEvaluator(new ArgbEvaluator());
                objectAnimator.start();
            }
        }

        @Override
        public int getItemCount() {
            return appealLogs.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvCategoryDesc;
            TextView tvMoney;
            TextView tvStatus;
            TextView tvStatusDesc;
            TextView tvAppealTime;
            View viewLine;
            LinearLayout llContent;

            ViewHolder(View itemView) {
                super(itemView);
                tvCategoryDesc = itemView.findViewById(R.id.tv_category_desc);
                tvMoney = itemView.findViewById(R.id.tv_money);
                tvStatus = itemView.findViewById(R.id.tv_status);
                tvStatusDesc = itemView.findViewById(R.id.tv_status_desc);
                tvAppealTime = itemView.findViewById(R.id.tv_appeal_time);
                viewLine = itemView.findViewById(R.id.view_line);
                llContent = itemView.findViewById(R.id.ll_content);
            }
        }
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInit) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInit);

        // This fires on every visibility change, but only loads while isLoaded is false. The
        // reload starts from page 1 and shows a progress dialog, which either callback dismisses.
        if (isVisibleToUser && !isLoaded) {
            mPage = 1;
            showProgressDialog();
            getLogs();
        }
    }

    private void getLogs() {
        OkHttpUtils.get()
                .url(UrlConstants.LIST_APPEAL)
                .headers(CommonUtils.getHeader())
                .tag(AppealFragment.class)
                .addParams("state", String.valueOf(state))
                .addParams("page", String.valueOf(mPage))
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                        isLoading = false;
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // Set before the checks below, so even a null body or an error code counts
                        // as loaded and stops the retry on becoming visible.
                        isLoaded = true;
                        dismissProgressDialog();
                        isLoading = false;
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // Page 1 replaces the list, while later pages append to it.
                            if (mPage == 1) {
                                appealLogs.clear();
                            }
                            response = response.getJSONObject("data");
                            List<AppealLog> list = JSON.parseArray(response.getString("list"), AppealLog.class);

                            // An empty first page shows the empty view and returns without setting
                            // isNoMore, so mPage stays at 1.
                            if (mPage == 1 && list.size() == 0) {
                                llNoAppeal.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                return;
                            } else {
                                llNoAppeal.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            // An empty later page means the end: the footer changes and no more
                            // requests are made, while mPage stays the same.
                            if (list.size() == 0) {
                                // 3: no more items to load
                                adapter.setLoadState(adapter.LOADING_END);
                                isNoMore = true;
                                return;
                            }
                            appealLogs.addAll(list);
                            adapter.notifyDataSetChanged();

                            // The check uses the total held, not the size of this page. For
                            // example, a first page of 10 logs gives 10 < 15 and ends the list. A
                            // first page of 15 followed by a page of 7 gives 22, so isNoMore stays
                            // false until a page comes back empty.
                            if (appealLogs.size() < 15) {
                                adapter.setLoadState(adapter.LOADING_END);
                                isNoMore = true;
                            } else {
                                isNoMore = false;
                            }

                            // Only pages that brought items move the counter forward, so the next
                            // scroll asks for the page after this one.
                            mPage++;
                        }
                    }
                });
    }

    /**
     * Sends the log id of the tapped row to AppealDetailActivity.
     */
    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, AppealDetailActivity.class);
        intent.putExtra("log_id", appealLogs.get(position).getLog_id());
        startActivity(intent);
    }

    @Override
    protected void fetchData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
