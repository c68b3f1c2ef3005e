/*
 * Drives the account screen end to end: registers three accounts, opens the screen through the
 * platform's channel center, checks which saved names are shown, taps one to switch, and checks
 * that back closes the screen.
 */
package com.meldelia.zhaoqin.mhjh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.elmefen.ChangeUserActivity;
import com.elmefen.util.UserPreferences;
import com.meldelia.zhaoqin.platform.GameManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangeUserTest extends GameTest {
    private ChangeUserActivity openAccounts() {
        GameManager.getPlatform().enterChannelCenter();
        // enterChannelCenter starts the screen from main, so its intent is taken from main's
        // shadow and built into a real activity.
        return Robolectric.buildActivity(ChangeUserActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(ChangeUserActivity accounts, int id) {
        return ((TextView) accounts.findViewById(id)).getText().toString();
    }

    @Test
    public void accountCenterListsSavedAccountsAndSwitchesToTheOneTapped() throws Exception {
        logIn("switch01", "secret1", R.id.yeah_loggin_register);
        String firstUid = handed().group(1);
        logIn("switch02", "secret2", R.id.yeah_loggin_register);
        // saveUser puts each new login first, so the saved order is now switch03, switch02,
        // switch01.
        logIn("switch03", "secret3", R.id.yeah_loggin_register);

        ChangeUserActivity accounts = openAccounts();
        assertEquals("switch03", text(accounts, R.id.yeah_change_user_current_user));
        assertEquals("switch02", text(accounts, R.id.yeah_change_user_01_tv));
        assertEquals("switch01", text(accounts, R.id.yeah_change_user_02_tv));
        // Index 0 fills the current-user text, and indices 1 and 2 fill rows 01 and 02; rows 03 to
        // 05 have no account and stay invisible.
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.yeah_change_user_02_rl).getVisibility());
        for (int row : new int[] {R.id.yeah_change_user_03_rl, R.id.yeah_change_user_04_rl, R.id.yeah_change_user_05_rl}) {
            assertEquals(View.INVISIBLE, accounts.findViewById(row).getVisibility());
        }

        accounts.findViewById(R.id.yeah_change_user_02_rl).performClick();
        await(accounts::isFinishing);
        // Logging switch01 in again must give back the uid it got when it was registered.
        assertEquals(firstUid, handed().group(1));
        assertEquals("switch01", UserPreferences.getCurrentUser(main).getUserName());
        // The switch moves switch01 to the front, leaving switch03 and then switch02 behind it.
        assertEquals("switch03", UserPreferences.getUser(main, 1).getUserName());

        ChangeUserActivity again = openAccounts();
        again.findViewById(R.id.yeah_change_user_return).performClick();
        assertTrue(again.isFinishing());
    }
}
