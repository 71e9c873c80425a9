/*
 * Runs a camera QR scanner and turns recognised add-friend codes into friend requests, then shows
 * the scanned-friend records as a clickable list of names. A decoded string is parsed as JSON into
 * a QRCreator; a visitor or exhibitor add-friend code goes to the presenter, and anything else is
 * counted as unrecognised and scanning resumes. The presenter answers through the IScanView
 * callbacks. A successful add reloads the records, and the reloaded list can open a detail screen
 * for the id just added. The camera starts in onResume and stops in onStop, and release in
 * onDestroy tears down the scanner, presenter requests, timer, sound and threads.
 */
package com.brivomex.fashionshow.publicaudience.scan.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.GsonUtil;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.common.APIWebDetailActivity;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.fashionshow.publicaudience.model.response.AddUserInfoRecordResponse;
import com.brivomex.fashionshow.publicaudience.model.response.QRCreator;
import com.brivomex.fashionshow.publicaudience.scan.ScanConstract;
import com.brivomex.fashionshow.publicaudience.scan.adapter.RecordAdapter;
import com.brivomex.fashionshow.publicaudience.scan.presenter.ScanPresenter;
import com.brivomex.fashionshow.publicaudience.utils.DateUtils;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;
import com.brivomex.fashionshow.publicaudience.utils.SoundPlayUtils;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;
import com.brivomex.fashionshow.publicaudience.utils.stat.StatHelper;
import com.brivomex.fashionshow.publicaudience.utils.timer.EFTimerTask;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码扫描界面
 */
public class ScanActivity extends EFBaseActivity implements ScanConstract.IScanView, QRCodeView.Delegate {
    /**
     * PAGE_SCAN is the only id the switch statements handle. For any other id, the record list,
     * the always-scan checkbox and scan handling stay untouched, and a decoded code only plays the
     * sound.
     */
    public static final int PAGE_SCAN = 10;
    public static final String PAGE_ID = "pageId";

