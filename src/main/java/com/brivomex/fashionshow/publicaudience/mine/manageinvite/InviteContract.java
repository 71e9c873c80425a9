/*
 * Pairs a view and a presenter for fetching invite counts: getInviteCount reports back through one
 * success callback or one of two failure callbacks, by message or by state code.
 */
package com.brivomex.fashionshow.publicaudience.mine.manageinvite;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.model.response.InviteCountResponse;

public class InviteContract {

    public interface InviteView extends BaseView<Presenter> {

        void getInviteCountSuccess(InviteCountResponse response);

        void getInviteCountFailed(String info);

        void getInviteCountFailedStateCode(String stateCode);
    }

    public interface Presenter extends BasePresenter {

        void getInviteCount();
    }
}
