/*
 * Profile page for the Follower passed in by the caller. initData fills the header from mData and
 * keeps the bar title in step with the collapsing header. It also sets up a paged list of the
 * user's releases, where refresh and load more both go through loadNews, using curPager from the
 * base activity. A tap opens one of three detail screens, chosen by outType. After a login check,
 * the follow button posts the opposite state, and mData and the toggle change only when the server
 * answers.
 */
package cn.selnoza.rzrb.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.NewsAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.FollowView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * A user's (journalist's) page: avatar, name and mood in the header, a follow toggle, and the
 * articles the user released. The name moves into the bar once the header is scrolled away.
 */
public class FollowerActivity extends BaseActivity<Follower> {
    View info;
    AppBarLayout mAppbar;
    TextView mDes;
    FollowView mFollow;
    ImageView mIcon;
    ImageView mLeft;
    RecyclerWrapView mRec;
    TextView name;
    TextView nameTitle;
    /**
     * Backing list for NewsAdapter; loadNews replaces or appends to it in place.
     */
    private ArrayList<NewsBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follower;
    }

    @Override
    protected void initData() {
        super.initData();
        Glide.with(mActivity).load(mData.getPhoto()).apply(new RequestOptions().circleCrop()).into(mIcon);
        name.setText(mData.getNickname());
        nameTitle.setText(mData.getNickname());
        nameTitle.setVisibility(View.INVISIBLE);
        mDes.setText(mData.getMood());
        // attentionState 1 means followed; any other value shows the toggle off.
        mFollow.setSelected(mData.getAttentionState() == 1);
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // offset is 0 when the header is fully open and grows negative as it scrolls away.
                // With a range of 300 px, the bar title appears at offset -300.
                boolean collapsed = -offset >= appBarLayout.getTotalScrollRange();
                nameTitle.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
            }
        });
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        mDatas = new ArrayList<>();
        mRec.setAdapter(new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean bean = mDatas.get(position);
                // outType 1 opens the web article, 4 the vote screen, and anything else the web
                // vote screen.
                if (bean.getOutType() == 1)
                    startActivityWithData(bean, WebActivity.class);
                else if (bean.getOutType() == 4)
                    startActivityWithData(bean, VoteActivity.class);
                else
                    startActivityWithData(bean, WebVoteActivity.class);
            }
        }));
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                // Refresh restarts at page 0 so the response clears the list first.
                curPager = 0;
                loadNews();
            }
        });
        mRec.startFresh();
    }

    private void loadNews() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", mData.getAppuserId());
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/achieveMyRelease", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<NewsBean>> bean = new Gson().fromJson(json, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                List<NewsBean> list = bean.getInfo();
                // A null info is treated as an empty page.
                if (list == null)
                    list = new ArrayList<>();
                // Page 0 replaces the list; later pages append to it.
                if (curPager == 0)
                    mDatas.clear();
                mDatas.addAll(list);
                mRec.notifyDataChange();
                // stopRefresh gets the page just loaded, before the increment, and whether that
                // page was empty.
                mRec.stopRefresh(curPager, list.isEmpty());
                // curPager advances only on a non-empty page, so the next load more asks for the
                // same page again.
                if (!list.isEmpty())
                    curPager++;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure ends loading like an empty page and leaves curPager unchanged.
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    /**
     * Follows or unfollows the user (state 1 follow, 2 unfollow); the toggle changes once the
     * server accepts.
     */
    private void follow() {
        // The state sent is the opposite of the current one: if the current state is 1, 2 is sent;
        // for any other value, 1 is sent.
        final int state = mData.getAttentionState() == 1 ? 2 : 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("attentionId", mData.getAppuserId());
        map.put("state", "" + state);
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/attentionAppuser", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                // The state is stored only here, once a response arrives, so a failed request
                // leaves both mData and the toggle unchanged.
                mData.setAttentionState(state);
                mFollow.setSelected(state == 1);
                MyApplication.show(getString(state == 1 ? R.string.focus_success : R.string.unfollow));
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Click handler for the back arrow and the follow button. follow runs only when
     * UserManager.isLoginOr2login() returns true.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.follow:
                if (UserManager.isLoginOr2login())
                    follow();
                break;
        }
    }
}
