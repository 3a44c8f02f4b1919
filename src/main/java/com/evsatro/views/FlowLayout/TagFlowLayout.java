/*
 * Fills a FlowLayout with one view per adapter item and toggles selection on tap. Each rebuild,
 * from setAdapter or the adapter's change notice, removes all views, clears the selection and
 * reapplies the adapter's pre-selected positions. Later taps change only this layout's own set,
 * not the adapter's. setChecked updates a view's selected and checked state and calls the
 * adapter's onSelected or unSelected hook.
 */
package com.evsatro.views.FlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 可选中的标签流式布局：点击标签切换选中，最多选 maxSelectCount 个（-1 不限；为 1 时点别的标签改选它）
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    /**
     * -1 means no limit. It is checked only on taps, not when pre-selected positions are applied.
     */
    private int mSelectedMax = -1;
    /**
     * Positions selected now, kept in the order they were selected.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // From here on, the adapter's notifyDataChanged calls onChanged and rebuilds this layout.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tagView);
            final int position = i;
            tagView.setOnClickListener(v -> {
                doSelect(position);
                if (mOnTagClickListener != null) {
                    // Runs after the selection has already changed, and its boolean result is
                    // ignored.
                    mOnTagClickListener.onTagClick(v, position, this);
                }
            });
        }
        Set<Integer> checked = mTagAdapter.getPreCheckedList();
        for (int position : checked) {
            // Pre-selected positions beyond the number of tags are skipped.
            if (position < getChildCount()) {
                setChecked(position, true);
            }
        }
    }

    private void doSelect(int position) {
        // A tap on a selected tag deselects it. With a maximum of 1 and one tag selected, a tap on
        // another tag moves the selection. Otherwise a tag is added only while below the limit, so
        // with a maximum of 2 and two selected, a third tap does nothing.
        if (mSelectedView.contains(position)) {
            setChecked(position, false);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            setChecked(mSelectedView.iterator().next(), false);
            setChecked(position, true);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            setChecked(position, true);
        }
    }

    private void setChecked(int position, boolean checked) {
        View view = getChildAt(position);
        view.setSelected(checked);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        if (checked) {
            mSelectedView.add(position);
            mTagAdapter.onSelected(position, view);
        } else {
            mSelectedView.remove(position);
            mTagAdapter.unSelected(position, view);
        }
    }
}
