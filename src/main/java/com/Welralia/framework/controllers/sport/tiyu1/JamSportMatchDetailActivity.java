/*
 * Reads a match id and a status number from the extras and shows both as two lines of plain text
 * under a fixed title.
 */
package com.Welralia.framework.controllers.sport.tiyu1;

import android.os.Bundle;

import com.Welralia.framework.C;
import com.Welralia.framework.support.controllers.PlainActivity;

/**
 * 比赛详情: the match id and its status are shown.
 */
public class JamSportMatchDetailActivity extends PlainActivity {

    private String mMatchId;
    private int mMatchStatus;

    public JamSportMatchDetailActivity() {
        super("比赛详情");
    }

    @Override
    protected void initData(Bundle extras) {
        mMatchId = extras.getString(C.key.EXTRA_MATCH_ID);
        // getInt gives 0 when the status extra is missing.
        mMatchStatus = extras.getInt(C.key.EXTRA_MATCH_STATUS);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPlainText("赛事ID: " + mMatchId + "\n比赛状态: " + mMatchStatus);
    }
}
