/*
 * Declares the two sides of the "mine" screen: a view that receives a count response or a bare
 * failure, and a presenter that fetches those counts.
 */
package com.brivomex.fashionshow.publicaudience.mine.mine;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.model.response.MineCountResponse;

public class MineContract {
    public interface MineView extends BaseView<Presenter> {
        void getMineCountSuccess(MineCountResponse response);
        void getMineCountFailed();
    }

    public interface Presenter extends BasePresenter {
        void getMineCount();
    }
}
