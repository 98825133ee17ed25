package cn.selnoza.rzrb;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/** The citizen-participation job tests: the stub server, consent and seed user 1 logged in, and their waits. */
public abstract class CitizenTestBase {

    @Before
    public void startServer() throws Exception {
        AppServer.start();
        AppServer.consent();
        AppServer.login("1");
    }

    @After
    public void stopServer() {
        AppServer.stop();
    }

    protected static void toast(String text) throws InterruptedException {
        assertTrue(text, AppServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Row i of a list laid out tall enough to hold every row. */
    protected static View row(RecyclerView rec, int i) {
        rec.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rec.layout(0, 0, 720, 8000);
        return rec.getChildAt(i);
    }
}
