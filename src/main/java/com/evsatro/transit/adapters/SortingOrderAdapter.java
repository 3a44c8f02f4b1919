/*
 * Shows sorting orders as list rows, each with its mark, merchant name, customer name and phone,
 * address, transit zone, selection state and an exception icon. The host passes the list through
 * setDatas and registers two callback sets: a row-click listener and OnClickViews, which handles
 * selecting a row and marking a basket. onBindViewHolder fills each row from TransOrder and checks
 * the order's state before it forwards a tap. An order marked abnormal, or one with no zone name,
 * gets a toast instead of a callback.
 */
package com.evsatro.transit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.application.RunFastApplication;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.transit.model.TransOrder;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

import java.util.List;

/**
 * 分拣-订单列表-适配器
 */

public class SortingOrderAdapter extends RecyclerView.Adapter<SortingOrderAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, so later changes to that list show up after the host
     * calls a notify method.
     */
    private List<TransOrder> mDatas;

    IRecyclerViewItemClick listener;
    OnClickViews onClickViews;

    /**
     * Callbacks get the adapter position, which the host uses to look up the order in its own
     * list.
     */
    public interface OnClickViews {
        void onSelect(int position);
        void onMarkBasket(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_sorting_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvId.setText(mDatas.get(position).getOrder_mark()+"");
        holder.tvMerchantName.setText(mDatas.get(position).getGet_name()+"");
        holder.tvNameAndTel.setText(String.format("%s    %s", mDatas.get(position).getCustomer_name(), mDatas.get(position).getCustomer_tel()));
        // A missing Kep object and an empty Kep name are handled the same way: the zone text is
        // hidden and the mark-basket button is shown, so the button appears only while no zone
        // name is set.
        if (mDatas.get(position).getKep() != null) {
            if (mDatas.get(position).getKep().getKep_name().isEmpty()) {
                holder.tvZone.setVisibility(View.GONE);
                holder.btnMarkBasket.setVisibility(View.VISIBLE);
            } else {
                holder.tvZone.setVisibility(View.VISIBLE);
                holder.tvZone.setText(mDatas.get(position).getKep().getKep_name());
                holder.btnMarkBasket.setVisibility(View.GONE);
            }
        } else {
            holder.tvZone.setVisibility(View.GONE);
            holder.btnMarkBasket.setVisibility(View.VISIBLE);
        }
        holder.tvAddress.setText(mDatas.get(position).getCustomer_address()+"");

        // Only the value 1 counts as selected and draws the green background; 0 or any other value
        // draws grey.
        if (mDatas.get(position).getIsSelected() == 1) {
            holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_green));
        } else {
            holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_grey));
        }

        // Abnormal status is compared as the string "1"; any other string hides the exception
        // icon.
        if(mDatas.get(position).getAbnormal_status().equals("1")) {
            holder.ivException.setVisibility(View.VISIBLE);
        }else {
            holder.ivException.setVisibility(View.GONE);
        }

        // Selection passes two checks in order. An abnormal order is refused first, even if it has
        // a zone. A normal order reaches onSelect only when its Kep exists and its name is
        // non-empty; otherwise the toast asks for a basket to be marked first. Example: status "0"
        // with Kep name "A3" calls onSelect(position), while status "0" with an empty name only
        // shows a toast.
        holder.rlSelect.setOnClickListener(view -> {
            if(mDatas.get(position).getAbnormal_status().equals("1")) {
                CommonUtils.toast("请先解除异常订单");
            } else {
                if (mDatas.get(position).getKep() != null && !mDatas.get(position).getKep().getKep_name().isEmpty()) {
                    onClickViews.onSelect(position);
                } else {
                    CommonUtils.toast("请先标记中转筐");
                }
            }
        });

        // Abnormal orders are refused here as well, so onMarkBasket never runs for status "1".
        holder.btnMarkBasket.setOnClickListener(view -> {
            if(mDatas.get(position).getAbnormal_status().equals("1")) {
                CommonUtils.toast("请先解除异常订单");
            } else {
                onClickViews.onMarkBasket(position);
            }
        });

        // A tap on the row body skips both status checks and always goes to the row-click
        // listener.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(position));

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Stores the list without notifying; the caller must refresh the view afterwards.
     */
    public void setDatas(List<TransOrder> datas) {
        this.mDatas = datas;
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does no findViewById
     * calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvId;
        TextView tvMerchantName;
        ImageView ivException;
        LinearLayout ll1;
        TextView tvNameAndTel;
        TextView tvAddress;
        ImageView ivSelect;
        RelativeLayout rlSelect;
        Button btnMarkBasket;
        TextView tvZone;

        public ViewHolder(View itemView) {
            super(itemView);
            tvId = itemView.findViewById(R.id.tv_id);
            tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
            ivException = itemView.findViewById(R.id.iv_exception);
            ll1 = itemView.findViewById(R.id.ll_1);
            tvNameAndTel = itemView.findViewById(R.id.tv_name_and_tel);
            tvAddress = itemView.findViewById(R.id.tv_address);
            ivSelect = itemView.findViewById(R.id.iv_select);
            rlSelect = itemView.findViewById(R.id.rl_select);
            btnMarkBasket = itemView.findViewById(R.id.btn_mark_basket);
            tvZone = itemView.findViewById(R.id.tv_zone);
        }
    }

    /**
     * 设置-事件监听
     */
    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener){
        this.listener = listener;
    }

    /**
     * The handler for the select and mark-basket taps inside each row.
     */
    public void setClickViewsListener(OnClickViews onClickViews){
        this.onClickViews = onClickViews;
    }
}
