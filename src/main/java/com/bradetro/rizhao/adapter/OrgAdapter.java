/*
 * Shows OrgBean items in a recycler list with one row form. Each item reports type 0, any type
 * inflates the org row layout, and each row gets a ViewHolder that sets the name text.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.OrgBean;

import java.util.List;

public class OrgAdapter extends BaseRecAdapter<OrgBean> {
    public OrgAdapter(List<OrgBean> list, AdapterListener<OrgBean> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<OrgBean> onCreatViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, OrgBean orgBean) {
        // A constant type keeps every row in one pool of recycled holders.
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.org_item;
    }

    class ViewHolder extends BaseHolder<OrgBean>{

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.icon)
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, OrgBean data) {
            name.setText(data.getName());
        }
    }
}
