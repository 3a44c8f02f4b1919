/*
 * RecyclerView adapter for notifications. Each row shows a type label from notice_type, then the
 * time and content. The label's colour follows the read status, and the divider is hidden under
 * the last row. Row taps are forwarded with their position to the IRecyclerViewItemClick set
 * through setIRecyclerViewItemClick.
 */
package com.evsatro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.application.RunFastApplication;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.model.Notification;
import com.qpg.distributor.R;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private List<?> mDatas;
    private IRecyclerViewItemClick listener;

    public NotificationAdapter(List<?> mDatas) {
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapter.ViewHolder holder, int position) {
        Notification notification = (Notification) mDatas.get(position);
        // Only types 2 and 3 set a label. Any other type leaves tvType's text unchanged.
        if (notification.getNotice_type() == 2) {
            holder.tvType.setText("【团队通知】");
        } else if (notification.getNotice_type() == 3) {
            holder.tvType.setText("【系统通知】");
        }
        holder.tvTime.setText(notification.getCreate_time());
        holder.tvContent.setText(notification.getContent());
        // setIRecyclerViewItemClick must be called before the user taps a row.
        holder.itemView.setOnClickListener(v->{
            listener.onItemClick(position);
        });
        // Status is compared as the strings "0" and "1", and equals is called on it, so it must
        // not be null. Any other status leaves the colour unchanged.
        if (notification.getStatus().equals("0")) {
            holder.tvType.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_black));
        } else if (notification.getStatus().equals("1")) {
            holder.tvType.setTextColor(RunFastApplication.getAppInstance().getResources().getColor(R.color.text_grey2));
        }

        // getItemCount is the data size, so the divider is hidden only under the final
        // notification.
        if (position == getItemCount() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvType, tvTime, tvContent;
        private View viewLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }

}
