/*
 * A PlainActivity given the fixed string 世界杯, with nothing else added.
 */
package com.Welralia.framework.controllers.welralia.cp2;

import com.Welralia.framework.support.controllers.PlainActivity;

/**
 * 世界杯页面
 */
public class WorldcupActivity extends PlainActivity {

    public WorldcupActivity() {
        super("世界杯");
    }
}
