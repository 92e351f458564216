package com.Welralia.framework.controllers.welralia.cp1;

import android.os.Bundle;
import android.widget.TextView;

import com.Welralia.framework.C;
import com.Welralia.framework.R;
import com.Welralia.framework.support.controllers.ToolbarActivity;

/**
 * 圈子的帖子: the circle's name is the title, its id is shown.
 */
public class WelraliaPostsActivity extends ToolbarActivity {

    private String mCircleName;
    private String mCircleId;

    @Override
    protected void initData(Bundle extras) {
        mCircleName = extras.getString(C.key.EXTRA_CIRCLE_NAME);
        mCircleId = extras.getString(C.key.EXTRA_CIRCLE_ID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.plain_tv)).setText("圈子ID: " + mCircleId);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        getToolbar().setTitle(mCircleName);
    }
}
