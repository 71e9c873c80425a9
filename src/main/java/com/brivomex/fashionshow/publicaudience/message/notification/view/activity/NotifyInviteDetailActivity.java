/*
 * Shows one notification's detail screen and, for invitation notices, lets the user accept or
 * refuse the invitation. The activity reads a notice id from its launch intent, asks the presenter
 * to load the detail, and renders the time, the content and a status area in the presenter's
 * callbacks. Accepting or refusing goes back through the presenter, and a successful answer
 * triggers a reload so the status area reflects the new server state. Leaving the screen by the
 * toolbar or the back key goes through finishPage, which opens the splash screen when this
 * activity is the task root.
 */
package com.brivomex.fashionshow.publicaudience.message.notification.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.message.notification.NoticeDetailContract;
import com.brivomex.fashionshow.publicaudience.message.notification.presenter.NoticeDetailPresenter;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeDetailResponse;
import com.brivomex.fashionshow.publicaudience.splash.view.SplashActivity;
import com.brivomex.fashionshow.publicaudience.utils.DateUtils;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;
import com.brivomex.fashionshow.publicaudience.widget.dialog.EFConfirmDialog;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.Date;

public class NotifyInviteDetailActivity extends EFBaseActivity implements NoticeDetailContract.INoticeDetailView {
    public static final String PARAM_NOTICE_TYPE = "noticeType";
    public static final String PARAM_NOTICE_STATUS = "noticeStatus";
    /**
     * Extra keys read by obtainIntent and written by toScan.
     */
    public static final String PARAM_ID = "id";
    public static final String PARAM_IS_UNREAD = "isUnRead";
    @BindView(R.id.message_tv_notify_detail_content)
    TextView mTextContent;
    @BindView(R.id.message_tv_notify_detail_time)
    TextView mTextTime;
    @BindView(R.id.fl_notice_invite_status)
    AutoFrameLayout mFrameStatus;

    /**
     * Id of the notice; it is reused for the first load, for network-error retries and for the
     * reload after an invitation is handled.
     */
    private String mNoticeId;
    /**
     * Set only when the loaded notice type is INVITE, and sent to the presenter with the accept or
     * refuse choice.
     */
    private String mBusinessId;
    /**
     * Once true, it turns false after the first successful load, so later reloads do not broadcast
     * the list update again.
     */
    private boolean mIsUnRead;
    Unbinder mUnbinder;
    private NoticeDetailContract.Presenter mPresenter;
    TextView mTextAgree;
    TextView mTextRefuse;
    private TextView mTextStatus;

