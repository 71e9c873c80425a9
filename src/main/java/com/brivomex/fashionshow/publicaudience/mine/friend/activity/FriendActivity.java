/*
 * Hosts the friend screen, made of a custom toolbar with a back button and a two-tab segment
 * control. The tabs swap an exhibitor-friend fragment and an audience-friend fragment in the
 * fl_friend_change container. onCreate binds views, then builds the toolbar and tabs, then wires
 * the back button, which closes the activity.
 */
package com.brivomex.fashionshow.publicaudience.mine.friend.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.mine.friend.fragment.FriendAudienceFragment;
import com.brivomex.fashionshow.publicaudience.mine.friend.fragment.FriendExhibitorFragment;
import com.brivomex.fashionshow.publicaudience.widget.SegmentTabLayout;

import java.util.ArrayList;

public class FriendActivity extends EFBaseActivity {

    @BindView(R.id.fl_friend_change)
    FrameLayout flFriendChange;


    /**
     * Titles pair with fragments by index, so this order must match the order in which initView
     * adds the fragments.
     */
    private String[] mTitles = {"展商", "观众"};
    private View mSegmentLayoutToolbar;
    private SegmentTabLayout segment_tablayout;
    private ImageView mineIvBack;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private FriendExhibitorFragment friendExhibitorFragment;
    private FriendAudienceFragment friendAudienceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        ButterKnife.bind(this);
        initView();
        // Must follow initView, which assigns mineIvBack; called earlier, it would throw a
        // NullPointerException.
        initListener();
    }

    private void initListener() {
        mineIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        // Inflated without a parent; the result is handed to initToolbar as the toolbar content,
        // and both controls are looked up inside it.
        mSegmentLayoutToolbar = LayoutInflater.from(this).inflate(R.layout.view_toolbar_tablayout_mine, null);
        segment_tablayout = (SegmentTabLayout) mSegmentLayoutToolbar.findViewById(R.id.segment_tablayout);
        mineIvBack = (ImageView) mSegmentLayoutToolbar.findViewById(R.id.mine_iv_back);
        initToolbar(0, mSegmentLayoutToolbar, false, false);
        friendExhibitorFragment = new FriendExhibitorFragment();
        friendAudienceFragment = new FriendAudienceFragment();
        fragments.add(friendExhibitorFragment);
        fragments.add(friendAudienceFragment);
        // Gives the tab control the titles, this activity, the container id and the fragment list;
        // the first entry of each list is the exhibitor side.
        segment_tablayout.setTabData(mTitles, this, R.id.fl_friend_change, fragments);
    }
}
