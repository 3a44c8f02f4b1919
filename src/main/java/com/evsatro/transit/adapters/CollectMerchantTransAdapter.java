/*
 * Shows TransMerchant entries as selectable rows from item_collect_merchant_trans and sends row
 * taps by position to one IRecyclerViewItemClick. A merchant's mark value sets two things at once:
 * whether the collection icon shows and whether the round select indicator is green or grey. Row
 * appearance depends only on mark, so changing which rows look selected means changing mark in the
 * list and notifying the adapter. setDatas and the listener must be set before the list is shown
 * or tapped.
 */
package com.evsatro.transit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.application.RunFastApplication;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.transit.model.TransMerchant;
import com.qpg.distributor.R;

import java.util.List;

public class CollectMerchantTransAdapter extends RecyclerView.Adapter<CollectMerchantTransAdapter.ViewHolder> {
    private List<TransMerchant> mDatas;
    private Context mContext;
    private IRecyclerViewItemClick listener;

    public CollectMerchantTransAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_collect_merchant_trans, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(mDatas.get(position).getMerchant_name());
        // mark == 1 gives a visible icon and a green indicator. Any other value gives a hidden
        // icon and a grey indicator. Each branch sets both views, so a recycled row never keeps
        // the previous merchant's look.
        if (mDatas.get(position).getMark() ==1){
            holder.ivCollection.setVisibility(View.VISIBLE);
            // The drawables are loaded from the application instance's resources, not from
            // mContext.
            holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_green));

        }else {
            holder.ivCollection.setVisibility(View.GONE);
            holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_grey));
        }
        // The whole row is the tap target, and each bind replaces the listener with one for the
        // current position.
        holder.itemView.setOnClickListener((v) ->{
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // The list starts null, so this throws until setDatas has run.
        return mDatas.size();
    }

    public void setDatas(List<TransMerchant> datas) {
        mDatas = datas;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }

    /**
     * Declared static, so the holder keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivSelect, ivCollection;
        RelativeLayout rlSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSelect = itemView.findViewById(R.id.iv_select);
            rlSelect = itemView.findViewById(R.id.rl_select);
            ivCollection = itemView.findViewById(R.id.iv_collection);
        }
    }
}
