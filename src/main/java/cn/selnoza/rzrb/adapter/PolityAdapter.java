/*
 * Drives a mixed list of QuestionBean rows, where each bean's display type picks both a layout and
 * a holder class. Six types are handled: 10 is a top grid of service entries, 11 is a section
 * title, 5 is a row of action entries with a radio view, 1 and 2 are question items, and 0 is a
 * ranked question. Any other type falls back to the ranked-question row. The click listener and
 * the radio callback are kept on the adapter and read again on every bind, so the holders pick up
 * whatever values were set before that bind.
 */
package cn.selnoza.rzrb.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.ServiceDetailActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.AskingBean;
import cn.selnoza.rzrb.bean.QuestionBean;
import cn.selnoza.rzrb.bean.ServiceBean;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.ColumnView;
import cn.selnoza.rzrb.views.RadioView;
import cn.selnoza.rzrb.views.TextImageView;
import cn.selnoza.rzrb.views.adapter.ColumnViewAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class PolityAdapter extends BaseRecAdapter<QuestionBean> {


    /**
     * This stores the callback for HandleHolder rows. Rows that are already on screen only get it
     * the next time they are bound.
     */
    public void setRadioChangeInterface(RadioView.RadioChangeInterface radioChangeInterface) {
        mRadioChangeInterface = radioChangeInterface;
    }

    private RadioView.RadioChangeInterface mRadioChangeInterface;
    /**
     * One listener is shared by every child view that can be clicked. Each such view is tagged
     * with its row position under R.id.tag_id, so the listener can tell which row was clicked.
     */
    private View.OnClickListener childClickListener;

    public void setChildClickListener(View.OnClickListener listener) {
        childClickListener = listener;
    }

    public PolityAdapter(List<QuestionBean> list, AdapterListener<QuestionBean> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<QuestionBean> onCreatViewHolder(View view, int viewType) {
        // These cases must match getLayoutByType exactly, so that each holder finds the view ids
        // its layout provides.
        switch (viewType) {
            case 0:
                return new QuestionHolder(view);
            case 10:
                return new TopHolder(view);
            case 11:
                return new TitleHolder(view);
            case 1:
                return new ItemHolder(view);
            case 5:
                return new HandleHolder(view);
            case 2:
                return new ItemDetailHolder(view);
            // Unknown types get QuestionHolder. getLayoutByType gives them the matching question
            // layout, so a new type should be added to both switches.
            default:
                return new QuestionHolder(view);
        }
    }

    @Override
    protected int getItemViewType(int position, QuestionBean bean) {
        // The view type comes straight from the bean. For example, a bean with display type 5 gets
        // political_handle and a HandleHolder.
        return bean.getDisplayType();
    }

    @Override
    protected int getLayoutByType(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.polity_question_item;
            case 10:
                return R.layout.polity_top;
            case 11:
                return R.layout.polity_title;
            case 1:
                return R.layout.polity_item;
            case 5:
                return R.layout.political_handle;
            case 2:
                return R.layout.polity_item_detail;
            default:
                return R.layout.polity_question_item;
        }
    }

    /**
     * Shows one question in detail with its category and reply state, but unlike ItemHolder it
     * sets no colors.
     */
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

        ItemDetailHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int i, QuestionBean bean) {
            title.setText(bean.getTitle());
            des.setText(bean.getContent());
            // A missing or empty name is shown with a fixed anonymous-user label. The datetime
            // follows after two tabs either way.
            if (TextUtils.isEmpty(bean.getName())) {
                info.setText("匿名用户\t\t" + bean.getDatetime());
            } else {
                info.setText(bean.getName() + "\t\t" + bean.getDatetime());
            }
            // getQuestionType must return a non-null bean here, because its name is read on the
            // next line.
            AskingBean askingBean = bean.getQuestionType();

            type.setText(askingBean.getName());
            // State 1 shows not accepted and 2 shows accepted. Every other value, including 0,
            // shows replied.
            if (bean.getQuestionState() == 1) {
                reply.setText("未受理");
            } else if (bean.getQuestionState() == 2) {
                reply.setText("已受理");
            } else {
                reply.setText("已回复");
            }
        }
    }

    /**
     * Shows a four-column grid of service entries. The column adapter is built once per holder and
     * reads the holder's interestItems list.
     */
    class TopHolder extends BaseHolder<QuestionBean> {
        @BindView(R.id.col)
        ColumnView mCol;
        List<ServiceBean> interestItems = new ArrayList<>();
        ColumnViewAdapter adapter;

        TopHolder(View view) {
            super(view);
            // mContext must be an Activity, or this cast throws. The screen width is read once
            // here and captured for icon sizing.
            final int width = UIUtils.getWidth((Activity) mContext);

            adapter = new ColumnViewAdapter(interestItems) {
                @Override
                public void handleItem(View view, int position) {
                    ServiceBean bean = interestItems.get(position);
                    TextView title = view.findViewById(R.id.name);
                    title.setText(bean.getTitle());
                    ImageView img = view.findViewById(R.id.icon);
                    ViewGroup.LayoutParams params = img.getLayoutParams();
                    // Icons are square at one ninth of the screen width. For example, a
                    // 1080-pixel-wide screen gives 120 by 120.
                    params.width = width / 9;
                    params.height = width / 9;
                    img.setLayoutParams(params);
                    Glide.with(mContext).load(bean.getShowicon()).apply(new RequestOptions().centerCrop()).into(img);

                }

                @Override
                public void onItemClick(int position) {
                    ServiceBean bean = interestItems.get(position);
                    Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                    // putExtra needs ServiceBean to be Serializable or Parcelable. The detail
                    // screen gets the whole bean under the key data.
                    intent.putExtra("data", bean);
                    mContext.startActivity(intent);
                }

                @Override
                public int getItemLayout() {
                    return R.layout.interest_item;
                }
            };
        }

        @Override
        protected void onBind(int i, QuestionBean bean) {
            // The list the adapter reads from is emptied before the adapter is attached, so each
            // bind starts from an empty list.
            interestItems.clear();
            mCol.setColCount(4);
            mCol.setAdapter(adapter);
        }
    }

    class TitleHolder extends BaseHolder<QuestionBean> {

        @BindView(R.id.name)
        View name;
        @BindView(R.id.more)
        TextImageView more;

        TitleHolder(View view) {
            super(view);
        }

        /**
         * Nothing depends on the bean, so the title row shows its layout content as it is.
         */
        @Override
        protected void onBind(int i, QuestionBean bean) {
        }
    }

    /**
     * Shows a question summary with a colored reply-state badge. Its more view is hidden but still
     * wired to the shared listener.
     */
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

        ItemHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int position, QuestionBean bean) {
            if (bean.getDisplayType() == 2) {
                type.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
            }
            title.setText(bean.getTitle());

            des.setText(bean.getContent());
            if (TextUtils.isEmpty(bean.getName())) {
                info.setText("匿名用户\t\t" + bean.getDatetime());
            } else {
                info.setText(bean.getName() + "\t\t" + bean.getDatetime());
            }

            AskingBean askingBean = bean.getQuestionType();
            type.setText(askingBean.getName());
            // Each branch sets the text, the color and the background together. Recycled holders
            // keep their last styling, so a branch that left one of these out would show the look
            // of an earlier row. State 1 gets dark text on policy_reply_bg, and every other state
            // gets white text on polity_type_bg.
            if (bean.getQuestionState() == 1) {
                reply.setText("未受理");
                reply.setTextColor(mContext.getResources().getColor(R.color.text_dark_4));
                reply.setBackgroundResource(R.drawable.policy_reply_bg);
            } else if (bean.getQuestionState() == 2) {
                reply.setText("已受理");
                reply.setTextColor(mContext.getResources().getColor(R.color.white));
                reply.setBackgroundResource(R.drawable.polity_type_bg);
            } else {
                reply.setText("已回复");
                reply.setTextColor(mContext.getResources().getColor(R.color.white));
                reply.setBackgroundResource(R.drawable.polity_type_bg);
            }
            // INVISIBLE keeps the space of the more view in the layout, unlike the GONE used
            // above.
            more.setVisibility(View.INVISIBLE);

            if (childClickListener != null) {
                // The position is stored as the tag so that the shared childClickListener can find
                // the row that was clicked.
                more.setTag(R.id.tag_id, position);
                more.setOnClickListener(childClickListener);
            }
        }
    }

    class QuestionHolder extends BaseHolder<QuestionBean> {
        @BindView(R.id.rank)
        TextView rank;
        @BindView(R.id.title)
        TextView title;

        QuestionHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int i, QuestionBean bean) {

            // Ranks above 99 become an ellipsis so the badge stays at two digits at most. For
            // example, 100 shows as ···, while 7 shows as 7.
            if (bean.getRank() > 99) {
                rank.setText("···");
            } else {
                rank.setText("" + bean.getRank());
            }
            title.setText(bean.getTitle());
        }
    }

    /**
     * Holds the action row with four entry views, an ad image and a RadioView.
     */
    class HandleHolder extends BaseHolder<QuestionBean> {
        @BindView(R.id.ad)
        ImageView ad;
        @BindView(R.id.bmzd)
        View bmzd;
        @BindView(R.id.wyts)
        View wyts;
        @BindView(R.id.jzzf)
        View jzzf;
        @BindView(R.id.wdts)
        View wdts;
        @BindView(R.id.radio)
        RadioView radio;

        HandleHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(int position, QuestionBean bean) {

            // All four entries share one listener and carry the same row position, so the listener
            // has to tell them apart by the view itself.
            if (childClickListener != null) {
                bmzd.setTag(R.id.tag_id, position);
                bmzd.setOnClickListener(childClickListener);

                wyts.setTag(R.id.tag_id, position);
                wyts.setOnClickListener(childClickListener);

                jzzf.setTag(R.id.tag_id, position);
                jzzf.setOnClickListener(childClickListener);

                wdts.setTag(R.id.tag_id, position);
                wdts.setOnClickListener(childClickListener);
            }
            // Without a callback, the radio view keeps whatever callback it already had, including
            // one from an earlier bind of this holder.
            if (mRadioChangeInterface != null) {
                radio.setRadioChangeInterface(mRadioChangeInterface);
            }

        }
    }

}
