/*
 * Holds mutable static state shared across the app: lookup tables for countdown lengths, flash
 * intervals and colours, view ids, and the screen-derived geometry and current settings. Each
 * field from SCREEN_WIDTH down stays zero until MainActivity.onCreate or GameViewA.init assigns
 * it, and GameViewA and its controls then read and update them at runtime.
 */
package jacky.justin.superflashlight;

import android.graphics.Color;

public class ConstantUtil {

    public static int[] COUNTDOWNCYCLE_TIME = {5, 10, 20, 30, 40, 50, 60, 120};
    public static int[] FLASHCYCLE_TIME = {100, 200, 400, 600, 800, 1000};
    /**
     * Seven opaque colours; GameViewA.changeAllColor indexes this array, and element 1 is the
     * colour MainActivity falls back to when no colour has been saved.
     */
    public static int[] COLOR_SHOW_ARRAY = {Color.argb(255, 255, 255, 255), Color.argb(255, 0, 255, 255),
            Color.argb(255, 255, 0, 255), Color.argb(255, 255, 255, 0), Color.argb(255, 0, 100, 255),
            Color.argb(255, 0, 255, 0), Color.argb(255, 242, 133, 0)};
    public static int id_ADVIEW = 19011;
    public static int id_LAYOUT = 19012;
    public static int id_GAMEVIEWA = 19013;
    public static int SCREEN_WIDTH = 0;
    public static int SCREEN_HEIGHT = 0;
    public static int CYCLE_R1 = 0;
    public static int CYCLE_R1_LINEWIDTH = 0;
    public static int CYCLE_R2 = 0;
    public static int CYCLE_R2_LINEWIDTH = 0;
    public static int CYCLE_R2_RANGE = 0;
    public static int CYCLE_POSITION_X = 0;
    public static int CYCLE_POSITION_Y = 0;
    public static int FONT_SIZE = 0;
    public static int GAMEVIEWA_STATUS = 0;
    public static int COUNTDOWNCYCLE_TIME_NOW = 0;
    public static int FLASHCYCLE_TIME_NOW = 0;
    public static float STARTANGLE = 0;
    public static float SWEEPANGLE = 0;
    public static int COMPASS_ID = 0;
    public static int COLOR_ID = 0;

}
