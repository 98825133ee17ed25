/*
 * Lists VoteItembean entries as vote rows showing number, name, photo and vote count, each with a
 * handle view. All rows share one layout and one holder. A single View.OnClickListener set on the
 * adapter is attached to every handle, and each handle carries its row position as a tag so the
 * listener can tell which entry was acted on.
 */
package com.bradetro.rizhao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.VoteItembean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VoteAdapter extends BaseRecAdapter<VoteItembean> {
    /**
     * onBind attaches the listener only at bind time, so rows already shown keep their earlier
     * state until they are bound again.
     */
    public void setmClickListener(View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    private View.OnClickListener mClickListener;

    public VoteAdapter(List<VoteItembean> dataList, AdapterListener<VoteItembean> listener) {
        super(dataList, listener);
    }

    @Override
    protected BaseHolder<VoteItembean> onCreatViewHolder(View root, int viewType) {
        return new VoteHolder(root);
    }

    @Override
    protected int getItemViewType(int position, VoteItembean voteItembean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.vote_item;
    }

    public class VoteHolder extends BaseHolder<VoteItembean> {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.handle)
        TextView handle;
        @BindView(R.id.vote_pro)
        ProgressBar pro;
        @BindView(R.id.vote_num)
        TextView voteNum;

        public VoteHolder(View itemView) {
            super(itemView);


        }

        @Override
        protected void onBind(int position, VoteItembean voteItembean) {
            // For bianhao 7 and num 30 the row shows "编号7" and "30票".
            tag.setText("编号" + voteItembean.getBianhao());
            voteNum.setText(voteItembean.getNum() + "票");
            info.setText(voteItembean.getName());
            Glide.with(mContext).load(voteItembean.getPhoto())
                    .apply(new RequestOptions().centerCrop()).into(pic);
            if (mClickListener != null) {
                // The position is stored under the key R.id.tag, so the listener reads it with
                // getTag(R.id.tag); it is the position at the time of binding.
                handle.setTag(R.id.tag, position);
                handle.setOnClickListener(mClickListener);

            }
        }
    }
}
