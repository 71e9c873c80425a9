/*
 * Declares the feedback screen's contract: a list view paired with an abstract list presenter
 * whose subclasses must load a page by number and cancel the pending request.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting.feedback;

import com.brivomex.fashionshow.baselib.base.BaseListPresenter;
import com.brivomex.fashionshow.baselib.base.BaseListView;

/**
 * 反馈契约类
 */
public class FeedbackContract {

    /**
     * 反馈页view
     */
    public interface IFeedbackView extends BaseListView<AbsFeedbackPresenter>{
    }

    public static abstract class AbsFeedbackPresenter extends BaseListPresenter {

        /**
         * Page number the list counts from, supplied by the caller and passed by subclasses along
         * with every load result or failure.
         */
        protected int mPageStartNum;

        public AbsFeedbackPresenter(BaseListView baseView, int pageStartNum) {
            super(baseView);
            mPageStartNum = pageStartNum;
        }

        public abstract void loadFeedbackList(int pageNum);
        public abstract void cancelRequest();

    }
}
