/*
 * Invite screen: inflates the invite layout and shows it beneath a toolbar that has back
 * navigation and a fixed title.
 */
package com.Welralia.framework.controllers.welralia.cp3;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Welralia.framework.R;
import com.Welralia.framework.support.controllers.ToolbarActivity;

/**
 * 邀请页面
 */

public class InviteActivity extends ToolbarActivity implements View.OnClickListener {

    private TextView app_common_bar_title_tv;
    private ImageView app_common_bar_left_iv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite  ;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    protected void setViews() {

    }

    protected void getData() {

    }

    /**
     * Base setup runs before setNavigationToolbar and the title, since both act on the toolbar
     * that getToolbar returns.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        getToolbar().setTitle("邀请");
    }

    @Override
    public void onClick(View v) {

    }

}
