/*
 * Shows address entries, using one layout and one holder type for every position. The base adapter
 * asks for a view type, the layout for that type and a holder, then calls onBind with each
 * position and entry. Clicks on a row's tag and modify views both go to one listener, set through
 * setOnClickListener. Each of those views carries its row position under R.id.tag_id, so the
 * listener can tell which entry was clicked.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseRecAdapter<AddressBean>{
    /**
     * The listener is read when a row is bound, so rows bound before it is set keep the earlier
     * value until they are bound again.
     */
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public AddressAdapter(List<AddressBean> dataList, AdapterListener<AddressBean> listener) {
        super(dataList, listener);
    }

    @Override
    protected BaseHolder<AddressBean> onCreatViewHolder(View view, int viewType) {
        return new FollowHolder(view);
    }

    @Override
    protected int getItemViewType(int position, AddressBean addressBean) {
        // Every entry gets view type 0, so getLayoutByType and onCreatViewHolder need only the one
        // case.
        return 0;
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.address_item_layout;
    }

    class FollowHolder extends BaseHolder<AddressBean>{
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.address)
        TextView addeess;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.modify)
        View modify;

        public FollowHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int position, AddressBean receptionAddressBean) {
            mName.setText(receptionAddressBean.getReceiveName());
            num.setText(receptionAddressBean.getReceivePhone());
            // The district and the street address appear on two lines of one text view.
            addeess.setText(receptionAddressBean.getDistrict()+"\n"+receptionAddressBean.getReceiveAddress());
            // An isDefault of exactly 1 gets the red outline, red text and the "默认" label. Any
            // other value gets gray styling and "选中". Both branches set the background, color and
            // text, so a recycled row never keeps the previous entry's look.
            if (receptionAddressBean.getIsDefault()==1){
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.red_cornor));
                tag.setTextColor(mContext.getResources().getColor(R.color.red));
                tag.setText("默认");
            }else {
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.gray_cornor));
                tag.setTextColor(mContext.getResources().getColor(R.color.text_light));
                tag.setText("选中");
            }
            // Recycled views move between positions, so the position is stored again on every bind
            // rather than once at creation.
            tag.setTag(R.id.tag_id,position);
            tag.setOnClickListener(onClickListener);
            modify.setTag(R.id.tag_id,position);
            modify.setOnClickListener(onClickListener);
        }
    }
}
