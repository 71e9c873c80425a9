/*
 * Pages a caller-supplied list of fragments in list order, position 0 being the first. The adapter
 * keeps the list reference, so the count it reports follows later changes to that list.
 */
package com.brivomex.fashionshow.publicaudience.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @desc fragment列表的ViewPager适配器
 */

public class EFBaseViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public EFBaseViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
