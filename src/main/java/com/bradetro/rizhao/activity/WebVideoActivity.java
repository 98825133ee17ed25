/*
 * Shows one short-video news item: the video at the top, its title and date, a paged comment list
 * and a list of related videos, with share, collect, like, follow and comment actions. initData
 * reads mData (the NewsBean held by the base class), wires the views and listeners, then fires the
 * read, state, comment and related-video requests. Each server call goes through HttpUtls as a
 * form POST whose callback updates views or mData. Collect, like and follow send state 2 when
 * mData says the item is already in that state and 1 otherwise, then call freshNewsState so the
 * icons follow what the server reports. The video's size comes from its aspect ratio once it is
 * prepared, and a vertical drag can resize it between MINHeight and MAXHeight.
 */
package com.bradetro.rizhao.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.selnoza.rzrb.R;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.rec.AdapterListenerImp;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.activity.rec.SimpleItemDecoration;
import com.bradetro.rizhao.adapter.CommentAdapter;
import com.bradetro.rizhao.adapter.NewsRelativeAdapter;
import com.bradetro.rizhao.bean.CommentBean;
import com.bradetro.rizhao.bean.Follower;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.NewsBean;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.UIUtils;
import com.bradetro.rizhao.views.TextImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class WebVideoActivity extends BaseActivity<NewsBean> {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_icon)
    ImageView titleIcon;
    @BindView(R.id.menu)
    ImageView mMenu;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.video)
    VideoView mVideo;
    @BindView(R.id.title_video)
    TextView mTitle;
    @BindView(R.id.video_info)
    TextView mVideoInfo;
    @BindView(R.id.mine_scroll)
    ConsecutiveScrollerLayout mineScroll;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.tag)
    TextImageView tag;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.agree)
    ImageView agree;
    @BindView(R.id.video_wrap)
    FrameLayout videoWrap;
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.rec_relation)
    RecyclerView recRelation;
    @BindView(R.id.handle_right)
    LinearLayout handleRight;
    @BindView(R.id.comment_line)
    View commentLine;
    @BindView(R.id.bottom)
    View bottom;
    ImageView comment;
    ViewGroup container;

    /**
     * Width divided by height of the video. 1.778 is used until onPrepared reads the real frame
     * size, for example if the screen rotates before the video is prepared.
     */
    public double videoRatio = 1.778;
    /**
     * Drag limits for the video height in pixels. These defaults hold only until onPrepared
     * overwrites both of them.
     */
    private int MINHeight = 300;
    private int MAXHeight = 1200;

    /**
     * Backing list shared with the comment adapter. loadComment appends pages to it, and comment()
     * inserts each new comment at index 0.
     */
    private ArrayList<CommentBean> datas;

    private PopupMenu mPopupMenu;
    private WebSettings mSettings;

    @Override
    protected void initData() {
        super.initData();
        Follower author = mData.getAuthor();
        // With no author the title falls back to a fixed label, and the avatar is left unloaded.
        if (author != null) {
            initTop(author.getNickname());
            Glide.with(mActivity).load(author.getPhoto()).apply(new RequestOptions().circleCrop()).into(titleIcon);
        } else {
            initTop("短视频");
        }
        mTitle.setText(mData.getTitle());
        mVideoInfo.setText(getResources().getString(R.string.app_name) + "\t\t" + mData.getDatetime());
        mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Ratio from the decoded frame size; a 1920x1080 video gives 1.778.
                videoRatio = mp.getVideoWidth() * 1.0 / mp.getVideoHeight();
                //根据视频比例和宽度，计算视频的高度
                if (videoRatio >= 1) {

                    // Wide or square video: it fills the screen width and the height is derived
                    // from it, so width 1080 at 1.778 gives 607. MINHeight and MAXHeight both
                    // become that height, so dragging cannot change its size.
                    ViewGroup.LayoutParams params = mVideo.getLayoutParams();
                    params.width = UIUtils.getWidth(mActivity);
                    params.height = (int) (params.width / videoRatio);
                    mVideo.setLayoutParams(params);
                    MINHeight = params.height;
                    MAXHeight = params.height;

                } else {
                    // Tall video: the height is the screen width times the ratio, and the width is
                    // that height times the ratio again. With width 1080 and ratio 0.5625 this
                    // gives height 607 and width 341, and the drag range becomes 607 up to 1.2
                    // times the screen width, which is 1296.
                    ViewGroup.LayoutParams params = mVideo.getLayoutParams();
                    params.height = (int) (UIUtils.getWidth(mActivity) * videoRatio);
                    params.width = (int) (params.height * videoRatio);

                    mVideo.setLayoutParams(params);
                    MINHeight = params.height;
                    MAXHeight = (int) (UIUtils.getWidth(mActivity) * 1.2);
                }
                // Playback starts only after the size has been applied.
                mp.start();
            }
        });
        // The prepared listener is registered before the path is set, so the prepare callback
        // reaches it.
        mVideo.setVideoPath(mData.getVideoUrl());
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the input has focus, the send button replaces the right-hand action icons.
                // Losing focus swaps them back, which comment() triggers by clearing focus after a
                // post.
                if (hasFocus) {
                    sure.setVisibility(View.VISIBLE);
                    handleRight.setVisibility(View.GONE);
                } else {
                    sure.setVisibility(View.GONE);
                    handleRight.setVisibility(View.VISIBLE);
                }
            }
        });
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        datas = new ArrayList<>();
        // Comment rows have no click or long-click handling.
        adapter = new CommentAdapter(datas, new BaseRecAdapter.AdapterListener<CommentBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int position) {

            }
        });
        rec.setAdapter(adapter);

        // Reaching the bottom of the scroller requests the next comment page. The loadingComment
        // flag drops repeat calls while a request is pending.
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scrollView, int scrollX, int scrollY) {
                if (mineScroll.isScrollBottom()) {
                    loadComment();
                }
            }
        });
        // Vertical drags on the video area resize the video. Returning true on the down event
        // keeps the rest of the touch sequence on this view.
        videoWrap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Movement since the last applied step is divided by ten, so a 27 px drag
                        // gives a diff of 2.7.
                        float diff = event.getY() - lastY;
                        diff /= 10;
                        if (canScale(diff)) {
                            scaleVideo(diff);
                        }
                        // Only whole tens of pixels are consumed. For 27 px, (int) 2.7 is 2, so
                        // lastY moves by 20 and the remaining 7 px carry into the next move event;
                        // this happens whether or not a scale was applied.
                        lastY += (int) diff * 10;
                        break;
                }
                return true;
            }
        });

        // read posts to readArticle, and freshNewsState refreshes the collect and like icons. Then
        // the first comment page and the related videos are requested.
        read();
        freshNewsState();
        loadComment();
        loadRelation();
    }

    /**
     * Y of the last applied drag step, in pixels relative to the video wrapper.
     */
    public float lastY;

    /**
     * True while the laid-out height lies within about ten pixels of the MINHeight to MAXHeight
     * range. With MIN 607 and MAX 1296, heights from 598 through 1305 pass.
     */
    private boolean canScale(float diff) {
        return (mVideo.getHeight() - MINHeight > -10 && (mVideo.getHeight() - MAXHeight < 10));
    }

    /**
     * Adds diff to the height (the sum is truncated to int) and clamps it to MIN..MAX, then sets
     * the width to height times ratio so the aspect is kept. The wrapper gets the same height so
     * the surrounding layout follows. Example: height 607 and diff 2.7 give 609, and at ratio
     * 0.5625 a width of 342.
     */
    private void scaleVideo(float diff) {
        ViewGroup.LayoutParams params = mVideo.getLayoutParams();
        params.height += diff;
        if (params.height < MINHeight) {
            params.height = MINHeight;
        }
        if (params.height > MAXHeight) {
            params.height = MAXHeight;
        }
        params.width = (int) (params.height * videoRatio);
        mVideo.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = videoWrap.getLayoutParams();
        params1.height = params.height;
        videoWrap.setLayoutParams(params1);
    }

    /**
     * Adapter and list for related videos; loadReNews fills them.
     */
    private NewsRelativeAdapter reAdapter;
    private ArrayList<NewsBean> topNews;

    /**
     * Sets up the related-video list and requests its contents.
     */
    private void loadRelation() {
        recRelation.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews = new ArrayList<>();
        reAdapter = new NewsRelativeAdapter(topNews, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                // outType 1 opens the web article screen and 2 opens another instance of this
                // video screen. This screen finishes after any tap, including taps on other types,
                // which open nothing.
                NewsBean newsBean = topNews.get(position);
                if (newsBean.getOutType() == 1) {
                    mActivity.startActivityWithData(newsBean, WebActivity.class);
                } else if (newsBean.getOutType() == 2) {
                    mActivity.startActivityWithData(newsBean, WebVideoActivity.class);
                }
                finish();
            }
        });
        recRelation.setAdapter(reAdapter);

        loadReNews();
    }

    /**
     * Posts the user id and content id. The reply's info list is appended to topNews with each
     * item's type set to 1; a null reply or info leaves the list unchanged.
     */
    private void loadReNews() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("contentId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveRelevantVideoList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                NetBean<List<NewsBean>> bean = gson.fromJson(response,
                        new TypeToken<NetBean<List<NewsBean>>>() {
                        }.getType());
                if (bean != null && bean.getInfo() != null) {
                    List<NewsBean> info = bean.getInfo();
                    for (int i = 0; i < info.size(); i++) {
                        NewsBean newsBean = info.get(i);
                        newsBean.setType(1);
                    }
                    topNews.addAll(info);
                    reAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }


    /**
     * Fetches the user's state for this item and replaces mData with the returned info. It then
     * selects the collect and like icons when their state is 1. collect, agree and focus choose
     * their request from mData's states, so they rely on this refresh.
     */
    private void freshNewsState() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveAppuserNewsInfo", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                Gson gson = new Gson();
                NetBean<NewsBean> bean = gson.fromJson(response, new TypeToken<NetBean<NewsBean>>() {
                }.getType());
                // Only a non-null reply is applied, and mData then becomes whatever info holds.
                if (bean != null) {
                    mData = bean.getInfo();
                    collect.setSelected(mData.getCollectState() == 1);
                    agree.setSelected(mData.getLikeState() == 1);
                    mData.getAttentionState();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    private CommentAdapter adapter;
    private boolean loadingComment;


    /**
     * Requests one comment page for this item, passing the page string from getLoadpager. The flag
     * is set before posting and cleared in both callbacks, so this method keeps at most one
     * request pending. Results are appended to datas. curPager advances only when the page held at
     * least one comment, so an empty page leaves the counter unchanged.
     */
    private void loadComment() {
        if (loadingComment) {
            return;
        }
        loadingComment = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("dataId", mData.getContentId() + "");
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/achieveArticleCommentList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                // Cleared first, so the next bottom scroll can load again even if parsing below
                // throws.
                loadingComment = false;
                super.onResponse(call, response);
                Gson gson = new Gson();
                NetBean<List<CommentBean>> bean = gson.fromJson(response, new TypeToken<NetBean<List<CommentBean>>>() {
                }.getType());
                List<CommentBean> info = bean.getInfo();
                if (info != null) {
                    datas.addAll(info);
                }
                adapter.notifyDataSetChanged();
                if (info != null && info.size() > 0) {
                    curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                loadingComment = false;
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Posts a new comment. On response the comment is shown at the top at once, built from local
     * data: the text, the current user's name, avatar and id, and a fixed time label; the list is
     * not reloaded. The input is then emptied and loses focus, which restores the action icons.
     */
    private void comment(final String commentStr) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", mData.getContentId() + "");
        map.put("content", commentStr);
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/commentArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                CommentBean commentBean = new CommentBean();
                commentBean.setContent(commentStr);
                commentBean.setNickname(MyApplication.cUser.getNickName());
                commentBean.setHeadIcon(MyApplication.cUser.getHeadIcon());
                commentBean.setAppuserId(MyApplication.cUser.getAppuserId());
                commentBean.setDatetime("刚刚");
                datas.add(0, commentBean);
                adapter.notifyDataSetChanged();
                input.setText("");
                input.clearFocus();
                MyApplication.show("评论成功");
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Hook for the base class: the id of the comment input.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

    /**
     * Hook for the base class: the bottom bar view.
     */
    @Override
    public View[] filterViewByIds() {
        return new View[]{bottom};
    }

    /**
     * Builds the share sheet from mData. The summary serves as both the text and the comment, the
     * picture as the image, and the share URL as the title link, the link and the site link.
     * shareNews is posted right after the sheet is shown, not after a share completes.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(mData.getTitle());
        oks.setTitleUrl(mData.getShareUrl());
        oks.setText(mData.getSummary());
        oks.setImageUrl(mData.getPicsrc());
        oks.setUrl(mData.getShareUrl());
        oks.setComment(mData.getSummary());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(mData.getShareUrl());

// 启动分享GUI
        oks.show(this);
        shareNews();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_video;
    }


    /**
     * Toggles collection: state 2 when mData says it is collected, otherwise 1. Failure shows a
     * generic error string.
     */
    private void collect() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", mData.getContentId() + "");
        if (mData.getCollectState() == 1) {
            map.put("state", "2");
        } else {
            map.put("state", "1");
        }
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/collectArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                // State is refreshed first so the icon follows the server, then the server's
                // message is shown.
                freshNewsState();
                Gson gson = new Gson();
                NetBean bean = gson.fromJson(response, NetBean.class);
                MyApplication.show(bean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(getString(R.string.handle_faild));
            }
        });
    }

    /**
     * Posts readArticle for this item. Both callbacks only run the base handling.
     */
    private void read() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/readArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * One handler for the bound ids. emotion_voice and tag match no case and do nothing. The sure,
     * collect, agree and focus actions act only when the login check passes.
     */
    @OnClick({R.id.menu, R.id.emotion_voice, R.id.sure, R.id.tag, R.id.collect, R.id.agree, R.id.open, R.id.title_icon,R.id.focus,R.id.comment})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.menu:
                share();
                break;
            case R.id.sure:
                if (UserManager.isLoginOr2login()) {
                    // Trimmed text is rejected when it is empty or longer than 160 characters, so
                    // 160 characters is the largest comment sent.
                    String commentStr = input.getText().toString().trim();
                    if (TextUtils.isEmpty(commentStr)) {
                        MyApplication.show("请输入评论内容");
                    } else if (commentStr.length() > 160) {
                        MyApplication.show("评论内容过长，请限制在160个字符内");
                    } else {
                        comment(commentStr);
                    }
                }
                break;
            case R.id.collect:
                if (UserManager.isLoginOr2login()) {
                    collect();
                }
                break;
            case R.id.agree:
                if (UserManager.isLoginOr2login()) {
                    agree();
                }
                break;

            case R.id.open:
                // An empty link does nothing. A link that no app can open throws from
                // startActivity, which is caught and reported with a toast.
                if (!TextUtils.isEmpty(mData.getLinkUrl())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(mData.getLinkUrl());
                        intent.setData(content_url);
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        MyApplication.show("该连接无法打开，请检查连接正确性！");
                    }
                }
                break;
            case R.id.title_icon:
                // Copies the attention state from the user state into mData before opening the
                // author's page.
                mData.setAttentionState(mData.getUserState().getAttentionState());
                mActivity.startActivityWithData(mData.getAuthor(), FollowerActivity.class);
                break;
            case R.id.focus:
                if (UserManager.isLoginOr2login()) {
                    focus();
                }
                break;
            case R.id.comment:
                // Scrolls to the comment divider and moves focus to the list, which takes it off
                // the input.
                mineScroll.scrollToChild(commentLine);
                rec.requestFocus();
                break;
        }
    }

    /**
     * Toggles following the author. attentionId is added only when there is an author. State is 2
     * when mData says the author is already followed, otherwise 1. A response refreshes state and
     * shows the server message; a failure shows the exception message.
     */
    private void focus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        Follower author = mData.getAuthor();
        if (author != null) {
            map.put("attentionId", "" + author.getAppuserId());
        }
        if (mData.getAttentionState() == 1) {
            map.put("state", "2");
        } else {
            map.put("state", "1");
        }
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/attentionAppuser", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                freshNewsState();
                Gson gson = new Gson();
                NetBean bean = gson.fromJson(response, NetBean.class);
                MyApplication.show(bean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Reports a share of this item to the server; share() calls it.
     */
    private void shareNews() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", mData.getContentId() + "");
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/shareArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    /**
     * Toggles the like with the same rule as collect: 2 when already liked, otherwise 1. A
     * response refreshes the icons and shows the server message.
     */
    private void agree() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", mData.getContentId() + "");
        if (mData.getLikeState() == 1) {
            map.put("state", "2");
        } else {
            map.put("state", "1");
        }
        HttpUtls.getInstance(mActivity).post("http://app.news.example/portal/frontAPI/likeArticle", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                freshNewsState();
                Gson gson = new Gson();
                NetBean bean = gson.fromJson(response, NetBean.class);
                MyApplication.show(bean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the status bar, and portrait restores it. Neither branch changes
        // videoWrap, MINHeight or MAXHeight.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://切换成横屏
                //隐藏状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // setNavigationBarColor exists only from API 21, hence the check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                //视频的高度填满整个屏幕高度
                if (mVideo != null) {

                    // Height fills the screen and the width follows the ratio: a landscape height
                    // of 1080 at 1.778 gives a width of 1920.
                    ViewGroup.LayoutParams params = mVideo.getLayoutParams();
                    params.height = UIUtils.getHeight(mActivity);
                    params.width = (int) (params.height * videoRatio);
                    mVideo.setLayoutParams(params);
                }

                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                //根据视频比例和宽度，计算视频的高度
                if (mVideo != null) {

                    // Same width-first sizing as for wide videos in onPrepared. For a tall video
                    // at 0.5625 and width 1080 this gives a height of 1920.
                    ViewGroup.LayoutParams params = mVideo.getLayoutParams();
                    params.width = UIUtils.getWidth(mActivity);
                    params.height = (int) (params.width / videoRatio);
                    mVideo.setLayoutParams(params);
                }
                break;
        }
    }
}
