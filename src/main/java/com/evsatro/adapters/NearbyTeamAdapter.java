/*
 * RecyclerView adapter for nearby teams. Each row shows a photo, the name, merchant and courier
 * counts, and the address. Items are held as List<?> and cast to NearbyTeam when bound. For
 * unconnected teams the contact button reports the row position to the INearbyTeam listener given
 * through setListener. Connected teams get a non-clickable label instead.
 */
package com.evsatro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.image.ImageLoader;
import com.evsatro.model.NearbyTeam;
import com.qpg.distributor.R;

import java.util.List;

public class NearbyTeamAdapter extends RecyclerView.Adapter<NearbyTeamAdapter.ViewHolder> {
    private List<?> mDatas;
    private INearbyTeam listener;

    /**
     * Every element must be a NearbyTeam, or binding fails on the cast.
     */
    public NearbyTeamAdapter(List<?> mDatas) {
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public NearbyTeamAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_team, parent, false);
        return new NearbyTeamAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyTeamAdapter.ViewHolder holder, int position) {
        NearbyTeam team = (NearbyTeam) mDatas.get(position);

        ImageLoader.loadImageFromHttp(holder.itemView.getContext(), team.getPhoto(), R.drawable.erweima, holder.ivPhoto);
        holder.tvName.setText(team.getTeam_name());
        // Example: 3 merchants and 5 couriers show as 3商户，5配送员.
        holder.tvCount.setText(team.getMerchant_count() + "商户，" + team.getCourier_count() + "配送员");
        holder.tvAddress.setText(team.getAddress());
        // Only the value 1 counts as connected. Any other value gets the clickable contact action.
        if (team.getConnected() == 1) {
            holder.btnContact.setText("合作中");
            holder.btnContact.setClickable(false);
        } else {
            holder.btnContact.setText("联系");
            holder.btnContact.setClickable(true);
            holder.btnContact.setOnClickListener(v->{
                // Uses the position captured at bind time. setListener must have been called
                // before the user taps.
                listener.onConnect(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvName, tvCount, tvAddress;
        Button btnContact;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvAddress = itemView.findViewById(R.id.tv_address);
            btnContact = itemView.findViewById(R.id.btn_contact);
        }
    }

    public void setListener(INearbyTeam listener) {
        this.listener = listener;
    }

    /**
     * Callback for the contact button. It receives the adapter position of the tapped team.
     */
    public interface INearbyTeam {
        void onConnect(int position);
    }
}
