/*
 * Handles login replies for the account screen and only swaps the progress dialog lookup, because
 * the base version casts to LoginActivity, which this activity is not.
 */
package com.elmefen;

import android.app.ProgressDialog;

public class ChangeUserHandler extends LoginHandler {
    public ChangeUserHandler(ChangeUserActivity activity) {
        super(activity);
    }

    @Override
    ProgressDialog progressDialog() {
        return ((ChangeUserActivity) activity).progressDialog;
    }
}
