/*
 * Shows the user's own profile page. It reads name, company, grade, avatar and profile
 * completeness from the single local user record. It shows three tappable counters (collections,
 * footprints, friends) that are filled through the presenter callback, a support-contact entry,
 * and a row of function tiles built from app configuration. onCreateView binds the views, creates
 * the presenter, draws the counters and builds the config row. onActivityCreated then loads the
 * user record, registers a receiver for three broadcast actions and creates the stats helper that
 * onResume, onPause and onHiddenChanged use. Counts are re-requested on each resume, on becoming
 * visible, and on friend or collection broadcasts, while a user-info broadcast re-reads the
 * profile.
 */
package com.brivomex.fashionshow.publicaudience.mine.mine.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.baselib.utils.MPermissionUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseFragment;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.config.model.MineFunctionModel;
import com.brivomex.fashionshow.publicaudience.db.gen.UserInfoDao;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.brivomex.fashionshow.publicaudience.mine.collection.view.CollectionActivity;
import com.brivomex.fashionshow.publicaudience.mine.footprint.activity.FootPrintActivity;
import com.brivomex.fashionshow.publicaudience.mine.friend.activity.FriendActivity;
import com.brivomex.fashionshow.publicaudience.mine.info.view.MyInfoActivity;
import com.brivomex.fashionshow.publicaudience.mine.mine.MineContract;
import com.brivomex.fashionshow.publicaudience.mine.mine.presenter.MinePresenter;
import com.brivomex.fashionshow.publicaudience.mine.qr.QrCodeActivity;
import com.brivomex.fashionshow.publicaudience.mine.setting.setting.SettingActivity;
import com.brivomex.fashionshow.publicaudience.model.response.MineCountResponse;
import com.brivomex.fashionshow.publicaudience.utils.DensityUtil;
import com.brivomex.fashionshow.publicaudience.utils.IntentUtils;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;
import com.brivomex.fashionshow.publicaudience.widget.popwindow.GuideHintPop;
import com.brivomex.statistics.helper.StatSwitchFragmentHelper;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的
 *
 */
public class MineFragment extends EFBaseFragment implements MineContract.MineView {

