/*
 * Comment list and input box for one TVBean: setData must be called before initData, since every
 * request reads data.getTvId(). Refresh and load-more both call freshComments, which loads one
 * page and appends items not already in commentBeans. onViewClicked checks the input and, when the
 * user is logged in, calls comment, which posts the text and then reloads from page 0 so the new
 * comment shows. curPager is shared by both paths and advances only after a non-empty page.
 */
package cn.selnoza.rzrb.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.TvCommentAdapter;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;
import cn.selnoza.rzrb.adapter.fresh.RefreshLoadListener;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.TVBean;
import cn.selnoza.rzrb.bean.TvCommentBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

public class CommentFragment extends BaseFragment {


    RecyclerWrapView rec;
    EditText input;
    TextView sure;
    LinearLayout handle;
    Unbinder unbinder;
    public ArrayList<TvCommentBean> commentBeans;
    public TvCommentAdapter adapter;
    TVBean data;

    public TVBean getData() {
        return data;
    }

    public void setData(TVBean data) {
        this.data = data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initData() {
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        commentBeans = new ArrayList<>();
        adapter = new TvCommentAdapter(commentBeans, new BaseRecAdapter.AdapterListener<TvCommentBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TvCommentBean> baseHolder, int i) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<TvCommentBean> baseHolder, int i) {

            }
        });
        rec.setAdapter(adapter);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                freshComments();
            }

            @Override
            public void refresh() {
                curPager = 0;
                freshComments();
            }
        });
        rec.startFresh();
    }


    /**
     * Called by the binding when the sure view is clicked.
     */
    public void onViewClicked() {
        String text = input.getText().toString().trim();
        // strip all whitespace and line breaks from the comment
        String result = Pattern.compile("\\s*|\t|\r|\n+").matcher(text).replaceAll("");
        if (TextUtils.isEmpty(result)) {
            MyApplication.show("请输入评论内容");
            return;
        }
        // Length is counted after whitespace is removed, so 61 non-space characters are rejected
        // while 60 letters split by spaces pass.
        if (result.length() > 60) {
            MyApplication.show("评论内容过长，请限制在60个字符以内");
            return;
        }
        // When this returns false nothing is posted and the input is left as it is.
        if (UserManager.isLoginOr2login()) {
            comment(result);
        }
    }

    private void comment(String content) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appuserId", UserManager.getUserId());
        params.put("tvId", "" + data.getTvId());
        params.put("content", content);
        HttpUtls
                .getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/commentTv", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // A null input means the views were unbound before the reply came, so the UI is
                // not touched.
                if (input == null) return;
                input.setText("");
                input.clearFocus();
                MyApplication.show("评论成功");
                // Going back to page 0 makes freshComments clear the list and reload it, so the
                // new comment appears in its place on page 0.
                curPager = 0;
                freshComments();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private void freshComments() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("tvId", "" + data.getTvId());
        params.put("page", getLoadpager());
        HttpUtls
                .getInstance(mActivity).post("http://app.newsportal.example/portal/frontAPI/achieveTvCommentList", params, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                if (rec == null) return;
                NetBean<List<TvCommentBean>> bean = new Gson().fromJson(response, new TypeToken<NetBean<List<TvCommentBean>>>() {
                }.getType());
                // Any other result code leaves both the list and the refresh state as they are.
                if (bean.getResult() == 200) {
                    List<TvCommentBean> data = bean.getInfo();
                    // Clears only on page 0, when the reply arrives, so the old comments stay on
                    // screen during the request.
                    if (curPager == 0)
                        commentBeans.clear();
                    for (int i = 0; i < data.size(); i++) {
                        // contains uses TvCommentBean's equals, so an item already in the list is
                        // skipped. Without a custom equals, only the same object would count as a
                        // match.
                        if (!commentBeans.contains(data.get(i)))
                            commentBeans.add(data.get(i));
                    }
                    rec.notifyDataChange();
                    rec.stopRefresh(curPager, data.isEmpty());
                    // An empty page does not advance curPager, so the next load-more asks for the
                    // same page.
                    if (data.size() > 0)
                        curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Unlike the collect lists, a failure here passes false to stopRefresh.
                if (rec != null)
                    rec.stopRefresh(curPager, false);
            }
        });
    }

}
