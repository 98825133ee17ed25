/*
 * PullToBaseView over a plain ListView; all pull handling is in the base class.
 */
package cn.selnoza.rzrb.PullToView.Base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToListView extends PullToBaseView<ListView> {

    public PullToListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createInternalView(Context context) {
        return new ListView(context);
    }
}
