/*
 * Builds a screen with a paged grid of forum sections on top and a paged question list below.
 * initData sizes and wires both views, starts a list refresh, then calls loadTop to fetch the
 * sections. loadTop hands the server's section list to handleResult, which splits it into pages
 * for menuPager. loadTops fetches question pages for the type chosen through the radio control. It
 * appends them to dataList and advances curPager. Both requests edit the shared lists in their
 * callbacks, and each edit is followed by a notify call.
 */
package cn.selnoza.rzrb.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.BranchDirectActivity;
import cn.selnoza.rzrb.activity.BrokePoliticActivity;
import cn.selnoza.rzrb.activity.JournalistActivity;
import cn.selnoza.rzrb.activity.PoliticalMineActivity;
import cn.selnoza.rzrb.activity.PoliticsListActivity;
import cn.selnoza.rzrb.activity.QuestionListActivity;
import cn.selnoza.rzrb.activity.WebQuestionActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.ForumMenuPagerAdapter;
import cn.selnoza.rzrb.adapter.PolityAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.ForumMenuBean;
import cn.selnoza.rzrb.bean.ForumMenuItem;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.QuestionBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.IndicatorView;
import cn.selnoza.rzrb.views.RadioView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TvAndRadioFragment extends BaseFragment {
    ViewPager menuPager;
    IndicatorView indicate;
    View send;
    RecyclerWrapView rec;
    Unbinder unbinder;

    /**
     * Pages for menuPager, filled only by handleResult: each page holds up to seven section items
     * plus one trailing entry titled "全部分类".
     */
    public ArrayList<ForumMenuBean> datas;
    public ForumMenuPagerAdapter menuPagerAdapter;
    /**
     * List rows. refresh puts a display-type 5 row at index 0, and onChange keeps that row when it
     * clears the list.
     */
    public ArrayList<QuestionBean> dataList;
    public PolityAdapter adapter;
    /**
     * Id reported by the radio control; loadTops sends type "1" when it is 0 and "2" for any other
     * value.
     */
    private int mCurType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tv_and_radio;
    }

    /**
     * Shared by loadTops; loadTop builds its own Gson instance instead.
     */
    final Gson gson = new Gson();

    @Override
    protected void initData() {
        //头部滑动块，高度为宽度的一半
        ViewGroup.LayoutParams layoutParams = menuPager.getLayoutParams();
        layoutParams.width = UIUtils.getWidth(mActivity);
        layoutParams.height = (int) (layoutParams.width * 0.5);
        menuPager.setLayoutParams(layoutParams);

        datas = new ArrayList<>();
        menuPagerAdapter = new ForumMenuPagerAdapter(mActivity, datas);
        menuPager.setAdapter(menuPagerAdapter);

        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();
        adapter = new PolityAdapter(dataList, new BaseRecAdapter.AdapterListener<QuestionBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<QuestionBean> holder, int position) {
                // Rows from loadTops are forced to view type 1 and open the detail screen; type 11
                // opens the common-question list; any other type is ignored.
                int type = holder.getItemViewType();
                switch (type) {
                    case 1:
                        //详情
                        mActivity.startActivityWithData(dataList.get(position),
                                WebQuestionActivity.class);
                        break;
                    case 11:
                        //常见问题
                        startActivity(new Intent(mActivity, QuestionListActivity.class));
                        break;

                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<QuestionBean> holder, int position) {

            }
        });
        adapter.setRadioChangeInterface(new RadioView.RadioChangeInterface() {
            @Override
            public void onChange(int id, int type) {
                mCurType = id;
                // Counting down from the end and stopping at i > 0 removes every row except index
                // 0, so the header row survives a type switch.
                for (int i = dataList.size() - 1; i > 0; i--) {
                    dataList.remove(i);
                }
                rec.notifyDataChange();
                // Resetting the counter makes loadTops ask for the first page of the newly chosen
                // type instead of continuing the old type's paging.
                curPager = 0;
                loadTops();
            }
        });
        adapter.setChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row position the adapter stored under R.id.tag_id; it must be a valid
                // index into dataList or get throws.
                int pos = (int) v.getTag(R.id.tag_id);
                QuestionBean questionBean = dataList.get(pos);
                if (questionBean == null)
                    return;
                switch (v.getId()) {
                    case R.id.bmzd:
                        //部门指导
                        startActivity(new Intent(mActivity, BranchDirectActivity.class));
                        break;
                    case R.id.wdts:
                        //我的咨询
                        if (UserManager.isLoginOr2login()) {
                            startActivity(new Intent(mActivity, PoliticalMineActivity.class));
                        }
                        break;
                    case R.id.jzzf:
                        startActivity(new Intent(mActivity, JournalistActivity.class));
                        //记者走访
                        break;
                    case R.id.wyts:
                        //我要提示
                        startActivity(new Intent(mActivity, BrokePoliticActivity.class));
                        break;
                    case R.id.more:
                        mActivity.startActivityWithData(dataList.get(pos), PoliticsListActivity.class);
                        break;
                }
            }
        });
        rec.setAdapter(adapter);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadTops();
            }

            @Override
            public void refresh() {
                // Rebuilds the list from scratch. The counter is reset, the list is cleared and
                // the type-5 header row is put back at index 0 before the first page is requested.
                curPager = 0;
                dataList.clear();
                QuestionBean questionBean = new QuestionBean();
                questionBean.setDisplayType(5);
                dataList.add(questionBean);
                loadTops();

            }
        });
        // The list refresh and the menu request run independently; either callback may arrive
        // first.
        rec.startFresh();
        loadTop();
    }

    /**
     * Posts an empty parameter map. On result 200 it replaces datas and rebinds the indicator
     * after the adapter is notified, so the indicator sees the new page count. Any other result
     * shows the server message, and an unparseable (null) response shows nothing.
     */
    private void loadTop() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://api.newsapp.example/frontAPI/achieveForumSectionList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<ForumMenuBean>> menuListBean = new Gson().fromJson(response, new TypeToken<NetBean<List<ForumMenuBean>>>() {
                }.getType());
                if (menuListBean != null && menuListBean.getResult() == 200) {
                    datas.clear();
                    handleResult(menuListBean.getInfo());
                    menuPagerAdapter.notifyDataSetChanged();
                    indicate.setUpWithViewPager(menuPager);
                } else if (menuListBean != null) {
                    MyApplication.show(menuListBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Reuses the incoming list as output. Only the first bean's items are read, the list is
     * cleared and refilled with pages. For example, 15 items give ceil(15 / 7.0) = 3 pages of 7, 7
     * and 1 items, each followed by the extra entry, so 8, 8 and 2 entries. An empty list adds
     * nothing.
     */
    private void handleResult(List<ForumMenuBean> listBeans) {
        if (listBeans != null && listBeans.size() > 0) {
            //获取全部元素
            List<ForumMenuItem> items = listBeans.get(0).getList();
            // Must come after getList() is read, because the same list is refilled with the new
            // pages below.
            listBeans.clear();
            int pageCount = (int) Math.ceil(items.size() / 7.0);
            //将元素分组
            for (int i = 0; i < pageCount; i++) {
                ForumMenuBean bean = new ForumMenuBean();
                List<ForumMenuItem> sub = new ArrayList<>();
                // The upper bound is capped at items.size(), so the last page takes only the
                // remainder.
                for (int j = i * 7; j < Math.min((i + 1) * 7, items.size()); j++) {
                    sub.add(items.get(j));
                }
                //分组之后添加全部
                ForumMenuItem item = new ForumMenuItem();
                item.setTitle("全部分类");
                sub.add(item);
                bean.setList(sub);
                listBeans.add(bean);
            }
        }
        datas.addAll(listBeans);
    }

    /**
     * Sends the page value from getLoadpager() with the type derived from mCurType. The response
     * is appended after the rows already present, so callers must clear or trim dataList first
     * when starting over.
     */
    public void loadTops() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", getLoadpager());
        if (mCurType == 0)
            map.put("type", "1");
        else
            map.put("type", "2");
        HttpUtls.getInstance(mContext).post("http://api.newsapp.example/frontAPI/achieveQuestionList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<QuestionBean>> bean = gson.fromJson(response, new TypeToken<NetBean<List<QuestionBean>>>() {
                }.getType());
                if (bean != null) {
                    List<QuestionBean> sub = bean.getInfo();
                    if (sub == null)
                        sub = new ArrayList<>();
                    // Every returned row gets display type 1, which is what makes onItemClick open
                    // it in the detail screen.
                    for (int i = 0; i < sub.size(); i++) {
                        sub.get(i).setDisplayType(1);
                    }
                    dataList.addAll(sub);
                    rec.notifyDataChange();
                    // The counter advances only when rows arrived, so an empty page leaves the
                    // next upload asking for the same page again.
                    if (!sub.isEmpty())
                        curPager = 1 + curPager;
                }
                // Runs even when parsing gave null, so the refresh indicator is stopped on every
                // response.
                rec.stopRefresh(curPager, dataList.isEmpty());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request leaves both the list and the page counter as they were.
                rec.stopRefresh(curPager, dataList.isEmpty());
            }
        });
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mContext).post("http://api.newsapp.example/frontAPI/achieveCommonQuestionList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<QuestionBean>> bean = gson.fromJson(response, new TypeToken<NetBean<List<QuestionBean>>>() {
                }.getType());
                if (bean != null) {
                    QuestionBean common = new QuestionBean();
                    common.setDisplayType(11);
                    dataList.add(common);
                    List<QuestionBean> sub = bean.getInfo();
                    if (sub == null)
                        sub = new ArrayList<>();
                    dataList.addAll(sub);
                    rec.notifyDataChange();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Reached through the click listener that the view binding sets on the send view.
     */
    public void onViewClicked() {
        startActivity(new Intent(mActivity, BrokePoliticActivity.class));
    }
}
