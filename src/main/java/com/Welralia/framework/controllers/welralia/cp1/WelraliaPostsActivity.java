/*
 * Shows a circle from the extras. initData reads its name and id, initToolbar puts the name in the
 * title, and initView shows the id as plain text.
 */
package com.Welralia.framework.controllers.welralia.cp1;

import android.os.Bundle;

import com.Welralia.framework.C;
import com.Welralia.framework.support.controllers.PlainActivity;

/**
 * 圈子的帖子: the circle's name is the title, its id is shown.
 */
public class WelraliaPostsActivity extends PlainActivity {

    private String mCircleName;
    private String mCircleId;

    public WelraliaPostsActivity() {
        // The title is null here because it is set later, from the extras, in initToolbar.
        super(null);
    }

    @Override
    protected void initData(Bundle extras) {
        mCircleName = extras.getString(C.key.EXTRA_CIRCLE_NAME);
        mCircleId = extras.getString(C.key.EXTRA_CIRCLE_ID);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        getToolbar().setTitle(mCircleName);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPlainText("圈子ID: " + mCircleId);
    }
}
