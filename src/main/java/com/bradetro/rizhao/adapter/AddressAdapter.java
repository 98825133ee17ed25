/*
 * Adapter for a list of addresses in a single row layout. Each row shows name, phone, district
 * with address, and a tag that marks the default address. The tag and edit views share one click
 * listener set from outside. Both views carry the row position under tag_id, so the listener can
 * tell rows apart.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseRecAdapter<AddressBean> {
    /**
     * Must be set before rows bind, since onBind hands the current value to each row's tag and
     * edit views.
     */
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public AddressAdapter(List<AddressBean> mDataList, AdapterListener<AddressBean> mListener) {
        super(mDataList, mListener);
    }

    @Override
    protected BaseHolder<AddressBean> onCreatViewHolder(View view, int viewType) {
        return new FollowHolder(view);
    }

    @Override
    protected int getItemViewType(int position, AddressBean addressBean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.address_item_layout;
    }

    class FollowHolder extends BaseHolder<AddressBean> {
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.address)
        TextView addeess;
        @BindView(R.id.tag)
        TextView tag;//默认选中标签
        @BindView(R.id.modify)
        View modify;//编辑

        public FollowHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void onBind(final int position, AddressBean data) {
            mName.setText(data.getReceiveName());
            num.setText(data.getReceivePhone());
            addeess.setText(data.getDistrict() + "\n" + data.getReceiveAddress());
            // isDefault 1 gives the red 默认 label; any other value shows the gray 选中 label.
            if (data.getIsDefault() == 1) {
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.red_cornor));
                tag.setTextColor(mContext.getResources().getColor(R.color.red));
                tag.setText("默认");
            } else {
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.gray_cornor));
                tag.setTextColor(mContext.getResources().getColor(R.color.text_light));
                tag.setText("选中");
            }
            // The stored position is the one at bind time; it changes only when the row is bound
            // again.
            tag.setTag(R.id.tag_id, position);
            tag.setOnClickListener(onClickListener);
            modify.setTag(R.id.tag_id, position);
            modify.setOnClickListener(onClickListener);
        }

    }

}
