/*
 * Thumbnail grid capped at four images. It sets its own spacing and sizes every cell from one
 * square box dimension. One image fills the box. Two images are two half-width cells at full box
 * height. Three or four images are half-width square cells in two columns.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.NineGridView;

/** 我的商圈缩略图：最多四张拼在一个方框内 */
public class FourGridView extends NineGridView {

    public FourGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = getResources().getDimensionPixelSize(R.dimen.circle_four_spacing);
    }

    @Override
    protected int getMaxCount() {
        return 4;
    }

    @Override
    protected int getColumnCount(int count, int width) {
        return count == 1 ? 1 : 2;
    }

    @Override
    protected int getCellWidth(int count) {
        int box = getResources().getDimensionPixelSize(R.dimen.circle_four_box);
        // For example, with a 100 px box and 4 px spacing, each cell is (100 - 4) / 2 = 48 px;
        // with a single image it is the full 100.
        return count == 1 ? box : (box - mSpacing) / 2;
    }

    @Override
    protected int getCellHeight(int count) {
        // For up to two images the height is the whole box; beyond that, cells are as tall as they
        // are wide.
        return count <= 2 ? getResources().getDimensionPixelSize(R.dimen.circle_four_box) : getCellWidth(count);
    }

    public interface FourGridAdapter<T> extends NineGridAdapter<T> {
    }
}