    /**
     * Starts this screen with the notice id and whether the notice was still unread; the caller's
     * context must be able to start an activity.
     */
    public static void toScan(Context context, String id, boolean isUneadable) {
        Intent intent = new Intent(context, NotifyInviteDetailActivity.class);
        intent.putExtra(PARAM_ID, id);
        intent.putExtra(PARAM_IS_UNREAD, isUneadable);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_invite_detail);
        mUnbinder = ButterKnife.bind(this);
        obtainIntent();
        initData();
    }

    private void obtainIntent() {
        // When the extra is missing this defaults to true, so a successful load will then send the
        // list-update broadcast.
        mIsUnRead = getIntent().getBooleanExtra(PARAM_IS_UNREAD, true);
        mNoticeId = getIntent().getStringExtra(PARAM_ID);
        if (mNoticeId == null) {
            finishPage();
        }
    }

    private void initData() {
        initToolbar(R.drawable.back, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPage();
            }
        });
        initSubTitleName("通知详情");

        // The presenter is created before the network check because the retry handler set up in
        // netErrorUI calls it later.
        mPresenter = new NoticeDetailPresenter(this);
        if (!NetUtil.isNetworkConnected(this)) {
            netErrorUI();
            return;
        }
        showLoadingView();
        mPresenter.loadNoticeDetail(mNoticeId);
    }

    private void finishPage() {
        // When nothing sits below this activity in the task, the splash screen is started so that
        // closing the detail does not leave the app.
        if (isTaskRoot()) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        finish();
    }

    private void showSelectType() {
        // The frame is cleared first because the reload after handling an invitation calls this or
        // showNoticeStatus again; without it the status views would stack.
        mFrameStatus.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.view_notice_detail_status_two, null);
        mFrameStatus.addView(view);
        mTextAgree = view.findViewById(R.id.tv_notice_detail_agree);
        mTextRefuse = view.findViewById(R.id.tv_notice_detail_refuse);

        mTextAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a business id there is nothing to answer, so the tap is ignored.
                if (TextUtils.isEmpty(mBusinessId)) {
                    return;
                }
                final EFConfirmDialog dialog = new EFConfirmDialog(NotifyInviteDetailActivity.this);
                dialog.setTitle(getResources().getString(R.string.notify_dialog_invite_title));
                dialog.setContent(mTextContent.getText().toString());
                dialog.show();
                dialog.setConfirmListener(new EFConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        dialog.dimiss();
                        startProgressDialog("正在处理...");
                        // Passing true means accept; the result arrives in
                        // onNoticeInviteHandleSuccess or onNoticeInviteHandleFailed, which close
                        // the progress dialog.
                        mPresenter.handleInviteStatus(mBusinessId, true);
                    }
                });
            }
        });
        mTextRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProgressDialog("正在处理...");
                // Passing false means refuse, and unlike accepting, no confirmation dialog is
                // shown first.
                mPresenter.handleInviteStatus(mBusinessId, false);
            }
        });
    }

    private void showNoticeStatus(@DrawableRes int resId, String content) {
        mFrameStatus.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.view_notice_detail_status_one, null);
        mFrameStatus.addView(view);
        mTextStatus = view.findViewById(R.id.message_tv_notify_detail_confirm);
        mTextStatus.setText(content);
        // A resource id of 0 means no icon, so only the text is shown.
        if (resId != 0) {
            Drawable drawable = getResources().getDrawable(resId);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size here; without bounds the icon would have no size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTextStatus.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void netErrorUI() {
        showNetErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked again on each retry tap; while it is still down, only a
                // toast is shown and the error view stays.
                if (NetUtil.isNetworkConnected(NotifyInviteDetailActivity.this)) {
                    showLoadingView();
                    mPresenter.loadNoticeDetail(mNoticeId);
                } else {
                    showToast(getResources().getString(R.string.toast_nouse));
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    @Override
    public void setPresenter(NoticeDetailContract.Presenter presenter) {

    }

    @Override
    public void onLoadNoticeSuccess(NoticeDetailResponse data) {
        // Load results arrive asynchronously and may come after the activity is destroyed, so
        // views are not touched then; the other callbacks do the same.
        if (isDestroyed()) return;
        hiddenEmptyView();
        String createTime = data.getCreateTime();
        long time;
        // The creation time is parsed as a decimal number in the same millisecond unit as the
        // fallback; an empty value, or a value such as "12ab" that throws NumberFormatException,
        // shows the current time instead.
        if (TextUtils.isEmpty(createTime)) {
            time = new Date().getTime();
        } else {
            try {
                time = Long.valueOf(createTime);
            } catch (NumberFormatException e) {
                time = new Date().getTime();
            }
        }
        mTextTime.setText(DateUtils.getDate(time, "yyyy.MM.dd HH:mm"));

        mTextContent.setText(data.getContent());

        // 如果是邀约类型，则需要通过答复状态由用户选择是否接受这个邀约
        if (!TextUtils.isEmpty(data.getNoticeType()) && data.getNoticeType().equals("INVITE")) {
            String flag = data.getVerifyState();
            mBusinessId = data.getBusinessId();
            if (!TextUtils.isEmpty(flag)) {
                // 如果未处理状态，则可以选择接受或则拒绝
                if (TextUtils.equals(flag, "PENDING")) {
                    showSelectType();
                } else if (TextUtils.equals(flag, "APPROVE")) {
                    // 是否已接受
                    showNoticeStatus(R.drawable.fq_yqr_icon, "已接受");
                } else if (TextUtils.equals(flag, "DISAPPROVE")) {
                    // 是否已拒绝
                    showNoticeStatus(R.drawable.fq_bjj_icon, "已拒绝");
                }
            }
        }

        // The broadcast, sent with two action names, tells the message and notification lists to
        // refresh their unread state.
        if (mIsUnRead) {
            mIsUnRead = false;
            ReceiverManager.getIntance().sendBroadCastReceiver(this, "com.message.list.update",
                    "com.notify.list.update");
        }
    }

    @Override
    public void onLoadNoticeFailed(String msg) {
        if (isDestroyed()) return;
        netErrorUI();
    }

    @Override
    public void onNoticeInviteHandleSuccess() {
        if (isDestroyed()) return;
        stopProgressDialog();
        showToast("邀约处理成功");
        // After a successful answer the notice is fetched again, so the new verify state swaps the
        // accept and refuse buttons for the matching status line.
        mPresenter.loadNoticeDetail(mNoticeId);
    }

    @Override
    public void onNoticeInviteHandleFailed(String msg) {
        if (isDestroyed()) return;
        stopProgressDialog();
        showToast(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the toolbar navigation, so the splash-screen rule in
        // finishPage applies here as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
