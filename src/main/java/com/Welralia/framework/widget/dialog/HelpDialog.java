package com.Welralia.framework.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.Welralia.framework.R;

/**
 * 关于: the app's name and version.
 */
public class HelpDialog extends AlertDialog {

    public HelpDialog(Context context) {
        super(context);
        setTitle("关于");
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // no version to show
        }
        setMessage(context.getString(R.string.app_name) + " " + version);
        setButton(BUTTON_POSITIVE, "确定", (DialogInterface.OnClickListener) null);
    }
}
