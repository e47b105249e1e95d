/*
 * A background loop that posts message 82 to mainActivity.myHandler every 50 ms while its flag is
 * set. setFlag(false) ends the loop and shortens span to 10.
 */
package jacky.justin.superflashlight;

import android.os.Message;
import android.util.Log;

public class TouchViewSmallCycleNewThread extends Thread {
	private GameViewA gameViewA;
	private int span=50;	
	private volatile boolean flag = false;
	public TouchViewSmallCycleNewThread(GameViewA _gameViewA) {
		gameViewA = _gameViewA;
	}

	public void setFlag(boolean flag) {
		Log.e("SmallCycleNewThread","setFlag>"+String.valueOf(flag));
		this.flag = flag;
		if(this.flag==false){
			span=10;
		}
	}

	public void run() {
		while (flag) {
			try {
				Message msg = new Message();
				msg.what = 82;
				// If the handler is null the message is skipped, but the loop keeps running.
				if(gameViewA.mainActivity.myHandler!=null){
					gameViewA.mainActivity.myHandler.sendMessage(msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				Thread.sleep(span);
			} catch (Exception e) {
				// An interrupted sleep restores the interrupt flag, but only the volatile flag
				// stops the loop.
				Thread.currentThread().interrupt();
				e.printStackTrace();
			}
		}
	}
}
