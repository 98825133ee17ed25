// Stand-in for ShareSDK (not served): a share / sign-in platform. Its app and SDK are not here, so it is never
// installed nor signed in, and every share or sign-in reports failure to the listener (never success).
package cn.sharesdk.framework;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        // Nothing is sent, so the content is not kept.
        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
        }
    }

    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return new PlatformDb(getName());
    }

    public boolean isClientValid() {
        return false;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void SSOSetting(boolean disabled) {
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    void fail(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException(getName() + " is not available"));
        }
    }
}
