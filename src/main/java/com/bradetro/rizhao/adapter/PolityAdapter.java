/*
 * Shows questions in one list where each entry's display type picks both the layout and the
 * holder. Type 0 is a ranked question line, 1 a full item with a more control, 2 a detail item, 10
 * a top grid of service shortcuts and 11 a section title; any other value falls back to the ranked
 * line. The holders read fields from the question bean and turn its numeric type and answer state
 * into fixed labels. If a child click listener is set, each full item attaches it to its more
 * control and stores the row position as a view tag.
 */
package com.bradetro.rizhao.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.ServiceDetailActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.bean.QuestionBean;
import com.bradetro.rizhao.bean.ServiceBean;
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.ColumnView;
import com.bradetro.rizhao.views.TextImageView;
import com.bradetro.rizhao.views.adapter.ColumnViewAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class PolityAdapter extends BaseRecAdapter<QuestionBean> {
    /**
     * Shared by all ItemHolder rows; until setChildClickListener is called it stays null, and no
     * more control gets a listener.
     */
    private View.OnClickListener childClickListener;

    /**
     * Only rows bound after this call pick up the listener, since ItemHolder attaches it during
     * onBind.
     */
    public void setChildClickListener(View.OnClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public PolityAdapter(List<QuestionBean> data, AdapterListener<QuestionBean> listener) {
        super(data, listener);
    }

    @Override
    protected BaseHolder<QuestionBean> onCreatViewHolder(View root, int viewType) {
        // Keep these cases matched with getLayoutByType: a holder paired with another type's
        // layout would fail its view lookups wherever ids are missing.
        switch (viewType){
            case 0:
                return new QuestionHolder(root);
            case 1:
                return new ItemHolder(root);
            case 2:
                return new ItemDetailHolder(root);
            case 10:
                return new TopHolder(root);
            case 11:
                return new TitleHolder(root);
        }
        return new QuestionHolder(root);
    }

    @Override
    protected int getItemViewType(int position, QuestionBean questionBean) {
        return questionBean.getDisplayType();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType){
            case 0:
                return R.layout.polity_question_item;
            case 1:
                return R.layout.polity_item;
            case 2:
                return R.layout.polity_item_detail;
            case 10:
                return R.layout.polity_top;
            case 11:
                return R.layout.polity_title;
        }
        return R.layout.polity_question_item;
    }


    class TopHolder extends BaseHolder<QuestionBean>{
        @BindView(R.id.col)
        ColumnView mCol;

         /**
          * This is the grid's backing list, and the adapter below reads from this same instance,
          * so onBind refills it in place rather than replacing it.
          */
         List<ServiceBean> interestItems=new ArrayList<>();
        ColumnViewAdapter adapter;
        TopHolder(View itemView) {
            super(itemView);
            // Casting the context to Activity requires the list to be built with an Activity
            // context; any other context throws ClassCastException here.
            int width= UIUtils.getWidth((Activity) mContext);
            adapter=new ColumnViewAdapter(interestItems) {
                @Override
                public void handleItem(View view, int position) {
                    ServiceBean bean=interestItems.get(position);
                    TextView mName=view.findViewById(R.id.name);
                    mName.setText(bean.getTitle());
                    ImageView icon=view.findViewById(R.id.icon);
                    ViewGroup.LayoutParams params=icon.getLayoutParams();
                    // Icons are square at one ninth of the measured width; for example, a width of
                    // 1080 gives 120 pixels on each side.
                    params.width=width/9;
                    params.height=width/9;
                    icon.setLayoutParams(params);
                    Glide.with(mContext)
                            .load(bean.getShowicon())
                            .apply(new RequestOptions().centerCrop())
                            .into(icon);
                }

                @Override
                public void onItemClick(int position) {
                    ServiceBean bean=interestItems.get(position);
                    Intent intent=new Intent(mContext, ServiceDetailActivity.class);
                    intent.putExtra("data",bean);
                    mContext.startActivity(intent);
                }

                @Override
                public int getItemLayout() {
                    return R.layout.interest_item;
                }
            };
        }

        @Override
        protected void onBind(int position, QuestionBean item) {
            // Clearing first keeps repeated binds from stacking entries; when item is null the
            // grid is left empty.
            interestItems.clear();
            if (item != null){
                // Fills eight service entries, each titled with the fixed prefix followed by its
                // index 0 through 7, all sharing one icon address.
                for (int i=0;i<8;i++){
                    ServiceBean bean=new ServiceBean();
                    bean.setTitle("服务"+i);
                    bean.setShowicon("https://06imgmini.eastday.com/mobile/20201119/2020111916_a0b0f7770e814d809e98ae4f7d46c00b_2863_wmk.jpg");
                    interestItems.add(bean);
                }
            }
            // The column count is set before the adapter is attached, and both are reapplied on
            // every bind with the same adapter instance.
            mCol.setColCount(4);
            mCol.setAdapter(adapter);
        }
    }


    class TitleHolder extends BaseHolder<QuestionBean> {
        @BindView(R.id.name)
        View name;
        @BindView(R.id.more)
        TextImageView more;

        TitleHolder(View itemView) {
            super(itemView);
        }

        /**
         * Binds nothing: the title row shows whatever its layout holds, whatever the item.
         */
        @Override
        protected void onBind(int position, QuestionBean item) {

        }
    }

    class ItemHolder extends BaseHolder<QuestionBean> {
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.more)
        TextImageView more;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.reply)
        TextView reply;

        ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, QuestionBean item) {
            if (item.getDisplayType() == 2){
                type.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
            }
            title.setText(item.getTitle());
            des.setText(item.getContent());
            // TextUtils.isEmpty treats null and empty alike, so both show the fixed anonymous
            // label; in either case two tab characters separate the name from the datetime.
            if (TextUtils.isEmpty(item.getName())) {
                info.setText("匿名用户\t\t" + item.getDatetime());
            } else {
                info.setText(item.getName() + "\t\t" + item.getDatetime());
            }
            // Types 1, 2 and 3 get their own labels; any other value, including 0, gets the
            // general default label.
            int t = item.getType();
            switch (t) {
                case 1:
                    type.setText("咨询");
                    break;
                case 2:
                    type.setText("投诉");
                    break;
                case 3:
                    type.setText("领导信箱");
                    break;
                default:
                    type.setText("问政");
                    break;
            }
            //是否回复
            if (item.getAnswerState() == 1) {
                reply.setText("已回复");
            } else {
                reply.setText("未回复");
            }
            // The tag stores the adapter position under R.id.tag_id so the one shared listener can
            // read which row's more control was clicked. The tag is refreshed on each bind because
            // rows are recycled.
            if(childClickListener!=null){
                more.setTag(R.id.tag_id,position);
                more.setOnClickListener(childClickListener);
            }
        }
    }

    class ItemDetailHolder extends BaseHolder<QuestionBean> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.reply)
        TextView reply;
        @BindView(R.id.type)
        TextView type;
        ItemDetailHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, QuestionBean item) {
            // Same labelling as ItemHolder, but without the more control or any click wiring.
            title.setText(item.getTitle());
            des.setText(item.getContent());
            if (TextUtils.isEmpty(item.getName())) {
                info.setText("匿名用户\t\t" + item.getDatetime());
            } else {
                info.setText(item.getName() + "\t\t" + item.getDatetime());
            }
            int t = item.getType();
            switch (t) {
                case 1:
                    type.setText("咨询");
                    break;
                case 2:
                    type.setText("投诉");
                    break;
                case 3:
                    type.setText("领导信箱");
                    break;
                default:
                    type.setText("问政");
                    break;
            }
            //是否回复
            if (item.getAnswerState() == 1) {
                reply.setText("已回复");
            } else {
                reply.setText("未回复");
            }
        }
    }

    class QuestionHolder extends BaseHolder<QuestionBean> {
        @BindView(R.id.rank)
        TextView rank;
        @BindView(R.id.title)
        TextView title;

        QuestionHolder(View root) {
            super(root);
        }

        @Override
        protected void onBind(int position, QuestionBean item) {
            // Ranks above 99 collapse to a fixed ellipsis; for example, 100 shows the ellipsis
            // while 99 or 7 print as numbers.
            if (item.getRank() > 99) {
                rank.setText("···");
            } else {
                rank.setText(item.getRank() + "");
            }
            title.setText(item.getTitle());
        }
    }
}
