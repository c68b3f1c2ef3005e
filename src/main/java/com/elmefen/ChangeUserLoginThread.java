/*
 * Sends the same login request as LoginThread, but the reply goes to the account screen's handler
 * instead of the login screen's.
 */
package com.elmefen;

import com.elmefen.entity.LoginInfo;

public class ChangeUserLoginThread extends LoginThread {
    public ChangeUserLoginThread(ChangeUserActivity activity, LoginInfo loginInfo) {
        super(activity.handler, loginInfo, "yeah_login_urlparam");
    }
}
