/*
 * Cancel button of the leave dialog: it only dismisses the dialog, so the screen and the game stay
 * open.
 */
package com.elmefen;

import android.content.DialogInterface;

public class ExitCancelListener implements DialogInterface.OnClickListener {
    public ExitCancelListener(LoginActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
