/*
 * One selectable circle in a menu whose meaning depends on ConstantUtil.GAMEVIEWA_STATUS: 92 is
 * flash mode, 93 countdown and 94 colour selection. The constructor takes a value from the mode's
 * table by NUMBER, builds the paints and starts a TouchViewSmallCycleShowThread that raises
 * COLOR_ALPHA for a fade-in. init must place the circle before contain or Draw give useful
 * results. A tap goes through changeStatus, which selects or deselects the circle, and then
 * runProgram, which stores the selected value in ConstantUtil and tells gameViewA which status to
 * switch to.
 */
package jacky.justin.superflashlight;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

public class TouchViewSmallCycle {
	public GameViewA gameViewA;
	private TouchViewSmallCycleShowThread touchViewSmallCycleShowThread = null;
	private int X1, Y1, X2, Y2;
	private Paint paintBlackFill, paintStroke, paintFillMask;
	private Paint paintColorStroke, paintColorFill, paintColorFillStroke;
	private int Xcenter, Ycenter;
	/**
	 * Written from the show thread and copied into the paints by changeAlpha; the fade stops at
	 * 240, the last step that stays below 255.
	 */
	public int COLOR_ALPHA;
	private Rect rectText;
	private Paint paintText;
	private String myString;
	/**
	 * In modes 92 and 93 this is a time in milliseconds taken from a table; in mode 94 it is just
	 * NUMBER, later used as a colour index.
	 */
	private int FLASH_RATE;
	private int STATUS_ID;
	private int NUMBER;

	public TouchViewSmallCycle(GameViewA _gameViewA, int _NUMBER) {
		gameViewA = _gameViewA;
		NUMBER = _NUMBER;
		X1 = 0;
		Y1 = 0;
		X2 = 0;
		Y2 = 0;
		Xcenter = 0;
		Ycenter = 0;
		FLASH_RATE = 0;
		STATUS_ID = 0;
		COLOR_ALPHA = 0;
		// Any other mode leaves FLASH_RATE at 0, so the label reads "0ms".
		switch (ConstantUtil.GAMEVIEWA_STATUS) {
		// 閃光模式
		case 92:
			FLASH_RATE = ConstantUtil.FLASHCYCLE_TIME[NUMBER];
			break;
		// 倒數模式
		case 93:
			FLASH_RATE = ConstantUtil.COUNTDOWNCYCLE_TIME[NUMBER];
			break;
		// 選色模式
		case 94:

			FLASH_RATE = NUMBER;

			break;
		}
		initPaint();
		// The label, for example "500ms", is measured once here so Draw can centre it without
		// measuring again.
		myString = String.valueOf(FLASH_RATE) + "ms";
		rectText = new Rect();
		paintText = new Paint();
		paintText.setAntiAlias(true);
		paintText.setColor(Color.WHITE);
		paintText.setAlpha(COLOR_ALPHA);
		paintText.setTextSize(ConstantUtil.FONT_SIZE);
		paintText.getTextBounds(myString, 0, myString.length(), rectText);
		// The fade-in starts before init runs, so until then the circle sits at (0,0).
		StartTouchViewSmallCycleShowThread(true);
	}

	/**
	 * _x and _y are the top-left corner; with R2=60, _x=100 gives X2=220 and Xcenter=160.
	 */
	public void init(int _x, int _y) {

		X1 = _x;
		Y1 = _y;
		X2 = X1 + ConstantUtil.CYCLE_R2 * 2;
		Y2 = Y1 + ConstantUtil.CYCLE_R2 * 2;
		Xcenter = X1 + ConstantUtil.CYCLE_R2;
		Ycenter = Y1 + ConstantUtil.CYCLE_R2;

	}

