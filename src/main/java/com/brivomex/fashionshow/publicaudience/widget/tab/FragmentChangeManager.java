/*
 * Switches one container between a fixed list of fragments, showing the first on construction.
 * Each setFragments call adds the target if it is not attached yet, then shows it and hides every
 * other fragment in a single transaction. mCurrentTab keeps the last index so getCurrentFragment
 * can return it.
 */
package com.brivomex.fashionshow.publicaudience.widget.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * @desc fragment 切换管理
 */

public class FragmentChangeManager {
    private int mCurrentTab;
    private FragmentManager mFragmentManager;
    private int mContainerViewId;
    private ArrayList<Fragment> mFragments;


    public FragmentChangeManager(FragmentManager fragmentManager, int contentId, ArrayList<Fragment> fragments) {
        mFragmentManager = fragmentManager;
        mContainerViewId = contentId;
        mFragments = fragments;
        initFragments();
    }

    private void initFragments() {
        setFragments(0);
    }

    /**
     * index must lie in 0..size-1 because get throws otherwise; e.g. with three fragments,
     * setFragments(2) adds fragment 2 on first use and hides 0 and 1.
     */
    public void setFragments(int index){
        FragmentTransaction transaction =  mFragmentManager.beginTransaction();
        Fragment currentTab = mFragments.get(index);
        // Adding only when not yet added attaches each fragment once; later switches only toggle
        // visibility.
        if(!currentTab.isAdded()) {
            transaction.add(mContainerViewId, currentTab);
        }
        for (int i = 0; i < mFragments.size(); i++){
            if(i == index) {
                transaction.show(mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(i));
            }
        }
        // commit schedules the transaction, so mCurrentTab is updated before the switch appears on
        // screen.
        transaction.commit();
        mCurrentTab = index;        //重置当前tab值
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public Fragment getCurrentFragment(){
        return mFragments.get(mCurrentTab);
    }

}
