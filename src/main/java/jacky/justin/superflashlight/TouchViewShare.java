/*
 * A circular share button placed at a fixed spot in the top row of circles. It draws a black
 * circle with three small dots joined by two lines, or the same picture with the colours swapped.
 * changeStatus flips STATUS_ID between 0 (outline) and 1 (filled), and Draw picks the look from
 * it. runProgram asks gameViewA to send text to another app, then resets the button to state 0.
 */
package jacky.justin.superflashlight;

import android.graphics.Canvas;
import android.util.Log;

public class TouchViewShare extends TouchView {

	/**
	 * The centre is derived from the circle radius and gap; for example, with CYCLE_R2=60 and
	 * CYCLE_R2_RANGE=10 it lands at x=60+40+360=460 and y=70.
	 */
	private int Xcenter = ConstantUtil.CYCLE_R2+ConstantUtil.CYCLE_R2_RANGE*4+ConstantUtil.CYCLE_R2 * 6;
	private int Ycenter = ConstantUtil.CYCLE_R2+ConstantUtil.CYCLE_R2_RANGE;
	private int range;

	public TouchViewShare(GameViewA _gameViewA) {
		super(_gameViewA);
		// X1..Y2 set the circle's bounding square in the fields inherited from TouchView.
		X1 = Xcenter - ConstantUtil.CYCLE_R2;
		Y1 = Ycenter - ConstantUtil.CYCLE_R2;
		X2 = X1 + ConstantUtil.CYCLE_R2 * 2;
		Y2 = Y1 + ConstantUtil.CYCLE_R2 * 2;
		FLAGA = 5;
		/**初始狀態 **/
		STATUS_ID = 0;
		// Integer arithmetic makes this R2/5, rounded down; R2=60 gives dots of radius 12 placed
		// 24 px from the centre.
		range = ConstantUtil.CYCLE_R2 * 3 / 15;
	}

	public void changeStatus() {
		Log.e("觸控監視", "changeStatus>" + String.valueOf(STATUS_ID));
		switch (STATUS_ID) {
		case 0:
			STATUS_ID = 1;
			break;
		case 1:
			STATUS_ID = 0;
			break;
		default:
			break;
		}
	}

	public void runProgram() {
		Log.e("觸控監視", "TouchViewColor runProgram");
		gameViewA.sendTextToOtherApp();
		// Resetting to 0 redraws the button unpressed once the share has been handed off.
		STATUS_ID = 0;

	}

	public void Draw(Canvas _canvas) {
		switch (STATUS_ID) {
		case 0:
			_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2,paintBlackFill);
			_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2,paintStroke);
			_canvas.drawCircle(Xcenter + range * 2, Ycenter - range * 2, range,
					paintFill);
			_canvas.drawCircle(Xcenter - range * 2, Ycenter, range, paintFill);
			_canvas.drawCircle(Xcenter + range * 2, Ycenter + range * 2, range,
					paintFill);
			_canvas.drawLine(Xcenter + range * 2, Ycenter - range * 2, Xcenter
					- range * 2, Ycenter, paintFill);
			_canvas.drawLine(Xcenter - range * 2, Ycenter, Xcenter + range * 2,
					Ycenter + range * 2, paintFill);
			break;
		// The filled state paints the disc with paintFill and draws the glyph in black, the
		// inverse of state 0.
		case 1:
			_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2,paintFill);
			_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2,paintStroke);
			_canvas.drawCircle(Xcenter + range * 2, Ycenter - range * 2, range,
					paintBlackFill);
			_canvas.drawCircle(Xcenter - range * 2, Ycenter, range,
					paintBlackFill);
			_canvas.drawCircle(Xcenter + range * 2, Ycenter + range * 2, range,
					paintBlackFill);
			_canvas.drawLine(Xcenter + range * 2, Ycenter - range * 2, Xcenter
					- range * 2, Ycenter, paintBlackFill);
			_canvas.drawLine(Xcenter - range * 2, Ycenter, Xcenter + range * 2,
					Ycenter + range * 2, paintBlackFill);
			break;
		}
	}

}
