/*
 * Hosts one web page in a WebView whose behavior depends on a page type passed in the intent.
 * onCreate reads the type, creates a LoginOrInfoInterceptor for types 10 and 11, and sets the
 * toolbar title. It builds the page URL from the psnID stored in shared preferences, then wires
 * back navigation, configures the WebView and loads the page. Link taps go through the interceptor
 * when there is one and otherwise load in place. Both the toolbar arrow and the back key step back
 * through page history before the screen is left.
 */
package com.brivomex.fashionshow.publicaudience.account.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.baselib.utils.StatusBarUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.account.listener.IWebInterceptor;
import com.brivomex.fashionshow.publicaudience.account.utils.LoginOrInfoInterceptor;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;

public class CommonWebViewActivity extends EFBaseActivity {

    @BindView(R.id.wv_common_content)
    WebView mWebView;

    /**
     * Held so onDestroy can release the ButterKnife binding.
     */
    private Unbinder mUnbinder;
    //我的商贸需求页面 和 设置标签页面
    public static final String PAGE_TYPE_ID = "pageId";
    public static final int PAGE_TYPE_LOGIN = 10;
    public static final int PAGE_TYPE_INFO = 11;

    /**
     * Stays null for page types other than LOGIN and INFO, and the WebViewClient then loads every
     * link itself.
     */
    private IWebInterceptor mUrlInterceptor;
    //传入进来的入口类型id
    private int mCurrentPageType;
    private int mPsnID;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);  //沉浸式到状态栏
        setContentView(R.layout.activity_common_webview);
        // Must follow setContentView so mWebView can be found, and precede the init calls that use
        // it.
        mUnbinder = ButterKnife.bind(this);
        // Order matters: initData needs mCurrentPageType from the intent, and initWebView loads
        // the mUrl that initData builds.
        obtainIntent();
        initData();
        initEvent();
        initWebView();
    }

    //接收传递参数
    private void obtainIntent(){
        mCurrentPageType = getIntent().getIntExtra(PAGE_TYPE_ID, 0);
    }

    private void initData() {
        //创建链接拦截对象
        if (mCurrentPageType == PAGE_TYPE_LOGIN || mCurrentPageType == PAGE_TYPE_INFO) {
            mUrlInterceptor = new LoginOrInfoInterceptor(this, mCurrentPageType);
        }

        //初始化标题
       String toolbarTitle = "";

        // The literals 11 and 10 equal PAGE_TYPE_INFO and PAGE_TYPE_LOGIN.
        if (mCurrentPageType == 11){
            toolbarTitle = "我的商贸需求";
        }else if (mCurrentPageType == 10){
            toolbarTitle = "设置标签";
        }

        //Toolbar初始化
       initToolbar(R.drawable.fanhui, toolbarTitle, true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });

       //参数设置
        mPsnID = (Integer) SharePreferenceUtil.getParam(this, "psnID", 0);
        mUrl = "http://registration.example/CCApp/V2/PersonQuesSurvey/Index?psnID=" + mPsnID + "&setID=478";
        LogUtils.d("问卷URL-------------->" + mUrl);
    }

    private void initEvent(){
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only key-down is handled, so one back press causes one goBack rather than one
                // for down and one for up.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    //按手机中的返回键即可看到效果
                    if (i == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                // Back presses with no page history fall through to the activity's normal back
                // handling.
                return false;
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        // Wide viewport with overview mode fits the page width to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Shows the page's alert() text in a native dialog.
                new AlertDialog.Builder(CommonWebViewActivity.this)
                        .setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                // confirm() runs at once, before the user taps, so the page script does not wait
                // on the dialog.
                result.confirm();
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true claims every link, so all navigation happens through loadUrl here
                // or in the interceptor.
                if (mUrlInterceptor != null) {
                    return mUrlInterceptor.shouldOverrideUrlLoading(view, url);
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the whole WebView is hidden, and nothing in this activity shows
                // it again.
                mWebView.setVisibility(View.GONE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        mWebView.loadUrl(mUrl);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the mWebView field; a second unbind would throw, so it runs only here.
        mUnbinder.unbind();
    }
}
