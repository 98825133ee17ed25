/*
 * Gives each account test a fresh stub server in server, started before and stopped after every
 * test. It also offers login and toast-wait helpers that subclasses call between building
 * activities and asserting on the store.
 */
package cn.selnoza.rzrb.activity;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import cn.selnoza.rzrb.AppServer;
import cn.selnoza.rzrb.bean.User;
import stubserver.StubServer;

/** Runs the stub server, with the privacy consent stored, for each test of the account screens. */
abstract class AccountTestBase {

    /**
     * Set in startServer before each test; subclasses read and change the server's store through
     * it.
     */
    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        AppServer.consent();
    }

    @After
    public void stopServer() {
        AppServer.stop();
    }

    User login(String appuserId) {
        return AppServer.login(appuserId);
    }

    /**
     * Fails with a message naming the expected text if AppServer.await gives up before the latest
     * toast shows it.
     */
    static void waitForToast(String text) throws InterruptedException {
        assertTrue("no toast " + text, AppServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }
}
