/*
 * Second round button with two modes toggled by changeStatus; runProgram asks gameViewA for status
 * 11 or 93 by mode. Draw shows a ring with a 60-degree pie slice, colored on black in mode 0 and
 * black on glow in mode 1. The button also owns a TouchViewCountDownThread.
 * StartTouchViewCountDownThread(true) builds and starts a fresh thread, false only clears its
 * flag, and CloseTouchViewCountDownThread clears the flag and then waits for run to end.
 */
package jacky.justin.superflashlight;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;

public class TouchViewCountDown extends TouchView {
	private TouchViewCountDownThread touchViewCountDownThread;
	private int range;
	private RectF rectPointShow;
	
	/*
	 * STATUS_ID:
	 * 0-延遲手電筒
	 * 1-延遲閃頻
	 * */
	public TouchViewCountDown(GameViewA _gameViewA) {
		super(_gameViewA);
		// The center lies past one button of diameter 2*CYCLE_R2 and two CYCLE_R2_RANGE gaps, plus
		// one radius.
		Xcenter = ConstantUtil.CYCLE_R2_RANGE*2 + ConstantUtil.CYCLE_R2*3;
		Ycenter = ConstantUtil.CYCLE_R2_RANGE + ConstantUtil.CYCLE_R2;
		
		X1 = Xcenter - ConstantUtil.CYCLE_R2;
		Y1 = Ycenter - ConstantUtil.CYCLE_R2;
		X2 = X1 + ConstantUtil.CYCLE_R2 * 2;
		Y2 = Y1 + ConstantUtil.CYCLE_R2 * 2;
		
		range = ConstantUtil.CYCLE_R2*2/3;
		
		// Square around the inner circle of radius range; drawArc uses it as the slice's bounds.
		rectPointShow = new RectF(Xcenter-range, Ycenter-range, Xcenter+range, Ycenter+range);
		
		FLAGA = 3;
		STATUS_ID = 0;
	}
	
	public void changeStatus(){
		Log.e("觸控監視", "changeStatus>" + String.valueOf(STATUS_ID));
		switch(STATUS_ID){
			case 0://延遲手電筒
				STATUS_ID = 1;
				break;
			case 1://延遲閃頻
				STATUS_ID = 0;
				break;
		}
		
	}
	
	@Override
	public void runProgram(){
		Log.e("觸控監視", "TouchViewFlash runProgram");
		switch(STATUS_ID){
		case 0://延遲手電筒
			gameViewA.changeStatus(11);
			break;
		case 1://延遲閃頻
			gameViewA.changeStatus(93);
			break;
		}
	}
	
	public void Draw(Canvas _canvas){
		switch(STATUS_ID){
			case 0:
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2, paintBlackFill);//畫圓
				
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2, paintStroke);//畫圓
				_canvas.drawCircle(Xcenter, Ycenter, range, paintStroke);//畫圓
				// Android angles run clockwise from 3 o'clock. A start of -90 with a 60-degree
				// sweep therefore draws a slice from 12 o'clock to 2 o'clock, joined to the center
				// because useCenter is true.
				_canvas.drawArc(rectPointShow, -90, 60, true, paintFill);
				break;
				
			case 1://延遲閃頻
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2, paintLightSmall);//畫圓
				_canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2, paintStroke);//畫圓
				
				_canvas.drawCircle(Xcenter, Ycenter, range, paintBlackStroke);//畫圓
				_canvas.drawArc(rectPointShow, -90, 60, true, paintBlackFill);
				break;
		}
	}
	
	public void StartTouchViewCountDownThread(boolean _b){
		if(_b){
			touchViewCountDownThread = new TouchViewCountDownThread(gameViewA);
			touchViewCountDownThread.setFlag(true);
			touchViewCountDownThread.start();
		}
		else {
			// The field is null before the first start. Clearing the flag lets run exit after its
			// current sleep.
			if(touchViewCountDownThread != null){
				touchViewCountDownThread.setFlag(false);
			}
		}
	}
	
	public void CloseTouchViewCountDownThread(){
		StartTouchViewCountDownThread(false);
		
		boolean retry = true;
        while(retry){
        	try {
        		if(touchViewCountDownThread != null){
        			// join blocks until run returns. An InterruptedException skips retry = false,
        			// so the wait is tried again.
        			touchViewCountDownThread.join();
                    if(!touchViewCountDownThread.isInterrupted()){
                    	touchViewCountDownThread.interrupt();
                    	touchViewCountDownThread = null;
                    }
        		}
        		retry = false;
			} catch (InterruptedException e) {}
        }
	}

}
