/*
 * Shows a ranking fetched from the server: the first three entries fill fixed podium views and the
 * rest are listed in a RecyclerView. initViews binds the views, initVariables reads the "type"
 * argument and attaches the adapter, and fetchData starts the request. listRank stores the parsed
 * list in levelRanks and calls loadData, which removes the top three from that list so that the
 * adapter renders only the remainder. The podium and the adapter share levelRanks and format
 * values the same way by type: "1" adds the unit 单, "2" shows a floored percentage, and any other
 * type shows the raw value with no unit.
 */
package com.evsatro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseFragment;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.LevelRank;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LevelLeaderboardFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private CircleImageView ivTop1;
    private TextView tvTop1Value;
    private TextView tvTop1Unit;
    private CircleImageView ivTop2;
    private TextView tvTop2Value;
    private TextView tvTop2Unit;
    private CircleImageView ivTop3;
    private TextView tvTop3Value;
    private TextView tvTop3Unit;
    private TextView tvTop1Name;
    private TextView tvTop2Name;
    private TextView tvTop3Name;
    /**
     * Ranking type taken from the fragment arguments; it is sent as the request's type parameter
     * and selects the branch in every value-formatting switch.
     */
    private String type;
    private Adapter adapter;
    /**
     * Starts empty so the adapter reports zero items before the response arrives; listRank
     * replaces the reference rather than filling it, and the adapter still sees the new list
     * because it reads this field on every call.
     */
    private List<LevelRank> levelRanks = new ArrayList<>();

    @Override
    protected void initViews(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        view = mInflater.inflate(R.layout.fragment_rank_leaderboard, container, false);
        ivTop3 = (CircleImageView)view.findViewById(R.id.iv_top3);
        tvTop3Value = (TextView)view.findViewById(R.id.tv_top3_value);
        tvTop3Unit = (TextView)view.findViewById(R.id.tv_top3_unit);
        ivTop1 = (CircleImageView)view.findViewById(R.id.iv_top1);
        tvTop1Value = (TextView)view.findViewById(R.id.tv_top1_value);
        tvTop1Unit = (TextView)view.findViewById(R.id.tv_top1_unit);
        ivTop2 = (CircleImageView)view.findViewById(R.id.iv_top2);
        tvTop2Value = (TextView)view.findViewById(R.id.tv_top2_value);
        tvTop2Unit = (TextView)view.findViewById(R.id.tv_top2_unit);
        tvTop1Name = (TextView)view.findViewById(R.id.tv_top1_name);
        tvTop2Name = (TextView)view.findViewById(R.id.tv_top2_name);
        tvTop3Name = (TextView)view.findViewById(R.id.tv_top3_name);
        // 初始化数据列表
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
    }

    @Override
    protected void initVariables() {
        Bundle arguments = getArguments();
        type = arguments.getString("type");
        adapter = new Adapter();
        // Uses mRecyclerView, so this depends on initViews having already run and bound the view.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        showProgressDialog();
        listRank();
    }

    /**
     * Requests the ranking for the current type with the shared headers; a transport error, a null
     * body or a code other than 200 dismisses the progress dialog and shows a toast (the server's
     * message for a non-200 code) without touching the list.
     */
    private void listRank() {
        OkHttpUtils.get().url(UrlConstants.LIST_RANK).headers(CommonUtils.getHeader())
                .tag(LevelLeaderboardFragment.class)
                .addParams("type", type)
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgressDialog();
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                    return;
                }
                // A missing or unparsable data field yields null, which the next line replaces
                // with an empty list so loadData always receives a non-null list.
                List<LevelRank> parsed = JSON.parseArray(response.getString("data"), LevelRank.class);
                levelRanks = parsed != null ? parsed : new ArrayList<LevelRank>();
                loadData();
            }
        });
    }

    /**
     * Consumes the first three entries in order, each remove(0) shifting the next one to index 0,
     * and writes them to podium slots 1 to 3; afterwards levelRanks holds fourth place onward for
     * the adapter. With fewer than three entries the next remove throws and the outer catch ends
     * the method quietly: the slots already filled keep their new values, the others keep their
     * old ones, and notifyDataSetChanged is not reached.
     */
    private void loadData() {
        try {
            LevelRank levelRank = levelRanks.remove(0);
            switch (type) {
                case "1":
                    tvTop1Unit.setText("单");
                    tvTop1Value.setText(levelRank.getValue());
                    break;
                case "2":
                    tvTop1Unit.setText("%");
                    // For type 2 the value string is parsed as a double and floored, so "87.6"
                    // displays as 87; a value that is not numeric throws here and the outer catch
                    // skips the rest of loadData.
                    tvTop1Value.setText(String.valueOf((int)Math.floor(Double.valueOf(levelRank.getValue()))));
                    break;
                default:
                    tvTop1Unit.setText("");
                    tvTop1Value.setText(levelRank.getValue());
                    break;
            }
            tvTop1Name.setText(levelRank.getUser_name());
            try {
                // Avatar load failures are swallowed for each slot separately, so one bad photo
                // does not stop the remaining slots from filling.
                ImageLoader.loadImageFromHttp(mActivity, levelRank.getPhoto(), R.drawable.avatar_default, ivTop1);
            } catch (Exception e) {

            }
            levelRank = levelRanks.remove(0);
            switch (type) {
                case "1":
                    tvTop2Unit.setText("单");
                    tvTop2Value.setText(levelRank.getValue());
                    break;
                case "2":
                    tvTop2Unit.setText("%");
                    tvTop2Value.setText(String.valueOf((int)Math.floor(Double.valueOf(levelRank.getValue()))));
                    break;
                default:
                    tvTop2Unit.setText("");
                    tvTop2Value.setText(levelRank.getValue());
                    break;
            }
            tvTop2Name.setText(levelRank.getUser_name());
            try {
                ImageLoader.loadImageFromHttp(mActivity, levelRank.getPhoto(), R.drawable.avatar_default, ivTop2);
            } catch (Exception e) {

            }
            levelRank = levelRanks.remove(0);
            switch (type) {
                case "1":
                    tvTop3Unit.setText("单");
                    tvTop3Value.setText(levelRank.getValue());
                    break;
                case "2":
                    tvTop3Unit.setText("%");
                    tvTop3Value.setText(String.valueOf((int)Math.floor(Double.valueOf(levelRank.getValue()))));
                    break;
                default:
                    tvTop3Unit.setText("");
                    tvTop3Value.setText(levelRank.getValue());
                    break;
            }
            tvTop3Name.setText(levelRank.getUser_name());
            try {
                ImageLoader.loadImageFromHttp(mActivity, levelRank.getPhoto(), R.drawable.avatar_default, ivTop3);
            } catch (Exception e) {

            }
            // Reached only after all three podium entries were taken, so the list the adapter
            // redraws now starts at fourth place.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_rank_leaderboard, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Hides the separator above the first row only; every other row shows it.
            if (position == 0) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }
            LevelRank levelRank = levelRanks.get(position);
            // The top three were removed from the list, so position 0 is fourth place: 0 + 4 = 4.
            holder.tvRank.setText(String.valueOf(position + 4));
            holder.tvName.setText(levelRank.getUser_name());
            switch (type) {
                case "1":
                    holder.tvUnit.setText("单");
                    holder.tvValue.setText(levelRank.getValue());
                    break;
                case "2":
                    holder.tvUnit.setText("%");
                    holder.tvValue.setText(String.valueOf((int)Math.floor(Double.valueOf(levelRank.getValue()))));
                    break;
                default:
                    holder.tvUnit.setText("");
                    holder.tvValue.setText(levelRank.getValue());
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return levelRanks.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            View viewLine;
            TextView tvRank;
            TextView tvName;
            TextView tvValue;
            TextView tvUnit;
            public ViewHolder(View view) {
                super(view);
                viewLine = view.findViewById(R.id.view_line);
                tvRank = (TextView)view.findViewById(R.id.tv_rank);
                tvName = (TextView)view.findViewById(R.id.tv_name);
                tvValue = (TextView)view.findViewById(R.id.tv_value);
                tvUnit = (TextView)view.findViewById(R.id.tv_unit);
            }
        }
    }
}
