/*
 * Checks that launching leaves main registered as the current GameActivity and the game bound to
 * YiWaPlatform, which must report platform type 33.
 */
package com.meldelia.zhaoqin.mhjh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.meldelia.zhaoqin.GameActivity;
import com.meldelia.zhaoqin.mhjh.platform.YiWaPlatform;
import com.meldelia.zhaoqin.platform.GameManager;

import org.junit.Test;

public class StartTest extends GameTest {
    @Test
    public void launchingMainActivityStartsTheGameOnItsPlatform() {
        assertSame(main, GameActivity.getGameActivity());
        assertTrue(GameManager.getPlatform() instanceof YiWaPlatform);
        assertEquals(33, GameManager.getPlatform().getPlatformType());
    }
}
