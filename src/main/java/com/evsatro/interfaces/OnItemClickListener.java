package com.evsatro.interfaces;

/**
 * Item-click callback carrying the position, the item of type T and an extra type string.
 */
public interface OnItemClickListener<T> {

    void onItemClick(int pos, T data, String type);

}
