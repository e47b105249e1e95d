/*
 * Launches MainActivity and checks the AdView found by ConstantUtil.id_ADVIEW: it is banner-sized,
 * a request is already loading after setup, and a RelativeLayout rule pins it to the parent's
 * bottom.
 */
package jacky.justin.superflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @Test
    public void bannerRequestsAnAdAtTheBottomAndFollowsTheActivityToItsEnd() {
        ActivityController<MainActivity> controller = Phone.launch();
        AdView adView = controller.get().findViewById(ConstantUtil.id_ADVIEW);
        assertEquals(AdSize.BANNER, adView.getAdSize());
        assertTrue(adView.isLoading());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        // Walks the activity through a second pause and on to destroy, so the test fails if any of
        // these lifecycle steps throws with the ad in place.
        controller.pause().resume().pause().stop().destroy();
    }
}
