/*
 * Base for a round on-screen button. Subclasses set the center and the hit box X1..X2, Y1..Y2, and
 * override changeStatus, runProgram and Draw, whose base versions do nothing. A caller hit-tests a
 * touch with contain, then may flip the button's STATUS_ID or run its action, and draws the button
 * each frame with the five paints built here. The colored paints read ConstantUtil.COLOR_ID only
 * at construction and in changeColor, so a new color appears only after changeColor is called.
 */
package jacky.justin.superflashlight;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class TouchView {
	GameViewA gameViewA;
	/**
	 * Hit box corners. They are all zero until a subclass sets them, and while X1 equals X2
	 * contain can never return true.
	 */
	protected int X1;
	protected int Y1;
	protected int X2;
	protected int Y2;
	
	protected int Xcenter;
	protected int Ycenter;
	public int STATUS_ID;
	public int FLAGA;//1、2~~，分別表示圖片
	
	protected Paint paintLightSmall ;
	
	protected Paint paintBlackFill ;
	protected Paint paintBlackStroke ;
	
	protected Paint paintStroke ;
	protected Paint paintFill ;
	
	public TouchView(GameViewA _gameViewA) {
		gameViewA = _gameViewA;
		X1 = 0;
		Y1 = 0;
		X2 = 0;
		Y2 = 0;
		
		Xcenter = 0;
		Ycenter = 0;
		
		STATUS_ID = 0;
		
		paintLightSmall = new Paint();
		paintLightSmall.setColor(ConstantUtil.COLOR_ID);
		paintLightSmall.setAntiAlias(true);//設置畫筆為抗鋸齒
        paintLightSmall.setStrokeWidth(ConstantUtil.CYCLE_R2_LINEWIDTH);//設置線寬
        // The SOLID blur keeps the filled shape opaque and spreads a glow outside it, sixteen line
        // widths wide.
        paintLightSmall.setMaskFilter(new BlurMaskFilter(ConstantUtil.CYCLE_R2_LINEWIDTH*16, BlurMaskFilter.Blur.SOLID));
        paintLightSmall.setStyle(Paint.Style.FILL);
		
		paintBlackFill = new Paint();
	    paintBlackFill.setColor(Color.argb(255, 10, 10, 10));
	    paintBlackFill.setAntiAlias(true);//設置畫筆為抗鋸齒
	    paintBlackFill.setStrokeWidth(ConstantUtil.CYCLE_R2_LINEWIDTH);//設置線寬
	    paintBlackFill.setStyle(Paint.Style.FILL);//設置填滿
        
        paintBlackStroke = new Paint();
        paintBlackStroke.setColor(Color.argb(255, 10, 10, 10));
        paintBlackStroke.setAntiAlias(true);//設置畫筆為抗鋸齒
        paintBlackStroke.setStrokeWidth(ConstantUtil.CYCLE_R2_LINEWIDTH);//設置線寬
        paintBlackStroke.setStyle(Paint.Style.STROKE);
        
		paintStroke = new Paint();
		paintStroke.setColor(ConstantUtil.COLOR_ID);
		paintStroke.setAntiAlias(true);//設置畫筆為抗鋸齒
		paintStroke.setStrokeWidth(ConstantUtil.CYCLE_R2_LINEWIDTH);//設置線寬
		paintStroke.setStyle(Paint.Style.STROKE);
		
		paintFill = new Paint();
		paintFill.setColor(ConstantUtil.COLOR_ID);
		paintFill.setAntiAlias(true);//設置畫筆為抗鋸齒
		paintFill.setStrokeWidth(ConstantUtil.CYCLE_R2_LINEWIDTH);//設置線寬
		paintFill.setStyle(Paint.Style.FILL);
	}
	
	public void init(int _x, int _y){
		
	}
	
	/**
	 * Only the three colored paints are refreshed; the two black paints keep their fixed color.
	 */
	public void changeColor(){
		paintStroke.setColor(ConstantUtil.COLOR_ID);
		paintFill.setColor(ConstantUtil.COLOR_ID);
		paintLightSmall.setColor(ConstantUtil.COLOR_ID);
	}
	
	/**
	 * Tests the rectangle, not the circle, with strict bounds. For X1 = 100 and X2 = 200, x = 100
	 * or x = 200 misses and x = 150 hits, so box corners outside the drawn circle still count.
	 */
	public boolean contain(int _X, int _Y){
		if(_X > X1 && _X < X2 && _Y > Y1 && _Y < Y2){
			return true;
		}
		else {
			return false;
		}
		
	}
	
	public void changeStatus(){
		
	}
	
	public void runProgram(){
		
	}
	
	public void Draw(Canvas _canvas){
		
	}
	
}
