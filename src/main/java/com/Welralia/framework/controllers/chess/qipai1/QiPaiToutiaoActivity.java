package com.Welralia.framework.controllers.chess.qipai1;

import android.os.Bundle;

import com.Welralia.framework.R;
import com.Welralia.framework.support.controllers.ToolbarActivity;

/**
 * Hosts one QiPaiToutiaoFragment without calling setKeyword, so that fragment's request channel
 * stays null.
 */
public class QiPaiToutiaoActivity extends ToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.kdm_layout_fragment_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        startFragment(new QiPaiToutiaoFragment());
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        getToolbar().setTitle("专业资讯");
    }

}
