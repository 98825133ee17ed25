/*
 * Lets the user move channel items between a shown list and a hidden list, each drawn in its own
 * FlowLayout, and then submit the result. initData copies the lists of the first two entries of
 * the inherited mData into showItems and hideItems. Each tap goes through showHide, which moves
 * one item across and writes both lists back into mData. onViewClicked posts mData as JSON
 * together with a device id. On a 200 result it hands mData back to the caller with result code
 * 200 and closes. flow and flowHide are filled in by NewsMenuHandleActivity_ViewBinding, and
 * initData dereferences both.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsType;
import cn.selnoza.rzrb.bean.NewsTypeBean;
import cn.selnoza.rzrb.utils.DeviceIdUtils;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.views.FlowLayout;
import cn.selnoza.rzrb.views.adapter.FlowViewAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 栏目选择页面
 */
public class NewsMenuHandleActivity extends BaseActivity<ArrayList<NewsType>> {


    /**
     * Working copy of the list in mData.get(0); position 0 holds a fixed item that can never be
     * moved out.
     */
    public ArrayList<NewsTypeBean> showItems;
    public ArrayList<NewsTypeBean> hideItems;

    FlowLayout flow;

    FlowLayout flowHide;
    private FlowViewAdapter<NewsTypeBean> mFlowViewAdapter;
    private FlowViewAdapter<NewsTypeBean> hideAdapter;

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
        // The check covers null and empty, but a non-empty mData must hold at least two entries:
        // index 0 for the shown channels and index 1 for the hidden ones.
        if (mData != null && mData.size() > 0) {
            showItems.addAll(mData.get(0).getList());
            hideItems.addAll(mData.get(1).getList());
        }


        mFlowViewAdapter = new FlowViewAdapter<NewsTypeBean>(showItems) {

            @Override
            public void handleItem(View root, int pos) {
                NewsTypeBean item = showItems.get(pos);
                TextView title = root.findViewById(R.id.name);
                title.setText(item.getTitle());
                ImageView icon = root.findViewById(R.id.icon);
                icon.setImageResource(R.drawable.icon_delete);
                // The first shown item gets no delete icon and stays unselected, which matches
                // onItemClick ignoring position 0.
                if (pos == 0) {
                    icon.setVisibility(View.GONE);
                    root.findViewById(R.id.name).setSelected(false);
                } else {
                    root.findViewById(R.id.name).setSelected(true);
                }
            }

            @Override
            public void onItemClick(int pos) {
                // Position 0 can't be hidden; every other tap moves the item to the end of the
                // hidden list.
                if (pos == 0) {
                    return;
                }
                showHide(pos, true);

            }

            @Override
            public int getItemLayout() {
                return R.layout.show_menu_item;
            }
        };
        flow.setAdapter(mFlowViewAdapter);

        hideAdapter = new FlowViewAdapter<NewsTypeBean>(hideItems) {

            @Override
            public void handleItem(View root, int pos) {
                NewsTypeBean item = hideItems.get(pos);
                TextView title = root.findViewById(R.id.name);
                title.setText(item.getTitle());
                ImageView icon = root.findViewById(R.id.icon);
                // Hidden items always show the add icon and are selected; tapping one appends it
                // to the end of the shown list.
                icon.setImageResource(R.drawable.icon_add);
                root.findViewById(R.id.name).setSelected(true);
            }

            @Override
            public void onItemClick(int pos) {
                showHide(pos, false);
            }

            @Override
            public int getItemLayout() {
                return R.layout.show_menu_item;
            }
        };
        flowHide.setAdapter(hideAdapter);
    }

    /**
     * isShow true means pos indexes showItems. The item is read before remove(pos), because
     * removing shifts later items. Example: showItems [A,B,C], hideItems [D], tap pos 1 gives
     * showItems [A,C] and hideItems [D,B].
     */
    private void showHide(int pos, boolean isShow) {
        if (isShow) {
            hideItems.add(showItems.get(pos));
            showItems.remove(pos);
        } else {
            showItems.add(hideItems.get(pos));
            hideItems.remove(pos);
        }
        // Both adapters are notified because every move changes both lists.
        mFlowViewAdapter.notifyChange();
        hideAdapter.notifyChange();

        // mData's own lists are cleared and refilled in place, so the object later serialized and
        // returned carries the current order.
        List<NewsTypeBean> list = mData.get(0).getList();
        list.clear();
        list.addAll(showItems);
        List<NewsTypeBean> list1 = mData.get(1).getList();
        list1.clear();
        list1.addAll(hideItems);
    }

    /**
     * Leaves without setting a result; only a successful submit sets result code 200.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Bound to the title_right view by the view binding.
     */
    public void onViewClicked() {
        //提交栏目排序，同时提交设备id

        HashMap<String, String> map = new HashMap<>();
        // Concatenating with "" turns whatever getDeviceIds returns into a String.
        map.put("deviceUniqueCode", DeviceIdUtils.getDeviceIds(mActivity) + "");
        // The whole mData structure, both lists, is sent as one JSON string.
        map.put("channels", new Gson().toJson(mData));
        HttpUtls.getInstance(this).post("http://app.newsclient.example/rizhao/frontAPI/sortChannel", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean bean = new Gson().fromJson(response, NetBean.class);
                // Only result 200 counts as success; any other value shows the server's message
                // and keeps the page open.
                if (bean.getResult() == 200) {
                    MyApplication.show("修改成功");
                    Intent intent = new Intent();
                    // The edited mData goes back under the key "data", with 200 as the result
                    // code.
                    intent.putExtra("data", mData);
                    setResult(200, intent);
                    finish();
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

}
