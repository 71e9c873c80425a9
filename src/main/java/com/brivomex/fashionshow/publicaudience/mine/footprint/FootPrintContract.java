/*
 * Both view interfaces are plain BaseListView types with nothing added, so one fragment can
 * implement both and one Presenter type can serve either. The abstract Presenter passes its view
 * to BaseListPresenter and adds two page loaders that take a page number and a page size.
 */
package com.brivomex.fashionshow.publicaudience.mine.footprint;

import com.brivomex.fashionshow.baselib.base.BaseListPresenter;
import com.brivomex.fashionshow.baselib.base.BaseListView;

public class FootPrintContract {

    public interface IFootPrintView extends BaseListView<Presenter> {
    }

    public interface IFootPrintExhibitView extends BaseListView<Presenter> {
    }

    public static abstract class Presenter extends BaseListPresenter {

        public Presenter(BaseListView view) {
            super(view);
        }

        public abstract void getFootExhibitData(int page, int pageSize);

        public abstract void getFootPrintExhibitorData(int page, int pageSize);
    }
}
