/*
 * Shows forum sections in a left list and the selected section's items in a right list, both
 * filled from the same section-list request the forum home uses. Tapping a section makes it the
 * only selected one and swaps the right list's contents. Tapping an item opens ForumItemActivity
 * when the "type" extra is 1, or otherwise returns the item to the caller and finishes.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.ForumTypeLeftdapter;
import com.bradetro.rizhao.adapter.ForumTypeRightAdapter;
import com.bradetro.rizhao.bean.ForumMenuBean;
import com.bradetro.rizhao.bean.ForumMenuItem;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ForumAllKindActivity extends BaseActivity<ArrayList<ForumMenuBean>> {


    @BindView(R.id.left)
    RecyclerView      left;
    @BindView(R.id.right)
    RecyclerView      right;
    public ForumTypeLeftdapter  leftAdapter;
    public ArrayList<ForumMenuBean> leftArr;
    private ForumTypeRightAdapter       rightAdapter;
    private ArrayList<ForumMenuItem> rightArr;
    /**
     * Read from the "type" extra, 0 when absent; only 1 opens the item screen, and any other value
     * makes this activity a picker.
     */
    public int                      type;



    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getIntExtra("type", 0);
        initTop("栏目");
        left.setLayoutManager(new LinearLayoutManager(mActivity));
        leftArr = new ArrayList<>();
        leftAdapter = new ForumTypeLeftdapter(leftArr, new BaseRecAdapter.AdapterListener<ForumMenuBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ForumMenuBean> holder, int position) {
                ForumMenuBean forumMenuBean = leftArr.get(position);
                // Clearing every flag before setting the tapped one keeps exactly one section
                // selected for leftAdapter to draw.
                for (int i = 0; i < leftArr.size(); i++) {
                    leftArr.get(i).setSelect(false);
                }
                forumMenuBean.setSelect(true);
                leftAdapter.notifyDataSetChanged();
                // The right list is replaced rather than appended, so it shows only the tapped
                // section's items.
                rightArr.clear();
                rightArr.addAll(forumMenuBean.getList());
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
                ForumMenuItem forumMenuItem = rightArr.get(position);
                if (type == 1) {
                    Intent intent = new Intent(mActivity, ForumItemActivity.class);
                    intent.putExtra("data", forumMenuItem);
                    startActivity(intent);
                } else {
                    // Hands the picked item back to the starting activity with result code 200 and
                    // the item under "data", then closes.
                    Intent data = new Intent();
                    data.putExtra("data", forumMenuItem);
                    setResult(200, data);
                    finish();
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ForumMenuItem> holder, int position) {

            }
        });
        right.setAdapter(rightAdapter);
        // loadTop comes after both lists and adapters are created because its callback fills
        // leftArr and rightArr.
        loadTop();
    }

    private void loadTop() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.news-portal.example/portal/frontAPI/achieveForumSectionList",
                params,
                new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String s) {
                        super.onResponse(call, s);
                        Gson gson = new Gson();
                        NetBean<List<ForumMenuBean>> bean = gson.fromJson(s, new TypeToken<NetBean<List<ForumMenuBean>>>() {
                        }.getType());
                        // On result 200 the first section is preselected and its items are shown
                        // on the right, so the screen opens with content; an empty section list
                        // leaves the right list empty, and a failure shows its message through
                        // MyApplication.show.
                        if (bean != null && bean.getResult() == 200) {
                            leftArr.clear();
                            leftArr.addAll(bean.getInfo());
                            if (leftArr.size() > 0) {
                                ForumMenuBean forumMenuBean = leftArr.get(0);
                                forumMenuBean.setSelect(true);
                                rightArr.addAll(forumMenuBean.getList());
                                rightAdapter.notifyDataSetChanged();
                            }


                            leftAdapter.notifyDataSetChanged();
                        } else {
                            MyApplication.show(bean.getMessage());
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
        return R.layout.activity_all_kind_forum;
    }
}
