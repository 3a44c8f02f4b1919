/*
 * Binds a list of ExpandInfo records to list rows that each show a title, a text and an optional
 * photo link. getView reuses row views through a ViewHolder kept in the view's tag, then picks how
 * to fill the row from the record's type string. Type 2 parses a JSON address and opens
 * DaoHangActivity when tapped. Type 3 opens an image browser over comma-separated URLs. Every
 * other non-empty type shows the raw value. A row view can serve records of different types, so
 * state left by an earlier binding is cleared before the switch.
 */
package com.evsatro.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.image.GlideImageEngine;
import com.evsatro.model.ExpandInfo;
import com.evsatro.normalMode.activities.DaoHangActivity;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.qpg.distributor.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpandAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so getCount and getItem always read the caller's current
     * list.
     */
    private ArrayList<ExpandInfo> mList;
    private Context mContext;
    public ExpandAdapter(Context context,ArrayList<ExpandInfo> list){
        this.mContext=context;
        this.mList=list;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the ExpandInfo record itself, typed as Object.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id shifts whenever items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the root's layout parameters are not resolved against
            // the list; the four child views are looked up once here and cached in the holder for
            // later reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.expand_listviewitem, null);
            viewHolder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_item);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tvPhoto = (TextView) convertView.findViewById(R.id.tv_photo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ExpandInfo info=mList.get(position);
        final String type=info.getType();
        final String name = info.getName();
        final String value = info.getValue();
        // A record with no type returns the view before any child view is touched.
        if (type==null || type.isEmpty()){
            return convertView;
        }
        // A recycled row may still carry the type-2 pin icon and navigation listener; clearing
        // them here keeps them off rows of other types.
        viewHolder.tvContent.setCompoundDrawables(null,null,null,null);
        viewHolder.tvContent.setOnClickListener(null);
        viewHolder.tvContent.setClickable(false);
        switch (type) {
            case "1":
                viewHolder.llItem.setVisibility(View.VISIBLE);
                viewHolder.tvPhoto.setVisibility(View.GONE);
                    // A full-width colon joins title and value, e.g. name "Phone" is shown as
                    // "Phone：".
                    viewHolder.tvTitle.setText(name+"：");
                    viewHolder.tvContent.setText(value);
                break;
            case "2":
                        viewHolder.llItem.setVisibility(View.VISIBLE);
                viewHolder.tvPhoto.setVisibility(View.GONE);
                try {
                    // The value must be a JSON object; optString returns an empty string for a
                    // missing key, so address and tag are never null, e.g. {"address":"X
                    // Road","tag":"113.2,23.1"}.
                    JSONObject obj=new JSONObject(value);
                    final String defaultValue=obj.optString("address");
                    final String param=obj.optString("tag");
                    viewHolder.tvTitle.setText(name+"：");
                    viewHolder.tvContent.setText(defaultValue);
                    Drawable drawable= mContext.getResources().getDrawable(R.drawable.dingwei_20);
                    // setCompoundDrawables draws nothing without bounds, so bounds are set to the
                    // drawable's minimum size before it is placed to the right of the text.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        viewHolder.tvTitle.setText(name+"：");
                        viewHolder.tvContent.setText(defaultValue);
                        viewHolder.tvContent.setCompoundDrawables(null,null,drawable,null);
                        viewHolder.tvContent.setOnClickListener(v -> {
                            // With an empty tag, only the address text is passed, with isgetorder
                            // 2. Otherwise the tag must be "number,number": "113.2,23.1" gives lo
                            // 113.2 and ln 23.1, with no address extra. A tag with no comma or a
                            // non-numeric part throws when the row is tapped.
                            if (param==null || param.isEmpty()){
                                Intent intent=new Intent(mContext, DaoHangActivity.class);
                                intent.putExtra("isgetorder",2);
                                intent.putExtra("address",defaultValue);
                                mContext.startActivity(intent);
                            }else{
                                Intent intent=new Intent(mContext, DaoHangActivity.class);
                                intent.putExtra("lo", Double.parseDouble(param.split(",")[0]));
                                intent.putExtra("ln", Double.parseDouble(param.split(",")[1]));
                                intent.putExtra("isgetorder",2);
                                mContext.startActivity(intent);
                            }

                        });
                } catch (JSONException e) {
                    // A value that is not valid JSON is only printed; the row keeps the visibility
                    // set above, but its title and text are not rebound.
                    e.printStackTrace();
                }
                break;
            case "3":
                // An empty or null value hides the whole row instead of showing a photo link.
                if (TextUtils.isEmpty(value)){
                    viewHolder.llItem.setVisibility(View.GONE);
                }else {
                    viewHolder.llItem.setVisibility(View.VISIBLE);
                    viewHolder.tvTitle.setText(name+"：");
                    viewHolder.tvPhoto.setVisibility(View.VISIBLE);
                    // viewHolder is assigned on two paths, so it is not effectively final; the
                    // lambda captures this final copy instead.
                    final ViewHolder holder = viewHolder;
                    viewHolder.tvPhoto.setOnClickListener(view -> {

                        if (value!=null && value.length()>0){
                            // Each comma-separated part becomes one image URL, e.g. "a.jpg,b.jpg"
                            // gives two images, and the browser opens at the first one; tapping an
                            // image closes the browser.
                            final ArrayList<String> list=new ArrayList<>(Arrays.asList(value.split(",")));
                            MNImageBrowser.with(mContext)
                                    .setCurrentPosition(0)
                                    .setImageEngine(new GlideImageEngine())
                                    .setImageList(list)
                                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                                    .setOnClickListener((activity, imageView, index, url) -> {
                                        MNImageBrowser.finishImageBrowser();
                                    }).show(holder.tvPhoto);
                        }
                    });
                    // Clears any text a recycled row may still hold, since a photo row shows only
                    // the title and the link.
                    viewHolder.tvContent.setText("");
                }
                break;
            case "4":
                // Types 4 to 7 and any unknown non-empty type bind exactly like type 1.
                viewHolder.llItem.setVisibility(View.VISIBLE);
                viewHolder.tvPhoto.setVisibility(View.GONE);
                viewHolder.tvTitle.setText(name + "：");
                viewHolder.tvContent.setText(value);
                break;
            case "5":
                viewHolder.llItem.setVisibility(View.VISIBLE);
                viewHolder.tvPhoto.setVisibility(View.GONE);
                viewHolder.tvTitle.setText(name + "：");
                viewHolder.tvContent.setText(value);
                break;
            case "6":
                viewHolder.llItem.setVisibility(View.VISIBLE);
                viewHolder.tvPhoto.setVisibility(View.GONE);
                viewHolder.tvTitle.setText(name + "：");
                viewHolder.tvContent.setText(value);
                break;
            case "7":
                viewHolder.llItem.setVisibility(View.VISIBLE);
                viewHolder.tvPhoto.setVisibility(View.GONE);
                viewHolder.tvTitle.setText(name + "：");
                viewHolder.tvContent.setText(value);
                break;
            default:
                viewHolder.llItem.setVisibility(View.VISIBLE);
                viewHolder.tvPhoto.setVisibility(View.GONE);
                viewHolder.tvTitle.setText(name + "：");
                viewHolder.tvContent.setText(value);
        }
        return convertView;
    }

    /**
     * 拼接全选 处理数据
     */
    private String setAllSelect(String data) {
        // Joins the strings of a JSON array, each followed by a comma, so ["a","b"] gives "a,b,";
        // on a parse failure it returns an empty string.
        StringBuffer data2 = new StringBuffer();

        JSONArray json = null;
        try {
            json = new JSONArray(data);

            for (int i = 0; i < json.length(); i++) {
                data2.append(json.getString(i) + ",");
            }
            return data2.toString().substring(0, data2.length());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("datastring", data2.toString().substring(0, data2.length() - 1));

        }
        return "";
    }
    /**
     * Holds a row's child views in that row's tag, so findViewById runs only when a row view is
     * first inflated.
     */
    private class ViewHolder{
        LinearLayout llItem;
        TextView tvTitle;
        TextView tvContent;
        TextView tvPhoto;
    }
}
