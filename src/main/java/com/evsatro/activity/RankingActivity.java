/*
 * Shows the courier ranking for one of six ranking types and for the current or previous period.
 * Tapping a type or period tab updates the type and period fields and calls listRank, which
 * highlights the chosen tabs and sends a GET request. A 200 reply fills the header row with the
 * user's own entry and replaces the ranks list that the inner Adapter reads. Values are shown with
 * a unit that withUnit derives from the current type: an order count for types 1–3, a percentage
 * for types 4–6.
 */
package com.evsatro.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.LevelRank;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.example.runfastpeisong.databinding.ActivityRankingBinding;
import com.example.runfastpeisong.databinding.ItemRankingBinding;
import com.qpg.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 配送员排行榜
 */
public class RankingActivity extends BaseActivity {

    private ActivityRankingBinding binding;
    private TextView[] tvTypes;
    private int type = 1;           // 排行类型 1-3：日/周/月单量，4-6：日/周/月准时率
    private String period = "1";    // 1：本期，0：上期
    /**
     * Replaced wholesale on every successful reply rather than appended to, so each rendering of
     * the list shows exactly one query's result.
     */
    private List<LevelRank> ranks = new ArrayList<>();
    /**
     * Created once and attached in initView; it reads the outer ranks field directly, so swapping
     * the list and calling notifyDataSetChanged is enough to refresh it.
     */
    private final Adapter adapter = new Adapter();

    @Override
    protected void initView() {
        binding = ActivityRankingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.tvTitle.setText("排行榜");
        // tvTypes and names are parallel arrays: index i belongs to ranking type i + 1, so index 0
        // is type 1 and index 5 is type 6.
        tvTypes = new TextView[]{binding.tvType1, binding.tvType2, binding.tvType3, binding.tvType4, binding.tvType5, binding.tvType6};
        String[] names = {"日单量", "周单量", "月单量", "日准时率", "周准时率", "月准时率"};
        for (int i = 0; i < tvTypes.length; i++) {
            // The lambda cannot capture the changing loop variable i, so the type number is copied
            // into an effectively final local for each tab.
            int rankType = i + 1;
            tvTypes[i].setText(names[i]);
            tvTypes[i].setOnClickListener(v -> {
                type = rankType;
                listRank();
            });
        }
        binding.tvPre.setText("上期");
        binding.tvPre.setOnClickListener(v -> {
            period = "0";
            listRank();
        });
        binding.tvNow.setText("本期");
        binding.tvNow.setOnClickListener(v -> {
            period = "1";
            listRank();
        });
        binding.recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {
        // The first load uses the field defaults, type 1 and period "1".
        listRank();
    }

    private void listRank() {
        // Tab highlighting is updated before the request is sent, so the chosen tabs are marked
        // even if the request then fails.
        for (int i = 0; i < tvTypes.length; i++) {
            tvTypes[i].setSelected(i + 1 == type);
        }
        binding.tvPre.setSelected(period.equals("0"));
        binding.tvNow.setSelected(period.equals("1"));
        showProgressDialog();
        // The type goes out as "1" to "6" and the period as "1" or "0", taken from the fields at
        // the moment of the call.
        OkHttpUtils.get().url(UrlConstants.LIST_COURIER_RANK)
                .headers(CommonUtils.getHeader())
                .tag(RankingActivity.class)
                .addParams("type", String.valueOf(type))
                .addParams("period", period)
                .build()
                .execute(new JSONCallBack() {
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
                        // Any code other than 200 shows the server's message and leaves the
                        // current list and header unchanged.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        // The "own" object describes the logged-in courier and fills the fixed
                        // header row, separate from the scrolling list.
                        JSONObject data = response.getJSONObject("data");
                        JSONObject own = data.getJSONObject("own");
                        binding.tvOwnName.setText(own.getString("user_name"));
                        binding.tvOwnRank.setText(own.getString("rank"));
                        binding.tvOwnValue.setText(withUnit(own.getString("value")));
                        ImageLoader.loadImageFromHttp(RankingActivity.this, own.getString("photo"), R.drawable.avatar_default, binding.ivOwnPhoto);
                        List<LevelRank> parsed = JSON.parseArray(data.getString("list"), LevelRank.class);
                        // parseArray returns null when "list" is absent or null; an empty list is
                        // used instead so that getItemCount returns 0.
                        ranks = parsed != null ? parsed : new ArrayList<LevelRank>();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private String withUnit(String value) {
        // Picks the unit from the current type. For example, type 2 with value "35" gives "35单",
        // and type 5 with value "98.5" gives "98.5%".
        return value + (type <= 3 ? "单" : "%");
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemRankingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            LevelRank rank = ranks.get(position);
            // The rank number comes from the position, so the order the server sends is the
            // ranking: position 0 shows "1".
            holder.binding.tvRank.setText(String.valueOf(position + 1));
            holder.binding.tvName.setText(rank.getUser_name());
            holder.binding.tvValue.setText(withUnit(rank.getValue()));
            ImageLoader.loadImageFromHttp(RankingActivity.this, rank.getPhoto(), R.drawable.avatar_default, holder.binding.ivPhoto);
        }

        @Override
        public int getItemCount() {
            return ranks.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemRankingBinding binding;

            ViewHolder(ItemRankingBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