	/**
	 * Paints copy ConstantUtil.COLOR_ID at the time of the call. The three colour paints exist
	 * only in mode 94 and stay null otherwise, which is why changeAlpha null-checks them.
	 */
	public void initPaint() {
		paintBlackFill = new Paint();
		paintBlackFill.setColor(Color.argb(255, 10, 10, 10));
		paintBlackFill.setAntiAlias(true);
		paintBlackFill.setStrokeWidth(ConstantUtil.CYCLE_R2_LINEWIDTH);
		paintBlackFill.setStyle(Paint.Style.FILL);
		paintStroke = new Paint();
		paintStroke.setColor(ConstantUtil.COLOR_ID);
		paintStroke.setAntiAlias(true);
		paintStroke.setAlpha(COLOR_ALPHA);
		paintStroke.setStrokeWidth(ConstantUtil.CYCLE_R2_LINEWIDTH);
		paintStroke.setStyle(Paint.Style.STROKE);
		paintFillMask = new Paint();
		paintFillMask.setColor(ConstantUtil.COLOR_ID);
		paintFillMask.setAntiAlias(true);
		paintFillMask.setAlpha(COLOR_ALPHA);
		paintFillMask.setStrokeWidth(ConstantUtil.CYCLE_R2_LINEWIDTH);
		// A SOLID blur keeps the shape and adds a glow around it, 16 line widths wide.
		paintFillMask.setMaskFilter(new BlurMaskFilter(
				ConstantUtil.CYCLE_R2_LINEWIDTH * 16, BlurMaskFilter.Blur.SOLID));
		paintFillMask.setStyle(Paint.Style.FILL);
		if (ConstantUtil.GAMEVIEWA_STATUS == 94) {
			paintColorStroke = new Paint();
			paintColorStroke.setColor(ConstantUtil.COLOR_SHOW_ARRAY[NUMBER]);
			paintColorStroke.setAntiAlias(true);
			paintColorStroke.setAlpha(COLOR_ALPHA);
			paintColorStroke.setStrokeWidth(ConstantUtil.CYCLE_R2_LINEWIDTH);
			paintColorStroke.setStyle(Paint.Style.STROKE);
			paintColorFill = new Paint();
			paintColorFill.setColor(ConstantUtil.COLOR_SHOW_ARRAY[NUMBER]);
			paintColorFill.setAntiAlias(true);
			paintColorFill.setAlpha(COLOR_ALPHA);
			paintColorFill.setStyle(Paint.Style.FILL);
			paintColorFillStroke = new Paint();
			paintColorFillStroke
					.setColor(ConstantUtil.COLOR_SHOW_ARRAY[NUMBER]);
			paintColorFillStroke.setAntiAlias(true);
			paintColorFillStroke.setMaskFilter(new BlurMaskFilter(
					ConstantUtil.CYCLE_R2_LINEWIDTH * 18, BlurMaskFilter.Blur.SOLID));
			paintColorFillStroke.setStyle(Paint.Style.FILL_AND_STROKE);

		}

	}

	/**
	 * paintBlackFill and paintColorFillStroke are not updated here, so they stay fully opaque
	 * throughout the fade.
	 */
	public void changeAlpha() {
		paintStroke.setAlpha(COLOR_ALPHA);
		paintFillMask.setAlpha(COLOR_ALPHA);
		paintText.setAlpha(COLOR_ALPHA);
		if (paintColorStroke != null) {
			paintColorStroke.setAlpha(COLOR_ALPHA);
		}
		if (paintColorFill != null) {
			paintColorFill.setAlpha(COLOR_ALPHA);
		}

	}

	/**
	 * The bounds are strict, so a touch exactly on the edge misses. The test uses the square, so
	 * the corners outside the circle still count as hits.
	 */
	public boolean contain(int _X, int _Y) {
		if (_X > X1 && _X < X2 && _Y > Y1 && _Y < Y2) {
			return true;
		}
		return false;

	}

	/**
	 * The first tap selects the circle. A tap on an already selected circle deselects it and asks
	 * gameViewA for status 11.
	 */
	public void changeStatus() {
		switch (STATUS_ID) {
		case 0:
			STATUS_ID = 1;

			break;

		case 1:
			STATUS_ID = 0;
			gameViewA.changeStatus(11);
			break;

		default:
			break;
		}
	}

