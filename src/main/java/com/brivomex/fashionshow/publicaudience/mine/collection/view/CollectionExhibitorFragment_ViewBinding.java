/*
 * Connects CollectionExhibitorFragment's mRecyclerView to the rv_mine_collection_exhibitor view
 * within the fragment's root view, and clears it again on unbind.
 */
package com.brivomex.fashionshow.publicaudience.mine.collection.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicaudience.R;

public class CollectionExhibitorFragment_ViewBinding implements Unbinder {
    private CollectionExhibitorFragment target;

    @UiThread
    public CollectionExhibitorFragment_ViewBinding(CollectionExhibitorFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the root view or the view is not a RecyclerView, so a
        // layout mismatch fails when the fragment binds.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mine_collection_exhibitor, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionExhibitorFragment target = this.target;
        // Guards against a second unbind: the first call nulls target, so a repeat throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
