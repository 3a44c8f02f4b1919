/*
 * Lists fee detail entries, each as one text row reading name and tips joined by a full-width
 * colon. A ViewHolder kept in the row's tag lets recycled rows skip the view lookup.
 */
package com.evsatro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsatro.normalMode.model.FeeDetailBean;
import com.qpg.distributor.R;

import java.util.ArrayList;

public class BillingDetailsAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<FeeDetailBean> mData;

    public BillingDetailsAdapter(Context context, ArrayList<FeeDetailBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder is stored in the tag. A recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_billing_details, null);
            holder.expandTextView = (TextView) convertView.findViewById(R.id.expand_listviewitem_textview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FeeDetailBean data = mData.get(position);
        // Example: name "A" with tips "B" shows as A：B.
        holder.expandTextView.setText(String.format("%s：%s", data.getName(), data.getTips()));
        return convertView;
    }

    private class ViewHolder {
        TextView expandTextView;
    }

}
