// Stand-in for the hss01248 DialogUtil library's StyledDialog: keeps the application context.
package com.hss01248.dialog;

import android.content.Context;

public class StyledDialog {
    static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
