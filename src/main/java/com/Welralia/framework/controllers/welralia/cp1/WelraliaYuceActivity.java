/*
 * Shows NewsFragment inside a fragment container layout, below a toolbar titled 预测. initView hands
 * a new instance to startFragment.
 */
package com.Welralia.framework.controllers.welralia.cp1;

import android.os.Bundle;

import com.Welralia.framework.R;
import com.Welralia.framework.support.controllers.ToolbarActivity;

import info.lottery.com.lotteryinfo.fragment.NewsFragment;

/**
 * 预测: hosts the prediction list under this screen's toolbar.
 */
public class WelraliaYuceActivity extends ToolbarActivity {

    @Override
    protected int getLayoutId() {
        // This is the same container layout that WelraliaOpenHistoryActivity uses for its
        // fragment.
        return R.layout.kdm_layout_fragment_container;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        getToolbar().setTitle("预测");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        startFragment(new NewsFragment());
    }
}
