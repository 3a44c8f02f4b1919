/*
 * Shows pickup stations as icon rows and reports taps to a listener. Row 0 always gets the
 * merchant icon and binding leaves its name unset. Every later row gets the station icon and its
 * station name. The Context given to the constructor inflates rows and loads drawables.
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
import com.evsatro.campus.model.Station;
import com.qpg.distributor.R;

import java.util.List;

/**
 * 揽货-站点-适配器
 */

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.ReceivingHolder> {

    /**
     * Supplies both the inflater and the resources for the icons.
     */
    private Context mContext;
    private List<Station> mDatas;

    private IRecyclerViewItemClick listener;

    public StationAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ReceivingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingHolder(LayoutInflater.from(mContext).inflate(R.layout.item_station, parent, false));
    }

    @Override
    public void onBindViewHolder(ReceivingHolder holder, int position) {
        // Position 0 is handled separately, so the first list item's station name is not read
        // here.
        if (position == 0) {
            holder.ivPhoto.setImageDrawable(mContext.getResources().getDrawable(R.drawable.billing_merchant));
        } else {
            holder.ivPhoto.setImageDrawable(mContext.getResources().getDrawable(R.drawable.transit_station));
            holder.tvName.setText(mDatas.get(position).getStation_name());
        }

        // Every row, the first included, reports its position to the same listener.
        holder.itemView.setOnClickListener((view) -> listener.onItemClick(position));

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Stores the list without notifying; the row count is its size.
     */
    public void setDatas(List<Station> datas) {
        this.mDatas = datas;
    }

    class ReceivingHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvName;

        ReceivingHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * 设置-事件监听
     */
    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener){
        this.listener = listener;
    }
}
