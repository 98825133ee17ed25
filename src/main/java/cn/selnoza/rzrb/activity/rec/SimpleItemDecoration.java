/*
 * Reserves lineSize pixels below each item and paints a line in that gap. The line is inset by
 * linePadding from both ends of the RecyclerView's padded content area. Sizes are given in dp; the
 * defaults are a 0.5dp line, a 10dp inset and the bg color.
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

/**
 * Draws a divider line below each item; override isNeedtoDraw to skip items.
 */

public class SimpleItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint ;
    private int lineSize ; //default 0.5dp
    /**
     * Horizontal inset applied to each end of the line, in pixels.
     */
    private int linePadding ;

    public SimpleItemDecoration(Context context) {
        lineSize = UIUtils.dp2px(0.5f);
        linePadding = UIUtils.dp2px(10);

        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.bg));
    }

    /**
     * Only lineSize comes from the argument here; linePadding is read from the dp10 dimension
     * resource.
     */
    public SimpleItemDecoration(Context context, float lineSize) {
        this(context);
        this.lineSize =  UIUtils.dp2px(lineSize);
        this.linePadding = (int)context.getResources().getDimension(R.dimen.dp10);
    }

    public SimpleItemDecoration(Context context, float lineSize,float linePadding) {
        this(context);
        this.lineSize =  UIUtils.dp2px(lineSize);
        this.linePadding = UIUtils.dp2px(linePadding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom is offset, so each line sits in space the layout has set aside instead
        // of over the next item.
        outRect.set(0,0,0,lineSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int left = parent.getPaddingLeft();
        // Example: at 3x density with a 1080px width and no padding, a 10dp inset makes each line
        // run from 30 to 1050.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Only attached children are visited, so lines are drawn for items on screen. The
            // position passed on can be -1 for an item being removed.
            if (!isNeedtoDraw(parent.getChildAdapterPosition(child))){
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin, inside the offset added in
            // getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + lineSize;

            c.drawRect(left + linePadding,top,right - linePadding,bottom,paint);
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    /**
     * Draws under every item by default; a subclass returns false for the positions to skip.
     */
    public boolean isNeedtoDraw(int pos){
        return true;
    }
}
