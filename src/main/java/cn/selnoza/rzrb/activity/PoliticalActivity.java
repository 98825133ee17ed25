/*
 * Lists departments in a four-column grid and opens a detail screen for the tapped one. initData
 * sets the title from the incoming ServiceBean, or a fixed fallback, then builds the adapter over
 * mList and starts a refresh. Each refresh empties mList and calls loadData. loadData posts with
 * no parameters, appends the decoded PoliticalBean list and reports the batch to the
 * RecyclerWrapView.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.PoliticalAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.PoliticalBean;
import cn.selnoza.rzrb.bean.ServiceBean;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PoliticalActivity extends BaseActivity<ServiceBean> {

    @BindView(R.id.rec)
    RecyclerWrapView rec;
    /**
     * The adapter, the item listener and loadData all use this list, so it must remain the same
     * instance the adapter was built with.
     */
    private ArrayList<PoliticalBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_political;
    }

    @Override
    protected void initData() {
        super.initData();
        // mData may be null, so the title falls back to a fixed string instead of calling
        // getTitle.
        if(mData!=null){
            initTop(mData.getTitle());
        }else{
            initTop("政务服务");
        }

        rec.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mList = new ArrayList<>();
        PoliticalAdapter adapter = new PoliticalAdapter(mList, new BaseRecAdapter.AdapterListener<PoliticalBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<PoliticalBean> baseHolder, int position) {
                // position indexes mList directly, which holds because the adapter was built over
                // this same list.
                startActivityWithData(mList.get(position), PoliticalDetailActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<PoliticalBean> baseHolder, int position) {

            }
        });
        rec.setAdapter(adapter);
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Resetting curPager and clearing mList before loading makes a refresh replace the
                // list rather than append to it.
                curPager = 0;
                mList.clear();
                loadData();
            }
        });
        rec.startFresh();
    }


    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/app/frontAPI/achieveDeptList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                NetBean<List<PoliticalBean>> bean = gson.fromJson(response, new TypeToken<NetBean<List<PoliticalBean>>>() {
                }.getType());
                // Only a result of 200 updates the list; any other result leaves the list and the
                // refresh state untouched.
                if (bean.getResult() == 200) {
                    List<PoliticalBean> info = bean.getInfo();
                    mList.addAll(info);
                    rec.notifyDataChange();
                    // stopRefresh receives the page count before it advances, plus whether the
                    // batch was empty. For example, a first load of 12 items calls stopRefresh(0,
                    // false) and then sets curPager to 1. An empty batch leaves curPager
                    // unchanged.
                    rec.stopRefresh(curPager, info.isEmpty());
                    if (!info.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure is reported with true, the same flag an empty batch produces.
                rec.stopRefresh(curPager,true);
            }
        });
    }
}
