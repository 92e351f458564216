/*
 * Feeds a FragmentPagerAdapter from whichever of two arrays the constructor was given, leaving the
 * other null. getItem and getCount check mFragments first and fall back to mFragmentClasses, while
 * titles are read by page index from a third array.
 */
package com.Welralia.framework.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages from fragment classes (made when first shown) or from fragment objects; titles[i] is
 * the title of page i.
 */
public class TabPageIndicatorAdapter extends FragmentPagerAdapter {

    private final Class[] mFragmentClasses;
    private final Fragment[] mFragments;
    private final String[] mTitles;

    public TabPageIndicatorAdapter(FragmentManager fm, Class[] fragmentClasses, String[] titles) {
        super(fm);
        mFragmentClasses = fragmentClasses;
        mFragments = null;
        mTitles = titles;
    }

    public TabPageIndicatorAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        mFragmentClasses = null;
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments != null) {
            return mFragments[position];
        }
        try {
            // newInstance needs a public no-argument constructor. Any failure, including a class
            // that is not a Fragment, becomes an IllegalStateException naming the class.
            return (Fragment) mFragmentClasses[position].newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + mFragmentClasses[position], e);
        }
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.length : mFragmentClasses.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Nothing checks the bounds here, so titles must have at least getCount() entries; for
        // example, three classes need three titles.
        return mTitles[position];
    }
}
