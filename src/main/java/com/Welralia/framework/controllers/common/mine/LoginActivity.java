/*
 * A PlainActivity given the fixed string 登录, with nothing else added.
 */
package com.Welralia.framework.controllers.common.mine;

import com.Welralia.framework.support.controllers.PlainActivity;

/**
 * 登录页面
 */
public class LoginActivity extends PlainActivity {

    public LoginActivity() {
        super("登录");
    }
}
