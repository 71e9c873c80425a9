/*
 * Fragment adapter for the main pager. It passes the fragment manager and list unchanged to
 * EFBaseViewPagerAdapter and adds nothing of its own.
 */
package com.brivomex.fashionshow.publicaudience.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brivomex.fashionshow.publicaudience.message.adapter.EFBaseViewPagerAdapter;

import java.util.List;

/**
 * @desc 主页的 fragment 适配器
 */
public class MainPagerAdapter extends EFBaseViewPagerAdapter {

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
