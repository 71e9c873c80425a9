/*
 * Declares the exhibit list contract: a view that extends the shared list view, and an abstract
 * presenter for paged fetches by default list, keyword, tags or tags plus product name, with an
 * unSubscribe hook.
 */
package com.brivomex.fashionshow.publicaudience.exhibit;

import com.brivomex.fashionshow.baselib.base.BaseListPresenter;
import com.brivomex.fashionshow.baselib.base.BaseListView;

public class ExhibitContract {

    public interface IExhibitView extends BaseListView<Presenter> {

    }

    public static abstract class Presenter extends BaseListPresenter {

        public Presenter(BaseListView mListView) {
            super(mListView);
        }

        /**
         * ExhibitPresenter reads the stored list only when cache is true and pageIndex is 1.
         */
        public abstract void getData(int pageIndex,boolean cache);

        public abstract void getDataByKeyword(int pageIndex, String keyword);

        public abstract void getDataByTags(int pageIndex, String tags);

        public abstract void getDataByTagsAndName(int pageIndex, String tags, String productName);

        public abstract void unSubscribe();
    }

}
