package co.sydetec.jain1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that shows its image fitted to the view, grows or shrinks it with a two-finger
 * pinch and moves it with a one-finger drag.
 */
public class TouchImageView extends ImageView {
	// Pinch and drag, laid over the fitted image in view coordinates
	Matrix zoom = new Matrix();
	private ScaleGestureDetector scaleDetector;
	private float lastX, lastY;
	
	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoom.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				invalidate();
				return true;
			}
		});
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
			zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
			invalidate();
		}
		// When the first finger is lifted, the drag goes on from the one still down.
		int index = (action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0) ? 1 : 0;
		lastX = event.getX(index);
		lastY = event.getY(index);
		return true;
	}
	
	//brings back the whole image fitted to the view
	public void resetZoom() {
		zoom.reset();
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.concat(zoom);
		super.onDraw(canvas);
		canvas.restore();
	}
}
