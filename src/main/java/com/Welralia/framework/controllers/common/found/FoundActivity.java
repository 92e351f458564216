/*
 * A PlainActivity given the fixed string 发现, with nothing else added.
 */
package com.Welralia.framework.controllers.common.found;

import com.Welralia.framework.support.controllers.PlainActivity;

/**
 * 发现页面
 */
public class FoundActivity extends PlainActivity {

    public FoundActivity() {
        super("发现");
    }
}
