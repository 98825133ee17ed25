/*
 * Builds the user-centre side menu. Its rows open push history, favourites, comments, the invite
 * page and the invited page, and every row except push history first checks
 * AsyncHttpUtil.hasLogin, opening the login screen if the user is not logged in. The header is
 * driven by the "customerName" cookie: refreshLogin shows the name and the edit area when the
 * cookie exists, and a login prompt otherwise. The public click* methods take a View and are not
 * registered as listeners in this class. Logout asks for confirmation, calls the server, and on
 * err 0 ends the session and refreshes the header.
 */
package cn.selnoza.rzrb.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.BaoLiaoActivity;
import cn.selnoza.rzrb.activity.CommonWebViewActivity;
import cn.selnoza.rzrb.activity.ListViewActivity;
import cn.selnoza.rzrb.activity.PushHistoryActivity;
import cn.selnoza.rzrb.activity.UserLoginActivity;
import cn.selnoza.rzrb.activity.UserModActivity;
import cn.selnoza.rzrb.util.AsyncHttpUtil;
import cn.selnoza.rzrb.util.CommonUtil;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心
 */
public class FragmentRight extends Fragment implements  View.OnClickListener{
	/**
	 * Shared by the onClick branches; the invited branch and the click* methods use local intents
	 * instead.
	 */
	private Intent intent;
	private ProgressDialog waitDialog;
	private TextView customerNameView;
	private View layoutCustomerModView;
	private View slideMenuItemPushHistory;
	private View slideMenuItemFavorite;
	private View slideMenuItemComment;
	private View slideMenuItemInvite;
	private View slideMenuItemInvited;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_right, container, false);
		
		customerNameView = (TextView)view.findViewById(R.id.txt_customerName);
		layoutCustomerModView= view.findViewById(R.id.layout_customerMod);
		
		slideMenuItemPushHistory = view.findViewById(R.id.slidemenu_item_push);
		slideMenuItemPushHistory.setOnClickListener(this);
		slideMenuItemFavorite = view.findViewById(R.id.slidemenu_item_favorite);
		slideMenuItemFavorite.setOnClickListener(this);
		slideMenuItemComment = view.findViewById(R.id.slidemenu_item_comment);
		slideMenuItemComment.setOnClickListener(this);
		slideMenuItemInvite = view.findViewById(R.id.slidemenu_item_invite);
		slideMenuItemInvite.setOnClickListener(this);
        // slideMenuItemInvite is reassigned to the invited row. Each row gets the listener before
        // the variable moves on, so both rows respond, and afterwards the field refers to the
        // invited row.
        slideMenuItemInvite = view.findViewById(R.id.slidemenu_item_invited);
        slideMenuItemInvite.setOnClickListener(this);
		
		// Runs on every view creation, so the header matches the current cookie.
		refreshLogin();
		
		return view;
	}

	@Override
	public void onClick(View v) {
	  // Branches are chosen by view id, and every target screen opens with the same
	  // slide-from-right animation.
	  if(v.getId() == R.id.slidemenu_item_push){
		  intent = new Intent(getActivity(), PushHistoryActivity.class);
		  startActivity(intent);
		  getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
		}else if(v.getId() == R.id.slidemenu_item_favorite){
			if(!AsyncHttpUtil.hasLogin()){
				showLoginActivity();
			}else {
				intent = new Intent(getActivity(), ListViewActivity.class);
				String title = "我的收藏";
				// Favourites and comments send identical extras (null head and ads URLs, needLogin
				// true); only the title and list URL differ.
				String headLineUrl = null;
				String adsUrl = null;
				String listUrl = CommonUtil.getSite() + "/app/favorite_listNews.action?";
				boolean needLogin = true;
				intent.putExtra("title", title);
				intent.putExtra("headUrl", headLineUrl);
				intent.putExtra("adsUrl", adsUrl);
				intent.putExtra("listUrl", listUrl);
				intent.putExtra("needLogin", needLogin);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			}
		}else if(v.getId() == R.id.slidemenu_item_comment){
			if(!AsyncHttpUtil.hasLogin()){
				showLoginActivity();
			}else {
			  intent = new Intent(getActivity(), ListViewActivity.class);
			  String title = "我的评论";
			  String headUrl = null;
			  String adsUrl = null;
			  String listUrl = CommonUtil.getSite() + "/app/comment_listNews.action?";
			  boolean needLogin = true;
			  intent.putExtra("title", title);
			  intent.putExtra("headUrl", headUrl);
			  intent.putExtra("adsUrl",adsUrl);
			  intent.putExtra("listUrl", listUrl);
			  intent.putExtra("needLogin",needLogin);
			  startActivity(intent);
			  getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			}
		}else if(v.getId() == R.id.slidemenu_item_invite){
			if(!AsyncHttpUtil.hasLogin()){
				showLoginActivity();
			}else {
				// The fields in param are separated by "@@". Splitting "邀请好友@@url@@@@1" gives the
				// title, the URL, an empty field and "1". The invited branch sends 0 in the last
				// field.
				String param = "邀请好友@@"+CommonUtil.getSite() + "/app/customer_invite.action@@@@1";
				intent = new Intent(getActivity(), CommonWebViewActivity.class);
				intent.putExtra("param", param);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			}
		}else if(v.getId() == R.id.slidemenu_item_invited){
			 if(!AsyncHttpUtil.hasLogin()){
				 showLoginActivity();
			 }else {
				String param = "我的邀请人@@"+CommonUtil.getSite() + "/app/customer_invited.action@@@@0";
				Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
				intent.putExtra("param", param);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
		      }
		}
	}
	

	
	/**
	 * A logged-in user goes to profile editing; anyone else goes to the login screen.
	 */
	public void clickLogin(View view){
		if(AsyncHttpUtil.hasLogin()){
			clickCustomerMod(view);
		}else{
			showLoginActivity();
		}
	}
	
	/**
	 * Only the positive button calls logout; the negative button just cancels the dialog.
	 */
	public void clickLogout(View view){
		 new AlertDialog.Builder(getActivity())
         .setTitle("提示")
         .setMessage("您确定要退出登陆吗？")
         .setPositiveButton("确定",new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            logout();
          }
          })
          .setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.cancel();
        }})
      .show();
	}
	
	public void clickCustomerMod(View view){
		Intent intent = new Intent(getActivity(), UserModActivity.class);
		// The activity's startActivityForResult is used with request code 10021, shared with
		// showLoginActivity, so the result goes to the host activity rather than this fragment.
		getActivity().startActivityForResult(intent, 10021);
		getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
	
	public void refreshLogin(){
		// The cookie alone decides the header; a null value means no name is stored.
		String cookieName = AsyncHttpUtil.getCookieValue("customerName");
		if(cookieName != null){
			customerNameView.setText(cookieName);
			
			layoutCustomerModView.setVisibility(View.VISIBLE);
		}else{
			customerNameView.setText("点击登陆");
			
			layoutCustomerModView.setVisibility(View.GONE);
		}
	}
	
	public void showLoginActivity(){
		Intent intent = new Intent(getActivity(), UserLoginActivity.class);
		intent.putExtra("title", "用户登录");
		getActivity().startActivityForResult(intent, 10021);
		getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
	
	public void logout(){
		// The dialog is created before the request so that onStart can show it and onFinish can
		// dismiss it on every outcome.
		waitDialog = CommonUtil.genWaitDialog(getActivity());
		waitDialog.setMessage("用户正在登出...");
		String url = CommonUtil.getSite() + "/app/customer_hlogout.action";
		AsyncHttpUtil.get(url,  new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
      				waitDialog.show();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers,
              Throwable throwable, JSONObject errorResponse) {
                Toast.makeText(getActivity(), "退出异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
              try {
                int err = response.getInt("err");
                // txt is read before err is checked, so a response without txt fails into the
                // catch block even when err is 0.
                String txt = response.getString("txt");
                if (err == 0) {
                  //清除session
                  CommonUtil.holdSession.logout(CommonUtil.mContext);
                  //更新
                  refreshLogin();
                } else {
                  Toast.makeText(getActivity(), txt, Toast.LENGTH_SHORT).show();
                }
              } catch (JSONException e) {
                      // A malformed response gets the same message as a network failure.
                      Toast.makeText(getActivity(), "退出异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFinish() {
      				waitDialog.dismiss();
            }
        }, true);
	}
	
	public void clickBaoliao(View view){
	    Intent intent = new Intent(getActivity(), BaoLiaoActivity.class);
	    // Unlike the login and profile screens, this uses the fragment's own
	    // startActivityForResult with CommonUtil.REQUESTCODE_BAOLIAO, so the result is routed back
	    // to this fragment.
	    startActivityForResult(intent, CommonUtil.REQUESTCODE_BAOLIAO);
	    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
}
