/*
 * Single-choice row over the LinearLayout's children. Once inflated, each child sends its clicks
 * to this view, and select marks exactly one child selected and records its index. Only a click on
 * a different child changes the choice and calls the listener with the new index and the child
 * count.
 */
package cn.selnoza.rzrb.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of options, its child views: a tap selects one (the selected child is setSelected) and
 * tells the listener. The first option starts selected.
 */
public class RadioView extends LinearLayout implements View.OnClickListener {

    public interface RadioChangeInterface {
        void onChange(int position, int radiocount);
    }

    private RadioChangeInterface mInterface;
    private int curRadio;

    public RadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
        // Selects index 0 without calling the listener. With no children it only sets curRadio to
        // 0.
        select(0);
    }

    public int getCurRadio() {
        return curRadio;
    }

    public void setRadioChangeInterface(RadioChangeInterface radioChangeInterface) {
        mInterface = radioChangeInterface;
    }

    @Override
    public void onClick(View v) {
        int position = indexOfChild(v);
        // A tap on the current option is ignored, so the listener hears only real changes.
        if (position != curRadio) {
            select(position);
            if (mInterface != null) {
                mInterface.onChange(position, getChildCount());
            }
        }
    }

    private void select(int position) {
        curRadio = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
