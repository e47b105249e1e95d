/*
 * Draws and drives the large circular button at CYCLE_POSITION. Its look and tap behaviour depend
 * on the shared mode ConstantUtil.GAMEVIEWA_STATUS (11 to 14) and on a local two-step STATUS_ID. A
 * tap arrives through runProgram, which clears gameViewA.touchViewCycleButtonPointCount; in modes
 * 11 and 12 it needs two taps: the first sets STATUS_ID to 1, and the second resets it and calls
 * gameViewA.changeStatus to swap between 11 and 12. changeStatus toggles STATUS_ID without
 * switching the mode, and changeColor re-tints the Paints from ConstantUtil.COLOR_ID. Draw reads
 * all of this state on every frame, including the point count and BOOLEAN_FLASH_LIGHT_START on
 * gameViewA.
 */
package jacky.justin.superflashlight;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

public class TouchViewCycleButton extends TouchView {
	/**
	 * Paints are built once in the constructor and reused every frame; changeColor refreshes those
	 * tinted with COLOR_ID, while the two near-black ones keep a fixed color.
	 */
	private Paint paintCycleSolid, paintCycleBlack, paintCycleHalf, paintCycleUse, paintoval, paintovalBlack, paintPointA, paintPointB;
	private RectF rectF, rectCenter, oval;
	/**
	 * Four lines of dots drawn around the button; the draw loops read indices 0 to 29 of each x
	 * and y array, 30 being the count passed to their constructors.
	 */
	private MyPolygonLineA myPolygonLineA1, myPolygonLineA2, myPolygonLineA3, myPolygonLineA4;
	/**
	 * Radius of each dot, taken from the small line width.
	 */
	private int pointR1;

