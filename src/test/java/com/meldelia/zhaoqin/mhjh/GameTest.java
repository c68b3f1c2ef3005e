/*
 * Helpers shared by the login tests: open the login screen through the platform, fill it and tap a
 * button, wait for the background sign-in thread's reply, and read back what the engine logged.
 */
package com.meldelia.zhaoqin.mhjh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.elmefen.LoginActivity;
import com.elmefen.server.SignInServer;
import com.meldelia.zhaoqin.platform.GameManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the game as its host does: the sign-in stand-in on the address in yeah_url, then MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /**
     * Static and started only once, on the port taken from yeah_url, so the app's requests reach
     * it and later tests reuse it.
     */
    private static SignInServer server;

    ActivityController<MainActivity> mainController;
    MainActivity main;

    @Before
    public void startGame() throws IOException {
        if (server == null) {
            String url = RuntimeEnvironment.getApplication().getString(R.string.yeah_url);
            server = new SignInServer(Uri.parse(url).getPort());
        }
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
    }

    /** the screen that showLoginScene() opens */
    ActivityController<LoginActivity> openLogin() {
        GameManager.getPlatform().showLoginScene();
        // showLoginScene starts the screen from main, so the started intent is read from main's
        // shadow and built into a LoginActivity.
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static void fill(Activity login, String account, String password) {
        field(login, R.id.yeah_loggin_user).setText(account);
        field(login, R.id.yeah_loggin_pwd).setText(password);
    }

    /** types the account on a new login screen, taps the button and waits for the screen to close */
    void logIn(String account, String password, int button) throws InterruptedException {
        LoginActivity login = openLogin().get();
        fill(login, account, password);
        login.findViewById(button).performClick();
        // The screen finishes only after a reply with code 1; a refusal leaves it open and the
        // wait fails.
        await(login::isFinishing);
    }

    /** lets the sign-in threads answer and the main looper take their replies */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, about five seconds, idling the main looper each time
        // so LoginHandler can run the posted reply.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** the last login that the engine was handed: groups uid, timestamp, sign; null when none */
    static Matcher handed() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Cocos2dxGLSurfaceView");
        if (logs.isEmpty()) {
            return null;
        }
        // Only the last line logged under that tag is parsed; for example uid=7 timestamp=123
        // sign=ab gives groups 7, 123 and ab.
        Matcher m = Pattern.compile("uid=(\\d+) timestamp=(\\d+) sign=(\\w+)").matcher(logs.get(logs.size() - 1).msg);
        assertTrue(m.find());
        return m;
    }
}
