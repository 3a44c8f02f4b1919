/*
 * Lists TransMerchant entries in a RecyclerView as item_sorting_merchant rows showing the merchant
 * name and its order count, and reports taps by position to one IRecyclerViewItemClick. Rows are
 * inflated with the Context from the constructor. The list and the listener start null, so
 * setDatas and setIRecyclerViewItemClick must be called before the list is shown or tapped. The
 * list is kept by reference, so the caller edits it and then notifies the adapter.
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

public class SortingMerchantAdapter extends RecyclerView.Adapter<SortingMerchantAdapter.ViewHolder> {

    private Context mContext;
    private List<TransMerchant> mDatas;
    private IRecyclerViewItemClick listener;

    public SortingMerchantAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sorting_merchant, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(mDatas.get(position).getMerchant_name());
        // Shows the value returned by getOrder_count in the row's tv_order_count view.
        holder.tvOrderNum.setText(mDatas.get(position).getOrder_count());
        // Each bind replaces the row's listener, so a recycled row reports its newest position.
        holder.itemView.setOnClickListener((v)->{
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // Requires setDatas to have run, since the list starts null.
        return mDatas.size();
    }

    public void setDatas(List<TransMerchant> datas) {
        mDatas = datas;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvName, tvOrderNum;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
            // This holder field is bound to the view with id tv_order_count.
            tvOrderNum = itemView.findViewById(R.id.tv_order_count);
        }
    }

}
