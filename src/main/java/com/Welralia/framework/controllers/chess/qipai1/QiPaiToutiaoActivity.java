/*
 * Opens a single news list outside the tabbed screen. It loads a fragment container layout,
 * creates the fragment with its keyword and starts it, and gives the toolbar a back navigation and
 * its own title.
 */
package com.Welralia.framework.controllers.chess.qipai1;

import android.os.Bundle;

import com.Welralia.framework.R;
import com.Welralia.framework.support.controllers.ToolbarActivity;

/**
 * Hosts one QiPaiToutiaoFragment, keyed to the 棋牌玩法介绍 news of QiPaiFragment's first tab.
 */
public class QiPaiToutiaoActivity extends ToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.kdm_layout_fragment_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QiPaiToutiaoFragment toutiaoFragment = new QiPaiToutiaoFragment();
        toutiaoFragment.setKeyword("棋牌玩法介绍");
        startFragment(toutiaoFragment);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        getToolbar().setTitle("专业资讯");
    }

}
