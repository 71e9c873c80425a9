/*
 * Defines the contract between a view and its presenter: the presenter loads message categories
 * and publishes a demand, and each outcome comes back through a matching success or failure method
 * on the view. BaseView is parameterised with this Presenter, which ties each view to this
 * presenter type.
 */
package com.brivomex.fashionshow.publicaudience.demand;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.model.request.PublishDemandActor;
import com.brivomex.fashionshow.publicaudience.model.response.DemandMessageTypeData;

import java.util.List;

public class DemandContract {

    public interface IDemandView extends BaseView<DemandContract.Presenter> {
        void getMessageCategorySuccess(List<DemandMessageTypeData> messageDatas);
        void getMessageCategoryFailed(String msg);
        void publishDemandSuccess();
        void publishDemandFailed(String msg);

    }

    public interface Presenter extends BasePresenter {
        void getMessageCategory(int sourceType);
        void publishDemand(int exhibitionId, int operateSubjectType, String title, String businessType, String content, String imgUrl);
        void publishDemand(String exhibitionId, String title, String businessType, String content, String operateSubjectType, String imgUrl, List<PublishDemandActor> actor);
        /**
         * Implementations cancel whichever network calls are still outstanding.
         */
        void cancelRequest();
    }

}
