/*
 * Shows the received invitations screen as two tabs, unconfirmed and confirmed, each backed by a
 * fragment stacked in one FrameLayout. onCreate binds the views, then initTab gathers the two
 * fragments and their title TextViews into parallel lists indexed 0 and 1, and finally opens tab
 * 0. A tab click maps the view id to an index and calls switchFragment, which restyles the titles
 * through onPageChange and then hides the old fragment and adds or shows the new one.
 * currentFragment and cPosition carry the selected fragment and tab index between calls.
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
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.fragment.ConfirmedReceiveFragment;
import com.brivomex.fashionshow.publicaudience.mine.manageinvite.fragment.UnconfirmedReceiveFragment;

import java.util.ArrayList;
import java.util.List;

public class ReceiveInviteActivity extends EFBaseActivity {

    @BindView(R.id.invite_root_view)
    FrameLayout mRootView;
    @BindView(R.id.tv_receive_unconfirmed)
    TextView tvUnconfirmed;
    @BindView(R.id.tv_receive_confirmed)
    TextView tvConfirmed;

    /**
     * Starts null, so the first switchFragment call has nothing to hide.
     */
    private Fragment currentFragment;
    /**
     * Index of the tab styled as selected. As an int field it starts at 0.
     */
    private int cPosition; // 上一个界面
    private ArrayList<Fragment> mFragments;
    private UnconfirmedReceiveFragment uFragment;
    private ConfirmedReceiveFragment cFragment;
    private List<TextView> mTextViews;
    private int mTitleSelectSize;
    private int mTitleUnselectSize;

    @BindColor(R.color.title_color)
    int mTitleUnselectColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_invite);
        // Views must be bound before initTab puts tvUnconfirmed and tvConfirmed into mTextViews.
        ButterKnife.bind(this);

        initToolbar();
        initTab();
        // initTab must run first, because it creates the lists that getFragment and onPageChange
        // read.
        switchFragment(currentFragment, getFragment(0), 0);
    }

    private void initToolbar() {
        initToolbar(R.drawable.fanhui, null, true, false).
                setNavigationOnClickListener((v) -> {finish();});
    }

    private void initTab() {
        // Sizes go to setTextSize(float), which treats them as scaled pixels.
        mTitleSelectSize = 18;
        mTitleUnselectSize = 15;
        mFragments = new ArrayList<>();
        mTextViews = new ArrayList<>();
        FragmentManager fm = getSupportFragmentManager();
        // Fragments are tagged with their class name when switchFragment adds them. After the
        // activity is recreated, this lookup returns the instance the FragmentManager kept, rather
        // than a duplicate.
        uFragment = (UnconfirmedReceiveFragment) fm.findFragmentByTag(UnconfirmedReceiveFragment.class.getName());
        if (uFragment == null) {
            uFragment = new UnconfirmedReceiveFragment();
        }
        cFragment = (ConfirmedReceiveFragment) fm.findFragmentByTag(ConfirmedReceiveFragment.class.getName());
        if (cFragment == null) {
            cFragment = new ConfirmedReceiveFragment();
        }
        // List order fixes the indices: 0 is unconfirmed, 1 is confirmed. mTextViews must use the
        // same order.
        mFragments.add(uFragment);
        mFragments.add(cFragment);
        FragmentTransaction transaction = fm.beginTransaction();
        // Restored fragments may come back visible. Hiding them all here lets the following
        // switchFragment show only tab 0.
        for (Fragment f : mFragments) {
            if (f.isAdded()) {
                transaction.hide(f);
            }
        }
        transaction.commit();
        mTextViews.add(tvUnconfirmed);
        mTextViews.add(tvConfirmed);
    }

    @OnClick({R.id.tv_receive_unconfirmed, R.id.tv_receive_confirmed})
    public void onViewClicked(View view) {
        // Unknown ids fall through to tab 0.
        int position = 0;
        switch (view.getId()) {
            case R.id.tv_receive_unconfirmed:
                position = 0;
                break;
            case R.id.tv_receive_confirmed:
                position = 1;
                break;
        }
        switchFragment(currentFragment, getFragment(position), position);
    }

    private Fragment getFragment(int position) {
        return mFragments.get(position);
    }

    private void onPageChange(int position) {
        // cPosition is never negative here. On the first call it is 0, so tab 0 is reset and then
        // immediately restyled as selected.
        if (cPosition >= 0) {
            TextView frontTextView = mTextViews.get(cPosition);
            frontTextView.setTextSize(mTitleUnselectSize);
            frontTextView.setTextColor(getResources().getColor(R.color.title_color));
            TextPaint tp1 = frontTextView.getPaint();
            tp1.setFakeBoldText(false);
        }
        // For example, going from tab 0 to tab 1 sets tab 0 to 15 with the title color and no
        // bold, and sets tab 1 to 18 with the theme color and fake bold.
        TextView currentTextView = mTextViews.get(position);
        currentTextView.setTextSize(mTitleSelectSize);
        currentTextView.setTextColor(ThemeConfig.getConfigThemeColor());
        TextPaint tp = currentTextView.getPaint();
        tp.setFakeBoldText(true);
        cPosition = position;
    }

    private void switchFragment(Fragment fragment, Fragment nextFragment, int position){
        // Titles are restyled even when the same tab is tapped again. The transaction below is
        // then left uncommitted, because fragment == nextFragment.
        onPageChange(position);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment != nextFragment) {
            currentFragment = nextFragment;
            if(!nextFragment.isAdded()) { // 先判断是否被add过
                if(null != fragment){
                    transaction.hide(fragment);
                }
                // The tag must equal the class name that initTab looks up.
                transaction.add(R.id.invite_root_view, nextFragment, nextFragment.getClass().getName()).commit(); // 隐藏当前的fragment，add下一个到Activity中
            }else{
                if(null != fragment){
                    transaction.hide(fragment);
                }
                transaction.show(nextFragment).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }
}
