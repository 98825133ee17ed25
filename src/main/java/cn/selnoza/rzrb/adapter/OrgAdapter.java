/*
 * Lists organisations with one layout and one holder type for every item, and each row's name text
 * comes from its item.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.OrgBean;

import java.util.List;

public class OrgAdapter extends BaseRecAdapter<OrgBean> {

    public OrgAdapter(List<OrgBean> mDataList, AdapterListener<OrgBean> mListener) {
        super(mDataList, mListener);
    }

    @Override
    protected BaseHolder<OrgBean> onCreatViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemViewType(int pos, OrgBean bean) {
        // Every item reports type 0, so getLayoutByType and onCreatViewHolder need no branching,
        // and all rows share org_item and ViewHolder.
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.org_item;
    }

    class ViewHolder extends BaseRecAdapter.BaseHolder<OrgBean> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.icon)
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int pos, OrgBean bean) {
            name.setText(bean.getName());
        }
    }

}
