/*
 * Binds the views of ServiceWeatherFragment by id into its package-visible fields and clears them
 * again. The constructor finds each required view in the given root and casts it to the field's
 * type, failing when a view is missing or of another type. unbind nulls every bound field and may
 * run only once, since a second call throws IllegalStateException.
 */
package com.bradetro.rizhao.fragment;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnoza.rzrb.R;

import com.bradetro.rizhao.adapter.fresh.RecyclerWrapView;

public class ServiceWeatherFragment_ViewBinding implements Unbinder {
    private ServiceWeatherFragment target;

    public ServiceWeatherFragment_ViewBinding(ServiceWeatherFragment target, View source) {
        this.target = target;

        target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.lib_search, "field 'mSearch'", EditText.class);
        target.mBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mBar'", AppBarLayout.class);
        // weather is bound as a plain View with no type check.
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

    @Override
    public void unbind() {
        ServiceWeatherFragment target = this.target;
        // Nulling target first is what makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that runs late, such as network callbacks, sees null views;
        // loadData in the fragment checks mRec for this.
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
