/*
 * Opens the lightning menu and picks its first rate circle, which must give status 14 and a 100 ms
 * period. While waitFor runs the main looper, BOOLEAN_FLASH_LIGHT_START must keep flipping. A
 * second tap on the lightning button must then return to status 11 with the torch off.
 */
package jacky.justin.superflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StrobeTest {

    @Test
    public void rateCircleTogglesTheTorchAtItsPeriodUntilTheLightningButtonStopsIt() {
        GameViewA gameViewA = Phone.open();
        Phone.tapSmallButton(gameViewA, 1);
        Phone.tapSmallCycle(gameViewA, 6, 0);
        assertEquals(14, ConstantUtil.GAMEVIEWA_STATUS);
        assertEquals(100, ConstantUtil.FLASHCYCLE_TIME_NOW);

        // Starts timing only once the flag is first true, so the time before the strobe starts is
        // not counted.
        Phone.waitFor(() -> gameViewA.BOOLEAN_FLASH_LIGHT_START);
        long start = System.currentTimeMillis();
        for (int toggle = 0; toggle < 4; toggle++) {
            boolean on = gameViewA.BOOLEAN_FLASH_LIGHT_START;
            Phone.waitFor(() -> gameViewA.BOOLEAN_FLASH_LIGHT_START != on);
        }
        long took = System.currentTimeMillis() - start;
        // Four flips at 100 ms each come to about 400 ms. The lower bound allows 50 ms of slack,
        // and the upper bound only catches a strobe that has stalled.
        assertTrue("4 toggles took " + took + " ms", took >= 350 && took < 3000);

        Phone.tapSmallButton(gameViewA, 1);
        assertEquals(11, ConstantUtil.GAMEVIEWA_STATUS);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, Phone.flashMode(gameViewA));
    }
}