    /**
     * Bound in onCreateView; onDestroyView calls unbind, which clears these fields, so late
     * callbacks must check them before touching views.
     */
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_grade)
    TextView tvMineGrade;
    @BindView(R.id.tv_mine_company)
    TextView tvMineCompany;
    @BindView(R.id.iv_mine_avatar)
    CircleImageView ivMineAvatar;
    @BindView(R.id.tv_mine_perfect)
    TextView tvMinePerfect;
    @BindView(R.id.tv_mine_collection)
    TextView tvMineCollection;
    @BindView(R.id.tv_mine_footprint)
    TextView tvMineFootprint;
    @BindView(R.id.tv_mine_friends)
    TextView tvMineFriends;
    @BindView(R.id.layout_manager)
    AutoLinearLayout layoutManager;
    @BindView(R.id.ll_mine_root)
    AutoLinearLayout llMineRoot;
    /**
     * This view shows the support name and also acts as the dial button handled by onCallDev.
     */
    @BindView(R.id.mine_call)
    TextView mTextServiceName;

    private Unbinder mUnbinder;
    private MineContract.Presenter mPresenter;
    /**
     * Created only in initNewData during onActivityCreated, so onResume, onPause and
     * onHiddenChanged depend on that having run first.
     */
    private StatSwitchFragmentHelper mStatHelper;
    /**
     * The counts start at zero and are overwritten by getMineCountSuccess; initView renders
     * whatever values they hold at that moment.
     */
    private int collectionCount;
    private int footprintCount;
    private int friendCount;

    /**
     * Assigned in initNewData; the receiver treats null as a profile that has not been loaded yet
     * and skips the refresh.
     */
    private UserInfoDao mUserInfoDao;
    private UserInfo mUserInfo;

    private List<Entry> entries;

    private String mServiceName;
    /**
     * Read from AppConfig in initConfig; onCallDev replaces an empty value with a default number,
     * and that default stays in the field for later taps.
     */
    private String mServiceMobile;
    /**
     * These point only at the most recently inflated tile, because each addFuncView call
     * overwrites them.
     */
    private ImageView iv_sub_manager;
    private TextView  tv_name_sub_manager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initView and initConfig, since both write to bound views; at
        // this point initView draws every counter as 0 because no counts have arrived yet.
        View view = inflater.inflate(R.layout.fragment_main_mine, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initPresenter();
        initView();
        initConfig();
        return view;
    }

    private void initPresenter() {
        mPresenter = new MinePresenter(this);
    }

    @Override
    public void setPresenter(MineContract.Presenter presenter) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initNewData();
        showGuideHintView();
    }

    private void showGuideHintView(){
        // The guide pop is shown only while the "guide_mine" preference reads false, which is the
        // default when the key is missing. Showing it is posted to the handler, so it runs on a
        // later pass of the looper after this lifecycle call returns.
        boolean isShown = (boolean) SharePreferenceUtil.getParam(getContext(), "guide_mine", false);
        if(!isShown){
            final GuideHintPop mPop = new GuideHintPop(getActivity(), GuideHintPop.GUIDE_MINE);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPop.showGuidePop(llMineRoot);
                }
            });
        }
    }

    private void initNewData() {
        mUserInfoDao = GreenDaoManager.getInstance().getSession().getUserInfoDao();
        // Loads the single user row; setCompletePercent queries the row again itself instead of
        // reusing this field.
        mUserInfo = mUserInfoDao.queryBuilder().build().unique();


        setCompletePercent();
        //注册广播
        ReceiverManager.getIntance().registerReceiver(mContext,mReceiver,"com.user.info.update",
                "com.friend.add.success","com.collection.success");
        mStatHelper = new StatSwitchFragmentHelper("me");

    }

    /**
     * Re-queries the user row on each call, so a call from the info-update broadcast shows fresh
     * values. An empty or null completeness becomes "0" before Double.valueOf parses it. For
     * example, "85" parses to 85.0, which is below 100, so the hint reads "信息完成度85%,请完善信息"; "100"
     * or "100.0" hides the hint.
     */
    private void setCompletePercent(){
        UserInfo info = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().unique();
        String completeness = info.getCompleteness();
        if (TextUtils.isEmpty(completeness))completeness ="0";
        if(Double.valueOf(completeness)>= 100){
            tvMinePerfect.setVisibility(View.GONE);
        }else {
            tvMinePerfect.setVisibility(View.VISIBLE);
            tvMinePerfect.setText("信息完成度"+completeness+"%,请完善信息");
        }
        tvMineCompany.setText(info.getPsjComName());
        tvMineName.setText(info.getPsjName());
        tvMineGrade.setText(info.getPsjType());
        // The avatar is loaded only when a URL exists; otherwise the view keeps its current image.
        if(!TextUtils.isEmpty(info.getHeadPortrait()))
            Glide.with(getContext()).load(info.getHeadPortrait()).into(ivMineAvatar);
    }

    private void initConfig() {
        mServiceName = AppConfig.getServiceName();
        mServiceMobile = AppConfig.getServiceMobile();
        // The name wins when present. If the name is empty but a mobile number exists, the label
        // stays visible with its layout text. It is hidden only when both are empty.
        if (!TextUtils.isEmpty(mServiceName)) {
            mTextServiceName.setText(mServiceName);
        } else if (TextUtils.isEmpty(mServiceMobile)) {
            mTextServiceName.setVisibility(View.GONE);
        }

        // Clearing first keeps tiles from being duplicated if the config row is ever rebuilt.
        layoutManager.removeAllViews();
        List<MineFunctionModel> manageFuncData = AppConfig.getMineFuncData();
        if (!ListUtils.isEmpty(manageFuncData)) {
            // count is the full list size and includes any null entries that addFuncView skips, so
            // it can be larger than the number of tiles actually added.
            int count = manageFuncData.size();
            for (MineFunctionModel modle : manageFuncData) {
                addFuncView(count,modle);
            }
        }


    }

    @Override
    public void getMineCountSuccess(MineCountResponse data) {
        collectionCount = data.getCollection();
        friendCount = data.getFriend();
        // The response's trail value feeds the footprint counter.
        footprintCount = data.getTrail();
        // The response can arrive after onDestroyView has cleared the views. In that case only the
        // counts are stored, and the next onCreateView renders them through initView.
        if (tvMineCollection != null) {
            initView();
        }
    }

    @Override
    public void getMineCountFailed() {

    }

    private void addFuncView(final int count,final MineFunctionModel model) {
        if(model == null){
            return;
        }

        View layoutManagerSub = LayoutInflater.from(getActivity()).inflate(R.layout.view_mine_manager_sub, null);
        iv_sub_manager = layoutManagerSub.findViewById(R.id.iv_sub_manager);
        tv_name_sub_manager = layoutManagerSub.findViewById(R.id.tv_name_sub_manager);


        tv_name_sub_manager.setText(model.getTitle());
        Glide.with(mContext)
                .load(model.getIconUrl())
                .placeholder(R.drawable.ic_fun_default)
                .dontAnimate()
                .error(R.drawable.ic_fun_default)
                .into(iv_sub_manager);
        AutoLinearLayout.LayoutParams layoutParams;
        // With more than two tiles, each one gets weight 1 so they split the container's space
        // evenly. With one or two tiles, each wraps its content and gets 32dp margins on both
        // sides instead.
        if(count > 2){
            layoutParams = new AutoLinearLayout.LayoutParams(
                    AutoLinearLayout.LayoutParams.MATCH_PARENT,
                    AutoLinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
        }else {
            layoutParams = new AutoLinearLayout.LayoutParams(
                    AutoLinearLayout.LayoutParams.WRAP_CONTENT,
                    AutoLinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DensityUtil.dip2px(getActivity(),32);
            layoutParams.rightMargin = DensityUtil.dip2px(getActivity(),32);
        }
        layoutManagerSub.setLayoutParams(layoutParams);
        layoutManager.addView(layoutManagerSub);

        //点击事件
        layoutManagerSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is captured as final, so each tile opens its own function through
                // IntentUtils.
                IntentUtils.intentToParseFunc(mContext, model);
            }
        });
    }


    private void initView() {
        initCount(collectionCount, tvMineCollection, " 收藏夹");
        initCount(footprintCount, tvMineFootprint, " 足迹");
        initCount(friendCount, tvMineFriends, " 朋友");
    }

    @OnClick(R.id.mine_scan)
    public void onScanClick(View view) {
        // Scanning is delegated to the host; if the host is not MainActivity or the context is
        // gone, the tap does nothing.
        if (mContext == null) {
            return;
        }
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).handleScan();
        }
    }

    @OnClick(R.id.mine_setting)
    public void onSettingClick(View view) {
        // isFastClick drops rapid repeat taps so the screen is not opened twice.
        if (AppUtil.isFastClick()) return;
        Intent intent = new Intent(mContext, SettingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.mine_qr_code)
    public void onQRCode(View view) {
        if (AppUtil.isFastClick()) return;
        Intent intent = new Intent(mContext, QrCodeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.mine_call)
    public void onCallDev(View view) {
        if (AppUtil.isFastClick()) return;
        // Uses request code 100. ACTION_DIAL only opens the dialer with the number filled in, so
        // the call itself still needs the user's confirmation.
        MPermissionUtils.requestPermissionsResult(this, 100, new String[]{Manifest.permission.CALL_PHONE}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (TextUtils.isEmpty(mServiceMobile)) {
                    mServiceMobile = "13800000000";
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mServiceMobile);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void onPermissionDenied() {
                // On denial, a tips dialog is shown instead of dialing.
                MPermissionUtils.showTipsDialog(getActivity());
            }
        });
    }

    /**
     * Prefixes the count to the label and colors only the digits. For example, 12 with " 收藏夹"
     * gives "12 收藏夹", and the span covers indices 0 to 2, the length of "12". The leading space in
     * each label separates the number from the word.
     */
    private void initCount(int count, TextView textView, String text) {
        text = count + text;
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_tvColor)),
                0, String.valueOf(count).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound before the receiver is unregistered; until this point the receiver may
        // still fire, which is why its callbacks guard against null.
        mUnbinder.unbind();
        //解注广播
        ReceiverManager.getIntance().unRegisterReceiver(mReceiver);
    }


    @OnClick({R.id.iv_mine_avatar, R.id.tv_mine_perfect, R.id.tv_mine_collection, R.id.tv_mine_footprint, R.id.tv_mine_friends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_perfect:  //完善信息
                Intent intent = new Intent(getActivity(),MyInfoActivity.class);
                intent.putExtra("pageId", MyInfoActivity.PAGE_TYPE_INFO);
                startActivity(intent);
                break;
            case R.id.tv_mine_collection:  //收藏
                startActivity(new Intent(getActivity(),CollectionActivity.class));
                break;
            case R.id.tv_mine_footprint:  //足迹
                startActivity(new Intent(getActivity(), FootPrintActivity.class));
                break;
            case R.id.tv_mine_friends:  //朋友
                startActivity(new Intent(getActivity(), FriendActivity.class));
                break;
        }
    }

    static class Entry {
        String name;
        int index;
    }

    /**
     * An info-update broadcast re-reads the profile. A friend-add or collection broadcast asks the
     * presenter for fresh counts, which come back through getMineCountSuccess.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(TextUtils.equals("com.user.info.update",intent.getAction())){
                if(mUserInfoDao == null) return;
                setCompletePercent();
            }else if(TextUtils.equals("com.friend.add.success",intent.getAction())
                    || TextUtils.equals("com.collection.success",intent.getAction())){
                if (mPresenter != null){
                    mPresenter.getMineCount();
                }
            }
        }
    };

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    Handler mHandler = new Handler();


    @Override
    public void onResume() {
        super.onResume();
        mStatHelper.onResume();
        // Counts are refreshed on every resume so they reflect changes made on the screens these
        // counters open.
        mPresenter.getMineCount();
        LogUtils.d("我的 onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        mStatHelper.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mStatHelper.onHiddenChanged(hidden);
        // Showing a hidden fragment does not trigger onResume, so the counts are fetched here as
        // well when the fragment becomes visible.
        if (!hidden){
            LogUtils.d("我的 onHiddenChanged show");
            mPresenter.getMineCount();
        }
    }
}
