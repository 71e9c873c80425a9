/*
 * Switches the main screen's bottom-tab fragments inside the view_main container. The first call
 * adds all fragments in one synchronous transaction, reusing any same-class fragment the fragment
 * manager already restored there, and then hands the list to a FragmentChangeManager. Every call,
 * the first included, shows the fragment at the given position through that manager.
 */
package com.brivomex.fashionshow.publicaudience.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.widget.tab.FragmentChangeManager;

import java.util.ArrayList;

/**
 * @desc 主页底部tab对应fragment的切换
 */

public class FragmentPageTransformer {
    private ArrayList<Fragment> mFragments;
    private FragmentActivity mActivity;
    private FragmentChangeManager mChangeManager;

    public FragmentPageTransformer(ArrayList<Fragment> fragments, FragmentActivity activity) {
        mFragments = fragments;
        mActivity = activity;
    }

    public void transformPage(int position) {
        if (mChangeManager == null) {
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            for (Fragment restored : mActivity.getSupportFragmentManager().getFragments()) {
                // Only fragments in view_main are matched, and each restored one replaces the
                // first same-class entry that is not yet added. For example, with three tab
                // fragments and one restored of the second's class, slot 1 becomes the restored
                // instance and slots 0 and 2 are added new, so no page exists twice.
                for (int i = 0; restored.getId() == R.id.view_main && i < mFragments.size(); i++) {
                    if (mFragments.get(i).getClass() == restored.getClass() && !mFragments.get(i).isAdded()) {
                        mFragments.set(i, restored); // the page restored with the activity takes the new one's place
                        break;
                    }
                }
            }
            for (Fragment fragment : mFragments) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.view_main, fragment);
                }
            }
            // commitNow runs the adds before the change manager is built, so the manager starts
            // with every fragment already added.
            transaction.commitNow();
            mChangeManager = new FragmentChangeManager(mActivity.getSupportFragmentManager(), R.id.view_main, mFragments);
        }
        mChangeManager.setFragments(position);
    }
}
