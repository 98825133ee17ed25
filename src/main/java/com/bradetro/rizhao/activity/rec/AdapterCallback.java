/*
 * Callback a holder uses to hand new data back to its adapter so that row is redrawn.
 */
package com.bradetro.rizhao.activity.rec;

//带更新的回调
public interface AdapterCallback<T>
{
    void update(T data, BaseRecAdapter.BaseHolder<T> holder);
}
