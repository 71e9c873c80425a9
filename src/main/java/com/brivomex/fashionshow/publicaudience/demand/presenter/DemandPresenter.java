/*
 * Implements the presenter by building a request object, posting it through BaseNewRequest and
 * handing the outcome to the view. Each returned Retrofit Call is kept in a field so that
 * cancelRequest can stop it. A category response counts as success only if its isSuccess flag is
 * set; otherwise its message goes to getMessageCategoryFailed.
 */
package com.brivomex.fashionshow.publicaudience.demand.presenter;

import android.support.annotation.NonNull;

import com.brivomex.fashionshow.publicaudience.data.callback.EFCallback;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.demand.DemandContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.DemandMessageTypeRequest;
import com.brivomex.fashionshow.publicaudience.model.request.PublishDemandActor;
import com.brivomex.fashionshow.publicaudience.model.request.PublishDemandRequest;
import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;
import com.brivomex.fashionshow.publicaudience.model.response.DemandMessageTypeData;

import java.util.List;

import retrofit2.Call;

public class DemandPresenter implements DemandContract.Presenter {

    private DemandContract.IDemandView mView;
    /**
     * Each field holds only the latest call of its kind. Starting another request overwrites it,
     * so only that newest call can be cancelled.
     */
    Call mMessageCategoryCall;
    Call mPublishCall;

    public DemandPresenter(@NonNull DemandContract.IDemandView view){
        mView = view;
    }
    @Override
    public void getMessageCategory(int sourceType) {
        DemandMessageTypeRequest request = new DemandMessageTypeRequest();
        mMessageCategoryCall = new BaseNewRequest<>(request).post(new EFCallback<BaseResponse<List<DemandMessageTypeData>>>(DemandMessageTypeData.class,true) {
            @Override
            public void onFailed(String throwable) {
                mView.getMessageCategoryFailed(throwable);
            }

            @Override
            public void onSuccess(BaseResponse<List<DemandMessageTypeData>> response) {
                // A delivered response can still be a server-side failure. This check routes it to
                // the failure callback with the server's message.
                if (response.isSuccess()){
                    mView.getMessageCategorySuccess(response.getData());
                }else{
                    mView.getMessageCategoryFailed(response.getMessage());
                }
            }
        });
    }

    @Override
    public void publishDemand(int exhibitionId, int operateSubjectType, String title, String businessType, String content, String imgUrl) {
    }

    @Override
    public void start() {
    }

    @Override
    public void cancelRequest() {
        // Either call is null until its request has been started.
        if (mMessageCategoryCall!=null){
            mMessageCategoryCall.cancel();
        }
        if (mPublishCall!=null){
            mPublishCall.cancel();
        }
    }

    @Override
    public void publishDemand(String exhibitionId, String title, String businessType, String content, String operateSubjectType, String imgUrl, List<PublishDemandActor> actor) {

        // Every argument is copied unchanged into the request, and the actor list is sent as its
        // data.
        PublishDemandRequest publishDemandRequest = new PublishDemandRequest();
        publishDemandRequest.setExhibitionId(exhibitionId);
        publishDemandRequest.setTitle(title);
        publishDemandRequest.setBusinessType(businessType);
        publishDemandRequest.setContent(content);
        publishDemandRequest.setOperateSubjectType(operateSubjectType);
        publishDemandRequest.setImgUrl(imgUrl);
        publishDemandRequest.setData(actor);
        // Object.class here means the response data is not read; only whether the call succeeded
        // matters.
        mPublishCall = new BaseNewRequest<>(publishDemandRequest).post(new EFDataCallback(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (mView!=null){
                    mView.publishDemandSuccess();
                }
            }

            @Override
            public void onFailed(String throwable) {
                if (mView!=null){
                    mView.publishDemandFailed(throwable);
                }
            }

            // Runs the base handling first, then reports the failure to the view the same way as
            // onFailed, so both failure paths end in publishDemandFailed.
            @Override
            public void onDevFailed(String throwable) {
                super.onDevFailed(throwable);
                if (mView!=null){
                    mView.publishDemandFailed(throwable);
                }
            }
        });
    }
}
