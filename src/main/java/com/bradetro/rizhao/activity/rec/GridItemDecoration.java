/*
 * Item decoration that surrounds every item with equal padding and fills the list background with
 * one color, so the padding shows as gaps of that color.
 */
package com.bradetro.rizhao.activity.rec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.utils.UIUtils;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;
    private int padding = UIUtils.dp2px(5);

    private int color;

    public GridItemDecoration(Context context) {
        mContext = context;
        color = mContext.getResources().getColor(R.color.bg);
    }

    public GridItemDecoration(Context context, int padding) {
        this(context);
        // padding arrives in dp and is converted to pixels; two neighbouring items end up 2 ×
        // padding apart.
        this.padding = UIUtils.dp2px(padding);
    }

    public GridItemDecoration(Context context, int padding, int color) {
        this(context, padding);
        // Here color is a color value, not a resource id.
        this.color = color;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(padding, padding, padding, padding);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Drawn before the items, so only the offsets stay visible in this color.
        c.drawColor(color);
    }
}
