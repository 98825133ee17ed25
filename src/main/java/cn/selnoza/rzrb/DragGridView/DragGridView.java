/*
 * Grid that lets the user drag a cell to a new place. A long press draws the pressed cell into a
 * bitmap, notes where the finger sits inside it and tells the adapter to hide that cell. While the
 * bitmap exists, onTouchEvent takes every event and swaps data whenever the finger enters another
 * cell, and dispatchDraw paints the bitmap under the finger. Touch coordinates are recorded in
 * dispatchTouchEvent for every event, so the long-press callback and onTouchEvent both use the
 * last point seen.
 */
package cn.selnoza.rzrb.DragGridView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * GridView whose items are moved by a long press and a drag. The adapter, a
 * {@link DragGridBaseAdapter}, reorders its data and hides the dragged cell while a picture of
 * it follows the finger.
 */
public class DragGridView extends GridView {
    /**
     * Null when the adapter does not implement DragGridBaseAdapter; dragging is then off.
     */
    private DragGridBaseAdapter mDragAdapter;
    /**
     * Position the dragged item now holds in the adapter; it changes with each swap.
     */
    private int mDragPosition = INVALID_POSITION;
    /**
     * Non-null only while a drag is in progress.
     */
    private Bitmap mDragBitmap;
    /**
     * mX and mY are the last touch point in this view's coordinates. mOffsetX and mOffsetY are
     * where inside the cell the finger was at the long press, so the picture keeps that grip.
     */
    private float mX, mY, mOffsetX, mOffsetY;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (mDragAdapter == null) {
                    return false;
                }
                // Snapshot the cell at its current size before the adapter hides it.
                mDragBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(mDragBitmap));
                // A touch at x=130 in a cell whose left is 100 gives offset 30, so the picture is
                // drawn at mX-30 and stays under the finger the same way.
                mOffsetX = mX - view.getLeft();
                mOffsetY = mY - view.getTop();
                mDragPosition = position;
                mDragAdapter.setHideItem(position);
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        mDragAdapter = adapter instanceof DragGridBaseAdapter ? (DragGridBaseAdapter) adapter : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Recorded before the parent dispatches, so the long-press callback and onTouchEvent read
        // the current point.
        mX = ev.getX();
        mY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a drag, normal grid scrolling and clicks apply.
        if (mDragBitmap == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // When the finger is over another cell, the item moves there in the data and the
                // hidden position follows it.
                int position = pointToPosition((int) mX, (int) mY);
                if (position != INVALID_POSITION && position != mDragPosition) {
                    mDragAdapter.reorderItems(mDragPosition, position);
                    mDragAdapter.setHideItem(position);
                    mDragPosition = position;
                }
                // Redraw so dispatchDraw moves the picture to the new point.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragAdapter.setHideItem(INVALID_POSITION);
                // The bitmap is freed and cleared so the next event falls back to normal handling.
                mDragBitmap.recycle();
                mDragBitmap = null;
                invalidate();
                break;
            default:
                break;
        }
        // Every event during a drag is consumed, so the grid does not scroll under it.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDragBitmap != null) {
            // Drawn after the children so it sits above them.
            canvas.drawBitmap(mDragBitmap, mX - mOffsetX, mY - mOffsetY, null);
        }
    }
}
