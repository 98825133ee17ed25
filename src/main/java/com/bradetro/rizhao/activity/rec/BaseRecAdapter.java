/*
 * Base RecyclerView adapter that owns the item list, inflates each row from a layout chosen by
 * view type, and binds it through an abstract holder. onCreateViewHolder stores the holder as a
 * tag on the row view, so the shared onClick and onLongClick handlers can find it and report its
 * position to mListener. Each holder gets this adapter as its callback, so updateData on a holder
 * flows back into update, which swaps the list entry and refreshes that row. The list-editing
 * methods change mDataList first and then send the matching notify call.
 */
package com.bradetro.rizhao.activity.rec;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RefreshAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 公共的Rec适配器封装，包括绑定集合数据处理
 */

public abstract class BaseRecAdapter<T> extends
        RecyclerView.Adapter<BaseRecAdapter.BaseHolder<T>>
        implements View.OnClickListener,
        View.OnLongClickListener,
        AdapterCallback<T> {
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first row is created;
     * subclass holders read it while binding.
     */
    public Context mContext;
    /**
     * The list passed to the constructor is kept as is, not copied. getItemCount treats null as
     * empty, but binding and view-type lookups read it directly.
     */
    public List<T> mDataList;
    public AdapterListener<T> mListener;
    /**
     * Only remove notifies through this wrapper, so it must be set before remove is called.
     */
    protected RefreshAdapter refreshWrapAdapter;

    public RefreshAdapter getRefreshWrapAdapter() {
        return refreshWrapAdapter;
    }

    public void setRefreshWrapAdapter(RefreshAdapter refreshWrapAdapter) {
        this.refreshWrapAdapter = refreshWrapAdapter;
    }

    public BaseRecAdapter() {
        this(null);
    }

    public BaseRecAdapter(AdapterListener<T> listener) {
        this(new ArrayList<T>(), listener);
    }

    public BaseRecAdapter(List<T> dataList, AdapterListener<T> listener) {
        this.mDataList = dataList;
        this.mListener = listener;
    }

    /**
     * Hiding sets both sizes to zero and the visibility to GONE, so the row takes no space. In
     * either case, fresh MATCH_PARENT by WRAP_CONTENT params replace the view's existing ones.
     */
    public void setVisibility(boolean visibility, View v) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);

        if (visibility) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            v.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
            v.setVisibility(View.GONE);
        }
        v.setLayoutParams(layoutParams);
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(getLayoutByType(viewType), parent, false);
        BaseHolder<T> holder = onCreatViewHolder(view, viewType);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        // The tag lets onClick and onLongClick recover the holder from the row view that was
        // clicked.
        view.setTag(R.id.tag_recycler_holder, holder);
        // Binds the holder's annotated fields to this row and replaces the unbinder set in the
        // BaseHolder constructor.
        holder.unbinder = ButterKnife.bind(holder, view);
        holder.callback = this;
        return holder;
    }

    protected abstract BaseHolder<T> onCreatViewHolder(View view, int viewType);


    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        holder.bind(position, mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public List<T> getItems() {
        return mDataList;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, mDataList.get(position));
    }

    protected abstract int getItemViewType(int position, T data);

    protected abstract int getLayoutByType(int viewType);

    @Override
    public void onClick(View v) {
        BaseHolder<T> holder = (BaseHolder<T>) v.getTag(R.id.tag_recycler_holder);
        if (this.mListener != null) {
            // getAdapterPosition can be -1 (NO_POSITION) while a layout is pending; the listener
            // receives it unchanged.
            int pos = holder.getAdapterPosition();
            this.mListener.onItemClick(holder, pos);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        BaseHolder<T> holder = (BaseHolder<T>) v.getTag(R.id.tag_recycler_holder);
        if (this.mListener != null) {
            int pos = holder.getAdapterPosition();
            this.mListener.onItemLongClick(holder, pos);
            // Returning true consumes the long press only when a listener received it; otherwise
            // the event falls through.
            return true;
        }
        return false;
    }

    public void setListener(AdapterListener<T> listener) {
        this.mListener = listener;
    }

    public void remove(int position) {
        mDataList.remove(position);
        getRefreshWrapAdapter().notifyItemRemoved(position);
    }

    //插入的操作
    public void add(T data) {
        mDataList.add(data);
        // The new item sits at the old size; for example, a list of 3 notifies index 3.
        notifyItemInserted(mDataList.size() - 1);
    }

    public void add(T... data) {
        if (data != null && data.length > 0) {
            // Captured before adding: 5 items plus 2 new ones notifies the range (5, 2). Null or
            // empty input changes nothing.
            int startPos = mDataList.size();
            Collections.addAll(mDataList, data);
            notifyItemRangeInserted(startPos, data.length);
        }
    }

    public void add(Collection<T> data) {
        if (data != null && data.size() > 0) {
            int startPos = mDataList.size();
            mDataList.addAll(data);
            notifyItemRangeInserted(startPos, data.size());
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Null or empty data leaves the list empty; in every case the whole list is redrawn.
     */
    public void replace(Collection<T> data) {
        mDataList.clear();
        if (data == null || data.size() == 0) {
            notifyDataSetChanged();
            return;
        }
        mDataList.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public void update(T data, BaseHolder<T> holder) {
        // A negative position means the holder is no longer tied to a row, so the update is
        // skipped. Otherwise the entry at that index is swapped for data and only that row is
        // refreshed.
        int pos = holder.getAdapterPosition();
        if (pos >= 0) {
            mDataList.remove(pos);
            mDataList.add(pos, data);
            notifyItemChanged(pos);
        }
    }

    public interface AdapterListener<T> {
        void onItemClick(BaseHolder<T> holder, int position);

        void onItemLongClick(BaseHolder<T> holder, int position);
    }

    public static abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

        protected T mData;
        private Unbinder unbinder;
        private AdapterCallback<T> callback;

        public BaseHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(itemView);
        }

        void bind(int position, T data) {
            // mData keeps the bound item so subclasses can read it outside onBind.
            this.mData = data;
            onBind(position, data);
        }

        /**
         * 界面更新的绑定的操作
         * 所有数据的更新
         */
        protected abstract void onBind(int position, T data);//虚方法

        /**
         * 主动更新的方法
         *
         * @param data
         */
        public void updateData(T data) {
            // callback is set in onCreateViewHolder; a holder created any other way has none and
            // ignores the call.
            if (this.callback != null) {
                this.callback.update(data, this);
            }
        }

    }
}
