/*
 * Pairs the exhibitor detail view with a presenter whose onFollowed request takes an exhibitor id
 * and an exhibit id; the view exposes success and failure callbacks, and the failure callback
 * carries an error message.
 */
package com.brivomex.fashionshow.publicaudience.exhibitor;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;

public class ExhibitorDetailContract {

    public interface IExhibitorDetailView extends BaseView<Presenter> {
        void onFollowedSuccess();
        void onFollowedFailed(String errMsg);
    }

    public interface Presenter extends BasePresenter {

        void onFollowed(String atrId, String exhibitId);
    }

}
