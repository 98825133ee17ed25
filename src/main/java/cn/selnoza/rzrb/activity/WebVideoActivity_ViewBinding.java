/*
 * Binds views from a WebVideoActivity layout to the activity's fields and sends clicks on six of
 * them to the activity's onViewClicked. The constructor looks up each view by its ID under a root
 * view, casts it to the field's type and stores it on the activity. The six clickable views are
 * also kept in this object's own fields, so unbind can later remove their listeners. unbind clears
 * every bound field and listener and may be called only once per binding.
 */
package cn.selnoza.rzrb.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.views.TextImageView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public class WebVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how a second unbind call is detected.
     */
    private WebVideoActivity target;

    /**
     * Each of these six fields holds a view that got a click listener; they are kept only so
     * unbind can detach those listeners. The names are used as they stand.
     */
    private View view2131296683;

    private View view2131296973;

    private View view2131296429;

    private View view2131296295;

    private View view2131296428;

    private View view2131297001;

    /**
     * Uses the window's decor view as the search root, so every ID in the activity's whole view
     * tree can be found; the layout must already be inflated or the required lookups fail.
     */
    public WebVideoActivity_ViewBinding(WebVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebVideoActivity_ViewBinding(final WebVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step and fails if the ID is absent; the
        // quoted text only names the field in that error.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
        target.mVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideo'", VideoView.class);
        // For clickable views, lookup and cast are split so the plain View reference can be saved
        // and given a listener as well as being stored in the typed field.
        view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onViewClicked'");
        target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", ImageView.class);
        view2131296683 = view;
        // Butterknife's DebouncingOnClickListener ignores further clicks posted in the same frame,
        // so a quick double tap reaches onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same method with the clicked view, so onViewClicked
                // has to tell the sources apart, for example by the view's ID.
                target.onViewClicked(v);
            }
        });
        // bottom is bound as a plain View with no cast, so any view type is accepted under this
        // ID; commentLine is bound the same way below.
        target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
        target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        view2131296973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", ImageView.class);
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
        target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
        view2131296295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
        target.collect = Utils.castView(view, R.id.collect, "field 'collect'", ImageView.class);
        view2131296428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.handleRight = Utils.findRequiredViewAsType(source, R.id.handleRight, "field 'handleRight'", LinearLayout.class);
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
        // TextImageView is a custom view from the app's own views package; the cast fails if the
        // layout puts a different type under this ID.
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextImageView.class);
        target.commentLine = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
        view = Utils.findRequiredView(source, R.id.title_icon, "field 'titleIcon' and method 'onViewClicked'");
        target.titleIcon = Utils.castView(view, R.id.title_icon, "field 'titleIcon'", ImageView.class);
        view2131297001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recRelation = Utils.findRequiredViewAsType(source, R.id.recRelation, "field 'recRelation'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mTitle'", TextView.class);
        target.mVideoInfo = Utils.findRequiredViewAsType(source, R.id.video_info, "field 'mVideoInfo'", TextView.class);
        target.videoWrap = Utils.findRequiredViewAsType(source, R.id.video_wrap, "field 'videoWrap'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local first and the field cleared before the fields are
        // nulled, so a second call throws instead of clearing twice.
        WebVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the bound fields lets the activity drop its references to the view tree once it
        // is torn down.
        target.container = null;
        target.mVideo = null;
        target.mMenu = null;
        target.bottom = null;
        target.mineScroll = null;
        target.input = null;
        target.sure = null;
        target.comment = null;
        target.agree = null;
        target.collect = null;
        target.handleRight = null;
        target.rec = null;
        target.titleLeft = null;
        target.titleName = null;
        target.title = null;
        target.tag = null;
        target.commentLine = null;
        target.titleIcon = null;
        target.recRelation = null;
        target.mTitle = null;
        target.mVideoInfo = null;
        target.videoWrap = null;

        // Each listener is an anonymous class that captures the activity, so removing it stops the
        // views from keeping the activity reachable after unbind.
        view2131296683.setOnClickListener(null);
        view2131296683 = null;
        view2131296973.setOnClickListener(null);
        view2131296973 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
        view2131296295.setOnClickListener(null);
        view2131296295 = null;
        view2131296428.setOnClickListener(null);
        view2131296428 = null;
        view2131297001.setOnClickListener(null);
        view2131297001 = null;
    }
}
