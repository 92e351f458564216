/*
 * A PlainActivity given the fixed string 注册, with nothing else added.
 */
package com.Welralia.framework.controllers.common.mine;

import com.Welralia.framework.support.controllers.PlainActivity;

/**
 * 注册页面
 */
public class RegisterActivity extends PlainActivity {

    public RegisterActivity() {
        super("注册");
    }
}
