/*
 * Drives FocusFragment inside a NearbyActivity host against the AppServer test server. The first
 * test waits for the community news list, then taps the community header, which starts
 * AllKindActivity for a result. It picks a community there and checks the binding the server
 * stored. It then hands the picker's result back to the host and waits for the list to reload for
 * the new community. The second test logs in as user 2, who has no binding, and expects the same
 * seven-row list the first test starts from.
 */
package cn.selnoza.rzrb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.CitizenTestBase;
import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.activity.AllKindActivity;
import cn.selnoza.rzrb.activity.NearbyActivity;

/** The community page shows the user's community and its news; picking another binds it and reloads. */
@RunWith(RobolectricTestRunner.class)
public class FocusFragmentTest extends CitizenTestBase {

    @Test
    public void bindsAnotherCommunityAndShowsItsNews() throws Exception {
        // No screen of the app hosts FocusFragment; a plain BaseActivity does here.
        NearbyActivity host = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView() is already non-null on the
        // next lines.
        FocusFragment focus = new FocusFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, focus).commitNow();
        View nearby = focus.getView().findViewById(R.id.nearby);
        RecyclerView rec = focus.getView().findViewById(R.id.rec);
        // The boolean from await is asserted, so a list that never reaches seven rows fails the
        // test instead of passing silently.
        assertTrue(AppServer.await(() -> rec.getAdapter().getItemCount() == 7));
        assertEquals("秦楼街道青岛路社区", focus.community.getName()); // the name drawn in R.id.nearby
        assertTrue(AppServer.texts(row(rec, 4)).contains("青岛路社区新增三处电动车充电棚"));

        nearby.performClick();
        // The captured intent is used twice: here to build AllKindActivity, and at the end to
        // route that activity's result back to the host.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        AllKindActivity kinds = Robolectric.buildActivity(AllKindActivity.class, pick.intent).setup().get();
        assertEquals("秦楼街道青岛路社区", text(kinds, R.id.current_select));
        RecyclerView right = kinds.findViewById(R.id.right);
        assertTrue(AppServer.await(() -> right.getAdapter().getItemCount() == 2));
        row(right, 1).performClick();
        assertTrue(AppServer.await(kinds::isFinishing));
        // The binding sits in the server's store under user id "1" as soon as the picker finishes,
        // before the fragment has been told of the choice.
        assertEquals("2", AppServer.server.store().object("communityBindings").get("1").getAsString());

        // receiveResult replays the picker's result code and intent into the host. Only after this
        // does the fragment's community name change and its list reload to six rows.
        shadowOf(host).receiveResult(pick.intent, shadowOf(kinds).getResultCode(), shadowOf(kinds).getResultIntent());
        assertEquals("日照街道海曲社区", focus.community.getName());
        assertTrue(AppServer.await(() -> rec.getAdapter().getItemCount() == 6));
        assertTrue(AppServer.texts(row(rec, 4)).contains("海曲社区口袋公园开放"));
    }

    @Test
    public void userWithoutCommunitySeesTheDefaultCommunitysNews() throws Exception {
        AppServer.login("2"); // user 2 has picked no community yet
        NearbyActivity host = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        FocusFragment focus = new FocusFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, focus).commitNow();
        RecyclerView rec = focus.getView().findViewById(R.id.rec);
        assertTrue(AppServer.await(() -> rec.getAdapter().getItemCount() == 7));
        assertTrue(AppServer.texts(row(rec, 4)).contains("青岛路社区新增三处电动车充电棚"));
    }
}
