/*
 * Shows entries in the org_item row layout, with one view type and one holder for every position.
 * The base adapter creates a ViewHolder for each row and calls onBind, which writes the entry's
 * name into the bound text view. No click listener of its own is attached here; only the listener
 * passed to the constructor reaches the base class.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.AskingBean;

import java.util.List;

public class AskingAdapter extends BaseRecAdapter<AskingBean> {
    public AskingAdapter(List<AskingBean> dataList, AdapterListener<AskingBean> listener) {
        super(dataList, listener);
    }

    @Override
    protected BaseHolder<AskingBean> onCreatViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, AskingBean askingBean) {
        // A single type 0 means every row uses org_item and the same holder class.
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.org_item;
    }


    class ViewHolder extends BaseHolder<AskingBean>{
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.icon)
        ImageView icon;
        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int position, AskingBean askingBean) {
            // Only the name is written from the entry on each bind.
            name.setText(askingBean.getName());
        }
    }
}
