/*
 * A PlainActivity given the fixed string 走势图, with nothing else added.
 */
package com.Welralia.framework.controllers.welralia.cp1;

import com.Welralia.framework.support.controllers.PlainActivity;

/**
 * 走势图页面
 */
public class WelraliaTrendActivity extends PlainActivity {

    public WelraliaTrendActivity() {
        super("走势图");
    }
}