	public TouchViewCycleButton(GameViewA _gameViewA) {
		super(_gameViewA);
		gameViewA = _gameViewA;

		// The hit box is the square around the circle of radius CYCLE_R1; e.g. center (500, 800)
		// with R1 100 gives (400, 700) to (600, 900).
		Xcenter = ConstantUtil.CYCLE_POSITION_X;
		Ycenter = ConstantUtil.CYCLE_POSITION_Y;
		X1 = Xcenter - ConstantUtil.CYCLE_R1;
		Y1 = Ycenter - ConstantUtil.CYCLE_R1;
		X2 = X1 + (ConstantUtil.CYCLE_R1 * 2);
		Y2 = Y1 + (ConstantUtil.CYCLE_R1 * 2);
		FLAGA = 11;
		STATUS_ID = 0;
		pointR1 = ConstantUtil.CYCLE_R2_LINEWIDTH;

		paintCycleSolid = new Paint();
		paintCycleSolid.setColor(ConstantUtil.COLOR_ID);
		paintCycleSolid.setAntiAlias(true);
		paintCycleSolid.setStrokeWidth(ConstantUtil.CYCLE_R1_LINEWIDTH);
		// The SOLID blur keeps the shape opaque and adds a glow eight small line widths wide
		// outside its edge; paintCycleUse and paintoval use the same filter.
		paintCycleSolid.setMaskFilter(new BlurMaskFilter(ConstantUtil.CYCLE_R2_LINEWIDTH * 8, BlurMaskFilter.Blur.SOLID));
		paintCycleSolid.setStyle(Paint.Style.FILL_AND_STROKE);

		paintCycleBlack = new Paint();
		paintCycleBlack.setColor(Color.argb(255, 10, 10, 10));
		paintCycleBlack.setAntiAlias(true);
		paintCycleBlack.setStrokeWidth(ConstantUtil.CYCLE_R1_LINEWIDTH);
		paintCycleBlack.setStyle(Paint.Style.FILL);
		
		paintCycleHalf = new Paint();
		paintCycleHalf.setColor(ConstantUtil.COLOR_ID);
		// setAlpha must follow setColor, because setColor replaces the alpha with that of
		// COLOR_ID; 180 of 255 gives the translucent fill drawn after a first tap.
		paintCycleHalf.setAlpha(180);
		paintCycleHalf.setAntiAlias(true);
		paintCycleHalf.setStrokeWidth(ConstantUtil.CYCLE_R1_LINEWIDTH);
		paintCycleHalf.setStyle(Paint.Style.FILL);

		paintCycleUse = new Paint();
		paintCycleUse.setColor(ConstantUtil.COLOR_ID);
		paintCycleUse.setAntiAlias(true);
		paintCycleUse.setStrokeWidth(ConstantUtil.CYCLE_R1_LINEWIDTH);
		paintCycleUse.setMaskFilter(new BlurMaskFilter(ConstantUtil.CYCLE_R2_LINEWIDTH * 8, BlurMaskFilter.Blur.SOLID));
		paintCycleUse.setStyle(Paint.Style.STROKE);

		rectF = new RectF(X1, Y1, X2, Y2);
		rectCenter = new RectF();
		// A vertical bar one line width wide, running from 11 to 3 line widths above the center;
		// together with the arc it forms the button's symbol.
		rectCenter.top = Ycenter - (ConstantUtil.CYCLE_R1_LINEWIDTH * 11);
		rectCenter.bottom = Ycenter - (ConstantUtil.CYCLE_R1_LINEWIDTH * 3);
		rectCenter.left = Xcenter - (ConstantUtil.CYCLE_R1_LINEWIDTH / 2);
		rectCenter.right = Xcenter + (ConstantUtil.CYCLE_R1_LINEWIDTH / 2);

		// The arc's bounds are inset by half of R1 on every side, so the arc has radius R1/2
		// around the same center.
		oval = new RectF(X1 + (ConstantUtil.CYCLE_R1 / 2), Y1 + (ConstantUtil.CYCLE_R1 / 2), X2 - (ConstantUtil.CYCLE_R1 / 2),Y2 - (ConstantUtil.CYCLE_R1 / 2));
		paintoval = new Paint();
		paintoval.setColor(ConstantUtil.COLOR_ID);
		paintoval.setAntiAlias(true);
		paintoval.setStrokeWidth(ConstantUtil.CYCLE_R1_LINEWIDTH * 2);
		paintoval.setMaskFilter(new BlurMaskFilter(ConstantUtil.CYCLE_R2_LINEWIDTH * 8, BlurMaskFilter.Blur.SOLID));
		paintoval.setStyle(Paint.Style.STROKE);

		paintovalBlack = new Paint();
		paintovalBlack.setColor(Color.argb(255, 10, 10, 10));
		paintovalBlack.setAntiAlias(true);
		paintovalBlack.setStrokeWidth(ConstantUtil.CYCLE_R1_LINEWIDTH * 2);
		paintovalBlack.setStyle(Paint.Style.STROKE);
		
		paintPointA = new Paint();
		paintPointA.setColor(ConstantUtil.COLOR_ID);
		// Dim dots use alpha 80 and paintPointB uses full alpha, which is how one of the four dot
		// lines stands out in mode 12.
		paintPointA.setAlpha(80);
		paintPointA.setAntiAlias(true);
		paintPointA.setStrokeWidth(ConstantUtil.CYCLE_R1_LINEWIDTH);
		paintPointA.setMaskFilter(new BlurMaskFilter(ConstantUtil.CYCLE_R2_LINEWIDTH * 2, BlurMaskFilter.Blur.SOLID));
		paintPointA.setStyle(Paint.Style.FILL_AND_STROKE);

		paintPointB = new Paint();
		paintPointB.setColor(ConstantUtil.COLOR_ID);
		paintPointB.setAntiAlias(true);
		paintPointB.setStrokeWidth(ConstantUtil.CYCLE_R1_LINEWIDTH);
		paintPointB.setMaskFilter(new BlurMaskFilter(ConstantUtil.CYCLE_R2_LINEWIDTH * 2, BlurMaskFilter.Blur.SOLID));
		paintPointB.setStyle(Paint.Style.FILL_AND_STROKE);

		myPolygonLineA1 = new MyPolygonLineA(30, 1);
		myPolygonLineA2 = new MyPolygonLineA(30, 2);
		myPolygonLineA3 = new MyPolygonLineA(30, 3);
		myPolygonLineA4 = new MyPolygonLineA(30, 4);
	}

