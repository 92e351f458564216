/*
 * A PlainActivity given the fixed string 我的收藏, with nothing else added.
 */
package com.Welralia.framework.controllers.common.mine;

import com.Welralia.framework.support.controllers.PlainActivity;

/**
 * 我的收藏
 */
public class MyFavoritesActivity extends PlainActivity {

    public MyFavoritesActivity() {
        super("我的收藏");
    }
}
