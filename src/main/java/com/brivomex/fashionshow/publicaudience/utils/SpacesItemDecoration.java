/*
 * Gives every RecyclerView item the same space on all four sides. Neighbouring items are therefore
 * 2 × space apart, for example 16 px for a space of 8, while list edges get one space.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.top = space;
        outRect.bottom = space;
    }
}
