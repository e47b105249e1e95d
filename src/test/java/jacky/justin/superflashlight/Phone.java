package jacky.justin.superflashlight;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The phone's part in the tests: it launches MainActivity, delivers the surface callbacks, taps
 * GameViewA, runs the main looper and gives GameViewAThread a canvas for a frame.
 */
class Phone {

    /** A holder whose canvas draws into a bitmap of the screen's size. */
    static class BitmapHolder extends ShadowSurfaceView.FakeSurfaceHolder {
        final Bitmap bitmap = Bitmap.createBitmap(ConstantUtil.SCREEN_WIDTH, ConstantUtil.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
        volatile int frames;

        @Override
        public Canvas lockCanvas() {
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            frames++;
        }
    }

    static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Launches the app and creates GameViewA's surface, which opens the camera. */
    static GameViewA open() {
        GameViewA gameViewA = launch().get().gameViewA;
        surface(gameViewA, true);
        return gameViewA;
    }

    static void surface(GameViewA gameViewA, boolean created) {
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(gameViewA)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            if (created) {
                callback.surfaceCreated(holder);
            } else {
                callback.surfaceDestroyed(holder);
            }
        }
    }

    static void tap(GameViewA gameViewA, int x, int y) {
        gameViewA.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        gameViewA.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the k-th small round button of the top bar: 1 lightning, 2 countdown, 3 palette, 4 share. */
    static void tapSmallButton(GameViewA gameViewA, int k) {
        int y = ConstantUtil.CYCLE_R2_RANGE + ConstantUtil.CYCLE_R2;
        tap(gameViewA, ConstantUtil.CYCLE_R2_RANGE * k + ConstantUtil.CYCLE_R2 * (2 * k - 1), y);
    }

    /** Waits for the n circles of the open menu to come in, then taps the i-th. */
    static void tapSmallCycle(GameViewA gameViewA, int n, int i) {
        waitFor(() -> gameViewA.TouchViewSmallCycleArrayList.size() == n);
        tap(gameViewA, gameViewA.myPolygon.x[i] + ConstantUtil.CYCLE_R2, gameViewA.myPolygon.y[i] + ConstantUtil.CYCLE_R2);
    }

    static String flashMode(GameViewA gameViewA) {
        return gameViewA.myCamera.getParameters().getFlashMode();
    }

    /** Runs what the worker threads send to the main looper until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** One frame of GameViewA, drawn by a GameViewAThread that ends once its flag is cleared. */
    static Bitmap frame(GameViewA gameViewA) throws InterruptedException {
        BitmapHolder holder = new BitmapHolder();
        GameViewAThread thread = new GameViewAThread(gameViewA, holder);
        thread.setFlag(true);
        thread.start();
        waitFor(() -> holder.frames > 0);
        thread.setFlag(false);
        thread.join(2000);
        assertFalse(thread.isAlive());
        return holder.bitmap;
    }
}
