/*
 * Contract between the export screen and its presenter: the presenter sends exhibitor or exhibit
 * export requests for an email, can cancel them and supplies default name and email, while the
 * view receives the outcome.
 */
package com.brivomex.fashionshow.publicaudience.export;

import android.content.Context;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;

public class ExportConstract {

    public interface Presenter extends BasePresenter{

        //请求导出展商数据
        void exportActor(String id, String email,String psnName);
        //请求导出展品数据
        void exportProduct(String id, String email,String psnName);
        //取消网络请求
        void cancelRequest();
        String getPsnName(Context context);
        String getPsnEmail(Context context);
    }

    public interface ExportView extends BaseView<Presenter>{

        void responseSuccess();

        /**
         * Receives whichever error text the presenter got, user-facing or developer-level.
         */
        void responseFailed(String message);
    }
}
