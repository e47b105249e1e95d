/*
 * Third round button that flips between two modes on changeStatus. Through runProgram it asks
 * gameViewA to switch to status 11 or 94, depending on the mode. Draw paints the same layout in
 * both modes, a disc with four small dots, with the colored and black paints swapped between them.
 */
package jacky.justin.superflashlight;

import android.graphics.Canvas;
import android.util.Log;

public class TouchViewColor extends TouchView {
	
	private int range;
	/*
	 * STATUS_ID:
	 * 0-手電筒
	 * 1-彩色燈光
	 * */
	public TouchViewColor(GameViewA _gameViewA) {
		super(_gameViewA);
		// The center lies past two buttons of diameter 2*CYCLE_R2 and three gaps of
		// CYCLE_R2_RANGE, plus one radius. The hit box then spans CYCLE_R2 on each side of it.
		Xcenter = ConstantUtil.CYCLE_R2_RANGE*3 + ConstantUtil.CYCLE_R2*5;
		Ycenter = ConstantUtil.CYCLE_R2_RANGE + ConstantUtil.CYCLE_R2;
		
		X1 = Xcenter - ConstantUtil.CYCLE_R2;
		Y1 = Ycenter - ConstantUtil.CYCLE_R2;
		X2 = X1 + ConstantUtil.CYCLE_R2 * 2;
		Y2 = Y1 + ConstantUtil.CYCLE_R2 * 2;
		
		// Inner disc radius. Integer division means CYCLE_R2 = 60 gives 40, and 61 also gives 40.
		range = ConstantUtil.CYCLE_R2*2/3;
		
		FLAGA = 4;
		STATUS_ID = 0;
	}
	
	public void changeStatus(){
		// The logged value is the mode before the flip. A STATUS_ID other than 0 or 1 is left
		// unchanged.
		Log.e("觸控監視", "changeStatus>" + String.valueOf(STATUS_ID));
		switch(STATUS_ID){
			case 0://手電筒
				STATUS_ID = 1;
				break;
			case 1://彩色燈光
				STATUS_ID = 0;
				break;
		}
		
	}
	
	public void runProgram(){
		Log.e("觸控監視", "TouchViewFlash runProgram");
		// Any STATUS_ID other than 0 or 1 makes no call.
		switch(STATUS_ID){
		case 0://手電筒
			gameViewA.changeStatus(11);//進入手電筒
			break;
		case 1://彩色燈光
			gameViewA.changeStatus(94);//進入彩色燈光
			break;
		}
	}
	
	public void Draw(Canvas _canvas){
		switch(STATUS_ID){
			case 0://手電筒
				// The black fill goes first and the outline over it, so the colored ring stays
				// visible. Dot offsets scale with range: range = 40 puts the first dot at
				// (Xcenter-24, Ycenter+24) with radius CYCLE_R2/4.
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2, paintBlackFill);//畫圓
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2, paintStroke);//畫圓
				_canvas.drawCircle(Xcenter, Ycenter, range, paintFill);//畫圓
				_canvas.drawCircle(Xcenter - range/2 - range/10, Ycenter + range/2 + range/10, ConstantUtil.CYCLE_R2/4, paintBlackFill);	
				_canvas.drawCircle(Xcenter - range/3, Ycenter - range/2, ConstantUtil.CYCLE_R2/6, paintBlackFill);
				_canvas.drawCircle(Xcenter + range/3 + range/7, Ycenter - range/3 - range/7, ConstantUtil.CYCLE_R2/6, paintBlackFill);
				_canvas.drawCircle(Xcenter + range/3 + range/4, Ycenter + range/3, ConstantUtil.CYCLE_R2/6, paintBlackFill);
				break;
			case 1://彩色燈光
				// Inverted look: the glowing filled disc goes under the outline, then a black
				// inner disc with colored dots at the same spots as in mode 0.
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2, paintLightSmall);//畫圓
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2, paintStroke);//畫圓
				
				_canvas.drawCircle(Xcenter, Ycenter, range, paintBlackFill);//畫圓
				_canvas.drawCircle(Xcenter - range/2 - range/10, Ycenter + range/2 + range/10, ConstantUtil.CYCLE_R2/4, paintFill);	
				_canvas.drawCircle(Xcenter - range/3, Ycenter - range/2, ConstantUtil.CYCLE_R2/6, paintFill);
				_canvas.drawCircle(Xcenter + range/3 + range/7, Ycenter - range/3 - range/7, ConstantUtil.CYCLE_R2/6, paintFill);
				_canvas.drawCircle(Xcenter + range/3 + range/4, Ycenter + range/3, ConstantUtil.CYCLE_R2/6, paintFill);
				break;
		}
	}
	
}
