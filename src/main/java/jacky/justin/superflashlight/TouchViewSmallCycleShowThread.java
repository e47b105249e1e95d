/*
 * Drives the fade-in of a TouchViewSmallCycle. Every 10 ms it posts message 81 to the handler and
 * raises the owner's COLOR_ALPHA by 15. It stops itself once the next step would reach 255.
 */
package jacky.justin.superflashlight;

import android.os.Message;
import android.util.Log;

public class TouchViewSmallCycleShowThread extends Thread{
	private TouchViewSmallCycle touchViewSmallCycle;
	private int span=10;	
	private volatile boolean flag = false;
	public TouchViewSmallCycleShowThread(TouchViewSmallCycle _touchViewSmallCycle) {
		touchViewSmallCycle = _touchViewSmallCycle;
		// Resetting alpha here makes each new thread fade in from fully transparent.
		touchViewSmallCycle.COLOR_ALPHA=0;
	}

	public void setFlag(boolean flag) {
		Log.e("SmallCycleShowThread","setFlag>"+String.valueOf(flag));
		this.flag = flag;
		if(this.flag==false){
			span=10;
		}
	}

	public void run() {
		while (flag) { 
	        try { 
	        	
	        		Message msg = new Message();
		        	msg.what = 81;
		        	if(touchViewSmallCycle.gameViewA.mainActivity.myHandler!=null){
		        		touchViewSmallCycle.gameViewA.mainActivity.myHandler.sendMessage(msg);
		        	}
		        	// Alpha climbs 0, 15, …, 240. At 240, 240+15 is not below 255, so the loop
		        	// stops after sending its 17th message, leaving alpha at 240.
		        	if(touchViewSmallCycle.COLOR_ALPHA+15<255){
		        		touchViewSmallCycle.COLOR_ALPHA=touchViewSmallCycle.COLOR_ALPHA+15;					    
	        		}else {
	        			setFlag(false);
	        		}
	        	
	        } catch (Exception e) { 
	        	 e.printStackTrace();
	        } 

	        try { 
	        	Thread.sleep(span);
	       } catch (Exception e) { 
	    	   Thread.currentThread().interrupt();
	           e.printStackTrace();
	       } 
		}
	}

}
