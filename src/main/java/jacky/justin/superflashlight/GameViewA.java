/*
 * Full-screen SurfaceView that owns the camera flash and a fixed list of touch controls, and
 * switches between modes through changeStatus. A touch picks a target on ACTION_DOWN and runs it
 * on ACTION_UP. MainActivity.MyHandler calls back into runFlash, runCountDown,
 * changeTouchViewCycleButtonPointCount, threadAddTouchViewSmallCycle and threadSmallCycleAlpha on
 * the main thread. Mode, arc angles, colour and timing live in ConstantUtil's static fields, which
 * the controls share. The camera is opened in surfaceCreated and released in surfaceDestroyed, so
 * the flash calls depend on surfaceCreated having run.
 */
package jacky.justin.superflashlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Debug;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;

public class GameViewA extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {

    /**
     * Null until surfaceCreated opens it and again after setStopMyCamera releases it; runFlash and
     * setStopMyCamera check for null before use.
     */
    Camera myCamera;
    /**
     * The five controls built in init, in the order Flash, CycleButton, CountDown, Color, Share;
     * that order is the draw order, and onTouch gives the touch to the first control that contains
     * it.
     */
    ArrayList<TouchView> TouchViewArrayList = new ArrayList<TouchView>();
    /**
     * Grows by one entry per threadAddTouchViewSmallCycle call and is emptied by changeStatus;
     * onTouch checks it before the five controls.
     */
    ArrayList<TouchViewSmallCycle> TouchViewSmallCycleArrayList = new ArrayList<TouchViewSmallCycle>();
    MainActivity mainActivity;
    /**
     * Runs 0 to 3 and wraps; reset to 0 in init and on entering status 12.
     */
    public int touchViewCycleButtonPointCount;
    /**
     * Set before the camera call in setStartMyCamera and setCloseMyCamera, so it changes even when
     * setting the parameters throws.
     */
    public boolean BOOLEAN_FLASH_LIGHT_START;
    private TouchViewCycleButtonThread touchViewCycleButtonThread;
    private TouchViewSmallCycleNewThread touchViewSmallCycleNewThread;
    private GameViewAThread gameViewAThread;
    private TouchView touchViewFlash;
    private TouchView touchViewCycleButton;
    private TouchView touchViewCountDown;
    private TouchView touchViewColor;
    private TouchView touchViewShare;
    private TouchView touchTouchViewNow = null;
    private TouchViewSmallCycle touchViewSmallCycleNow = null;
    /**
     * Number of small cycles added so far, which is also the next vertex index into myPolygon.
     */
    private int TouchViewSmallCycleCount;
    /**
     * Target number of small cycles (6, 7 or 8), set by changeStatus together with a new
     * myPolygon.
     */
    private int TouchViewSmallCycleNumber;
    MyPolygon myPolygon;

    public GameViewA(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        mainActivity = (MainActivity) context;
        setId(ConstantUtil.id_GAMEVIEWA);
        setKeepScreenOn(true);
        getHolder().addCallback(this);
        setOnTouchListener(this);
        setFocusable(true);

        // Set directly rather than through changeStatus, because the camera is not open yet; 11 is
        // also the status runCountDown returns to.
        ConstantUtil.GAMEVIEWA_STATUS = 11;
        // A full circle starting at the top, since canvas angles start at 3 o'clock and run
        // clockwise; runCountDown shrinks it from here.
        ConstantUtil.STARTANGLE = -90f;
        ConstantUtil.SWEEPANGLE = 360f;
        TouchViewSmallCycleArrayList.clear();

        touchViewFlash = new TouchViewFlash(this);
        TouchViewArrayList.add(touchViewFlash);

        touchViewCycleButton = new TouchViewCycleButton(this);
        TouchViewArrayList.add(touchViewCycleButton);

        touchViewCountDown = new TouchViewCountDown(this);
        TouchViewArrayList.add(touchViewCountDown);


        touchViewColor = new TouchViewColor(this);
        TouchViewArrayList.add(touchViewColor);


        touchViewShare = new TouchViewShare(this);
        TouchViewArrayList.add(touchViewShare);


        // Both long-lived threads start in the constructor, before any surface exists, and are
        // stopped and joined in surfaceDestroyed.
        touchViewCycleButtonPointCount = 0;
        touchViewCycleButtonThread = new TouchViewCycleButtonThread(this);
        StartTouchViewCycleButtonThread(true);

        gameViewAThread = new GameViewAThread(this, getHolder());
        StartGameViewAThread(true);

    }

