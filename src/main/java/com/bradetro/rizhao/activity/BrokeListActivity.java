/*
 * Shows the current user's own posts in a pull-to-refresh list, and opens BrokeActivity from the
 * title-bar icon. The refresh and load-more callbacks both call loadNews, which posts the user id
 * and page to the server. It parses the reply with Gson and either replaces or extends mDatas,
 * depending on the inherited curPager. Tapping an item opens it in a web or video activity chosen
 * by its outType.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.activity.rec.AdapterListenerImp;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.NewsAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class BrokeListActivity extends BaseActivity {
  @BindView(R.id.title_left) ImageView titleLeft;
  @BindView(R.id.title_name) TextView titleName;
  @BindView(R.id.title_right_icon) ImageView titleRightIcon;
  @BindView(R.id.title) ConstraintLayout title;
  @BindView(R.id.m_rec) RecyclerWrapView mRec;
  /**
   * Shared with the adapter, so changes show only after mRec.notifyDataChange().
   */
  private ArrayList<NewsBean> mDatas;
  private NewsAdapter mAdapter;

  @Override protected int getLayoutId() {
    return R.layout.activity_broke_list;
  }

  @Override protected void initData() {
    super.initData();
    initTop("我的爆料",R.drawable.broke_icon_edit);
    mRec.setLayoutManager(new LinearLayoutManager(mActivity));
    mRec.addItemDecoration(new SimpleItemDecoration(mActivity));

    mDatas = new ArrayList<>();
    mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
      @Override public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
        NewsBean bean = mDatas.get(pos);
        // outType 1 opens WebActivity and 2 opens WebVideoActivity; any other value does nothing.
        if (bean.getOutType() == 1){
          mActivity.startActivityWithData(bean,
                  WebActivity.class);
        }else if (bean.getOutType() == 2){
          mActivity.startActivityWithData(bean,
                  WebVideoActivity.class);
        }
      }
    });

    mRec.setAdapter(mAdapter);
    mRec.setLoadListener(new RefreshLoadListener() {
      @Override public void upload() {
        loadNews();
      }

      @Override public void refresh() {
        // A refresh restarts at page 0 so the reply replaces the list; load more keeps curPager
        // and appends.
        curPager = 0;
        loadNews();
      }
    });
    mRec.startFresh();
  }

  //加载数据
  private void loadNews() {
    HashMap<String, String> map = new HashMap<>();
    map.put("appuserId", UserManager.getUserId());
    map.put("page", getLoadpager());
    HttpUtls.getInstance(mActivity).post("http://app.news-portal.example/portal/frontAPI/achieveMyRelease", map, new HttpUtls.RealCallback() {
      @Override public void onResponse(Call call, String response) {
        super.onResponse(call, response);
        NetBean<List<NewsBean>> bean =
            new Gson().fromJson(response, new TypeToken<NetBean<List<NewsBean>>>() {}.getType());
        List<NewsBean> list = bean.getInfo();
        if (curPager == 0) {
          mDatas.clear();
        }
        if (list == null) {
          mRec.stopRefresh(curPager, true);
          return;
        }
        mDatas.addAll(list);
        mRec.notifyDataChange();
        mRec.stopRefresh(curPager, list.isEmpty());
        // curPager advances only on a non-empty page. For example, a refresh returning 10 items
        // leaves curPager at 1 for the next load more, while an empty page keeps it and tells mRec
        // there is no more data.
        if (!list.isEmpty()) {
          curPager++;
        }
      }

      @Override public void onFailure(Call call, Exception e) {
        super.onFailure(call, e);
        // A failed request stops the spinner and reports no more data for the current page,
        // leaving mDatas unchanged.
        mRec.stopRefresh(curPager, true);
      }
    });
  }

  @OnClick(R.id.title_right_icon)
  public void onViewClicked() {
    mActivity.startActivity(new Intent(mActivity,BrokeActivity.class));
  }
}
