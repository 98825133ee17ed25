/*
 * Shows a media account's profile header and a paged list of its news, and lets the user follow or
 * unfollow it. initData binds the RecyclerWrapView to a NewsAdapter over mDatas and starts a
 * refresh. refresh() resets curPager and clears mDatas before calling loadMediaInfo, while
 * load-more calls it directly, so each response appends one page. loadMediaInfo stores the parsed
 * MediaFollower in info, which focus() reads to choose the request state and then flips on
 * success. mData, held by BaseActivity, is sent as the media id in both requests.
 */
package com.bradetro.rizhao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.AdapterListenerImp;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.NewsAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.Follower;
import com.bradetro.rizhao.bean.MediaFollower;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.OpenFileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BlogerActivity extends BaseActivity<String> {

    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.info)
    TextView minfo;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.focus)
    TextView focus;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;

    /**
     * Backing list of the adapter, which is built over this same instance. Adding to or clearing
     * it and then calling notifyDataChange is how the list on screen changes.
     */
    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;
    /**
     * Latest parsed media response. It is null until a load succeeds with info, and focus()
     * returns early while it is null, so the follow label does nothing before then.
     */
    public MediaFollower info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bloger;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("");
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        // Item clicks branch on outType: 1 opens the item in WebActivity, 2 hands its link URL to
        // OpenFileUtils.openUrl, and any other value does nothing.
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean data = mDatas.get(position);
                if (data.getOutType() == 1) {
                    mActivity.startActivityWithData(data, WebActivity.class);
                } else if (data.getOutType() == 2) {
                    OpenFileUtils.openUrl(mActivity, data.getLinkUrl());
                }
            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadMediaInfo();
            }

            @Override
            public void refresh() {
                // Reset the page counter and empty the list before reloading, so the refreshed
                // first page replaces the old rows instead of being appended after them.
                curPager = 0;
                mDatas.clear();
                loadMediaInfo();
            }
        });
        // initData never calls loadMediaInfo itself; the first page is requested only through this
        // refresh.
        mRec.startFresh();
    }

    /**
     * Posts the user id, the page from getLoadpager and the media id. The response updates the
     * header, appends the page to mDatas and advances the page counter.
     */
    private void loadMediaInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("page", getLoadpager());
        params.put("mediaId", mData);
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveMediaInfo", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson mGson = new Gson();
                NetBean<MediaFollower> mNetBean = mGson.fromJson(response, new TypeToken<NetBean<MediaFollower>>() {
                }.getType());
                info = mNetBean.getInfo();
                // A response without info leaves the header, the list and curPager untouched.
                if (info == null) return;
                // In this screen attentionState 1 means followed and shows "已关注"; every other
                // value shows "关注". focus() uses the same test.
                if (info.getAttentionState() == 1) focus.setText("已关注");
                else focus.setText("关注");
                Follower media = info.getMedia();
                if (media != null) {
                    initTop(media.getTitle());
                    name.setText(media.getTitle());
                    des.setText(media.getDesc());
                    // Example: fbNum 12 and fsNum 340 give "发布12", two tab characters, then
                    // "粉丝340".
                    minfo.setText("发布"+media.getFbNum() + "\t\t粉丝" + media.getFsNum());

                    Glide.with(mActivity).load(media.getShowicon()).apply(new RequestOptions().circleCrop()).into(icon);
                    Glide.with(mActivity).load(media.getBackground()).apply(new RequestOptions().centerCrop()).into(bg);
                }

                List<NewsBean> list = info.getNewsList();
                for (int i = 0; i < list.size(); i++) {
                    NewsBean item = list.get(i);
                    // untyped items are shown as type 25
                    if (item.type == 0) item.setType(25);
                }
                mDatas.addAll(list);
                mRec.notifyDataChange();
                // The second argument tells the list whether this page came back empty. curPager
                // advances only after a non-empty page, so an empty page makes the next load-more
                // ask for the same page again. Example: curPager 2 and 10 items give
                // stopRefresh(2, false), then curPager becomes 3.
                mRec.stopRefresh(curPager, list.isEmpty());
                if (!list.isEmpty()) {
                    curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // mRec is checked because unbinding sets it to null. A failure passes true, the
                // same value an empty page passes, and curPager stays as it was.
                if (mRec != null) mRec.stopRefresh(curPager, true);
            }
        });
    }

    /**
     * Dispatches on the clicked view's id: the back arrow finishes the activity, and the focus
     * label toggles follow state.
     */
    @OnClick({R.id.title_left, R.id.focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.focus:
                focus();
                break;
        }
    }

    /**
     * Sends state "2" when currently followed (attentionState 1) and "1" otherwise. On success it
     * flips info and the label locally without reloading the page.
     */
    private void focus() {
        if (info == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("mediaId", mData);
        if (info.getAttentionState() == 1) params.put("state", "2");
        else params.put("state", "1");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/attentionMedia", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson mGson = new Gson();
                NetBean<String> mNetBean = mGson.fromJson(response, NetBean.class);
                // Only result 200 changes the local state and label. Other results and failed
                // requests leave both as they were.
                if (mNetBean.getResult() == 200) {
                    MyApplication.show(mNetBean.getMessage());
                    if (info.getAttentionState() == 1){
                        info.setAttentionState(2);
                        focus.setText("关注");
                    } else {
                        info.setAttentionState(1);
                        focus.setText("已关注");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }
}
