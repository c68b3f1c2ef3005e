/*
 * Builds the SDK's dialogs: a static factory for the login progress dialog, and an instance method
 * that shows a titled alert with one positive button.
 */
package com.elmefen.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在登录，请稍候...");
        // Not cancelable, so back cannot close it; it stays until code dismisses it.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Shows a message with one button; iconId -1 for none.
     */
    public void showAlert(Activity activity, int iconId, String title, String message, String positive,
                          DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (iconId != -1) {
            builder.setIcon(iconId);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positive, listener);
        builder.create().show();
    }
}
