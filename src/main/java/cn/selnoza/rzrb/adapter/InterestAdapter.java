/*
 * Shows a RecyclerView list of InterestBean groups, each drawn as a titled grid of ServiceBean
 * shortcuts four columns wide. LesItemHolder copies a group's services into a list it shares with
 * its own ColumnViewAdapter, which draws each cell and routes taps by channel type to an activity.
 * Channel 9 instead calls openCcb, which posts the user id to the server and opens CCBMainActivity
 * with the returned parameter. The holders' view fields are filled by the matching _ViewBinding
 * classes before onBind runs.
 */
package cn.selnoza.rzrb.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.DocActivity;
import cn.selnoza.rzrb.activity.ForumActivity;
import cn.selnoza.rzrb.activity.NearbyActivity;
import cn.selnoza.rzrb.activity.PoliticalActivity;
import cn.selnoza.rzrb.activity.ServiceDetailActivity;
import cn.selnoza.rzrb.activity.TravelActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.bean.InterestBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.ServiceBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.ColumnView;
import cn.selnoza.rzrb.views.TextImageView;
import cn.selnoza.rzrb.views.adapter.ColumnViewAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ccb.companybank.CCBMainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class InterestAdapter extends BaseRecAdapter<InterestBean> {
    public InterestAdapter(List<InterestBean> datas, AdapterListener<InterestBean> listener) {
        super(datas, listener);
    }

    /**
     * Type 0 gives a header holder and type 1 an item holder; any other type returns null.
     */
    @Override
    protected BaseHolder<InterestBean> onCreatViewHolder(View view, int type) {
        switch (type) {
            case 0:
                return new LesHeaderHolder(view);
            case 1:
                return new LesItemHolder(view);
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, InterestBean interestBean) {
        return 1;
    }

    @Override
    protected int getLayoutByType(int type) {
        switch (type) {
            case 0:
                return R.layout.lesson_item_title;//小标题
            case 1:
                return R.layout.interest_wrapper_item;
        }
        return 0;
    }

    /**
     * interestItems is the same list the anonymous ColumnViewAdapter reads, so onBind refills it
     * in place rather than replacing it, and the adapter keeps seeing the current group.
     */
    class LesItemHolder extends BaseHolder<InterestBean> {
        List<ServiceBean> interestItems = new ArrayList<>();
        ColumnView col;
        TextImageView mTitle;
        ColumnViewAdapter adapter;
        public LesItemHolder(View itemView) {
            super(itemView);
            // The width is read once per holder; the cast throws ClassCastException if mContext is
            // not an Activity.
            final int width = UIUtils.getWidth((Activity) mContext);

                adapter = new ColumnViewAdapter(interestItems) {
                @Override
                public void handleItem(View view, final int position) {
                    ServiceBean item = interestItems.get(position);
                    TextView name = view.findViewById(R.id.name);
                    name.setText(item.getTitle());
                    ImageView icon = view.findViewById(R.id.icon);
                    ViewGroup.LayoutParams lp = icon.getLayoutParams();
                    // Each icon is a square one eleventh of that width, using integer division: a
                    // width of 1080 gives 98 by 98.
                    lp.width = width / 11;
                    lp.height = width / 11;
                    icon.setLayoutParams(lp);
                    Glide.with(mContext).load(item.getShowicon()).apply(new RequestOptions().centerCrop()).into(icon);
                }
                //item的点击事件
                @Override
                public void onItemClick(int position) {
                    // Positions index the shared interestItems list, so they refer to the group
                    // bound most recently. Channels 8 and the fallback pass the ServiceBean as the
                    // "data" extra, which requires it to be Parcelable or Serializable; 9 goes
                    // through openCcb, and the others open their activity with no extras.
                    ServiceBean item = interestItems.get(position);
                    int channelType = item.getChannelType();
                    Log.i("InterestAdapter", "channelId: " + channelType);
                    if(channelType==9){
                        //交易缴费
                        openCcb();
                    } else if (channelType == 10) {
                        //吃喝玩乐
                        mContext.startActivity(new Intent(mContext,NearbyActivity.class));

                    } else if (channelType == 11) {
                        //出行旅游
                        mContext.startActivity(new Intent(mContext,TravelActivity.class));

                    } else if (channelType == 12) {
                        mContext.startActivity(new Intent(mContext,DocActivity.class));
                    } else if (channelType == 8) {
                        //党建统战
                        Intent intent=new Intent(mContext,PoliticalActivity.class);
                        intent.putExtra("data", item);
                        mContext.startActivity(intent);
                    } else if (channelType == 13) {
                        //论坛
                        mContext.startActivity(new Intent(mContext, ForumActivity.class));

                    } else {
                        //进入服务详情
                        Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                        intent.putExtra("data", item);
                        mContext.startActivity(intent);
                    }
                }

                @Override
                public int getItemLayout() {
                    return R.layout.interest_item;

                }
            };
        }

        @Override
        protected void onBind(int position, InterestBean item) {
            // 设置标题文字
            mTitle.setText("\t" + item.getName());
            // Clearing first stops services from a group previously bound to this recycled holder
            // from staying in the grid.
            interestItems.clear();
            if (item != null) {
                interestItems.addAll(item.getItems());
            }
            // 每行4列
            col.setColCount(4);
            // The adapter is set after interestItems is refilled, so it reads this group's
            // services.
            col.setAdapter(adapter);
        }
    }
    /**
     * Posts appuserId and type "1", then on a result of 200 starts CCBMainActivity with the
     * returned info as "posturl"; any other result shows the server message, and a request failure
     * shows the exception message.
     */
    private void openCcb() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("type","1");
        HttpUtls.getInstance(mContext).post("http://app.news.example/frontAPI/getCcbParam", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic NetBean<String> type that
                // erasure would otherwise lose, so Gson can parse info as a String.
                NetBean<String> info = gson.fromJson(response, new TypeToken<NetBean<String>>() {
                }.getType());
                if (info.getResult() == 200) {
                    mContext.startActivity(new Intent(mContext, CCBMainActivity.class).putExtra("posturl",
                            info.getInfo()));
                } else {
                    MyApplication.show(info.getMessage());

                }
            }
            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }
    /**
     * Its fields are filled by the header binding class, but onBind draws nothing into them.
     */
    class LesHeaderHolder extends BaseHolder<InterestBean> {
        TextView mName;
        TextImageView mMore;
        public LesHeaderHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int position, InterestBean item) {

        }
    }
}
