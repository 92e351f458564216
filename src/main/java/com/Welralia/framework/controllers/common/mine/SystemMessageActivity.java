/*
 * A PlainActivity given the fixed string 系统消息, with nothing else added.
 */
package com.Welralia.framework.controllers.common.mine;

import com.Welralia.framework.support.controllers.PlainActivity;

/**
 * 系统消息
 */
public class SystemMessageActivity extends PlainActivity {

    public SystemMessageActivity() {
        super("系统消息");
    }
}
