/*
 * Shows a RecyclerView list of library documents from MediaBean. Only type 0 is mapped to a layout
 * and holder; any other type gives a null holder and layout 0. MediaHolder writes the title and a
 * description line built from the create time, view count and formatted file size. It also shows
 * or hides the tag by getIsVip and picks a file-kind icon from getWenkuType.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.utils.FileUtils;

import java.util.List;

public class LibraryAdapter extends BaseRecAdapter<MediaBean> {
    public LibraryAdapter(List<MediaBean> datas, AdapterListener<MediaBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View view, int type) {
        switch (type) {
            case 0:
                return new MediaHolder(view);
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, MediaBean mediaBean) {
        // The bean's own type decides the row kind, so every bean must report 0 to get a holder.
        return mediaBean.getType();
    }

    @Override
    protected int getLayoutByType(int type) {
        switch (type) {
            case 0:
                return R.layout.media_item;
        }
        return 0;
    }
    class MediaHolder extends BaseHolder<MediaBean> {
        ImageView mMediaBg;
        TextView mMediaTag;
        TextView mMediaTitle;
        TextView mMediaDes;
        ImageView mLibKind;

        public MediaHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, MediaBean item) {
            mMediaTitle.setText(item.getTitle());
            // Two spaces separate the parts, and 浏览 means views: a clickNum of 35 puts "浏览35"
            // between the create time and the size from FileUtils.getFormatSize.
            mMediaDes.setText(String.format("%s  浏览%d  %s", item.getCreateTime(), item.getClickNum(), FileUtils.getFormatSize(item.getFileSize())));
            // An isVip of 2 hides the tag and any other value shows it. Both branches set
            // visibility so a recycled row doesn't keep the last state.
            if(item.getIsVip() == 2){
                mMediaTag.setVisibility(View.GONE);
            }else{
                mMediaTag.setVisibility(View.VISIBLE);
            }
            // Types 1 to 5 choose the word, ppt, txt, pdf and excel icons; anything else,
            // including 0, gets other_file, so every bind replaces the icon.
            switch (item.getWenkuType()) {
                case 1:
                    mLibKind.setImageResource(R.drawable.word);
                    break;
                case 2:
                    mLibKind.setImageResource(R.drawable.ppt);
                    break;
                case 3:
                    mLibKind.setImageResource(R.drawable.txt);
                    break;
                case 4:
                    mLibKind.setImageResource(R.drawable.pdf);
                    break;
                case 5:
                    mLibKind.setImageResource(R.drawable.excel);
                    break;
                default:
                    mLibKind.setImageResource(R.drawable.other_file);
                    break;
            }
        }


    }
}
