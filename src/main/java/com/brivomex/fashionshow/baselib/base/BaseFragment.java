/*
 * Base fragment that holds back its first data load until the view is prepared and the user can
 * see it, and adds toolbar, toast, snackbar, progress dialog and permission helpers.
 * setUserVisibleHint and onActivityCreated both call lazyLoad, which runs initData once per view
 * and then notifies the show listener. onDestroyView clears the flags so a recreated view loads
 * again. onActivityCreated also registers a connectivity receiver on the host activity, and
 * onViewCreated publishes this fragment through the static weak reference sFragmentEvent.
 */
package com.brivomex.fashionshow.baselib.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brivomex.fashionshow.baselib.R;
import com.brivomex.fashionshow.baselib.receiver.FragmentNetReceiver;
import com.brivomex.fashionshow.baselib.utils.MPermissionUtils;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment implements FragmentNetReceiver.FragmentNetEvent {
    /**
     * 是否可见状态
     */
    protected boolean mIsVisible;

    /**
     * 标志位  是否准备好 在activityCreate 方法中设定为true
     */
    private boolean mIsPrepared;

    /**
     * 是否已经被加载过一次，第二次就不再去请求数据了
     */
    private boolean mIsFirst = true;

    /**
     * Set in onAttach; showToast takes its application context.
     */
    protected Context mContext;
    /**
     * Gets onShow right after each first initData call; it may stay null.
     */
    private OnFragmentShowListener mListener;
    /**
     * Created lazily by startProgressDialog and set back to null by stopProgressDialog, so the
     * first start after a stop builds a new dialog.
     */
    private ProgressDialog mProgressDialog = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Records visibility from the hint just set, then either tries the lazy load or calls
     * onInvisible; the load only goes ahead if onActivityCreated has already run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            mIsVisible = true;
            lazyLoad();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each call replaces the shared static reference, so it points at the fragment whose view
        // was created most recently; being weak, it does not keep that fragment alive.
        sFragmentEvent = new WeakReference<FragmentNetReceiver.FragmentNetEvent>(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 子类必须重写该方法，首次可见时加载数据
     */
    public abstract void initData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment is marked prepared before lazyLoad is called: if the visible hint came
        // first, that earlier call returned without loading and this call does the load.
        mIsPrepared = true;
        registReceiver();
        lazyLoad();
    }

    /**
     * 注册广播
     */
    private void registReceiver() {
        mNetReceiver = new FragmentNetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver lives on the host activity, so getActivity must be non-null here; onDestroy
        // unregisters the same instance.
        getActivity().registerReceiver(mNetReceiver, filter);
    }

    public static WeakReference<FragmentNetReceiver.FragmentNetEvent> sFragmentEvent;

    private FragmentNetReceiver mNetReceiver;

    /**
     * 当网络变化的时候
     */
    @Override
    public void onNetChange(int netMobile) {
        //网络状态改变方法

    }


    /**
     * All three flags must hold. Example: a true hint arrives while mIsPrepared is false, so it
     * returns; onActivityCreated then sets mIsPrepared and loads; a later true hint finds mIsFirst
     * false and skips.
     */
    protected void lazyLoad() {
        if (!mIsPrepared || !mIsVisible || !mIsFirst) {
            return;
        }
        initData();
        // Cleared only after initData, so later visibility changes do not reload until
        // onDestroyView sets it back.
        mIsFirst = false;
        if (mListener != null) {
            mListener.onShow(this);
        }
    }

    /**
     * 当 fragment 不可见时调用
     */
    protected void onInvisible() {
    }

    public void setOnFragmentShowLisenter(OnFragmentShowListener listener) {
        this.mListener = listener;
    }

    public interface OnFragmentShowListener {
        void onShow(Fragment f);
    }

    public Toolbar initToolbar(int drawable, String title, Boolean isShowBack) {
        // Both overloads hand off to the host when it is a BaseActivity and return null otherwise,
        // so callers must handle a null toolbar.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            return baseActivity.initToolbar(drawable, title, isShowBack);
        }
        return null;
    }

    public Toolbar initToolbar(int drawable, View toolbarView, Boolean isShowBack) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            return baseActivity.initToolbar(drawable, toolbarView, isShowBack);
        }
        return null;
    }

    /**
     * Installs the toolbar found by id as the support action bar with the up arrow and built-in
     * title hidden; the overload below shows both and sets the title text.
     */
    public Toolbar initToolbar(AppCompatActivity activity, @IdRes int toolbarId){
        Toolbar toolbar = (Toolbar) activity.findViewById(toolbarId);
        activity.setSupportActionBar(toolbar);
        ActionBar supportActionBar = activity.getSupportActionBar();
        if(supportActionBar != null){
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    public Toolbar initToolbar(AppCompatActivity activity, @IdRes int toolbarId, String title){
        Toolbar toolbar = (Toolbar) activity.findViewById(toolbarId);
        activity.setSupportActionBar(toolbar);
        ActionBar supportActionBar = activity.getSupportActionBar();
        if(supportActionBar != null){
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setTitle(title);
        }
        return toolbar;
    }

    /**
     * 居中展示Toast
     */
    public void showToast(String text) {
        // Empty text or a detached fragment shows nothing; the toast is built on the application
        // context and centred on screen.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if(isDetached()){
            return;
        }
        Toast toast = Toast.makeText(mContext.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showSnakbar(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }
    public void showCustomSnakbar(View view, String text){
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        ViewGroup.LayoutParams layoutParams = snackbarView.getLayoutParams();
        // New CoordinatorLayout params copy only the width and height, so that gravity can be set
        // to TOP; the original params' other settings are not carried over.
        CoordinatorLayout.LayoutParams layoutParams1 = new CoordinatorLayout.LayoutParams(layoutParams.width, layoutParams.height);
        //更改字体颜色
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.RED);
        //显示在顶部
        layoutParams1.gravity = Gravity.TOP;
        snackbarView.setLayoutParams(layoutParams1);
        //更改背景颜色
        snackbarView.setBackgroundColor(Color.GREEN);
        //添加点击事件
        snackbar.setActionTextColor(Color.BLUE)
                .setAction("点我", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    public void startProgressDialog(String content) {
        // The message is set only when the dialog is created, so a second call with other content
        // before stopProgressDialog keeps the first message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage(content);
        }
        if(!getActivity().isFinishing())
            mProgressDialog.show();
    }

    public void stopProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mNetReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting all three flags makes the next view wait for onActivityCreated and a fresh
        // visible hint before initData runs again.
        mIsFirst = true;
        mIsPrepared = false;
        mIsVisible = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
