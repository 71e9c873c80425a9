/*
 * Ties the saved-items screens to one presenter type: an abstract presenter with two paged fetch
 * methods, and two empty view interfaces that let each fragment pass itself as a BaseListView when
 * the presenter is built.
 */
package com.brivomex.fashionshow.publicaudience.mine.collection;

import com.brivomex.fashionshow.baselib.base.BaseListPresenter;
import com.brivomex.fashionshow.baselib.base.BaseListView;

public class CollectionContract {

    public static abstract class Presenter extends BaseListPresenter {

        public Presenter(BaseListView baseView) {
            super(baseView);
        }

        public abstract void getCollectionExhibitorList(int pageSize);

        public abstract void getCollectionExhibitsList(int pageStart);

    }

    public interface CollectionView extends BaseListView<Presenter> {
    }

    public interface CollectionExhibitsView extends BaseListView<Presenter> {
    }
}
