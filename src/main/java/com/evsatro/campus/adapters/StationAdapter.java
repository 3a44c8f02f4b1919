/*
 * Lists Station entries in item_campus_station rows, each showing the station name and two counts
 * read from the station's stat object: wait_get_count and get_count. The list is held by reference
 * and sized live, so changes need a notify call to appear. Tapping a row forwards its position to
 * the IRecyclerViewItemClick set via setIRecyclerViewItemClick.
 */
package com.evsatro.campus.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.campus.model.Station;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.qpg.distributor.R;

import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.ViewHolder> {

    /**
     * Every element must be a Station, since binding casts it.
     */
    private List<? extends Object> mDatas;
    private IRecyclerViewItemClick listener;

    public StationAdapter(List<? extends Object> mDatas) {
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campus_station, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Station item = (Station) mDatas.get(position);

        holder.tvName.setText(item.getStation_name());

        // Each station must carry a stat object, because both count labels read from it.
        holder.tvWait.setText(item.getStat().getWait_get_count());
        holder.tvGet.setText(item.getStat().getGet_count());

        // Forwards this bind's position; the listener must be set before the first tap.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }


    /**
     * Finds the row views once per inflated layout, so binding only sets text and the click
     * listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvName;
        TextView tvWait;
        TextView tvGet;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvWait = itemView.findViewById(R.id.tv_wait);
            tvGet = itemView.findViewById(R.id.tv_get);
        }
    }
}
