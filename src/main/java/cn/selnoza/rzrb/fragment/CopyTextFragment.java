package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.TextDetailActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.PaddingItemDecoration;
import cn.selnoza.rzrb.adapter.CopyTextAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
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

public class CopyTextFragment extends BaseFragment {

    RecyclerWrapView mRec;

    Unbinder unbinder;
    private CopyTextAdapter mAdapter;
    private ArrayList<MediaBean> mDataList;

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new PaddingItemDecoration(mActivity, 10));
        mDataList = new ArrayList<>();
        mAdapter = new CopyTextAdapter(mDataList, new BaseRecAdapter.AdapterListener<MediaBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {
                mActivity.startActivityWithData(mDataList.get(position), TextDetailActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {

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
                // Only the page index is reset here; the old entries are cleared when the page-0
                // response comes back.
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("flag", "4");
        params.put("page", getLoadpager());
        // This request differs from the image list only in flag, so both screens read the same
        // server endpoint.
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mContext).post("http://app.newsportal.example/city/frontAPI/achieveCopyrightList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                // Skips all work when the view was unbound before the reply arrived.
                if (mRec == null) return;
                NetBean<List<MediaBean>> netBean = new Gson().fromJson(result, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType());
                List<MediaBean> target = netBean.getInfo();
                if (curPager == 0) {
                    mDataList.clear();
                }
                if (target != null) {
                    mDataList.addAll(target);
                    mRec.notifyDataChange();
                    // Passes the page just loaded and whether it was empty. For example, on
                    // load-more at curPager 2, three items give stopRefresh(2, false) and curPager
                    // 3, while zero items give stopRefresh(2, true) and leave curPager at 2 for a
                    // retry.
                    mRec.stopRefresh(curPager, target.isEmpty());
                    if (!target.isEmpty())
                        curPager++;
                } else {
                    // A reply with no info list is reported the same way as an empty page, and so
                    // is a failed request below.
                    mRec.stopRefresh(curPager, true);
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null)
                    mRec.stopRefresh(curPager, true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy_text;
    }
}
