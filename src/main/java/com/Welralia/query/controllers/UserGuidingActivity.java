/*
 * A three-tab home screen in which a bottom CommonTabLayout and a ViewPager of fragments are kept
 * in step. Four parallel arrays hold, by index, each tab's fragment class, title, unselected icon
 * and selected icon. initTab wraps these in tab entries, and initViewPager hands the fragment
 * classes and titles to the adapter. Selecting a tab moves the pager, and swiping the pager
 * highlights the matching tab. A second back press within two seconds of the first ends the
 * process.
 */
package com.Welralia.query.controllers;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Toast;

import com.Welralia.framework.adapter.TabPageIndicatorAdapter;
import com.Welralia.framework.support.controllers.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import info.lottery.com.lotteryinfo.R;
import info.lottery.com.lotteryinfo.fragment.HomeFragment;
import info.lottery.com.lotteryinfo.fragment.MineFragment;
import info.lottery.com.lotteryinfo.fragment.NewsFragment;

import java.util.ArrayList;

public class UserGuidingActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_lottery;
    }

    /**
     * Index i in this array and the three arrays below must describe the same tab; all four arrays
     * have three entries.
     */
    private Class[] mFragmentClassArray = {
            HomeFragment.class,
            NewsFragment.class,
            MineFragment.class
    };
    private String[] mTabTitles = {"彩票", "预测", "我的"};
    private int[] mTabIconUnSelectedIds = {
            R.mipmap.ic_tab_lan_welralia_unselected,
            R.mipmap.ic_tab_lan_found_unselected,
            R.mipmap.ic_tab_lan_mine_unselected
    };
    private int[] mTabIconSelectedIds = {
            R.mipmap.ic_tab_lan_welralia_selected,
            R.mipmap.ic_tab_lan_found_selected,
            R.mipmap.ic_tab_lan_mine_selected,
    };
    /**
     * The list is sized from mTabTitles, which works only because that field is declared, and
     * therefore initialized, earlier in the class.
     */
    private ArrayList<CustomTabEntity> mTabList = new ArrayList<>(mTabTitles.length);

    private TabPageIndicatorAdapter mSectionsPagerAdapter;
    private CommonTabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        // initViewPager later replaces this value with mFragmentClassArray.length - 1.
        mViewPager.setOffscreenPageLimit(4);

        initTab();
        initViewPager();
    }

    private void initTab() {
        mTabList.clear();
        for (int i = 0; i < mTabTitles.length; i++) {
            // Index is copied into a final local so each anonymous entry keeps its own index. The
            // arrays are read whenever the tab layout asks, not when the entry is created.
            final int index = i;
            mTabList.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTabTitles[index];
                }

                @Override
                public int getTabSelectedIcon() {
                    return mTabIconSelectedIds[index];
                }

                @Override
                public int getTabUnselectedIcon() {
                    return mTabIconUnSelectedIds[index];
                }
            });
        }

        mTabLayout.setTabData(mTabList);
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
        mSectionsPagerAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(),
                mFragmentClassArray, mTabTitles);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // With three fragments this limit is 2, so both pages beside the visible one are kept
        // alive and none is recreated on a swipe.
        mViewPager.setOffscreenPageLimit(mFragmentClassArray.length - 1);
    }

    /**
     * Holds the time of the last back press that showed the toast; 0 means no press yet.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            // Example: a first press at 10,000 ms has a gap over 2000, so the toast shows and the
            // press is consumed. A press at 11,500 ms has a 1,500 ms gap and reaches
            // System.exit(0). A gap of exactly 2000 also exits.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再次点击退出", Toast.LENGTH_SHORT)
                        .show();
                firstTime = secondTime;
                return true;
            }
            System.exit(0);
        }
        // Keys other than a back press fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
