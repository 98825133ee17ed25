/*
 * Shows FileBean entries, using each entry's type to pick both a layout and a holder: 0 image, 1
 * video, 2 document, 5 audio. The value from getItemViewType is what getLayoutByType and
 * onCreatViewHolder both switch on, so the two switches must list the same cases. Every holder
 * reads the shared mutiAble flag on each bind to show or hide its selection marker, and mirrors
 * FileBean.isSelected on it. Video and audio rows turn a millisecond duration into a clock string
 * through generateTime.
 */
package cn.selnoza.rzrb.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.utils.FileUtils;
import cn.selnoza.rzrb.utils.OpenFileUtils;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.TextImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

public class FileAdapter extends BaseRecAdapter<FileBean> {

    /**
     * Read by every holder's onBind. Setting it does not redraw anything by itself, so rows
     * already shown keep their old marker visibility until they are bound again.
     */
    private boolean mutiAble;

    public boolean isMutiAble() {
        return mutiAble;
    }

    public void setMutiAble(boolean mutiAble) {
        this.mutiAble = mutiAble;
    }

    public FileAdapter(List<FileBean> list, AdapterListener<FileBean> adapterListener) {
        super(list, adapterListener);
    }

    @Override
    protected BaseRecAdapter.BaseHolder<FileBean> onCreatViewHolder(View itemView, int viewType) {
        // Only types 0, 1, 2 and 5 get a holder. Any other type, such as 3 or 4, yields null here
        // and 0 from getLayoutByType.
        switch (viewType) {
            case 0:
                return new ItemHolder(itemView);
            case 1:
                return new VideoItemHolder(itemView);
            case 2:
                return new TextItemHolder(itemView);
            case 5:
                return new AudioItemHolder(itemView);
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, FileBean file) {
        // The bean's own type is the view type, so a row can only be built when it is 0, 1, 2 or
        // 5.
        return file.getType();
    }

    /**
     * Builds mm:ss, or hh:mm:ss when the duration reaches an hour. For example, 3,725,000 ms
     * becomes 3725 s, which gives minute 62 and hour 1, written as "01:". Minute 62 % 60 = 2 is
     * written as "02" and second 3725 % 60 = 5 as "05", so the result is "01:02:05".
     */
    private String generateTime(long time) {
        StringBuilder stringBuilder = new StringBuilder();
        // Integer division drops leftover milliseconds, so 59,999 ms shows as "00:59".
        time /= 1000; //转为秒
        long minute = time / 60;
        long hour = minute / 60;
        if (hour > 0) {
            if (hour < 10) {
                stringBuilder.append("0");
            }
            stringBuilder.append(hour).append(":");
        }
        // Minutes are reduced modulo 60 only after hour has been taken from the full minute count;
        // reducing first would make hour always 0.
        minute %= 60;

        if (minute < 10) {
            stringBuilder.append("0").append(minute);
        } else {
            stringBuilder.append(minute);
        }
        stringBuilder.append(":");
        // Seconds come from the total second count, not from the minute value.
        long second = time % 60;
        if (second < 10) {
            stringBuilder.append("0").append(second);
        } else {
            stringBuilder.append(second);
        }
        return stringBuilder.toString();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.file_image_item;
            case 1:
                return R.layout.file_video_item;
            case 2:
                return R.layout.file_text_item;
            case 5:
                return R.layout.file_audio_item;
        }
        // 0 is returned for any type without a layout, matching the null holder from
        // onCreatViewHolder.
        return 0;
    }

    class ItemHolder extends BaseHolder<FileBean> {
        ImageView radio;
        ImageView mIcon;

