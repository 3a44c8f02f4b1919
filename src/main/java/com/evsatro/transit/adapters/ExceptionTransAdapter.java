/*
 * Feeds an AdapterView with Abnormal_log entries, each an item_exception_trans row. A row shows
 * whether the order was marked abnormal or released from that state, the acting person's name and
 * phone, the time and a description. Views are recycled the classic way: a newly inflated view
 * caches its child lookups in a ViewHolder stored as its tag, and a reused convertView gets that
 * holder back from the tag. The list comes only from setDatas and starts null, so it must be set
 * before the view asks for a count.
 */
package com.evsatro.transit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsatro.transit.model.Abnormal_log;
import com.evsatro.views.DashView;
import com.qpg.distributor.R;

import java.util.List;

public class ExceptionTransAdapter extends BaseAdapter {
    private List<Abnormal_log> mDatas;


    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across data changes.
        return position;
    }

    public void setDatas(List<Abnormal_log> mDatas) {
        this.mDatas = mDatas;
    }

    static class ViewHolder {
        DashView dashView;
        TextView tvStatus, tvName, tvTel, tvTime, tvDescription;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exception_trans, null);
            viewHolder.dashView = view.findViewById(R.id.dash_view);
            viewHolder.tvStatus = view.findViewById(R.id.tv_status);
            viewHolder.tvTime = view.findViewById(R.id.tv_time);
            viewHolder.tvName = view.findViewById(R.id.tv_name);
            viewHolder.tvTel = view.findViewById(R.id.tv_tel);
            viewHolder.tvDescription = view.findViewById(R.id.tv_description);
            // Keeping the holder in the tag lets the reuse branch skip all six findViewById calls.
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // The dash view is hidden on the first row only, so it appears between entries and never
        // above the first. Visibility is set in both branches because rows are reused.
        if (position == 0) {
            viewHolder.dashView.setVisibility(View.GONE);
        } else {
            viewHolder.dashView.setVisibility(View.VISIBLE);
        }
        // A status of "1" means the entry marked the order abnormal and shows in red. Any other
        // value, such as "0", shows as releasing it and in green. The status must be non-null,
        // since equals is called on it.
        viewHolder.tvStatus.setText(mDatas.get(position).getAbnormal_status().equals("1")?"标记异常订单":"解除异常订单");
        viewHolder.tvStatus.setTextColor(mDatas.get(position).getAbnormal_status().equals("1")? parent.getContext().getResources().getColor(R.color.text_red): parent.getContext().getResources().getColor(R.color.text_green));
        // Appending "" turns the value into a String, so a null name, tel or time shows as the
        // text "null"; role_info itself must be non-null.
        viewHolder.tvName.setText(mDatas.get(position).getRole_info().getName() + "");
        viewHolder.tvTel.setText(mDatas.get(position).getRole_info().getTel() + "");
        viewHolder.tvTime.setText(mDatas.get(position).getCreate_time() + "");
        viewHolder.tvDescription.setText(mDatas.get(position).getDesc());
        return view;
    }


}
