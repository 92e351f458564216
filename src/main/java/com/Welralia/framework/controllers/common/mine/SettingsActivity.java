/*
 * A PlainActivity given the fixed string 设置, with nothing else added.
 */
package com.Welralia.framework.controllers.common.mine;

import com.Welralia.framework.support.controllers.PlainActivity;

/**
 * 设置页面
 */
public class SettingsActivity extends PlainActivity {

    public SettingsActivity() {
        super("设置");
    }
}
