/*
 * Adapts a list of ForumMenuItem to a RecyclerView through BaseRecAdapter, one row per item in the
 * platform's simple_list_item_1 layout, with getText choosing the field shown.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.ForumMenuItem;

import java.util.List;

/**
 * Right pane of the forum section picker: one text row per section item.
 */
public class ForumTypeRightAdapter extends BaseRecAdapter<ForumMenuItem> {

    public ForumTypeRightAdapter(List<ForumMenuItem> list, AdapterListener<ForumMenuItem> listener) {
        super(list, listener);
    }

    /**
     * Shows the title; ForumTypeItemAdapter overrides this to show the name, and binding calls
     * this method so the override takes effect.
     */
    protected String getText(ForumMenuItem item) {
        return item.getTitle();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected int getItemViewType(int position, ForumMenuItem data) {
        return 0;
    }

    @Override
    protected BaseHolder<ForumMenuItem> onCreatViewHolder(View root, int viewType) {
        return new BaseHolder<ForumMenuItem>(root) {
            // The text view is looked up once per holder and reused by every later bind of that
            // holder.
            TextView text = itemView.findViewById(android.R.id.text1);

            @Override
            protected void onBind(int position, ForumMenuItem data) {
                text.setText(getText(data));
            }
        };
    }
}
