/*
 * PullToBaseView over a GridView that fits as many 80dp columns as the width allows; all pull and
 * tip handling comes from the base class.
 */
package cn.selnoza.rzrb.PullToView.Base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToGridView extends PullToBaseView<GridView> {

    public PullToGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createInternalView(Context context) {
        GridView grid = new GridView(context);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth((int) (80 * context.getResources().getDisplayMetrics().density));
        return grid;
    }
}
