/*
 * Lays out one horizontal tile per FileBean in a list: every entry but the last shows a preview
 * and a delete button. ImgAdapter owns the list, and setAdapter builds the first tiles from it.
 * Each delete removes its entry from that shared list and has the adapter clear and rebuild every
 * tile, so tags and captured positions match list indexes again. The click listener is read when a
 * tile is built, so set it before setAdapter.
 */
package cn.selnoza.rzrb.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.utils.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ImagePicView extends LinearLayout {
    private List<FileBean> datas;
    private ImgAdapter adapter;
    private View.OnClickListener listener;

    public ImagePicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ImagePicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImagePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImagePicView(Context context) {
        super(context);
    }

    /**
     * Appends tiles without removing existing children, so calling it twice doubles the row. datas
     * is the adapter's own list reference, which lets delete and notifyDataChanged see the same
     * entries.
     */
    public void setAdapter(ImgAdapter adapter) {
        this.adapter = adapter;
        datas = adapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            addImg(datas.get(i), i);
        }
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Position is the view tag, so the shared click listener can tell which tile was tapped, and
     * it is also the index removed on delete.
     */
    public void addImg(FileBean bean, final int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pic_img_item, null);
        view.setTag(position);
        view.setOnClickListener(listener);

        View add = view.findViewById(R.id.create_cover_add);
        // The last entry is shown as the "add" button rather than a picked file
        if (position == datas.size() - 1) {
            view.findViewById(R.id.pic_delete).setVisibility(GONE);
            add.setVisibility(VISIBLE);
        } else {
            add.setVisibility(GONE);
            ImageView img = view.findViewById(R.id.pic_img);
            TextImageView duration = view.findViewById(R.id.duration);
            if (bean != null) {
                // Types 0 and 1 load the path as a cropped thumbnail, and 1 and 5 also show a
                // formatted duration. Type 5 uses the audio icon and any other type the document
                // icon. A null bean leaves the tile blank but still deletable.
                if (bean.getType() == 0) {
                    String path = bean.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        Glide.with(getContext()).load(path).apply(new RequestOptions().transform(new CornorCenterCrop(getContext(), 5))).into(img);
                    }
                } else if (bean.getType() == 1) {
                    duration.setVisibility(VISIBLE);
                    duration.setText(FileUtils.generateFormateTime(bean.getDuration()));
                    String path = bean.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        Glide.with(getContext()).load(path).apply(new RequestOptions().transform(new CornorCenterCrop(getContext(), 5))).into(img);
                    }
                } else if (bean.getType() == 5) {
                    duration.setVisibility(VISIBLE);
                    duration.setText(FileUtils.generateFormateTime(bean.getDuration()));
                    img.setImageResource(R.drawable.audio_icon);
                } else {
                    img.setImageResource(R.drawable.doc_square);
                }
            }
            ImageView delete = view.findViewById(R.id.pic_delete);
            delete.setVisibility(VISIBLE);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing shifts later entries down one index, which is why the whole row is
                    // rebuilt rather than dropping this single view.
                    datas.remove(position);
                    adapter.notifyDataChanged();
                }
            });
        }
        LinearLayout.LayoutParams params = generateDefaultLayoutParams();
        // The margin is in raw pixels, not dp.
        params.leftMargin = 10;
        view.setLayoutParams(params);
        addView(view);
    }

    public class ImgAdapter {
        private List<FileBean> datas;

        public List<FileBean> getDatas() {
            return datas;
        }

        public ImgAdapter(List<FileBean> datas) {
            this.datas = datas;
        }

        /**
         * As an inner class, it clears and refills the enclosing view. After a removal the add
         * tile is again whichever entry is now last.
         */
        public void notifyDataChanged() {
            removeAllViews();
            if (datas != null) {
                for (int i = 0; i < datas.size(); i++) {
                    addImg(datas.get(i), i);
                }
            }
        }
    }
}
