/*
 * Adapter that shows each asking entry in the org_item layout with a single view type and no extra
 * click wiring; clicks reach only the base item listener.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.AskingBean;

import java.util.List;

public class AskingAdapter extends BaseRecAdapter<AskingBean> {
    public AskingAdapter(List<AskingBean> mDataList, AdapterListener<AskingBean> mListener) {
        super(mDataList, mListener);
    }

    @Override
    protected BaseHolder<AskingBean> onCreatViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, AskingBean bean) {
        // Every row uses type 0, so getLayoutByType always returns the same layout.
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.org_item;
    }

    class ViewHolder extends BaseHolder<AskingBean> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.icon)
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void onBind(int position, AskingBean data) {
            // Only the name text is set from the data.
            name.setText(data.getName());
        }

    }

}
