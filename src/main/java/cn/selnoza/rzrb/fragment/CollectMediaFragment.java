/*
 * Shows the user's collected media items in a pull-to-refresh list and opens a detail screen on
 * tap. initData sets up the layout manager, spacing, adapter and load listener, then starts a
 * refresh; both refresh and load-more go through loadData. loadData posts the user id, flag 2 and
 * the current page, parses the reply with Gson into NetBean, and appends it to mDataList, which is
 * cleared first when the page is 0. curPager advances only after a non-empty page, so the next
 * load-more asks for the page after the last one that held items.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.ImageDetailActivity;
import cn.selnoza.rzrb.activity.TextDetailActivity;
import cn.selnoza.rzrb.activity.VideoDetailActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.PaddingItemDecoration;
import cn.selnoza.rzrb.adapter.CollectMediaRecAdapter;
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

public class CollectMediaFragment extends BaseFragment {
    RecyclerWrapView mRec;
    Unbinder unbinder;
    /**
     * Shared with the adapter by reference; loadData changes it in place and then asks mRec to
     * redraw.
     */
    private ArrayList<MediaBean> mDataList;
    private CollectMediaRecAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_media;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new PaddingItemDecoration(mActivity));
        mDataList = new ArrayList<>();
        mAdapter = new CollectMediaRecAdapter(mDataList, new BaseRecAdapter.AdapterListener<MediaBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> baseholder, int pos) {
                // The view type picks the screen: 1 opens image detail, 3 video and 4 text; a tap
                // on a row of any other type does nothing.
                int itemtype = baseholder.getItemViewType();
                MediaBean bean = mDataList.get(pos);
                if (itemtype == 1) {
                    mActivity.startActivityWithData(bean, ImageDetailActivity.class);
                } else if (itemtype == 3) {
                    mActivity.startActivityWithData(bean, VideoDetailActivity.class);
                } else if (itemtype == 4) {
                    mActivity.startActivityWithData(bean, TextDetailActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> baseholder, int pos) {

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
                // Resetting to 0 makes loadData request the first page and clear the old list when
                // the reply arrives, so old items stay visible until then.
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("flag", "2");
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mContext).post("http://app.newsportal.example/portal/frontAPI/achieveMyCollectList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // The reply can arrive after the view is unbound; mRec is null then and the reply
                // is dropped.
                if (mRec == null) return;
                NetBean<List<MediaBean>> bean = new Gson().fromJson(response, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType());
                List<MediaBean> list = bean.getInfo();
                // Clears only for page 0; later pages are appended after the items already shown.
                if (curPager == 0)
                    mDataList.clear();
                if (list != null) {
                    mDataList.addAll(list);
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, list.isEmpty());
                    // An empty page leaves curPager as it is, so another load-more asks for the
                    // same page again.
                    if (!list.isEmpty())
                        curPager++;
                } else {
                    // A reply with no info list is reported to stopRefresh the same way as an
                    // empty page.
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Failures also report true, as for an empty page, and leave curPager unchanged.
                if (mRec != null)
                    mRec.stopRefresh(curPager, true);
            }
        });
    }


}
