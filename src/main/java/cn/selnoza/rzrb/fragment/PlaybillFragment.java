/*
 * Shows a TV programme schedule in two lists. The left list holds day entries fetched for the
 * channel passed to setData, and the right list holds the programmes of the selected day. loadData
 * posts the tvId, parses the reply with Gson, preselects the "今天" entry and fills both lists. A
 * left-list click moves the selection and swaps the right list's contents. Both paths write
 * curent, the index of the programme with status 2, which a posted smooth scroll then reads.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.PlaybillLeftAdapter;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.PlaybillBean;
import cn.selnoza.rzrb.bean.TVBean;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PlaybillFragment extends BaseFragment {

    /**
     * Adapter for the right-hand programme list, built on the same PlaybillLeftAdapter class as
     * the left list; its rows are told apart only by setType(1).
     */
    private PlaybillLeftAdapter rightAdapter;
    private ArrayList<PlaybillBean> rightDatas;

    /**
     * Must be called before initData runs, because loadData reads data.getTvId() and would fail on
     * a null data.
     */
    public void setData(TVBean data) {
        this.data = data;
    }

    /**
     * The TV channel whose schedule is shown; only its tvId is used.
     */
    TVBean data;

    @Override
    protected void initData() {
        leftRec.setLayoutManager(new LinearLayoutManager(mActivity));
        leftDatas = new ArrayList<>();
        adapter = new PlaybillLeftAdapter(leftDatas, new BaseRecAdapter.AdapterListener<PlaybillBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<PlaybillBean> holder, int position) {
                // Marks exactly the clicked day as selected and clears every other, so one
                // highlight is kept across clicks.
                for (int i = 0; i < leftDatas.size(); i++) {
                   PlaybillBean bean= leftDatas.get(i);
                    if (i==position){
                        bean.setSelect(true);
                    }else {
                        bean.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();

                // The right list is cleared and refilled from the clicked day's own sub-list, so
                // it always mirrors exactly one day.
                rightDatas.clear();
                List<PlaybillBean>right= leftDatas.get(position).getList();
                // Reset before the scan so a day with no status 2 programme scrolls near the top
                // rather than keeping the previous day's index.
                curent=0;
                for (int i = 0; i < right.size(); i++) {
                    PlaybillBean bean= right.get(i);
                    bean.setType(1);
                    // If several entries have status 2, the last one wins. If none has it, curent
                    // stays 0.
                    if (bean.getStatus()==2){
                        curent=i;
                    }
                }
                rightDatas.addAll(right);
                rightAdapter.notifyDataSetChanged();
                // Posted so the scroll runs after the RecyclerView has handled the data change;
                // the runnable reads curent when it runs, not when it is posted.
                rightRec.post(new Runnable() {
                    @Override
                    public void run() {
                        // Aims three rows past the current programme so it sits with a few later
                        // entries below it, capped at the list size: curent 5 in 20 items scrolls
                        // to 8, and curent 1 in 3 items scrolls to 3.
                        rightRec.smoothScrollToPosition(Math.min(curent+3,rightDatas.size()));
                    }
                });
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<PlaybillBean> holder, int position) {

            }
        });
        leftRec.setAdapter(adapter);
        rightRec.setLayoutManager(new LinearLayoutManager(mActivity));
        rightDatas = new ArrayList<>();
        rightAdapter = new PlaybillLeftAdapter(rightDatas, new BaseRecAdapter.AdapterListener<PlaybillBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<PlaybillBean> holder, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<PlaybillBean> holder, int position) {

            }
        });
        rightRec.setAdapter(rightAdapter);
        // The request is started only after both adapters exist, because the response callback
        // writes into both lists.
        loadData();
    }


    /**
     * Fetches the whole week for the channel in one request, then builds the initial state of both
     * lists from it.
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("tvId", "" + data.getTvId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/frontAPI/achieveTvProgrammeList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                NetBean<List<PlaybillBean>> bean = new Gson().fromJson(string, new TypeToken<NetBean<List<PlaybillBean>>>() {
                }.getType());
                // A null body or missing info leaves both lists as they were, with nothing shown
                // and no error.
                if (bean != null && bean.getInfo() != null) {
                    List<PlaybillBean> datas = bean.getInfo();
                    leftDatas.clear();
                    for (int i = 0; i < datas.size(); i++) {
                        PlaybillBean bean1 = datas.get(i);
                        // Only the first day whose week label is "今天" is preselected and loaded
                        // into the right list; the break stops the scan there, and the full day
                        // list is still copied afterwards.
                        if (bean1.getWeek().equals("今天")) {
                            bean1.setSelect(true);
                            List<PlaybillBean>right= bean1.getList();
                            // Same scan as in the click handler: each programme becomes type 1 and
                            // the last one with status 2 sets curent.
                            for (int j = 0; j < right.size(); j++) {
                                PlaybillBean bean2= right.get(j);
                                bean2.setType(1);
                                if (bean2.getStatus()==2){
                                    curent=j;
                                }
                            }
                            rightDatas.addAll(right);
                            rightAdapter.notifyDataSetChanged();
                            rightRec.post(new Runnable() {
                                @Override
                                public void run() {
                                    rightRec.smoothScrollToPosition(Math.min(curent+3,rightDatas.size()));
                                }
                            });
                            break;
                        }

                    }
                    // The day entries are added after the scan, so the selection flag set above is
                    // already on the object the left adapter shows.
                    leftDatas.addAll(datas);

                    adapter.notifyDataSetChanged();


                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    Unbinder unbinder;
    @BindView(R.id.leftRec)
    RecyclerView leftRec;
    @BindView(R.id.rightRec)
    RecyclerView rightRec;
    public PlaybillLeftAdapter adapter;
    public ArrayList<PlaybillBean> leftDatas;
    /**
     * Index of the playing programme, shared by the click handler, the load callback and their
     * posted scroll runnables.
     */
    public int curent;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playbill;
    }
}
