/*
 * Singleton the game calls to open the login screen or the account screen, or to leave; it keeps
 * the game's listener, which LoginHandler reaches through getLoginCallbackListener to report
 * logins.
 */
package com.elmefen.util;

import android.app.Activity;
import android.content.Intent;

import com.elmefen.ChangeUserActivity;
import com.elmefen.LoginActivity;

/**
 * The SDK's entry for the game: its login and account screens, and leaving.
 */
public class AppConnect {
    private static final AppConnect instance = new AppConnect();

    private LoginCallbackListener loginCallbackListener;

    public static AppConnect getInstance() {
        return instance;
    }

    public LoginCallbackListener getLoginCallbackListener() {
        return loginCallbackListener;
    }

    public void showLoginView(Activity activity, String gameId, boolean landscape, LoginCallbackListener listener) {
        // Stored before the screen starts, and it stays the one every later login reports to,
        // logins from the account screen included.
        loginCallbackListener = listener;
        UserPreferences.setFromId(activity, gameId);
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public void accountManager(Activity activity) {
        activity.startActivity(new Intent(activity, ChangeUserActivity.class));
    }

    /**
     * Closes the SDK's screens that are still open and tells the game.
     */
    public void exit(Activity activity) {
        ActivityCollector.getInstance().finishAll();
        // The listener is set only by showLoginView, so that must have run before exit.
        loginCallbackListener.onExit();
    }
}
