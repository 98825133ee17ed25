/*
 * Paged list of recommended users to follow, with pull to refresh and load more through
 * RecyclerWrapView. Both listener callbacks call loadData. Refresh first sets curPager to 0 so the
 * response replaces mUsers, while load more appends the next page. curPager is the base activity's
 * page counter, read through getLoadpager and advanced only after a non-empty page. A tap passes
 * the chosen Follower to FollowerActivity.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.LinearLayoutManager;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.FollowAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 记者走访: the journalists, page by page. A tap opens the journalist's page.
 */
public class JournalistActivity extends BaseActivity {
    private RecyclerWrapView mRec;
    private ArrayList<Follower> mUsers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("记者走访");
        // Looked up by id here, before anything below uses it.
        mRec = findViewById(R.id.rec);
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        // The adapter shows mUsers and the click handler indexes it, so responses change this list
        // in place.
        mUsers = new ArrayList<>();
        mRec.setAdapter(new FollowAdapter(mUsers, new AdapterListenerImp<Follower>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Follower> holder, int position) {
                startActivityWithData(mUsers.get(position), FollowerActivity.class);
            }
        }));
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", getLoadpager());
        // The current user's id is sent along with the page.
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://news.example/api/frontAPI/achieveRecommendAttentionList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<Follower>> bean = new Gson().fromJson(json, new TypeToken<NetBean<List<Follower>>>() {
                }.getType());
                List<Follower> list = bean.getInfo();
                // Page 0 clears earlier results; other pages add to them.
                if (curPager == 0)
                    mUsers.clear();
                mUsers.addAll(list);
                mRec.notifyDataChange();
                // stopRefresh is told the page number before it advances and whether this page was
                // empty.
                mRec.stopRefresh(curPager, list.isEmpty());
                if (!list.isEmpty())
                    curPager++;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure ends loading as if the page were empty, without moving curPager.
                mRec.stopRefresh(curPager, true);
            }
        });
    }
}
