/*
 * Holds the tag data and the set of positions to show as selected. It tells one listener, set from
 * within this package, when selection or data changes. Subclasses build each tag view and may
 * react in onSelected and unSelected, which do nothing by default.
 */
package com.evsatro.views.FlowLayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的适配器：getView 给出每个标签，onSelected/unSelected 在选中状态变化时回调
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    /**
     * Pre-selected positions, read by TagFlowLayout on each rebuild. Later taps are tracked by the
     * layout, not here.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * 设置选中的位置（不传则全部不选）
     */
    public void setSelectedList(int... poses) {
        // With no arguments the set is empty, so every selection is cleared.
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        // Has no visible effect until a layout has registered as listener.
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        // A null list counts as zero tags, though getItem does not check for null.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
