/*
 * A background loop that, while flag is true, posts a message with what 99 to
 * mainActivity.myHandler every 500 ms, skipping the post while the handler is null.
 */
package jacky.justin.superflashlight;

import android.os.Message;

public class TouchViewCycleButtonThread extends Thread {

	private volatile boolean flag = false;
	private int span = 500;
	private GameViewA gameViewA;
	
	public TouchViewCycleButtonThread(GameViewA _gameViewA){
		this.gameViewA = _gameViewA; 	
	}
	
	/**
	 * Clearing flag ends the loop at its next check; a sleep begun after the call lasts 10 ms.
	 */
	public void setFlag(boolean _flag){
		flag = _flag;
		if(!flag){
			span = 10;
		}
	}

	@Override
	public void run() {
		Message msg;
		while(flag){
			try{				
				msg = new Message();
				msg.what = 99;
				if(gameViewA.mainActivity.myHandler != null)
				gameViewA.mainActivity.myHandler.sendMessage(msg);								    
			}catch(Exception e){
				e.printStackTrace();
			}			
			try{
				Thread.sleep(span);
			}catch(Exception e){
				Thread.currentThread().interrupt();
				e.printStackTrace();
			}			
		}
	}
}
