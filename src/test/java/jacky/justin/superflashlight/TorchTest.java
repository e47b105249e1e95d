/*
 * Taps the centre of the big button twice. The first tap sets torch mode and fills the button with
 * the chosen colour, and its point count starts to advance. The second tap sets the flash mode
 * off, returns to status 11 and removes the fill.
 */
package jacky.justin.superflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TorchTest {

    @Test
    public void bigButtonTurnsTheTorchOnLitAndStepping_andOffAgain() throws Exception {
        GameViewA gameViewA = Phone.open();
        int x = ConstantUtil.CYCLE_POSITION_X;
        int y = ConstantUtil.CYCLE_POSITION_Y;
        // Inside the big button, clear of its icon.
        int litX = x + ConstantUtil.CYCLE_R1 * 3 / 4;

        Phone.tap(gameViewA, x, y);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Phone.flashMode(gameViewA));
        // Phone.frame draws a new frame on each call, so this pixel shows the button as it is
        // right after the tap.
        assertEquals(ConstantUtil.COLOR_ID, Phone.frame(gameViewA).getPixel(litX, y));
        // The count must reach 1 while waitFor runs the main looper, which shows the lit button
        // stepping before the second tap.
        Phone.waitFor(() -> gameViewA.touchViewCycleButtonPointCount == 1);

        Phone.tap(gameViewA, x, y);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, Phone.flashMode(gameViewA));
        assertEquals(11, ConstantUtil.GAMEVIEWA_STATUS);
        assertNotEquals(ConstantUtil.COLOR_ID, Phone.frame(gameViewA).getPixel(litX, y));
    }
}
