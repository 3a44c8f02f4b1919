/*
 * Lists the content lines of an Order in an AdapterView, one item_order_content row per
 * Order.OrderContentArr showing name, quantity and price. Rows are recycled by keeping a
 * ViewHolder in each view's tag. The list comes only through setDatas and starts null, so it must
 * be set before the view asks for a count.
 */
package com.evsatro.transit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsatro.model.Order;
import com.qpg.distributor.R;

import java.util.List;

public class OrderContentAdapter extends BaseAdapter {


    private List<Order.OrderContentArr> mDatas;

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
        // The id is just the position, not an item identity.
        return position;
    }

    public void setDatas(List<Order.OrderContentArr> mDatas) {
        this.mDatas = mDatas;
    }

    private class ViewHolder {
        TextView tvName, tvNum, tvPrice;
        View view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_content, null);
            viewHolder.tvName = view.findViewById(R.id.tv_name);
            viewHolder.tvNum = view.findViewById(R.id.tv_num);
            viewHolder.tvPrice = view.findViewById(R.id.tv_price);
            // With the holder stored in the tag, reused rows skip the findViewById lookups.
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // The entry is fetched once and used for all three fields.
        Order.OrderContentArr order = mDatas.get(position);
        viewHolder.tvName.setText(order.getName());
        // %s formats whatever getPrice returns as text; for example, 12.5 shows as "￥12.5", and
        // null shows as "￥null".
        viewHolder.tvPrice.setText(String.format("￥%s", order.getPrice()));
        // A quantity of 3 shows as "X3".
        viewHolder.tvNum.setText(String.format("X%s", order.getQuantity()));
        return view;
    }
}
