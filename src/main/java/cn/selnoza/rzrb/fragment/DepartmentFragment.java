/*
 * Shows PoliticalBean entries in a four-column grid, and tapping an entry opens
 * PoliticalDetailActivity with it. Loading more is switched off through setLoadAble(false), so the
 * list is mainly filled by refresh, which resets curPager, clears mList and posts an empty
 * parameter map. A response updates the list only when its result code is 200, and a null info
 * list is treated as empty. The adapter is created inline and is never stored in a field.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.PoliticalDetailActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.PoliticalAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.PoliticalBean;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 涉政部门
 */
public class DepartmentFragment extends BaseFragment {
    @BindView(R.id.mRec)
    RecyclerWrapView rec;

    /**
     * Backing list of the inline PoliticalAdapter, also read by the click handler to find the
     * tapped entry.
     */
    private ArrayList<PoliticalBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_department;
    }

    @Override
    protected void initData() {
        // Four columns, so eight entries fill two rows.
        rec.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mList = new ArrayList<>();
        rec.setAdapter(new PoliticalAdapter(mList, new BaseRecAdapter.AdapterListener<PoliticalBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<PoliticalBean> holder, int pos) {
                mActivity.startActivityWithData(mList.get(pos), PoliticalDetailActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<PoliticalBean> holder, int pos) {

            }
        }));

        // Turns off the load-more side of rec before the listener is attached.
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                curPager = 0;
                // Cleared before the request, so the grid is empty until the response arrives.
                mList.clear();
                loadData();
            }
        });

        rec.startFresh();
    }

    private void loadData() {
        // No page or user is sent, so every request asks for the same list whatever curPager
        // holds.
        HashMap<String, String> params = new HashMap<>();

        HttpUtls.getInstance(mActivity).post("http://app.news.example/city/frontAPI/achieveDeptList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                if (rec == null) return;
                Gson gson = new Gson();
                NetBean<List<PoliticalBean>> data = gson.fromJson(json, new TypeToken<NetBean<List<PoliticalBean>>>() {
                }.getType());

                // Any other result code leaves mList and curPager untouched.
                if (data.getResult() == 200) {
                    List<PoliticalBean> list = data.getInfo();
                    if (list == null) {
                        // Replacing null with an empty list lets addAll and isEmpty below run
                        // without a null check.
                        list = new ArrayList<>();
                    }
                    mList.addAll(list);
                    rec.notifyDataChange();
                    // Example: a 200 response with 12 entries passes false here and then raises
                    // curPager from 0 to 1; an empty list passes true and leaves it at 0.
                    rec.stopRefresh(curPager, list.isEmpty());

                    if (!list.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // rec is null once the view is unbound, so a late failure is ignored.
                if (rec != null)
                    rec.stopRefresh(curPager, true);
            }
        });
    }
}
