/*
 * Lets a holder hand new data back to the owner of its list.
 */
package cn.selnoza.rzrb.activity.rec;

public interface AdapterCallback<T> {
    void update(T data , BaseRecAdapter.BaseHolder<T> holder);
}
