/*
 * Shows one lesson category as a refreshable list. initData reads the LessonType argument, wires a
 * LessonAdapter over mDataList and starts a refresh. The refresh listener resets curPager to 0 and
 * calls loadData. loadData posts the page, user id, tag id and flag to the learning-video
 * endpoint, then flattens each returned lesson and its media items into mDataList. Tapping a row
 * opens LessonActivity or LessonDetailActivity depending on the row's view type.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.LessonActivity;
import cn.selnoza.rzrb.activity.LessonDetailActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.LessonAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.LessonBean;
import cn.selnoza.rzrb.bean.LessonType;
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LessonItemFragment extends BaseFragment {


    /**
     * Filled by LessonItemFragment_ViewBinding and set back to null by its unbind, so it is only
     * usable between those two calls.
     */
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    Unbinder unbinder;
    private LessonType mLessonType;
    private ArrayList<LessonBean> mDataList;
    private LessonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_item;
    }

    @Override
    protected void initData() {
        // The caller must store a LessonType under the "data" key; loadData sends its tag id with
        // each request.
        mLessonType = (LessonType) getArguments().getSerializable("data");

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0.0f));
        mDataList = new ArrayList<>();
        mAdapter = new LessonAdapter(mDataList, new BaseRecAdapter.AdapterListener<LessonBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LessonBean> holder, int position) {
                // View type 0 rows hand the whole LessonBean to LessonActivity; any other type
                // passes the row's getData() to LessonDetailActivity.
                if (holder.getItemViewType()==0){
                    mActivity.startActivityWithData(mDataList.get(position), LessonActivity.class);
                }else {
                    mActivity.startActivityWithData(mDataList.get(position).getData(), LessonDetailActivity.class);
                }

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<LessonBean> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        // Load-more is switched off on the view; the refresh callback below resets the page and
        // reloads.
        mRec.setLoadAble(false);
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
        Map<String, String> params = new HashMap<>();
        params.put("page", getLoadpager());
        params.put("appuserId", UserManager.getUserId());
        params.put("tagId", "" + mLessonType.getTagId());
        params.put("flag","1");
        HttpUtls.getInstance(mContext).post("http://app.news.example/api/frontAPI/achieveLearningVideoList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<LessonBean>> netBean = new Gson().fromJson(result, new TypeToken<NetBean<List<LessonBean>>>() {
                }.getType());
                List<LessonBean> beans = netBean.getInfo();
                // A response that arrives with curPager at 0, as after a refresh, replaces the old
                // rows; any later page appends to them.
                if (curPager==0){
                    mDataList.clear();
                }
                if (beans != null) {
                    for (int i = 0; i < beans.size(); i++) {
                        LessonBean lesson = beans.get(i);
                        mDataList.add(lesson);
                        // each lesson is followed by its media items
                        List<MediaBean> list = lesson.getList();
                        for (int j = 0; j < list.size(); j++) {
                            MediaBean mediaBean = list.get(j);
                            // Each media item gets its own LessonBean marked type 1, unlike the
                            // lesson row it follows. Lessons A with two media and B with none give
                            // four rows: A, A's first media, A's second media, B.
                            LessonBean lessonBean = new LessonBean(mediaBean);
                            lessonBean.setType(1);
                            mDataList.add(lessonBean);
                        }

                    }
                    mRec.notifyDataChange();
                    // The second argument says whether this page had no lessons. curPager advances
                    // only on a non-empty page, so an empty page leaves the counter where it was.
                    mRec.stopRefresh(curPager, beans.isEmpty());
                    if (!beans.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // A missing info list is reported to the view the same way as an empty page,
                    // and curPager is left unchanged.
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request ends the refresh state with the same flag as an empty page,
                // without touching the list or curPager.
                mRec.stopRefresh(curPager, true);
            }
        });
    }


}
