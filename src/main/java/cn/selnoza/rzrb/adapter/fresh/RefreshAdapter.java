/*
 * Puts one extra row after the items of a wrapped RecyclerView.Adapter, forwarding counts, view
 * types, holder creation and binding to the wrapped adapter for each position below its count and
 * handling the last position itself. The wrapped adapter's notifications are relayed through an
 * observer registered in the constructor, with positions unchanged. The extra row is a TextView
 * whose text comes from the RecyclerWrapView passed in; a null text hides it and gives it zero
 * height.
 */
package cn.selnoza.rzrb.adapter.fresh;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Wraps the list's adapter and adds one footer row after its items, which shows the paging state
 * of the {@link RecyclerWrapView}. Item positions are the same as in the wrapped adapter.
 */
public class RefreshAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Marks the footer; a wrapped adapter that used this value as a view type would have its rows
     * built as footers.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter mInner;
    private final RecyclerWrapView mView;

    public RefreshAdapter(RecyclerView.Adapter inner, RecyclerWrapView view) {
        mInner = inner;
        mView = view;
        // Ranges are relayed as they are, which holds because wrapped positions equal outer
        // positions.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is relayed as a full data change.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The footer sits at the wrapped count: position 3 for 3 items, position 0 for an empty list.
     */
    public boolean isFooter(int position) {
        return position == mInner.getItemCount();
    }

    public int getInnerCount() {
        return mInner.getItemCount();
    }

    public void notifyFooter() {
        notifyItemChanged(mInner.getItemCount());
    }

    @Override
    public int getItemCount() {
        // One more than the wrapped count, so the footer exists even for an empty list, where it
        // can show the empty-state text.
        return mInner.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : mInner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return mInner.onCreateViewHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        // 12dp of padding above and below, turned into pixels with the screen density.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        int match = ViewGroup.LayoutParams.MATCH_PARENT, wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // The footer takes a whole row of a staggered grid.
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(match, wrap);
            lp.setFullSpan(true);
            footer.setLayoutParams(lp);
        } else {
            // Grid layouts get plain params; RecyclerWrapView's span lookup gives the footer the
            // whole row there.
            footer.setLayoutParams(new RecyclerView.LayoutParams(match, wrap));
        }
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooter(position)) {
            mInner.onBindViewHolder(holder, position);
            return;
        }
        // Null while refreshing or when there is no paging state to show.
        String text = mView.getFooterText();
        TextView footer = (TextView) holder.itemView;
        footer.setText(text);
        footer.setVisibility(text == null ? View.GONE : View.VISIBLE);
        // A holder can be rebound with text after being hidden, so the height is set back to
        // WRAP_CONTENT as well as the visibility.
        footer.getLayoutParams().height = text == null ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The footer ignores payloads and rebinds fully, so a notifyFooter change always shows the
        // current text.
        if (isFooter(position)) {
            onBindViewHolder(holder, position);
        } else {
            mInner.onBindViewHolder(holder, position, payloads);
        }
    }
}
