/*
 * Backs a drag-sortable grid of category checkboxes, showing each CategoryItem's name and checked
 * flag in one cell. reorderItems moves an entry inside the caller's own list, and setHideItem
 * blanks one cell while the grid draws the dragged picture.
 */
package cn.selnoza.rzrb.DragGridView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.model.CategoryItem;

import java.util.List;

/**
 * One checkbox per category; dragging reorders the given list itself.
 */
public class CheckBoxDragAdapter extends BaseAdapter implements DragGridBaseAdapter {
    private final Context mContext;
    private final List<CategoryItem> mList;
    /**
     * Position of the cell drawn invisible; -1 matches no position, so every cell shows.
     */
    private int mHidePosition = -1;

    public CheckBoxDragAdapter(Context context, List<CategoryItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so after a reorder ids follow places, not items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views handed back for reuse are ones this method built, so the cast holds.
        CheckBox box = (CheckBox) convertView;
        if (box == null) {
            box = new CheckBox(mContext);
            box.setId(R.id.cb_category);
            // The grid's item click toggles it.
            box.setClickable(false);
            box.setFocusable(false);
        }
        CategoryItem item = mList.get(position);
        box.setText(item.getName());
        box.setChecked(item.isChecked());
        // INVISIBLE rather than GONE keeps the cell's space, so the grid does not shift while the
        // dragged picture stands in for it.
        box.setVisibility(position == mHidePosition ? View.INVISIBLE : View.VISIBLE);
        return box;
    }

    @Override
    public void reorderItems(int oldPosition, int newPosition) {
        // Removing and then adding at newPosition turns [A,B,C] into [B,C,A] when moving 0 to 2.
        // The caller's list changes too, since it is the same object.
        mList.add(newPosition, mList.remove(oldPosition));
        notifyDataSetChanged();
    }

    @Override
    public void setHideItem(int hidePosition) {
        mHidePosition = hidePosition;
        notifyDataSetChanged();
    }
}
