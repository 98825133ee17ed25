/*
 * Spaces items with padding on the left, right and bottom of each one, and on the top of only the
 * first. It then fills the canvas with the paint's color beneath the items. With 5dp in a vertical
 * list, that gives 5dp above the first item and 5dp between each pair, not the 10dp gaps of equal
 * padding on all sides.
 */
package cn.selnoza.rzrb.activity.rec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.utils.UIUtils;

public class PaddingItemDecoration extends RecyclerView.ItemDecoration {

    private int padding = UIUtils.dp2px(5);

    private Paint paint;

    public PaddingItemDecoration(Context context) {
        this.padding = padding;
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.bg));
    }

    /**
     * padding is in dp; the last assignment converts it to pixels and is the value that takes
     * effect.
     */
    public PaddingItemDecoration(Context context, int padding) {
        this.padding = padding;
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.bg));
        this.padding =  UIUtils.dp2px(padding);
    }

    /**
     * colorRes is a color resource id resolved here, not a color value.
     */
    public PaddingItemDecoration(Context context, int padding, int colorRes) {
        this.padding = padding;
        paint = new Paint();
        paint.setColor(context.getResources().getColor(colorRes));
        this.padding =  UIUtils.dp2px(padding);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Layout position 0 is the first item, the only one that also gets top padding.
        if(parent.getChildLayoutPosition(view) == 0)
        {
            outRect.set(padding, padding, padding, padding);
        }
        else
        {
            outRect.set(padding, 0, padding, padding);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        c.drawColor(paint.getColor());
    }
}
