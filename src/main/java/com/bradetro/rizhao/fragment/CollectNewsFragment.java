/*
 * Shows the signed-in user's collected news in a paged pull-to-refresh list and opens each tapped
 * item either in WebActivity or through OpenFileUtils. initData sets up the list and listener,
 * then startFresh begins the first load. loadNews posts the user id and the page from getLoadpager
 * to the collect-list endpoint, with no flag parameter. Each response is always appended. Refresh
 * empties mDatas before it asks for page 0, unlike the media list, which clears when the response
 * arrives.
 */
package com.bradetro.rizhao.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.WebActivity;
import com.bradetro.rizhao.activity.rec.AdapterListenerImp;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.NewsAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.OpenFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CollectNewsFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    private NewsAdapter mAdapter;
    private ArrayList<NewsBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRec.setLayoutManager(manager);
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean bean = mDatas.get(position);
                // outType decides how the item opens: 1 opens the bean in WebActivity, 2 passes
                // its link URL to OpenFileUtils.openUrl, and any other value ignores the tap.
                if (bean.getOutType() == 1) {
                    mActivity.startActivityWithData(bean, WebActivity.class);
                } else if (bean.getOutType() == 2) {
                    OpenFileUtils.openUrl(mActivity, bean.getLinkUrl());
                }
            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                curPager = 0;
                // The list is emptied before the request, so the page-0 response is appended to an
                // empty list and the screen stays blank until it arrives.
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }


    private void loadNews() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("appuserId", UserManager.getUserId());
        parms.put("page", getLoadpager());
        HttpUtls.getInstance(mContext)
                .post("http://app.news.example/app/frontAPI/achieveMyCollectList", parms, new HttpUtls.RealCallback() {

                    @Override
                    public void onResponse(Call call, String res) {
                        super.onResponse(call, res);
                        NetBean<List<NewsBean>> netBean = new Gson().fromJson(res, new TypeToken<NetBean<List<NewsBean>>>() {}.getType());
                        List<NewsBean> newsBeans = netBean.getInfo();
                        if (newsBeans != null) {
                            mDatas.addAll(newsBeans);
                            mRec.notifyDataChange();
                            // An empty page reports end of data and leaves curPager in place; a
                            // non-empty page moves curPager on by one for the next load-more.
                            mRec.stopRefresh(curPager, newsBeans.isEmpty());
                            if (!newsBeans.isEmpty()) {
                                curPager++;
                            }
                        } else {
                            // A missing info list is treated the same as an empty page.
                            mRec.stopRefresh(curPager, true);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // unbind sets mRec to null, so this check skips the call when a failure
                        // arrives after the binding has been cleared.
                        if (mRec != null) {
                            mRec.stopRefresh(curPager, true);
                        }
                    }
                });

    }
}