        /**
         * Read once when the holder is built. The cast means mContext must be an Activity, or
         * creating the holder throws ClassCastException.
         */
        public int width = UIUtils.getWidth((Activity) mContext);

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int i, FileBean file) {
            // Makes the thumbnail a square one third of the screen width, so a 1080 px screen
            // gives 360 by 360. The size is set before the Glide load so centerCrop fills that
            // square.
            mIcon.getLayoutParams().width = width / 3;
            mIcon.getLayoutParams().height = width / 3;
            Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).load(file.getPath()).into(mIcon);
            // GONE rather than INVISIBLE, so the marker takes no space outside multi-select mode.
            // Visibility and selection are set on every bind so a holder reused for another file
            // does not keep the previous file's state.
            radio.setVisibility(mutiAble ? View.VISIBLE : View.GONE);
            radio.setSelected(file.isSelected());
        }

    }

    class VideoItemHolder extends BaseHolder<FileBean> {
        ImageView radio;
        ImageView mIcon;
        TextImageView duration;
        public int width = UIUtils.getWidth((Activity) mContext);

        public VideoItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int i, final FileBean file) {
            mIcon.getLayoutParams().width = width / 3;
            mIcon.getLayoutParams().height = width / 3;
            Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).load(file.getPath()).into(mIcon);
            radio.setVisibility(mutiAble ? View.VISIBLE : View.GONE);
            radio.setSelected(file.isSelected());
            // The bean's duration is passed to generateTime as milliseconds.
            long d = file.getDuration();
            duration.setText(generateTime(d));
        }
    }

    class AudioItemHolder extends BaseHolder<FileBean> {
        ImageView radio;
        ImageView mIcon;
        TextImageView duration;
        public int width = UIUtils.getWidth((Activity) mContext);

        public AudioItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int i, final FileBean file) {
            mIcon.getLayoutParams().width = width / 3;
            mIcon.getLayoutParams().height = width / 3;
            // Audio rows show a fixed drawable instead of anything from the file path. It still
            // goes through Glide with centerCrop so it fills the same square.
            Glide.with(mContext).asBitmap().apply(new RequestOptions().centerCrop()).load(R.drawable.audio_icon).into(mIcon);
            radio.setVisibility(mutiAble ? View.VISIBLE : View.GONE);
            radio.setSelected(file.isSelected());
            long d = file.getDuration();
            duration.setText(generateTime(d));
        }
    }

    class TextItemHolder extends BaseHolder<FileBean> {
        ImageView radio;
        ImageView mIcon;
        TextView mTitle;
        TextView mDes;

        public TextItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int i, FileBean file) {
            File file1 = new File(file.getPath());
            String type = OpenFileUtils.getFileType(file1);
            switch (type) {
                case "application/vnd.android.package-archive":
                    mIcon.setImageResource(R.drawable.file_rar);
                    break;
                case "application/pdf":
                    mIcon.setImageResource(R.drawable.pdf);
                    break;
                case "application/msword":
                    mIcon.setImageResource(R.drawable.word);
                    break;
                case "application/vnd.ms-excel":
                    mIcon.setImageResource(R.drawable.excel);
                    break;
                case "application/vnd.ms-powerpoint":
                    mIcon.setImageResource(R.drawable.ppt);
                    break;
                case "text/plain":
                    mIcon.setImageResource(R.drawable.txt);
                    break;
                case "image/*":
                    mIcon.setImageResource(R.drawable.file_image);
                    break;
                case "audio/*":
                    mIcon.setImageResource(R.drawable.file_audio);
                    break;
                case "video/*":
                    mIcon.setImageResource(R.drawable.file_video);
                    break;
                case "text/html":
                    mIcon.setImageResource(R.drawable.file_html);
                    break;
                default:
                    mIcon.setImageResource(R.drawable.file_other);
                    break;
            }
            radio.setVisibility(mutiAble ? View.VISIBLE : View.GONE);
            radio.setSelected(file.isSelected());
            mTitle.setText(file.getName());
            // The raw size from the bean is turned into display text by FileUtils.getFormatSize.
            mDes.setText(FileUtils.getFormatSize(file.getSize()));
        }
    }

}
