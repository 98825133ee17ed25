/*
 * A two-pane picker: the left list holds the groups from achieveCommunityList, and the right list
 * shows the ForumMenuItem entries of the selected group. Tapping a group clears every select flag,
 * marks that group and swaps its items into rightArr. Tapping an item opens ForumItemActivity when
 * the "type" extra is 1. For any other value it binds the user to that community with
 * boundCommunity and returns the item to the caller with result code 200. mData, when present, is
 * shown as the current selection.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.ForumTypeItemAdapter;
import cn.selnoza.rzrb.adapter.ForumTypedapter;
import cn.selnoza.rzrb.bean.ForumMenuBean;
import cn.selnoza.rzrb.bean.ForumMenuItem;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AllKindActivity extends BaseActivity<ForumMenuItem> {
    RecyclerView left;
    RecyclerView right;
    TextView currentSelect;

    private ForumTypeItemAdapter rightAdapter;
    private ArrayList<ForumMenuItem> rightArr;
    public ForumTypedapter leftAdapter;
    public ArrayList<ForumMenuBean> leftArr;

    /**
     * Read from the "type" extra and defaults to 0; only the value 1 changes what an item tap
     * does.
     */
    public int type;

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getIntExtra("type", 0);
        initTop(getResources().getString(R.string.choose_nearby));
        // mData is the ForumMenuItem handed in by the caller, if any, so its name labels the
        // current choice.
        if (mData != null) {
            currentSelect.setText(mData.getName());
        }

        left.setLayoutManager(new LinearLayoutManager(mActivity));
        leftArr = new ArrayList<>();
        leftAdapter = new ForumTypedapter(leftArr, new BaseRecAdapter.AdapterListener<ForumMenuBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ForumMenuBean> holder, int position) {
                ForumMenuBean bean = leftArr.get(position);
                // Resetting every flag first keeps exactly one group highlighted, the one just
                // tapped.
                for (int i = 0; i < leftArr.size(); i++) {
                    leftArr.get(i).setSelect(false);
                }
                bean.setSelect(true);
                leftAdapter.notifyDataSetChanged();

                // Clearing before adding replaces the right pane's contents instead of appending
                // the new group's items.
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
        rightAdapter = new ForumTypeItemAdapter(rightArr, new BaseRecAdapter.AdapterListener<ForumMenuItem>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ForumMenuItem> holder, int position) {
                ForumMenuItem bean = rightArr.get(position);
                // With type 1 the item is only browsed; any other value treats this screen as a
                // community chooser.
                switch (type) {
                    case 1: {
                        Intent intent = new Intent(mActivity, ForumItemActivity.class);
                        intent.putExtra("data", bean);
                        startActivity(intent);
                    }
                    break;
                    default: {
                        select(bean);
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ForumMenuItem> holder, int position) {

            }
        });
        right.setAdapter(rightAdapter);


        loadTop();
    }

    private void select(ForumMenuItem bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("communityId", bean.getCommunityId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.citynews.example/frontAPI/boundCommunity", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                // Only the result code is read, so the raw NetBean class is enough here. On any
                // other code, or on a failed request, the screen stays open and shows nothing.
                NetBean<ForumMenuBean> netBean = new Gson().fromJson(result, NetBean.class);
                if (netBean.getResult() == 200) {
                    Intent intent = new Intent();
                    intent.putExtra("data", bean);
                    setResult(200, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private void loadTop() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mActivity).post("http://app.citynews.example/frontAPI/achieveCommunityList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<ForumMenuBean>> netBean = new Gson().fromJson(result, new TypeToken<NetBean<List<ForumMenuBean>>>() {
                }.getType());
                // A null or non-200 reply leaves both lists untouched and shows the server message
                // when there is one.
                if (netBean == null || netBean.getResult() != 200) {
                    if (netBean != null) {
                        MyApplication.show(netBean.getMessage());
                    }
                } else {
                    leftArr.clear();
                    leftArr.addAll(netBean.getInfo());

                    // Preselects the first group so the right pane is filled on arrival. rightArr
                    // needs no clear here, because the left list stays empty until this reply
                    // arrives, so no group tap can have filled it.
                    if (leftArr.size() > 0) {
                        ForumMenuBean bean = leftArr.get(0);
                        bean.setSelect(true);
                        rightArr.addAll(bean.getList());
                        rightAdapter.notifyDataSetChanged();
                    }
                    leftAdapter.notifyDataSetChanged();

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
