package com.Welralia.framework.support.controllers;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen. onCreate runs, in this order: initData with the intent's extras (an empty
 * Bundle when there are none), the layout, initToolbar, initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        initData(extras == null ? new Bundle() : extras);
        setupContentView();
        initToolbar();
        initView(savedInstanceState);
    }

    protected void setupContentView() {
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();

    protected void initData(Bundle extras) {
    }

    protected void initToolbar() {
    }

    protected abstract void initView(Bundle savedInstanceState);

    public Context getContext() {
        return this;
    }
}
