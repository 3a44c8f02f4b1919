/*
 * Calls onLoadMore when a RecyclerView comes to rest with its last item fully visible after a
 * forward scroll. onScrolled records the direction of the latest scroll step, and
 * onScrollStateChanged checks that flag when scrolling stops.
 */
package com.evsatro.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Set by each onScrolled call, so it reflects only the direction of the latest scroll step.
     */
    private boolean isSlidingUpward = false;//是否为上拉状态，默认false

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // 最后一个完全可见的Item的位置
        int lastVisibleItem = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager and is covered here; for other managers
        // lastVisibleItem stays 0, which matches only when the list has one item.
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        }
        // 当前状态为停止滚动 且 最后一个Item完全可见 且 必须为上拉状态
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == layoutManager.getItemCount() - 1 && isSlidingUpward) {
            onLoadMore();// 加载更多
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A positive dy means the content moved toward later items; any backward or zero step
        // clears the flag.
        isSlidingUpward = dy > 0;
    }


    //回调赋予业务逻辑
    public abstract void onLoadMore();

}