    private int mCurPageId = PAGE_SCAN;

    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.jilu_recyclerview)
    RecyclerView mRecordRecyclerview;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.mask_layout)
    LinearLayout maskLayout;
    @BindView(R.id.cb_isAlwayScan)
    CheckBox cbIsAlwayScan;
    @BindView(R.id.jilu_layout)
    LinearLayout layout_jilu;
    @BindView(R.id.tv_hint_ss)
    TextView tvHintSs;
    @BindView(R.id.tv_hint_rp)
    TextView tvHintRp;
    @BindView(R.id.rl_scan_title_rootF)
    AutoRelativeLayout mTitleRoot;
    @BindColor(R.color.scan_bg_color)
    int mToolbarColor;

    Unbinder mUnbinder;

    private ScanConstract.Presenter mPresenter;
    private RecordAdapter mAdapter;
    private String mCurTime;

    /**
     * Both values are 300000 milliseconds, which is five minutes.
     */
    public static final long TIMER_DELAY_TIME = 300000;
    public static final long TIMER_PERIOD_TIME = 300000;
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    /**
     * Mirrors the preference read through the presenter in getIsAlwaysScan.
     */
    private boolean isAlwaysScan;
    private EFTimerTask mTimerTask;

    /**
     * 别人扫我我扫别人的统计标识
     */
    public static final String STAT_RESULT_SUCCESS = "识别";
    public static final String STAT_RESULT_FAILED = "不识别";

    private List<String> mRecordList = new ArrayList<>();
    private LinearLayoutManager mRecordRecyclerManager;

    private List<String> resultlist = new ArrayList<>();
    private List<String> levellist = new ArrayList<>();
    /**
     * Id of a visitor just added when the success callback did not open a detail screen itself.
     * onLoadFriendRecordSuccess consumes it and clears it after one attempt.
     */
    private String mCurAddId;

    @SuppressLint("HandlerLeak")
    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showToast("已扫描");
                zxingview.startSpot();

            }
        }
    };
    /**
     * 当前用户id，用户信息id即为用户id
     */
    private String mPersonId = StatHelper.getPersonId();
    /**
     * Kept in the same order as the names handed to the adapter, so an adapter position indexes
     * this list directly.
     */
    private List<AddUserInfoRecordResponse> mUserRecords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initToolbarAndColor, which uses the bound colour.
        // obtainIntent must run before initData, whose switch depends on mCurPageId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        mUnbinder = ButterKnife.bind(this);
        initToolbarAndColor();
        obtainIntent();
        initData();
    }

    private void obtainIntent() {
        mCurPageId = getIntent().getIntExtra(PAGE_ID, PAGE_SCAN);
    }

    private void initToolbarAndColor() {
        initThemeColor(mToolbarColor, Color.BLACK);
        hiddenToolBar();
        getRootView().setFitsSystemWindows(false);
    }

    private void initData() {
        mPresenter = new ScanPresenter(this);
        // The result returns through onLoadFriendRecordSuccess or onLoadFriendRecordFailed, which
        // fill or report on the adapter built by initAdapter below.
        mPresenter.loadRecord();
        SoundPlayUtils.init(this);

        switch (mCurPageId) {
            case PAGE_SCAN:
                layout_jilu.setVisibility(View.VISIBLE);
                //绑定扫描记录的布局管理器
                mRecordRecyclerManager = new LinearLayoutManager(this);
                mRecordRecyclerManager.setOrientation(OrientationHelper.VERTICAL);
                mRecordRecyclerview.setLayoutManager(mRecordRecyclerManager);
                mRecordRecyclerview.setHasFixedSize(true);
                break;
        }
        initAdapter();

        zxingview.setDelegate(this);
        mCurTime = DateUtils.getCurrentDateStr();

        // A background looper thread that release quits on destroy.
        mHandlerThread = new HandlerThread("uploadhandlerThread");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        mTimerTask = new EFTimerTask();

        // Posting defers the margin change until the decor view handles its queue, after the
        // content layout is set. On API 21 and up, the title is pushed down by the status bar
        // height, because initToolbarAndColor turned off fitsSystemWindows on the root.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                //5.0以下版本不预留状态栏高度的边距
                if (Build.VERSION.SDK_INT < 21) {
                    AutoRelativeLayout.LayoutParams mParams = (AutoRelativeLayout.LayoutParams) mTitleRoot.getLayoutParams();
                    mParams.topMargin = 0;
                    mTitleRoot.setLayoutParams(mParams);
                } else {
                    AutoRelativeLayout.LayoutParams mParams = (AutoRelativeLayout.LayoutParams) mTitleRoot.getLayoutParams();
                    mParams.topMargin = AppUtil.getStatusBarHeight(ScanActivity.this);
                    mTitleRoot.setLayoutParams(mParams);
                }
            }
        });
    }

    private void initAdapter() {
        // Starts empty; names arrive later through setNewData.
        mAdapter = new RecordAdapter(new ArrayList<String>());
        mAdapter.openLoadAnimation();
        mRecordRecyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Actors open the exhibitor detail and visitors open the web visitor detail. A
                // record that is neither is ignored.
                AddUserInfoRecordResponse person = mUserRecords.get(position);
                if (person != null) {
                    if (person.isActor()) {
                        intentToActorDetail(person);
                    } else if (person.isVisitor()) {
                        APIWebDetailActivity.startVisitorDetail(ScanActivity.this, person.getId());
                    }
                }
            }
        });
    }

    private void setRecyclerViewData() {
        mAdapter.setNewData(mRecordList);
    }

    /**
     * Only ever checks the box and never unchecks it. When the box is already checked,
     * setChecked(true) does not change its state, so the checked-change handler is not re-entered.
     */
    private void getIsAlwaysScan() {
        isAlwaysScan = mPresenter.getIsAlwaysScan(this);
        if (isAlwaysScan) {
            cbIsAlwayScan.setChecked(true);
        }
    }

    @OnClick(R.id.iv_scan_back)
    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        LogUtils.d("Scan onResume");
        mPresenter.start();

        // The camera and spotting restart on every resume, pairing with the stop in onStop.
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();

        switch (mCurPageId) {
            case PAGE_SCAN:
                getIsAlwaysScan();
                break;
        }

        super.onResume();
    }

    @OnClick(R.id.mask_layout)
    public void setMaskLayout() {
        // Hides the mask and, for the scan page, stores the scanReadShare preference as true.
        maskLayout.setVisibility(View.GONE);

        switch (mCurPageId) {
            case PAGE_SCAN:
                SharePreferenceUtil.setParam(this, "scanReadShare", true);
                break;
        }
    }

    @OnCheckedChanged(R.id.cb_isAlwayScan)
    public void setCbIsAlwayScan(CompoundButton buttonView, boolean isChecked) {
        // Persists the new state, then rereads it through getIsAlwaysScan so the field and
        // checkbox match storage.
        if (isChecked) {
            mPresenter.saveIsAlwaysScan(this, true);
        } else {
            mPresenter.saveIsAlwaysScan(this, false);
        }

        getIsAlwaysScan();
    }

    /**
     * 二维码/条形码 扫描成功
     *
     * @param result 二维码扫描结果
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        // The sound below plays for every decoded result, whatever the page id and whether or not
        // the content is recognised.
        switch (mCurPageId) {
            case PAGE_SCAN:
                scanForResult(result);
                break;
        }

        //播放提示音
        SoundPlayUtils.play(1);
    }

    /**
     * 相机打开失败
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.d("ScanActivity 打开相机出错");
    }

    private void reScan() {
        // Guards against zxingview being null, which it is once unbind has run in release.
        if (zxingview != null) {
            zxingview.startSpot();
        }
    }

    /**
     * 扫描二维码得到的结果
     *
     * @param content 二维码内容
     */
    private void scanForResult(String content) {
        // Null or empty text counts as unrecognised: a failure statistic, a toast, and spotting
        // resumes so the scanner looks for the next code.
        if (TextUtils.isEmpty(content)) {
            statResult(STAT_RESULT_FAILED, "");

            showToast("无法识别二维码");
            reScan();
            return;
        }

        // If parsing yields null, or the code is not an add-friend code, control falls through to
        // the failure path at the end. For example, an add-friend code of visitor type records a
        // success with the visitor label, shows a progress dialog and calls addFriendWithVisitor
        // with its id. Spotting is not restarted on this path; addFriendWithVisitorFailed calls
        // reScan.
        QRCreator creator = GsonUtil.jsonObj(content, QRCreator.class);
        if (creator != null && creator.isAddFriendQR()) {
            if (creator.isAddVisitor()) {
                statResult(STAT_RESULT_SUCCESS, "观众");
                startProgressDialog("加载中...");
                mPresenter.addFriendWithVisitor(creator.getId());
            } else if (creator.isAddActor()) {
                statResult(STAT_RESULT_SUCCESS, "展商");
                startProgressDialog("加载中...");
                mPresenter.addFriendWithExhibitor(creator.getId());
            } else {
                statResult(STAT_RESULT_FAILED, "");

                showToast("无法识别二维码");
                reScan();
            }
            // Returning here keeps recognised codes and unknown add-friend types from also
            // reaching the trailing failure path.
            return;
        }

        statResult(STAT_RESULT_FAILED, "");

        showToast("无法识别二维码");
        reScan();
    }

    /**
     * 扫描结果统计
     *
     * @param flag       识别 or 不识别
     * @param personType 展商 or 观众
     */
    private void statResult(String flag, String personType) {
        // flag is STAT_RESULT_SUCCESS or STAT_RESULT_FAILED; personType is empty for failures.
        StatHelper.scanResult(this, mPersonId, flag, personType);
    }

    /**
     * 添加好友成功
     */
    @Override
    public void addFriendWithVisitorSuccess(String vid, boolean isDialog) {
        stopProgressDialog();
        showToast("添加好友成功");

        // Broadcasts the friend-added action to any registered receivers.
        ReceiverManager.getIntance().sendBroadCastReceiver(this, "com.friend.add.success");

        // When isDialog is true, the visitor detail opens now. Otherwise the id is stored before
        // loadRecord so the reload can find the matching record and open it.
        if (isDialog) {
            APIWebDetailActivity.startVisitorDetail(this, vid);
        } else {
            mCurAddId = vid;
        }

        mPresenter.loadRecord();
    }

    /**
     * 添加好友失败
     */
    @Override
    public void addFriendWithVisitorFailed(String message) {
        // Restarts spotting because the request path left it stopped.
        stopProgressDialog();
        showToast(message);

        reScan();
    }

    @Override
    public void onLoadFriendRecordSuccess(List<AddUserInfoRecordResponse> list) {
        // Clearing, then adding, keeps mUserRecords aligned with the names list. A null or empty
        // list leaves both lists empty.
        mUserRecords.clear();
        if (!ListUtils.isEmpty(list)) {
            mUserRecords.addAll(list);
        }
        List<String> mNamsList = new ArrayList<>();
        AddUserInfoRecordResponse added = null;
        for (AddUserInfoRecordResponse record : mUserRecords) {
            mNamsList.add(record.getName());
            if (TextUtils.equals(record.getId(), mCurAddId)) {
                added = record;
            }
        }

        mAdapter.setNewData(mNamsList);

        // If mCurAddId matched no record, added stays null and intentToActorDetail returns at
        // once. The id is cleared either way, so later reloads do not reopen a screen.
        if (!TextUtils.isEmpty(mCurAddId)) {
            intentToActorDetail(added);

            mCurAddId = null;
        }
    }

    /**
     * 去展商详情界面
     */
    private void intentToActorDetail(AddUserInfoRecordResponse person) {
        // A null record comes from an id with no match in the reloaded list.
        if(person == null) {
            return;
        }
        ExhibitorDetailActivity.Entry entry = new ExhibitorDetailActivity.Entry();
        entry.token = SharePreferHelper.getToken();
        entry.exhId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        // personId is left unset when the local user table has no row.
        UserInfo userInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
        if (userInfo != null) {
            entry.personId = userInfo.getId();
        }

        // The remaining fields are copied from the clicked or matched record.
        entry.actorId = person.getId();
        entry.imUserName = person.getImUserName();
        entry.actorName = person.getName();
        entry.atrLogo = person.getLogo();
        entry.atrBth = person.getBthCode();
        entry.atrIntro = person.getAtrIntro();

        ExhibitorDetailActivity.start(this, entry);
    }

    @Override
    public void onLoadFriendRecordFailed(String message) {
        showToast(message);
    }

    private void release() {
        if (zxingview != null) {
            zxingview.onDestroy();
        }
        // unbind clears the view fields, so it runs after the scanner view is destroyed
        mUnbinder.unbind();

        // Cancels outstanding presenter requests.
        if (mPresenter != null) {
            mPresenter.cancelRequest();
        }
        if(mTimerTask != null) {
            mTimerTask.onDestroy();
        }
        SoundPlayUtils.release();

        // On API 18 and up, quitSafely lets already-due messages finish; quit on older versions
        // drops everything still queued.
        if (mHandlerThread != null && mHandlerThread.isAlive()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mHandlerThread.quitSafely();
            } else {
                mHandlerThread.quit();
            }
        }

        // A null token removes all callbacks and messages posted to the main handler.
        mMainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStop() {
        // Stops spotting and the camera. Any exception is caught and printed so super.onStop still
        // runs.
        try {
            zxingview.stopSpot();
            zxingview.stopCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs after the superclass has handled destruction.
        super.onDestroy();
        release();
    }

    @Override
    public void setPresenter(ScanConstract.Presenter presenter) {

    }
}
