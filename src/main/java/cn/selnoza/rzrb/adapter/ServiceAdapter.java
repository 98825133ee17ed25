/*
 * Shows service entries as rows of the service_item layout, each with a round icon loaded from the
 * bean and the bean's title. View type 0 is the only type that gets a layout and a MediaHolder.
 * Any other type yields layout 0 and a null holder.
 */
package cn.selnoza.rzrb.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.ServiceBean;
import cn.selnoza.rzrb.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ServiceAdapter extends BaseRecAdapter<ServiceBean> {
    public ServiceAdapter(List<ServiceBean> datas, AdapterListener<ServiceBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder onCreatViewHolder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new MediaHolder(view);
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, ServiceBean itemData) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.service_item;

        }
        return 0;
    }

    class MediaHolder extends BaseHolder<ServiceBean> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;

        /**
         * Computed when each holder is built. The cast needs mContext to be an Activity, or
         * building the holder throws a ClassCastException.
         */
        public final int width = UIUtils.getWidth((Activity) mContext);

        public MediaHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, ServiceBean serviceBean) {
            // The icon URL comes from getShowicon. If loading fails the bg color is shown, and
            // circleCrop trims the image to a circle.
            Glide.with(mContext).load(serviceBean.getShowicon())
                    .apply(new RequestOptions().error(R.color.bg).circleCrop()).into(icon);
            name.setText(serviceBean.getTitle());
        }
    }


}
