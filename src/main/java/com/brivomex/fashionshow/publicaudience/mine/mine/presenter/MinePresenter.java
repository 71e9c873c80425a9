/*
 * Fetches the "mine" counts for one exhibition and hands the result to the view passed to the
 * constructor. getMineCount posts a request and, when the callback fires, calls exactly one of the
 * view's success or failure methods.
 */
package com.brivomex.fashionshow.publicaudience.mine.mine.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.mine.mine.MineContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.MineRequest;
import com.brivomex.fashionshow.publicaudience.model.response.MineCountResponse;

public class MinePresenter implements MineContract.Presenter {

    private MineContract.MineView mView;

    public MinePresenter(MineContract.MineView mView) {
        this.mView = mView;
    }

    @Override
    public void getMineCount() {
        MineRequest mineRequest = new MineRequest();
        // Every call sends this same fixed exhibitionId, so the counts always refer to one
        // exhibition.
        mineRequest.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        BaseNewRequest<MineRequest> request = new BaseNewRequest<>(mineRequest);

        // The response class is passed to the callback so it can turn the reply into a
        // MineCountResponse before onDataSuccess runs.
        request.post(new EFDataCallback<MineCountResponse>(MineCountResponse.class) {
            @Override
            public void onDataSuccess(MineCountResponse data) {
                mView.getMineCountSuccess(data);
            }

            @Override
            public void onFailed(String reason) {
                mView.getMineCountFailed();
            }

            @Override
            public void onDevFailed(String reason) {
                // Keeps the callback's default handling; the view is not notified for this kind of
                // failure.
                super.onDevFailed(reason);
            }
        });
    }

    /**
     * Nothing needs preparing, so the presenter has no setup step.
     */
    @Override
    public void start() {

    }
}
