/*
 * Shows an order's route entries as a vertical timeline: the first entry is drawn in blue and all
 * later entries in grey, with a connector line below every row except the last. The list comes
 * from setDatas and must be set before the RecyclerView asks for the item count, because
 * getItemCount reads it directly. Each row shows the time, name, phone number and title, and
 * tapping the phone number dials it through CommonUtils.call using the Context given to the
 * constructor.
 */
package com.evsatro.normalMode.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.application.RunFastApplication;
import com.evsatro.model.OrderTimeinfo;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

import java.util.List;

public class DeliveryRouteAdapter extends RecyclerView.Adapter<DeliveryRouteAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to the same list appear after a
     * notify call.
     */
    private List<OrderTimeinfo> mDatas;
    /**
     * Used only to place the phone call when a row's number is tapped.
     */
    private Context mContext;

    public DeliveryRouteAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_route, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A lone entry is both the first and the last, so it gets the blue marker but no connector
        // line, because nothing follows it.
        if (mDatas.size() == 1) {
            holder.ivBlue.setVisibility(View.VISIBLE);
            holder.ivGrey.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);

            holder.tvName.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
            holder.tvRoute.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
            holder.tvTel.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
            holder.tvTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
        } else {
            // The first of several entries is blue and keeps its line so it joins the next row.
            if (position == 0) {
                holder.ivBlue.setVisibility(View.VISIBLE);
                holder.ivGrey.setVisibility(View.GONE);
                holder.line.setVisibility(View.VISIBLE);

                holder.tvName.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
                holder.tvRoute.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
                holder.tvTel.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
                holder.tvTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
            } else if (position == mDatas.size() - 1) {
                holder.ivBlue.setVisibility(View.GONE);
                holder.ivGrey.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.GONE);

                holder.tvName.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
                holder.tvRoute.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
                holder.tvTel.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
                holder.tvTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
            } else {
                holder.ivBlue.setVisibility(View.GONE);
                holder.ivGrey.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);

                holder.tvName.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
                holder.tvRoute.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
                holder.tvTel.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
                holder.tvTime.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
            }
        }
        holder.tvTime.setText(mDatas.get(position).getTime());
        holder.tvName.setText(mDatas.get(position).getName());
        holder.tvTel.setText(mDatas.get(position).getTel());
        // Overrides the grey colour set above so the phone number is blue in every row.
        holder.tvTel.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_blue));
        // The listener captures the bound position but reads the list when tapped; rebinding a
        // recycled holder replaces the listener.
        holder.tvTel.setOnClickListener(v -> {
            String tel = mDatas.get(position).getTel();
            CommonUtils.call(mContext, tel);
        });
        holder.tvRoute.setText(mDatas.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Does not notify the adapter, so callers must call notifyDataSetChanged afterwards, as the
     * fragment does.
     */
    public void setDatas(List<OrderTimeinfo> datas) {
        this.mDatas = datas;
    }

    /**
     * Looks up the row's child views once per inflated row so binding does not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGrey;
        View line;
        ImageView ivBlue;
        TextView tvRoute;
        TextView tvName;
        TextView tvTel;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGrey = itemView.findViewById(R.id.iv_grey);
            line = itemView.findViewById(R.id.line);
            ivBlue = itemView.findViewById(R.id.iv_blue);
            tvRoute = itemView.findViewById(R.id.tv_route);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTel = itemView.findViewById(R.id.tv_tel);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
