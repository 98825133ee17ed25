package cn.selnoza.rzrb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.selnoza.rzrb.activity.BaseActivity;
import cn.selnoza.rzrb.bean.User;
import cn.selnoza.rzrb.receiver.NetReceiver;
import cn.selnoza.rzrb.receiver.NetworkStateHelper;

/**
 * Inflates getLayoutId(), binds the views through the fragment's _ViewBinding and then calls
 * initData. mActivity is the hosting BaseActivity; mContext is the context that tags this
 * fragment's requests.
 */
public abstract class BaseFragment extends Fragment {
    public BaseActivity mActivity;
    protected Context mContext;
    public int curPager;
    private Unbinder mBind;
    private NetReceiver.IOnNetworkStateChangedListener mNetListener;

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * Page to request next: curPager 0 gives "1", as in BaseActivity.
     */
    public String getLoadpager() {
        return curPager + 1 + "";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof BaseActivity)
            mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * initData runs here, after getView() is set, so both bound fields and Kotlin synthetic
     * views are available.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBind = ButterKnife.bind(this, view);
        initData();
    }

    /**
     * Registers this fragment's network listener with NetworkStateHelper. onDestroyView takes it
     * off again, so a view that initData builds again listens once.
     */
    protected void registerNetListener(NetReceiver.IOnNetworkStateChangedListener listener) {
        mNetListener = listener;
        NetworkStateHelper.INSTANCE.register(listener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkStateHelper.INSTANCE.unregister(mNetListener);
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
    }

    /**
     * Called by BaseActivity.onUserChange when the signed-in user changes.
     */
    public void onUserChange(User user) {
    }
}
