/*
 * Opens the palette menu, picks its third colour circle and checks that the choice reaches
 * ConstantUtil.COLOR_ID, the KEY_COLOR preference and the big button's drawn ring, that
 * KEY_COMPASS is left alone, and that a fresh launch reads the colour back.
 */
package jacky.justin.superflashlight;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColourTest {

    @Test
    public void colourCircleRedrawsTheButtonsSavesTheChoiceKeepsOtherSettingsAndTheNextLaunchStartsInIt() throws Exception {
        GameViewA gameViewA = Phone.open();
        int magenta = ConstantUtil.COLOR_SHOW_ARRAY[2];
        // Seeds KEY_COMPASS with 2, not the fallback of 1 used when reading it below, so a save
        // that wiped other keys would fail that check.
        gameViewA.mainActivity.spref.edit().putInt("KEY_COMPASS", 2).commit();
        Phone.tapSmallButton(gameViewA, 3);
        Phone.tapSmallCycle(gameViewA, 7, 2);

        assertEquals(11, ConstantUtil.GAMEVIEWA_STATUS);
        assertEquals(magenta, ConstantUtil.COLOR_ID);
        assertEquals(magenta, gameViewA.mainActivity.spref.getInt("KEY_COLOR", 0));
        assertEquals(2, gameViewA.mainActivity.spref.getInt("KEY_COMPASS", 1));
        // The big button's ring.
        assertEquals(magenta, Phone.frame(gameViewA).getPixel(ConstantUtil.CYCLE_POSITION_X + ConstantUtil.CYCLE_R1, ConstantUtil.CYCLE_POSITION_Y));

        // Clears the static colour so the relaunch can only get magenta back from the saved
        // preference.
        ConstantUtil.COLOR_ID = 0;
        Phone.launch();
        assertEquals(magenta, ConstantUtil.COLOR_ID);
    }
}
