/*
 * Draws a thin horizontal divider under each visible item. getItemOffsets reserves lineSize pixels
 * below every item, and onDraw paints a rectangle into that space, inset by linePadding at both
 * ends.
 */
package com.bradetro.rizhao.activity.rec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.utils.UIUtils;

/**
 * RecyclerView的 Item 分割线
 * 暂不支持Gridlayout
 */
public class SimpleItemDecoration extends RecyclerView.ItemDecoration {

    private int lineSize = UIUtils.dp2px(0.5f);

    private int linePadding = UIUtils.dp2px(10);

    private Paint paint;

    /**
     * Hook for subclasses; the index is the child's place among the currently attached views, not
     * its adapter position.
     */
    public boolean isNeedtoDraw(int position) {

        return true;
    }


    public SimpleItemDecoration(Context context) {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.bg));
    }

    public SimpleItemDecoration(Context context, float lineSize) {
        this(context);
        this.lineSize = UIUtils.dp2px(lineSize);
        // This form takes lineSize in dp but reads the padding from a dimension resource, which is
        // already in pixels and is truncated to int.
        linePadding = (int) context.getResources().getDimension(R.dimen.dp10);
    }

    public SimpleItemDecoration(Context context, float lineSize, float linePadding) {
        this(context);
        this.lineSize = UIUtils.dp2px(lineSize);
        this.linePadding = UIUtils.dp2px(linePadding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(0, 0, 0, lineSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Example: a 1080 px wide list with no padding and a linePadding of 30 draws from x 30 to
        // x 1050.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            if (!isNeedtoDraw(i))
                continue;
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just below the child plus its bottom margin and is lineSize tall.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + lineSize;

            c.drawRect(left + linePadding, top, right - linePadding, bottom, paint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

    }
}
