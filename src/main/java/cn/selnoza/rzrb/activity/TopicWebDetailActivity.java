/*
 * Activity that inflates activity_topic_web_detail itself in onCreate, while getLayoutId returns
 * 0.
 */
package cn.selnoza.rzrb.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.selnoza.rzrb.R;

public class TopicWebDetailActivity extends BaseActivity {
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_web_detail);
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

}
