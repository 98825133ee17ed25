/*
 * Shows a listen news feed with a row of tag chips above it. initData sets up a paged NewsAdapter
 * list and a FlowLayout of tags that loadTags fills. Refreshing the list clears mDatas and resets
 * curPager. Choosing a chip stores its index in curSelect and restarts the refresh, so loadNews
 * filters by that tag's id, while load-more appends further pages. Tapping a news row opens
 * WebActivity with that NewsBean.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.WebActivity;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.NewsAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewTagBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.FlowLayout;
import cn.selnoza.rzrb.views.adapter.FlowViewAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ListenRizhaoFragment extends BaseFragment {


    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    @BindView(R.id.flow)
    FlowLayout flow;
    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;
    private FlowViewAdapter<NewTagBean> mFlowViewAdapter;
    /**
     * Index into tags of the chosen chip; -1 means none, so loadNews sends no tagId.
     */
    private int curSelect = -1;

    @Override
    protected void initData() {

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));

        mDatas = new ArrayList<>();

        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean newsBean = mDatas.get(position);
                mActivity.startActivityWithData(newsBean, WebActivity.class);
            }
        });
        mRec.setAdapter(mAdapter);
        // Load-more is on here, and upload appends the next page through loadNews.
        mRec.setLoadAble(true);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                curPager = 0;
                // The list is cleared here rather than in the response, which lets loadNews append
                // every page it receives.
                mDatas.clear();
                loadNews();
            }
        });
        // This may reach loadNews before tags is created. That does no harm while curSelect is -1,
        // because the range check stops before tags is read.
        mRec.startFresh();
        tags = new ArrayList<>();
        mFlowViewAdapter = new FlowViewAdapter<NewTagBean>(tags) {
            @Override
            public void handleItem(View view, int position) {
                NewTagBean tag = tags.get(position);
                TextView textView = view.findViewById(R.id.name);
                textView.setText(tag.getTitle());
                ImageView icon = view.findViewById(R.id.icon);
                icon.setImageResource(R.drawable.icon_delete);
                // The delete icon is hidden on every chip in this row.
                icon.setVisibility(View.GONE);
                // Only the chip at curSelect is drawn selected; while curSelect is -1, none is.
                if (position == curSelect) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
            }

            @Override
            public void onItemClick(int position) {
                // The refresh path clears the feed and reloads with the new tag, and notifyChange
                // redraws the chips so the selection moves.
                curSelect = position;
                mRec.startFresh();
                mFlowViewAdapter.notifyChange();
            }

            @Override
            public int getItemLayout() {
                return R.layout.news_tag_item_round;
            }
        };
        flow.setAdapter(mFlowViewAdapter);
        loadTags();
    }

    private List<NewTagBean> tags;

    private void loadTags() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/api/frontAPI/achieveNewsTagList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                Log.w("77777", result);
                NetBean<List<NewTagBean>> netBean = new Gson().fromJson(result, new TypeToken<NetBean<List<NewTagBean>>>() {
                }.getType());
                // A null parse result leaves the current tags and chips as they are.
                if (netBean != null) {
                    List<NewTagBean> list = netBean.getInfo();
                    tags.clear();
                    if (list != null) {
                        tags.addAll(list);
                    }
                    mFlowViewAdapter.notifyChange();
                    // The chip row is hidden when the server returns no tags, including when the
                    // info list is null.
                    if (tags.size() == 0) {
                        flow.setVisibility(View.GONE);
                    } else {
                        flow.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }
        });
    }

    private void loadNews() {
        Map<String, String> param = new HashMap<>();
        param.put("page", getLoadpager());
        param.put("appuserId", UserManager.getUserId());
        // Sends tagId only when curSelect points at an existing, non-null tag. If the tag list
        // shrinks and leaves curSelect out of range, the request falls back to the unfiltered
        // feed.
        if (curSelect >= 0 && curSelect < tags.size() && tags.get(curSelect) != null) {
            param.put("tagId", "" + tags.get(curSelect).getTagId());
        }
        HttpUtls.getInstance(mActivity).post("http://app.news.example/api/frontAPI/achievListenList", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);

                NetBean<List<NewsBean>> netBean = new Gson().fromJson(result, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                // mRec is set to null when the view is unbound, so a response arriving after that
                // is dropped.
                if (mRec == null) {
                    return;
                }
                // Only a result code of 200 with a non-null list counts as data; anything else
                // ends the refresh with false.
                if (netBean.getResult() == 200 && netBean.getInfo() != null) {
                    List<NewsBean> newsBeans = netBean.getInfo();
                    for (int i = 0; i < newsBeans.size(); i++) {
                        NewsBean bean = newsBeans.get(i);
                        // Items with display type 2 are given type 13 before they reach the
                        // adapter.
                        if (bean.getDisplayType() == 2) {
                            bean.setType(13);
                        }
                    }
                    mDatas.addAll(newsBeans);
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, newsBeans.isEmpty());
                    if (!newsBeans.isEmpty()) {
                        // curPager advances only on a non-empty page, so an empty page leaves it
                        // unchanged for the next load.
                        curPager++;
                    }

                } else {
                    mRec.stopRefresh(curPager, false);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Same guard as in onResponse, for a failure that arrives after unbind.
                if (mRec != null) {
                    mRec.stopRefresh(curPager, false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listen_rizhao;
    }
}
