package com.Welralia.framework.controllers.sport.tiyu1;

import android.os.Bundle;
import android.widget.TextView;

import com.Welralia.framework.C;
import com.Welralia.framework.R;
import com.Welralia.framework.support.controllers.ToolbarActivity;

/**
 * 比赛详情: the match id and its status are shown.
 */
public class JamSportMatchDetailActivity extends ToolbarActivity {

    private String mMatchId;
    private int mMatchStatus;

    @Override
    protected void initData(Bundle extras) {
        mMatchId = extras.getString(C.key.EXTRA_MATCH_ID);
        mMatchStatus = extras.getInt(C.key.EXTRA_MATCH_STATUS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.plain_tv)).setText("赛事ID: " + mMatchId + "\n比赛状态: " + mMatchStatus);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        getToolbar().setTitle("比赛详情");
    }
}
