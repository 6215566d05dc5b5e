/*
 * Serves a fixed list of fragments, built by the caller, to a ViewPager. The page count and each
 * page's content come straight from the list, and each page's id is its index.
 */
package com.elnelia.merchant_platform.core.guide;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 引导页适配器
 */
public class MyVPAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public MyVPAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        fm.beginTransaction().commitAllowingStateLoss();

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
