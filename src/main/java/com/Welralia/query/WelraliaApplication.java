/*
 * Static holder for the application context. shellBridge must run first: it rejects null
 * arguments, stores both values and initializes the utility and dialog libraries.
 */
package com.Welralia.query;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.hss01248.dialog.StyledDialog;

public class WelraliaApplication {

    private static Application mShellContext;
    private static WelraliaApplication mShellApp;

    public static void shellBridge(Application context, WelraliaApplication app) {
        if (context == null) {
            throw new IllegalStateException("shellContext can't be null");
        }

        if (app == null) {
            throw new IllegalStateException("shellApp can't be null");
        }

        mShellContext = context;
        mShellApp = app;

        /**
         * 初始化Utils
         */
        Utils.init(mShellContext);
        /**
         * 初始化对话框框架
         */
        StyledDialog.init(context);

    }

    /**
     * Returns null until shellBridge has stored a context.
     */
    public static Context getContext() {
        return mShellContext;
    }
}
