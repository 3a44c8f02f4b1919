/*
 * Shows CampusMerchant entries in rows from item_campus_merchant with a marker icon, the
 * merchant's order count and its name. The list is kept by reference and getItemCount follows its
 * current size, so edits need a notify call before they appear. Row taps go to the
 * IRecyclerViewItemClick set via setIRecyclerViewItemClick, which must be set before any row is
 * clicked.
 */
package com.evsatro.campus.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.campus.model.CampusMerchant;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.qpg.distributor.R;

import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter<MerchantAdapter.ViewHolder> {

    /**
     * Every element must be a CampusMerchant, since onBindViewHolder casts it without a check.
     */
    private List<? extends Object> mDatas;
    private IRecyclerViewItemClick listener;

    public MerchantAdapter(List<? extends Object> mDatas) {
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campus_merchant, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        CampusMerchant item = (CampusMerchant) mDatas.get(position);

        // Only mark 1 shows the icon; every other value uses GONE, which collapses its space, and
        // because both branches set visibility, a recycled row never keeps a stale icon.
        if (item.getMark() == 1) {
            holder.ivMarked.setVisibility(View.VISIBLE);

        } else {
            holder.ivMarked.setVisibility(View.GONE);
        }

        holder.tvNum.setText(item.getOrder_count());

        holder.tvName.setText(item.getMerchant_name());

        // Sends the position from this bind, so after items are inserted or removed the rows must
        // be rebound for taps to report the right item.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMarked;
        TextView tvNum;
        TextView tvName;
        LinearLayout llOrderNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivMarked = itemView.findViewById(R.id.iv_marked);
            tvNum = itemView.findViewById(R.id.tv_num);
            llOrderNum = itemView.findViewById(R.id.ll_order_num);
            tvName = itemView.findViewById(R.id.tv_name);

        }
    }
}
