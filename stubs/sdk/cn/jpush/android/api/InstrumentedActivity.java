// Stand-in for JPush (not served): JPush's statistics base Activity; here a plain Activity.
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
