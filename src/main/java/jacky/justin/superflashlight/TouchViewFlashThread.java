/*
 * A background loop that, while flag is true, posts a message with what 2 to
 * mainActivity.myHandler and then sleeps for span milliseconds. span is read from
 * ConstantUtil.FLASHCYCLE_TIME_NOW at construction.
 */
package jacky.justin.superflashlight;

import android.os.Message;
import android.util.Log;

public class TouchViewFlashThread extends Thread {

	private volatile boolean flag = false;
	private int span = 1000;
	private GameViewA gameViewA;

	public TouchViewFlashThread(GameViewA _gameViewA) {
		this.gameViewA = _gameViewA;
		// Read once, so a later change to FLASHCYCLE_TIME_NOW applies only to threads built after
		// it.
		span = ConstantUtil.FLASHCYCLE_TIME_NOW;
		Log.e("load", "TouchViewCycleFlashThread(GameViewA _gameViewA)");
	}

	public void setFlag(boolean _flag) {
		Log.e("TouchViewCycleFlashThread", "setFlag");
		this.flag = _flag;

		if (!flag) {
			span = 10;
		}
	}

	@Override
	public void run() {
		Message msg;
		while (flag) {			
			try {
				msg = new Message();
				msg.what = 2;
				if(gameViewA.mainActivity.myHandler != null)
				gameViewA.mainActivity.myHandler.sendMessage(msg);								    								
			} catch (Exception e) {
				e.printStackTrace();
			}			
			try {
				Thread.sleep(span);
			} catch (Exception e) {
				// An interrupted sleep sets the interrupt flag again but does not end the loop;
				// only flag ends it.
				Thread.currentThread().interrupt();
				e.printStackTrace();
			}
		}
	}
}
