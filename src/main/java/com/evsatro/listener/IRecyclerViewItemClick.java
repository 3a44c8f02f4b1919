package com.evsatro.listener;

/**
 * Reports the position of a clicked item.
 */
public interface IRecyclerViewItemClick {
    void onItemClick(int pos);
}