    /**
     * Adds one small cycle per call at the next polygon vertex, and the call after the target is
     * reached closes the adding thread. Example in status 92: the number is 6, so calls 1 to 6 add
     * cycles at vertices 0 to 5 and call 7 stops the thread.
     */
    public void threadAddTouchViewSmallCycle() {

        if (TouchViewSmallCycleNumber == TouchViewSmallCycleCount) {
            CloseTouchViewSmallCycleNewThread();
        } else {
            TouchViewSmallCycle touchViewSmallCycle = new TouchViewSmallCycle(this, TouchViewSmallCycleCount);
            // myPolygon was built in changeStatus with TouchViewSmallCycleNumber as its argument,
            // and the count used here never exceeds that number.
            touchViewSmallCycle.init(myPolygon.x[TouchViewSmallCycleCount], myPolygon.y[TouchViewSmallCycleCount]);
            TouchViewSmallCycleArrayList.add(touchViewSmallCycle);

            TouchViewSmallCycleCount = TouchViewSmallCycleCount + 1;
        }
    }

    public void threadSmallCycleAlpha() {

        for (TouchViewSmallCycle m : TouchViewSmallCycleArrayList) {
            m.changeAlpha();
        }

    }

    public void changeTouchViewCycleButtonPointCount() {
        // Wraps 0, 1, 2, 3, 0; for example 3 becomes (3 + 1) % 4 = 0.
        touchViewCycleButtonPointCount = (touchViewCycleButtonPointCount + 1) % 4;
    }


    /**
     * i indexes COLOR_SHOW_ARRAY, so it must be 0 to 6. Only KEY_COLOR is written; the other keys
     * in this preferences file, KEY_COMPASS included, stay.
     */
    public void changeAllColor(int i) {
        // Logs the native heap size in MiB (bytes / 1048576) before and after the recolour.
        Log.e("GameViewA", "changeAllColor AA>" + Debug.getNativeHeapSize() / 1048576L);
        ConstantUtil.COLOR_ID = ConstantUtil.COLOR_SHOW_ARRAY[i];
        SharedPreferences.Editor editor = mainActivity.spref.edit();
        editor.putInt("KEY_COLOR", ConstantUtil.COLOR_ID);
        // commit() writes synchronously, so the chosen colour is stored before the controls change
        // colour.
        editor.commit();
        // ConstantUtil.COLOR_ID already holds the new colour when each control's changeColor runs.
        for (TouchView m : TouchViewArrayList) {
            m.changeColor();
        }
        Log.e("GameViewA", "changeAllColor BB>" + Debug.getNativeHeapSize() / 1048576L);

    }

