/*
 * Adds a top offset to each RecyclerView item outside the first spanCount adapter positions,
 * spacing grid rows apart while the first row stays flush.
 */
package com.brivomex.fashionshow.publicaudience.main.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    private int spanCount;

    public SpaceItemDecoration(int spanCount, int space) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // With spanCount 3, positions 0 to 2 get no offset and position 3 onward gets space pixels
        // above; NO_POSITION (-1) also gets none.
        if (itemPosition >= spanCount){
            outRect.top=space;
        }
    }
}
