package com.Welralia.framework.controllers.welralia.cp3;

import android.os.Bundle;
import android.view.View;

import com.Welralia.framework.R;
import com.Welralia.framework.support.controllers.ToolbarActivity;

/**
 * 开奖历史: hosts WelraliaOpenHistoryFragment with this screen's extras as its arguments. The
 * fragment shows its own toolbar (the lottery's name and the back arrow), so this one is hidden.
 */
public class WelraliaOpenHistoryActivity extends ToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.kdm_layout_fragment_container;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        getToolbar().setVisibility(View.GONE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WelraliaOpenHistoryFragment fragment = new WelraliaOpenHistoryFragment();
        fragment.setArguments(getIntent().getExtras());
        startFragment(fragment);
    }
}
