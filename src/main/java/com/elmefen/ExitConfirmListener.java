/*
 * Confirm button of the leave dialog: it hands over to AppConnect.exit, which finishes every SDK
 * screen and then calls the game's onExit.
 */
package com.elmefen;

import android.content.DialogInterface;

import com.elmefen.util.AppConnect;

public class ExitConfirmListener implements DialogInterface.OnClickListener {
    private final LoginActivity activity;

    public ExitConfirmListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppConnect.getInstance().exit(activity);
    }
}
