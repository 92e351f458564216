package com.Welralia.framework.support.controllers;

import android.os.Bundle;
import android.widget.TextView;

import com.Welralia.framework.R;

/**
 * A screen with the back arrow, its title and the plain layout, where a subclass may show what
 * it was given.
 */
public abstract class PlainActivity extends ToolbarActivity {

    private final String mTitle;

    protected PlainActivity(String title) {
        mTitle = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        getToolbar().setTitle(mTitle);
    }

    protected void setPlainText(String text) {
        ((TextView) findViewById(R.id.plain_tv)).setText(text);
    }
}
