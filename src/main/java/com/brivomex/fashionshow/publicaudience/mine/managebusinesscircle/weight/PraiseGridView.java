/*
 * Avatar wall with no item cap. The column count is derived from the available width, so avatars
 * fill a row and then wrap. Spacing and cell size come from the praise dimensions.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.NineGridView;

/** 点赞头像墙：头像按宽度排满一行后换行 */
public class PraiseGridView extends NineGridView {

    public PraiseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = getResources().getDimensionPixelSize(R.dimen.circle_praise_spacing);
    }

    @Override
    protected int getMaxCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    protected int getColumnCount(int count, int width) {
        // n cells need n times the cell width plus (n - 1) spacings, so n is (width + spacing) /
        // (cell + spacing). For example, width 300, cell 40 and spacing 10 give 310 / 50 = 6
        // columns, using 290 px; a width narrower than one cell gives 0.
        return (width + mSpacing) / (getCellWidth(count) + mSpacing);
    }

    @Override
    protected int getCellWidth(int count) {
        return getResources().getDimensionPixelSize(R.dimen.circle_praise_cell);
    }

    public interface PraiseGridAdapter<T> extends NineGridAdapter<T> {
    }
}
