package com.Welralia.framework.controllers.welralia.cp4;

import android.os.Bundle;

import com.Welralia.framework.R;
import com.Welralia.framework.support.controllers.ToolbarActivity;

/**
 * Thin host that puts WelraliaToutiaoFragment into the container layout, where the news list loads
 * and pages.
 */
public class WelraliaToutiaoActivity extends ToolbarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.kdm_layout_fragment_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        startFragment(new WelraliaToutiaoFragment());
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        getToolbar().setTitle("专业资讯");
    }
}
