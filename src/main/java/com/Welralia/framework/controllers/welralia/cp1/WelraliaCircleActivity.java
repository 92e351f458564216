/*
 * A PlainActivity given the fixed string 彩民圈子, with nothing else added.
 */
package com.Welralia.framework.controllers.welralia.cp1;

import com.Welralia.framework.support.controllers.PlainActivity;

/**
 * 圈子页面
 */
public class WelraliaCircleActivity extends PlainActivity {

    public WelraliaCircleActivity() {
        super("彩民圈子");
    }
}
