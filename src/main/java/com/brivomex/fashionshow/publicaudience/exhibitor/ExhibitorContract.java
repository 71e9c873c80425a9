/*
 * Sets out how the exhibitor list screen and its presenter work together. The view is a
 * BaseListView typed to the nested Presenter. The presenter hands its view to BaseListPresenter
 * and declares loading by type with a refresh flag, by tags, by exhibitor name, or by tags and
 * name together, plus unSubscribe.
 */
package com.brivomex.fashionshow.publicaudience.exhibitor;

import com.brivomex.fashionshow.baselib.base.BaseListPresenter;
import com.brivomex.fashionshow.baselib.base.BaseListView;

public class ExhibitorContract {

    /**
     * 展商的
     */
    public interface IExhibitorView extends BaseListView<Presenter> {

    }

    public abstract static class Presenter extends BaseListPresenter {

        public Presenter(BaseListView view) {
            super(view);
        }

        public abstract void unSubscribe();


        public abstract void getData(int type, boolean isRefresh);

        public abstract void getDataByTags(int type, String tags);

        public abstract void getDataByAtrName(int fromAtrName, String atrName);

        public abstract void getDataByTagsAndAtrName(int fromType, String tags, String atrName);
    }
}
