/*
 * Shows vote entries with a number tag, a photo, a name, a vote count and a vote button. One
 * shared click listener, set through setmClickListener, goes onto each bound button, and each
 * button carries its row position as a tag so the listener can tell rows apart.
 */
package cn.selnoza.rzrb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.VoteItembean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VoteAdapter extends BaseRecAdapter<VoteItembean> {

    /**
     * Rows that bind while this is null get no click handler; only rows bound after it is set pick
     * it up.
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
        // 返回 0 代表普通视图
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
            // Example: bianhao 7 and num 120 show "编号7" and "120票"; a null object value shows as
            // the text "null".
            tag.setText("编号"+voteItembean.getBianhao());
            voteNum.setText(voteItembean.getNum()+"票");
            info.setText(voteItembean.getName());
            Glide.with(mContext).load(voteItembean.getPhoto()).apply(new RequestOptions().centerCrop()).into(pic);
            if (mClickListener!=null){
                // The position is stored under the R.id.tag key, so the shared listener reads it
                // back with getTag(R.id.tag).
                handle.setTag(R.id.tag,position);
                handle.setOnClickListener(mClickListener);
            }
        }
    }
}
