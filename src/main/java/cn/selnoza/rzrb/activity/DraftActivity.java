/*
 * Lists drafts stored as a JSON array in the cache preferences under "user_draft", and opens
 * UploadActivity with the tapped draft. initData sets up the list, its adapter and a refresh
 * listener, then starts a refresh. That refresh calls loadDrafts, which parses the stored JSON
 * into the shared datas list and ends the refresh.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.DraftAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.DraftBean;
import cn.selnoza.rzrb.utils.SPUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DraftActivity extends BaseActivity
{

    @BindView(R.id.rec)
    RecyclerWrapView rec;

    /**
     * This is the adapter's backing list, so it is cleared and refilled in place on every refresh
     * and never reassigned after initData.
     */
    public ArrayList<DraftBean> datas;
    public DraftAdapter adapter;

    @Override
    protected void initData()
    {
        super.initData();

        initTop("草稿箱");

        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        datas = new ArrayList<>();
        adapter = new DraftAdapter(datas, new BaseRecAdapter.AdapterListener<DraftBean>()
        {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<DraftBean> holder, int pos)
            {
                Intent intent = new Intent(mActivity, UploadActivity.class);
                // The draft object itself goes into the extra, which the putExtra overloads allow
                // only for Serializable or Parcelable values.
                intent.putExtra("data", datas.get(pos));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<DraftBean> holder, int pos)
            {

            }
        });
        rec.setAdapter(adapter);
        // Paging is off because every draft comes from one stored string; the upload callback
        // below stays empty.
        rec.setLoadAble(false);

        rec.setLoadListener(new RefreshLoadListener()
        {
            @Override
            public void refresh()
            {
                loadDrafts();
            }

            @Override
            public void upload()
            {

            }
        });
        rec.startFresh();
    }

    private void loadDrafts()
    {
        // A missing key yields an empty string. Gson parses that to null, so the shown list is
        // left unchanged.
        String draft = SPUtils.getCacheSp().getString("user_draft", "");

        Gson gson = new Gson();
        Type listType = new TypeToken<List<DraftBean>>()
        {
        }.getType();
        List<DraftBean> drafts = gson.fromJson(draft, listType);

        if (drafts != null)
        {
            datas.clear();
            datas.addAll(drafts);
            rec.notifyDataChange();
        }
        // The refresh is ended on every path, including when nothing was parsed; the flag passes
        // whether the list is empty.
        rec.stopRefresh(curPager, datas.isEmpty());
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_draft;
    }
}
