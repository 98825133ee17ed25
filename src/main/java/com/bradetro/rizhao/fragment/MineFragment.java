/*
 * Builds the profile tab: the avatar, nickname and masked phone of MyApplication.cUser, a
 * four-column grid of service entries fetched from the server, and menu rows that open other
 * screens. initData draws the user once, registers a network listener, wires the grid and starts
 * the service-list request. onResume and each switch to mobile or Wi‑Fi call loadUserState, which
 * copies score, level and fsNum from the server into the shared cUser and redraws. onUserChange
 * also redraws, so freshUser is the one place that maps cUser onto the header views.
 */
package com.bradetro.rizhao.fragment;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.InviteCodeActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bradetro.rizhao.MyApplication;
import com.bradetro.rizhao.activity.BrokeListActivity;
import com.bradetro.rizhao.activity.CollectActivity;
import com.bradetro.rizhao.activity.DownloadActivity;
import com.bradetro.rizhao.activity.FeedbackActivity;
import com.bradetro.rizhao.activity.FocusedActivity;
import com.bradetro.rizhao.activity.FollowByActivity;
import com.bradetro.rizhao.activity.HistoryActivity;
import com.bradetro.rizhao.activity.ServiceDetailActivity;
import com.bradetro.rizhao.activity.SettingActivity;
import com.bradetro.rizhao.activity.UserInfoActivity;
import com.bradetro.rizhao.activity.VipActivity;
import com.bradetro.rizhao.activity.rec.BaseRecAdapter;
import com.bradetro.rizhao.adapter.ServiceAdapter;
import com.bradetro.rizhao.bean.NetBean;
import com.bradetro.rizhao.bean.ServiceBean;
import com.bradetro.rizhao.bean.User;
import com.bradetro.rizhao.manager.UserManager;
import com.bradetro.rizhao.receiver.NetReceiver;
import com.bradetro.rizhao.receiver.NetworkStateHelper;
import com.bradetro.rizhao.utils.HttpUtls;
import com.bradetro.rizhao.utils.LogUtils;
import com.bradetro.rizhao.views.TextImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MineFragment extends BaseFragment {


    /**
     * Filled by MineFragment_ViewBinding; mIcon is also the shared element in the transition to
     * UserInfoActivity.
     */
    ImageView mIcon;
    Unbinder unbinder;
    TextView mDes;
    TextImageView mName;
    LinearLayout mSign;
    RecyclerView mRec;


    private GridLayoutManager layoutManager;
    /**
     * Backing list for the service grid. loadData refills this same object in place, and the item
     * click handler reads from it by adapter position, so it is not reassigned after initData.
     */
    private List<ServiceBean> mData;
    private ServiceAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * freshUser runs first and writes to the bound header views. mData and mAdapter are created
     * before loadData, so its callback has a list and an adapter to update.
     */
    @Override
    protected void initData() {
        freshUser();
        // Reconnecting over mobile or Wi‑Fi reloads the user state, and on mobile a notice is
        // shown first. Losing the connection does nothing.
        NetworkStateHelper.INSTANCE.register(new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToMobile() {
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                loadUserState();
            }

            @Override
            public void onChangeToWifi() {
                loadUserState();
            }

            @Override
            public void onDisconnected() {
            }
        });
        mData = new ArrayList<>();
        layoutManager = new GridLayoutManager(mActivity, 4);
        // Every position takes one of the four spans, so items fill rows of four and no cell spans
        // the full width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRec.setLayoutManager(layoutManager);
        mAdapter = new ServiceAdapter(mData, new BaseRecAdapter.AdapterListener<ServiceBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ServiceBean> holder, int position) {
                // Opens the detail screen and passes the tapped ServiceBean under the "data"
                // extra.
                ServiceBean serviceBean = mData.get(position);
                Intent intent = new Intent(mActivity, ServiceDetailActivity.class);
                intent.putExtra("data", serviceBean);
                mActivity.startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ServiceBean> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        loadData();
    }

    /**
     * Reloads score, level and fsNum each time the tab resumes, so changes made on other screens
     * show when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUserState();
    }

    /**
     * Posts the current user id. On success it copies only score, level and fsNum into
     * MyApplication.cUser and then redraws, and the other fields of cUser keep their values.
     */
    private void loadUserState() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mContext).post("http://app.newsportal.example/rizhao/frontAPI/achieveUserState", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                NetBean<User> netBean = new Gson().fromJson(string, new TypeToken<NetBean<User>>() {
                }.getType());
                User info = netBean.getInfo();
                // Nothing is updated when the server returns no info, or when no user is held
                // locally, for example after logging out while the request was running.
                if (info == null || MyApplication.cUser == null) {
                    return;
                }
                MyApplication.cUser.setScore(info.getScore());
                MyApplication.cUser.setLevel(info.getLevel());
                MyApplication.cUser.setFsNum(info.getFsNum());
                freshUser();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failure is only logged, and the header keeps its current values.
                LogUtils.w(e.getMessage());
            }
        });
    }

    /**
     * Copy of the MyApplication.cUser reference, taken by the last freshUser call.
     */
    private User mCUser;

    /**
     * Draws the header from MyApplication.cUser: avatar, nickname and phone when a user is
     * present, otherwise the default icon and fixed placeholder texts.
     */
    private void freshUser() {
        mCUser = MyApplication.cUser;
        if (mCUser != null) {
            // Loads the avatar cropped to a circle, and shows the default icon if loading fails.
            Glide
                    .with(mActivity)
                    .load(mCUser.getHeadIcon())
                    .apply(new RequestOptions()
                            .error(R.drawable.icon_man)
                            .circleCrop()
                    )
                    .into(mIcon);
            mName.setText(mCUser.getNickName());
            String phone = mCUser.getPhone();
            // Only an 11-character phone is masked: the first three and last four characters are
            // kept and the middle four replaced, so "abcdefghijk" shows as "abc****hijk". Any
            // other length shows the unbound-phone message.
            if (phone.length() == 11) {
                String left = phone.substring(0, 3);
                String right = phone.substring(7, 11);
                String ph = left + "****" + right;
                mDes.setText(ph);
            } else {
                mDes.setText("用户未绑定手机号");
            }
        } else {
            mIcon.setImageResource(R.drawable.icon_man);
            mName.setText("未登录");
            mDes.setText("手机号");
        }
    }

    /**
     * Redraws the header whenever the current user changes.
     */
    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        freshUser();
    }


    /**
     * Click handler for the views bound in MineFragment_ViewBinding, dispatched by view id.
     * Entries that need an account open their screen only when UserManager.isLoginOr2login()
     * returns true, while setting, feedback and download always open.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_icon:
            case R.id.mine_sign:
                //个人详情
                if (UserManager.isLoginOr2login()) {
                    // Passes mIcon as a shared element under the daily_sign_tra_name transition
                    // name, so the avatar animates into UserInfoActivity.
                    startActivity(new Intent(mActivity, UserInfoActivity.class),
                            ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, mIcon, getString(R.string.daily_sign_tra_name)).toBundle());
                }
                break;
            case R.id.mine_open:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, FocusedActivity.class));
                }
                break;
            case R.id.mine_invite_code:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, InviteCodeActivity.class));
                }
                break;
            case R.id.mine_setting:
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.mine_feedback:
                startActivity(new Intent(mActivity, FeedbackActivity.class));
                break;
            case R.id.score:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, VipActivity.class));
                }
                break;
            case R.id.mine_broke://我的爆料
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, BrokeListActivity.class));
                }
                break;
            case R.id.mine_history:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, HistoryActivity.class));
                }
                break;
            case R.id.mine_collect://我的收藏
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, CollectActivity.class));
                }
                break;
            case R.id.gift:
                if (UserManager.isLoginOr2login()) {
                    startActivity(new Intent(mActivity, FollowByActivity.class));
                }
                break;
            case R.id.download:
                //本地收藏
                startActivity(new Intent(mActivity, DownloadActivity.class));
                break;
        }
    }


    private void invite() {
        //分享
        OnekeyShare oks = new OnekeyShare();
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                HashMap<String, String> params = new HashMap<>();
                params.put("appuserId", UserManager.getUserId());
                HttpUtls.getInstance(mContext).post("http://app.newsportal.example/rizhao/frontAPI/inviteFriend", params, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String string) {
                        super.onResponse(call, string);
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                    }
                }); //回调信息，可以在这里获取详细的分享渠道和状态
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(getString(R.string.app_name));
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("http://share.mediahub.example/cmzk/plug-in-ui/project/download/index.html");
        // text是分享文本，所有平台都需要这个字段
        oks.setText(getString(R.string.app_des));
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setImageUrl("http://share.mediahub.example/cmzk/plug-in-ui/project/download/img/logo.png");
        oks.setUrl("http://share.mediahub.example/cmzk/plug-in-ui/project/download/index.html");
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(getString(R.string.app_des));
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://share.mediahub.example/cmzk/plug-in-ui/project/download/index.html");
        // 启动分享GUI
        oks.show(mActivity);
    }


    /**
     * Requests the service channel list with no parameters and replaces the grid's contents. A
     * response without info leaves the current items, and a failure goes only to the base
     * callback.
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtls.getInstance(mContext).post("http://app.newsportal.example/rizhao/frontAPI/achieveFindChannelList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String string) {
                super.onResponse(call, string);
                NetBean<List<ServiceBean>> bean = new Gson().fromJson(string, new TypeToken<NetBean<List<ServiceBean>>>() {
                }.getType());
                List<ServiceBean> info = bean.getInfo();
                // Clearing and refilling in place keeps the list the adapter was given, and
                // notifyDataSetChanged then redraws every cell.
                if (info != null) {
                    mData.clear();
                    mData.addAll(info);
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }
}
