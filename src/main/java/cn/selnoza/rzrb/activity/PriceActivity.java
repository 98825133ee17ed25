/*
 * Shows a list of prices for the user to pick from, and hands the chosen one back to the screen
 * that started this one. initData sets up the adapter and the refresh listener. Each refresh
 * resets curPager and calls loadData, which posts the user id and a content-type flag and fills
 * dataList from the JSON reply. Tapping a row puts that PriceBean in the result intent and closes
 * the activity.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.PriceRecAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.FileBean;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.PriceBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PriceActivity extends BaseActivity<FileBean.Type>{

    /**
     * Package-private so that PriceActivity_ViewBinding, in the same package, can assign them.
     */
    ImageView titleLeft;
    TextView titleName;
    ConstraintLayout title;
    RecyclerWrapView rec;
    public ArrayList<PriceBean> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("栏目");
        rec.setLoadAble(false);
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();
        PriceRecAdapter adapter = new PriceRecAdapter(dataList, new BaseRecAdapter.AdapterListener<PriceBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<PriceBean> holder, int pos) {
                // return the chosen price to the caller
                Intent intent = getIntent();
                // Row positions map one-to-one to dataList, so pos 0 is the blank PriceBean placed
                // ahead of the fetched prices.
                intent.putExtra("data", dataList.get(pos));
                // The caller receives result code 200, with the picked price under the "data"
                // extra.
                setResult(200, intent);
                finish();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<PriceBean> holder, int pos) {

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
                // Resetting to 0 makes the next response clear dataList instead of appending to
                // it; upload keeps the current curPager.
                curPager = 0;
                loadData();
            }
        });
        rec.startFresh();
    }

    private void loadData(){
        HashMap<String,String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        // mData is the content type held by the base class. TEXT and IMAGE both send flag "1" and
        // VIDEO sends "2". Any other value, null included, sends no flag key at all.
        if (mData == FileBean.Type.TEXT || mData == FileBean.Type.IMAGE){
            map.put("flag", "1");
        }else if (mData == FileBean.Type.VIDEO){
            map.put("flag", "2");
        }
        HttpUtls.getInstance(mActivity).post("http://app.portal.example/rizhao/frontAPI/getPriceList", map, new HttpUtls.RealCallback(){
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<PriceBean>> b = new Gson().fromJson(json, new TypeToken<NetBean<List<PriceBean>>>() {
                }.getType());
                List<PriceBean> data = b.getInfo();
                if (curPager == 0){
                    dataList.clear();
                }
                // With null info nothing is added.
                if (data != null) {
                    // an empty entry goes first, ahead of the fetched prices
                    dataList.add(new PriceBean());
                    dataList.addAll(data);
                    rec.notifyDataChange();
                }
                // Passes true on success and on failure alike, the same value QuestionListActivity
                // passes when a page comes back empty.
                rec.stopRefresh(curPager, true);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                rec.stopRefresh(curPager, true);
            }
        });
    }
}
