/*
 * Shows a paged list of questions of one type and opens a web detail screen for the tapped one.
 * initData titles the screen from the incoming QuestionBean's question type, builds the adapter
 * over dataList and starts a refresh. loadData posts the page value and the type, marks each
 * returned item with display type 2, appends the items and reports the batch to the list view.
 * Refresh resets the page counter and empties the list first, while the upload callback calls
 * loadData without clearing, appending the next batch.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.PolityAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.QuestionBean;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PoliticsListActivity extends BaseActivity<QuestionBean> {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.rec)
    RecyclerWrapView rec;

    private PolityAdapter adapter;
    /**
     * The adapter, both click listeners and loadData all use this list, so it must remain the
     * instance the adapter was built with.
     */
    private ArrayList<QuestionBean> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politics_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // mData and its question type must be non-null here. Appending an empty string turns the
        // name into text, so a null name shows as "null".
        initTop(mData.getQuestionType().getName()+"");
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList=new ArrayList<>();
        adapter = new PolityAdapter(dataList, new BaseRecAdapter.AdapterListener<QuestionBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<QuestionBean> baseHolder, int position) {
                mActivity.startActivityWithData(dataList.get(position), WebQuestionActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<QuestionBean> baseHolder, int position) {

            }
        });
        adapter.setChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on the adapter having tagged each child view with its row position under
                // R.id.tag_id; the int cast fails if that tag is absent.
                int position = (int) view.getTag(R.id.tag_id);
                QuestionBean bean = dataList.get(position);
                if (bean != null) {
                    // Only taps on the more view are acted on; other child views given this
                    // listener do nothing.
                    if (view.getId() == R.id.more) {
                        startActivity(new Intent(mActivity, PoliticsListActivity.class));
                    }
                }
            }
        });
        rec.setAdapter(adapter);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                curPager=0;
                dataList.clear();
                loadData();
            }
        });
        rec.startFresh();
    }

    private void loadData() {
        HashMap<String,String>params=new HashMap<>();
        // The page value comes from getLoadpager. This class only resets curPager to 0 on refresh
        // and advances it after each non-empty batch.
        params.put("page",getLoadpager());
        params.put("type",mData.getQuestionType().getType()+"");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/app/frontAPI/achieveMoreQuestionList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson=new Gson();
                NetBean<List<QuestionBean>> bean = gson.fromJson(response, new TypeToken<NetBean<List<QuestionBean>>>() {
                }.getType());
                // Gson returns null for an empty response body, in which case nothing is updated.
                if(bean!=null){
                    List<QuestionBean> info = bean.getInfo();
                    for (int i = 0; i <info.size(); i++) {
                        QuestionBean questionBean = info.get(i);
                        // Display type 2 is set on every item before the item reaches the adapter,
                        // so all rows on this screen share that value.
                        questionBean.setDisplayType(2);
                    }
                    dataList.addAll(info);
                    rec.notifyDataChange();
                    // Page bookkeeping works as follows: with curPager at 2 and 10 items returned,
                    // stopRefresh(2, false) runs and curPager becomes 3. An empty batch reports
                    // true and keeps curPager at 2.
                    rec.stopRefresh(curPager,info.isEmpty());
                    if(!info.isEmpty()){
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the second argument is false, unlike the true passed for an empty
                // batch.
                rec.stopRefresh(curPager,false);
            }
        });
    }

}
