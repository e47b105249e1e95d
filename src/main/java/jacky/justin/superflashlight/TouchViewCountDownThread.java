/*
 * Background ticker. While flag is set, it sends a Message with what = 3 to
 * gameViewA.mainActivity.myHandler about once per span milliseconds, and it stops itself after
 * ConstantUtil.COUNTDOWNCYCLE_TIME_NOW messages.
 */
package jacky.justin.superflashlight;

import android.os.Message;
import android.util.Log;

public class TouchViewCountDownThread extends Thread {
	private volatile boolean flag = false;
	private int span = 1000;//時間間隔
	private int count = 0;
	private GameViewA gameViewA;
	
    public TouchViewCountDownThread(GameViewA _gameViewA){
    	this.gameViewA = _gameViewA;
    	// Resets the shared ConstantUtil angles each time a thread is built.
    	ConstantUtil.STARTANGLE = -90;
    	ConstantUtil.SWEEPANGLE = 360;
        Log.e("load", "TouchViewCycleCountDownThread(GameViewA _gameViewA)");
    }
     
    public void setFlag(boolean flag){
    	Log.e("TouchViewCycleCountDownThread", "setFlag");
        this.flag = flag;
        if (!this.flag) {
        	// Shortens any later sleep, so the loop notices the cleared flag within about 10 ms.
        	span = 10;
        }
    }
	
    @Override
	public void run() {
  	      while (flag) {
    		try{
    			// The first pass only counts, so messages start one span later. With
    			// COUNTDOWNCYCLE_TIME_NOW = 3, counts 2, 3 and 4 send three messages, and count 4
    			// stops the loop.
    			if(count == 0){//一開始，我們都不希望他吃固定參數
    				count++;
    			}
    			else{
    				count ++;
    				
    				// A new Message is built each tick because a sent Message belongs to the
    				// handler's queue.
    				Message msg = new Message();
	            	msg.what = 3;
	            	gameViewA.mainActivity.myHandler.sendMessage(msg);
	            	
	            	if(count == ConstantUtil.COUNTDOWNCYCLE_TIME_NOW+1){
	            		setFlag(false);
	            	}
	            	
    			}
    		}
    		catch(Exception e){
    			e.printStackTrace();//抓錯誤
    		}
    		
    		try{
    			sleep(span);//控制間隔時間
    		}
    		catch(Exception e){
				Thread.currentThread().interrupt();//將該執行緒的中斷狀態設置為true
				e.printStackTrace();//抓錯誤
    		}
    		
 		}
	}
}
