/*
 * Shows a list of HelpBean entries as rows, choosing for each item between a top layout with a
 * picture and a plain text row. The base adapter asks getItemViewType for the item's display type,
 * getLayoutByType for the layout to inflate, and onCreatViewHolder for the holder that binds it.
 * These three methods must map the same type to a matching layout and holder. Both holders fill in
 * the title, content, author and time, plus a status label built from the entry's type and help
 * state.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.HelpBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CommunityListAdapter extends BaseRecAdapter<HelpBean> {

    public CommunityListAdapter(List<HelpBean> datas, AdapterListener<HelpBean> listener) {
        super(datas, listener);
    }

    @Override
    protected BaseHolder<HelpBean> onCreatViewHolder(View itemView, int viewType) {
        // Display type 1 gets a TopHolder; every other value, including unknown ones, falls
        // through to an ItemHolder.
        switch (viewType){
            case 1:
                return new TopHolder(itemView);
        }
        return new ItemHolder(itemView);
    }

    @Override
    protected int getItemViewType(int position, HelpBean data) {
        return data.getDisplayType();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        // Mirrors onCreatViewHolder: type 1 inflates community_top, which is where the TopHolder
        // finds its icon and bottom views, and any other type inflates community_item.
        switch (viewType){
            case 1:
                return R.layout.community_top;
        }
        return R.layout.community_item;
    }

    class ItemHolder extends BaseHolder<HelpBean> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.type)
        TextView type;

        ItemHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int position, HelpBean data) {
            title.setText(data.getTitle());
            des.setText(data.getContent());
            // Name and time share one text view, joined by two tab characters.
            info.setText(data.getName()+"\t\t"+data.getDatetime());

            // Type 1 uses the pair of service labels and any other type uses the pair of help
            // labels. Help state 1 selects the label view and shows the done wording; any other
            // state shows the open wording unselected. Both branches set the selection state, so a
            // recycled view never keeps the previous item's look.
            if (data.getType() == 1) {
                if (data.getHelpState() == 1) {
                    type.setSelected(true);
                    type.setText("已服务");
                } else {
                    type.setSelected(false);
                    type.setText("服务");
                }
            }else{
                if (data.getHelpState() == 1) {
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

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.bottom)
        LinearLayout bottom;
        @BindView(R.id.type)
        TextView type;

        TopHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int position, HelpBean data) {
            title.setText(data.getTitle());
            des.setText(data.getContent());
            info.setText(data.getName()+"\t\t"+data.getDatetime());

            if (data.getType() == 1) {
                if (data.getHelpState() == 1) {
                    type.setSelected(true);
                    type.setText("已服务");
                } else {
                    type.setSelected(false);
                    type.setText("服务");
                }
            }else{
                if (data.getHelpState() == 1) {
                    type.setSelected(true);
                    type.setText("已协助");
                } else {
                    type.setSelected(false);
                    type.setText("求助");
                }
            }

            // picsrc may hold several image URLs separated by semicolons, and only the first is
            // shown. For example, "a.jpg;b.jpg" loads "a.jpg", while a value without a semicolon
            // is used whole.
            String url = data.getPicsrc();
            if(url.contains(";")){
                url = url.split(";")[0];
            }
            Glide.with(mContext).load(url).apply(new RequestOptions().centerCrop()).into(icon);
        }
    }
}
