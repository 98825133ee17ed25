package cn.selnoza.rzrb.adapter;

import cn.selnoza.rzrb.bean.ForumMenuItem;

import java.util.List;

/**
 * Right pane of the community picker: like ForumTypeRightAdapter, rows show the community name.
 */
public class ForumTypeItemAdapter extends ForumTypeRightAdapter {

    public ForumTypeItemAdapter(List<ForumMenuItem> list, AdapterListener<ForumMenuItem> listener) {
        super(list, listener);
    }

    @Override
    protected String getText(ForumMenuItem item) {
        return item.getName();
    }
}
