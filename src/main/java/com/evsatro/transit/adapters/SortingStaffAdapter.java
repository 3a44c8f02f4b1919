/*
 * Lists couriers for staff selection, showing each courier's name and order total in a row. The
 * host sets the list with setDatas and a listener with setIRecyclerViewItemClick. A tap on any row
 * reports its adapter position to that listener.
 */
package com.evsatro.transit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.transit.model.TransCourier;
import com.qpg.distributor.R;

import java.util.List;

/**
 * 员工选择-适配器
 */

public class SortingStaffAdapter extends RecyclerView.Adapter<SortingStaffAdapter.ViewHolder> {

    /**
     * Kept by reference from setDatas; its size is the row count.
     */
    private List<TransCourier> mDatas;
    private IRecyclerViewItemClick listener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_sorting_staff, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvName.setText(mDatas.get(position).getCourier_name());
        // The order total is passed straight to setText, so the courier model supplies it as text.
        holder.tvOrderTotal.setText(mDatas.get(position).getOrder_total());

        // Only the position is reported, so the listener must index the same list given to
        // setDatas.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Replaces the list reference without notifying; the caller refreshes the view.
     */
    public void setDatas(List<TransCourier> datas) {
        this.mDatas = datas;
    }

    /**
     * Caches the row's photo, name and total views; the photo view is looked up but binding does
     * not set it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvName;
        TextView tvOrderTotal;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvOrderTotal = itemView.findViewById(R.id.tv_order_total);
        }
    }

    /**
     * 设置-事件监听
     */
    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener){
        this.listener = listener;
    }
}
