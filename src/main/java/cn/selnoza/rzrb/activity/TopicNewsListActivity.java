/*
 * Shows one topic's news as a paged list and opens a detail screen when an item is tapped. The
 * topic comes from mData, the TopicBean held by the base activity. initData sets the title, wires
 * the adapter and the refresh/load listener, then starts a refresh. Refresh resets curPager and
 * clears the list before calling loadData; load-more only calls loadData. Each response appends
 * its items and advances curPager only when the page was not empty.
 */
package cn.selnoza.rzrb.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.TopicNewsActivity;
import cn.selnoza.rzrb.adapter.NewsAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.bean.TopicBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TopicNewsListActivity extends BaseActivity<TopicBean> {


	@BindView(R.id.rec)
	RecyclerWrapView mRec;

	/**
	 * Backing list shared with the adapter; the click handler indexes it and each response appends
	 * to it.
	 */
	private ArrayList<NewsBean> mDatas;
	private NewsAdapter mAdapter;

	@Override
	protected void initData() {
		super.initData();
		initTop("" + mData.getTitle());

		mRec.setLayoutManager(new LinearLayoutManager(mActivity));
		mDatas = new ArrayList<>();
		mAdapter = new NewsAdapter(mDatas, new BaseRecAdapter.AdapterListener<NewsBean>() {


			@Override
			public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
				NewsBean bean = mDatas.get(position);
				// An item opens only if it has a link URL or has outType 7, which needs no URL.
				if (!TextUtils.isEmpty(bean.getLinkUrl()) || bean.getOutType() == 7) {
					if (bean.getOutType() == 1) {
						mActivity.startActivityWithData(bean, true, WebActivity.class);
					} else if (bean.getOutType() == 2) {
						mActivity.startActivityWithData(bean, WebVoteActivity.class);
					} else if (bean.getOutType() == 3) {
						mActivity.startActivityWithData(bean, WebVoteActivity.class);
					} else if (bean.getOutType() == 4) {
						mActivity.startActivityWithData(bean, VoteActivity.class);
					} else if(bean.getOutType()==7){
						mActivity.startActivityWithData(bean, TopicNewsActivity.class);
					}else{
						// Any other outType that has a link falls back to WebVoteActivity, the
						// same target as types 2 and 3.
						mActivity.startActivityWithData(bean, WebVoteActivity.class);
					}
				}
			}

			@Override
			public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {

			}
		});
		mRec.setAdapter(mAdapter);
		mRec.setLoadAble(true);
		mRec.setLoadListener(new RefreshLoadListener() {
			@Override
			public void upload() {
				loadData();
			}

			@Override
			public void refresh() {
				// Starts again from page 0 with an empty list so the reloaded items are not added
				// after the old ones.
				curPager = 0;
				mDatas.clear();
				loadData();
			}
		});
		mRec.startFresh();

	}

	public void loadData() {
		HashMap<String, Object> mMap = new HashMap<>();
		mMap.put("appuserId", UserManager.getUserId());
		mMap.put("page", getLoadpager());
		mMap.put("specialId", mData.getSpecialId() + "");
		HttpUtls.getInstance(mActivity).post("http://app.news.example/city/frontAPI/achieveSpecialNewsList", mMap, new HttpUtls.RealCallback(){

			@Override
			public void onResponse(Call call, String s) {
				super.onResponse(call, s);
				NetBean<List<NewsBean>> bean = new Gson().fromJson(s, new TypeToken<NetBean<List<NewsBean>>>() {
				}.getType());
				// mRec is set to null by the view binding's unbind, so a response arriving after
				// that is dropped.
				if (bean != null && mRec != null) {
					List<NewsBean> list = bean.getInfo();
					mDatas.addAll(list);
					mRec.notifyDataChange();
					// Receives the page number before it is advanced; an empty page leaves
					// curPager unchanged, so the next load asks for that same page again.
					mRec.stopRefresh(curPager, list.isEmpty());
					if (!list.isEmpty()) {
						curPager++;
					}
				}
			}

			@Override
			public void onFailure(Call call, Exception e) {
				super.onFailure(call, e);
				if(mRec!=null){
					// curPager is not advanced, so a later load retries the page that failed.
					mRec.stopRefresh(curPager,false);
				}
			}
		});

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_news_list;
	}

}
