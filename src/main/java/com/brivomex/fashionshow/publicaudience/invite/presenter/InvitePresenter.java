/*
 * Sends an invitation and reports the outcome to the view. `sendInvitation` fills an
 * `InviteStartRequest` with the exhibitor id and date text, wraps it in a `BaseNewRequest` and
 * posts it. The callback maps success to `onInvitationSuccess`, and both failure kinds to
 * `onInvitationFailed` with the message.
 */
package com.brivomex.fashionshow.publicaudience.invite.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.invite.InviteContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.InviteStartRequest;

/**
 * @description 邀约
 */

public class InvitePresenter implements InviteContract.Presenter{


    /**
     * Set only in the constructor; each callback checks it for null before use.
     */
    private InviteContract.IInviteView mView;

    public InvitePresenter(InviteContract.IInviteView view){
        mView = view;
    }

    /**
     * Nothing is loaded on start; work happens only when `sendInvitation` is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void sendInvitation(String exhibitorId, String date) {
        InviteStartRequest request = new InviteStartRequest();
        request.setInviteeSubjectId(exhibitorId);
        request.setInviteTimeStr(date);
        BaseNewRequest<InviteStartRequest> baseNewRequest = new BaseNewRequest<>(request);
        // The response is parsed as a plain `Object` and never read; only success or failure
        // matters.
        baseNewRequest.post(new EFDataCallback(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if(mView != null){
                    mView.onInvitationSuccess();
                }
            }

            @Override
            public void onFailed(String msg) {
                if(mView != null){
                    mView.onInvitationFailed(msg);
                }
            }

            // Handled exactly like `onFailed`, so the view cannot tell the two failure kinds
            // apart.
            @Override
            public void onDevFailed(String msg) {
                if(mView != null){
                    mView.onInvitationFailed(msg);
                }
            }
        });
    }
}
