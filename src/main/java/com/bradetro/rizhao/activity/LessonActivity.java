/*
 * Shows a paged, refreshable list of lesson videos for the tag carried in mData. The list view's
 * refresh and load-more callbacks both call loadData. loadData posts the page number and the tag,
 * then adds the returned items to mDataList, which the adapter reads. curPager comes from the base
 * class and is the shared paging cursor: refresh resets it to 0, and each non-empty page advances
 * it by one.
 */
package com.bradetro.rizhao.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.LessonAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.LessonBean;
import com.bradetro.rizhao.bean.MediaBean;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class LessonActivity extends BaseActivity<LessonBean> {

    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    private LessonAdapter mAdapter;
    private ArrayList<LessonBean> mDataList;
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;

    @Override
    protected void initData() {
        super.initData();
        initTop(mData.getTagName());
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0));
        mDataList = new ArrayList<>();
        mAdapter = new LessonAdapter(mDataList, new BaseRecAdapter.AdapterListener<LessonBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LessonBean> holder, int position) {
                // Items of view type 0 open nothing; any other type opens the lesson detail screen
                // with the item's wrapped data.
                if (holder.getItemViewType() != 0) {
                    startActivityWithData(mDataList.get(position).getData(), LessonDetailActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<LessonBean> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Resetting to page 0 makes the response handler clear the old rows before adding
                // the new page.
                curPager = 0;
                loadData();
            }
        });
        // Triggers the first refresh, which loads page 0.
        mRec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", getLoadpager());
        params.put("appuserId", UserManager.getUserId());
        params.put("tagId", mData.getTagId()+"");
        params.put("flag", "2");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/achieveLearningVideoList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<MediaBean>> infoBean = new Gson().fromJson(result, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType());
                List<MediaBean> network = infoBean.getInfo();
                // Only a page-0 response clears the list; later pages append to it.
                if (curPager == 0) {
                    mDataList.clear();
                }
                if (network != null) {
                    for (int i = 0; i < network.size(); i++) {
                        MediaBean be = network.get(i);
                        LessonBean lessonBean = new LessonBean(be);
                        lessonBean.setType(1);
                        mDataList.add(lessonBean);
                    }
                    mRec.notifyDataChange();
                    // The second argument tells the list whether there is nothing more to load.
                    // For example, a first page of 10 items moves curPager from 0 to 1; a
                    // following empty page calls stopRefresh(1, true) and leaves curPager at 1.
                    mRec.stopRefresh(curPager, network.isEmpty());
                    if (!network.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // A null list is treated as the end of the data, as is a network failure
                    // below.
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson;
    }
}
