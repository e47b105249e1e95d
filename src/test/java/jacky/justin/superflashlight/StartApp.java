package jacky.justin.superflashlight;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on Robolectric, which plays the phone: MainActivity through create, start and
 * resume, GameViewA's surface created, one frame drawn into target/screen.png, then pause, the
 * surface destroyed, stop and destroy. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
        GameViewA gameViewA = controller.get().gameViewA;
        Phone.surface(gameViewA, true);
        Bitmap frame = Phone.frame(gameViewA);
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("GameViewA's frame is in target/screen.png");
        controller.pause();
        Phone.surface(gameViewA, false);
        controller.stop().destroy();
    }
}
