/*
 * Loads paged invite lists, updates an invite's state and cancels invites, for either a
 * send-invite screen or a receive-invite screen. Each constructor fills only one of the two view
 * fields, and the other stays null. Callers should call updateInviteState only on an instance
 * built with a receive view, and cancelInvite only on one built with a send view. getInviteList
 * reports through the inherited onLoadDataSuccess and onLoadDataFailed rather than a view method.
 * All three requests carry the same fixed exhibitionId and are posted through BaseNewRequest with
 * an EFDataCallback.
 */
package com.brivomex.fashionshow.publicaudience.mine.manageinvite.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.ManageInviteContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.CancelInviteRequest;
import com.brivomex.fashionshow.publicaudience.model.request.InviteListRequest;
import com.brivomex.fashionshow.publicaudience.model.request.InviteStateUpdateRequest;
import com.brivomex.fashionshow.publicaudience.model.response.InviteListResponse;

/**
 * 发送的邀约以及接收到的邀约
 */

public class ManageInvitePresenter extends ManageInviteContract.Presenter {

    /**
     * Set only by the SendInviteView constructor and read only by cancelInvite.
     */
    private ManageInviteContract.SendInviteView mSendView;
    /**
     * Set only by the ReceiveInviteView constructor and read only by updateInviteState.
     */
    private ManageInviteContract.ReceiveInviteView mReceiveview;


    /**
     * The view also goes to the superclass, which is what the inherited list-loading callbacks are
     * tied to.
     */
    public ManageInvitePresenter(ManageInviteContract.SendInviteView view) {
        super(view);
        this.mSendView = view;
    }

    public ManageInvitePresenter(ManageInviteContract.ReceiveInviteView view) {
        super(view);
        this.mReceiveview = view;
    }

    @Override
    public void start() {

    }

    /**
     * page and pageSize go straight into the request; page is final so the asynchronous callback
     * can report which page arrived.
     */
    @Override
    public void getInviteList(final int page, final int pageSize, String verifyState, String subjectType) {
        InviteListRequest request = new InviteListRequest();
        request.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        request.page = page;
        request.pageSize = pageSize;
        request.verifyState = verifyState;
        request.subjectType = subjectType;
        BaseNewRequest<InviteListRequest> baseNewRequest = new BaseNewRequest<>(request);
        baseNewRequest.post(new EFDataCallback<InviteListResponse>(InviteListResponse.class) {
            @Override
            public void onDataSuccess(InviteListResponse inviteListResponse) {
                // The success and failure paths both pass false and 1 unchanged, together with the
                // requested page. On success they also pass the response's total count and its
                // page list.
                onLoadDataSuccess(false, page, 1, inviteListResponse.getTotalCount(),
                        inviteListResponse.getPageList());
            }

            @Override
            public void onFailed(String code) {
                onLoadDataFailed(false, page, 1, code);
            }

            @Override
            public void onDevFailed(String result) {
                super.onDevFailed(result);
                onLoadDataFailed(false, page, 1, result);
            }

            // State codes get only the base handling; no onLoadDataFailed call is made, so the
            // list side is not told the load ended.
            @Override
            public void onStateCode(String code) {
                super.onStateCode(code);
            }
        });
    }

    /**
     * position is never sent to the server; it is kept final so the success callback can tell the
     * view which row changed.
     */
    @Override
    public void updateInviteState(String verifyState, String id, String receptionist, String verifyContent, final int position) {
        InviteStateUpdateRequest inviteStateUpdateRequest = new InviteStateUpdateRequest();
        inviteStateUpdateRequest.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        inviteStateUpdateRequest.verifyState = verifyState;
        inviteStateUpdateRequest.id = id;
        inviteStateUpdateRequest.receptionist = receptionist;
        inviteStateUpdateRequest.verifyContent = verifyContent;
        BaseNewRequest<InviteStateUpdateRequest> baseNewRequest = new BaseNewRequest<>(inviteStateUpdateRequest);
        baseNewRequest.post(new EFDataCallback<String>(String.class) {
            @Override
            public void onDataSuccess(String callResult) {
                mReceiveview.updateInviteStateSuccess(callResult, position);
            }

            @Override
            public void onFailed(String code) {
                mReceiveview.updateInviteStateFailed(code);
            }

            // Developer failures get only the base handling, and the receive view is not notified.
            @Override
            public void onDevFailed(String result) {
                super.onDevFailed(result);
            }

            @Override
            public void onStateCode(String code) {
                super.onStateCode(code);
                mReceiveview.updateInviteStateCode(code);
            }
        });
    }


    /**
     * position is echoed back through cancelInviteSuccess so the view knows which row was
     * cancelled.
     */
    @Override
    public void cancelInvite(final int position, String id) {
        //取消邀约
        CancelInviteRequest request = new CancelInviteRequest();

        request.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        request.id = id;

        BaseNewRequest<CancelInviteRequest> baseRxBuyableRequest = new BaseNewRequest<>(request);

        // The response body is read as a plain Object and ignored. onDevFailed and onStateCode are
        // not overridden, so those cases get only EFDataCallback's own handling and never reach
        // the send view.
        baseRxBuyableRequest.post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object o) {
                mSendView.cancelInviteSuccess(position);
            }

            @Override
            public void onFailed(String code) {
                // The failure code is dropped; the view learns only that the cancel did not
                // succeed.
                mSendView.cancelInviteFailed();
            }
        });
    }
}
