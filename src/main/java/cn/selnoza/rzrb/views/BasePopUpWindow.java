/*
 * Wraps PopupWindow so that showAtLocation dims the activity window to half opacity and dismiss
 * restores it. Both work through the window's alpha attribute. For a non-cancelable popup, a touch
 * interceptor swallows touches outside the content.
 */
package cn.selnoza.rzrb.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Full-width popup that dims its activity while shown. cancelable says whether a touch outside
 * closes it.
 */
public class BasePopUpWindow extends PopupWindow {
    private final Activity mActivity;

    public BasePopUpWindow(Activity activity) {
        this(activity, true);
    }

    public BasePopUpWindow(Activity activity, boolean cancelable) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity = activity;
        setFocusable(true);
        setOutsideTouchable(cancelable);
        // PopupWindow needs a background drawable to receive outside touches and key presses such
        // as back. Using a transparent one means only the content shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!cancelable) {
            // A focusable popup closes on a touch outside it unless that touch is consumed here.
            setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    // Returning true consumes the event. That happens for ACTION_OUTSIDE or a
                    // point beyond the content's bounds, such as y = -5 above it, so only touches
                    // inside reach the content.
                    return e.getActionMasked() == MotionEvent.ACTION_OUTSIDE || e.getX() < 0 || e.getY() < 0
                            || e.getX() >= v.getWidth() || e.getY() >= v.getHeight();
                }
            });
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The dim is applied after the popup is shown; 0.5 makes the whole activity window half
        // transparent.
        setDim(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Outside touches and back also close the popup through dismiss, so full opacity is
        // restored however it closes.
        setDim(1f);
    }

    private void setDim(float alpha) {
        // Changing the attributes object does nothing until setAttributes passes it back to the
        // window.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
