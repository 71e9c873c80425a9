/*
 * Pairs the main view with its presenter. The presenter's getShowPopState query reports back
 * through the view's success callback, with a Boolean, or its failure callback, with a message.
 */
package com.brivomex.fashionshow.publicaudience.main;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;

public class MainConstract {

    public interface MainView extends BaseView<Presenter> {
        void getShowPopStateSuccess(Boolean isShow);

        void getShowPopStateFailed(String msg);
    }

    public interface Presenter extends BasePresenter {
        void getShowPopState();
    }
}
