// Stand-in for the yongchun image selector (not served): its picker page is not here, so it selects nothing and
// returns RESULT_CANCELED under the request code its start() uses.
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ImageSelectorActivity extends Activity {

    public static final int REQUEST_IMAGE = 66;

    public static void start(Activity activity, int maxSelectNum, int mode, boolean enableCamera,
            boolean enablePreview, boolean enableCrop) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
