/*
 * Fetches the invite count for one fixed exhibition and passes the outcome to the view given at
 * construction. getInviteCount builds an InviteCountRequest, wraps it in a BaseNewRequest and
 * posts it. The anonymous EFDataCallback sends a parsed InviteCountResponse to
 * getInviteCountSuccess, sends plain and developer failures to getInviteCountFailed, and sends
 * state codes to getInviteCountFailedStateCode.
 */
package com.brivomex.fashionshow.publicaudience.mine.manageinvite.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.InviteContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.InviteCountRequest;
import com.brivomex.fashionshow.publicaudience.model.response.InviteCountResponse;

public class InvitePresenter implements InviteContract.Presenter {

    private InviteContract.InviteView view;

    public InvitePresenter(InviteContract.InviteView view) {
        this.view = view;
    }

    /**
     * Nothing is set up here; the count is fetched only when getInviteCount is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void getInviteCount() {
        InviteCountRequest request = new InviteCountRequest();
        request.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        BaseNewRequest<InviteCountRequest> baseNewRequest = new BaseNewRequest<>(request);
        baseNewRequest.post(new EFDataCallback<InviteCountResponse>(InviteCountResponse.class) {
            @Override
            public void onDataSuccess(InviteCountResponse inviteCountResponse) {
                view.getInviteCountSuccess(inviteCountResponse);
            }

            @Override
            public void onFailed(String code) {
                view.getInviteCountFailed(code);
            }

            @Override
            public void onDevFailed(String result) {
                // The base handling runs first, then the raw result text goes to the view through
                // the same failure method as an ordinary error code.
                super.onDevFailed(result);
                view.getInviteCountFailed(result);
            }

            @Override
            public void onStateCode(String code) {
                // The base handling runs before the view hears about the state code, so both
                // always happen.
                super.onStateCode(code);
                view.getInviteCountFailedStateCode(code);
            }
        });
    }
}