    /**
     * Wraps a plain-text ACTION_SEND intent in a chooser, so the user picks the receiving app each
     * time.
     */
    public void sendTextToOtherApp() {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "FLASHLIGHT APP");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "The most popular tool app.\n\n" + "https://play.google.com/store/apps/details?id=jacky.justin.superflashlight");
        sendIntent.setType("text/plain");
        mainActivity.startActivity(Intent.createChooser(sendIntent, "Share App to..."));
    }


    /**
     * Stops per-control threads by FLAGA, casting 2 to TouchViewFlash and 3 to TouchViewCountDown,
     * so a control's FLAGA must match its class. It then stops the small-cycle adding thread and
     * each small cycle's own thread, leaving the list for the caller to clear.
     */
    public void closedAllThread() {
        for (TouchView m : TouchViewArrayList) {
            switch (m.FLAGA) {

                case 2:
                    ((TouchViewFlash) m).CloseTouchViewFlashThread();
                    break;
                case 3:
                    ((TouchViewCountDown) m).CloseTouchViewCountDownThread();
                    break;
            }
        }

        CloseTouchViewSmallCycleNewThread();

        for (TouchViewSmallCycle m : TouchViewSmallCycleArrayList) {
            m.CloseTouchViewSmallCycleShowThread();
        }
    }


    /**
     * Every status change first stops all threads and drops the small cycles, then sets the torch
     * and starts only what the new status needs.
     */
    public void changeStatus(int id) {
        ConstantUtil.GAMEVIEWA_STATUS = id;
        Log.e("GameViewA", "changeStatus " + String.valueOf(id));
        // closedAllThread runs before the clear, while the small cycles whose threads it stops are
        // still in the list.
        closedAllThread();
        if (TouchViewSmallCycleArrayList.size() > 0) {
            TouchViewSmallCycleArrayList.clear();
        }
        // myCamera must already be open here. The flash mode is read once, and each case switches
        // the torch only when it is in the opposite state.
        Camera.Parameters p = myCamera.getParameters();
        // 11 turns the torch off and resets STATUS_ID on controls with FLAGA 2 to 5; 14 turns it
        // off and starts the flash thread; 13 turns it on and starts the countdown thread; 12
        // turns it on and resets the point count; 92, 94 and 93 turn it off and start adding 6, 7
        // and 8 small cycles.
        switch (ConstantUtil.GAMEVIEWA_STATUS) {
            case 11:
                if (p.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    setCloseMyCamera();
                }
                for (TouchView m : TouchViewArrayList) {
                    switch (m.FLAGA) {
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            m.STATUS_ID = 0;
                            break;
                    }
                }
                break;
            case 14:
                if (p.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    setCloseMyCamera();
                }
                for (TouchView m : TouchViewArrayList) {
                    switch (m.FLAGA) {
                        case 2:
                            ((TouchViewFlash) m).StartTouchViewFlashThread(true);
                            break;
                    }
                }
                break;
            case 13:
                if (p.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    setStartMyCamera();
                }
                for (TouchView m : TouchViewArrayList) {
                    switch (m.FLAGA) {
                        case 3:
                            ((TouchViewCountDown) m).StartTouchViewCountDownThread(true);
                            break;
                    }
                }
                break;
            case 12:
                touchViewCycleButtonPointCount = 0;
                if (p.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    setStartMyCamera();
                }
                break;
            case 92:
                if (p.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    setCloseMyCamera();
                }
                TouchViewSmallCycleNumber = 6;
                TouchViewSmallCycleCount = 0;
                // A fresh polygon and a zero count on each entry, so the small cycles are placed
                // from vertex 0 again.
                myPolygon = new MyPolygon(TouchViewSmallCycleNumber);
                StartTouchViewSmallCycleNewThread(true);
                break;
            case 94:
                if (p.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    setCloseMyCamera();
                }
                TouchViewSmallCycleNumber = 7;
                TouchViewSmallCycleCount = 0;
                myPolygon = new MyPolygon(TouchViewSmallCycleNumber);
                StartTouchViewSmallCycleNewThread(true);
                break;
            case 93:
                if (p.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    setCloseMyCamera();
                }
                TouchViewSmallCycleNumber = 8;
                TouchViewSmallCycleCount = 0;
                myPolygon = new MyPolygon(TouchViewSmallCycleNumber);
                StartTouchViewSmallCycleNewThread(true);
                break;
            default:
                if (p.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                    setCloseMyCamera();
                }
                break;
        }
        // Schedules a redraw so the new status is drawn.
        invalidate();
    }

    /**
     * Moves the arc's start clockwise and shrinks its sweep by the same step, so the arc's end
     * stays fixed at 270 degrees. Example with 5: after one tick the start is -90 + 72 = -18 and
     * the sweep is 288, with the end still at 270.
     */
    public void runCountDown() {
        // Float division. With 5 the step is 72 and with 50 it is 7.2, so the sweep reaches 0 on
        // the last tick that TouchViewCountDownThread sends.
        ConstantUtil.STARTANGLE = ConstantUtil.STARTANGLE + 360f / ConstantUtil.COUNTDOWNCYCLE_TIME_NOW;
        ConstantUtil.SWEEPANGLE = ConstantUtil.SWEEPANGLE - 360f / ConstantUtil.COUNTDOWNCYCLE_TIME_NOW;
        // float rounding may leave the last step a hair below zero
        if (ConstantUtil.SWEEPANGLE <= (0)) {
            // Status 11 also turns the torch off and, through closedAllThread, stops the countdown
            // thread.
            changeStatus(11);
        }
    }

    /**
     * Toggles the torch: off becomes torch mode, and any other mode becomes off. Does nothing
     * while the camera is closed.
     */
    public void runFlash() {

        if (myCamera != null) {

            Camera.Parameters p = myCamera.getParameters();

            if (p.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                setStartMyCamera();
            } else {
                setCloseMyCamera();
            }
        }
    }

    /**
     * Any exception from the camera, a null camera included, is caught and printed.
     */
    public void setStartMyCamera() {
        try {
            BOOLEAN_FLASH_LIGHT_START = true;
            Camera.Parameters p = myCamera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            myCamera.setParameters(p);
            Log.e("ViewApage", "setStartMyCamera");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCloseMyCamera() {
        try {
            BOOLEAN_FLASH_LIGHT_START = false;
            Camera.Parameters p = myCamera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            myCamera.setParameters(p);
            Log.e("ViewApage", "setCloseMyCamera");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the flash off, stops the preview and releases the camera. The field is then nulled, so
     * surfaceCreated opens a new camera and runFlash skips its work.
     */
    public void setStopMyCamera() {
        if (myCamera != null) {
            Camera.Parameters p = myCamera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            myCamera.setParameters(p);
            myCamera.stopPreview();
            myCamera.release();
            myCamera = null;
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the surface with near-black before the controls draw over it.
        canvas.drawColor(Color.argb(255, 10, 10, 10));

        // Errors while drawing are ignored. The two lists sit in separate try blocks, so a failure
        // among the controls still lets the small cycles draw.
        try {
            for (TouchView m : TouchViewArrayList) {
                m.Draw(canvas);
            }
        } catch (Exception e) {

        }

        try {
            for (TouchViewSmallCycle m : TouchViewSmallCycleArrayList) {
                m.Draw(canvas);
            }
        } catch (Exception e) {

        }


    }

    /**
     * Sets STATUS_ID to 0 on every control except the one passed, so at most that control keeps a
     * non-zero status.
     */
    public void changeTouchStatus(TouchView touchView) {
        for (TouchView m : TouchViewArrayList) {
            if (!m.equals(touchView)) {
                m.STATUS_ID = 0;
            }
        }
    }

    /**
     * Returning true keeps the view receiving the rest of the gesture, which the ACTION_UP case
     * needs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // only the first pointer is handled
        for (int z = 0; z < 1; z++) {
            int X = (int) event.getX(z);
            int Y = (int) event.getY(z);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchTouchViewNow = null;
                    touchViewSmallCycleNow = null;
                    // There is no break here: every small cycle under the point gets changeStatus,
                    // and the last one in list order becomes the target.
                    for (TouchViewSmallCycle m : TouchViewSmallCycleArrayList) {

                        if (m.contain(X, Y)) {
                            touchViewSmallCycleNow = m;
                            touchViewSmallCycleNow.changeStatus();
                        }
                    }
                    if (touchViewSmallCycleNow == null) {
                        for (TouchView m : TouchViewArrayList) {
                            if (m.contain(X, Y)) {
                                touchTouchViewNow = m;
                                touchTouchViewNow.changeStatus();
                                // A control with FLAGA 11 leaves the other controls' status alone;
                                // any other control resets them.
                                if (m.FLAGA != 11) {
                                    changeTouchStatus(m);
                                }
                                break;

                            }
                        }
                    }
                    break;
                // The target chosen on ACTION_DOWN runs on release even if the finger has moved
                // off it.
                case MotionEvent.ACTION_UP:
                    if(touchViewSmallCycleNow != null){
                        touchViewSmallCycleNow.runProgram();
                    }else {
                        if (touchTouchViewNow != null) {
                            touchTouchViewNow.runProgram();
                        }
                    }
                    break;

            }
        }

        return true;
    }

    /**
     * Opens the first back-facing camera with the flash off and starts the preview; skipped while
     * a camera is already held.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (myCamera == null) {
            myCamera = Camera.open();
            Camera.Parameters p = myCamera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            myCamera.setParameters(p);
            myCamera.startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Stops the control threads, releases the camera and clears the two long-lived threads' flags,
     * then joins them, so this callback blocks until both threads end.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.e("GameViewA", "surfaceDestroyed");
        closedAllThread();
        setStopMyCamera();
        StartTouchViewCycleButtonThread(false);
        StartGameViewAThread(false);

        boolean retry = true;
        // An InterruptedException repeats the loop; threads already joined and nulled are skipped
        // on the retry.
        while (retry) {
            try {
                if (touchViewCycleButtonThread != null) {
                    touchViewCycleButtonThread.join();
                    if (!touchViewCycleButtonThread.isInterrupted()) {
                        touchViewCycleButtonThread.interrupt();
                        touchViewCycleButtonThread = null;
                    }
                }
                if (gameViewAThread != null) {
                    gameViewAThread.join();
                    if (!gameViewAThread.isInterrupted()) {
                        gameViewAThread.interrupt();
                        gameViewAThread = null;
                    }
                }
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * true sets the run flag and starts the thread object made in init; false only clears the
     * flag, and the caller joins.
     */
    public void StartGameViewAThread(boolean bool) {
        if (bool) {
            gameViewAThread.setFlag(true);
            gameViewAThread.start();
        } else {
            if (gameViewAThread != null) {
                gameViewAThread.setFlag(false);
            }
        }
    }

    public void StartTouchViewCycleButtonThread(boolean bool) {
        if (bool) {
            touchViewCycleButtonThread.setFlag(true);
            touchViewCycleButtonThread.start();
        } else {
            if (touchViewCycleButtonThread != null) {
                touchViewCycleButtonThread.setFlag(false);
            }
        }
    }

    /**
     * A new thread object is made on every start, because changeStatus can start this thread many
     * times and a Java Thread can be started only once.
     */
    public void StartTouchViewSmallCycleNewThread(boolean bool) {
        if (bool) {
            touchViewSmallCycleNewThread = new TouchViewSmallCycleNewThread(this);
            touchViewSmallCycleNewThread.setFlag(true);
            touchViewSmallCycleNewThread.start();
        } else {
            if (touchViewSmallCycleNewThread != null) {
                touchViewSmallCycleNewThread.setFlag(false);
            }
        }
    }

    /**
     * Clears the flag and then joins, so the thread has ended when this returns; the field is
     * nulled, so a later call does nothing.
     */
    public void CloseTouchViewSmallCycleNewThread() {
        StartTouchViewSmallCycleNewThread(false);

        boolean retry = true;
        while (retry) {
            try {
                if (touchViewSmallCycleNewThread != null) {
                    touchViewSmallCycleNewThread.join();
                    if (!touchViewSmallCycleNewThread.isInterrupted()) {
                        touchViewSmallCycleNewThread.interrupt();
                        touchViewSmallCycleNewThread = null;
                    }
                }
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }


}
