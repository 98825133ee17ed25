/*
 * Adapter-driven flow layout. freshData inflates one item view per data element, wires its click
 * back to the adapter, and lets the adapter fill it. onMeasure and onLayout walk the children with
 * the same wrapping rule, numbering lines from 1: a child starts a new line when it would pass the
 * right padding and the line already holds something. With a change icon set and not expanded,
 * lines past the second are left out of the height and laid out at zero size. onMeasure shows the
 * icon only when there are more than two lines, and tapping it toggles expanded and relayouts.
 */
package cn.selnoza.rzrb.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.selnoza.rzrb.views.adapter.FlowViewAdapter;

/**
 * Lays the adapter's item views out left to right, wrapping into lines. With a change icon set,
 * more than two lines fold to two, and the icon unfolds and folds them.
 */
public class FlowLayout extends ViewGroup {
    private static final int FOLDED_LINES = 2;

    private FlowViewAdapter<?> mAdapter;
    private ImageView mChangeIcon;
    /**
     * Starts false, so with an icon set the layout starts folded.
     */
    private boolean expanded;
    /**
     * Set by onMeasure: the number of wrapped lines, or 0 with no children.
     */
    private int lineCount;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowViewAdapter<?> adapter) {
        mAdapter = adapter;
        // The adapter gets this layout first, then the item views are built at once.
        adapter.bindView(this);
        freshData();
    }

    public void setChangeIcon(ImageView icon) {
        mChangeIcon = icon;
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                // Turns the icon half round when unfolded. requestLayout re-runs measure so the
                // height takes in or drops the hidden lines.
                mChangeIcon.setRotation(expanded ? 180 : 0);
                requestLayout();
            }
        });
        requestLayout();
    }

    /**
     * Makes the item views again from the adapter's data.
     */
    public void freshData() {
        // Every call discards all children and rebuilds them. A null adapter or null list leaves
        // the layout empty.
        removeAllViews();
        if (mAdapter == null || mAdapter.getDatas() == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getDatas().size(); i++) {
            // Inflating with this as parent but not attached lets the item's layout params come
            // from generateLayoutParams, keeping its margins; addView below attaches it.
            View item = LayoutInflater.from(getContext()).inflate(mAdapter.getItemLayout(), this, false);
            // Copied to a final local for the anonymous listener, so each item reports its own
            // index.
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

    private boolean shown(int line) {
        return mChangeIcon == null || expanded || line <= FOLDED_LINES;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The right edge items must not cross: width 300 with padding 10 on each side gives 290.
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft(), height = 0, lineHeight = 0;
        lineCount = getChildCount() > 0 ? 1 : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first item of a line never wraps (x equals the left padding), so an item wider
            // than the row still gets a line of its own.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // For example, with maxRight 290, x 200 and w 100, 300 > 290 starts a new line at the
            // left padding. The finished line's height counts only if that line is shown.
            if (x + w > maxRight && x > getPaddingLeft()) {
                if (shown(lineCount)) {
                    height += lineHeight;
                }
                lineCount++;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The loop never closes the last line, so its height is added here.
        if (shown(lineCount)) {
            height += lineHeight;
        }
        if (mChangeIcon != null) {
            final int visibility = lineCount > FOLDED_LINES ? VISIBLE : GONE;
            if (mChangeIcon.getVisibility() != visibility) {
                // Posted rather than set during measure, and only when the visibility actually
                // differs, so measuring does not itself trigger a change mid-pass.
                mChangeIcon.post(new Runnable() {
                    @Override
                    public void run() {
                        mChangeIcon.setVisibility(visibility);
                    }
                });
            }
        }
        // The width always takes the spec's size. resolveSize fits the content height to an
        // AT_MOST or EXACTLY spec.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same wrap test and widths as onMeasure, so line numbers match the ones used for
        // the height.
        int maxRight = getWidth() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, line = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (x + w > maxRight && x > getPaddingLeft()) {
                line++;
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            if (shown(line)) {
                child.layout(x + lp.leftMargin, y + lp.topMargin,
                        x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            } else {
                // Children on hidden lines get an empty frame instead of GONE. Their visibility is
                // untouched, so unfolding needs only a new layout.
                child.layout(0, 0, 0, 0);
            }
            x += w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    /**
     * These overrides give every child MarginLayoutParams, which the casts in onMeasure and
     * onLayout rely on.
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
