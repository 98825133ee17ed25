/*
 * Lists the comments on one TV item in a paged pull-to-refresh list and lets the user post a new
 * comment. setData must supply that item before the first load, because freshComments and comment
 * both read data.getTvId(). initData sets up the list and listener, then startFresh calls
 * freshComments, which posts the tvId and the page from getLoadpager. onViewClicked strips and
 * checks the typed text, then sends it through comment. When comment returns, the input is cleared
 * and the list is reloaded. curPager and commentBeans are shared by the listener, both request
 * callbacks and the click handler.
 */
package com.bradetro.rizhao.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.TvCommentAdapter;
import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;
import com.bradetro.rizhao.adapter.fresh.RefreshLoadListener;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.TVBean;
import com.bradetro.rizhao.bean.TvCommentBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

public class CommentFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rec)
    RecyclerWrapView rec;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.handle)
    LinearLayout handle;
    public TvCommentAdapter adapter;
    public ArrayList<TvCommentBean> commentBeans;
    TVBean data;

    public TVBean getData() {
        return data;
    }

    /**
     * Call before the fragment loads its data, since both requests read data without a null check.
     */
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
        // Both listener methods are empty, so tapping or long-pressing a comment does nothing.
        adapter = new TvCommentAdapter(commentBeans, new BaseRecAdapter.AdapterListener<TvCommentBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TvCommentBean> holder, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<TvCommentBean> holder, int position) {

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
                // Refresh resets the page; commentBeans is cleared when the page-0 response
                // arrives.
                curPager = 0;
                freshComments();
            }
        });
        rec.startFresh();
    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        // trim only removes the outer whitespace; the regex on the next line then removes all
        // whitespace, inner spaces included.
        String string = input.getText().toString().trim();
        // Every whitespace run is deleted, so "  hi there " becomes "hithere" (7 characters), and
        // the 60-character limit below counts only non-whitespace characters.
        String s = Pattern.compile("\\s*|\t|\r|\n+").matcher(string).replaceAll("");
        if (TextUtils.isEmpty(s)) {
            MyApplication.show("请输入评论内容");
        } else if (s.length() > 60) {
            MyApplication.show("评论内容过长，请限制在60个字符以内");
        } else if (UserManager.isLoginOr2login()) {
            comment(s);
        }
    }

    private void comment(String content) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("appuserId", UserManager.getUserId());
        // Appending "" turns the tvId into a string, because the parameter map holds only strings.
        parms.put("tvId", data.getTvId() + "");
        parms.put("content", content);
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/commentTv", parms, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                // This runs for any response, without reading the body, and the reload uses the
                // current curPager instead of resetting it to 0.
                input.setText("");
                input.clearFocus();
                MyApplication.show("评论成功");
                freshComments();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private void freshComments() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("tvId", data.getTvId() + "");
        parms.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/app/frontAPI/achieveTvCommentList", parms, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String res) {
                super.onResponse(call, res);
                NetBean<List<TvCommentBean>> netWrapperBean = new Gson().fromJson(res, new TypeToken<NetBean<List<TvCommentBean>>>() {}.getType());
                // A result other than 200 goes to onFailure, which leaves the list and page as
                // they are and only stops the refresh indicator.
                if (netWrapperBean.getResult() == 200) {
                    List<TvCommentBean> list = netWrapperBean.getInfo();
                    if (curPager == 0) {
                        commentBeans.clear();
                    }
                    // Each item is added only if contains() finds no equal item already present,
                    // so a repeated page does not duplicate rows; this relies on TvCommentBean's
                    // equality.
                    for (int i = 0; i < list.size(); i++) {
                        if (!commentBeans.contains(list.get(i))) {
                            commentBeans.add(list.get(i));
                        }
                    }
                    rec.notifyDataChange();
                    // The view is told whether this page was empty; curPager moves on only when
                    // the page had items.
                    rec.stopRefresh(curPager, list.isEmpty());
                    if (list.size() > 0) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure curPager is unchanged and the view gets false, the same value a
                // non-empty page gives, while the collect lists pass true on failure.
                rec.stopRefresh(curPager, false);
            }
        });
    }

}
