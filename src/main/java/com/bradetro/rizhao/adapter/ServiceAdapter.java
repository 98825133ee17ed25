/*
 * Lists ServiceBean entries as rows with a round icon and a title, all of one view type.
 * getItemViewType always returns 0, which getLayoutByType maps to the service row layout and
 * onCreatViewHolder to a MediaHolder; any other type would get layout 0 and no holder.
 */
package com.bradetro.rizhao.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.ServiceBean;
import com.bradetro.rizhao.utils.UIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ServiceAdapter extends BaseRecAdapter<ServiceBean> {

    public ServiceAdapter(List<ServiceBean> datas, AdapterListener<ServiceBean> mListener) {
        super(datas, mListener);
    }

    @Override
    protected BaseHolder<ServiceBean> onCreatViewHolder(View root, int viewType) {
        switch (viewType) {
            case 0:
                return new MediaHolder(root);

            default:
                return null;
        }
    }

    @Override
    protected int getItemViewType(int position, ServiceBean serviceBean) {
        int type = 0;
        return type;
    }

    @Override
    protected int getLayoutByType(int itemType) {
        switch (itemType) {
            case 0:
                return R.layout.service_item;
            default:
                return 0;
        }
    }

    class MediaHolder extends BaseRecAdapter.BaseHolder<ServiceBean> {

        /**
         * Computed once per holder when it is built, by casting the context to Activity, so the
         * adapter's context must be an Activity or holder construction fails with a
         * ClassCastException.
         */
        public final int width = UIUtils.getWidth((Activity) mContext);

        ImageView icon;
        TextView name;

        public MediaHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, ServiceBean serviceBean) {
            // Glide loads the icon cropped to a circle and shows the bg colour if the load fails.
            Glide.with(mContext).load(serviceBean.getShowicon())
                    .apply(new RequestOptions().error(R.color.bg).circleCrop())
                    .into(icon);
            name.setText(serviceBean.getTitle());
        }
    }
}
