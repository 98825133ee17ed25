/*
 * Lets the user choose which news channels are shown by moving them between two flow layouts, then
 * saves the result to the server. mData holds two NewsType groups: index 0 holds the shown
 * channels and index 1 the hidden ones. initData copies them into showItems and hideItems, and
 * each list backs one FlowViewAdapter. Each tap moves an item across via showHide, which also
 * writes both lists back into mData. The title-bar confirm button posts mData and, on success,
 * returns it to the caller as the result.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsType;
import com.bradetro.rizhao.bean.NewsTypeBean;
import com.bradetro.rizhao.utils.DeviceIdUtils;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.views.FlowLayout;
import com.bradetro.rizhao.views.adapter.FlowViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewsMenuHandleActivity extends BaseActivity<ArrayList<NewsType>> {


    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.flow_hide)
    FlowLayout flowHide;
    private FlowViewAdapter<NewsTypeBean> mFlowViewAdapter;
    private FlowViewAdapter<NewsTypeBean> hideAdapter;
    public ArrayList<NewsTypeBean> showItems;
    public ArrayList<NewsTypeBean> hideItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_menu_handle;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("栏目选择", "确定");

        showItems = new ArrayList<>();
        hideItems = new ArrayList<>();
        // With no data, both lists stay empty and the screen shows nothing to move.
        if (mData != null && mData.size() > 0) {
            showItems.addAll(mData.get(0).getList());
            hideItems.addAll(mData.get(1).getList());
        }

        mFlowViewAdapter = new FlowViewAdapter<NewsTypeBean>(showItems) {

            @Override
            public int getItemLayout() {
                return R.layout.show_menu_item;
            }

            @Override
            public void onItemClick(int position) {
                // The first shown channel is pinned: tapping it does nothing, and handleItem hides
                // its delete icon and leaves its name unselected.
                if (position != 0) {
                    showHide(position, true);
                }
            }

            @Override
            public void handleItem(View view, int position) {
                NewsTypeBean bean = showItems.get(position);

                TextView name = (TextView) view.findViewById(R.id.name);
                name.setText(bean.getTitle());
                ImageView imageView = (ImageView) view.findViewById(R.id.icon);
                imageView.setImageResource(R.drawable.icon_delete);
                if (position == 0) {
                    imageView.setVisibility(View.GONE);
                    name.setSelected(false);
                } else {
                    name.setSelected(true);
                }
            }
        };
        flow.setAdapter(mFlowViewAdapter);
        hideAdapter = new FlowViewAdapter<NewsTypeBean>(hideItems) {
            @Override
            public int getItemLayout() {
                return R.layout.show_menu_item;
            }

            @Override
            public void onItemClick(int position) {
                // Any hidden channel can be tapped, which moves it to the end of the shown list.
                showHide(position, false);
            }

            @Override
            public void handleItem(View view, int position) {
                NewsTypeBean bean = hideItems.get(position);

                TextView name = (TextView) view.findViewById(R.id.name);
                name.setText(bean.getTitle());
                ImageView imageView = (ImageView) view.findViewById(R.id.icon);
                imageView.setImageResource(R.drawable.icon_add);
                name.setSelected(true);
            }
        };
        flowHide.setAdapter(hideAdapter);

    }

    //    type true 从show到hide
    private void showHide(int position, boolean type) {
        // Appends the item to the other list before removing it from this one, so get(position)
        // still reads the right element. For example, with shown [A, B, C] and hidden [D], tapping
        // B (position 1) gives shown [A, C] and hidden [D, B].
        if (type) {
            hideItems.add(showItems.get(position));
            showItems.remove(position);
        } else {
            showItems.add(hideItems.get(position));
            hideItems.remove(position);

        }
        // Both adapters refresh because every move changes both lists.
        mFlowViewAdapter.notifyChange();
        hideAdapter.notifyChange();

        // Copies the lists into mData's own lists in place, so after each move mData matches what
        // is on screen when it is sent or returned.
        List<NewsTypeBean> beans = mData.get(0).getList();
        beans.clear();
        beans.addAll(showItems);

        List<NewsTypeBean> beans2 = mData.get(1).getList();
        beans2.clear();
        beans2.addAll(hideItems);

    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so only the confirm path hands mData back.
        finish();
    }

    @OnClick(R.id.title_right)
    public void onViewClicked() {
        HashMap<String, String> map = new HashMap<>();
        // Appending an empty string turns the device id value into a String for the form map.
        map.put("deviceUniqueCode", DeviceIdUtils.getDeviceIds(mActivity) + "");
        map.put("channels", new Gson().toJson(mData));
        HttpUtls.getInstance(this).post("http://app.news.example/rizhao/frontAPI/sortChannel", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                NetBean netBean = new Gson().fromJson(string, NetBean.class);
                // Only result code 200 counts as success; any other code shows the server's
                // message and keeps the screen open.
                if (netBean.getResult() == 200) {
                    MyApplication.show("修改成功");
                    Intent intent = new Intent();
                    intent.putExtra("data", mData);
                    // Sends mData back under the key data with result code 200, then closes the
                    // screen.
                    setResult(200, intent);
                    finish();
                } else {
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
}
