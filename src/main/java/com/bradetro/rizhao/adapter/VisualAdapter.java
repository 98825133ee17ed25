/*
 * Shows a feed of InterestBean sections, each a header with a horizontally scrolling strip of
 * TVBean items. The bean's type picks both the row layout and the holder: type 0 becomes a
 * ChannelHolder with a two-row grid, types 1 and 2 a VisualHolder with a single row. Each holder
 * owns a VisualItemAdapter over its own list; on bind it refills that list from the bean's extra
 * data, and a tap on a child opens TvPlayActivity with that TVBean.
 */
package com.bradetro.rizhao.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.BaseActivity;
import com.bradetro.rizhao.activity.TvPlayActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.InterestBean;
import com.bradetro.rizhao.bean.TVBean;
import com.bradetro.rizhao.manager.GallerySnapHelper;
import com.bradetro.rizhao.views.TextImageView;

import java.util.ArrayList;
import java.util.List;

public class VisualAdapter extends BaseRecAdapter<InterestBean> {

    public VisualAdapter(List<InterestBean> dataList, AdapterListener<InterestBean> listener) {
        super(dataList, listener);
    }

    /**
     * Must cover every type getItemViewType can return; a type other than 0, 1 or 2 yields null
     * here.
     */
    @Override
    protected BaseHolder<InterestBean> onCreatViewHolder(View root, int viewType) {
        switch (viewType) {
            case 0:
                return new ChannelHolder(root);
            case 1:
            case 2:
                return new VisualHolder(root);
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, InterestBean baseBean) {
        return baseBean.getType();
    }

    @Override
    protected int getLayoutByType(int type) {
        // Types 1 and 2 share VisualHolder but inflate different layouts.
        switch (type) {
            case 0:
                return R.layout.visual_channel_item;
            case 1:
                return R.layout.visual_item;
            case 2:
                return R.layout.visual_item_scroll;
        }
        return 0;
    }

    class ChannelHolder extends BaseHolder<InterestBean> {
        @BindView(R.id.more)
        TextImageView more;
        @BindView(R.id.rec)
        RecyclerView rec;
        @BindView(R.id.name)
        ImageView name;
        public ArrayList<TVBean> dataList = new ArrayList<>();
        /**
         * With two spans laid out horizontally, items fill columns of two, so six channels form
         * three columns scrolling sideways.
         */
        public GridLayoutManager layout = new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false);
        /**
         * The click handler indexes the holder's own dataList, so positions match the list last
         * copied in onBind; it assumes mContext is a BaseActivity. Long clicks do nothing.
         */
        public VisualItemAdapter adapter = new VisualItemAdapter(dataList, new AdapterListener<TVBean>() {
            @Override
            public void onItemClick(BaseHolder<TVBean> holder, int position) {
                ((BaseActivity) mContext).startActivityWithData(dataList.get(position), TvPlayActivity.class);
            }

            @Override
            public void onItemLongClick(BaseHolder<TVBean> holder, int position) {

            }
        });

        ChannelHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, InterestBean interestBean) {
            // Layout manager, adapter and snap helper are set again on every bind, always with
            // this holder's own instances since the RecyclerView belongs to this holder.
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            // extraData must hold an ArrayList of TVBean; anything else throws ClassCastException,
            // and null makes addAll throw NullPointerException.
            ArrayList<TVBean> data = (ArrayList<TVBean>) interestBean.getExtraData();
            // Clearing and refilling the list in place keeps the reference the child adapter and
            // click handler were built with.
            dataList.clear();
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }

        public final GallerySnapHelper gallerySnapHelper = new GallerySnapHelper();
    }

    class VisualHolder extends BaseHolder<InterestBean> {
        @BindView(R.id.name)
        ImageView name;
        @BindView(R.id.more)
        TextImageView more;
        @BindView(R.id.rec)
        RecyclerView rec;
        public ArrayList<TVBean> dataList = new ArrayList<>();
        /**
         * One horizontal row instead of ChannelHolder's two-row grid; otherwise this holder binds
         * exactly like ChannelHolder.
         */
        public LinearLayoutManager layout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        public VisualItemAdapter adapter = new VisualItemAdapter(dataList, new AdapterListener<TVBean>() {
            @Override
            public void onItemClick(BaseHolder<TVBean> holder, int position) {
                ((BaseActivity) mContext).startActivityWithData(dataList.get(position), TvPlayActivity.class);
            }

            @Override
            public void onItemLongClick(BaseHolder<TVBean> holder, int position) {

            }
        });

        VisualHolder(View itemView) {
            super(itemView);
        }


        @Override
        protected void onBind(int position, InterestBean interestBean) {
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            ArrayList<TVBean> data = (ArrayList<TVBean>) interestBean.getExtraData();
            dataList.clear();
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }

        public final GallerySnapHelper gallerySnapHelper = new GallerySnapHelper();
    }
}
