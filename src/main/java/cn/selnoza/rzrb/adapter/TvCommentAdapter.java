/*
 * Shows comments in a RecyclerView, each row with the comment text, a round avatar and the
 * author's nickname. Every item uses one holder type and the comment_item layout. The list and the
 * listener are handed to the base adapter unchanged.
 */
package cn.selnoza.rzrb.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.TvCommentBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TvCommentAdapter extends BaseRecAdapter<TvCommentBean> {

    public TvCommentAdapter(List<TvCommentBean> dataList, AdapterListener<TvCommentBean> listener) {
        super(dataList, listener);
    }

    @Override
    protected BaseHolder<TvCommentBean> onCreatViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, TvCommentBean tvCommentBean) {
        // 返回 0 代表普通视图
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.comment_item;
    }

    class ViewHolder extends BaseRecAdapter.BaseHolder<TvCommentBean> {

    	@BindView(R.id.title)
        TextView mTitle;
    	@BindView(R.id.icon)
        ImageView pre;
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, TvCommentBean tvCommentBean) {
            String content = tvCommentBean.getContent();

            // TextUtils.isEmpty treats null and "" alike, so both show the placeholder and a
            // recycled row never keeps the last comment's text.
            if (!TextUtils.isEmpty(content)) {
                mTitle.setText(content);
            } else {
                mTitle.setText("未填写内容");
            }
            TvCommentBean.AppuserEntity appuser = tvCommentBean.getAppuser();
           if (appuser!=null){

               // circleCrop trims the avatar to a circle before it is shown in pre.
               Glide.with(mContext).load(appuser.getHeadIcon()).apply(new RequestOptions().circleCrop()).into(pre);
               name.setText(appuser.getNickname());
           } else {
               // Without an author, the pending avatar load is cancelled and the image cleared,
               // and the name is blanked, so a recycled row does not keep another user's face or
               // name.
               Glide.with(mContext).clear(pre);
               name.setText(null);
           }

        }
    }
}
