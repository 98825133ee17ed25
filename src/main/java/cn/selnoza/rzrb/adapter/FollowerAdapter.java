/*
 * Picks a layout for each MediaBean from the bean's own type: 0 text, 1 image, 2 video.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.MediaBean;

import java.util.List;

public class FollowerAdapter extends BaseRecAdapter<MediaBean> {

    public FollowerAdapter(List<MediaBean> list, AdapterListener<MediaBean> adapterListener) {
        super(list, adapterListener);
    }

    @Override
    protected BaseHolder<MediaBean> onCreatViewHolder(View itemView, int viewType) {
        return null;
    }

    @Override
    protected int getItemViewType(int position, MediaBean articleBean) {
        return articleBean.getType();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        // Stays -1 for any type outside 0 to 2, since no case overwrites it.
        int id = -1;
        switch (viewType) {
            case 0:
                id = R.layout.fragment_copy_text;
                break;
            case 1:
                id = R.layout.fragment_copy_img;
                break;
            case 2:
                id = R.layout.fragment_copy_video;
                break;
        }
        return id;
    }

}
