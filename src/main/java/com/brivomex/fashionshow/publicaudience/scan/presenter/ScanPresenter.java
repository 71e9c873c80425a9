/*
 * Runs the scan screen's network work: it posts add-friend requests for a visitor or an exhibitor,
 * and a request for the friend record list, then reports each outcome back to the view it holds.
 * Each request's Call is stored in its own field so cancelRequest can cancel whichever ones were
 * started. Posting the same kind of request again overwrites that field, so only the latest call
 * of each kind can be cancelled. The always-scan flag is stored and read through
 * SharePreferHelper.
 */
package com.brivomex.fashionshow.publicaudience.scan.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.data.callback.EFCallback;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.model.request.AddFriendRecordRequest;
import com.brivomex.fashionshow.publicaudience.model.request.AddFriendWithActorRequest;
import com.brivomex.fashionshow.publicaudience.model.request.AddFriendWithVisitorRequest;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.response.AddUserInfoRecordResponse;
import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;
import com.brivomex.fashionshow.publicaudience.scan.ScanConstract;

import java.util.List;

import retrofit2.Call;

public class ScanPresenter implements ScanConstract.Presenter {

    private ScanConstract.IScanView mScanView;

    private int count;

    /**
     * These fields hold the latest call of each kind and stay null until that kind of request is
     * first posted.
     */
    Call callAddVisitor;
    Call mAddActor;
    Call mRecordList;

    public ScanPresenter(ScanConstract.IScanView scanView) {
        mScanView = scanView;
    }

    @Override
    public void start() {

    }

    @Override
    public void cancelRequest() {

        // Each field is checked separately because any of the three requests may never have been
        // started.
        if(callAddVisitor!=null) {
            callAddVisitor.cancel();
        }

        if(mAddActor!=null) {
            mAddActor.cancel();
        }

        if(mRecordList!=null){
            mRecordList.cancel();
        }


    }

    @Override
    public void saveIsAlwaysScan(Context context, boolean isAlways) {

        // Stored through SharePreferHelper so that getIsAlwaysScan returns this value later.
        SharePreferHelper.putAlwaysScan(isAlways);


    }

    @Override
    public boolean getIsAlwaysScan(Context context) {

        return SharePreferHelper.getAlwaysScan();

    }

    @Override
    public void addFriendWithVisitor(final String  psjId) {

        // A null or empty id sends nothing, and the view gets no callback at all.
        if(TextUtils.isEmpty(psjId)){
            return;
        }

         AddFriendWithVisitorRequest addFriendWithVisitorRequest = new AddFriendWithVisitorRequest(psjId);

       callAddVisitor =  new BaseNewRequest<>(addFriendWithVisitorRequest).post(new EFDataCallback(Object.class) {
           @Override
           public void onDataSuccess(Object data) {

               if(mScanView!=null){
                   // The flag true marks this success as coming from the visitor path; the
                   // exhibitor path passes false to the same view method.
                   mScanView.addFriendWithVisitorSuccess(psjId,true);
               }
           }

           @Override
           public void onFailed(String message) {
               if(mScanView!=null){
                   mScanView.addFriendWithVisitorFailed(message);
               }
           }

           @Override
           public void onDevFailed(String message) {
               // onFailed and onDevFailed both pass their message to the same view failure method,
               // so the view cannot tell them apart.
               if(mScanView!=null){
                   mScanView.addFriendWithVisitorFailed(message);
               }
           }

       });

    }

    @Override
    public void addFriendWithExhibitor(final String id) {

        // There is no empty check here, so any id, even an empty one, is posted.
        AddFriendWithActorRequest addFriendWithVisitorRequest = new AddFriendWithActorRequest(id);

        mAddActor = new BaseNewRequest<>(addFriendWithVisitorRequest).post(new EFDataCallback(Object.class) {
            @Override
            public void onDataSuccess(Object data) {

                if(mScanView!=null){
                    mScanView.addFriendWithVisitorSuccess(id,false);
                }
            }

            @Override
            public void onFailed(String message) {
                if(mScanView!=null){
                    mScanView.addFriendWithVisitorFailed(message);
                }
            }

            @Override
            public void onDevFailed(String message) {
                if(mScanView!=null){
                    mScanView.addFriendWithVisitorFailed(message);
                }
            }

        });
    }

    @Override
    public void loadRecord() {

        AddFriendRecordRequest addFriendRecordRequest = new AddFriendRecordRequest();

      // onSuccess receives the whole BaseResponse wrapper, so its own isSuccess flag decides which
      // of the two view outcomes is reported.
      mRecordList =  new BaseNewRequest<>(addFriendRecordRequest).post(new EFCallback<BaseResponse<List<AddUserInfoRecordResponse>>>(AddUserInfoRecordResponse.class,true) {
            @Override
            public void onFailed(String message) {

                loadRecordFailed(message);
            }

            @Override
            public void onSuccess(BaseResponse<List<AddUserInfoRecordResponse>> listBaseResponse) {

                if(listBaseResponse.isSuccess()){
                    if(mScanView!=null){
                        mScanView.onLoadFriendRecordSuccess(listBaseResponse.data);
                    }
                }else{
                    // A response that arrives without its success flag is reported with its
                    // message through the same path as onFailed.
                    loadRecordFailed(listBaseResponse.getMessage());
                }
            }
        });
    }

    /**
     * Both loadRecord failure cases reach the view through this one method, and nothing happens if
     * mScanView is null.
     */
    private void loadRecordFailed(String message) {
        if(mScanView!=null){
            mScanView.onLoadFriendRecordFailed(message);
        }
    }

    @Override
    public void uploadScanList(String img_small, int num, String addr, String info) {


    }
}
