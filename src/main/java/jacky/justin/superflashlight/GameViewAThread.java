package jacky.justin.superflashlight;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws GameViewA's frames while its surface lives: the system never calls a SurfaceView's onDraw.
 */
public class GameViewAThread extends Thread {

	private volatile boolean flag = false;
	private int span = 30;
	private GameViewA gameViewA;
	private SurfaceHolder surfaceHolder;

	public GameViewAThread(GameViewA _gameViewA, SurfaceHolder _surfaceHolder) {
		this.gameViewA = _gameViewA;
		this.surfaceHolder = _surfaceHolder;
	}

	public void setFlag(boolean _flag) {
		flag = _flag;
		if (!flag) {
			span = 10;
		}
	}

	@Override
	public void run() {
		Canvas canvas;
		// A null canvas (no surface yet, or none any more) skips that frame.
		while (flag) {
			canvas = null;
			try {
				canvas = surfaceHolder.lockCanvas();
				if (canvas != null) {
					gameViewA.onDraw(canvas);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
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
