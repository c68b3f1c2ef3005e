/*
 * Receives the Message that LoginThread posts and handles it on the main thread, where the dialog
 * and screen may be touched; subclasses override only progressDialog to find their own screen's
 * dialog.
 */
package com.elmefen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.elmefen.entity.LoginInfo;
import com.elmefen.entity.UserInfo;
import com.elmefen.util.AppConnect;
import com.elmefen.util.UserPreferences;

/**
 * Takes LoginThread's reply: a login saves the account as the current user, hands code 101 to the
 * game and closes the screen; a refusal shows the server's message.
 */
public class LoginHandler extends Handler {
    final Activity activity;

    public LoginHandler(Activity activity) {
        // Bound to the main looper, so handleMessage runs on the UI thread even though LoginThread
        // sends from a background thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    ProgressDialog progressDialog() {
        return ((LoginActivity) activity).progressDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        // Dismissed before branching, so both a login and a refusal remove the dialog.
        ProgressDialog dialog = progressDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Bundle data = msg.getData();
        if (msg.what == 1) {
            // Saved before the game is called back, so the stored current user is already this
            // account when the game hears of it.
            UserPreferences.saveUser(activity, (LoginInfo) msg.obj);
            UserInfo userInfo = new UserInfo(data.getString("uid"), data.getString("timestamp"), data.getString("sign"));
            AppConnect.getInstance().getLoginCallbackListener().callback(101, userInfo);
            activity.finish();
        } else {
            // The "msg" text is either the server's refusal or LoginThread's fixed network-failure
            // text.
            Toast.makeText(activity, data.getString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
