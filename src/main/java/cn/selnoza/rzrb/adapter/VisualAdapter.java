/*
 * Builds a feed of interest sections, each with a header image, a more label and a horizontal
 * strip of TV items. getItemViewType passes each item's own type through, and the same number then
 * picks the layout in getLayoutByType and the holder in onCreatViewHolder: 0 is a two-row channel
 * grid, while 1 and 2 are single-row strips. Each holder owns a VisualItemAdapter over its own
 * list and refills that list from the section's extra data on every bind. Tapping a strip item
 * opens TvPlayActivity with that TVBean.
 */
package cn.selnoza.rzrb.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.BaseActivity;
import cn.selnoza.rzrb.activity.TvPlayActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.InterestBean;
import cn.selnoza.rzrb.bean.TVBean;
import cn.selnoza.rzrb.manager.GallerySnapHelper;
import cn.selnoza.rzrb.views.TextImageView;

import java.util.ArrayList;
import java.util.List;

public class VisualAdapter extends BaseRecAdapter<InterestBean> {

    public VisualAdapter(List<InterestBean> dataList, AdapterListener<InterestBean> listener) {
        super(dataList, listener);
    }

    @Override
    protected BaseHolder<InterestBean> onCreatViewHolder(View root, int viewType) {
        // Types 1 and 2 share VisualHolder and differ only in the layout from getLayoutByType, so
        // both layouts need the name, more and rec views.
        switch (viewType) {
            case 0:
                return  new ChannelHolder(root);
            case 1:
            case 2:
                return new VisualHolder(root);
            default:
                return null;
        }
    }

    @Override
    protected int getItemViewType(int position, InterestBean interestBean) {
        // The type is passed through unchanged, so it must be 0, 1 or 2 to match a case in
        // getLayoutByType and onCreatViewHolder.
        return interestBean.getType();
    }

    @Override
    protected int getLayoutByType(int type) {
        switch (type){
            case 0:
                return R.layout.visual_channel_item;
            case 1:
                return R.layout.visual_item;
            case 2:
                return R.layout.visual_item_scroll;
            default:
                return 0;
        }
    }

    class VisualHolder extends BaseRecAdapter.BaseHolder<InterestBean> {

        @BindView(R.id.name)
        ImageView name;
        @BindView(R.id.more)
        TextImageView more;
        @BindView(R.id.rec)
        RecyclerView rec;
        /**
         * The nested adapter keeps this same list instance, so onBind has to change it in place
         * rather than replace it.
         */
        public ArrayList<TVBean> dataList = new ArrayList<>();
        /**
         * Created once per holder, so every bind sets the same horizontal layout manager on rec.
         */
        public LinearLayoutManager layout = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        public VisualItemAdapter adapter = new VisualItemAdapter(dataList, new AdapterListener<TVBean>() {
            // The context is cast to BaseActivity, so these rows only work inside one; position
            // indexes dataList, which mirrors the nested adapter's items.
            @Override
            public void onItemClick(BaseHolder<TVBean> holder, int position) {
                ((BaseActivity)mContext).startActivityWithData(dataList.get(position),TvPlayActivity.class);
            }

            @Override
            public void onItemLongClick(BaseHolder<TVBean> holder, int position) {

            }
        });
        public final GallerySnapHelper gallerySnapHelper = new GallerySnapHelper();
        VisualHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, InterestBean interestBean) {
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            // The section's extra data must be an ArrayList of TVBean for this cast to hold.
            ArrayList<TVBean> extraData = (ArrayList<TVBean>) interestBean.getExtraData();
            // Clearing first drops the previous section's items when the holder is recycled;
            // notifyDataSetChanged then redraws the whole strip.
            dataList.clear();
            dataList.addAll(extraData);
            adapter.notifyDataSetChanged();
        }
    }


    class ChannelHolder extends BaseHolder<InterestBean> {
        @BindView(R.id.name)
        ImageView name;
        @BindView(R.id.more)
        TextImageView more;
        @BindView(R.id.rec)
        RecyclerView rec;
        public ArrayList<TVBean> dataList = new ArrayList<>();
        /**
         * Two rows laid out horizontally, so items fill column by column: with five items the
         * first column holds items 0 and 1, the second 2 and 3, and the third item 4.
         */
        public GridLayoutManager layout = new GridLayoutManager(mContext,2,LinearLayoutManager.HORIZONTAL,false);
        public VisualItemAdapter adapter = new VisualItemAdapter(dataList, new AdapterListener<TVBean>() {
            @Override
            public void onItemClick(BaseHolder<TVBean> holder, int position) {
                ((BaseActivity)mContext).startActivityWithData(dataList.get(position),TvPlayActivity.class);
            }

            @Override
            public void onItemLongClick(BaseHolder<TVBean> holder, int position) {

            }
        });
        public final GallerySnapHelper gallerySnapHelper = new GallerySnapHelper();

        ChannelHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, InterestBean interestBean) {
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);
            // Same refill as VisualHolder: the list is changed in place because the nested adapter
            // holds that instance.
            ArrayList<TVBean> extraData = (ArrayList<TVBean>) interestBean.getExtraData();
            dataList.clear();
            dataList.addAll(extraData);
            adapter.notifyDataSetChanged();
        }
    }
}
