/*
 * Builds a screen with a paged menu of forum sections on top and a list of questions below.
 * initData sizes the menu pager, attaches both adapters and their click handlers, starts a list
 * refresh and loads the menu once through loadTop. A refresh clears dataList and fires loadTops
 * and loadData in parallel. The first inserts its items at the front; the second appends a marker
 * item of display type 11 followed by the common questions. Because of this, the final order is
 * the same whichever response lands first. Both adapters hold datas and dataList directly, so
 * those lists are changed in place.
 */
package com.bradetro.rizhao.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.BrokePoliticActivity;
import com.bradetro.rizhao.activity.PoliticsListActivity;
import com.bradetro.rizhao.activity.QuestionListActivity;
import com.bradetro.rizhao.activity.WebQuestionActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.ForumMenuPagerAdapter;
import com.bradetro.rizhao.adapter.PolityAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.ForumMenuBean;
import com.bradetro.rizhao.bean.ForumMenuItem;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.QuestionBean;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.IndicatorView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TvAndRadioFragment extends BaseFragment {


    @BindView(R.id.menu_pager)
    ViewPager menuPager;
    @BindView(R.id.indicate)
    IndicatorView indicate;
    @BindView(R.id.rec)
    RecyclerWrapView rec;
    Unbinder unbinder;

    public ForumMenuPagerAdapter menuPagerAdapter;
    public ArrayList<ForumMenuBean> datas;
    public ArrayList<QuestionBean> dataList;
    public PolityAdapter adapter;
    /**
     * This shared parser is used by loadTops and loadData; loadTop builds its own.
     */
    final Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tv_and_radio;
    }

    @OnClick(R.id.btn_apply_bp)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, BrokePoliticActivity.class));
    }


    @Override
    protected void initData() {


        ViewGroup.LayoutParams layoutParams = menuPager.getLayoutParams();
        layoutParams.width = UIUtils.getWidth(mActivity);
        // Makes the menu pager as wide as the screen and half as tall, so a 1080-pixel width gives
        // a 540-pixel height.
        layoutParams.height = (int) (layoutParams.width * 0.5);
        menuPager.setLayoutParams(layoutParams);
        datas = new ArrayList<>();


        menuPagerAdapter = new ForumMenuPagerAdapter(mActivity, datas);
        menuPager.setAdapter(menuPagerAdapter);


        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();


        adapter = new PolityAdapter(dataList, new BaseRecAdapter.AdapterListener<QuestionBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<QuestionBean> tBaseHolder, int i) {

                // View type 11 is the same value loadData gives its marker item. Tapping that row
                // opens the full question list; any other row opens that question in
                // WebQuestionActivity.
                if (tBaseHolder.getItemViewType() != 11) {
                    mActivity.startActivityWithData(dataList.get(i), WebQuestionActivity.class);
                } else {
                    startActivity(new Intent(mActivity, QuestionListActivity.class));
                }

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<QuestionBean> tBaseHolder, int i) {

            }
        });
        adapter.setChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row position comes from the tag stored under R.id.tag_id on the clicked
                // child view, not from a holder.
                int pos = (int) view.getTag(R.id.tag_id);

                QuestionBean questionBean = dataList.get(pos);
                if (questionBean == null) {
                    return;
                }
                // Only the "more" child is handled; clicks on other child ids have no effect.
                switch (view.getId()) {
                    case R.id.more:
                        mActivity.startActivityWithData(dataList.get(pos), PoliticsListActivity.class);
                        break;
                }


            }
        });
        rec.setAdapter(adapter);


        // Load-more is off, which is why upload is empty; in this class only refresh fetches
        // questions.
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {


            @Override
            public void refresh() {
                // Neither loadTops nor loadData sends a page parameter. curPager is reset here and
                // advanced only by loadTops.
                curPager = 0;
                dataList.clear();
                loadTops();
                loadData();
            }

            @Override
            public void upload() {

            }
        });
        rec.startFresh();
        // The menu is requested once per initData and is not reloaded by later refreshes.
        loadTop();
    }


    //默认在Tab中只显示7个
    private void loadTop() {

        // The map stays empty, so the section request carries no parameters.
        final HashMap<String, String> map = new HashMap<>();


        HttpUtls.getInstance(mActivity)
                .post("http://api.news.example/frontAPI/achieveForumSectionList", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        Gson gson = new Gson();
                        NetBean<List<ForumMenuBean>> bean = gson.fromJson(response, new TypeToken<NetBean<List<ForumMenuBean>>>() {
                        }.getType());
                        // A null or non-200 result shows the server message when there is one, and
                        // leaves the current menu pages untouched.
                        if (bean == null || bean.getResult() != 200) {
                            if (bean != null) {
                                MyApplication.show(bean.getMessage());
                            }
                            return;
                        }
                        // Clearing first keeps a repeated call from stacking pages; handleResult
                        // then refills datas.
                        datas.clear();
                        List<ForumMenuBean> list=   bean.getInfo();
                        handleResult(list);
                        menuPagerAdapter.notifyDataSetChanged();
                        indicate.setUpWithViewPager(menuPager);

                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        // A failure only shows a message, and the menu keeps whatever it held.
                        MyApplication.show(e.getMessage());
                    }
                });

    }

    /**
     * 将第一组的条目按每页7个拆分，每页末尾追加“全部分类”
     */
    private void handleResult(List<ForumMenuBean> list) {

        // Null or empty input leaves datas as it is. Otherwise only the first section's items are
        // used and any later sections are dropped.
        if (list != null && list.size() > 0) {

            ForumMenuBean forumMenuBean = list.get(0);
            List<ForumMenuItem> listItem = forumMenuBean.getList();
            // The incoming list is cleared and reused as the output list. listItem was read just
            // before, so the first section's items survive.
            list.clear();
            // Dividing by 7.0 keeps the fraction so ceil rounds up: 16 items give ceil(2.29) = 3
            // pages, 14 give 2, and none give 0.
            int max = (int) Math.ceil(listItem.size() / 7.0);
            for (int i = 0; i < max; i++) {
                ForumMenuBean bean = new ForumMenuBean();
                List<ForumMenuItem> listTemp = new ArrayList<>();
                // Copies indices from 7i up to the smaller of 7(i+1) and the size, so with 16
                // items the pages take 0–6, 7–13 and 14–15.
                for (int j = 7 * i; j < Math.min((i + 1) * 7, listItem.size()); j++) {
                    listTemp.add(listItem.get(j));
                }

                // Each page ends with an extra item titled "全部分类" that has no other fields set, so
                // a page holds at most 8 entries; the 16-item example gives sizes 8, 8 and 3.
                ForumMenuItem forumMenuItem = new ForumMenuItem();
                forumMenuItem.setTitle("全部分类");
                listTemp.add(forumMenuItem);
                bean.setList(listTemp);

                list.add(bean);
            }

            datas.addAll(list);
        }

    }

    /**
     * Fetches the question list, tags each item with display type 1 and puts the items at the top
     * of dataList. In this class it is the only request that ends the refresh and advances
     * curPager.
     */
    public void loadTops() {

        final HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mContext)
                .post("http://api.news.example/frontAPI/achieveQuestionList", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String body) {
                        super.onResponse(call, body);
                        NetBean<List<QuestionBean>> entity = gson.fromJson(body, new TypeToken<NetBean<List<QuestionBean>>>() {
                        }.getType());
                        // A null parse skips everything, including stopRefresh; a missing info
                        // list is treated as empty.
                        if (entity != null) {
                            List<QuestionBean> list = entity.getInfo() != null ? entity.getInfo() : new ArrayList<QuestionBean>();
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setDisplayType(1);
                            }
                            // Inserting at index 0 keeps these items ahead of the marker and the
                            // common questions, even if loadData answered first.
                            dataList.addAll(0, list);
                            rec.notifyDataChange();
                            rec.stopRefresh(curPager, list.isEmpty());
                            if (!list.isEmpty()) {
                                curPager++;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);

                    }
                });
    }


    /**
     * Appends a marker item of display type 11, then the common questions, to the end of dataList.
     * It does not stop the refresh or touch curPager.
     */
    private void loadData() {


        final HashMap<String, String> map = new HashMap<>();

        HttpUtls.getInstance(mContext)
                .post("http://api.news.example/frontAPI/achieveCommonQuestionList", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String body) {
                        super.onResponse(call, body);
                        NetBean<List<QuestionBean>> entity = gson.fromJson(body, new TypeToken<NetBean<List<QuestionBean>>>() {
                        }.getType());
                        if (entity != null) {
                            // The marker is a blank QuestionBean that is added even when the list
                            // is empty, so any non-null parse yields one row of type 11.
                            QuestionBean questionBean = new QuestionBean();
                            questionBean.setDisplayType(11);
                            dataList.add(questionBean);
                            List<QuestionBean> list = entity.getInfo() != null ? entity.getInfo() : new ArrayList<QuestionBean>();
                            dataList.addAll(list);
                            rec.notifyDataChange();


                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);

                    }
                });
    }


}
