/*
 * Draws the small flash toggle near the top-left, a disc holding a six-point polygon on a
 * full-width grey band, and handles its taps. runProgram asks gameViewA for mode 11 when STATUS_ID
 * is 0 and mode 92 when it is 1. changeStatus flips STATUS_ID, and with it the picture Draw shows.
 * The class also owns a TouchViewFlashThread, started and stopped through
 * StartTouchViewFlashThread; CloseTouchViewFlashThread stops it and waits for it to end.
 */
package jacky.justin.superflashlight;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

public class TouchViewFlash extends TouchView {
	private Path path;
	private RectF rectfA;
	private Paint paintRectf;
	
	private TouchViewFlashThread touchViewFlashThread;

	public TouchViewFlash(GameViewA _gameViewA) {
		super(_gameViewA);

		// The circle of radius CYCLE_R2 sits CYCLE_R2_RANGE in from the left and top edges; e.g. a
		// range of 20 and a radius of 80 put the center at (100, 100).
		Xcenter = (ConstantUtil.CYCLE_R2_RANGE * 1) + (ConstantUtil.CYCLE_R2 * 1);
		Ycenter = (ConstantUtil.CYCLE_R2_RANGE) + (ConstantUtil.CYCLE_R2);
		X1 = Xcenter - ConstantUtil.CYCLE_R2;
		Y1 = Ycenter - ConstantUtil.CYCLE_R2;
		X2 = X1 + (ConstantUtil.CYCLE_R2 * 2);
		Y2 = Y1 + (ConstantUtil.CYCLE_R2 * 2);

		path = new Path();
		// Six vertices are placed at offsets of R2 from the box corner; with R2 = 80 the first is
		// (X1 + 100, Y1 + 20).
		path.moveTo(X1 + ConstantUtil.CYCLE_R2 + (ConstantUtil.CYCLE_R2/4), Y1 + (ConstantUtil.CYCLE_R2 / 2) - (ConstantUtil.CYCLE_R2/4));
		path.lineTo(X1 + (ConstantUtil.CYCLE_R2 / 2), Y1 + ConstantUtil.CYCLE_R2 + (ConstantUtil.CYCLE_R2/8));
		path.lineTo(X1 + ConstantUtil.CYCLE_R2, Y1 + ConstantUtil.CYCLE_R2 + (ConstantUtil.CYCLE_R2/8));
		path.lineTo(X1 + ConstantUtil.CYCLE_R2 - (ConstantUtil.CYCLE_R2/4), Y1 + ConstantUtil.CYCLE_R2 + (ConstantUtil.CYCLE_R2/2) + (ConstantUtil.CYCLE_R2/4));
		path.lineTo(X1 + ConstantUtil.CYCLE_R2 + (ConstantUtil.CYCLE_R2 / 2), Y1 + ConstantUtil.CYCLE_R2 - (ConstantUtil.CYCLE_R2 / 8));
		path.lineTo(X1 + ConstantUtil.CYCLE_R2, Y1 + ConstantUtil.CYCLE_R2 - (ConstantUtil.CYCLE_R2 / 8));
		path.close();

		STATUS_ID = 0;
		
		FLAGA = 2;
		
		// A full-width band 2 × CYCLE_R2_RANGE tall around Ycenter, drawn first in Draw so the
		// disc and path land on top.
		rectfA = new RectF(0, Ycenter - ConstantUtil.CYCLE_R2_RANGE, ConstantUtil.SCREEN_WIDTH, Ycenter + ConstantUtil.CYCLE_R2_RANGE);
		paintRectf = new Paint();
		paintRectf.setColor(Color.argb(255,80, 80, 80));
		paintRectf.setAntiAlias(true);
		paintRectf.setStrokeWidth(ConstantUtil.CYCLE_R2_LINEWIDTH);
		paintRectf.setStyle(Paint.Style.FILL);	
	}

	@Override
	public void changeStatus() {
		Log.e("觸控監視", "changeStatus>" + String.valueOf(STATUS_ID));
		switch(STATUS_ID){
		case 0:
		STATUS_ID = 1; break;
		case 1:
		STATUS_ID = 0; break;
		}
	}

	@Override
	public void runProgram() {
		Log.e("觸控監視", "TouchViewFlash runProgram");
		switch(STATUS_ID){
		case 0:
			gameViewA.changeStatus(11); break;
		case 1:
			gameViewA.changeStatus(92); break;
		}
	}

	@Override
	public void Draw(Canvas _canvas) {
		
		_canvas.drawRoundRect(rectfA, ConstantUtil.CYCLE_R2_RANGE, ConstantUtil.CYCLE_R2_RANGE, paintRectf);
		
		switch(STATUS_ID){
		    case 0:
		    // Off look: a dark disc, an outline and a filled path. The on look below inverts it
		    // into a lit disc with a dark path.
		    _canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2, paintBlackFill);
		    _canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2, paintStroke);
		    _canvas.drawPath(path, paintFill);
		    break;
		    case 1:
		    _canvas.drawCircle(Xcenter, Ycenter, ConstantUtil.CYCLE_R2, paintLightSmall);
		    _canvas.drawPath(path, paintBlackFill);
		    break;
		}
	}
	
	/**
	 * true builds and starts a new thread on each call; false only clears the flag of the current
	 * one, if there is one.
	 */
	public void StartTouchViewFlashThread(boolean _b){
		if(_b){
		  touchViewFlashThread = new TouchViewFlashThread(gameViewA); 
		  touchViewFlashThread.setFlag(true);
		  touchViewFlashThread.start();  
		}else{
		  if(touchViewFlashThread!=null){ touchViewFlashThread.setFlag(false); }		
		}
	}
	
	public void CloseTouchViewFlashThread(){
		StartTouchViewFlashThread(false);
		boolean retry=true;
		// join waits for the loop to end after setFlag(false). An InterruptedException while
		// waiting leaves retry true, so the wait is repeated. After the join, the reference is
		// cleared when the thread does not report itself interrupted.
		while(retry){
			try{
				if(touchViewFlashThread!=null){		
			        touchViewFlashThread.join();
			        if(!touchViewFlashThread.isInterrupted()){
			           touchViewFlashThread.interrupt();
			           touchViewFlashThread = null;
			    } }		
			    retry = false;	
		    }catch(InterruptedException e){		         
		    }
	    }
    }	
}
