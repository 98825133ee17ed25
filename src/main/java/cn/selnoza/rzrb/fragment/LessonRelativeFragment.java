/*
 * Lists media related to one MediaBean. initData reads the starting item from the "data" argument,
 * sets up a LessonAdapter and starts a refresh, whose listener resets curPager and calls loadData.
 * loadData posts the item's file id to the related-video endpoint and wraps each returned
 * MediaBean in a type-1 LessonBean row. freshData lets the host switch to another item and reload.
 * onDestroy cancels the request by its URL.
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
import cn.selnoza.rzrb.bean.MediaBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.NetErrorException;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LessonRelativeFragment extends BaseFragment {


    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    Unbinder unbinder;
    private MediaBean mediaBean;
    private ArrayList<LessonBean> mDataList;
    private LessonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson_item;
    }

    /**
     * Swaps the item whose related list is shown and restarts the refresh; a null bean is ignored.
     * Before the view is bound, only mediaBean is stored, and initData's read of the argument then
     * replaces it.
     */
    public void freshData(MediaBean bean) {
        if (bean != null) {
            mediaBean = bean;
            if (mRec != null) {
                mRec.startFresh();
            }
        }
    }

    @Override
    protected void initData() {
        mediaBean = (MediaBean) getArguments().getSerializable("data");

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0.0f));
        mDataList = new ArrayList<>();
        mAdapter = new LessonAdapter(mDataList, new BaseRecAdapter.AdapterListener<LessonBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LessonBean> holder, int position) {
                // Type 0 rows open LessonActivity with the whole bean; other rows open
                // LessonDetailActivity with getData().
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
        // Load-more is off and upload does nothing, so each load comes from a refresh with
        // curPager at 0.
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {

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
        // Reads the current mediaBean, so a freshData call before the refresh changes which item's
        // related videos are fetched.
        params.put("fileId", "" + mediaBean.getFileId());
        HttpUtls.getInstance(mContext).post("http://app.news.example/api/frontAPI/achieveRelevantVideoList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<MediaBean>> netBean = new Gson().fromJson(result, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType());
                List<MediaBean> beans = netBean.getInfo();
                // After a refresh curPager is 0, so the old rows are cleared before the new ones
                // are added.
                if (curPager==0){
                    mDataList.clear();
                }
                if (beans != null) {
                    for (int i = 0; i < beans.size(); i++) {
                        MediaBean media = beans.get(i);
                        LessonBean lessonBean = new LessonBean(media);
                        // Every related item becomes a type-1 row, the same marking
                        // LessonItemFragment gives media rows.
                        lessonBean.setType(1);
                        mDataList.add(lessonBean);

                    }
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, beans.isEmpty());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Only a NetErrorException ends the refresh state here; any other exception
                // reaches only the base callback.
                if (e instanceof NetErrorException) {
                    mRec.stopRefresh(curPager, true);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels by the same URL that loadData posts to, before the base class tears the fragment
        // down.
        HttpUtls.getInstance(mContext).cancel("http://app.news.example/api/frontAPI/achieveRelevantVideoList");
        super.onDestroy();
    }
}
