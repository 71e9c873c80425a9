/*
 * Detail-page grid that keeps the parent's spacing and item cap but picks its own sizes. One or
 * two images use two columns of the big width and height dimensions. Three or more images use
 * three columns of the square cell dimension.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.brivomex.fashionshow.publicaudience.R;

/** 商圈详情的九宫格：一两张时竖长图，三张及以上为方格 */
public class NineGridView extends com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.NineGridView {

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getColumnCount(int count, int width) {
        return count <= 2 ? 2 : 3;
    }

    @Override
    protected int getCellWidth(int count) {
        return getResources().getDimensionPixelSize(count <= 2 ? R.dimen.circle_detail_big_width : R.dimen.circle_detail_cell);
    }

    @Override
    protected int getCellHeight(int count) {
        return getResources().getDimensionPixelSize(count <= 2 ? R.dimen.circle_detail_big_height : R.dimen.circle_detail_cell);
    }
}
