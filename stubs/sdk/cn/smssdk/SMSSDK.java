// Stand-in for SMSSDK (not served): no SMS is ever sent. The app registers no event handler with it, so a
// requested code is simply not sent.
package cn.smssdk;

public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    public static void getVerificationCode(String country, String phone) {
    }

    public static void unregisterAllEventHandler() {
    }
}
