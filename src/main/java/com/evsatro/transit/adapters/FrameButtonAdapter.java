package com.evsatro.transit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsatro.transit.model.FrameOptionBean;
import com.qpg.distributor.R;

import java.util.List;

/**
 * Supplies option buttons from FrameOptionBean entries to an AdapterView, each a single text view
 * from item_frame_button. A button's look shows whether it is selected, and that state lives in
 * the beans. To change which option is highlighted, update isSelected in the list and have the
 * adapter redraw. Rows are recycled by keeping a ViewHolder in each view's tag.
 */
public class FrameButtonAdapter extends BaseAdapter {

    private List<FrameOptionBean> mDatas;

    public void setDatas(List<FrameOptionBean> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // Throws until setDatas provides a list.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View rowView;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame_button, null);
            viewHolder.textView = rowView.findViewById(R.id.textview);
            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
            // A reused row already carries its holder, so no lookup is repeated.
            viewHolder = (ViewHolder) rowView.getTag();
        }
        viewHolder.textView.setText(mDatas.get(position).getS());
        // Only 0 counts as unselected and gets a grey stroke with grey text. 1 or any other value
        // gets a blue fill with white text. Both branches set the background and the text colour,
        // so a recycled button never keeps its old style.
        if (mDatas.get(position).getIsSelected() == 0) {
            viewHolder.textView.setBackgroundDrawable(parent.getContext().getResources().getDrawable(R.drawable.bg_corner_3dp_stroke_grey));
            viewHolder.textView.setTextColor(parent.getContext().getResources().getColor(R.color.text_grey2));
        } else {
            viewHolder.textView.setBackgroundDrawable(parent.getContext().getResources().getDrawable(R.drawable.bg_corner_3dp_blue));
            viewHolder.textView.setTextColor(parent.getContext().getResources().getColor(R.color.white));
        }
        return rowView;
    }

    /**
     * Caches the row's one TextView between uses of the same view.
     */
    private class ViewHolder {
        TextView textView;
    }
}
