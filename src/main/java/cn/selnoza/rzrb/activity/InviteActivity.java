/*
 * Invitation screen with two share buttons. The QQ button shares directly through the QQ platform,
 * and the WeChat button runs the one-key share fixed to the WeChat platform. Both use the same
 * invitation link, with the user id appended when logged in and an empty query otherwise. Both
 * also send the same title, text and logo image.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.manager.UserManager;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class InviteActivity extends BaseActivity {
    ImageView mTitleLeft;
    TextView mTitleName;
    ImageView mTitleRightIcon;
    TextView mTitleRight;
    ConstraintLayout mTitle;
    TextView mInviteTitle;
    ImageView mWechat;
    ImageView mQq;
    LinearLayout mKind;
    ImageView mBg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initData() {
        super.initData();
        // The top bar gets an empty title.
        initTop("");
    }

    /**
     * Only the qq and wechat ids are handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qq:
                shareQQ();
                break;
            case R.id.wechat:
                shareWechat();
                break;
        }
    }

    /**
     * Shares straight through the platform object, so no share panel appears.
     */
    private void shareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mActivity.getString(R.string.invite));
        if (UserManager.isLogin()) {
            sp.setTitleUrl("http://cp.newsportal.example:8082/portal/static/share/index.html#/share?appuserId=" + UserManager.getUserId());
        } else {
            sp.setTitleUrl("http://cp.newsportal.example:8082/portal/static/share/index.html#/share?");
        }
        sp.setText(mActivity.getResources().getString(R.string.invte_des));
        sp.setImageUrl("http://cp.newsportal.example:8082/portal/static/images/logo.png");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    private void shareWechat() {
        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.disableSSOWhenAuthorize();
        onekeyShare.setTitle(mActivity.getString(R.string.invite));
        // This path sets the link with setUrl, while the QQ path uses setTitleUrl.
        if (UserManager.isLogin()) {
            onekeyShare.setUrl("http://cp.newsportal.example:8082/portal/static/share/index.html#/share?appuserId=" + UserManager.getUserId());
        } else {
            onekeyShare.setUrl("http://cp.newsportal.example:8082/portal/static/share/index.html#/share?");
        }
        onekeyShare.setText(mActivity.getResources().getString(R.string.invte_des));
        onekeyShare.setImageUrl("http://cp.newsportal.example:8082/portal/static/images/logo.png");
        // Setting a platform sends the share directly to it instead of listing platforms to choose
        // from.
        onekeyShare.setPlatform(Wechat.NAME);
        onekeyShare.show(this);
    }
}
