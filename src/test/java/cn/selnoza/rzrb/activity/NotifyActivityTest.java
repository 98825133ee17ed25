/*
 * Opens the notice list from the settings screen and waits for the two notices the server returns.
 * The test then taps the second notice and checks that its detail screen shows the title and loads
 * the notice page in the inner WebView.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.R;

/** Setting opens the notices; a notice opens its page under its title. */
@RunWith(RobolectricTestRunner.class)
public class NotifyActivityTest extends NewsTestBase {

    @Test
    public void listsNoticesAndOpensOne() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The notify row starts NotifyActivity, which is built here from the recorded intent.
        setting.findViewById(R.id.set_notify).performClick();
        NotifyActivity list = Robolectric.buildActivity(NotifyActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        RecyclerView rec = list.findViewById(R.id.recyclerView);
        // Notices are listed in server order, each row showing only its title.
        await("notices", () -> AppServer.texts(rec).equals("关于客户端12月版本更新的通知\n客户端用户协议更新公告\n"));

        // The second row is the agreement notice, whose title the detail screen must show.
        rec.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        NotifyDetailActivity detail = Robolectric.buildActivity(NotifyDetailActivity.class, next).setup().get();
        assertEquals("客户端用户协议更新公告", ((TextView) detail.findViewById(R.id.title_name)).getText().toString());
        WebView inner = (WebView) ((ViewGroup) detail.findViewById(R.id.web)).getChildAt(0);
        // The inner WebView, first child of the web container, loads the notice's page URL.
        assertEquals("http://cp.newsapp.example:8082/portal/static/notice/1.html", shadowOf(inner).getLastLoadedUrl());
    }
}
