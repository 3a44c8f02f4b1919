/*
 * NestedScrollView that caps its measured height at mMaxHeight pixels, taken from the first
 * attribute of its styleable or from setMaxHeight; zero or less means no cap.
 */
package com.evsatro.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.example.runfastpeisong.R;

/**
 * Description: 自定义ScrollView，设置最大高度
 */

public class MaxHeightNestedScrollView extends NestedScrollView {
    private int mMaxHeight;

    /**
     * Value is in pixels; requestLayout makes the new cap apply on the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    public MaxHeightNestedScrollView(Context context) {
        super(context);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView);
        //0 is the first Item of the attrs
        mMaxHeight = styledAttrs.getLayoutDimension(0, mMaxHeight);
        styledAttrs.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced, not combined. With mMaxHeight 300, content 500
        // high is measured at 300 and scrolls, while content 120 high stays 120.
        heightMeasureSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(
                mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
