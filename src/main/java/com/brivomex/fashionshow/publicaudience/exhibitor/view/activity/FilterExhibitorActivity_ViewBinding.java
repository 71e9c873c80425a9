/*
 * Binds a FilterExhibitorActivity to its layout by assigning the required RecyclerView and a
 * count-tips string, and unbind later drops the view reference. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be set.
 */
package com.brivomex.fashionshow.publicaudience.exhibitor.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class FilterExhibitorActivity_ViewBinding implements Unbinder {
    private FilterExhibitorActivity target;

    @UiThread
    public FilterExhibitorActivity_ViewBinding(FilterExhibitorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterExhibitorActivity_ViewBinding(FilterExhibitorActivity target, View source) {
        this.target = target;

        // If no view has this id or it is not a RecyclerView, binding fails with an error naming
        // the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_exhibit_content, "field 'mRecyclerView'", RecyclerView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.mExhibitCountTips = res.getString(R.string.exhibitor_count_tips);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterExhibitorActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw. The string field is left set
        // because it holds no view.
        this.target = null;

        target.mRecyclerView = null;
    }
}
