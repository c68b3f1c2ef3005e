/*
 * Resolves layouts, view ids and strings at run time by resource name against the host app's
 * package. init fills the static fields of Layouts and Ids once, and later code reads strings
 * through getInstance.
 */
package com.elmefen;

import android.content.Context;
import android.content.res.Resources;

/**
 * Finds the SDK's resources by name in the app that carries it.
 */
public class SdkResources {
    /**
     * Null until init runs; LoginThread calls getInstance().getString, so init must come before
     * any login.
     */
    private static SdkResources instance;

    private final Resources resources;
    private final String packageName;

    private SdkResources(Context context) {
        resources = context.getResources();
        packageName = context.getPackageName();
    }

    public static SdkResources getInstance() {
        return instance;
    }

    public static void init(Context context) {
        SdkResources res = new SdkResources(context);

        Layouts.login = res.find("yeah_login", "layout");
        Layouts.changeUser = res.find("yeah_change_user", "layout");

        Ids.loginAccount = res.find("yeah_loggin_user", "id");
        Ids.loginPassword = res.find("yeah_loggin_pwd", "id");
        Ids.loginQuick = res.find("yeah_loggin_enter", "id");
        Ids.loginRegister = res.find("yeah_loggin_register", "id");
        Ids.loginGuest = res.find("yeah_loggin_found_pwd", "id");

        Ids.changeUserClose = res.find("yeah_change_user_ok", "id");
        Ids.changeUserBack = res.find("yeah_change_user_return", "id");
        Ids.currentUserName = res.find("yeah_change_user_current_user", "id");
        Ids.userItem1 = res.find("yeah_change_user_01_rl", "id");
        Ids.userItem2 = res.find("yeah_change_user_02_rl", "id");
        Ids.userItem3 = res.find("yeah_change_user_03_rl", "id");
        Ids.userItem4 = res.find("yeah_change_user_04_rl", "id");
        Ids.userItem5 = res.find("yeah_change_user_05_rl", "id");
        Ids.userName1 = res.find("yeah_change_user_01_tv", "id");
        Ids.userName2 = res.find("yeah_change_user_02_tv", "id");
        Ids.userName3 = res.find("yeah_change_user_03_tv", "id");
        Ids.userName4 = res.find("yeah_change_user_04_tv", "id");
        Ids.userName5 = res.find("yeah_change_user_05_tv", "id");

        // Assigned last, so getInstance stays null until every Ids and Layouts field has been
        // filled.
        instance = res;
    }

    String getString(String name) {
        // Looks up the string's id by name first, then reads its text from the host app's
        // resources.
        return resources.getString(find(name, "string"));
    }

    /**
     * getIdentifier returns 0 for a name it cannot find, so a misspelt name leaves its Ids or
     * Layouts field at 0.
     */
    private int find(String name, String type) {
        return resources.getIdentifier(name, type, packageName);
    }
}
