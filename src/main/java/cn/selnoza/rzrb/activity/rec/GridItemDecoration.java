/*
 * Adds equal spacing on all four sides of every item and fills the whole canvas with one color
 * beneath the items, so the gaps show that color. Padding is given in dp; the defaults are 5dp and
 * the bg color resource.
 */
package cn.selnoza.rzrb.activity.rec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.utils.UIUtils;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int padding = UIUtils.dp2px(5);

    private int color ;

    private Context mContext;

    public GridItemDecoration(Context context){
        mContext = context;
        color = mContext.getResources().getColor(R.color.bg);
    }

    public GridItemDecoration(Context context, int padding) {
        this(context);
        this.padding =  UIUtils.dp2px(padding);
    }

    public GridItemDecoration(Context context, int padding, int color) {
        this(context, padding);
        // This is a color value, not a resource id, and it replaces the bg default.
        this.color = color;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Neighbouring items end up 2 × padding apart, for example 10dp with the default.
        outRect.set(padding, padding,padding,padding);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // onDraw runs before the items are drawn, so they cover the fill.
        c.drawColor(color);
    }
}
