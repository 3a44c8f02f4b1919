/*
 * Renders received CampusOrder entries into item_received rows, showing the mark, source, merchant
 * name, customer contact, address, station and kep labels, and an abnormal description. Row taps
 * go to IRecyclerViewItemClick and taps on the select area go to OnClickViews.onSelect. This
 * adapter has no mark-station button, so selection is gated only by the abnormal status. The
 * caller keeps the list and each order's isSelected flag, which picks the select background on the
 * next bind.
 */
package com.evsatro.campus.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.application.RunFastApplication;
import com.evsatro.campus.model.CampusOrder;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.util.CommonUtils;
import com.qpg.distributor.R;

import java.util.List;

/*
   以商家为维度的订单适配器
*/
public class MerchantReceivedAdapter extends RecyclerView.Adapter<MerchantReceivedAdapter.ViewHolder> {

    /**
     * Held by reference; elements are cast to CampusOrder when bound.
     */
    private List<? extends Object> mDatas;
    private IRecyclerViewItemClick listener;
    /**
     * Set via setClickViewsListener; this adapter only calls its onSelect method.
     */
    OnClickViews onClickViews;

    public MerchantReceivedAdapter(List<? extends Object> mDatas) {
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public MerchantReceivedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_received, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantReceivedAdapter.ViewHolder holder, int position) {


        CampusOrder item = (CampusOrder) mDatas.get(position);


        // A null or empty order_mark hides the mark label and sets "-" in it; the source label
        // below is shown or hidden on the same test.
        holder.tvOrderMark.setVisibility((TextUtils.isEmpty(item.getOrder_mark()) ? View.GONE : View.VISIBLE));

        holder.tvOrderMark.setText((TextUtils.isEmpty(item.getOrder_mark()) ? "-" : item.getOrder_mark()));

        holder.tvOrderFrom.setVisibility((TextUtils.isEmpty(item.getOrder_mark()) ? View.GONE : View.VISIBLE));

        holder.tvOrderFrom.setText(item.getOrder_from());

        holder.tvMerchantName.setText(item.getGet_name());

        // Falls back to the phone alone when the name is empty; otherwise the name and phone are
        // separated by three spaces.
        if (TextUtils.isEmpty(item.getCustomer_name())) {
            holder.tvNameAndTel.setText(item.getCustomer_tel());
        } else {
            holder.tvNameAndTel.setText(item.getCustomer_name() + "   " + item.getCustomer_tel());
        }

        holder.tvAddress.setText(item.getCustomer_address());
        // The abnormal status is compared with the string "1"; any other value hides the
        // description, so recycled rows drop old text.
        if (item.getAbnormal_status().equals("1")) {
            holder.tvAbnormalDesc.setVisibility(View.VISIBLE);
            holder.tvAbnormalDesc.setText(item.getAbnormal_desc());
        } else {
            holder.tvAbnormalDesc.setVisibility(View.GONE);
        }
        // 查看详情
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));

        // 数据选择
        holder.rlSelect.setOnClickListener(v -> {

                    // Example: status "1" shows a toast asking to clear the exception and makes no
                    // callback, while status "0" calls onSelect with this position. No kep check
                    // is made here, so orders without a kep can be selected.
                    if (item.getAbnormal_status().equals("1")) {

                        CommonUtils.toast("请先解除异常");
                    } else {
                        onClickViews.onSelect(position);
                    }

                }

        );

        if (item.getStation() != null) {

            // The station label shows only for a non-null station with a non-empty name; otherwise
            // it is hidden.
            if (!TextUtils.isEmpty(item.getStation().getStation_name())) {
                holder.tvStationName.setVisibility(View.VISIBLE);
                holder.tvStationName.setText(item.getStation().getStation_name());
            } else {

                holder.tvStationName.setVisibility(View.GONE);
            }
        } else {

            holder.tvStationName.setVisibility(View.GONE);

        }

        // The kep label uses the same rule, based on the kep's name.
        if (item.getKep() != null) {

            if (!TextUtils.isEmpty(item.getKep().getKep_name())) {

                holder.tvKepName.setVisibility(View.VISIBLE);
                holder.tvKepName.setText(item.getKep().getKep_name());
            } else {

                holder.tvKepName.setVisibility(View.GONE);
            }
        } else {

            holder.tvKepName.setVisibility(View.GONE);

        }


        // An isSelected of 1 picks the blue background and any other value the grey one; the
        // background is reset on every bind, so a recycled row never shows a stale selection.
        if (item.getIsSelected() == 1) {
            holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_blue));

        } else {

            holder.ivSelect.setBackgroundDrawable(RunFastApplication.getAppInstance().getResources().getDrawable(R.drawable.bg_corner_25dp_grey));

        }


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Must be set before the select area is tapped, since the handler calls onClickViews directly.
     */
    public void setClickViewsListener(OnClickViews onClickViews) {

        this.onClickViews = onClickViews;
    }

    public void setIRecyclerViewItemClick(IRecyclerViewItemClick listener) {
        this.listener = listener;
    }


    /**
     * Finds each row view once per inflated layout, so that binding only updates content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvOrderMark;

        TextView tvOrderFrom;

        TextView tvMerchantName;


        LinearLayout ll1;

        TextView tvNameAndTel;

        TextView tvStationName;

        TextView tvKepName;

        TextView tvAddress;

        TextView tvAbnormalDesc;

        ImageView ivSelect;

        RelativeLayout rlSelect;

        ImageView ivException;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderMark = itemView.findViewById(R.id.tv_order_mark);
            tvOrderFrom = itemView.findViewById(R.id.tv_order_from);
            tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
            ll1 = itemView.findViewById(R.id.ll_1);
            tvNameAndTel = itemView.findViewById(R.id.tv_name_and_tel);
            tvStationName = itemView.findViewById(R.id.tv_station_name);
            tvKepName = itemView.findViewById(R.id.tv_kep_name);
            tvAddress = itemView.findViewById(R.id.tv_address);

            tvAbnormalDesc = itemView.findViewById(R.id.tv_abnormal_desc);

            ivSelect = itemView.findViewById(R.id.iv_select);
            rlSelect = itemView.findViewById(R.id.rl_select);

            ivException = itemView.findViewById(R.id.iv_exception);
        }
    }

    /*
        存放控件点击事件接口的接口
    */
    public interface OnClickViews {

        /*
            站点标记
         */
        void onMarkStation(int position);

        /*
            选择按钮
         */
        void onSelect(int position);
    }
}
