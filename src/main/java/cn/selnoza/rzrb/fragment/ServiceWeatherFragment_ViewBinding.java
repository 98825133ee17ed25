/*
 * Binds ServiceWeatherFragment's view fields. The constructor looks up each id in the given root
 * view, checks the view's type and assigns it to the target. unbind sets those fields and the
 * target reference to null, and a second call throws IllegalStateException. The fragment relies on
 * this clearing, for example when loadData checks mRec for null before touching the list.
 */
package cn.selnoza.rzrb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;
import cn.selnoza.rzrb.adapter.fresh.RecyclerWrapView;

/**
 * 服务/天气
 */
public class ServiceWeatherFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private ServiceWeatherFragment target;

    @UiThread
    public ServiceWeatherFragment_ViewBinding(ServiceWeatherFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name appears in that error.
        target.mRec = Utils.findRequiredViewAsType(source, R.id.lib_recycler, "field 'mRec'", RecyclerWrapView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.lib_search, "field 'mSearch'", EditText.class);
        target.mBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mBar'", AppBarLayout.class);
        // weather is bound as a plain View with no type check, since the fragment only reads and
        // sets its layout params.
        target.weather = Utils.findRequiredView(source, R.id.weather, "field 'weather'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.wendu = Utils.findRequiredViewAsType(source, R.id.wendu, "field 'wendu'", TextView.class);
        target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.weather_icon, "field 'weatherIcon'", ImageView.class);
        target.wind = Utils.findRequiredViewAsType(source, R.id.wind, "field 'wind'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ServiceWeatherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets late callbacks in the fragment see that the view is gone, and
        // stops the fragment from holding the old views.
        target.mRec = null;
        target.mSearch = null;
        target.mBar = null;
        target.weather = null;
        target.title = null;
        target.wendu = null;
        target.range = null;
        target.date = null;
        target.info = null;
        target.source = null;
        target.time = null;
        target.weatherIcon = null;
        target.wind = null;
    }
}