	@Override
	public void changeColor() {
		paintCycleSolid.setColor(ConstantUtil.COLOR_ID);
		paintoval.setColor(ConstantUtil.COLOR_ID);
		paintCycleUse.setColor(ConstantUtil.COLOR_ID);
		paintCycleHalf.setColor(ConstantUtil.COLOR_ID);
		paintCycleHalf.setAlpha(180);
		paintPointA.setColor(ConstantUtil.COLOR_ID);
		paintPointA.setAlpha(80);
		paintPointB.setColor(ConstantUtil.COLOR_ID);
	}
	@Override
	public void changeStatus() {
		switch (ConstantUtil.GAMEVIEWA_STATUS) {
			case 11:
			case 12:
			    switch(STATUS_ID){
			       case 0:
			       STATUS_ID = 1; break;
			       case 1:
			       STATUS_ID = 0; break;
			    }
			 break;
		}
	}

	@Override
	public void runProgram() {
		Log.e("觸控監視", "TouchViewCycleButton runProgram");
		// Each tap resets the highlighted dot line to the first one, which is case 0 in Draw.
		gameViewA.touchViewCycleButtonPointCount  = 0;
		switch (ConstantUtil.GAMEVIEWA_STATUS) {
			case 11:
				switch(STATUS_ID){
			       case 0:
			       STATUS_ID = 1; break;
			       case 1:
			       // The second tap clears the pending state and moves to mode 12;
			       // changeStatus(11) below does the reverse, so two taps swap the modes.
			       STATUS_ID = 0; gameViewA.changeStatus(12); break;
			    }
			    break;
			case 12:
				switch(STATUS_ID){
			       case 0:
			       STATUS_ID = 1; break;
			       case 1:
			       STATUS_ID = 0; gameViewA.changeStatus(11); break;
			    }
			    break;
		}
	}

