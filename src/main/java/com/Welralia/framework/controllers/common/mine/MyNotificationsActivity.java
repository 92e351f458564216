/*
 * A PlainActivity given the fixed string 我的通知, with nothing else added.
 */
package com.Welralia.framework.controllers.common.mine;

import com.Welralia.framework.support.controllers.PlainActivity;

/**
 * 我的通知
 */
public class MyNotificationsActivity extends PlainActivity {

    public MyNotificationsActivity() {
        super("我的通知");
    }
}
