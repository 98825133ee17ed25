/*
 * Lays out children in a fixed-column grid. freshData inflates one child per adapter item and
 * wires its click to that item's index. onMeasure splits the width into equal cells and adds up
 * the tallest child of each row, and onLayout places children in the same row order. The
 * generateLayoutParams overrides guarantee MarginLayoutParams, so margins shrink each child within
 * its cell.
 */
package cn.selnoza.rzrb.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.selnoza.rzrb.views.adapter.ColumnViewAdapter;

/**
 * Grid of the adapter's item layouts, colCount to a row. With a rate, each cell is rate times as
 * high as it is wide; otherwise as high as its item wants.
 */
public class ColumnView extends ViewGroup {
    private ColumnViewAdapter<?> mAdapter;
    private int colCount = 1;
    private float rate;

    public ColumnView(Context context) {
        this(context, null);
    }

    public ColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColCount(int colCount) {
        // Kept at 1 or more, since onMeasure and onLayout divide by it.
        this.colCount = Math.max(1, colCount);
        requestLayout();
    }

    public void setRate(float rate) {
        this.rate = rate;
        requestLayout();
    }

    public ColumnViewAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ColumnViewAdapter<?> adapter) {
        mAdapter = adapter;
        // The adapter is bound first, then the items are built from its current data.
        adapter.bindView(this);
        freshData();
    }

    /**
     * Makes the item views again from the adapter's data.
     */
    public void freshData() {
        // All old item views are dropped, so a refresh rebuilds every cell and runs handleItem
        // again. A null adapter or list leaves the grid empty.
        removeAllViews();
        if (mAdapter == null || mAdapter.getDatas() == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            View item = LayoutInflater.from(getContext()).inflate(mAdapter.getItemLayout(), this, false);
            // Copied into a final local so each listener keeps its own index.
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onItemClick(position);
                }
            });
            mAdapter.handleItem(item, i);
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division drops the remainder: 1000 px over 3 columns gives cells of 333 px,
        // leaving 1 px unused at the right.
        int cell = (width - getPaddingLeft() - getPaddingRight()) / colCount;
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Margins come out of the cell width, and a negative result is clamped to 0.
            int childWidth = Math.max(0, cell - lp.leftMargin - lp.rightMargin);
            // With a rate the height is fixed: a 300 px child with rate 1.5 is 450 px high.
            // Without one, the child's own height is resolved against an unspecified parent, so
            // wrap_content gets its natural height.
            int heightSpec = rate > 0 ? MeasureSpec.makeMeasureSpec((int) (childWidth * rate), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.height);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            // A row closes at its last column or at the last child, so a partial last row still
            // adds its height. For example, 5 children in 2 columns give 3 rows.
            if (i % colCount == colCount - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        // The width is taken straight from the spec; the height is the summed rows, limited by the
        // parent's spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / colCount;
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // The column comes from i % colCount. Children keep their measured width, so with
            // margins they sit inside their cell.
            int left = getPaddingLeft() + (i % colCount) * cell + lp.leftMargin;
            child.layout(left, top + lp.topMargin, left + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            // No last-child check is needed here, because nothing is placed after the final row.
            if (i % colCount == colCount - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }

    /**
     * These overrides give every child MarginLayoutParams, whether it comes from XML or is added
     * in code. onMeasure and onLayout rely on this, since they cast each child's params to
     * MarginLayoutParams.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
