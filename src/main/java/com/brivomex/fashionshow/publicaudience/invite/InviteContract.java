/*
 * Defines the invite screen's contract. The presenter sends an invitation for an exhibitor id and
 * a date, and the view receives the result through a success callback or a failure callback
 * carrying a message.
 */
package com.brivomex.fashionshow.publicaudience.invite;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;

public class InviteContract {

    public interface IInviteView extends BaseView<Presenter> {

        /**
         * 邀约发送成功
         */
        void onInvitationSuccess();

        /**
         * 邀约发送失败
         * @param message
         */
        void onInvitationFailed(String message);


    }

    /**
     * `start` comes from `BasePresenter`; `sendInvitation` is the only request this contract adds.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 发起邀约
         * @param exhibitorId 展商id
         * @param date 邀约时间
         */
        void sendInvitation(String exhibitorId, String date);

    }

}
