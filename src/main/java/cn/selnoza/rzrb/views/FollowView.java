package cn.selnoza.rzrb.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The follow button of a follower's page.
 */
public class FollowView extends AppCompatTextView {

    public FollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
