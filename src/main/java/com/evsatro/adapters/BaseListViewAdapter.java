/*
 * List adapter of strings that can switch between a full list and a partial list, and can
 * optionally show a location icon before each entry. The constructor starts on the partial list.
 * setData swaps the list that getCount, getItem and getView read, then refreshes the list.
 */
package com.evsatro.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qpg.distributor.R;

import java.util.ArrayList;

public class BaseListViewAdapter extends BaseAdapter {
    private ArrayList<String> mList;
    private ArrayList<String> partList;
    private ArrayList<String> allList;
    private Context mContext;
    private Boolean isAddress;

    public BaseListViewAdapter(Context context, ArrayList<String> allList, ArrayList<String> partList, Boolean isAddress) {
        // mList and partList start as the same list object, so the partial list is the one shown
        // first.
        this.partList = mList = partList;
        this.allList = allList;
        this.mContext = context;
        this.isAddress = isAddress;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * If the requested list is null, the current list stays in place and no refresh happens.
     */
    public void setData(boolean isAll) {
        if (isAll) {
            if (allList!=null) {
                mList = allList;
                notifyDataSetChanged();
            }
        } else {
            if (partList!=null) {
                mList = partList;
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.baselistview, null);
        TextView textView = view.findViewById(R.id.baselistview_textview);
        // Concatenating with "" makes a null entry show as the text null instead of throwing.
        textView.setText("" + mList.get(position));
        if (isAddress){
            // setBounds is needed because setCompoundDrawables draws with the drawable's own
            // bounds. The else branch clears any icon.
            Drawable nav_up= mContext.getResources().getDrawable(R.drawable.dingwei_20);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            textView.setCompoundDrawables(nav_up,null,null,null);
        }else {
            textView.setCompoundDrawables(null,null,null,null);

        }
        return view;
    }
}
