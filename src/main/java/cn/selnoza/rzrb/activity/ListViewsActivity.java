/*
 * Shows one channel's list. The launching intent carries a "param" string of the form name@@id,
 * which is split into a toolbar title and a numeric channel id. The id is passed to a
 * FragmentListViews placed in the realtabcontent container. The fragment is rebuilt when an
 * activity started with request code 10001 returns result code 1.
 */
package cn.selnoza.rzrb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.fragment.FragmentListViews;
import cn.selnoza.rzrb.util.CommonUtil;

public class ListViewsActivity extends AppCompatActivity {
	private int channelId;
	private String channelName;

	private Toolbar mToolbar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setParam must run before initView, because the toolbar title and the fragment arguments
		// both read the fields it fills.
		setParam();
		setContentView(R.layout.activity_listviews );
		initView();
	}

	public void setParam() {
		Intent intent = this.getIntent();
		// The string must contain "@@" followed by an integer; for example "News@@12" gives
		// channelName "News" and channelId 12.
		String[] params = intent.getExtras().getString("param").split("@@");
		channelName = params[0];
		channelId = Integer.parseInt(params[1]);
		// An id of 0 only shows a toast; setup continues and the fragment still receives 0.
		if (channelId == 0) {
			Toast.makeText(this, "程序异常，请稍后再试", Toast.LENGTH_SHORT).show();
		}
	}

	private void initView() {
		mToolbar = (Toolbar) findViewById(R.id.navigationbar);
		mToolbar.setTitle("");
		setSupportActionBar(mToolbar);
		TextView toolbarTitleView = (TextView)mToolbar.findViewById(R.id.navigationTitle);
		toolbarTitleView.setText(channelName);
		showFragment();
	}

	public void showFragment() {
		FragmentListViews channelFrame = new FragmentListViews();
		Bundle bundle = new Bundle();
		bundle.putInt("channelid", channelId);
		channelFrame.setArguments(bundle);
		// Each call builds a fresh fragment and replaces whatever the container held, which is how
		// onActivityResult reloads the list. commitAllowingStateLoss lets the commit go through
		// even after the activity's state has been saved.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.realtabcontent, channelFrame)
				.commitAllowingStateLoss();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 10001:
				if (resultCode == 1) {
					showFragment();
				}
				break;
			default:
				break;
		}
	}




	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				CommonUtil.activityFinishToRight(this);
				break;
		}
		return true;
	}
}
