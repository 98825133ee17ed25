/*
 * Generic RecyclerView adapter that keeps its items in a list, inflates each row from a layout the
 * subclass picks by view type, and passes row clicks to an optional listener. onCreateViewHolder
 * ties each row to the adapter: it tags the view with its holder, makes the adapter the view's
 * click handlers and sets the adapter as the holder's callback. onBindViewHolder stores the list
 * item in the holder. The holder can later call updateData to have the adapter replace its list
 * entry in place. The add, clear and replace methods edit mDataList and then post the matching
 * change notification, so changing the list directly needs a matching notify call.
 */
package cn.selnoza.rzrb.activity.rec;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RefreshAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseRecAdapter<T> extends RecyclerView.Adapter<BaseRecAdapter.BaseHolder<T>> implements View.OnClickListener, View.OnLongClickListener,AdapterCallback<T> {

    public Context mContext;

    /**
     * Outer adapter that wraps this one; remove notifies through it rather than through this
     * adapter, so it must be set before remove is called.
     */
    protected RefreshAdapter refreshWrapAdapter;

    public RefreshAdapter getRefreshWrapAdapter() {
        return refreshWrapAdapter;
    }

    public void setRefreshWrapAdapter(RefreshAdapter refreshWrapAdapter) {
        this.refreshWrapAdapter = refreshWrapAdapter;
    }

    protected abstract int getLayoutByType(int viewType);

    /**
     * Builds the holder for an inflated row; the base class then binds views into it and sets up
     * click handling.
     */
    protected abstract BaseHolder<T> onCreatViewHolder(View root, int viewType);

    public List<T> mDataList;

    public AdapterListener<T> mListener;

    public BaseRecAdapter() {
        this(null);
    }

    public BaseRecAdapter(AdapterListener<T> mListener) {
        this(new ArrayList<T>(), mListener);
    }

    /**
     * The list is kept by reference, so the caller and the adapter share the same list object.
     */
    public BaseRecAdapter(List<T> mDataList, AdapterListener<T> mListener) {
        this.mDataList = mDataList;
        this.mListener = mListener;
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is taken from the parent on each holder creation and stays null until the first
        // one.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(getLayoutByType(viewType), parent, false);
        BaseHolder<T> holder = onCreatViewHolder(view, viewType);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        // The tag lets onClick and onLongClick recover the holder from the clicked view.
        view.setTag(R.id.tag_recycler_holder, holder);
        holder.unbinder = ButterKnife.bind(holder, view);
        holder.callback = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        holder.bind(position, mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mDataList != null ? mDataList.size() : 0;
    }

    public List<T> getItems() {
        return mDataList;
    }

    /**
     * Subclasses pick the view type from the item itself; that value is then passed to
     * getLayoutByType and onCreatViewHolder.
     */
    protected abstract int getItemViewType(int position, T data);

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position,mDataList.get(position));
    }

    @Override
    public void onClick(View v) {
        BaseHolder<T> holder= (BaseHolder<T>) v.getTag(R.id.tag_recycler_holder);
        if (mListener!=null){
            // getAdapterPosition reflects inserts and removals made since binding, and can be -1
            // (NO_POSITION) while a layout is pending.
            int pos = holder.getAdapterPosition();
            mListener.onItemClick(holder,pos);
        }
    }

    @Override
    public boolean onLongClick(View v) {

        BaseHolder<T> holder= (BaseHolder<T>) v.getTag(R.id.tag_recycler_holder);
        if (mListener!=null){
            int pos = holder.getAdapterPosition();
            mListener.onItemLongClick(holder,pos);
            // Returning true consumes the long press; with no listener, false leaves the event to
            // the view's default handling.
            return true;
        }
        return false;
    }

    public void setListener(AdapterListener<T> listener) {
        this.mListener = listener;
    }

    public void remove(int position){
        mDataList.remove(position);

        getRefreshWrapAdapter().notifyItemRemoved(position);

    }
    public void add(T data) {
        mDataList.add(data);
        // The new item is last, so a list that now holds 3 items notifies position 2.
        notifyItemInserted(mDataList.size() - 1);
    }

    public void add(T... dataList) {
        if (dataList != null && dataList.length > 0) {
            // Example: with 4 items, adding 2 gives startPos 4 and notifies positions 4 and 5.
            int startPos = mDataList.size();
            Collections.addAll(mDataList, dataList);
            notifyItemRangeInserted(startPos, dataList.length);
        }
    }

    public void add(Collection<T> dataList) {
        if (dataList != null && dataList.size() > 0) {
            int startPos = mDataList.size();
            mDataList.addAll(dataList);
            notifyItemRangeInserted(startPos, dataList.size());
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void replace(Collection<T> dataList) {
        mDataList.clear();
        // A null or empty collection leaves the list empty.
        if (dataList != null && dataList.size() > 0)
            mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Holds the item last bound to its row and a link back to the adapter for updates.
     */
    public static abstract class BaseHolder<T> extends RecyclerView.ViewHolder{

        private Unbinder unbinder;
        private AdapterCallback<T> callback;
        protected T mData;

        public BaseHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(itemView);
        }

         /**
          * Called by the adapter on each bind; mData is set before onBind so subclasses can read
          * either.
          */
         void bind(int position,T data){
            mData = data;
            onBind(position,mData);
        }

        protected abstract void onBind(int position, T data);

        /**
         * Does nothing until onCreateViewHolder has set the callback.
         */
        public void updateData(T data){
            if (callback!=null){
                this.callback.update(data,this);
            }
        }
    }

    @Override
    public void update(T data, BaseHolder<T> holder) {
        int pos = holder.getAdapterPosition();
        if (0 <= pos) {
            mDataList.remove(pos);
            mDataList.add(pos,data);
            notifyItemChanged(pos);
        }
    }

    public interface AdapterListener<T>{
        void onItemClick(BaseRecAdapter.BaseHolder<T> holder, int position);
        void onItemLongClick(BaseRecAdapter.BaseHolder<T> holder, int position);
    }
}
