/*
 * Replaces all children with one display-only bordered text chip per string, all sizes taken from
 * 4 dp.
 */
package com.evsatro.views.TagView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evsatro.views.FlowLayout.FlowLayout;

import java.util.List;

/**
 * 只展示的标签列表
 */
public class TagContainerLayout extends FlowLayout {

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        // At density 2, dp2px gives 4*2+0.5 = 8.5, cast to 8. That makes 16 px side padding, 4 px
        // top and bottom padding, an 8 px corner radius and an 8 px right margin.
        int padding = (int) Utils.dp2px(getContext(), 4);
        for (String tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag);
            tv.setTextSize(12);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setPadding(2 * padding, padding / 2, 2 * padding, padding / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(padding);
            // The border is 1 px at any density.
            bg.setStroke(1, Color.parseColor("#CCCCCC"));
            tv.setBackground(bg);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, padding / 2, padding, padding / 2);
            addView(tv, lp);
        }
    }
}
