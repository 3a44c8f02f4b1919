/*
 * A LinearLayoutManager whose child layout pass catches IndexOutOfBoundsException and prints the
 * stack trace instead of crashing the app, for the inconsistency errors named in the class
 * comment.
 */
package com.evsatro.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据刷新时RecyclerView偶发IndexOutOfBoundsException（Inconsistency detected），在布局时捕获
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

    public RecyclerViewNoBugLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
