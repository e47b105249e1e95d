/*
 * Follows the user leaving the app and coming back. Pausing, destroying GameViewA's surface and
 * stopping must leave myCamera null, with no GameViewAThread or TouchViewCycleButtonThread started
 * by the test still running. After a restart, a new GameViewA must get a camera with the torch off
 * that a tap on the big button switches on.
 */
package jacky.justin.superflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LeaveAndReturnTest {

    @Test
    public void surfaceDestroyedReleasesTheCameraAndEndsTheThreads_andTheReturnWorksAgain() {
        // Snapshot of the live threads before launch, so that only threads started during this
        // test are counted later.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<MainActivity> controller = Phone.launch();
        GameViewA left = controller.get().gameViewA;
        Phone.surface(left, true);

        controller.pause();
        Phone.surface(left, false);
        controller.stop();
        assertNull(left.myCamera);
        Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        // Keeps only the two drawing-thread types; the set's text names any survivor in the
        // failure message.
        started.removeIf(t -> !(t instanceof GameViewAThread || t instanceof TouchViewCycleButtonThread));
        assertTrue(started.toString(), started.isEmpty());

        controller.restart().resume();
        GameViewA back = controller.get().gameViewA;
        // The restart builds a new GameViewA, so the camera checks below run against the new view,
        // not the one that was left.
        assertNotSame(left, back);
        Phone.surface(back, true);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, Phone.flashMode(back));
        Phone.tap(back, ConstantUtil.CYCLE_POSITION_X, ConstantUtil.CYCLE_POSITION_Y);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Phone.flashMode(back));
    }
}
