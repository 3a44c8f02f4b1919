/*
 * Shows a fixed list of scanned orders, each marked as a success or a failure, with no network
 * calls. The orders arrive as a parcelable list in the fragment arguments; initVariables copies
 * them into orders, and the inner Adapter reads that same list by position. initViews has to run
 * before initVariables, because initVariables attaches the adapter to the RecyclerView that
 * initViews looks up.
 */
package com.evsatro.center.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.base.BaseFragment;
import com.evsatro.center.model.ScanResultOrder;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.qpg.distributor.R;

import java.util.ArrayList;

public class ScanOrderFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private Adapter adapter;
    private ArrayList<ScanResultOrder> orders = new ArrayList<>();

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_center_scan_order, container, false);
        // The ID lookup needs the layout inflated on the line above; it fills recyclerView, which
        // initVariables later uses.
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
    }

    @Override
    protected void initVariables() {
        // Requires arguments holding a parcelable list of ScanResultOrder under the key "orders".
        // The entries are added to the existing list, so orders grows from empty.
        orders.addAll(getArguments().getParcelableArrayList("orders"));
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * There is nothing to fetch: every row comes from the arguments read in initVariables.
     */
    @Override
    protected void fetchData() {
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        @NonNull
        @Override
        public Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_suc_and_fail_order, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull Adapter.ViewHolder holder, final int position) {
            ScanResultOrder order = orders.get(position);
            // Both branches set all four views, so a recycled row never keeps the visibility of
            // the order it showed before. A success shows viewSuc and llSuc and hides the fail
            // pair; a failure does the reverse.
            if (order.isSuc()) {
                holder.viewFail.setVisibility(View.GONE);
                holder.viewSuc.setVisibility(View.VISIBLE);
                holder.llFail.setVisibility(View.GONE);
                holder.llSuc.setVisibility(View.VISIBLE);
            } else {
                holder.viewFail.setVisibility(View.VISIBLE);
                holder.viewSuc.setVisibility(View.GONE);
                holder.llFail.setVisibility(View.VISIBLE);
                holder.llSuc.setVisibility(View.GONE);
            }
            // The order number gets a hash prefix: "12" is shown as "#12". The reason text is set
            // for both outcomes.
            holder.tvMark.setText("#" + order.getOrderNum());
            holder.tvTradeNo.setText(order.getTradeNo());
            holder.tvReason.setText(order.getReasonDesc());
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        /**
         * Holds the row's views, looked up once per inflated row so that binding doesn't repeat
         * the lookups.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            View viewFail;
            View viewSuc;
            TextView tvMark;
            TextView tvTradeNo;
            TextView tvReason;
            LinearLayout llFail;
            LinearLayout llSuc;

            public ViewHolder(View itemView) {
                super(itemView);
                viewFail = itemView.findViewById(R.id.view_fail);
                viewSuc = itemView.findViewById(R.id.view_suc);
                tvMark = itemView.findViewById(R.id.tv_mark);
                tvTradeNo = itemView.findViewById(R.id.tv_trade_no);
                tvReason = itemView.findViewById(R.id.tv_reason);
                llFail = itemView.findViewById(R.id.ll_fail);
                llSuc = itemView.findViewById(R.id.ll_suc);
            }
        }
    }
}
