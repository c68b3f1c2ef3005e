/*
 * Routes taps on the login screen: quick logs in with the typed account, register creates it, and
 * guest first fills both fields with a generated account and digit password, then registers that.
 */
package com.elmefen;

import android.view.View;

public class LoginClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == Ids.loginQuick) {
            activity.attemptLogin();
        } else if (id == Ids.loginRegister) {
            activity.loginAsNewUser();
        } else if (id == Ids.loginGuest) {
            activity.accountInput.setText(activity.generateAccount());
            activity.passwordInput.setText(LoginActivity.generateDigits());
            activity.loginAsNewUser();
        }
    }
}
