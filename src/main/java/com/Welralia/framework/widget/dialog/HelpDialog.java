/*
 * Shows a simple about dialog titled 关于, whose message is the app-name string and whose 确定 button
 * only closes it.
 */
package com.Welralia.framework.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.Welralia.framework.R;

/**
 * 关于: the app's name.
 */
public class HelpDialog extends AlertDialog {

    public HelpDialog(Context context) {
        super(context);
        setTitle("关于");
        setMessage(context.getString(R.string.app_name));
        // With a null listener the button still dismisses the dialog.
        setButton(BUTTON_POSITIVE, "确定", (DialogInterface.OnClickListener) null);
    }
}
