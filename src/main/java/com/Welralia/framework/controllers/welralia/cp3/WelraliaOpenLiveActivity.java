/*
 * Live-draw screen: hosts WelraliaOpenLiveFragment under a toolbar with back navigation, a title
 * and a menu whose trend item opens the trend view.
 */
package com.Welralia.framework.controllers.welralia.cp3;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.Welralia.framework.R;
import com.Welralia.framework.support.controllers.ToolbarActivity;
import com.Welralia.framework.utils.RouterUtils;

/**
 * 实时开奖Activity
 */

public class WelraliaOpenLiveActivity extends ToolbarActivity implements Toolbar.OnMenuItemClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.kdm_layout_fragment_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Hosts WelraliaOpenLiveFragment in the container layout.
        startFragment(new WelraliaOpenLiveFragment());
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        getToolbar().setTitle("实时开奖");
        // Menu taps on the toolbar come back to this activity's onMenuItemClick.
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    protected int getMenuId() {
        return R.menu.menu_welralia_trend;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        // Returns true only for the trend item; any other item returns false and is not handled
        // here.
        if (menuItem.getItemId() == R.id.menu_item_welralia_trend) {
            RouterUtils.openTrend(getContext());
            return true;
        }

        return false;
    }
}
