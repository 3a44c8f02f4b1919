/*
 * Binds a list of CampusMerchant entries into rows inflated from item_collect_merchant, each
 * showing the merchant name and a marker icon. The constructor keeps the caller's list by
 * reference and getItemCount reads its current size, so the caller must notify the adapter after
 * changing the list. Each row forwards its position to the listener set through
 * setIRecyclerViewItemClick, so that listener must be set before any row is tapped.
 */
package com.evsatro.campus.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.campus.model.CampusMerchant;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.qpg.distributor.R;

import java.util.List;

public class CollectMerchantAdapter extends RecyclerView.Adapter<CollectMerchantAdapter.ViewHolder> {

    /**
     * Each element is cast to CampusMerchant when bound, so every entry must be one.
     */
    private List<? extends Object> mDatas;
    private IRecyclerViewItemClick listener;

    public CollectMerchantAdapter(List<? extends Object> mDatas) {
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_merchant, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        CampusMerchant item = (CampusMerchant) mDatas.get(position);
        holder.tvName.setText(item.getMerchant_name());
        // Mark 0 hides the icon but keeps its space and mark 1 shows it; any other value leaves
        // whatever visibility the recycled row already had.
        if (item.getMark() == 0) {
            holder.ivMarked.setVisibility(View.INVISIBLE);
        } else if (item.getMark() == 1) {

            holder.ivMarked.setVisibility(View.VISIBLE);
        }
        // The position captured here is the one at bind time, so rows must be rebound after items
        // move for taps to match.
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

        TextView tvName;
        ImageView ivMarked;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivMarked = itemView.findViewById(R.id.iv_marked);
            tvName = itemView.findViewById(R.id.tv_name);

        }
    }
}
