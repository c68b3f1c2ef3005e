/*
 * Two static helpers: matches tests the whole text against a regex, as String.matches does, and
 * getDeviceId returns the device's ANDROID_ID setting.
 */
package com.elmefen.util;

import android.content.Context;
import android.provider.Settings;

public class CommonUtil {
    public static boolean matches(String text, String regex) {
        return text.matches(regex);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
