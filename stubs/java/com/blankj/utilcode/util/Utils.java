// Stand-in for the Blankj AndroidUtilCode library's Utils: keeps the Application.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    static Application app;

    public static void init(Application application) {
        app = application;
    }
}
