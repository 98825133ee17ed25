/*
 * Binds SearchGoodsActivity's back, go, search, title and list views from its layout and sends
 * clicks on back and go to onViewClicked. unbind nulls those fields and detaches both listeners,
 * and it may be called only once.
 */
package cn.selnoza.rzrb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
    private SearchGoodsActivity target;
    private View view7f090060;
    private View view7f09010f;

    public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
        // The decor view is used as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
        this.target = target;
        View view;
        // A missing id throws IllegalStateException that quotes this description.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        view7f090060 = view;
        // Quick repeated taps are filtered before doClick, so onViewClicked sees one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.go, "field 'mGo' and method 'onViewClicked'");
        target.mGo = Utils.castView(view, R.id.go, "field 'mGo'", ImageView.class);
        view7f09010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", LinearLayout.class);
        // The found view must be a RecyclerWrapView, or the typed lookup throws.
        target.rec = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'rec'", RecyclerWrapView.class);
    }

    @Override
    public void unbind() {
        SearchGoodsActivity target = this.target;
        // Because target was nulled by the first call, a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBack = null;
        target.mGo = null;
        target.mSearch = null;
        target.mTitle = null;
        target.rec = null;
        // The stored view references let the listeners be removed even though the activity's
        // fields are already null.
        view7f090060.setOnClickListener(null);
        view7f090060 = null;
        view7f09010f.setOnClickListener(null);
        view7f09010f = null;
    }
}
