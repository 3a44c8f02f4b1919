/*
 * Lists message templates, each with its content text and a selection marker. The marker is green
 * when isSelected is nonzero and grey when it is 0. setDatas only replaces the list reference.
 * getCount reads that list directly, so it must be set before the list is shown, and the caller
 * refreshes the view after changing it.
 */
package com.evsatro.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatro.model.TemplateData;
import com.qpg.distributor.R;

import java.util.List;

public class MessageTempAdapter extends BaseAdapter {
    private List<TemplateData> mDatas;

    public MessageTempAdapter(){

    }

    /**
     * Assigns without notifying observers.
     */
    public void setDatas(List<TemplateData> mDatas) {
        this.mDatas = mDatas;
    }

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder kept in its tag, and only new rows are inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_temp, null);
            holder.textview = (TextView) convertView.findViewById(R.id.textview);
            holder.ivSelect = (ImageView)convertView.findViewById(R.id.iv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textview.setText(mDatas.get(position).getContent());
        // Any nonzero value counts as selected. Both branches set the background, so a recycled
        // row never keeps its old marker.
        if (mDatas.get(position).getIsSelected()==0){
            holder.ivSelect.setBackgroundDrawable(parent.getContext().getResources().getDrawable(R.drawable.bg_corner_25dp_grey));
        }else {
            holder.ivSelect.setBackgroundDrawable(parent.getContext().getResources().getDrawable(R.drawable.bg_corner_25dp_green));
        }
        return convertView;
    }

    class ViewHolder {
        TextView textview;
        ImageView ivSelect;
    }
}
