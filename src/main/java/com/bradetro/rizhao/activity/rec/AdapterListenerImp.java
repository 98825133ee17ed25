/*
 * Empty versions of both item listener methods, so a caller can extend this class and override
 * only the click it cares about.
 */
package com.bradetro.rizhao.activity.rec;

/**
 * 监听的一些实现
 */

public class AdapterListenerImp<T> implements BaseRecAdapter.AdapterListener<T> {

    @Override
    public void onItemClick(BaseRecAdapter.BaseHolder<T> holder, int position) {

    }

    @Override
    public void onItemLongClick(BaseRecAdapter.BaseHolder<T> holder, int position) {

    }

}
