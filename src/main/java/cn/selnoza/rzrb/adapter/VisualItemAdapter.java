/*
 * Renders TVBean items as cards with a title and a cropped picture, on one holder type and the
 * visual_child_item layout. VisualAdapter uses it for the nested strip of each section, handing in
 * a list that it later refills and notifies.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.TVBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VisualItemAdapter extends BaseRecAdapter<TVBean> {

    public VisualItemAdapter(List<TVBean> dataList, AdapterListener<TVBean> listener) {
        super(dataList, listener);
    }

    @Override
    protected BaseHolder<TVBean> onCreatViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, TVBean tvBean) {
        // 返回 0 代表普通视图
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.visual_child_item;
    }

    class ViewHolder extends BaseRecAdapter.BaseHolder<TVBean> {

        @BindView(R.id.icon)
        ImageView pre;
        @BindView(R.id.title)
        TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, TVBean tvBean) {
            mTitle.setText(tvBean.getTitle());
            // CenterCrop scales the picture to fill pre and trims the overflow; a new load into
            // the same view replaces any earlier request on it.
            Glide.with(mContext)
                    .load(tvBean.getPicsrc())
                    .apply(new RequestOptions().transform(new CenterCrop()))
                    .into(pre);
        }
    }
}
