/*
 * Shows the signed-in user's avatar, nickname and masked phone number, a four-column grid of
 * service channels, and a set of entries that open other screens. initData first paints the header
 * from the shared MyApplication.cUser, then registers a network listener, builds the grid over
 * mData and finally requests the channel list. loadUserState runs on every resume and on each
 * switch to mobile or Wi-Fi. It copies score, level and fsNum from the server onto that shared
 * user and repaints the header. Clicks arrive through onViewClicked, and most targets open only
 * when UserManager.isLoginOr2login() returns true.
 */
package cn.selnoza.rzrb.fragment;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.AdJoinActivity;
import cn.selnoza.rzrb.activity.BrokeActivity;
import cn.selnoza.rzrb.activity.CollectActivity;
import cn.selnoza.rzrb.activity.DownloadActivity;
import cn.selnoza.rzrb.activity.FeedbackActivity;
import cn.selnoza.rzrb.activity.FocusedActivity;
import cn.selnoza.rzrb.activity.FollowByActivity;
import cn.selnoza.rzrb.activity.HistoryActivity;
import cn.selnoza.rzrb.activity.InviteActivity;
import cn.selnoza.rzrb.activity.InviteCodeActivity;
import cn.selnoza.rzrb.activity.OrderActivity;
import cn.selnoza.rzrb.activity.ServiceDetailActivity;
import cn.selnoza.rzrb.activity.SettingActivity;
import cn.selnoza.rzrb.activity.SignActivity;
import cn.selnoza.rzrb.activity.UserInfoActivity;
import cn.selnoza.rzrb.activity.WallectActivity;
import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;
import cn.selnoza.rzrb.adapter.ServiceAdapter;
import cn.selnoza.rzrb.bean.NetBean;
import cn.selnoza.rzrb.bean.ServiceBean;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.manager.UserManager;
import cn.selnoza.rzrb.receiver.NetReceiver;
import cn.selnoza.rzrb.utils.HttpUtls;
import cn.selnoza.rzrb.utils.LogUtils;
import cn.selnoza.rzrb.views.TextImageView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MineFragment extends BaseFragment{
    Unbinder unbinder;
    /**
     * These view fields are filled from the fragment's root view by MineFragment_ViewBinding and
     * set back to null by its unbind.
     */
    ImageView mIcon;
    TextView mDes;
    TextImageView mName;
    LinearLayout mSign;
    RecyclerView mRec;
    View mineService;

    /**
     * Snapshot of MyApplication.cUser taken by each freshUser call; null means nobody is signed
     * in.
     */
    private User mCUser;
    private ServiceAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. loadData changes it in place, so it must stay the same
     * instance the adapter was built with.
     */
    private List<ServiceBean> mData;
    private GridLayoutManager layoutManager;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        // Paints the header from the cached user before any request returns, so the views show
        // either the user or the signed-out placeholders at once.
        freshUser();

        registerNetListener(new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToMobile() {
                // Network callbacks can arrive after the view is destroyed. Without this check
                // they would start a refresh whose result repaints views that no longer exist.
                if (getView() == null) {
                    return;
                }
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                loadUserState();
            }

            @Override
            public void onChangeToWifi() {
                if (getView() == null) {
                    return;
                }
                loadUserState();
            }

            @Override
            public void onDisconnected() {

            }
        });

        mData = new ArrayList<>();
        // There are four columns, and the lookup below gives every position a span of 1, so items
        // fill four per row: indices 0 to 3 make the first row and index 4 starts the second.
        layoutManager = new GridLayoutManager(mActivity, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRec.setLayoutManager(layoutManager);
        mAdapter = new ServiceAdapter(mData, new BaseRecAdapter.AdapterListener<ServiceBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ServiceBean> baseHolder, int position) {
                // position indexes mData directly, which holds because the adapter was built on
                // this same list.
                ServiceBean mItem = mData.get(position);
                Intent intent = new Intent(mActivity, ServiceDetailActivity.class);
                // The whole channel item is passed under the key "data" for ServiceDetailActivity
                // to read.
                intent.putExtra("data", mItem);
                mActivity.startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ServiceBean> baseHolder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);

        // This runs last because its callback clears mData and calls
        // mAdapter.notifyDataSetChanged, so both must already exist.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes score, level and fan count each time the screen returns to the foreground.
        loadUserState();
    }

    /**
     * Posts the current user id and merges the returned user's score, level and fsNum into
     * MyApplication.cUser, leaving every other field of the shared user untouched. Nothing changes
     * when the response has no info or when no user is held locally. Failures are only logged.
     */
    private void loadUserState() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mContext).post("http://api.newsapp.example/portal/frontAPI/achieveUserState", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String strResponse) {
                super.onResponse(call, strResponse);
                Gson gson = new Gson();
                // The TypeToken keeps the generic NetBean<User> type, so Gson builds a User for
                // info instead of a map.
                NetBean<User> resBean = gson.fromJson(strResponse,
                        new TypeToken<NetBean<User>>() {}.getType());

                User mUser = resBean.getInfo();
                if(mUser != null && MyApplication.cUser != null) {
                    MyApplication.cUser.setScore(mUser.getScore());
                    MyApplication.cUser.setLevel(mUser.getLevel());
                    MyApplication.cUser.setFsNum(mUser.getFsNum());
                    // freshUser re-reads MyApplication.cUser, so the merged values reach the
                    // header.
                    freshUser();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                LogUtils.w(e.getMessage());
            }
        });
    }

    /**
     * Repaints the header from MyApplication.cUser. Glide loads the avatar with a circle crop and
     * falls back to the default icon on error, and the nickname and masked phone follow. With no
     * user it shows the default icon and fixed signed-out texts.
     */
    private void freshUser() {
        mCUser = MyApplication.cUser;
        if (mCUser != null) {
            Glide.with(mActivity)
                    .load(mCUser.getHeadIcon())
                    .apply(new RequestOptions()
                            .error(R.drawable.icon_man)
                            .circleCrop())
                    .into(mIcon);
            mName.setText(mCUser.getNickName());
            String mPhone=mCUser.getPhone();
            // Only an 11-character number is masked, keeping the first 3 and last 4 characters, so
            // 12345678901 becomes 123****8901. A null number or any other length shows the
            // unbound-phone text instead.
            if (mPhone != null && mPhone.length() == 11)
                mDes.setText(mPhone.substring(0, 3) + "****" + mPhone.substring(7, 11));
            else
                mDes.setText("用户未绑定手机号");
        } else {
            mIcon.setImageResource(R.drawable.icon_man);
            mName.setText("未登录");
            mDes.setText("手机号");
        }
    }

    /**
     * Dispatches clicks by view id. Cases guarded by UserManager.isLoginOr2login() start their
     * screen only when that call returns true. Download, invite code, settings and feedback open
     * without the check, and mine_scroll does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gift:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, FollowByActivity.class));
                }
                break;
            case R.id.download:
                startActivity(new Intent(mActivity, DownloadActivity.class));
                break;
            case R.id.mine_scroll:
                break;
            case R.id.mine_icon:
                if (UserManager.isLoginOr2login()) {
                    // The avatar is passed as a shared element under the transition name from
                    // daily_sign_tra_name, so the next screen can animate from it. The sign entry
                    // below reuses the same avatar and name.
                    startActivity(new Intent(mActivity, UserInfoActivity.class),
                            ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity,
                                    mIcon, getString(R.string.daily_sign_tra_name)).toBundle());
                }
                break;
            case R.id.mine_sign:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, SignActivity.class),
                            ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity,
                                    mIcon, getString(R.string.daily_sign_tra_name)).toBundle());
                }
                break;
            case R.id.mine_join:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, AdJoinActivity.class));
                }
                break;
            case R.id.mine_invite_code:
                startActivity(new Intent(mActivity, InviteActivity.class));
                break;
            case R.id.mine_invite:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, InviteCodeActivity.class));
                }
                break;
            case R.id.mine_order:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, OrderActivity.class));
                }
                break;
            case R.id.mine_history:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, HistoryActivity.class));
                }
                break;
            case R.id.mine_collect:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, CollectActivity.class));
                }
                break;
            case R.id.mine_wallet:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, WallectActivity.class));
                }
                break;
            case R.id.mine_open:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, FocusedActivity.class));
                }
                break;
            case R.id.mine_setting:
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.mine_feedback:
                startActivity(new Intent(mActivity, FeedbackActivity.class));
                break;
            case R.id.mine_broke:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, BrokeActivity.class));
                }
                break;
        }
    }

    /**
     * Opens the share panel with the app name, description, logo and download page. Only a
     * completed share triggers the inviteFriend request carrying the user id. Its reply is
     * ignored, and so are share errors and cancels.
     */
    private void invite() {
        OnekeyShare oks = new OnekeyShare();
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //成功
                HashMap<String, String> map = new HashMap<>();
                map.put("appuserId", UserManager.getUserId());
                HttpUtls.getInstance(mContext).post("http://api.newsapp.example/portal/frontAPI/inviteFriend", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String strResponse) {
                        super.onResponse(call, strResponse);
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name));
        oks.setTitleUrl("http://share.mediahub.example/app/plug-in-ui/project/download/index.html");
        oks.setText(getString(R.string.app_des));
        oks.setImageUrl("http://cdn.newsapp.example:8082/portal/static/images/logo.png");
        oks.setUrl("http://share.mediahub.example/app/plug-in-ui/project/download/index.html");
        oks.setComment(getString(R.string.app_des));
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://share.mediahub.example/app/plug-in-ui/project/download/index.html");
        oks.show(mActivity);
    }

    /**
     * Fetches the channel list with an empty parameter map and replaces mData with it. A response
     * without info keeps the previous items. mineService is shown only while mData holds at least
     * one item, so an empty list hides the section, while a failed request leaves it as it was.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mContext).post("http://api.newsapp.example/portal/frontAPI/achieveFindChannelList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String strResponse) {
                super.onResponse(call, strResponse);
                Gson gson = new Gson();
                NetBean<List<ServiceBean>> resBean = gson.fromJson(strResponse, new TypeToken<NetBean<List<ServiceBean>>>() {
                }.getType());

                List<ServiceBean> mItems = resBean.getInfo();
                if (mItems != null) {
                    // Clearing and then adding keeps the list instance the adapter holds.
                    mData.clear();
                    mData.addAll(mItems);
                    mAdapter.notifyDataSetChanged();
                }

                if (mData.size() > 0) {
                    mineService.setVisibility(View.VISIBLE);
                } else {
                    mineService.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    @Override
    public void onUserChange(User mUser) {
        super.onUserChange(mUser);
        // Keeps the header in step when the signed-in user changes elsewhere.
        freshUser();
    }
}
