/*
 * Pairs the business circle list view with a list presenter that adds one paged fetch,
 * getBusinessCircleList, taking page, rows and exhibition id.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle;

import com.brivomex.fashionshow.baselib.base.BaseListPresenter;
import com.brivomex.fashionshow.baselib.base.BaseListView;

public class BusinessCircleContract {

    public interface BusinessCircleView extends BaseListView<Presenter> {
    }

    public static abstract class Presenter extends BaseListPresenter{
        public Presenter(BaseListView view) {
            super(view);
        }
        //获取商圈
        public abstract void getBusinessCircleList(int page, int rows, String exhibitionId);
    }
}
