/*
 * Lists goods in a two-column staggered grid with pull-to-refresh and load-more, fetching one page
 * at a time from a server and parsing it with Gson. The adapter and the load listener share mList.
 * Refresh resets the page counter and clears the list before calling loadData, while load-more
 * calls loadData unchanged. Each response appends its items and advances the counter only when the
 * page was non-empty. Tapping an item opens its detail screen, and the title icon opens goods
 * search.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.MallAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.GoodsBean;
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

public class MallActivity extends BaseActivity {

    ImageView mTitleLeft;
    TextView mTitleName;
    TextView mTitleRight;
    ImageView mTitleRightIcon;
    ConstraintLayout mTitle;
    RecyclerWrapView rec;

    private StaggeredGridLayoutManager mManager;
    /**
     * Backing list shared with MallAdapter. It is changed in place and never replaced, so the
     * adapter always sees the current items.
     */
    private ArrayList<GoodsBean> mList;

    @Override
    protected void initData() {
        super.initData();
        initTop("商城",R.drawable.search_white);
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rec.setLayoutManager(mManager);
        mList = new ArrayList<>();
        rec.setAdapter(new MallAdapter(mList, new BaseRecAdapter.AdapterListener<GoodsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<GoodsBean> holder, int position) {
                // position indexes mList directly, which holds because the adapter was built on
                // this same list.
                startActivityWithData(mList.get(position),GoodsDetailActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<GoodsBean> holder, int position) {

            }
        }));

        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // The counter is reset and the list emptied before loading, so a refresh starts
                // over instead of appending to the old items.
                curPager = 0;
                mList.clear();
                loadData();
            }
        });
        rec.startFresh();
    }


    private void loadData() {
        Map<String,String> map = new HashMap<>();
        // The user id and page are sent as form fields; the page value comes from getLoadpager.
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.daily-paper.example/news/frontAPI/achieveGoodsList", map, new HttpUtls.RealCallback(){
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                Gson gson = new Gson();
                // The body is parsed as a NetBean wrapping a goods list in its info field;
                // malformed JSON makes fromJson throw here.
                NetBean<List<GoodsBean>> netBean = gson.fromJson(result, new TypeToken<NetBean<List<GoodsBean>>>(){}.getType());
                List<GoodsBean> list = netBean.getInfo();
                if(list != null){
                    mList.addAll(list);
                    rec.notifyDataChange();
                    // stopRefresh receives the page just loaded and whether it came back empty.
                    // The counter moves on only after a non-empty page: page 2 with 5 items sets
                    // curPager to 3, while an empty page 2 leaves it at 2.
                    rec.stopRefresh(curPager,list.isEmpty());
                    if(!list.isEmpty())curPager++;
                }else{
                    // A missing info list is handled the same as an empty page.
                    rec.stopRefresh(curPager,true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request also ends the refresh with the counter unchanged, so the next
                // load-more asks for the same page again.
                rec.stopRefresh(curPager,true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    /**
     * Wired to the title's right icon; opens search with no extra data.
     */
    public void onViewClicked() {
        startActivityWithData(null,SearchGoodsActivity.class);
    }
}