	@Override
	public void Draw(Canvas _canvas) {
		int i;
		switch (ConstantUtil.GAMEVIEWA_STATUS) {
			case 11:
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R1, paintCycleUse);
				switch(STATUS_ID){
					case 0:
					_canvas.drawRoundRect(rectCenter, ConstantUtil.CYCLE_R1_LINEWIDTH, ConstantUtil.CYCLE_R1_LINEWIDTH, paintoval);
					// Angles run clockwise from three o'clock, so starting at 240 and sweeping
					// -300 ends at 300. This leaves a 60-degree gap centred on the top, where
					// rectCenter sits.
					_canvas.drawArc(oval, 240, -300, false, paintoval);
					break;
					case 1:
					// After a first tap: a translucent disc over the ring, the symbol cut out in
					// near-black, and the first two dot lines dimmed.
					_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R1, paintCycleHalf);
					_canvas.drawRoundRect(rectCenter, ConstantUtil.CYCLE_R1_LINEWIDTH, ConstantUtil.CYCLE_R1_LINEWIDTH, paintovalBlack);
					_canvas.drawArc(oval, 240, -300, false, paintovalBlack);
					for (i = 0; i < 30; i++) {
						_canvas.drawCircle(myPolygonLineA1.x[i], myPolygonLineA1.y[i], pointR1, paintPointA);
						_canvas.drawCircle(myPolygonLineA2.x[i], myPolygonLineA2.y[i], pointR1, paintPointA);
					}
					break;
				}
				break;
			case 12:
				switch(STATUS_ID){
					// default covers STATUS_ID 0 and any value other than 1: a solid glowing disc
					// with the symbol in near-black.
					default:
					_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R1, paintCycleSolid);
					_canvas.drawRoundRect(rectCenter, ConstantUtil.CYCLE_R1_LINEWIDTH, ConstantUtil.CYCLE_R1_LINEWIDTH, paintovalBlack);
					_canvas.drawArc(oval, 240, -300, false, paintovalBlack);
					// The dot line at index touchViewCycleButtonPointCount (0 to 3) uses
					// paintPointB and the other three use paintPointA; e.g. a count of 2 brightens
					// myPolygonLineA3. Any other count draws no dots.
					switch(gameViewA.touchViewCycleButtonPointCount){
						case 0:
							for (i = 0; i < 30; i++) {
								_canvas.drawCircle(myPolygonLineA1.x[i], myPolygonLineA1.y[i], pointR1, paintPointB);
								_canvas.drawCircle(myPolygonLineA2.x[i], myPolygonLineA2.y[i], pointR1, paintPointA);
								_canvas.drawCircle(myPolygonLineA3.x[i], myPolygonLineA3.y[i], pointR1, paintPointA);
								_canvas.drawCircle(myPolygonLineA4.x[i], myPolygonLineA4.y[i], pointR1, paintPointA);
							}
							break;
						case 1:
							for (i = 0; i < 30; i++) {
								_canvas.drawCircle(myPolygonLineA1.x[i], myPolygonLineA1.y[i], pointR1, paintPointA);
								_canvas.drawCircle(myPolygonLineA2.x[i], myPolygonLineA2.y[i], pointR1, paintPointB);
								_canvas.drawCircle(myPolygonLineA3.x[i], myPolygonLineA3.y[i], pointR1, paintPointA);
								_canvas.drawCircle(myPolygonLineA4.x[i], myPolygonLineA4.y[i], pointR1, paintPointA);
							}
							break;
						case 2:
							for (i = 0; i < 30; i++) {
								_canvas.drawCircle(myPolygonLineA1.x[i], myPolygonLineA1.y[i], pointR1, paintPointA);
								_canvas.drawCircle(myPolygonLineA2.x[i], myPolygonLineA2.y[i], pointR1, paintPointA);
								_canvas.drawCircle(myPolygonLineA3.x[i], myPolygonLineA3.y[i], pointR1, paintPointB);
								_canvas.drawCircle(myPolygonLineA4.x[i], myPolygonLineA4.y[i], pointR1, paintPointA);
							}
							break;
						case 3:
							for (i = 0; i < 30; i++) {
								_canvas.drawCircle(myPolygonLineA1.x[i], myPolygonLineA1.y[i], pointR1, paintPointA);
								_canvas.drawCircle(myPolygonLineA2.x[i], myPolygonLineA2.y[i], pointR1, paintPointA);
								_canvas.drawCircle(myPolygonLineA3.x[i], myPolygonLineA3.y[i], pointR1, paintPointA);
								_canvas.drawCircle(myPolygonLineA4.x[i], myPolygonLineA4.y[i], pointR1, paintPointB);
							}
							break;
					}
					break;
					case 1:
					// After a first tap in mode 12, the ring is drawn with a translucent fill and
					// the symbol in the glowing color.
					_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R1, paintCycleUse);
					_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R1, paintCycleHalf);
					_canvas.drawRoundRect(rectCenter, ConstantUtil.CYCLE_R1_LINEWIDTH, ConstantUtil.CYCLE_R1_LINEWIDTH, paintoval);
					_canvas.drawArc(oval, 240, -300, false, paintoval);
					break;
				    }
				break;
			case 13:
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R1, paintCycleSolid);
				// A black disc half a line width smaller hollows the solid disc into a ring. A pie
				// wedge (useCenter true) from STARTANGLE through SWEEPANGLE then fills part of it.
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R1 - (ConstantUtil.CYCLE_R1_LINEWIDTH / 2), paintCycleBlack);
				_canvas.drawArc(rectF, ConstantUtil.STARTANGLE, ConstantUtil.SWEEPANGLE, true, paintCycleSolid);
				break;
			case 14:
				// The disc is filled while gameViewA reports the light started, and only outlined
				// otherwise.
				if (gameViewA.BOOLEAN_FLASH_LIGHT_START) {
					_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R1, paintCycleSolid);
				} else {
					_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R1, paintCycleUse);
				}
				break;
		}
	}
}
