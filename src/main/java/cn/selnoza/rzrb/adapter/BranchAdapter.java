/*
 * Shows OrgBean entries as either plain branch rows or title rows. Each entry's display type picks
 * both the layout and the holder class. Type 0 maps to branch_item with Holder, and type 1 maps to
 * branch_title with TitleHolder. Both holders only write the entry's name.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.OrgBean;
import cn.selnoza.rzrb.views.TextImageView;

import java.util.List;

public class BranchAdapter extends BaseRecAdapter<OrgBean> {

    public BranchAdapter(List<OrgBean> dataList, AdapterListener<OrgBean> listener) {
        super(dataList, listener);
    }

    @Override
    protected BaseHolder<OrgBean> onCreatViewHolder(View view, int viewType) {
        // Display types other than 0 or 1 fall through to a null holder, so getDisplayType must
        // return only 0 or 1.
        switch (viewType) {
            case 0:
                return new Holder(view);
            case 1:
                return new TitleHolder(view);

        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, OrgBean orgBean) {
        // The row type comes from the data itself. For example, an entry with display type 1 is
        // drawn as a title row.
        return orgBean.getDisplayType();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        // This must stay in step with onCreatViewHolder. Each type needs both a layout here and a
        // holder there, or an unknown type returns layout 0.
        switch (viewType) {
            case 0:
                return R.layout.branch_item;
            case 1:
                return R.layout.branch_title;
        }
        return 0;
    }

    class Holder extends BaseHolder<OrgBean> {
        @BindView(R.id.name)
        TextView name;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(view);
        }

        @Override
        protected void onBind(int position, OrgBean bean) {
            name.setText(bean.getName());
        }
    }

    class TitleHolder extends BaseHolder<OrgBean> {
        @BindView(R.id.name)
        TextImageView name;

        public TitleHolder(View view) {
            super(view);
            ButterKnife.bind(view);
        }

        @Override
        protected void onBind(int position, OrgBean bean) {
            // Title rows show the name through the TextImageView's own setText.
            name.setText(bean.getName());
        }
    }

}
