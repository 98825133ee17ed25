/*
 * Binds DownloadBean tasks into the file row layout, with the selection mark hidden. The icon
 * comes from DocAdapter.iconOf on the target path, and the description follows the task state.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.DownloadBean;
import cn.selnoza.rzrb.utils.FileUtils;

import java.io.File;
import java.util.List;

/**
 * Download tasks: the file's title and its state (1 done with the file's size, -1 failed, otherwise the progress).
 */
public class DownloadAdapter extends BaseRecAdapter<DownloadBean> {

    public DownloadAdapter(List<DownloadBean> list, AdapterListener<DownloadBean> listener) {
        super(list, listener);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.file_text_item;
    }

    @Override
    protected int getItemViewType(int position, DownloadBean data) {
        return 0;
    }

    @Override
    protected BaseHolder<DownloadBean> onCreatViewHolder(View root, int viewType) {
        return new BaseHolder<DownloadBean>(root) {
            ImageView select = itemView.findViewById(R.id.file_select);
            ImageView icon = itemView.findViewById(R.id.file_icon);
            TextView title = itemView.findViewById(R.id.file_title);
            TextView des = itemView.findViewById(R.id.file_des);

            @Override
            protected void onBind(int position, DownloadBean data) {
                select.setVisibility(View.GONE);
                File file = new File(data.getFileAbsPath());
                // When the task has no attached data, the name of the file at getFileAbsPath is
                // used as the title.
                title.setText(data.getData() != null ? data.getData().getTitle() : file.getName());
                icon.setImageResource(DocAdapter.iconOf(file));
                // State 1 appends the current file length, formatted; -1 shows the failure text.
                // Any other value, 0 included, counts as in progress: progress 42, for example,
                // shows as 下载中 42%.
                if (data.getState() == 1)
                    des.setText(mContext.getString(R.string.download_success) + " " + FileUtils.getFormatSize(file.length()));
                else if (data.getState() == -1)
                    des.setText(R.string.download_faild);
                else
                    des.setText("下载中 " + data.getProgress() + "%");
            }
        };
    }
}
