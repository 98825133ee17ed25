/*
 * Shows a two-pane picker: the left list holds community groups fetched from the server, and the
 * right list holds the items of the selected group. initData wires both RecyclerViews and then
 * calls loadTop, which fills the left list and preselects its first group. Tapping a left row
 * moves the single selection flag and swaps the right list's contents. Tapping a right item either
 * opens ForumItemActivity, when the launching intent's "type" extra is 1, or binds the user to
 * that community on the server and returns the item to the caller.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.ForumTypeItemAdapter;
import com.bradetro.rizhao.adapter.ForumTypedapter;
import com.bradetro.rizhao.bean.ForumMenuBean;
import com.bradetro.rizhao.bean.ForumMenuItem;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AllKindActivity extends BaseActivity<ForumMenuItem> {
    public ForumTypedapter leftAdapter;
    RecyclerView left;
    RecyclerView right;
    TextView currentSelect;
    public ArrayList<ForumMenuBean> leftArr;
    private ForumTypeItemAdapter rightAdapter;
    private ArrayList<ForumMenuItem> rightArr;

    /**
     * Read from the "type" intent extra, defaulting to 0; only the value 1 makes right-item taps
     * open ForumItemActivity, and any other value binds the community instead.
     */
    public int type;

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getIntExtra("type", 0);
        initTop(getResources().getString(R.string.choose_nearby));
        // mData is typed as ForumMenuItem through the BaseActivity type parameter and may be null;
        // only a non-null value puts its name in currentSelect.
        if (mData != null) {
            currentSelect.setText(mData.getName());
        }

        left.setLayoutManager(new LinearLayoutManager(mActivity));
        leftArr = new ArrayList<>();
        leftAdapter = new ForumTypedapter(leftArr, new BaseRecAdapter.AdapterListener<ForumMenuBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ForumMenuBean> holder, int pos) {
                // Every group's flag is cleared before the clicked one is set, so one row stays
                // marked; the right list is then replaced wholesale, e.g. tapping row 2 after row
                // 0 unmarks row 0, marks row 2 and shows only row 2's items.
                ForumMenuBean clickbody = leftArr.get(pos);
                for (int i = 0; i < leftArr.size(); i++) {
                    leftArr.get(i).setSelect(false);
                }
                clickbody.setSelect(true);
                leftAdapter.notifyDataSetChanged();
                rightArr.clear();
                rightArr.addAll(clickbody.getList());
                rightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ForumMenuBean> holder, int pos) {

            }
        });
        left.setAdapter(leftAdapter);

        right.setLayoutManager(new LinearLayoutManager(mActivity));
        rightArr = new ArrayList<>();
        rightAdapter = new ForumTypeItemAdapter(rightArr, new BaseRecAdapter.AdapterListener<ForumMenuItem>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ForumMenuItem> holder, int pos) {
                ForumMenuItem clickItem = rightArr.get(pos);
                if (type == 1) {
                    Intent intent = new Intent(mActivity, ForumItemActivity.class);
                    intent.putExtra("data", clickItem);
                    startActivity(intent);
                } else {
                    select(clickItem);
                }

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ForumMenuItem> holder, int pos) {

            }
        });
        right.setAdapter(rightAdapter);
        // Called last because its callback writes to rightArr and both adapters, which must
        // already exist when the reply arrives.
        loadTop();
    }

    /**
     * Posts the user id and the item's community id; only a reply with result 200 sets result code
     * 200 with the item under "data" and finishes, any other result leaves the screen open
     * silently, and a transport failure shows the exception message.
     */
    private void select(final ForumMenuItem forumMenuItem) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("communityId", "" + forumMenuItem.getCommunityId());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/boundCommunity", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                Gson gson = new Gson();
                NetBean netBean = gson.fromJson(s, NetBean.class);
                if (netBean.getResult() == 200) {
                    Intent i = new Intent();
                    i.putExtra("data", forumMenuItem);
                    setResult(200, i);
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });

    }


    private void loadTop() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.news.example/rizhao/frontAPI/achieveCommunityList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                Gson gson = new Gson();
                // This local Type named type shadows the int field inside the callback; the
                // TypeToken keeps the List<ForumMenuBean> element type for Gson.
                Type type = new TypeToken<NetBean<List<ForumMenuBean>>>() {
                }.getType();
                NetBean<List<ForumMenuBean>> netBean = gson.fromJson(s, type);
                if (netBean != null && netBean.getResult() == 200) {
                    leftArr.clear();
                    leftArr.addAll(netBean.getInfo());
                    // With at least one group the first is marked selected and its items fill
                    // rightArr, which is not cleared here and so depends on still being empty from
                    // initData; an empty reply leaves both panes empty.
                    if (leftArr.size() > 0) {
                        ForumMenuBean item = leftArr.get(0);
                        item.setSelect(true);
                        rightArr.addAll(item.getList());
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
                MyApplication.show(e.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_kind;
    }


}
