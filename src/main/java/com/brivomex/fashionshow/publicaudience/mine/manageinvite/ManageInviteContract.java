/*
 * Declares the views for sent and received invites and the list presenter that serves both. The
 * presenter pages invite lists and acts on single invites, and the views report results with a row
 * position so they can update that row.
 */
package com.brivomex.fashionshow.publicaudience.mine.manageinvite;

import com.brivomex.fashionshow.baselib.base.BaseListPresenter;
import com.brivomex.fashionshow.baselib.base.BaseListView;

public class ManageInviteContract {

    public interface SendInviteView extends BaseListView<Presenter> {

        void cancelInviteSuccess(int position);

        void cancelInviteFailed();
    }

    public interface ReceiveInviteView extends BaseListView<Presenter> {

        void updateInviteStateSuccess(String result, int position);

        void updateInviteStateFailed(String msg);

        void updateInviteStateCode(String code);
    }

    public static abstract class Presenter extends BaseListPresenter {

        public Presenter(BaseListView view) {
            super(view);
        }

        public abstract void getInviteList(int page, int pageSize, String verifyState, String subjectType);

        public abstract void updateInviteState(String verifyState, String id, String receptionist, String verifyContent, int position);

        /**
         * Takes the list position along with the invite id, matching the position that
         * cancelInviteSuccess reports back.
         */
        public abstract void cancelInvite(int position, String id);
    }
}
