/*
 * Checks how taps are routed. A tap on no box must leave unchanged the status, the torch, the
 * small circles, every TouchView's STATUS_ID and the started activities. A second menu button must
 * replace the open menu, and a menu's own button must close it.
 */
package jacky.justin.superflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TouchRulesTest {

    @Test
    public void tapOutsideEveryBoxChangesNothing() {
        GameViewA gameViewA = Phone.open();
        // Two pixels in from the bottom-left corner, where other tests read the plain background,
        // clear of every button.
        Phone.tap(gameViewA, 2, ConstantUtil.SCREEN_HEIGHT - 2);

        assertEquals(11, ConstantUtil.GAMEVIEWA_STATUS);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, Phone.flashMode(gameViewA));
        assertTrue(gameViewA.TouchViewSmallCycleArrayList.isEmpty());
        for (TouchView touchView : gameViewA.TouchViewArrayList) {
            assertEquals(0, touchView.STATUS_ID);
        }
        // Null means no activity was started, so the tap did not reach the share button either.
        assertNull(Shadows.shadowOf(gameViewA.mainActivity).getNextStartedActivity());
    }

    @Test
    public void anotherMenuButtonReplacesTheOpenMenu_andItsOwnButtonClosesIt() {
        GameViewA gameViewA = Phone.open();
        Phone.tapSmallButton(gameViewA, 1);
        Phone.waitFor(() -> gameViewA.TouchViewSmallCycleArrayList.size() == 6);

        Phone.tapSmallButton(gameViewA, 2);
        // Switching straight from the lightning menu to the countdown one gives status 93 and
        // resets the first TouchView's STATUS_ID to 0.
        assertEquals(93, ConstantUtil.GAMEVIEWA_STATUS);
        assertEquals(0, gameViewA.TouchViewArrayList.get(0).STATUS_ID);
        Phone.tapSmallCycle(gameViewA, 8, 7);
        // Circle 7, the last of the eight, sets the longest countdown shown here: 120.
        assertEquals(120, ConstantUtil.COUNTDOWNCYCLE_TIME_NOW);

        Phone.tapSmallButton(gameViewA, 3);
        Phone.waitFor(() -> gameViewA.TouchViewSmallCycleArrayList.size() == 7);
        // Tapped while its own menu is open, the palette button closes it. The status returns to
        // 11, no circles remain, and the torch is off even though a countdown was chosen before.
        Phone.tapSmallButton(gameViewA, 3);
        assertEquals(11, ConstantUtil.GAMEVIEWA_STATUS);
        assertTrue(gameViewA.TouchViewSmallCycleArrayList.isEmpty());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, Phone.flashMode(gameViewA));
    }
}
