/*
 * A PlainActivity given the fixed string 意见反馈, with nothing else added.
 */
package com.Welralia.framework.controllers.common.mine;

import com.Welralia.framework.support.controllers.PlainActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends PlainActivity {

    public FeedbackActivity() {
        super("意见反馈");
    }
}
