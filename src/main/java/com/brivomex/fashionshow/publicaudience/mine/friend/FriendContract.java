/*
 * Declares the friend screen contract: two list views, one for exhibitor friends and one for
 * audience friends, both driven by one abstract paged presenter.
 */
package com.brivomex.fashionshow.publicaudience.mine.friend;

import com.brivomex.fashionshow.baselib.base.BaseListPresenter;
import com.brivomex.fashionshow.baselib.base.BaseListView;

/**
 * @auto 类用于:好友
 */
public class FriendContract {

    public interface ExhibitorFriendView extends BaseListView<Presenter> {

    }

    public interface AudienceFriendView extends BaseListView<Presenter> {

    }


    /**
     * Subclasses load one page at a time for either friend type; the view goes straight to the
     * base list presenter.
     */
    public static abstract class Presenter extends BaseListPresenter {
        public Presenter(BaseListView mView) {
            super(mView);
        }

        /**
         * 获取展商好友数据
         */
        public abstract void getExhibitorFriendData(final int page, final int pageSize);

        /**
         * 获取观众好友数据
         */
        public abstract void getAudienceFriendData(int page, int pageSize);

    }


}
