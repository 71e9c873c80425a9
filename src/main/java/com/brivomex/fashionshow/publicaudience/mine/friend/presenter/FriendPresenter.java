/*
 * Loads paged friend lists for either an audience or an exhibitor screen. Each getter builds a
 * list request with a fixed exhibitionId and the given page index and size, then posts it through
 * BaseNewRequest. The response goes to the inherited onLoadDataSuccess, or to onLoadDataFailed on
 * failure. Which view is served depends on the constructor used, and both constructors also pass
 * the view to the base Presenter.
 */
package com.brivomex.fashionshow.publicaudience.mine.friend.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.mine.friend.FriendContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.FriendActorListRequest;
import com.brivomex.fashionshow.publicaudience.model.request.FriendAudienceListRequest;
import com.brivomex.fashionshow.publicaudience.model.response.AudienceListResponse;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListResponse;

public class FriendPresenter extends FriendContract.Presenter {

    /**
     * Only one of these two fields is set, by whichever constructor ran; the other stays null.
     */
    private FriendContract.AudienceFriendView mAudienceView;
    private FriendContract.ExhibitorFriendView mExhibitorView;


    public FriendPresenter(FriendContract.AudienceFriendView mView) {
        super(mView);
        this.mAudienceView = mView;
    }

    public FriendPresenter(FriendContract.ExhibitorFriendView mView) {
        super(mView);
        this.mExhibitorView = mView;
    }

    @Override
    public void getAudienceFriendData(int pageIndex, int pageSize) {
        FriendAudienceListRequest request = new FriendAudienceListRequest();
        // The same fixed exhibition id is sent in both requests, so changing it means changing
        // both.
        request.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        request.page = pageIndex;
        request.pageSize = pageSize;
        // The anonymous callback reads pageIndex, which compiles because the parameter is never
        // reassigned (effectively final).
        new BaseNewRequest<>(request)
                .post(new EFDataCallback<AudienceListResponse>(AudienceListResponse.class) {

                    @Override
                    public void onDataSuccess(AudienceListResponse data) {
                        // Success forwards the response's total count and page list with the
                        // requested pageIndex, so a request for page 2 is reported back as page 2.
                        onLoadDataSuccess(false, pageIndex, 1, data.getTotalCount(), data.getPageList());
                    }

                    @Override
                    public void onFailed(String info) {
                        onLoadDataFailed(false, pageIndex, 1, info);
                    }

                    @Override
                    public void onDevFailed(String devMsg) {
                        // Developer failures run the base handling first and are then reported
                        // like onFailed, with devMsg as the message.
                        super.onDevFailed(devMsg);
                        onLoadDataFailed(false, pageIndex, 1, devMsg);
                    }

                    @Override
                    public void onStateCode(String statCode) {
                        // Only defers to the base handling; a state code triggers no list update
                        // here.
                        super.onStateCode(statCode);
                    }
                });

    }

    @Override
    public void getExhibitorFriendData(int pageIndex, int pageSize) {
        FriendActorListRequest request = new FriendActorListRequest();
        request.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        request.page = pageIndex;
        request.pageSize = pageSize;
        new BaseNewRequest<>(request)
                .post(new EFDataCallback<ExhibitorListResponse>(ExhibitorListResponse.class) {
                    @Override
                    public void onFailed(String info) {
                        onLoadDataFailed(false, pageIndex, 1, info);
                    }

                    @Override
                    public void onDataSuccess(ExhibitorListResponse data) {
                        onLoadDataSuccess(false, pageIndex, 1, data.getTotalCount(), data.getPageList());
                    }

                    @Override
                    public void onDevFailed(String devMsg) {
                        super.onDevFailed(devMsg);
                        onLoadDataFailed(false, pageIndex, 1, devMsg);
                    }

                    @Override
                    public void onStateCode(String statCode) {
                        super.onStateCode(statCode);
                    }
                });

    }

    /**
     * Nothing loads on start; data arrives only through explicit calls to the two getters.
     */
    @Override
    public void start() {

    }

}
