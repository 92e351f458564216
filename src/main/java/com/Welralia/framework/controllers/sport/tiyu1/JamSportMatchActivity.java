package com.Welralia.framework.controllers.sport.tiyu1;

import android.os.Bundle;
import android.widget.TextView;

import com.Welralia.framework.C;
import com.Welralia.framework.R;
import com.Welralia.framework.support.controllers.ToolbarActivity;

/**
 * 联赛的比赛: the league's name is the title, its id is shown.
 */
public class JamSportMatchActivity extends ToolbarActivity {

    private String mLeagueName;
    private String mLeagueId;

    @Override
    protected void initData(Bundle extras) {
        mLeagueName = extras.getString(C.key.EXTRA_LEAGUE_NAME);
        mLeagueId = extras.getString(C.key.EXTRA_LEAGUE_ID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.plain_tv)).setText("联赛ID: " + mLeagueId);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setNavigationToolbar();
        getToolbar().setTitle(mLeagueName);
    }
}
