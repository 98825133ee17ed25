package cn.selnoza.rzrb.adapter.fresh;

/**
 * Callbacks of {@link RecyclerWrapView}: refresh() on a pull or startFresh(), upload() when the
 * list is scrolled to its end.
 */
public abstract class RefreshLoadListener {

    public abstract void refresh();

    public abstract void upload();
}
