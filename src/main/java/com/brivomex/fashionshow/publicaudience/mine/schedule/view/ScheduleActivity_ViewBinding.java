/*
 * Connects ScheduleActivity's two @BindView fields to views in its layout and clears them again.
 * The one-argument constructor searches under the window's decor view, and unbind nulls both
 * fields once.
 */
package com.brivomex.fashionshow.publicaudience.mine.schedule.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class ScheduleActivity_ViewBinding implements Unbinder {
    private ScheduleActivity target;

    @UiThread
    public ScheduleActivity_ViewBinding(ScheduleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
        this.target = target;

        // The lookup fails with an error naming the quoted field if the id is missing or the view
        // has another type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_schedule, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_schedule, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScheduleActivity target = this.target;
        // A second unbind throws, because the target was already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
