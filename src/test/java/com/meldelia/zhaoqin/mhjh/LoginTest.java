/*
 * Checks the login screen against the sign-in server: logins and registrations, the input rules
 * and their toasts, guest accounts, the prefilled fields, and both answers of the leave dialog.
 * Each test uses account names of its own, since the server lives across tests and refuses names
 * that already exist.
 */
package com.meldelia.zhaoqin.mhjh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.InputType;

import com.elmefen.LoginActivity;
import com.elmefen.entity.LoginInfo;
import com.elmefen.server.SignInServer;
import com.elmefen.util.UserPreferences;
import com.meldelia.zhaoqin.mhjh.platform.YiWaPlatform;
import com.meldelia.zhaoqin.platform.GameManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;

public class LoginTest extends GameTest {
    /**
     * Shape of a generated account: k, eight digits, then one lowercase letter or digit.
     */
    private static final String ACCOUNT_PATTERN = "k\\d{8}[a-z0-9]";
    /**
     * Input type of a masked text field; a password field with exactly this type hides its text.
     */
    private static final int HIDDEN_PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

    @Test
    public void knownAccountLogsInAndTheEngineGetsTheServersUidTimestampAndSign() throws Exception {
        logIn("known01", "secret1", R.id.yeah_loggin_register);
        // Registering first makes the account exist, so this second logIn exercises the plain
        // login path.
        logIn("known01", "secret1", R.id.yeah_loggin_enter);

        Matcher handed = handed();
        assertEquals(((YiWaPlatform) GameManager.getPlatform()).getUid(), handed.group(1));
        // The sign the engine got must equal the one SignInServer.sign computes from the same uid
        // and timestamp.
        assertEquals(SignInServer.sign(handed.group(1), handed.group(2)), handed.group(3));
        assertEquals("known01", UserPreferences.getCurrentUser(main).getUserName());
    }

    @Test
    public void loginRulesShowTheirToastsTheAlertAndTheServersRefusal() throws Exception {
        logIn("rules01", "secret1", R.id.yeah_loggin_register);
        // Clears the registration's engine log so that handed() below sees only logins from this
        // screen.
        ShadowLog.clear();
        ActivityController<LoginActivity> controller = openLogin();
        LoginActivity login = controller.get();
        // 21 characters, one over the 20 allowed, used for both fields.
        String tooLong = "a12345678901234567890";
        // Each row holds account, password and expected toast; the rows follow the checks in
        // order: empty, fewer than 6, more than 20, not letters or digits.
        String[][] cases = {
            {"", "secret1", "账号不能为空！"}, {"rules01", "", "密码不能为空！"},
            {"rule1", "secret1", "账号不能小于6位"}, {"rules01", "abc", "密码不能小于6位"},
            {tooLong, "secret1", "账号不能大于20位"}, {"rules01", tooLong, "密码不能大于20位"},
            {"rules_01", "secret1", "账号需要是字母或者数字"}, {"rules01", "secret 1", "密码需要是字母或者数字"}};
        for (String[] c : cases) {
            controller.pause().resume();
            fill(login, c[0], c[1]);
            login.findViewById(R.id.yeah_loggin_enter).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }

        controller.pause().resume();
        fill(login, "", "");
        // With empty fields no alert shows after three taps, and one does after the fourth.
        for (int tap = 1; tap <= 4; tap++) {
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            login.findViewById(R.id.yeah_loggin_enter).performClick();
        }
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        controller.pause().resume();
        fill(login, "rules01", "wrong12");
        login.findViewById(R.id.yeah_loggin_enter).performClick();
        // The server's refusal arrives from the background thread, so the test waits for its toast
        // instead of checking at once.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No login reached the engine, so handed() finds no log at all.
        assertNull(handed());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerCreatesANewAccountAndRefusesOneThatExists() throws Exception {
        logIn("fresh01", "secret1", R.id.yeah_loggin_register);
        assertEquals(((YiWaPlatform) GameManager.getPlatform()).getUid(), handed().group(1));
        assertEquals("fresh01", UserPreferences.getCurrentUser(main).getUserName());

        LoginActivity login = openLogin().get();
        fill(login, "fresh01", "other12");
        login.findViewById(R.id.yeah_loggin_register).performClick();
        // A second registration of fresh01 is refused with the server's toast, and the screen
        // stays open.
        await(() -> "账号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void guestRegistersAFreshGeneratedAccount() throws Exception {
        LoginActivity login = openLogin().get();
        String shown = field(login, R.id.yeah_loggin_user).getText().toString();
        login.findViewById(R.id.yeah_loggin_found_pwd).performClick();
        await(login::isFinishing);

        LoginInfo guest = UserPreferences.getCurrentUser(main);
        assertTrue(guest.getUserName().matches(ACCOUNT_PATTERN));
        // The guest button generates a new account rather than reusing the one already shown in
        // the field.
        assertNotEquals(shown, guest.getUserName());
        assertTrue(guest.getPassword().matches("\\d{6}"));
        assertEquals(((YiWaPlatform) GameManager.getPlatform()).getUid(), handed().group(1));
    }

    @Test
    public void fieldsHoldAGeneratedAccountAtFirstAndTheSavedUserAfter() throws Exception {
        LoginActivity first = openLogin().get();
        assertTrue(field(first, R.id.yeah_loggin_user).getText().toString().matches(ACCOUNT_PATTERN));
        assertTrue(field(first, R.id.yeah_loggin_pwd).getText().toString().matches("\\d{6}"));
        // On a first open the generated password is shown, not masked.
        assertNotEquals(HIDDEN_PASSWORD, field(first, R.id.yeah_loggin_pwd).getInputType());

        logIn("saved01", "secret1", R.id.yeah_loggin_register);
        LoginActivity returning = openLogin().get();
        assertEquals("saved01", field(returning, R.id.yeah_loggin_user).getText().toString());
        assertEquals("secret1", field(returning, R.id.yeah_loggin_pwd).getText().toString());
        // Once an account is saved, its password comes back masked.
        assertEquals(HIDDEN_PASSWORD, field(returning, R.id.yeah_loggin_pwd).getInputType());
    }

    @Test
    public void backThenConfirmClosesTheSdkAndEndsTheGame() {
        LoginActivity login = openLogin().get();
        login.onBackPressed();
        // Tapping confirm and idling the looper must finish both the login screen and the game's
        // main activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(login.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backThenCancelOnlyClosesTheDialog() {
        LoginActivity login = openLogin().get();
        login.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel only dismisses the dialog; nothing is finished.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());
        assertFalse(main.isFinishing());
    }
}
