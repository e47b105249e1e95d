/*
 * Covers the countdown menu. Choosing a circle lights the torch under status 13. Once
 * COUNTDOWNCYCLE_TIME_NOW ticks have arrived, the torch goes off and the status returns to 11. One
 * test feeds the ticks by hand; the other lets the countdown run by itself and times it.
 */
package jacky.justin.superflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimedLightTest {

    /**
     * Opens the countdown menu with the second small button and picks the given circle out of its
     * eight. The torch must already be lit before any tick arrives.
     */
    private GameViewA choose(int circle) {
        GameViewA gameViewA = Phone.open();
        Phone.tapSmallButton(gameViewA, 2);
        Phone.tapSmallCycle(gameViewA, 8, circle);
        assertEquals(13, ConstantUtil.GAMEVIEWA_STATUS);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Phone.flashMode(gameViewA));
        return gameViewA;
    }

    @Test
    public void fiftySecondChoiceTurnsTheTorchOffOnItsFiftiethTick() {
        GameViewA gameViewA = choose(5);
        assertEquals(50, ConstantUtil.COUNTDOWNCYCLE_TIME_NOW);
        // The ticks go straight to the handler, so none of the countdown thread's own come between.
        for (int tick = 1; tick < 50; tick++) {
            gameViewA.mainActivity.myHandler.handleMessage(Message.obtain(null, 3));
        }
        // After 49 ticks, one short of the 50 chosen, the torch must still be on.
        assertEquals(13, ConstantUtil.GAMEVIEWA_STATUS);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Phone.flashMode(gameViewA));
        // The fiftieth tick matches the count chosen with circle 5, so this is the one that ends
        // the countdown.
        gameViewA.mainActivity.myHandler.handleMessage(Message.obtain(null, 3));
        assertEquals(11, ConstantUtil.GAMEVIEWA_STATUS);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, Phone.flashMode(gameViewA));
    }

    @Test
    public void countdownThreadTicksTheFiveSecondChoiceToItsEnd() {
        GameViewA gameViewA = choose(0);
        long start = System.currentTimeMillis();
        // The status returns to 11 only when the countdown has ended, which waitFor lets happen by
        // running what the countdown thread posts.
        Phone.waitFor(() -> ConstantUtil.GAMEVIEWA_STATUS == 11);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, Phone.flashMode(gameViewA));
        long took = System.currentTimeMillis() - start;
        // The end should come about five seconds after the choice. The bounds allow half a second
        // early and three seconds late for a slow host.
        assertTrue("took " + took + " ms", took >= 4500 && took < 8000);
    }
}
