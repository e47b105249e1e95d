/*
 * Sets up the single screen. onCreate measures the display, writes the circle sizes, centre and
 * font size into ConstantUtil, and loads the saved colour and compass setting. onStart builds a
 * RelativeLayout with a new GameViewA at the top left and a banner ad at the bottom. Because
 * onCreate runs before onStart, ConstantUtil is filled before GameViewA reads it.
 */
package jacky.justin.superflashlight;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

    GameViewA gameViewA;
    MyHandler myHandler;
    RelativeLayout.LayoutParams params;
    RelativeLayout layout;
    float density;
    SharedPreferences spref;
    private AdView adView;
    private AdRequest.Builder adRequestBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        ConstantUtil.SCREEN_WIDTH = dm.widthPixels;
        ConstantUtil.SCREEN_HEIGHT = dm.heightPixels;

        // Integer division throughout. Example for a 1080-pixel-wide screen: R1 = 270, R2 = 98,
        // R2_RANGE = (1080 - 784) / 5 = 59, with line widths 13 and 4.
        ConstantUtil.CYCLE_R1 = ConstantUtil.SCREEN_WIDTH / 4;
        ConstantUtil.CYCLE_R2 = ConstantUtil.SCREEN_WIDTH / 11;
        // The width left over after eight R2 lengths, divided by five.
        ConstantUtil.CYCLE_R2_RANGE = ((ConstantUtil.SCREEN_WIDTH) - (ConstantUtil.CYCLE_R2 * 8)) / 5;
        ConstantUtil.CYCLE_POSITION_X = ConstantUtil.SCREEN_WIDTH / 2;
        ConstantUtil.CYCLE_POSITION_Y = ConstantUtil.SCREEN_HEIGHT / 2;
        ConstantUtil.CYCLE_R1_LINEWIDTH = ConstantUtil.CYCLE_R1 / 20;
        ConstantUtil.CYCLE_R2_LINEWIDTH = ConstantUtil.CYCLE_R2 / 20;
        // Neither value is persisted, so both reset on every create.
        ConstantUtil.COUNTDOWNCYCLE_TIME_NOW = ConstantUtil.COUNTDOWNCYCLE_TIME[0];
        ConstantUtil.FLASHCYCLE_TIME_NOW = ConstantUtil.FLASHCYCLE_TIME[1];
        // A preferences file private to this activity; GameViewA.changeAllColor writes KEY_COLOR
        // through this same object.
        spref = getPreferences(MODE_PRIVATE);
        // The defaults apply only while a key has never been written: element 1 of
        // COLOR_SHOW_ARRAY for the colour, and 1 for the compass.
        ConstantUtil.COLOR_ID = spref.getInt("KEY_COLOR", ConstantUtil.COLOR_SHOW_ARRAY[1]);
        ConstantUtil.COMPASS_ID = spref.getInt("KEY_COMPASS", 1);
        initFontSize();
    }

    /**
     * Finds the largest text size, from 10 upward, at which "24000ms" still fits in 2 * CYCLE_R2.
     * It stops at the first size whose bounds are wider and keeps one less. If size 10 is already
     * too wide the result is 9; if no size from 10 to 1009 is too wide, FONT_SIZE stays 10.
     */
    public void initFontSize() {
        ConstantUtil.FONT_SIZE = 10;
        String readString = "24000ms";
        for (int i = 0; i < 1000; i++) {
            Paint paintReadText = new Paint();
            paintReadText.setTextSize(i + 10);
            Rect rectReadText = new Rect();
            paintReadText.getTextBounds(readString, 0, readString.length(), rectReadText);
            if (rectReadText.width() > ConstantUtil.CYCLE_R2 * 2) {
                ConstantUtil.FONT_SIZE = i + 10 - 1;
                break;
            }
        }

    }

    /**
     * Destroys any earlier AdView before making a new one, so each onStart ends up holding one
     * banner. Failures are caught here, and onStart adds the banner only when adView is non-null.
     */
    public void loadMyAdView() {
        try {
            if (adView != null) {
                adRequestBuilder = null;
                adView.removeAllViews();
                adView.setAdListener(null);
                adView.destroy();
                adView = null;
            }
            adView = new AdView(this);
            adView.setId(ConstantUtil.id_ADVIEW);
            adView.setAdUnitId("YOUR_AD_UNIT_ID");
            adView.setAdSize(AdSize.BANNER);
            adView.setBackgroundColor(Color.TRANSPARENT);
            adRequestBuilder = new AdRequest.Builder();
            // Requests from the emulator and from the listed device are marked as test requests.
            adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
            adView.loadAd(adRequestBuilder.build());
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu stays empty.
        return true;
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
        Log.e("MainActivity", "onPause()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("MainActivity", "onRestart()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("MainActivity", "onStart() AA>" + Debug.getNativeHeapSize() / 1048576L);

        // The whole view tree, including a new GameViewA, is rebuilt on every onStart, so coming
        // back from the background gives a fresh view whose surfaceCreated opens the camera again.
        layout = new RelativeLayout(this);
        layout.setId(ConstantUtil.id_LAYOUT);
        layout.setBackgroundColor(Color.BLACK);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        loadMyAdView();

        gameViewA = new GameViewA(this);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        gameViewA.setLayoutParams(params);

        layout.addView(gameViewA);

        if (adView != null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adView.setLayoutParams(params);
            layout.addView(adView);
        }

        setContentView(layout);
        Log.i("MainActivity", "onStart() BB>" + Debug.getNativeHeapSize() / 1048576L);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new handler on each resume. It is created on the main thread, so handleMessage runs
        // there.
        myHandler = new MyHandler();

        if (adView != null) {
            adView.resume();
        }

        Log.e("MainActivity", "onResume()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("MainActivity", "onStop()");
        // Only drops the reference, while MyHandler ignores messages as long as it is null; thread
        // shutdown and camera release happen in GameViewA.surfaceDestroyed.
        if (gameViewA != null) {
            gameViewA = null;
        }

    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        Log.e("MainActivity", "onDestroy()");
    }

    /**
     * Maps message codes to GameViewA calls: 2 to runFlash, 3 to runCountDown, 99 to the point
     * count, 82 to adding a small cycle and 81 to the small-cycle alpha. Other codes, and any
     * message that arrives while gameViewA is null, are dropped.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (gameViewA != null) {
                switch (msg.what) {
                    case 2:
                        gameViewA.runFlash();
                        break;
                    case 3:
                        gameViewA.runCountDown();
                        break;
                    case 99:
                        gameViewA.changeTouchViewCycleButtonPointCount();
                        break;
                    case 82:
                        gameViewA.threadAddTouchViewSmallCycle();
                        break;
                    case 81:
                        gameViewA.threadSmallCycleAlpha();
                        break;
                }
            }
        }
    }


}
