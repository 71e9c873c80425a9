/*
 * Shows the sent invitations screen as three tabs, unconfirmed, confirmed and rejected, each a
 * fragment placed in one FrameLayout. onCreate binds the views, initTab collects the three
 * fragments and their title TextViews into lists with matching indices 0 to 2, and tab 0 is
 * opened. Each tab click turns the view id into an index for switchFragment. That method first
 * restyles the titles through onPageChange, then hides the current fragment and adds or shows the
 * chosen one. The selected fragment and tab index persist in currentFragment and cPosition.
 */
package com.brivomex.fashionshow.publicaudience.mine.manageinvite.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.fragment.ConfirmedFragment;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.fragment.RejectedFragment;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.fragment.UnconfirmedFragment;

import java.util.ArrayList;
import java.util.List;

public class SendInviteActivity extends EFBaseActivity {

    private static final String PAGEID = "pageID";

    @BindView(R.id.send_invite_root_view)
    FrameLayout mRootView;
    @BindView(R.id.tv_unconfirmed)
    TextView tvUnconfirmed;
    @BindView(R.id.tv_confirmed)
    TextView tvConfirmed;
    @BindView(R.id.tv_rejected)
    TextView tvRejected;

    /**
     * Null until the first switch, so nothing is hidden the first time.
     */
    private Fragment currentFragment;
    /**
     * Index of the tab currently styled as selected. It defaults to 0.
     */
    private int cPosition; // 上一个界面
    private ArrayList<Fragment> mFragments;
    private UnconfirmedFragment uFragment;
    private ConfirmedFragment cFragment;
    private RejectedFragment rFragment;
    private List<TextView> mTextViews;
    private int mTitleSelectSize;
    private int mTitleUnselectSize;

    @BindColor(R.color.title_color)
    int mTitleUnselectColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        // Binding must precede initTab, which stores the three bound title views.
        ButterKnife.bind(this);

        initToolbar();
        initTab();
        // Runs after initTab, because mFragments and mTextViews only exist once it has built them.
        switchFragment(currentFragment, getFragment(0), 0);
    }

    private void initToolbar() {
        initToolbar(R.drawable.fanhui, null, true, false).
                setNavigationOnClickListener((v) -> {finish();});
    }

    private void initTab() {
        // Selected and unselected title sizes, read by setTextSize as scaled pixels.
        mTitleSelectSize = 18;
        mTitleUnselectSize = 15;
        mFragments = new ArrayList<>();
        mTextViews = new ArrayList<>();
        FragmentManager fm = getSupportFragmentManager();
        // Each lookup uses the class-name tag switchFragment assigns on add, so a fragment kept
        // across recreation is reused instead of created again.
        uFragment = (UnconfirmedFragment) fm.findFragmentByTag(UnconfirmedFragment.class.getName());
        if (uFragment == null) {
            uFragment = new UnconfirmedFragment();
        }
        cFragment = (ConfirmedFragment) fm.findFragmentByTag(ConfirmedFragment.class.getName());
        if (cFragment == null) {
            cFragment = new ConfirmedFragment();
        }
        rFragment = (RejectedFragment) fm.findFragmentByTag(RejectedFragment.class.getName());
        if (rFragment == null) {
            rFragment = new RejectedFragment();
        }
        // Indices 0, 1 and 2 here must line up with tvUnconfirmed, tvConfirmed and tvRejected in
        // mTextViews, and with the positions in onViewClicked.
        mFragments.add(uFragment);
        mFragments.add(cFragment);
        mFragments.add(rFragment);
        FragmentTransaction transaction = fm.beginTransaction();
        // Any fragment restored as added is hidden, so that opening tab 0 leaves only one visible.
        for (Fragment f : mFragments) {
            if (f.isAdded()) {
                transaction.hide(f);
            }
        }
        transaction.commit();
        mTextViews.add(tvUnconfirmed);
        mTextViews.add(tvConfirmed);
        mTextViews.add(tvRejected);
    }

    @OnClick({R.id.tv_unconfirmed, R.id.tv_confirmed, R.id.tv_rejected})
    public void onViewClicked(View view) {
        // A click from an unmatched id opens tab 0.
        int position = 0;
        switch (view.getId()) {
            case R.id.tv_unconfirmed:
                position = 0;
                break;
            case R.id.tv_confirmed:
                position = 1;
                break;
            case R.id.tv_rejected:
                position = 2;
                break;
        }
        switchFragment(currentFragment, getFragment(position), position);
    }

    private Fragment getFragment(int position) {
        return mFragments.get(position);
    }

    private void onPageChange(int position) {
        // Always true here, since cPosition starts at 0 and only receives list indices. The first
        // call resets tab 0 before making it selected.
        if (cPosition >= 0) {
            TextView frontTextView = mTextViews.get(cPosition);
            frontTextView.setTextSize(mTitleUnselectSize);
            frontTextView.setTextColor(getResources().getColor(R.color.title_color));
            TextPaint tp1 = frontTextView.getPaint();
            tp1.setFakeBoldText(false);
        }
        // For example, moving from tab 1 to tab 2 sets tab 1 to 15 with the title color and no
        // bold, and sets tab 2 to 18, bold, with the theme color.
        TextView currentTextView = mTextViews.get(position);
        currentTextView.setTextSize(mTitleSelectSize);
        TextPaint tp = currentTextView.getPaint();
        tp.setFakeBoldText(true);
        currentTextView.setTextColor(ThemeConfig.getConfigThemeColor());
        cPosition = position;
    }

    private void switchFragment(Fragment fragment, Fragment nextFragment, int position){
        // Styling happens before the identity check, so re-tapping the active tab restyles it
        // without running any transaction.
        onPageChange(position);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment != nextFragment) {
            currentFragment = nextFragment;
            // For a first visit the fragment is added under its class name, which initTab later
            // finds. After that it is only shown again.
            if(!nextFragment.isAdded()) { // 先判断是否被add过
                if(null != fragment){
                    transaction.hide(fragment);
                }
                transaction.add(R.id.send_invite_root_view, nextFragment, nextFragment.getClass().getName()).commit(); // 隐藏当前的fragment，add下一个到Activity中
            }else{
                if(null != fragment){
                    transaction.hide(fragment);
                }
                transaction.show(nextFragment).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }
}
