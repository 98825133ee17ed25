package cn.selnoza.rzrb.adapter.fresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.selnoza.rzrb.activity.rec.BaseRecAdapter;

/**
 * RecyclerView with pull-to-refresh at its top and paging at its end. The listener's refresh()
 * runs on a pull or {@link #startFresh()}, upload() when the list is scrolled to its end; each
 * load ends with {@link #stopRefresh(int, boolean)}, and an empty page ends the paging until the
 * next refresh.
 */
public class RecyclerWrapView extends RecyclerView {
    private RefreshAdapter mWrap;
    private RefreshLoadListener mListener;
    private boolean loadAble = true;
    private boolean refreshing, loading, noMore, emptyFirstPage;
    private final int mPadTop, mHeadHeight;
    private int mPull;
    private float mLastY;
    private final Paint mPaint;

    public RecyclerWrapView(Context context) {
        this(context, null);
    }

    public RecyclerWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHeadHeight = (int) (48 * density);
        mPadTop = getPaddingTop();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextSize(14 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    /**
     * Wraps the adapter in a {@link RefreshAdapter}, which a BaseRecAdapter is also handed.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        mWrap = adapter == null ? null : new RefreshAdapter(adapter, this);
        if (adapter instanceof BaseRecAdapter) {
            ((BaseRecAdapter) adapter).setRefreshWrapAdapter(mWrap);
        }
        super.setAdapter(mWrap);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup items = grid.getSpanSizeLookup();
            // The footer row takes the whole width of a grid.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mWrap != null && mWrap.isFooter(position) ? grid.getSpanCount() : items.getSpanSize(position);
                }
            });
        }
    }

    public void setLoadListener(RefreshLoadListener listener) {
        mListener = listener;
    }

    /**
     * false turns paging off: only refreshes load data.
     */
    public void setLoadAble(boolean loadAble) {
        this.loadAble = loadAble;
        notifyDataChange();
    }

    public void startFresh() {
        refreshing = true;
        loading = false;
        noMore = false;
        setPull(mHeadHeight);
        scrollToPosition(0);
        if (mListener != null) {
            mListener.refresh();
        }
        // refresh() usually empties the list before its data comes.
        notifyDataChange();
    }

    /**
     * Ends a refresh or a page load. page is the page just loaded (0 for the first); empty ends
     * the paging.
     */
    public void stopRefresh(int page, boolean empty) {
        refreshing = false;
        loading = false;
        noMore = empty;
        emptyFirstPage = page == 0 && empty;
        setPull(0);
        notifyDataChange();
    }

    public void notifyDataChange() {
        if (mWrap != null) {
            mWrap.notifyDataSetChanged();
        }
    }

    String getFooterText() {
        if (loading) {
            return "正在加载...";
        }
        if (refreshing) {
            return null;
        }
        if (emptyFirstPage && mWrap.getInnerCount() == 0) {
            return "暂无数据";
        }
        return noMore && loadAble && mWrap.getInnerCount() > 0 ? "没有更多了" : null;
    }

    private void checkLoadMore() {
        if (!loadAble || mListener == null || mWrap == null || refreshing || loading || noMore
                || mWrap.getInnerCount() == 0) {
            return;
        }
        // The end is on screen when the footer row is laid out (the scroll range is only an estimate).
        if (getLayoutManager() == null || findViewHolderForAdapterPosition(mWrap.getItemCount() - 1) == null) {
            return;
        }
        loading = true;
        // Called from scrolling or layout, so the footer and the listener run afterwards.
        post(new Runnable() {
            @Override
            public void run() {
                if (loading && mWrap != null) {
                    mWrap.notifyFooter();
                    mListener.upload();
                }
            }
        });
    }

    private void setPull(int pull) {
        if (pull != mPull) {
            mPull = pull;
            setPadding(getPaddingLeft(), mPadTop + pull, getPaddingRight(), getPaddingBottom());
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        LayoutManager lm = getLayoutManager();
        if (mListener != null && !refreshing && lm != null && lm.canScrollVertically()) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The pull counts from where the list reached its top.
                    if (mPull == 0 && canScrollVertically(-1)) {
                        mLastY = e.getY();
                    } else {
                        setPull(Math.max(0, (int) ((e.getY() - mLastY) / 2)));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mPull >= mHeadHeight) {
                        startFresh();
                    } else {
                        setPull(0);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPull > 0) {
            String text = refreshing ? "正在刷新..." : mPull >= mHeadHeight ? "松开刷新" : "下拉刷新";
            canvas.drawText(text, getWidth() / 2f, mPadTop + mPull - (mHeadHeight - mPaint.getTextSize()) / 2f, mPaint);
        }
    }
}
