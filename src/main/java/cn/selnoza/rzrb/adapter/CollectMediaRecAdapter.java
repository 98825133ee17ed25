/*
 * Binds MediaBean rows into one layout: a picture, the title, the creation time, an optional tag
 * and a kind icon. Each row's view type is its file type, even though every type inflates the same
 * layout. Image files show the file itself as the picture; other types show their snapshot.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.MediaBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Media files in one row layout. The view type is the file type (1 image, 3 video, 4 text), which
 * the callers read to pick the detail screen. The tag shows the file's tag name when enabled.
 */
public class CollectMediaRecAdapter extends BaseRecAdapter<MediaBean> {
    /**
     * This flag is read at bind time, so rows already on screen keep their old tag visibility
     * until they are bound again.
     */
    private boolean showTag;

    public CollectMediaRecAdapter(List<MediaBean> list, AdapterListener<MediaBean> listener) {
        super(list, listener);
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.media_item;
    }

    @Override
    protected int getItemViewType(int position, MediaBean data) {
        // File types 1, 3 and 4 become distinct view types, so RecyclerView keeps a separate
        // recycled-view pool per type although the layout is the same.
        return data.getFileType();
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View root, int viewType) {
        return new BaseHolder<MediaBean>(root) {
            ImageView bg = itemView.findViewById(R.id.media_bg);
            TextView tag = itemView.findViewById(R.id.media_tag);
            TextView title = itemView.findViewById(R.id.media_title);
            TextView des = itemView.findViewById(R.id.media_des);
            ImageView kind = itemView.findViewById(R.id.lib_kind);

            @Override
            protected void onBind(int position, MediaBean data) {
                title.setText(data.getTitle());
                des.setText(data.getCreateTime());
                tag.setVisibility(showTag ? View.VISIBLE : View.GONE);
                tag.setText(data.getTagName());
                // Type 1 loads getFileUrl directly; type 3, for example, loads getSnapshotUrl
                // instead.
                String pic = data.getFileType() == 1 ? data.getFileUrl() : data.getSnapshotUrl();
                Glide.with(mContext).load(pic).into(bg);
                switch (data.getFileType()) {
                    case 1:
                        kind.setImageResource(R.drawable.file_image);
                        break;
                    case 3:
                        kind.setImageResource(R.drawable.file_video);
                        break;
                    // Type 4 and any other value fall through to the generic file icon.
                    default:
                        kind.setImageResource(R.drawable.other_file);
                }
            }
        };
    }
}
