/*
 * Lists live channels in rows of the tv_item layout and sets each channel's name as the row title.
 * Whatever view type is asked for, the same layout and a new ViewHolder are returned, and
 * getItemViewType always gives 0.
 */
package cn.selnoza.rzrb.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.HLiveChannelBean;

import java.util.List;

public class TVHAdapter extends BaseRecAdapter<HLiveChannelBean> {
    public TVHAdapter(List<HLiveChannelBean> datas, @Nullable AdapterListener<HLiveChannelBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder onCreatViewHolder(View view, int viewType) {
        // A fresh holder is made on each call, and the view type is ignored.
        return new ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, HLiveChannelBean itemData) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.tv_item;
    }

    class ViewHolder extends BaseHolder<HLiveChannelBean> {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.pre)
        ImageView pre;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, HLiveChannelBean hLiveChannelBean) {
            // The row text comes from the channel's getName.
            mTitle.setText(hLiveChannelBean.getName());
        }
    }
}
