/*
 * Callback that receives the position of a clicked item and its data.
 */
package com.bradetro.rizhao.adapter;

public interface OnItemClick<T> {
    void onItemClick(int position, T data);
}
