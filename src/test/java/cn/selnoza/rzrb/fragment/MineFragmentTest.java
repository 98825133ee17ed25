/*
 * Hosts MineFragment in a DeviceInfoActivity and walks it from logged out to logged in, against an
 * AppServer started before the test and stopped after it. The single test first checks the
 * four-cell service grid, and that a cell opens ServiceDetailActivity carrying its ServiceBean. It
 * then checks that the collect entry sends a logged-out user to LoginActivity. After a phone login
 * and a pause/resume of the host, the header must show the user's name, the masked phone and the
 * refreshed score. The collect and setting entries must then open their own screens.
 */
package cn.selnoza.rzrb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.MyApplication;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.CollectActivity;
import cn.selnoza.rzrb.activity.DeviceInfoActivity;
import cn.selnoza.rzrb.activity.LoginActivity;
import cn.selnoza.rzrb.activity.ServiceDetailActivity;
import cn.selnoza.rzrb.activity.SettingActivity;
import cn.selnoza.rzrb.bean.ServiceBean;

/** The Mine tab asks for a login, shows the user after a phone login, its services and entries. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() throws Exception {
        // start comes before consent and before any activity is built; stop in tearDown pairs with
        // it for each test.
        AppServer.start();
        AppServer.consent();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /** The text a TextImageView draws (it keeps it to itself). */
    private static String drawn(View view) {
        // The field is looked up by name through reflection, so renaming that field in
        // TextImageView breaks this helper at run time, not at compile time.
        return ReflectionHelpers.getField(view, "text");
    }

    @Test
    public void showsUserAfterPhoneLoginWithServicesAndEntries() throws Exception {
        // MainActivity hosts the tab; any BaseActivity does.
        ActivityController<DeviceInfoActivity> controller = Robolectric.buildActivity(DeviceInfoActivity.class).setup();
        DeviceInfoActivity host = controller.get();
        MineFragment fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        RecyclerView grid = view.findViewById(R.id.mine_rec);
        // The child count counts laid-out cells, so it reaches 4 only after the services answer
        // has arrived and the grid has laid it out.
        assertTrue(AppServer.await(() -> grid.getChildCount() == 4));
        assertEquals("未登录", drawn(view.findViewById(R.id.name)));
        assertTrue(AppServer.texts(grid).contains("快递查询"));

        grid.getChildAt(1).performClick();
        Intent service = shadowOf(host).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("快递查询", ((ServiceBean) service.getSerializableExtra("data")).getTitle());

        // Logged out, collections ask for a login.
        ShadowLooper.idleMainLooper();
        // The login intent is read from the application's shadow rather than the host's, because
        // that is where this start is recorded.
        view.findViewById(R.id.mine_collect).performClick();
        Intent login = shadowOf(MyApplication.APP).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        loginScreen.findViewById(R.id.login_checkbox).performClick();
        ((EditText) loginScreen.findViewById(R.id.login_number_text)).setText("13863300001");
        ((EditText) loginScreen.findViewById(R.id.login_pass_text)).setText("123456");
        // Pending main-looper work is run before the login click, so the checkbox and both fields
        // are applied when the form is read.
        ShadowLooper.idleMainLooper();
        loginScreen.findViewById(R.id.login).performClick();
        assertTrue(AppServer.await(loginScreen::isFinishing));

        // Points earned meanwhile come with the user state when the tab shows again.
        AppServer.server.store().user("1").addProperty("score", 330);
        // Pausing and resuming replays the tab being shown again. The score of 330 written to the
        // store just before shows whether the user state was fetched once more at that point.
        controller.pause().resume();
        assertTrue(AppServer.await(() -> MyApplication.cUser.getScore() == 330));
        assertEquals("海边的晓明", drawn(view.findViewById(R.id.name)));
        // The shown number keeps the first three and the last four of the eleven digits and masks
        // the middle four.
        assertEquals("138****0001", ((TextView) view.findViewById(R.id.des)).getText().toString());

        ShadowLooper.idleMainLooper();
        view.findViewById(R.id.mine_collect).performClick();
        // Once logged in, the collect entry opens CollectActivity from the host rather than
        // redirecting to the login screen.
        assertEquals(CollectActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        view.findViewById(R.id.mine_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
