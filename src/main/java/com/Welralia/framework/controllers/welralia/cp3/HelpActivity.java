/*
 * Help screen: inflates the help layout and shows it under a toolbar with back navigation and a
 * fixed title.
 */
package com.Welralia.framework.controllers.welralia.cp3;

import android.os.Bundle;
import android.view.View;

import com.Welralia.framework.R;
import com.Welralia.framework.support.controllers.ToolbarActivity;

/**
 * 帮助页面
 */

public class HelpActivity extends ToolbarActivity implements View.OnClickListener {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_help  ;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    protected void setViews() {

    }

    protected void getData() {

    }

    /**
     * Runs the base toolbar setup first, then adds the navigation control and sets the title on
     * the toolbar it prepared.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        getToolbar().setTitle("帮助");
    }

    @Override
    public void onClick(View v) {
    }

}
