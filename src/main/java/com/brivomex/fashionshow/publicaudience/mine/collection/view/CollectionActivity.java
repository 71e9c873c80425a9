/*
 * Hosts the saved-items screen as two tabs switched by a segment control in a custom toolbar: the
 * first tab shows saved exhibitors and the second shows saved exhibits. onCreate sets the layout,
 * binds views, builds the toolbar and fragments, and then wires the back button, which closes the
 * screen.
 */
package com.brivomex.fashionshow.publicaudience.mine.collection.view;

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
import com.brivomex.fashionshow.publicaudience.widget.SegmentTabLayout;

import java.util.ArrayList;

public class CollectionActivity extends EFBaseActivity {

    @BindView(R.id.fl_change)
    FrameLayout flChange;
    private View mSegmentLayoutToolbar;
    private SegmentTabLayout segment_tablayout;
    private ImageView mineIvBack;
    /**
     * Tab titles; their order must match the fragments list built in initView, with index 0 for
     * exhibitors and index 1 for exhibits.
     */
    private String[] mTitles = {"展商", "展品"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CollectionExhibitorFragment collectionExhibitorFragment;
    private CollectionExhibitFragment collectionExhibitFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        // initView must run before initListener, because it is what assigns mineIvBack; the other
        // order would dereference null.
        initView();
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
        // Inflated without a parent and handed to initToolbar as the toolbar content.
        mSegmentLayoutToolbar = LayoutInflater.from(this).inflate(R.layout.view_toolbar_tablayout_mine, null);
        segment_tablayout = mSegmentLayoutToolbar.findViewById(R.id.segment_tablayout);
        mineIvBack = mSegmentLayoutToolbar.findViewById(R.id.mine_iv_back);
        initToolbar(0, mSegmentLayoutToolbar, false, false);
        collectionExhibitorFragment = new CollectionExhibitorFragment();
        collectionExhibitFragment = new CollectionExhibitFragment();
        fragments.add(collectionExhibitorFragment);
        fragments.add(collectionExhibitFragment);
        // Titles and fragments are passed as parallel lists together with the fl_change container
        // id, so adding a tab means adding to both.
        segment_tablayout.setTabData(mTitles, this, R.id.fl_change, fragments);
    }

}