	/**
	 * Nothing happens unless the circle is selected (STATUS_ID 1).
	 */
	public void runProgram() {
		Log.e("觸控監視", "TouchViewFlashCycle runProgram");
		switch (ConstantUtil.GAMEVIEWA_STATUS) {
		// 閃光模式
		case 92:
			switch (STATUS_ID) {
			case 1:
				ConstantUtil.FLASHCYCLE_TIME_NOW = FLASH_RATE;
				gameViewA.changeStatus(14);
				break;

			default:
				break;
			}
			break;
		// 倒數模式
		case 93:
			switch (STATUS_ID) {
			case 1:
				ConstantUtil.COUNTDOWNCYCLE_TIME_NOW = FLASH_RATE;
				// The countdown arc restarts full: -90 is the top of the circle in Android's
				// clockwise angles, and a 360 sweep covers the whole ring.
				ConstantUtil.STARTANGLE = -90;
				ConstantUtil.SWEEPANGLE = 360;
				gameViewA.changeStatus(13);
				break;

			default:
				break;
			}
			break;
		// 選色模式
		case 94:
			switch (STATUS_ID) {
			case 1:
				// Here FLASH_RATE holds the colour index, not a time.
				gameViewA.changeAllColor(FLASH_RATE);
				gameViewA.changeStatus(11);
				break;

			default:
				break;
			}
			break;
		}

	}

	public void Draw(Canvas _canvas) {
		switch (ConstantUtil.GAMEVIEWA_STATUS) {
		
		case 92:
			switch (STATUS_ID) {
			case 0:
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2,
						paintBlackFill);
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2,
						paintStroke);
				// The label is centred by moving it left by half its width and dropping the
				// baseline by half its height.
				_canvas.drawText(myString, X1 + ConstantUtil.CYCLE_R2
						- rectText.width() / 2, Y1 + ConstantUtil.CYCLE_R2
						+ rectText.height() / 2, paintText);
				break;
			case 1:
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2,
						paintFillMask);
				break;

			default:
				break;
			}
			break;
			
			
		// The unselected countdown circle has no black fill, so whatever is behind it shows
		// through the ring.
		case 93:
			switch (STATUS_ID) {
			case 0:
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2,
						paintStroke);
				_canvas.drawText(myString, X1 + ConstantUtil.CYCLE_R2
						- rectText.width() / 2, Y1 + ConstantUtil.CYCLE_R2
						+ rectText.height() / 2, paintText);
				break;
			case 1:

				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2,
						paintFillMask);
				break;

			default:
				break;
			}
			break;
		//選色模式
		case 94:
			switch (STATUS_ID) {
			case 0:
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2,
						paintBlackFill);
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2,
						paintColorStroke);
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2 * 2
						/ 3, paintColorFill);
				break;
			case 1:
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2,
						paintColorFillStroke);
				break;

			default:
				break;
			}

			break;
		default:
			break;
		}

	}

	/**
	 * true builds and starts a new thread on every call. false only clears the flag, so the loop
	 * ends after its current sleep.
	 */
	public void StartTouchViewSmallCycleShowThread(boolean _b) {
		if (_b) {
			touchViewSmallCycleShowThread = new TouchViewSmallCycleShowThread(
					this);
			touchViewSmallCycleShowThread.setFlag(true);
			touchViewSmallCycleShowThread.start();
		} else {
			if (touchViewSmallCycleShowThread != null) {
				touchViewSmallCycleShowThread.setFlag(false);
			}
		}
	}

	/**
	 * join waits for the run loop to finish. If this thread is interrupted while waiting, the loop
	 * retries the join.
	 */
	public void CloseTouchViewSmallCycleShowThread() {
		StartTouchViewSmallCycleShowThread(false);
		boolean retry = true;
		while (retry) {
			try {
				if (touchViewSmallCycleShowThread != null) {
					touchViewSmallCycleShowThread.join();
					if (!touchViewSmallCycleShowThread.isInterrupted()) {
						touchViewSmallCycleShowThread.interrupt();
						touchViewSmallCycleShowThread = null;

					}
				}
				retry = false;
			} catch (InterruptedException e) {

			}
		}
	}

}
