/*
 * Lists TransMerchant entries in a RecyclerView using item_merchant rows that show the merchant
 * name, its order count and a collection icon, and forwards row taps to one IRecyclerViewItemClick
 * by position. The list and the listener both start null, so setDatas and
 * setIRecyclerViewItemClick must run before the list is shown or tapped. The list is held by
 * reference, not copied, so the caller changes it and then notifies the adapter.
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
import com.evsatro.transit.model.TransMerchant;
import com.qpg.distributor.R;

import java.util.List;

public class BillingMerchantAdapter extends RecyclerView.Adapter<BillingMerchantAdapter.ViewHolder> {
    private List<TransMerchant> mDatas;
    private Context mContext;
    private IRecyclerViewItemClick listener;

    public BillingMerchantAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_merchant, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(mDatas.get(position).getMerchant_name());
        // Only a mark of exactly 1 shows the icon; 0, 2 or any other value hides it with GONE,
        // which also frees its space. Both branches set visibility, so a recycled row that showed
        // the icon for an earlier merchant doesn't keep it.
        if (mDatas.get(position).getMark() ==1 ){
            holder.ivCollection.setVisibility(View.VISIBLE);
        }else {
            holder.ivCollection.setVisibility(View.GONE);
        }
        holder.tvOrderTotal.setText(mDatas.get(position).getOrder_count());
        // The listener gets the position from this bind, and rebinding replaces it.
        holder.itemView.setOnClickListener((v)->{
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // Requires setDatas to have been called first.
        return mDatas.size();
    }

    public void setDatas(List<TransMerchant> datas) {
        mDatas = datas;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvOrderTotal;
        ImageView  ivCollection;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCollection = itemView.findViewById(R.id.iv_collection);
            tvName = itemView.findViewById(R.id.tv_name);
            tvOrderTotal = itemView.findViewById(R.id.tv_order_total);
        }
    }
}
