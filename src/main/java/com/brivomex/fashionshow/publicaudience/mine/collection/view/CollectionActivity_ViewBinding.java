/*
 * Connects CollectionActivity's flChange field to the fl_change view and clears it again on
 * unbind.
 */
package com.brivomex.fashionshow.publicaudience.mine.collection.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // With no explicit root, views are looked up from the window's decor view, so the
        // activity's content must already be set or the required-view lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a FrameLayout, so a layout mismatch shows
        // up at bind time.
        target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flChange = null;
    }
}
