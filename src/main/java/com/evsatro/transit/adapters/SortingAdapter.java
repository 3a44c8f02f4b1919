/*
 * Lists campus Station entries in a RecyclerView as item_sorting rows, each with the same
 * transit_station icon and the station's name, and reports taps by position to one
 * IRecyclerViewItemClick. The Context from the constructor both inflates rows and loads the icon.
 * The list and the listener start null, so setDatas and setIRecyclerViewItemClick must be called
 * before the list is shown or tapped.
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

public class SortingAdapter extends RecyclerView.Adapter<SortingAdapter.ViewHolder> {

    private Context mContext;
    private List<Station> mDatas;
    private IRecyclerViewItemClick listener;

    public SortingAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sorting, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same drawable is set on every bind, whatever the station.
        holder.ivPhoto.setImageDrawable(mContext.getResources().getDrawable(R.drawable.transit_station));
        holder.tvName.setText(mDatas.get(position).getStation_name());
        // Each bind replaces the listener, so the position reported is the one from the latest
        // bind.
        holder.itemView.setOnClickListener((v)->{
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // Throws until setDatas has supplied a list.
        return mDatas.size();
    }

    public void setDatas(List<Station> datas) {
        mDatas = datas;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

}
