/*
 * Handles link taps inside the web page. A tel: link opens through an ACTION_VIEW intent. An http
 * or https link is checked for a result marker the page puts in the URL. "?result=1" completes the
 * flow according to the page id given at construction, "?result=2" steps back and shows a failure
 * toast, and any other web link loads in the same WebView.
 */
package com.brivomex.fashionshow.publicaudience.account.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.brivomex.fashionshow.baselib.utils.TUtils;
import com.brivomex.fashionshow.publicaudience.account.listener.IWebInterceptor;
import com.brivomex.fashionshow.publicaudience.account.view.CommonWebViewActivity;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;

/**
 * 我的商贸需求信息及设置标签
 */
public class LoginOrInfoInterceptor implements IWebInterceptor {
    private Context mContext;
    //当前页位于哪个页面 10：位于设置标签页；11：位于我的商贸需求页面
    private int mWebPageId;

    /**
     * The page id should be CommonWebViewActivity.PAGE_TYPE_LOGIN or PAGE_TYPE_INFO; with any
     * other value a "?result=1" link does nothing.
     */
    public LoginOrInfoInterceptor(Context context, int currentPageId) {
        mWebPageId = currentPageId;
        mContext = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every URL ends in a true return, so the WebView never loads one by itself, and schemes
        // other than tel, http and https are simply dropped.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));  //启动拨打电话
            mContext.startActivity(intent);
        } else if (url.startsWith("http:") || url.startsWith("https:")) {
            // contains() matches the marker anywhere in the URL, not only as the whole query.
            if (url.contains("?result=1")) {
                if (mWebPageId == CommonWebViewActivity.PAGE_TYPE_LOGIN) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    mContext.startActivity(intent);
                } else if (mWebPageId == CommonWebViewActivity.PAGE_TYPE_INFO) {
                    //修改业务范围成功
                    TUtils.showToast(mContext, "修改业务范围成功！");
                    // finish() needs an Activity; with another kind of Context the toast still
                    // shows but the screen stays open.
                    if (mContext instanceof Activity){
                        ((Activity)mContext).finish();
                    }
                }
            }else if (url.contains("?result=2")){
                //提交失败
                view.goBack();
                TUtils.showToast(mContext, "提交失败,请重试...");
            } else {
                view.loadUrl(url);
            }
        }
        return true;
    }
}
