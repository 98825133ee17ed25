/*
 * Callback taking a clicked item's position and its data object.
 */
package cn.selnoza.rzrb.adapter;

public interface OnItemClick<T> {
    void onItemClick(int position, T data);
}
