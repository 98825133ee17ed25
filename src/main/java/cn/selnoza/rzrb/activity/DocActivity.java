package cn.selnoza.rzrb.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.LibraryAdapter;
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

/**
 * Document library (service channel 12): the text files of the copyright library. A tap opens
 * the document.
 */
public class DocActivity extends BaseActivity {
    View right;
    RecyclerView rec;
    private ArrayList<MediaBean> mDatas;
    private LibraryAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doc;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("文库");
        // The title bar's right-hand button is not used on this screen.
        right.setVisibility(View.GONE);
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        mDatas = new ArrayList<>();
        // The click handler indexes mDatas by adapter position, so mDatas must stay the same list
        // object the adapter was built with.
        mAdapter = new LibraryAdapter(mDatas, new AdapterListenerImp<MediaBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int position) {
                startActivityWithData(mDatas.get(position), DocDetailActivity.class);
            }
        });
        rec.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("flag", "4");
        // The page number comes from the base activity's paging state through getLoadpager.
        map.put("page", getLoadpager());
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/city/frontAPI/achieveCopyrightList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<MediaBean>> bean = new Gson().fromJson(json, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType());
                // Cleared before adding, so each response replaces what was shown; a null info
                // leaves the list empty.
                mDatas.clear();
                if (bean.getInfo() != null) {
                    mDatas.addAll(bean.getInfo());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the current list stays and only the error message is shown.
                MyApplication.show(e.getMessage());
            }
        });
    }
}
