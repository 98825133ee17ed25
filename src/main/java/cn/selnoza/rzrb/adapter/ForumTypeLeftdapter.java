/*
 * Adapts a list of ForumMenuBean to a RecyclerView through BaseRecAdapter, one single-text row per
 * bean, with the row background marking the selected bean. Subclasses change only the shown text
 * by overriding getText, while layout, view type and binding stay here.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.ForumMenuBean;

import java.util.List;

/**
 * Left pane of the forum section picker: one text row per section, the selected one on white.
 */
public class ForumTypeLeftdapter extends BaseRecAdapter<ForumMenuBean> {

    public ForumTypeLeftdapter(List<ForumMenuBean> list, AdapterListener<ForumMenuBean> listener) {
        super(list, listener);
    }

    /**
     * Gives the text of a row; ForumTypedapter overrides it to show the name instead of the title.
     */
    protected String getText(ForumMenuBean bean) {
        return bean.getTitle();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected int getItemViewType(int position, ForumMenuBean data) {
        // Every row has the same view type, so one layout serves all rows.
        return 0;
    }

    @Override
    protected BaseHolder<ForumMenuBean> onCreatViewHolder(View root, int viewType) {
        return new BaseHolder<ForumMenuBean>(root) {
            TextView text = itemView.findViewById(android.R.id.text1);

            @Override
            protected void onBind(int position, ForumMenuBean data) {
                text.setText(getText(data));
                // Selection is read from the bean on each bind, so after changing isSelect the
                // adapter must be notified for the backgrounds to change.
                itemView.setBackgroundResource(data.isSelect() ? R.color.white : R.color.bg);
            }
        };
    }
}
