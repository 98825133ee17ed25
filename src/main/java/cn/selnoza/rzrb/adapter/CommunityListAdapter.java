/*
 * Shows a list of help entries in two row styles. getItemViewType returns each bean's display
 * type, and that number picks both the layout and the holder class: 1 means the top style and any
 * other value the plain row. Both holders fill in title, content and a name-and-time line, then
 * set a status label from the entry's kind and state. The top holder also loads the first picture.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.HelpBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 列表
 */

public class CommunityListAdapter extends BaseRecAdapter<HelpBean> {

    public CommunityListAdapter(List<HelpBean> dataList, AdapterListener<HelpBean> mAdapterListener) {
        super(dataList, mAdapterListener);
    }

    @Override
    protected BaseHolder<HelpBean> onCreatViewHolder(View view, int itemType) {
        // Must agree with getLayoutByType. Type 1 pairs TopHolder with community_top and every
        // other type pairs ItemHolder with community_item, so a new style needs a case in both
        // switches.
        switch (itemType) {
            case 1:
                return new TopHolder(view);
            default:
                return new ItemHolder(view);
        }
    }

    @Override
    protected int getItemViewType(int position, HelpBean helpBean) {
        return helpBean.getDisplayType();
    }

    @Override
    protected int getLayoutByType(int itemType) {
        switch (itemType) {
            case 1:
                return R.layout.community_top;
            default:
                return R.layout.community_item;
        }
    }

    class ItemHolder extends BaseHolder<HelpBean> {
        TextView title;
        TextView des;
        TextView info;
        TextView type;

        ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, HelpBean helpBean) {
            title.setText(helpBean.getTitle());
            des.setText(helpBean.getContent());
            // Name and time are joined by two tab characters into a single line.
            info.setText(helpBean.getName() + "\t\t" + helpBean.getDatetime());
            // Type 1 gets the service labels and any other type gets the help-request labels.
            // Within each, only a help state of 1 selects the view and shows the completed
            // wording, so a reused row always has both its text and its selected state reset.
            if (helpBean.getType() == 1) {
                if (helpBean.getHelpState() == 1) {
                    type.setSelected(true);
                    type.setText("已服务");
                } else {
                    type.setSelected(false);
                    type.setText("服务");
                }
            } else {
                if (helpBean.getHelpState() == 1) {
                    type.setSelected(true);
                    type.setText("已协助");
                } else {
                    type.setSelected(false);
                    type.setText("求助");
                }
            }
        }
    }

    class TopHolder extends BaseHolder<HelpBean> {
        ImageView icon;
        TextView title;
        TextView des;
        TextView info;
        LinearLayout bottom;
        TextView type;

        TopHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, HelpBean helpBean) {
            title.setText(helpBean.getTitle());
            des.setText(helpBean.getContent());
            info.setText(helpBean.getName() + "\t\t" + helpBean.getDatetime());
            if (helpBean.getType() == 1) {
                if (helpBean.getHelpState() == 1) {
                    type.setSelected(true);
                    type.setText("已服务");
                } else {
                    type.setSelected(false);
                    type.setText("服务");
                }
            } else {
                if (helpBean.getHelpState() == 1) {
                    type.setSelected(true);
                    type.setText("已协助");
                } else {
                    type.setSelected(false);
                    type.setText("求助");
                }
            }

            // picsrc may hold several addresses separated by semicolons, and only the first is
            // shown. For example, "a.jpg;b.jpg" loads "a.jpg", while a value without a semicolon
            // is used whole.
            String imgurl = helpBean.getPicsrc();
            if (imgurl.contains(";")) {
                imgurl = imgurl.split(";")[0];
            }
            Glide.with(mContext).load(imgurl).apply(new RequestOptions().centerCrop()).into(icon);
        }
    }
}
