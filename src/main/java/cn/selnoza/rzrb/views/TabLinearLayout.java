package cn.selnoza.rzrb.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A tab of icon and text views. The current tab is disabled, and its children take the same
 * state so their drawables and colours show it.
 */
public class TabLinearLayout extends LinearLayout {

    public TabLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
