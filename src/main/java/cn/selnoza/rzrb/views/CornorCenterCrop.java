package cn.selnoza.rzrb.views;

import android.content.Context;

/**
 * Centre crop with all four corners rounded by radius dp.
 */
public class CornorCenterCrop extends CornerTransform {

    public CornorCenterCrop(Context context, int radius) {
        super(context, radius * context.getResources().getDisplayMetrics().density);
    }
}
