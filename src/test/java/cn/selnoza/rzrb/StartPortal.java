package cn.selnoza.rzrb;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.selnoza.rzrb.activity.MainActivity;
import cn.selnoza.rzrb.activity.StartActivity;
import cn.selnoza.rzrb.data.SystemPreferenceService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start of the older version: the stub server, then RzrbApplication, StartActivity (the guide pages of
 * the first run, then the start ad), its MainActivity with the five tabs (and the text of each tab's page), and the
 * user centre. Prints each screen's texts and writes its PNG under target/start/ (portal-*). Run: mvn -B test -Dtest=StartPortal (not in the default run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RzrbApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartPortal {
    private static final String[] TABS = {"首页", "日报·晨刊", "朋友圈", "便民", "我的"};

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        // The older classes' site is the host their login posts to; the http proxy takes it to the server.
        new SystemPreferenceService(RuntimeEnvironment.getApplication()).saveAppSite("http://app.portal.example");
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    @Test
    public void start() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppServer.await(() -> false);
        StartApp.show("portal-1-guide", start.getWindow().getDecorView());
        ViewPager guide = start.findViewById(R.id.tipViewPager);
        guide.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        guide.getChildAt(guide.getChildCount() - 1).findViewById(R.id.tipButton).performClick();
        AppServer.await(() -> false);
        StartApp.show("portal-2-ad", start.getWindow().getDecorView());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(start).getNextStartedActivity();
        System.out.println("== started " + next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppServer.await(() -> false);
        StartApp.show("portal-3-ad", main.getWindow().getDecorView());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        RadioGroup tabs = main.findViewById(R.id.rdg_tabhost);
        for (int i = 0; i < TABS.length; i++) {
            tabs.getChildAt(i).performClick();
            AppServer.await(() -> false);
            StartApp.show("portal-" + (4 + i) + "-" + TABS[i], main.getWindow().getDecorView());
            // The WebView draws nothing here: the text of its page, fetched through the proxy setting.
            String page = AppServer.page(AppServer.shownTab(main).getUrl());
            System.out.println("== page of " + TABS[i] + ":\n" + page.replaceAll("<title>.*</title>", "").replaceAll("<(p|h1|h2)>", "\n").replaceAll("<[^>]+>", "").trim());
        }
        main.findViewById(R.id.drawerRightBtn).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StartApp.show("portal-9-user-centre", main.getWindow().getDecorView());
    }
}
