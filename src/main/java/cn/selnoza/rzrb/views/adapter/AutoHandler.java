/*
 * Moves a ViewPager to the next page every AUTO_TIME milliseconds (8000) using message 100. start
 * schedules the message only if none is pending. stop sets a flag and clears pending messages, so
 * a message that still arrives removes itself instead of rescheduling.
 */
package cn.selnoza.rzrb.views.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;

public class AutoHandler extends Handler {
	public static int AUTO_TIME = 800*10;
	private ViewPager pager;
	private boolean stopHandle;

	public AutoHandler(ViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 自动翻到下一页，到最后一页后回到第一页
		switch (msg.what) {
		case 100:
			if (!stopHandle) {
				sendEmptyMessageDelayed(100, AUTO_TIME);
				int current = pager.getCurrentItem();
				// With three pages, item 2 wraps to 0; the adapter must be set.
				current = current + 1 < pager.getAdapter().getCount() ? current + 1
						: 0;
				pager.setCurrentItem(current);
			} else {
				removeMessages(100);
			}
			break;
		default:
			removeMessages(100);
			break;
		}
	}

	public void start() {
		stopHandle = false;
		if (!hasMessages(100)) {
			sendEmptyMessageDelayed(100, AUTO_TIME);
		}
	}

	public void stop() {
			stopHandle=true;
			while(hasMessages(100)){
				removeMessages(100);
			}
	}
}
