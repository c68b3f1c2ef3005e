/*
 * Reuses LoginThread with the register url param and the login screen's handler, so a new account
 * ends exactly as a login does.
 */
package com.elmefen;

import com.elmefen.entity.LoginInfo;

/**
 * Creates the account on the sign-in server, then answers as a login.
 */
public class RegisterThread extends LoginThread {
    public RegisterThread(LoginActivity activity, LoginInfo loginInfo) {
        super(activity.handler, loginInfo, "yeah_register_urlparam");
    }
}
