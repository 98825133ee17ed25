/*
 * Binds DraftBean drafts into the file row layout with no selection mark: the title, the text and,
 * when there is one, the first of the draft's pictures.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.DraftBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Saved forum post drafts: title, text and the first picture.
 */
public class DraftAdapter extends BaseRecAdapter<DraftBean> {

    public DraftAdapter(List<DraftBean> list, AdapterListener<DraftBean> listener) {
        super(list, listener);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.file_text_item;
    }

    @Override
    protected int getItemViewType(int position, DraftBean data) {
        return 0;
    }

    @Override
    protected BaseHolder<DraftBean> onCreatViewHolder(View root, int viewType) {
        return new BaseHolder<DraftBean>(root) {
            ImageView select = itemView.findViewById(R.id.file_select);
            ImageView icon = itemView.findViewById(R.id.file_icon);
            TextView title = itemView.findViewById(R.id.file_title);
            TextView des = itemView.findViewById(R.id.file_des);

            @Override
            protected void onBind(int position, DraftBean data) {
                // The selection mark has no use for drafts, so it is always hidden.
                select.setVisibility(View.GONE);
                title.setText(data.getTitle());
                des.setText(data.getContent());
                List<String> imgs = data.getImgs();
                // A null list and an empty list both hide the icon. Visibility is set in both
                // branches because a recycled row may have been hidden for a draft with no
                // pictures.
                if (imgs != null && !imgs.isEmpty()) {
                    icon.setVisibility(View.VISIBLE);
                    // Only the first picture is loaded; the rest are not shown in the list.
                    Glide.with(mContext).load(imgs.get(0)).into(icon);
                } else
                    icon.setVisibility(View.GONE);
            }
        };
    }
}
