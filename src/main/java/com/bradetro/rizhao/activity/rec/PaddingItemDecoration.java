/*
 * Item decoration that pads items on the sides and bottom, adds top padding only to the first
 * item, and paints the background under them.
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

public class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    private int padding = UIUtils.dp2px(5);
    private Paint paint;

    public PaddingItemDecoration(Context context) {
        this.padding = this.padding;
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.bg));
    }

    public PaddingItemDecoration(Context context, int padding) {
        this.padding = padding;
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.bg));
        this.padding = UIUtils.dp2px(padding);
    }

    public PaddingItemDecoration(Context context, int padding, int color) {
        this.padding = padding;
        paint = new Paint();
        // Unlike GridItemDecoration, color here is a color resource id resolved through the
        // context; padding is given in dp.
        paint.setColor(context.getResources().getColor(color));
        this.padding = UIUtils.dp2px(padding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only layout position 0 gets top padding, so stacked items are separated by a single
        // padding instead of two.
        if (parent.getChildLayoutPosition(view) == 0)
            outRect.set(padding, padding, padding, padding);
        else
            outRect.set(padding, 0, padding, padding);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Fills the whole canvas before the items draw, so the padded gaps show this color.
        c.drawColor(paint.getColor());
    }
}
