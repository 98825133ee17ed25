/*
 * Empty click and long-click handlers, letting a subclass override only one of the two.
 */
package cn.selnoza.rzrb.activity.rec;

public class AdapterListenerImp<T> implements BaseRecAdapter.AdapterListener<T>{

    @Override
    public void onItemClick(BaseRecAdapter.BaseHolder<T> holder, int position) {

    }

    @Override
    public void onItemLongClick(BaseRecAdapter.BaseHolder<T> holder, int position) {

    }
}
