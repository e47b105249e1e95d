/*
 * Draws one frame of a freshly launched GameViewA through Phone.frame, which also fails unless the
 * drawing thread ends once its flag is cleared. The test then samples two pixels two columns in
 * from the left edge: the grey bar at the small buttons' centre height, and the near-black
 * background two pixels above the bottom.
 */
package jacky.justin.superflashlight;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewAThreadTest {

    @Test
    public void drawsGameViewAFrameIntoTheHolderCanvasAndEndsWhenItsFlagIsCleared() throws Exception {
        Bitmap frame = Phone.frame(Phone.launch().get().gameViewA);
        // The grey bar behind the small buttons, left of the first one, and the background below.
        assertEquals(Color.argb(255, 80, 80, 80), frame.getPixel(2, ConstantUtil.CYCLE_R2_RANGE + ConstantUtil.CYCLE_R2));
        assertEquals(Color.argb(255, 10, 10, 10), frame.getPixel(2, ConstantUtil.SCREEN_HEIGHT - 2));
    }
}
