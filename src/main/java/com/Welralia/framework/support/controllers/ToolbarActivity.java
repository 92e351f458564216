/*
 * Puts every screen's layout below a shared Toolbar and offers helpers around it. BaseActivity
 * calls setupContentView before initToolbar. setupContentView inflates the toolbar layout, keeps
 * its Toolbar and adds the subclass's layout to it, so mToolbar is set by the time initToolbar
 * inflates the menu. The static setNavigationToolbar gives a toolbar a back arrow that finishes a
 * given activity, and BaseFragment uses it too.
 */
package com.Welralia.framework.support.controllers;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.Welralia.framework.R;

/**
 * A screen whose layout sits below a Toolbar. getMenuId() names the toolbar's menu (0 = none).
 */
public abstract class ToolbarActivity extends BaseActivity {

    /**
     * Null until setupContentView runs; getToolbar and every helper here depend on that order.
     */
    private Toolbar mToolbar;

    @Override
    protected void setupContentView() {
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.kdm_layout_toolbar, null);
        mToolbar = (Toolbar) root.findViewById(R.id.kdm_toolbar);
        // With attachToRoot true, the screen's layout is appended as a child of the toolbar root,
        // after the Toolbar already in it.
        getLayoutInflater().inflate(getLayoutId(), root, true);
        setContentView(root);
    }

    @Override
    protected void initToolbar() {
        if (getMenuId() != 0) {
            mToolbar.inflateMenu(getMenuId());
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Shows the back arrow; tapping it finishes the screen.
     */
    protected void setNavigationToolbar() {
        setNavigationToolbar(mToolbar, this);
    }

    /**
     * Package-private and static so BaseFragment can give its own toolbar the same back arrow,
     * finishing its host activity.
     */
    static void setNavigationToolbar(Toolbar toolbar, final Activity activity) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    protected int getMenuId() {
        return 0;
    }

    /**
     * Puts the fragment into the kdm_fragment_container of kdm_layout_fragment_container.
     */
    protected void startFragment(Fragment fragment) {
        // replace drops any fragment the container held. commit applies the change later on the
        // main thread, not at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.kdm_fragment_container, fragment)
                .commit();
    }
}
