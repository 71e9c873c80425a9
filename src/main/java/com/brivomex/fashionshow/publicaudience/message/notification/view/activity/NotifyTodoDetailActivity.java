package com.brivomex.fashionshow.publicaudience.message.notification.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.utils.ListUtils;
import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.message.notification.NoticeTodoDetailContract;
import com.brivomex.fashionshow.publicaudience.message.notification.presenter.NoticeTodoDetailPresenter;
import com.brivomex.fashionshow.publicaudience.message.notification.view.widget.NoticeTodoView;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeTodoData;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeTodoDetailResponse;
import com.brivomex.fashionshow.publicaudience.splash.view.SplashActivity;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;

import java.util.ArrayList;
import java.util.List;

public class NotifyTodoDetailActivity extends EFBaseActivity implements NoticeTodoDetailContract
        .INoticeDetailView {

    public static final String PARAM_TODO_TIME = "todoTime";
    public static final String PARAM_IS_UNREAD = "isUnRead";
    @BindView(R.id.tv_notice_todo_detail_time)
    TextView mTextNoticeTime;
    @BindView(R.id.nv_notice_todo_content)
    NoticeTodoView mNoticeView;

    private Unbinder mBinder;
    private boolean mIsUnRead;
    private String mNoticeTime;

    @BindString(R.string.notify_todo_detail_title)
    String mSubTitle;

    @BindString(R.string.notify_todo_detail_guide_title)
    String mGuideTitle;

    private NoticeTodoDetailContract.Presenter mPresenter;

    /**
     * isUnread true makes the first successful load broadcast a list refresh.
     */
    public static void toScan(Context context, String time, boolean isUnread) {
        Intent intent = new Intent(context, NotifyTodoDetailActivity.class);
        intent.putExtra(PARAM_TODO_TIME, time);
        intent.putExtra(PARAM_IS_UNREAD, isUnread);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_todo_detail);
        mBinder = ButterKnife.bind(this);
        obtainIntent();
        initData();
    }

    private void obtainIntent() {
        // A missing unread extra counts as unread, so a refresh broadcast is sent unless the
        // caller says otherwise.
        mIsUnRead = getIntent().getBooleanExtra(PARAM_IS_UNREAD, true);
        mNoticeTime = getIntent().getStringExtra(PARAM_TODO_TIME);
        // Without a time there is no notice to request, so the page is closed.
        if (mNoticeTime == null) {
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
        initSubTitleName(mSubTitle);
        // The presenter is built after ButterKnife.bind because its callbacks write into the bound
        // views; setPresenter is empty, so this field is the only reference kept.
        mPresenter = new NoticeTodoDetailPresenter(this);
        mPresenter.loadNoticeDetail("TODOLIST", mNoticeTime);
    }

    @Override
    public void setPresenter(NoticeTodoDetailContract.Presenter presenter) {

    }

    @Override
    public void onLoadNoticeSuccess(NoticeTodoDetailResponse data) {
        // A null response shows the empty-state view and leaves the bound views untouched.
        if (data == null) {
            showNoneDataView();
            return;
        }
        hiddenEmptyView();
        mTextNoticeTime.setText(data.getInviteTime());
        // The name from findUserName is substituted into mGuideTitle with String.format, so the
        // string resource must hold a matching placeholder.
        mNoticeView.setTitle(String.format(mGuideTitle, findUserName(data)));
        List<NoticeTodoData> todoList = data.getList();
        mNoticeView.setContent(convertData(todoList));

        // The flag is cleared before broadcasting, so a later retry that succeeds does not send
        // the two list-update actions again.
        if (mIsUnRead) {
            mIsUnRead = false;
            ReceiverManager.getIntance().sendBroadCastReceiver(this, "com.message.list.update",
                    "com.notify.list.update");
        }
    }

    /**
     * Never returns null: a null or empty list gives an empty list, and null items or items with
     * empty content are dropped, e.g. [A, null, "", B] becomes [A, B].
     */
    private List<String> convertData(List<NoticeTodoData> todoList) {
        List<String> data = new ArrayList<>();
        if (ListUtils.isEmpty(todoList)) {
            return data;
        }
        for (NoticeTodoData todo : todoList) {
            if (todo == null || TextUtils.isEmpty(todo.getContent())) {
                continue;
            }
            data.add(todo.getContent());
        }
        return data;
    }

    /**
     * Prefers the response's subject name; if it is empty, it falls back to the psjName of the
     * stored UserInfo row, which unique() expects to be at most one, and finally to "".
     */
    private String findUserName(NoticeTodoDetailResponse data) {
        if (data == null || TextUtils.isEmpty(data.getSubjectName())) {
            UserInfo info = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build()
                    .unique();
            if (info != null) {
                return info.getPsjName();
            }
            return "";
        }
        return data.getSubjectName();
    }

    @Override
    public void onLoadNoticeFailed(String msg) {
        showNetErrorView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only reloads when a network is connected; otherwise a toast appears and
                // the error view stays in place.
                if (NetUtil.isNetworkConnected(NotifyTodoDetailActivity.this)) {
                    showLoadingView();
                    mPresenter.loadNoticeDetail("TODOLIST", mNoticeTime);
                } else {
                    showToast(getResources().getString(R.string.toast_nouse));
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so that it takes the same path as the toolbar arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishPage() {
        // When this is the only activity in its task, finishing would leave nothing behind, so
        // SplashActivity is started first.
        if (isTaskRoot()) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinder != null) {
            mBinder.unbind();
        }
        // mPresenter is null if onCreate stopped before initData, hence the check.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
