/*
 * Shows Basket entries in a RecyclerView, one item_basket row per entry with its kep name and
 * order total, and passes row taps to a single listener as positions. setDatas and
 * setIRecyclerViewItemClick must both be called before the list is laid out or tapped, because
 * both fields start null. The adapter keeps the caller's list reference, so edits to that list
 * show up only after the caller notifies the adapter.
 */
package com.evsatro.transit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.transit.model.Basket;
import com.qpg.distributor.R;

import java.util.List;

public class BasketAdapter extends RecyclerView.Adapter<BasketAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context mContext;
    private List<Basket> mDatas;
    private IRecyclerViewItemClick listener;

    public BasketAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's root params resolve against the list.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_basket, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(mDatas.get(position).getKep_name());
        holder.tvOrderTotal.setText(mDatas.get(position).getOrder_total());
        // Each bind replaces the row's click listener, so a recycled row reports the position from
        // its latest bind.
        holder.itemView.setOnClickListener((v)->{
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // Throws if setDatas has not supplied a list yet.
        return mDatas.size();
    }

    public void setDatas(List<Basket> datas) {
        mDatas = datas;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvName, tvOrderTotal;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvOrderTotal = itemView.findViewById(R.id.tv_order_total);
        }
    }

}
