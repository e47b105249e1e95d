/*
 * Taps the fourth small button, share, and checks the activity it starts: a chooser wrapping an
 * ACTION_SEND intent of type text/plain that carries both a subject and a text extra.
 */
package jacky.justin.superflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareButtonOpensAChooserForPlainTextWithSubjectAndText() {
        GameViewA gameViewA = Phone.open();
        Phone.tapSmallButton(gameViewA, 4);

        // Robolectric records started activities instead of launching them, so the chooser is read
        // back from the activity's shadow.
        Intent chooser = Shadows.shadowOf(gameViewA.mainActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertNotNull(send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
