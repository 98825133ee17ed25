/*
 * Lists political items with a single layout and VoteHolder type, showing each title beside an
 * icon loaded with Glide. The icon is sized as a square one eighth of the width that
 * UIUtils.getWidth reports for the activity.
 */
package cn.selnoza.rzrb.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.PoliticalBean;
import cn.selnoza.rzrb.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PoliticalAdapter extends BaseRecAdapter<PoliticalBean> {


    private View.OnClickListener mClickListener;

    public void setmClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    public PoliticalAdapter(List<PoliticalBean> mDataList, AdapterListener<PoliticalBean> mListener) {
        super(mDataList, mListener);
    }

    @Override
    protected BaseHolder<PoliticalBean> onCreatViewHolder(View itemView, int viewType) {
        return new VoteHolder(itemView);
    }

    @Override
    protected int getItemViewType(int pos, PoliticalBean bean) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.political_item;
    }

    public class VoteHolder extends BaseHolder<PoliticalBean> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;

        public VoteHolder(View itemView) {

            super(itemView);

        }

        /**
         * Field initializers run right after super(itemView) returns, so the width is read once
         * per holder from mContext, which must then be an Activity or the cast throws
         * ClassCastException.
         */
        private final int mWidth = UIUtils.getWidth((Activity) mContext);

        @Override
        protected void onBind(int pos, PoliticalBean bean) {
            name.setText(bean.getTitle());
            ViewGroup.LayoutParams lp = icon.getLayoutParams();
            // A width of 1080 gives a 135 by 135 icon; integer division drops any remainder, so
            // 1000 and 1001 both give 125.
            lp.width = mWidth / 8;
            lp.height = mWidth / 8;
            Glide.with(mContext).load(bean.getIcon()).apply(new RequestOptions().centerCrop()).into(icon);
        }
    }


}
