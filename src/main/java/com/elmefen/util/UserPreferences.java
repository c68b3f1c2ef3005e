/*
 * Static helpers over one private preferences file: setFromId stores the game id, saveUser
 * rewrites the account list after each successful login, and getUser rebuilds one entry with the
 * shared fromId attached. Accounts are stored as userName<n> and password<n> string pairs, and the
 * count is a string too.
 */
package com.elmefen.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmefen.entity.LoginInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts that have logged in on this device, in the shared preferences "yeah_nearestUser":
 * index 0 is the current user, then the others, newest first; noRepeatCount is how many there are,
 * "-1" when none. fromId is the game id that the game opened the SDK with.
 */
public class UserPreferences {
    private static final String NAME = "yeah_nearestUser";
    private static final String COUNT = "noRepeatCount";
    private static final String FROM_ID = "fromId";
    private static final String USER_NAME = "userName";
    private static final String PASSWORD = "password";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setFromId(Context context, String fromId) {
        preferences(context).edit().putString(FROM_ID, fromId).apply();
    }

    /**
     * An index that was never written gives a LoginInfo whose name and password are null; fromId
     * is the same for every index.
     */
    public static LoginInfo getUser(Context context, int index) {
        SharedPreferences prefs = preferences(context);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setUserName(prefs.getString(USER_NAME + index, null));
        loginInfo.setPassword(prefs.getString(PASSWORD + index, null));
        loginInfo.setFromId(prefs.getString(FROM_ID, null));
        return loginInfo;
    }

    public static LoginInfo getCurrentUser(Context context) {
        return getUser(context, 0);
    }

    /**
     * Makes the account the current user; an account saved before moves up from its old place.
     */
    public static void saveUser(Context context, LoginInfo loginInfo) {
        // Stored as a string, so it is parsed here; the "-1" default keeps the loop below from
        // running when nothing is saved.
        int count = Integer.parseInt(preferences(context).getString(COUNT, "-1"));
        List<LoginInfo> users = new ArrayList<LoginInfo>();
        users.add(loginInfo);
        // Example: saved [a, b, c] with count 3; saving b gives [b, a, c] and count 3, while
        // saving d gives [d, a, b, c] and count 4.
        for (int i = 0; i < count; i++) {
            LoginInfo user = getUser(context, i);
            if (!user.getUserName().equals(loginInfo.getUserName())) {
                users.add(user);
            }
        }
        SharedPreferences.Editor editor = preferences(context).edit();
        for (int i = 0; i < users.size(); i++) {
            editor.putString(USER_NAME + i, users.get(i).getUserName());
            editor.putString(PASSWORD + i, users.get(i).getPassword());
        }
        editor.putString(COUNT, String.valueOf(users.size())).apply();
    }
}
