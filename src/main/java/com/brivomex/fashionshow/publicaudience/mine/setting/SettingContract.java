/*
 * Declares the settings screen's contract: the presenter's addSuggest takes a suggestion text, and
 * the view offers one callback for success and one for failure with a message.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;

public class SettingContract {

    public interface SettingView extends BaseView<Presenter>{
        void addSuggestSuccess();
        void addSuggestFailed(String message);
    }

    public interface Presenter extends BasePresenter{
        void addSuggest(String suggest);
    }
}
