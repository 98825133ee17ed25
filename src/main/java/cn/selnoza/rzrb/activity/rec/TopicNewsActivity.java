/*
 * Shows a paged list of news items for one special topic, taken from the activity's mData through
 * getSpecialId. initData builds the list with a NewsAdapter that shares mDatas, connects
 * pull-to-refresh and load-more to loadData, and starts a refresh. loadData posts the user id,
 * page and topic id, then parses the JSON reply with Gson into NewsBean items. It appends them to
 * mDatas and tells the list view to redraw and end its loading state. curPager counts loaded
 * pages: refresh resets it to 0 and clears mDatas, and each non-empty reply advances it.
 */
package cn.selnoza.rzrb.activity.rec;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.BaseActivity;
import cn.selnoza.rzrb.activity.VoteActivity;
import cn.selnoza.rzrb.activity.WebActivity;
import cn.selnoza.rzrb.activity.WebVoteActivity;
import cn.selnoza.rzrb.adapter.NewsAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TopicNewsActivity extends BaseActivity<NewsBean> {

    @BindView(R.id.main_rec)
    RecyclerWrapView mRec;


    private NewsAdapter mAdapter;
    private ArrayList<NewsBean> mDatas;

    @Override
    protected void initData() {
        super.initData();

        initTop("专题");

        mDatas = new ArrayList<>();

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new NewsAdapter(mDatas, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                // mDatas is the list the adapter shows, so the click position indexes it directly.
                NewsBean newsBean = mDatas.get(position);
                // Items with no link are ignored, except outType 7, which opens even without one.
                if (TextUtils.isEmpty(newsBean.getLinkUrl()) && newsBean.getOutType() != 7){
                    return;
                }
                // outType picks the screen to open: 1 opens WebActivity with the extra true flag;
                // 2, 3 and unknown types open WebVoteActivity; 4 opens VoteActivity; 7 opens
                // another TopicNewsActivity for that item.
                if (newsBean.getOutType() == 1){
                    mActivity.startActivityWithData(newsBean, true, WebActivity.class);
                }else if(newsBean.getOutType() == 2){
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                }else if(newsBean.getOutType() == 3){
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                }else if (newsBean.getOutType() == 4){
                    mActivity.startActivityWithData(newsBean, VoteActivity.class);
                }else if(newsBean.getOutType() == 7){//专题
                    mActivity.startActivityWithData(newsBean, TopicNewsActivity.class);
                }else{
                    mActivity.startActivityWithData(newsBean, WebVoteActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        // Turning loading on lets the view call upload when the user asks for more items.
        mRec.setLoadAble(true);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // The counter and the list are reset before loading, so the reply replaces the old
                // items instead of being appended to them.
                curPager = 0;
                mDatas.clear();
                loadData();
            }
        });
        mRec.startFresh();
    }

    private void loadData(){
        Map<String,String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager() + "");
        // mData is the activity's own NewsBean; its special id chooses the topic to fetch.
        map.put("specialId", mData.getSpecialId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/api/frontAPI/achieveSpecialNewsList",
                map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String body) {
                        super.onResponse(call, body);
                        NetBean<List<NewsBean>> listNetBean = new Gson().fromJson(body,
                                new TypeToken<NetBean<List<NewsBean>>>() {
                                }.getType());

                        // A null parse result is ignored.
                        if (listNetBean != null) {
                            List<NewsBean> newsBeanList = listNetBean.getInfo();
                            mDatas.addAll(newsBeanList);
                            mRec.notifyDataChange();
                            // stopRefresh receives the page counter before it advances, plus
                            // whether this page came back empty.
                            mRec.stopRefresh(curPager, newsBeanList.isEmpty());

                            // An empty reply leaves the counter unchanged.
                            if (!newsBeanList.isEmpty()) {
                                curPager++;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // mRec is set to null when the view binding is cleared, so a late failure
                        // callback checks it first.
                        if (mRec != null) {
                            mRec.stopRefresh(curPager, false);
                        }
                        // Every failure shows the same short toast.
                        Toast.makeText(mActivity, "请求超时", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_news;
    }
}
