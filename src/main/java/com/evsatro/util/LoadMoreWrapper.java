/*
 * Wraps another RecyclerView adapter and appends one footer row whose spinner, text and end views
 * follow a load state set from outside. Every position before the last goes to the wrapped adapter
 * for view type, creation and binding. The last position gets the footer type and a
 * FootViewHolder. Callers change the footer with setLoadState, which rebinds the whole list.
 */
package com.evsatro.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.runfastpeisong.databinding.LayoutRefreshFooterBinding;

import java.util.List;

/**
 * 给列表加上拉加载的脚布局
 */
@SuppressWarnings("unchecked")
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the footer row. If the wrapped adapter returned this same value for a row,
     * onCreateViewHolder would build a footer for that row too.
     */
    private static final int TYPE_FOOTER = -1;
    // 正在加载
    public final int LOADING = 1;
    // 加载完成
    public final int LOADING_COMPLETE = 2;
    // 加载到底
    public final int LOADING_END = 3;

    private final RecyclerView.Adapter adapter;
    // 当前加载状态，默认为加载完成
    private int loadState = LOADING_COMPLETE;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Rebinds every row, not only the footer, so onBindViewHolder applies the new state to the
     * footer views.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. With 5 wrapped items getItemCount is 6, so
        // position 5 gets TYPE_FOOTER and positions 0 to 4 ask the wrapped adapter.
        return position + 1 == getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(LayoutRefreshFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FootViewHolder) {
            LayoutRefreshFooterBinding footer = ((FootViewHolder) holder).binding;
            // LOADING shows spinner and text. LOADING_COMPLETE hides them but keeps their space
            // with INVISIBLE. LOADING_END removes them and shows the end row. Any other value
            // leaves the footer views as they were.
            switch (loadState) {
                case LOADING:
                    footer.pbLoading.setVisibility(View.VISIBLE);
                    footer.tvLoading.setVisibility(View.VISIBLE);
                    footer.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:
                    footer.pbLoading.setVisibility(View.INVISIBLE);
                    footer.tvLoading.setVisibility(View.INVISIBLE);
                    footer.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    footer.pbLoading.setVisibility(View.GONE);
                    footer.tvLoading.setVisibility(View.GONE);
                    footer.llEnd.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Footer rows and full rebinds with no payloads go through the two-argument bind. Partial
        // updates that carry payloads go straight to the wrapped adapter.
        if (holder instanceof FootViewHolder || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            adapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty wrapped list still shows the footer by itself.
        return adapter.getItemCount() + 1;
    }

    private static class FootViewHolder extends RecyclerView.ViewHolder {
        final LayoutRefreshFooterBinding binding;

        FootViewHolder(LayoutRefreshFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
