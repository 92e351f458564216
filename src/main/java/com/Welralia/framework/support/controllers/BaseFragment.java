package com.Welralia.framework.support.controllers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Welralia.framework.R;

/**
 * Base of the framework's fragments. onCreateView runs, in this order: initData with the
 * arguments (an empty Bundle when there are none), the layout, initToolbar (only when
 * isSupportToolbar(), which puts a Toolbar above the layout), initView.
 */
public abstract class BaseFragment extends Fragment {

    private Toolbar mToolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        initData(arguments == null ? new Bundle() : arguments);
        ViewGroup contentView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        View root = contentView;
        if (isSupportToolbar()) {
            ViewGroup toolbarRoot = (ViewGroup) inflater.inflate(R.layout.kdm_layout_toolbar, container, false);
            mToolbar = (Toolbar) toolbarRoot.findViewById(R.id.kdm_toolbar);
            toolbarRoot.addView(contentView);
            root = toolbarRoot;
            initToolbar();
        }
        initView(contentView, savedInstanceState);
        return root;
    }

    protected abstract int getLayoutId();

    protected void initData(Bundle arguments) {
    }

    protected boolean isSupportToolbar() {
        return true;
    }

    protected void initToolbar() {
    }

    protected abstract void initView(ViewGroup contentView, Bundle savedInstanceState);

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Shows the back arrow; tapping it finishes the hosting screen.
     */
    protected void setNavigationToolbar() {
        ToolbarActivity.setNavigationToolbar(mToolbar, getActivity());
    }
}
