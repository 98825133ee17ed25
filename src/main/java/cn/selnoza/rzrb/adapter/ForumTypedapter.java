package cn.selnoza.rzrb.adapter;

import cn.selnoza.rzrb.bean.ForumMenuBean;

import java.util.List;

/**
 * Left pane of the community picker: like ForumTypeLeftdapter, rows show the area name.
 */
public class ForumTypedapter extends ForumTypeLeftdapter {

    public ForumTypedapter(List<ForumMenuBean> list, AdapterListener<ForumMenuBean> listener) {
        super(list, listener);
    }

    @Override
    protected String getText(ForumMenuBean bean) {
        return bean.getName();
    }
}
