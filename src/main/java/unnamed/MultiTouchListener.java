package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view it is set on; two fingers pinch to scale it and twist to rotate it.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private int lastPointerCount;
    private int lastPointerId;
    private float lastX;
    private float lastY;
    private float lastSpan;
    private float lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // In the parent's coordinates, which do not move with the view.
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(view.getMatrix());
        int count = e.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < count; i++) {
            x += e.getX(i) / count;
            y += e.getY(i) / count;
        }
        float span = count > 1 ? (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0)) : 0;
        float angle = count > 1 ? (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0))) : 0;
        // A move with other fingers than the last event only starts a new gesture.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastPointerCount
                && e.getPointerId(0) == lastPointerId) {
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
            if (count > 1) {
                view.setScaleX(view.getScaleX() * span / lastSpan);
                view.setScaleY(view.getScaleY() * span / lastSpan);
                view.setRotation(view.getRotation() + angle - lastAngle);
            }
        }
        lastPointerCount = count;
        lastPointerId = e.getPointerId(0);
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastAngle = angle;
        e.recycle();
        return true;
    }
}
