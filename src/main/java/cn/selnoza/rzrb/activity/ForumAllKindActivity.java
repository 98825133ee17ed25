/*
 * Two-pane section picker: the left list shows the sections from the section-list endpoint, and
 * the right list shows the items of the selected section. loadTop fills leftArr, marks the first
 * section selected and shows its items. Tapping a left row moves the selection flag and swaps the
 * right list's contents. Tapping a right item either opens ForumItemActivity with that item, when
 * the launching intent's "type" extra is 1, or returns the item to the caller and finishes.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.ForumTypeLeftdapter;
import cn.selnoza.rzrb.adapter.ForumTypeRightAdapter;
import cn.selnoza.rzrb.bean.ForumMenuBean;
import cn.selnoza.rzrb.bean.ForumMenuItem;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ForumAllKindActivity extends BaseActivity<ArrayList<ForumMenuBean>> {

    RecyclerView left;
    RecyclerView right;
    public ArrayList<ForumMenuBean> leftArr;
    public ForumTypeLeftdapter leftAdapter;
    private ArrayList<ForumMenuItem> rightArr;
    private ForumTypeRightAdapter rightAdapter;
    /**
     * Read from the intent in initData; a missing extra gives 0, which takes the return-result
     * path.
     */
    public int type;//1是进入论坛栏目，其他返回所选栏目

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_kind_forum;
    }

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getIntExtra("type", 0);
        initTop("栏目");
        left.setLayoutManager(new LinearLayoutManager(mActivity));
        leftArr = new ArrayList<>();
        // This listener uses rightArr and rightAdapter, which are assigned further down; it runs
        // only on a tap, after initData has finished.
        leftAdapter = new ForumTypeLeftdapter(leftArr, new BaseRecAdapter.AdapterListener<ForumMenuBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ForumMenuBean> holder, int position) {
                ForumMenuBean bean = leftArr.get(position);
                // Clears the flag on every section before setting it on the tapped one, so exactly
                // one section is marked selected.
                for (int i = 0; i < leftArr.size(); i++) {
                    ForumMenuBean bean1 = leftArr.get(i);
                    bean1.setSelect(false);
                }
                bean.setSelect(true);
                leftAdapter.notifyDataSetChanged();
                // rightArr is the list the right adapter was given, so it is refilled in place
                // rather than replaced.
                rightArr.clear();
                rightArr.addAll(bean.getList());
                rightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ForumMenuBean> holder, int position) {

            }
        });
        left.setAdapter(leftAdapter);

        right.setLayoutManager(new LinearLayoutManager(mActivity));
        rightArr = new ArrayList<>();
        rightAdapter = new ForumTypeRightAdapter(rightArr, new BaseRecAdapter.AdapterListener<ForumMenuItem>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ForumMenuItem> holder, int position) {
                ForumMenuItem item = rightArr.get(position);
                if (type == 1) {
                    Intent intent = new Intent(mActivity, ForumItemActivity.class);
                    // Passing the item as an extra requires ForumMenuItem to be Parcelable or
                    // Serializable.
                    intent.putExtra("data", item);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", item);
                    // The caller receives result code 200, not RESULT_OK, with the chosen item
                    // under the "data" extra.
                    setResult(200, intent);
                    finish();
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ForumMenuItem> holder, int position) {

            }
        });
        right.setAdapter(rightAdapter);

        loadTop();
    }

    private void loadTop() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.newsapp.example/city/frontAPI/achieveForumSectionList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                Gson gson = new Gson();
                NetBean<ArrayList<ForumMenuBean>> netBean = gson.fromJson(s, new TypeToken<NetBean<ArrayList<ForumMenuBean>>>() {
                }.getType());
                if (netBean != null && netBean.getResult() == 200) {
                    //数据在netbean中
                    leftArr.clear();
                    // leftArr was just cleared, so the server's sections replace any earlier ones.
                    leftArr.addAll(netBean.getInfo());
                    // With no sections, the right list keeps its contents and only the left
                    // adapter is refreshed.
                    if (leftArr.size() > 0) {
                        ForumMenuBean bean = leftArr.get(0);
                        bean.setSelect(true);
                        rightArr.addAll(bean.getList());
                        rightAdapter.notifyDataSetChanged();
                    }
                    leftAdapter.notifyDataSetChanged();
                } else if (netBean != null) {
                    MyApplication.show(netBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Network failures are shown to the user as the exception's message.
                MyApplication.show(e.getMessage());
            }
        });
    }
}
