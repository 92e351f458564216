/*
 * Shows two news lists in swipeable tabs. initView builds one QiPaiToutiaoFragment per keyword and
 * sets the tab titles, then wires a ViewPager and SlidingTabLayout so that tapping a tab moves the
 * pager and swiping the pager moves the tab. The fragment array and the title array run in
 * parallel, index 0 for gameplay and 1 for rules, and both must be filled before initViewPager
 * hands them to the adapter.
 */
package com.Welralia.framework.controllers.chess.qipai1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.Welralia.framework.R;
import com.Welralia.framework.adapter.TabPageIndicatorAdapter;
import com.Welralia.framework.support.controllers.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class QiPaiFragment extends BaseFragment {
    /**
     * Starts as an empty typed array so that toArray in initView has a Fragment[] type to copy
     * into. The list has two items and this array has none, so toArray returns a new array of
     * length 2.
     */
    private Fragment[] mFragmentObjectArray = new Fragment[0];

    private String[] mTabTitles;

    private ViewPager mViewPager;
    private TabPageIndicatorAdapter mSectionsPagerAdapter;
    private SlidingTabLayout mTabLayout;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        getToolbar().setTitle("棋牌玩法介绍");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qipai;
    }

    @Override
    protected void initView(ViewGroup view, Bundle savedInstanceState) {
        mTabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);

        List<Fragment> fragments = new ArrayList<>();
        QiPaiToutiaoFragment gameplayFragment = new QiPaiToutiaoFragment();
        gameplayFragment.setKeyword("棋牌玩法介绍");
        QiPaiToutiaoFragment rulesFragment = new QiPaiToutiaoFragment();
        rulesFragment.setKeyword("棋牌规则介绍");
        fragments.add(gameplayFragment);
        fragments.add(rulesFragment);
        mFragmentObjectArray = fragments.toArray(mFragmentObjectArray);
        initTabInfo();

        initTab();
        initViewPager();
    }

    private void initTabInfo() {
        mTabTitles = new String[] {"玩法", "规则"};
    }

    private void initTab() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initViewPager() {
        mSectionsPagerAdapter = new TabPageIndicatorAdapter(
                getChildFragmentManager(), mFragmentObjectArray, mTabTitles);

        // Set up the ViewPager with the sections adapter.
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator in step when the page changes by swiping rather than by
                // tapping a tab.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // With two fragments the limit is 2 - 1 = 1, which keeps the page beside the current one
        // alive, so switching tabs does not destroy either list.
        mViewPager.setOffscreenPageLimit(mFragmentObjectArray.length - 1);
        mTabLayout.setViewPager(mViewPager);
    }

}
