/*
 * Shows one short-video news item: it plays the item's video at a size fitted to its aspect ratio,
 * lets the user drag on the video area to resize it, and lists comments and related videos in a
 * consecutive scroll layout below. initData wires every listener, then fires the read report, the
 * state refresh, the first comment page and the related-video list. The like, collect and follow
 * toggles choose the value to send from mData's current state. After each such toggle answers,
 * freshNewsState replaces mData with the server copy and re-selects the icons, so the next tap
 * sends the opposite value.
 */
package cn.selnoza.rzrb.activity;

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
import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.rec.AdapterListenerImp;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.activity.rec.SimpleItemDecoration;
import cn.selnoza.rzrb.adapter.CommentAdapter;
import cn.selnoza.rzrb.adapter.NewsRelativeAdapter;
import cn.selnoza.rzrb.bean.CommentBean;
import cn.selnoza.rzrb.bean.Follower;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.NewsBean;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.UIUtils;
import cn.selnoza.rzrb.views.TextImageView;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class WebVideoActivity extends BaseActivity<NewsBean>{

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_icon)
    ImageView titleIcon;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.menu)
    ImageView mMenu;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.mine_scroll)
    ConsecutiveScrollerLayout mineScroll;
    @BindView(R.id.mVideo)
    VideoView mVideo;
    @BindView(R.id.videoWrap)
    FrameLayout videoWrap;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mVideoInfo)
    TextView mVideoInfo;
    @BindView(R.id.tag)
    TextImageView tag;
    @BindView(R.id.comment_line)
    View commentLine;
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.agree)
    ImageView agree;
    @BindView(R.id.comment)
    ImageView comment;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.handle_right)
    LinearLayout handleRight;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.recRelation)
    RecyclerView recRelation;

    private WebSettings mSettings;
    /**
     * Width divided by height of the video. The default of about 16:9 is used by rotation handling
     * until onPrepared replaces it with the real ratio.
     */
    public double videoRatio = 1.778;
    private PopupMenu mPopupMenu;
    /**
     * Backing list of the comment adapter. loadComment appends pages to it, and comment() inserts
     * the user's new comment at index 0.
     */
    private ArrayList<CommentBean> datas;
    private CommentAdapter adapter;
    private NewsRelativeAdapter reAdapter;
    /**
     * Backing list of the related-video adapter; item clicks index into it by adapter position.
     */
    private ArrayList<NewsBean> topNews;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_video;
    }

    @Override
    protected void initData() {
        super.initData();
        Follower author = mData.getAuthor();
        // With no author, the title bar falls back to a fixed label and titleIcon loads no photo.
        if (author != null) {
            initTop(author.getNickname());
            Glide.with(mActivity).load(author.getPhoto()).apply(new RequestOptions().circleCrop()).into(titleIcon);
        } else {
            initTop("短视频");
        }
        mTitle.setText(mData.getTitle());
        mVideoInfo.setText(getResources().getString(R.string.app_name) + "\t\t" + mData.getDatetime());

        // Sizing waits for onPrepared because the video's pixel size is only known then. Playback
        // starts only after the layout has been adjusted.
        mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoRatio = mp.getVideoWidth() *1.0/ mp.getVideoHeight();
                // Wide video: fill the screen width and derive the height, and set MINHeight and
                // MAXHeight to that same height, so drag resizing has no range. For a 1920x1080
                // video on a 1080-px-wide screen, ratio 1.778 gives height 607, so both bounds
                // become 607.
                if (videoRatio >= 1){
                    //横版
                    ViewGroup.LayoutParams layoutParams = mVideo.getLayoutParams();
                    layoutParams.width = UIUtils.getWidth(mActivity);
                    layoutParams.height = (int) (layoutParams.width / videoRatio);
                    mVideo.setLayoutParams(layoutParams);
                    MINHeight = layoutParams.height;
                    MAXHeight =  layoutParams.height;
                }else {
                    //竖版
                    ViewGroup.LayoutParams layoutParams = mVideo.getLayoutParams();
                    // Tall video: the drag range runs from this computed height up to 1.2 screen
                    // widths, 1296 px on a 1080-px-wide screen.
                    layoutParams.height = (int) (UIUtils.getWidth(mActivity) * videoRatio);
                    layoutParams.width = (int) (layoutParams.height * videoRatio);
                    mVideo.setLayoutParams(layoutParams);
                    MINHeight = layoutParams.height;
                    MAXHeight = (int) (UIUtils.getWidth(mActivity) * 1.2);
                }
                mp.start();
            }
        });
        mVideo.setVideoPath(mData.getVideoUrl());

        // Focus swaps the bottom bar: while the input is focused the send button replaces the
        // like, comment and collect icons. comment() clears focus after posting, which swaps them
        // back.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    sure.setVisibility(View.VISIBLE);
                    handleRight.setVisibility(View.GONE);
                }else {
                    sure.setVisibility(View.GONE);
                    handleRight.setVisibility(View.VISIBLE);
                }
            }
        });

        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        datas = new ArrayList<>();
        adapter = new CommentAdapter(datas, new BaseRecAdapter.AdapterListener<CommentBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<CommentBean> holder, int position) {

            }
        });
        rec.setAdapter(adapter);
        // Infinite scroll. The listener may fire many times while at the bottom, so loadComment's
        // loadingComment guard is what stops duplicate page requests.
        mineScroll.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY) {
                if (mineScroll.isScrollBottom()){
                    loadComment();
                }
            }
        });


        // Vertical drags on the wrapper resize the video. Each move's delta is divided by 10, so a
        // 50 px drag changes the height by 5 px. Returning true consumes every touch on the
        // wrapper.
        videoWrap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float fl = event.getY() - lastY;
                        fl = fl / 10.f;
                        lastY = event.getY();
                        if (canScale(fl)){
                            scaleVideo(fl);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        // These four requests are independent and run asynchronously. Their responses may arrive
        // in any order.
        read();
        freshNewsState();
        loadComment();
        loadRelation();
    }

    /**
     * Y of the previous touch event. It is reset on ACTION_DOWN so that the first move measures
     * from the finger's start point.
     */
    public float lastY;
    /**
     * Allows scaling only while the current height lies within the MINHeight..MAXHeight band, with
     * 10 px of slack on each side. If a layout change puts the view outside that band, dragging
     * stops having any effect.
     */
    private boolean canScale(float f) {
        int height = mVideo.getHeight();
        if ((height-MINHeight)>-10&&(height-MAXHeight)<10){
            return true;
        }
        return false;
    }

    /**
     * Drag bounds for the video height in pixels. onPrepared overwrites these defaults.
     */
    private int MINHeight = 300;
    private int MAXHeight = 1200;
    /**
     * Adds the scaled drag delta to the height, clamps it to the bounds, and derives the width
     * from videoRatio. The wrapper's height is set to match so the surrounding layout follows.
     * With bounds 607..1296 and ratio 0.5625, a height of 1290 plus a delta of 10 clamps to 1296,
     * and the width becomes 729.
     */
    private void scaleVideo(float f) {
        ViewGroup.LayoutParams layoutParams = mVideo.getLayoutParams();
        layoutParams.height = (int) (layoutParams.height + f);
        if (layoutParams.height < MINHeight){
            layoutParams.height = MINHeight;
        }
        if (layoutParams.height > MAXHeight){
            layoutParams.height = MAXHeight;
        }
        layoutParams.width = (int) (layoutParams.height * videoRatio);
        mVideo.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams lp = videoWrap.getLayoutParams();
        lp.height = layoutParams.height;
        videoWrap.setLayoutParams(lp);
    }

    /**
     * Builds the related-video list and adapter before requesting data, so the response can append
     * into topNews and refresh the adapter.
     */
    private void loadRelation() {
        recRelation.setLayoutManager(new LinearLayoutManager(mActivity));
        topNews = new ArrayList<>();
        reAdapter = new NewsRelativeAdapter(topNews, new AdapterListenerImp<NewsBean>(){
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean topNew = topNews.get(position);
                // outType 1 opens the item as a web article and 2 as another video screen.
                // finish() then closes this screen so items don't pile up on the back stack.
                if (topNew.getOutType() == 1){
                    mActivity.startActivityWithData(topNew,WebActivity.class);
                }else if (topNew.getOutType() == 2){
                    mActivity.startActivityWithData(topNew,WebVideoActivity.class);
                }
                finish();
            }
        });
        recRelation.setAdapter(reAdapter);
        loadReNews();
    }

    /**
     * Requests the videos related to this content id for the current user and appends them to
     * topNews. Each item is set to type 1 before it is added.
     */
    private void loadReNews() {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("appuserId", UserManager.getUserId());
        datas.put("contentId", mData.getContentId()+"");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/api/frontAPI/achieveRelevantVideoList", datas, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String respon) {
                super.onResponse(call, respon);
                NetBean<List<NewsBean>> bean = new Gson().fromJson(respon, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                if (bean != null && bean.getInfo() != null) {
                    List<NewsBean> topNews = bean.getInfo();
                    for (int i = 0; i < topNews.size(); i++) {
                        NewsBean mNewsBean = topNews.get(i);
                        mNewsBean.setType(1);
                    }
                    WebVideoActivity.this.topNews.addAll(topNews);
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
     * Fetches this user's like and collect state for the item. The response's NewsBean replaces
     * mData entirely, so later reads of mData (share fields, toggles) use the server copy.
     */
    private void freshNewsState() {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("appuserId", UserManager.getUserId());
        datas.put("dataId", mData.getContentId()+"");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/api/frontAPI/achieveAppuserNewsInfo", datas, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String respon) {
                super.onResponse(call, respon);
                NetBean<NewsBean> resp = new Gson().fromJson(respon, new TypeToken<NetBean<NewsBean>>() {
                }.getType());
                if (resp != null && resp.getInfo() != null) {
                    mData = resp.getInfo();
                    // A state of 1 means set. The icons' selected flag mirrors it.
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

    /**
     * True while a comment page request is in flight. It is cleared on both response and failure,
     * so one failed request doesn't block paging for good.
     */
    private boolean loadingComment;

    /**
     * Requests the next comment page, appends it to datas and refreshes the adapter.
     */
    private void loadComment() {
        if (loadingComment) return;
        loadingComment = true;
        HashMap<String, String> datas = new HashMap<>();
        datas.put("dataId", mData.getContentId()+"");
        datas.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/api/frontAPI/achieveArticleCommentList", datas, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String respon) {
                super.onResponse(call, respon);
                loadingComment = false;
                NetBean<List<CommentBean>> bean = new Gson().fromJson(respon, new TypeToken<NetBean<List<CommentBean>>>() {
                }.getType());
                List<CommentBean> data = bean.getInfo();
                if (data != null) {
                    WebVideoActivity.this.datas.addAll(data);
                }
                adapter.notifyDataSetChanged();
                // curPager advances only when the page held items. An empty page leaves it
                // unchanged, so a later scroll to the bottom asks for the same page again.
                if (data != null && data.size() >0){
                    curPager ++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                loadingComment = false;
            }
        });
    }

    /**
     * Posts a comment. When the request answers, a local CommentBean built from the signed-in user
     * is shown at the top with the label "刚刚", without re-reading the list from the server.
     */
    private void comment(final String commentStr) {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("appuserId", UserManager.getUserId());
        datas.put("dataId", mData.getContentId()+"");
        datas.put("content", commentStr);
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/api/frontAPI/commentArticle", datas, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String respon) {
                super.onResponse(call, respon);
                CommentBean commentBean = new CommentBean();
                commentBean.setContent(commentStr);
                commentBean.setNickname(MyApplication.cUser.getNickName());
                commentBean.setHeadIcon(MyApplication.cUser.getHeadIcon());
                commentBean.setAppuserId(MyApplication.cUser.getAppuserId());
                commentBean.setDatetime("刚刚");
                WebVideoActivity.this.datas.add(0,commentBean);
                adapter.notifyDataSetChanged();
                // Clearing focus fires the input's focus listener, which hides the send button and
                // shows the action icons again.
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
     * Fills the share dialog from mData, which freshNewsState may already have replaced with the
     * server copy.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(mData.getTitle());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(mData.getShareUrl());
        // text是分享文本
        oks.setText(mData.getSummary());
        // imageUrl是图片的网络路径
        oks.setImageUrl(mData.getPicsrc());
        // url是分享链接
        oks.setUrl(mData.getShareUrl());
        // comment是我对这条分享的评论
        oks.setComment(mData.getSummary());
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(mData.getShareUrl());

        // 启动分享GUI
        oks.show(this);

        // The share is reported to the server as soon as the dialog is shown, not after the user
        // completes a share.
        shareNews();
    }

    /**
     * Toggles collection: state 2 is sent when the item is collected (state 1), otherwise 1.
     * Success refreshes state so mData and the icon follow the server, and shows the server's
     * message.
     */
    private void collect(){
        HashMap<String, String> datas = new HashMap<>();
        datas.put("appuserId", UserManager.getUserId());
        datas.put("dataId", mData.getContentId()+"");
        if (mData.getCollectState()==1){
            datas.put("state","2");
        }else {
            datas.put("state","1");
        }
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/api/frontAPI/collectArticle", datas, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String respon) {
                super.onResponse(call, respon);
                freshNewsState();
                NetBean netBean = new Gson().fromJson(respon, NetBean.class);
                MyApplication.show(netBean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(getString(R.string.handle_faild));
            }
        });
    }
    /**
     * Reports that the user opened this item; both outcomes are ignored beyond the base callback.
     */
    private void read() {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("appuserId", UserManager.getUserId());
        datas.put("dataId", mData.getContentId()+"");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/api/frontAPI/readArticle", datas, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String respon) {
                super.onResponse(call, respon);

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }
        });
    }

    /**
     * Reports a share of this item; the result is not used.
     */
    private void shareNews() {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("appuserId", UserManager.getUserId());
        datas.put("dataId", mData.getContentId()+"");
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/api/frontAPI/shareArticle", datas, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String respon) {
                super.onResponse(call, respon);

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }
        });
    }

    /**
     * Each action that changes server state (follow, like, collect, send) runs only when
     * UserManager.isLoginOr2login() returns true.
     */
    @OnClick({R.id.title_icon, R.id.menu, R.id.focus, R.id.open, R.id.agree, R.id.comment,
            R.id.collect, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_icon:
                // Copies the follow state from the item's user state into mData before the author
                // is passed to FollowerActivity.
                mData.setAttentionState(mData.getUserState().getAttentionState());
                //跳转到记者页面
                mActivity.startActivityWithData(mData.getAuthor(),FollowerActivity.class);
                break;
            case R.id.menu:
                //分享
                share();
                break;
            case R.id.focus:
                //关注
                if (UserManager.isLoginOr2login()) focus();
                break;
            case R.id.open:
                // An empty link URL does nothing. A URL that no app can open raises an exception
                // from startActivity, which is caught and shown as a message.
                if (!TextUtils.isEmpty(mData.getLinkUrl())){
                    try {

                        //通过url打开 对应浏览器
                        Intent action = new Intent();
                        action.setAction(Intent.ACTION_VIEW);
                        action.setData(Uri.parse(mData.getLinkUrl()));
                        mActivity.startActivity(action);
                    }catch (Exception e){
                        MyApplication.show("该连接无法打开，请检查连接正确性！");
                    }
                }

                break;
            case R.id.agree:
                //点赞
                if (UserManager.isLoginOr2login()) agree();
                break;
            case R.id.comment:
                //评论
                mineScroll.scrollToChild(commentLine);
                rec.requestFocus();
                break;
            case R.id.collect:
                //收藏
                if (UserManager.isLoginOr2login()) collect();
                break;
            case R.id.sure:
                if (UserManager.isLoginOr2login()) {
                    // The input is trimmed before checking, so only-whitespace input counts as
                    // empty. Anything over 160 characters, for example 161, is rejected with a
                    // message before any request is sent.
                    String commentStr = input.getText().toString().trim();
                    if (TextUtils.isEmpty(commentStr)) {
                        MyApplication.show("请输入评论内容");
                    } else if (commentStr.length() > 160) {
                        MyApplication.show("评论内容过长，请限制在160个字符内");
                    } else comment(commentStr);
                }
                break;
        }
    }

    /**
     * Toggles following the author. attentionId is sent only when the item has an author, and the
     * state value is chosen from mData's follow state, with 2 meaning unfollow.
     */
    private void focus() {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("appuserId", UserManager.getUserId());
        Follower author = mData.getAuthor();
        if (author!=null){
            datas.put("attentionId", author.getAppuserId()+"");
        }
        if (mData.getAttentionState() == 1){
            //当前为已关注需要取消关注
            datas.put("state", 2 + "");
        }else {
            datas.put("state",1+"");
        }
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/api/frontAPI/attentionAppuser", datas, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String respon) {
                super.onResponse(call, respon);
                // Refreshes the item state first so that the next tap reads the updated follow
                // state, then shows the server's message.
                freshNewsState();
                NetBean netBean = new Gson().fromJson(respon, NetBean.class);
                MyApplication.show(netBean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    /**
     * Toggles the like with the same 1 = like, 2 = unlike convention as collect and follow, then
     * refreshes the state.
     */
    private void agree() {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("appuserId", UserManager.getUserId());
        datas.put("dataId", mData.getContentId()+"");
        if (mData.getLikeState() == 1){
            //当前为已点赞需要取消点赞
            datas.put("state", 2 + "");
        }else {
            datas.put("state",1+"");
        }
        HttpUtls.getInstance(mActivity).post("http://app.newsportal.example/api/frontAPI/likeArticle", datas, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String respon) {
                super.onResponse(call, respon);
                freshNewsState();
                NetBean netBean = new Gson().fromJson(respon, NetBean.class);
                MyApplication.show(netBean.getMessage());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{bottom};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.input};
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);         //设置全屏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                }
                if (mVideo != null) {
                    ViewGroup.LayoutParams layoutParams = mVideo.getLayoutParams();
                    layoutParams.height = UIUtils.getHeight(mActivity);
                    // Width follows the height and ratio. For a 1080-px-high landscape screen and
                    // ratio 1.778, the width becomes 1920.
                    layoutParams.width = (int) (layoutParams.height * videoRatio);
                    mVideo.setLayoutParams(layoutParams);
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //显示状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg));
                }
                if (mVideo != null) {
                    ViewGroup.LayoutParams layoutParams = mVideo.getLayoutParams();
                    layoutParams.width = UIUtils.getWidth(mActivity);
                    // Portrait width-fit. A 1080-px-wide screen with ratio 1.778 gives height 607.
                    // The wrapper height set by scaleVideo is not changed here.
                    layoutParams.height = (int) (layoutParams.width / videoRatio);
                    mVideo.setLayoutParams(layoutParams);
                }
                break;
            default:
                break;
        }
    }


}
