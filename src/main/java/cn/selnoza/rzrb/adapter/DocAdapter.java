/*
 * Lists folders and files from FileBean paths in one row layout. A folder shows a folder icon and
 * an empty description; a file shows an icon picked by iconOf from its MIME type and its formatted
 * size. The selection mark's visibility follows editEnable, and its selected look follows each
 * bean's own flag. DownloadAdapter reuses iconOf for its rows.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.utils.FileUtils;
import cn.selnoza.rzrb.utils.OpenFileUtils;

import java.io.File;
import java.util.List;

/**
 * Folder listing of the document screens. View type 0 is a folder, anything else a file. In edit
 * mode every row shows its selection mark.
 */
public class DocAdapter extends BaseRecAdapter<FileBean> {
    /**
     * Read at bind time, so after toggling it the caller must rebind before shown rows change.
     */
    private boolean editEnable;

    public DocAdapter(List<FileBean> list, AdapterListener<FileBean> listener) {
        super(list, listener);
    }

    public boolean isEditEnable() {
        return editEnable;
    }

    public void setEditEnable(boolean editEnable) {
        this.editEnable = editEnable;
    }

    /**
     * Icon for a file by the MIME type OpenFileUtils gives it.
     */
    static int iconOf(File file) {
        // Only exact string matches count, so a type outside these cases, such as a more specific
        // image type than the literal wildcard, gets the generic icon.
        switch (OpenFileUtils.getFileType(file)) {
            case "application/pdf":
                return R.drawable.pdf;
            case "application/msword":
                return R.drawable.word;
            case "application/vnd.ms-excel":
                return R.drawable.excel;
            case "application/vnd.ms-powerpoint":
                return R.drawable.ppt;
            case "text/plain":
                return R.drawable.txt;
            case "image/*":
                return R.drawable.file_image;
            case "audio/*":
                return R.drawable.file_audio;
            case "video/*":
                return R.drawable.file_video;
            default:
                return R.drawable.other_file;
        }
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.file_text_item;
    }

    @Override
    protected int getItemViewType(int position, FileBean data) {
        // The bean's type becomes the view type; onCreatViewHolder receives it and each holder
        // keeps it.
        return data.getType();
    }

    @Override
    protected BaseHolder<FileBean> onCreatViewHolder(View root, final int viewType) {
        return new BaseHolder<FileBean>(root) {
            ImageView select = itemView.findViewById(R.id.file_select);
            ImageView icon = itemView.findViewById(R.id.file_icon);
            TextView title = itemView.findViewById(R.id.file_title);
            TextView des = itemView.findViewById(R.id.file_des);

            @Override
            protected void onBind(int position, FileBean data) {
                // File.length returns 0 for a path that does not exist, so a missing file shows a
                // zero size.
                File file = new File(data.getPath());
                title.setText(data.getName());
                if (viewType == 0) {
                    icon.setImageResource(R.drawable.doc_square);
                    des.setText("");
                } else {
                    icon.setImageResource(iconOf(file));
                    des.setText(FileUtils.getFormatSize(file.length()));
                }
                select.setVisibility(editEnable ? View.VISIBLE : View.GONE);
                // The selected state is applied even outside edit mode, so marks come back as they
                // were when editing is turned on.
                select.setSelected(data.isSelected());
            }
        };
    }
}
