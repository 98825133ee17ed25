/*
 * Shows a paged list of learning videos for the tag carried in the activity's mData. initData sets
 * up the recycler with a vertical layout, a divider and a LessonAdapter over mDataList, then
 * attaches refresh and load-more callbacks and starts a refresh. Both callbacks run loadData, and
 * refresh first resets curPager to 0. loadData posts the page, user id, tag id and a flag of 2;
 * each returned video is wrapped as a type 1 LessonBean and appended. curPager moves forward only
 * when a page has items, and a tap on a row opens LessonDetailActivity with that row's data.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.LessonAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.LessonBean;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class LessonActivity extends BaseActivity<LessonBean> {

    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    RecyclerWrapView mRec;
    private ArrayList<LessonBean> mDataList;
    private LessonAdapter mAdapter;

    @Override
    protected void initData() {
        super.initData();

        // mData comes from the BaseActivity type parameter and must be set before initData runs,
        // because the title and every request read the tag from it.
        initTop(mData.getTagName());
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0));
        mDataList = new ArrayList<>();
        mAdapter = new LessonAdapter(mDataList, new BaseRecAdapter.AdapterListener<LessonBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LessonBean> holder, int pos) {
                // Rows of view type 0 do not open a detail page; loadData gives type 1 to every
                // item it adds, so each loaded video opens.
                if (holder.getItemViewType() != 0) {
                    startActivityWithData(mDataList.get(pos).getData(), LessonDetailActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<LessonBean> holder, int pos) {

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
                // Resetting to 0 makes the next response clear the old list before adding the
                // first page.
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", getLoadpager());
        map.put("appuserId", UserManager.getUserId());
        map.put("tagId", mData.getTagId() + "");
        map.put("flag", "2");
        HttpUtls.getInstance(mActivity).post("http://app.dailynews.example/portal/frontAPI/achieveLearningVideoList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                Gson gson = new Gson();
                NetBean<List<MediaBean>> netBean = gson.fromJson(string, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType());
                List<MediaBean> data = netBean.getInfo();
                // A response while curPager is 0 is the first page, so earlier rows are dropped
                // before new ones are added.
                if (curPager == 0)
                    mDataList.clear();
                if (data != null) {
                    LessonBean bean;
                    for (int i = 0; i < data.size(); i++) {
                        bean = new LessonBean(data.get(i));
                        bean.setType(1);
                        mDataList.add(bean);
                    }
                    mRec.notifyDataChange();
                    // An empty page is passed as the no-more-data flag so the view can stop
                    // offering load-more.
                    mRec.stopRefresh(curPager, data.isEmpty());
                    // For example, page 0 with ten videos moves curPager to 1, while an empty page
                    // leaves it unchanged so a later load asks for the same page again.
                    if (!data.isEmpty())
                        curPager++;
                } else {
                    // A response with no info list is handled as the end of the data, and the list
                    // keeps what it already had.
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A network failure also ends the refresh with the no-more-data flag, so the
                // spinner stops and existing rows stay.
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson;
    }
}
