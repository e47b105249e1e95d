/*
 * Checks the screen MainActivity builds on launch: the layout under id_LAYOUT holds GameViewA and
 * the AdView under their ConstantUtil ids, and once GameViewA's surface exists, its camera's flash
 * mode starts off.
 */
package jacky.justin.superflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenAppTest {

    @Test
    public void launchLaysOutGameViewAndAdAndOpensTheCameraWithTheTorchOff() {
        MainActivity activity = Phone.launch().get();
        RelativeLayout layout = activity.findViewById(ConstantUtil.id_LAYOUT);
        assertTrue(layout.findViewById(ConstantUtil.id_GAMEVIEWA) instanceof GameViewA);
        assertTrue(layout.findViewById(ConstantUtil.id_ADVIEW) instanceof AdView);

        // Delivers surfaceCreated first, which Phone.open notes is what opens the camera that
        // flashMode reads.
        Phone.surface(activity.gameViewA, true);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, Phone.flashMode(activity.gameViewA));
    }
}
