/*
 * Shows a league from the extras. initData reads its name and id, initToolbar puts the name in the
 * title, and initView shows the id as plain text.
 */
package com.Welralia.framework.controllers.sport.tiyu1;

import android.os.Bundle;

import com.Welralia.framework.C;
import com.Welralia.framework.support.controllers.PlainActivity;

/**
 * 联赛的比赛: the league's name is the title, its id is shown.
 */
public class JamSportMatchActivity extends PlainActivity {

    private String mLeagueName;
    private String mLeagueId;

    public JamSportMatchActivity() {
        // The title is null here because it is set later, from the extras, in initToolbar.
        super(null);
    }

    @Override
    protected void initData(Bundle extras) {
        mLeagueName = extras.getString(C.key.EXTRA_LEAGUE_NAME);
        mLeagueId = extras.getString(C.key.EXTRA_LEAGUE_ID);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        getToolbar().setTitle(mLeagueName);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPlainText("联赛ID: " + mLeagueId);
    }
}
