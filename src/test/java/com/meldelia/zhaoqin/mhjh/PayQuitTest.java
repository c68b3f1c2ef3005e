/*
 * Logs in through GameTest, then checks two platform paths: a pay request must end in the unpaid
 * PayConnect dialog naming order, server, account and charge tips, and destroying the game must
 * finish an account screen opened from the channel center while main stays unfinished.
 */
package com.meldelia.zhaoqin.mhjh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elmefen.ChangeUserActivity;
import com.meldelia.zhaoqin.platform.GameManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class PayQuitTest extends GameTest {
    @Test
    public void payShowsTheOrderToTheBillingStandInUnpaid() throws Exception {
        logIn("payer01", "secret1", R.id.yeah_loggin_register);
        // Group 1 of the handed match is kept as the account the order must name.
        String uid = handed().group(1);

        // The one argument feeds both the server line and the order id below.
        GameManager.getPlatform().showPayScene("7");

        ShadowAlertDialog window = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("未支付", window.getTitle().toString());
        String order = window.getMessage().toString();
        assertTrue(order.contains("bwzq_7"));
        assertTrue(order.contains("服务器 7"));
        assertTrue(order.contains(uid));
        assertTrue(order.contains(main.getString(R.string.charge_tips)));
    }

    @Test
    public void destroyingTheGameClosesTheOpenSdkScreensWithoutEndingItTwice() throws Exception {
        logIn("quitter01", "secret1", R.id.yeah_loggin_register);
        GameManager.getPlatform().enterChannelCenter();
        ChangeUserActivity accounts = Robolectric.buildActivity(ChangeUserActivity.class,
            shadowOf(main).getNextStartedActivity()).setup().get();

        mainController.destroy();

        assertTrue(accounts.isFinishing());
        assertFalse(main.isFinishing());
    }
}
