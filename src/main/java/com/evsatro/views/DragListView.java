/*
 * ListView with a pull-to-refresh text header and an automatic load-more text footer. Dragging
 * down at the top of the list grows the header's top padding, and releasing past the header height
 * starts a refresh. When scrolling stops on the last row, a load-more starts. Both events go to
 * one listener. The owner must call onRefreshComplete and onLoadMoreComplete, because the busy
 * flags block further refreshes and loads until then.
 */
package com.evsatro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、滑到底部加载更多的 ListView
 */
public class DragListView extends ListView implements AbsListView.OnScrollListener {

    private final TextView header;
    private final TextView footer;
    private final int headerHeight;
    /**
     * -1 means no drag start point is recorded.
     */
    private float startY = -1;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Once onLoadMoreComplete(true) sets this, load-more stays off until
     * onLoadMoreComplete(false).
     */
    private boolean noMore;
    private OnRefreshLoadingMoreListener listener;

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("下拉刷新");
        header.measure(0, 0);
        // Measured once at construction, with a 15 dp gap added. The equal negative top padding
        // hides the header above the list.
        headerHeight = header.getMeasuredHeight() + padding;
        header.setPadding(0, -headerHeight, 0, padding);
        addHeaderView(header, null, false);

        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, padding, 0, padding);
        footer.setText("加载更多");
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshLoadingMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && getFirstVisiblePosition() == 0) {
                    // If no down position was recorded, the drag is measured from the first move
                    // seen at the top.
                    if (startY < 0) startY = ev.getY();
                    // Pull is half the finger movement. A 200 px drag gives pull 100, and with
                    // headerHeight 80 the top padding becomes 20 and the text switches to
                    // release-to-refresh.
                    int pull = (int) ((ev.getY() - startY) / 2);
                    if (pull > 0) {
                        header.setPadding(0, pull - headerHeight, 0, header.getPaddingBottom());
                        header.setText(pull > headerHeight ? "松开刷新" : "下拉刷新");
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                // A positive top padding means the pull went past headerHeight, so releasing
                // starts a refresh. A shorter pull hides the header again.
                if (!refreshing && header.getPaddingTop() > 0) {
                    refreshing = true;
                    header.setPadding(0, 0, 0, header.getPaddingBottom());
                    header.setText("正在刷新...");
                    if (listener != null) listener.onRefresh();
                } else if (!refreshing) {
                    header.setPadding(0, -headerHeight, 0, header.getPaddingBottom());
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when the list comes to rest with its last position, the footer, visible, and
        // no refresh or load is running.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
                && !loadingMore && !noMore && !refreshing) {
            loadingMore = true;
            footer.setText("正在加载...");
            if (listener != null) listener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 刷新结束，收起头部
     */
    public void onRefreshComplete() {
        refreshing = false;
        header.setPadding(0, -headerHeight, 0, header.getPaddingBottom());
        header.setText("下拉刷新");
    }

    /**
     * 加载更多结束
     *
     * @param isNoMore 没有更多数据了
     */
    public void onLoadMoreComplete(boolean isNoMore) {
        loadingMore = false;
        noMore = isNoMore;
        footer.setText(isNoMore ? "没有更多了" : "加载更多");
    }

    public interface OnRefreshLoadingMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
