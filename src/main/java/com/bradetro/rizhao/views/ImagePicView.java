/*
 * Shows a row of attachment thumbnails built from a list of FileBean items, where the last list
 * entry is drawn as an add button instead of a file. The nested ImgAdapter owns the list.
 * setAdapter and notifyDataChanged both walk that list and call addImg once per index. A delete
 * tap removes that index from the shared list and asks the adapter to rebuild every child view.
 * Each item view carries its index as a tag and gets whichever click listener is set at the moment
 * it is built.
 */
package com.bradetro.rizhao.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.bean.FileBean;
import com.bradetro.rizhao.utils.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ImagePicView extends LinearLayout {

    private List<FileBean> datas;
    private ImgAdapter adapter;
    private OnClickListener listener;

    public ImagePicView(Context context) {
        super(context);
    }

    public ImagePicView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public ImagePicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImagePicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Appends one child per list entry without clearing existing children, so it suits the first
     * fill. Later refreshes go through notifyDataChanged, which clears first.
     */
    public void setAdapter(ImgAdapter adapter){
        this.adapter = adapter;
        datas = adapter.getDatas();
        for (int i = 0; i < datas.size(); i++){
            addImg(datas.get(i), i);
        }
    }

    /**
     * Only affects item views built after this call, because addImg copies the listener into each
     * view when it creates it. Call it before setAdapter.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * position is both the index stored in the tag and the index a delete removes. With three
     * entries, positions 0 and 1 become thumbnails with a delete icon, and position 2 becomes the
     * add button.
     */
    public void addImg(FileBean bean, final int position){
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.pic_img_item, null);
        itemView.setTag(position);
        itemView.setOnClickListener(listener);
        View addIcon = itemView.findViewById(R.id.pic_img_add);
        if (position == datas.size() - 1){ //添加按钮
            //隐藏删除按钮
            ImageView delete = itemView.findViewById(R.id.pic_delete);
            delete.setVisibility(GONE);
            addIcon.setVisibility(VISIBLE);
        }
        else {
            addIcon.setVisibility(GONE);
            ImageView img = itemView.findViewById(R.id.pic_img);
            TextImageView duration = itemView.findViewById(R.id.duration);
            // Type 0 images and type 1 videos load their path with Glide through a rounded
            // center-crop transform, and any other type shows a fixed document icon. A null bean
            // leaves the thumbnail empty but still gets a delete icon.
            if (bean != null){
                //当前项类型
                if (bean.getType() == 0){
                    //图片
                    String path = bean.getPath();
                    if (!TextUtils.isEmpty(path)){
                        Glide.with(getContext())
                                .load(path)
                                .apply(new RequestOptions()
                                .transform( new CornorCenterCrop(getContext(), 5)))
                                .into(img);
                    }
                }
                else if (bean.getType() == 1){
                    //视频
                    duration.setVisibility(VISIBLE);
                    // Only videos show the duration label, formatted from the bean's duration.
                    duration.setText(FileUtils.generateFormateTime(bean.getDuration()));
                    String path = bean.getPath();
                    if (!TextUtils.isEmpty(path)){
                        Glide.with(getContext())
                                .load(path)
                                .apply(new RequestOptions()
                                .transform( new CornorCenterCrop(getContext(), 5)))
                                .into(img);
                    }

                }
                else {
                    //其他
                    img.setImageResource(R.drawable.doc_square);
                }

            }
            //删除按钮设置显示和点击监听事件
            ImageView delete = itemView.findViewById(R.id.pic_delete);
            delete.setVisibility(VISIBLE);
            delete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The captured position is the index at build time. The rebuild that
                            // follows renumbers every item, so each later delete works on fresh
                            // indices. Deleting index 1 of three leaves two entries: index 0 is a
                            // thumbnail and index 1 is the add button.
                            datas.remove(position);
                            adapter.notifyDataChanged();
                        }
                    });
        }
        // Every item gets a 10 pixel left margin on the layout's default params.
        LinearLayout.LayoutParams params = this.generateDefaultLayoutParams();
        params.leftMargin = 10;
        itemView.setLayoutParams(params);
        addView(itemView);
    }

    /**
     * Holds the list the view renders. The view reads and removes from this same list object, so
     * deletes change the list that was passed in.
     */
    public class ImgAdapter{
        private List<FileBean> datas;

        public List<FileBean> getDatas() {
            return datas;
        }

        public ImgAdapter(List<FileBean> datas){
            this.datas = datas;
        }

        public void notifyDataChanged(){
            // Clears all children before rebuilding, so the row matches the list. A null list
            // leaves the row empty.
            ImagePicView.this.removeAllViews();
            if (datas != null){
                for (int i = 0; i < datas.size(); i++){
                    ImagePicView.this.addImg(datas.get(i), i);
                }
            }
        }
    }
}
